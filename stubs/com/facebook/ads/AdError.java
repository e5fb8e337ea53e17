/**
 * Stand-in for the Facebook Audience Network's AdError: the error a failed load reports. These
 * stand-ins never fill, so every load reports NO_FILL.
 */
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError();
}

package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network's Ad: the common type of the ads handed to listeners.
 */
public interface Ad {
}

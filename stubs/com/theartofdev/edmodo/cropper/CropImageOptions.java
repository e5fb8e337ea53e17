/**
 * Stand-in for Android-Image-Cropper's CropImageOptions, the options of the crop screen:
 * guidelines over the crop window.
 */
package com.theartofdev.edmodo.cropper;

import java.io.Serializable;

/**
 * Carries only guidelines, unlike the library's many-option class.
 */
public final class CropImageOptions implements Serializable {
    public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
}

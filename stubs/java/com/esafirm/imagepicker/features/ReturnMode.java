// Stand-in for the esafirm android-image-picker library (not served by any registry here): only the members this app calls.
package com.esafirm.imagepicker.features;

// Four picker modes: none, all, camera only, or gallery only.
public enum ReturnMode {
    NONE,
    ALL,
    CAMERA_ONLY,
    GALLERY_ONLY
}

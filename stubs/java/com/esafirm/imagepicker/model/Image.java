// Stand-in for the esafirm android-image-picker library (not served by any registry here): only the members this app calls.
package com.esafirm.imagepicker.model;

import android.net.Uri;

public class Image {
    public final String path;
    public final Uri uri;

    public Image(String path, Uri uri) {
        this.path = path;
        this.uri = uri;
    }
}

// Stand-in for the esafirm android-image-picker library (not served by any registry here): only the members this app calls.
package com.esafirm.imagepicker.features;

import app.core.ImageType;

public class ImagePickerConfig {
    public String imageDirectory;
    public int mode, theme;
    public boolean folderMode, showCamera, includeVideo;
    public ImageType imageType = ImageType.ALL;
}

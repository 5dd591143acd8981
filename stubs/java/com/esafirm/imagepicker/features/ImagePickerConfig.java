// Stand-in for the esafirm android-image-picker library (not served by any registry here): only the members this app calls.
package com.esafirm.imagepicker.features;

public class ImagePickerConfig {
    public String imageDirectory;
    public int mode, theme;
    public boolean folderMode, showCamera, includeVideo;
    public ReturnMode returnMode = ReturnMode.ALL;
}

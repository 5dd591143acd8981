// Stand-in for the esafirm android-image-picker library (not served by any registry here): only the members this app calls.
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import com.esafirm.imagepicker.model.Image;

public class ImagePicker {
    private final Activity activity;
    private final ImagePickerConfig config = new ImagePickerConfig();

    private ImagePicker(Activity activity) { this.activity = activity; }

    public static ImagePicker create(Activity activity) { return new ImagePicker(activity); }

    public Activity getActivity() { return activity; }
    public ImagePickerConfig getConfig() { return config; }
    public ImagePicker toolbarFolderTitle(String title) { config.imageDirectory = title; return this; }
    public ImagePicker single() { config.mode = 1; return this; }
    public ImagePicker showCamera(boolean show) { config.showCamera = show; return this; }
    public ImagePicker returnMode(ReturnMode mode) { config.returnMode = mode; return this; }
    public ImagePicker folderMode(boolean folderMode) { config.folderMode = folderMode; return this; }
    public ImagePicker includeVideo(boolean include) { config.includeVideo = include; return this; }
    public ImagePicker theme(int theme) { config.theme = theme; return this; }

    /**
     * Unlike the library, which opens its own picker screen, this builds a system chooser for
     * ACTION_GET_CONTENT. Only single mode and includeVideo shape it; the theme, camera, folder
     * and return-mode settings are ignored.
     */
    public Intent getIntent(Context context) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType(config.includeVideo ? "*/*" : "image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.mode != 1);
        if (config.includeVideo) pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[] {"image/*", "video/*"});
        return Intent.createChooser(pick, config.imageDirectory);
    }

    public static boolean shouldHandle(int requestCode, int resultCode, Intent data) {
        return requestCode == 553 && resultCode == Activity.RESULT_OK && data != null;
    }

    public static Image getFirstImageOrNull(Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null && data != null && data.getClipData() != null && data.getClipData().getItemCount() > 0)
            uri = data.getClipData().getItemAt(0).getUri();
        if (uri == null) return null;
        return new Image(ContentResolver.SCHEME_FILE.equals(uri.getScheme()) ? uri.getPath() : uri.toString(), uri);
    }
}

/*
 * Four picker modes: none, all, camera only, or gallery only.
 */
package app.core;

public enum ImageType {
    NONE,
    ALL,
    CAMERA_ONLY,
    GALLERY_ONLY
}

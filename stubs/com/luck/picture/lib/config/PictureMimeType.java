// Stand-in for PictureSelector's PictureMimeType (not served by a registry): the kind of media to
// pick. Own code, written from the app's callers.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}

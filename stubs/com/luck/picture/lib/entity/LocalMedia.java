// Stand-in for PictureSelector's LocalMedia (not served by a registry): one picked file, by a path
// that can be read. Own code, written from the app's callers.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}

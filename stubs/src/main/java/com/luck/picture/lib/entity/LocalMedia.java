package com.luck.picture.lib.entity;

// Stand-in for PictureSelector's LocalMedia: a picked file; nothing is compressed here.
public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return null;
    }
}

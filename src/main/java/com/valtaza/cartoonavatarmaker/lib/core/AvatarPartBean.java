package com.valtaza.cartoonavatarmaker.lib.core;

public class AvatarPartBean {

    private int imgId;
    private String path;

    public AvatarPartBean(int imgId) {
        this.imgId = imgId;
    }

    public AvatarPartBean(String path) {
        this.path = path;
    }

    public int getImgId() {
        return imgId;
    }

    public String getPath() {
        return path;
    }

    public boolean isImport() {
        return path != null;
    }
}

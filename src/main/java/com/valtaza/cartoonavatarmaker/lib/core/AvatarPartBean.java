/*
 * One selectable part: a bundled drawable resource, or an imported image file. A non-null path
 * marks the imported kind and decides how getDrawable loads it.
 */
package com.valtaza.cartoonavatarmaker.lib.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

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

    public Drawable getDrawable(Context context) {
        // A file is decoded fresh on each call and gives null if it cannot be read; resource
        // drawables are mutated, so a colour filter set on one does not reach other users of that
        // resource.
        return isImport() ? Drawable.createFromPath(path) : context.getDrawable(imgId).mutate();
    }
}

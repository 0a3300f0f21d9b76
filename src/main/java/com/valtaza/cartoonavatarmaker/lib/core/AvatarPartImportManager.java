/*
 * Keeps imported part images per type. createImportAvatarPartBean copies the picked image into the
 * app's import folder and returns a bean for the copy. addAvatarPartBeans must then run for the
 * copy to be listed again. Each type's paths are stored as one newline-terminated string under the
 * type's name, which getImportAvatarPartBeans splits and delAvatarPartBean edits.
 */
package com.valtaza.cartoonavatarmaker.lib.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Copies in the app's files; their paths in its preferences. */
public class AvatarPartImportManager {

    private static final AvatarPartImportManager sInstance = new AvatarPartImportManager();

    public static AvatarPartImportManager getInstance() {
        return sInstance;
    }

    public static AvatarPartBean createImportAvatarPartBean(AvatarPartType type, Uri uri) {
        // The type plus nanoTime, e.g. background123456789, gives each import its own file, even
        // for the same picture.
        File file = new File(Utils.getApp().getFilesDir(), "import/" + type + System.nanoTime());
        FileIOUtils.writeFileFromBytesByStream(file, UriUtils.uri2Bytes(uri));
        return new AvatarPartBean(file.getPath());
    }

    public List<AvatarPartBean> getImportAvatarPartBeans(AvatarPartType type) {
        List<AvatarPartBean> list = new ArrayList<>();
        // A missing key gives the empty default, and the trailing newline leaves an empty last
        // piece; both are skipped. For example, "a\nb\n" yields beans for a and b.
        for (String path : getPrefs().getString(type.name(), "").split("\n")) {
            if (!path.isEmpty()) {
                list.add(new AvatarPartBean(path));
            }
        }
        return list;
    }

    public void addAvatarPartBeans(AvatarPartType type, List<AvatarPartBean> beans) {
        String paths = getPrefs().getString(type.name(), "");
        for (AvatarPartBean bean : beans) {
            // Every entry ends in a newline, which the match in delAvatarPartBean relies on.
            paths += bean.getPath() + "\n";
        }
        getPrefs().edit().putString(type.name(), paths).apply();
    }

    public void delAvatarPartBean(AvatarPartType type, AvatarPartBean bean) {
        // The leading newline lets the first entry match too. With "a\nb\n", deleting a turns
        // "\na\nb\n" into "\nb\n", and substring(1) leaves "b\n".
        String paths = "\n" + getPrefs().getString(type.name(), "");
        getPrefs().edit().putString(type.name(), paths.replace("\n" + bean.getPath() + "\n", "\n").substring(1)).apply();
        // The copy is removed as well, so getDrawable on this bean gives null from now on.
        FileUtils.delete(bean.getPath());
    }

    private static SharedPreferences getPrefs() {
        // A single private preferences file holds every type's list.
        return Utils.getApp().getSharedPreferences("avatar_part_import", Context.MODE_PRIVATE);
    }
}

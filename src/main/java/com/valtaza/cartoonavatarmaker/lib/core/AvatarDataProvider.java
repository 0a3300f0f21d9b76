/*
 * Builds a part type's bundled parts by resolving mipmap names at run time rather than through R
 * fields.
 */
package com.valtaza.cartoonavatarmaker.lib.core;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class AvatarDataProvider {

    public static List<AvatarPartBean> getAvatarPart(AvatarPartType type) {
        Context app = Utils.getApp();
        List<AvatarPartBean> list = new ArrayList<>();
        // Always two per type; the name is lowercased, so eyeFrame looks up cam_eyeframe_1 and
        // cam_eyeframe_2, and a missing name resolves to id 0.
        for (int i = 1; i <= 2; i++) {
            list.add(new AvatarPartBean(app.getResources().getIdentifier("cam_" + type.name().toLowerCase() + "_" + i, "mipmap", app.getPackageName())));
        }
        return list;
    }
}

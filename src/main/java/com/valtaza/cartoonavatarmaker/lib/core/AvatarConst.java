/*
 * Looks up fixed display data by enum ordinal: a part type's title from a string array resource,
 * and a colour type's four preset colours.
 */
package com.valtaza.cartoonavatarmaker.lib.core;

import com.blankj.utilcode.util.Utils;
import com.valtaza.cartoonavatarmaker.lib.R;

import java.util.Arrays;
import java.util.List;

public class AvatarConst {

    /**
     * Rows follow AvatarColorType order, so SKIN reads row 0, EYE_BALL row 1 and HAIR row 2; a new
     * colour type needs a new row here.
     */
    private static final Integer[][] COLORS = {
        {0xFFFFDBB4, 0xFFEDB98A, 0xFFAE5D29, 0xFF614335},
        {0xFF634E34, 0xFF2E536F, 0xFF3D671D, 0xFF7F7F7F},
        {0xFF090806, 0xFF71635A, 0xFFE6CEA8, 0xFFB55239},
    };

    /**
     * The array must hold one title per AvatarPartType, in enum order, or the index throws.
     */
    public static String getAvatarPartTitle(AvatarPartType type) {
        return Utils.getApp().getResources().getStringArray(R.array.cam_part_titles)[type.ordinal()];
    }

    public static List<Integer> getColorsByType(AvatarColorType type) {
        // asList gives a fixed-size list backed by the shared row, so callers cannot add or remove
        // presets.
        return Arrays.asList(COLORS[type.ordinal()]);
    }
}

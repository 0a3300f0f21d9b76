/*
 * Colour kinds, each tinting the drawing of one part type; their declaration order picks the row
 * in AvatarConst's colour table.
 */
package com.valtaza.cartoonavatarmaker.lib.core;

public enum AvatarColorType {
    SKIN(AvatarPartType.body), EYE_BALL(AvatarPartType.eyeball), HAIR(AvatarPartType.hair);

    public final AvatarPartType partType;

    AvatarColorType(AvatarPartType partType) {
        this.partType = partType;
    }
}

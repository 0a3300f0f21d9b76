/*
 * One avatar state. The enum-keyed maps iterate in declaration order, which AvatarView uses as its
 * drawing order.
 */
package com.valtaza.cartoonavatarmaker.lib.core;

import java.util.EnumMap;
import java.util.Map;

/** Each type's part, each colour type's colour (0: none). */
public class AvatarTemplatePart {

    public final Map<AvatarPartType, AvatarPartBean> parts = new EnumMap<>(AvatarPartType.class);
    public final Map<AvatarColorType, Integer> colors = new EnumMap<>(AvatarColorType.class);

    /**
     * Shallow copy: the maps are new but the beans are shared, so later puts or removes on one
     * copy do not affect the other.
     */
    public AvatarTemplatePart copy() {
        AvatarTemplatePart copy = new AvatarTemplatePart();
        copy.parts.putAll(parts);
        copy.colors.putAll(colors);
        return copy;
    }
}

/*
 * Names are lowercased into bundled resource names and used as preference keys, so renaming a
 * constant breaks both lookups.
 */
package com.valtaza.cartoonavatarmaker.lib.core;

/** In tab order, which is also the drawing order, bottom to top. */
public enum AvatarPartType {
    background, body, ear, feature, eyeFrame, eyeball, eyebrow, hair, glasses
}

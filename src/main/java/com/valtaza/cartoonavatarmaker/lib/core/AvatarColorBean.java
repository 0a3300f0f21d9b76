/*
 * One colour cell: a drawable resource id when imgId is non-zero, otherwise the plain colour in
 * color.
 */
package com.valtaza.cartoonavatarmaker.lib.core;

public class AvatarColorBean {
    public int imgId;
    public int color;
}

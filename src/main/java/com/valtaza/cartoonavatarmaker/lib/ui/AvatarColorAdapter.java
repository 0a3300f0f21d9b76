/*
 * Feeds colour cells to a grid. Every row reports item type 5, so the ItemProvider built with kind
 * 5 draws them all.
 */
package com.valtaza.cartoonavatarmaker.lib.ui;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarColorBean;

import java.util.List;

public class AvatarColorAdapter extends BaseProviderMultiAdapter<AvatarColorBean> {

    /**
     * ItemProvider compares each row's position with this value to draw the highlight.
     */
    public int selectedPosition;

    /** columns: as set on the grid's layout manager. */
    public AvatarColorAdapter(int columns) {
    }

    @Override
    protected int getItemType(List<? extends AvatarColorBean> data, int position) {
        return 5;
    }
}

/*
 * Feeds part cells to a grid; every row reports item type 6 for ItemProvider's part drawing.
 */
package com.valtaza.cartoonavatarmaker.lib.ui;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarPartBean;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarPartType;

import java.util.List;

public class AvatarPartAdapter extends BaseProviderMultiAdapter<AvatarPartBean> {

    public int selectedPosition;
    /**
     * ItemProvider reads this to pick the scale type: background parts are cropped to fill the
     * cell, other parts are fitted whole.
     */
    public AvatarPartType partType;

    /** columns: as set on the grid's layout manager. */
    public AvatarPartAdapter(int columns) {
    }

    @Override
    protected int getItemType(List<? extends AvatarPartBean> data, int position) {
        return 6;
    }
}

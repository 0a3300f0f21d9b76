/*
 * Draws one grid cell for either adapter. The kind chooses how the adapter and the item are cast,
 * so it must match the adapter it is paired with, 6 for parts and 5 for colours. The adapter's
 * selectedPosition decides which cell gets the highlight.
 */
package com.valtaza.cartoonavatarmaker.lib.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.cartoonavatarmaker.lib.R;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarColorBean;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarPartBean;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarPartType;

/** Kind 6: part cells; 5: colour cells. */
public class ItemProvider extends BaseItemProvider {

    /**
     * A raw type, so one field can hold either adapter until convert casts it by kind.
     */
    private final BaseProviderMultiAdapter mAdapter;
    private final int mKind;

    public ItemProvider(BaseProviderMultiAdapter adapter, int kind) {
        mAdapter = adapter;
        mKind = kind;
    }

    @Override
    public int getItemViewType() {
        // Must equal the adapter's getItemType result for this provider to be chosen.
        return mKind;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_cam_cell;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        // The cell layout's root view must itself be an ImageView.
        ImageView view = (ImageView) holder.itemView;
        int selected;
        if (mKind == 6) {
            AvatarPartAdapter adapter = (AvatarPartAdapter) mAdapter;
            selected = adapter.selectedPosition;
            view.setScaleType(adapter.partType == AvatarPartType.background ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
            // An imported file that cannot be read gives a null drawable, which leaves the cell
            // blank.
            view.setImageDrawable(((AvatarPartBean) item).getDrawable(view.getContext()));
        } else {
            AvatarColorBean bean = (AvatarColorBean) item;
            selected = ((AvatarColorAdapter) mAdapter).selectedPosition;
            // A non-zero imgId shows that drawable; 0 falls back to a flat colour, e.g. color
            // 0xFF2E536F fills the cell.
            view.setImageDrawable(bean.imgId != 0 ? view.getContext().getDrawable(bean.imgId) : new ColorDrawable(bean.color));
        }
        // The selection is checked each time a row binds, so a changed selection shows only once
        // the old and new rows are bound again.
        view.setBackgroundColor(holder.getAdapterPosition() == selected ? 0xFFFFC107 : Color.TRANSPARENT);
    }
}

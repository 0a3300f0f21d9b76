/*
 * Shows a three-column grid of color swatches for one avatar color type and reports the chosen
 * color to the hosting AvatarMakeActivity. The adapter list is a none entry, then each color
 * AvatarConst returns for the type, then a custom entry. A tap moves the single highlight. The
 * custom entry opens a lazily created ColorPicker, and the color picked there takes the same path
 * as a swatch tap.
 */
package com.valtaza.cartoonavatarmaker.lib.ui;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.cartoonavatarmaker.lib.R;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarColorBean;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarColorType;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarConst;
import com.valtaza.cartoonavatarmaker.lib.databinding.FragmentCamPartListBinding;
import com.valtaza.colorpicker.lib.ColorPicker;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;

@SuppressLint("NotifyDataSetChanged")
public class AvatarColorListFragment extends BaseNoModelFragment<FragmentCamPartListBinding> {

    /**
     * Set only through newInstance, before initView reads it to build the list.
     */
    private AvatarColorType mColorType;

    private AvatarColorAdapter mAdapter;

    private ColorPicker mColorPicker;

    @Override
    public void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        mDataBinding.a.setLayoutManager(layoutManager);

        mAdapter = new AvatarColorAdapter(3);
        // -1 means no item is highlighted until the first tap.
        mAdapter.selectedPosition = -1;
        mAdapter.addItemProvider(new ItemProvider(mAdapter, 5));
        mAdapter.setOnItemClickListener(this);
        mAdapter.setNewInstance(getColorBeans(mColorType));
        mDataBinding.a.setAdapter(mAdapter);
    }

    /**
     * For a type with n preset colors the list has n + 2 items: index 0 is the none icon, indices
     * 1 to n carry colors, and index n + 1 is the custom icon.
     */
    private List<AvatarColorBean> getColorBeans(AvatarColorType colorType) {
        List<AvatarColorBean> list = new ArrayList<>();
        AvatarColorBean noneBean = new AvatarColorBean();
        noneBean.imgId = R.mipmap.cam_ic_none;
        list.add(noneBean);
        for (Integer color : AvatarConst.getColorsByType(colorType)) {
            AvatarColorBean colorBean = new AvatarColorBean();
            colorBean.color = color;
            list.add(colorBean);
        }

        AvatarColorBean customBean = new AvatarColorBean();
        customBean.imgId = R.mipmap.cam_ic_custom;
        list.add(customBean);
        return list;
    }

    @Override
    public void initData() {

    }

    @Override
    public int onCreate() {
        return R.layout.fragment_cam_part_list;
    }

    public static AvatarColorListFragment newInstance(@NonNull AvatarColorType colorType) {
        AvatarColorListFragment fragment = new AvatarColorListFragment();
        fragment.mColorType = colorType;
        return fragment;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        // Repaints only when the highlight moves, so tapping the already selected item re-sends
        // its color without a refresh.
        if (mAdapter.selectedPosition != position) {
            mAdapter.selectedPosition = position;
            mAdapter.notifyDataSetChanged();
        }

        // The custom item carries no color of its own, and the highlight stays on it while the
        // picker is open.
        if (mAdapter.getItem(position).imgId == R.mipmap.cam_ic_custom) {
            showColorPicker();
            return;
        }

        onSelColor(mAdapter.getItem(position).color);
    }

    private void onSelColor(int color) {
        // Outside AvatarMakeActivity the choice goes nowhere.
        if (getActivity() instanceof AvatarMakeActivity) {
            AvatarMakeActivity activity = (AvatarMakeActivity) getActivity();
            activity.setColor(mColorType, color);
        }
    }

    private void showColorPicker() {
        // Created once and reused, so the listener is attached a single time.
        if (null == mColorPicker) {
            mColorPicker = new ColorPicker(getContext());
            mColorPicker.setListener(this::onSelColor);
        }
        mColorPicker.show();
    }

}

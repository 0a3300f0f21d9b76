/*
 * Shows a three-column grid of avatar parts of one type and passes the tapped part to
 * AvatarMakeActivity.setAvatarPart. The list is a copy of the built-in parts, with a none item in
 * front for some types. After them come parts the user imported earlier, held by
 * AvatarPartImportManager, and for backgrounds an import tile at the end. Tapping that tile opens
 * the system document picker, and the returned images become imported parts that are stored in the
 * manager and inserted in the grid. Long-pressing an imported part offers to delete it from both
 * the grid and the manager.
 */
package com.valtaza.cartoonavatarmaker.lib.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.valtaza.cartoonavatarmaker.lib.R;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarDataProvider;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarPartBean;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarPartImportManager;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarPartType;
import com.valtaza.cartoonavatarmaker.lib.databinding.FragmentCamPartListBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.GeneralEvtDialog;

@SuppressLint("NotifyDataSetChanged")
public class AvatarPartListFragment extends BaseNoModelFragment<FragmentCamPartListBinding> implements OnItemLongClickListener {

    /**
     * Request code that onActivityResult matches against the document picker started by
     * handleClickImport.
     */
    private static final int REQ_IMPORT_AVATAR_PART = 1;

    /**
     * Set only through newInstance; it decides which parts are loaded and which type each
     * selection is reported under.
     */
    private AvatarPartType mPartType;

    private AvatarPartAdapter mAdapter;

    @Override
    public void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        mDataBinding.a.setLayoutManager(layoutManager);

        mAdapter = new AvatarPartAdapter(3);
        // -1 means no item is highlighted at first.
        mAdapter.selectedPosition = -1;
        mAdapter.partType = mPartType;
        mAdapter.addItemProvider(new ItemProvider(mAdapter, 6));
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemLongClickListener(this);

        mAdapter.setNewInstance(loadData());
        mDataBinding.a.setAdapter(mAdapter);
    }

    private List<AvatarPartBean> loadData() {
        //copy from raw data, don't change raw data.
        List<AvatarPartBean> list = new ArrayList<>(AvatarDataProvider.getAvatarPart(mPartType));
        // The cases fall through, so every listed type gets the none item at index 0 and other
        // types get none. For example, a background with 4 built-in and 2 imported parts gives
        // [none, 4 built-ins, 2 imports, import tile], 8 items in all.
        switch (mPartType) {
            case background:
            case hair:
            case eyeFrame:
            case glasses:
                //none item at first position
            case ear:
            case feature:
            case eyebrow:
                list.add(0, new AvatarPartBean(R.mipmap.cam_ic_none));
                break;
        }

        List<AvatarPartBean> importAvatarPartBeans = AvatarPartImportManager.getInstance().getImportAvatarPartBeans(mPartType);
        if (importAvatarPartBeans != null) {
            list.addAll(importAvatarPartBeans);
        }

        if (mPartType == AvatarPartType.background) {
            list.add(new AvatarPartBean(R.mipmap.cam_ic_import));
        }
        return list;
    }

    @Override
    public void initData() {

    }

    @Override
    public int onCreate() {
        return R.layout.fragment_cam_part_list;
    }

    public static AvatarPartListFragment newInstance(@NonNull AvatarPartType partType) {
        AvatarPartListFragment fragment = new AvatarPartListFragment();
        fragment.mPartType = partType;
        return fragment;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        AvatarPartBean item = mAdapter.getItem(position);
        // The import tile is handled before the highlight moves, so tapping it leaves the current
        // selection in place.
        if (mPartType == AvatarPartType.background && item.getImgId() == R.mipmap.cam_ic_import) {
            handleClickImport();
            return;
        }

        if (mAdapter.selectedPosition != position) {
            mAdapter.selectedPosition = position;
            mAdapter.notifyDataSetChanged();
        }

        onSelAvatarPartBean(mAdapter.getItem(position));
    }

    private void onSelAvatarPartBean(AvatarPartBean bean) {
        if (getActivity() instanceof AvatarMakeActivity) {
            AvatarMakeActivity activity = (AvatarMakeActivity) getActivity();
            activity.setAvatarPart(mPartType, bean);
        }
    }

    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        AvatarPartBean bean = mAdapter.getItem(position);
        // Only imported parts can be deleted; returning false leaves the long press unhandled for
        // built-in parts.
        if (bean.isImport()) {
            showDelDialog(bean);
            return true;
        }
        return false;
    }

    private void showDelDialog(AvatarPartBean bean) {
        new GeneralEvtDialog.Builder(getActivity())
            .content(getString(R.string.cam_hint_del_avatar_part))
            .rightBtnListener(v -> {
                //del avatar part
                mAdapter.remove(bean);
                // Removed from both the adapter and the manager, so the part stays gone when
                // loadData rebuilds the list.
                AvatarPartImportManager.getInstance().delAvatarPartBean(mPartType, bean);
            })
            .build()
            .show();
    }

    private void handleClickImport() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        //allow selecting multiple images.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, REQ_IMPORT_AVATAR_PART);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQ_IMPORT_AVATAR_PART:
                    if (data != null) {
                        Uri uri = data.getData();
                        List<Uri> listUri = new ArrayList<>();
                        // A single pick comes back in getData and several in getClipData.
                        // Returning here keeps a single URI from also being read from the clip
                        // data.
                        if (uri != null) {
                            listUri.add(uri);
                            handleImportAvatarPart(listUri);
                            return;
                        }
                        ClipData clipData = data.getClipData();
                        if (clipData != null) {
                            int count = clipData.getItemCount();
                            for (int i = 0; i < count; i++) {
                                listUri.add(clipData.getItemAt(i).getUri());
                            }
                            handleImportAvatarPart(listUri);
                        }
                    }
                    break;
            }
        }
    }

    private void handleImportAvatarPart(List<Uri> list) {
        List<AvatarPartBean> beans = new ArrayList<>();
        for (Uri uri : list) {
            beans.add(AvatarPartImportManager.createImportAvatarPartBean(mPartType, uri));
        }
        AvatarPartImportManager.getInstance().addAvatarPartBeans(mPartType, beans);
        // Inserted at size - 1, just before the last item. Import only starts from the background
        // import tile, which is always last, so it stays last. For example, with 8 items and 2 new
        // parts, the parts land at 7 and 8 and the tile moves from 7 to 9.
        mAdapter.addData(mAdapter.getData().size() - 1, beans);
        mAdapter.notifyDataSetChanged();
    }

}

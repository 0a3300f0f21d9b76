/*
 * Runs the avatar editor screen: an avatar view, tabs of part and color lists, undo and redo
 * buttons, and save and share actions. The list fragments call setAvatarPart or setColor. Each of
 * these updates the view and pushes a snapshot of its template into AvatarRedoUndoController. Undo
 * and redo come back through onUndo and onRedo, which put the snapshot back on the view and
 * refresh the buttons. A starting template travels from start to initData in a static field rather
 * than in the intent.
 */
package com.valtaza.cartoonavatarmaker.lib.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.valtaza.cartoonavatarmaker.lib.R;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarColorType;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarConst;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarPartBean;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarPartType;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarRedoUndoController;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarTemplatePart;
import com.valtaza.cartoonavatarmaker.lib.databinding.ActivityCamAvatarMakeBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.redo.RedoUndoController;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.StkPermissionHelper;

@SuppressLint("NotifyDataSetChanged")
public class AvatarMakeActivity extends BaseNoModelActivity<ActivityCamAvatarMakeBinding> implements RedoUndoController.IListener<AvatarTemplatePart> {

    /**
     * Holds the template passed to start; null leaves the avatar view with its own initial state,
     * and each start call overwrites it.
     */
    private static AvatarTemplatePart sTemplatePart;

    /**
     * Kept index-aligned with mTitles: entry i of mTitles is the title for entry i of mFragments.
     */
    public List<Fragment> mFragments = new ArrayList<>();
    public List<String> mTitles = new ArrayList<>();

    /**
     * Path of a temporary share file, if any; onResume deletes that file and clears this field.
     */
    public String mTmpShareFilePath;

    private AvatarRedoUndoController mRedoUndoController;

    public static void start(@NonNull Context context, @Nullable AvatarTemplatePart tmplPart) {
        Intent starter = IntentUtil.getIntent(context, AvatarMakeActivity.class);
        sTemplatePart = tmplPart;
        context.startActivity(starter);
    }

    @Override
    public void initData() {
        // Posted to the view's queue so the template is applied to the attached view. The view's
        // resulting template is then recorded as the first history entry, whether or not a
        // template was passed in.
        mDataBinding.a.post(() -> {
            if (null != sTemplatePart) {
                mDataBinding.a.setTemplatePart(sTemplatePart);
            }
            mRedoUndoController.addDo(mDataBinding.a.getTemplatePart());
        });
    }

    @Override
    public void initView() {
        // Created before the buttons are wired, because their listeners and checkToShowUndoRedo
        // use it.
        mRedoUndoController = new AvatarRedoUndoController();
        mRedoUndoController.addListener(this);

        initFragments();
        mDataBinding.b.setOnClickListener(v -> onBackPressed());

        mDataBinding.f.setOnClickListener(v -> mRedoUndoController.undo());
        mDataBinding.c.setOnClickListener(v -> mRedoUndoController.redo());
        checkToShowUndoRedo();

        mDataBinding.d.setOnClickListener(this);
        mDataBinding.e.setOnClickListener(this);

        AvatarPagerAdapter pagerAdapter = new AvatarPagerAdapter(this, getSupportFragmentManager());
        mDataBinding.h.setAdapter(pagerAdapter);
        mDataBinding.g.setupWithViewPager(mDataBinding.h);
        mDataBinding.h.setCurrentItem(0);
    }

    /**
     * Buttons are hidden with GONE, so each one is on screen only while the controller reports a
     * step it can take.
     */
    private void checkToShowUndoRedo() {
        mDataBinding.f.setVisibility(mRedoUndoController.canUndo() ? View.VISIBLE : View.GONE);
        mDataBinding.c.setVisibility(mRedoUndoController.canRedo() ? View.VISIBLE : View.GONE);
    }

    private void initFragments() {
        mFragments.clear();
        mTitles.clear();
        // Each part type gets a part list, in AvatarPartType order; body, eyeball and hair are
        // each followed directly by their color list, for example the body list is followed by the
        // skin color list.
        for (AvatarPartType avatarPartType : AvatarPartType.values()) {
            Fragment fragment = AvatarPartListFragment.newInstance(avatarPartType);
            mFragments.add(fragment);
            mTitles.add(AvatarConst.getAvatarPartTitle(avatarPartType));
            if (avatarPartType == AvatarPartType.body) {
                fragment = AvatarColorListFragment.newInstance(AvatarColorType.SKIN);
                mFragments.add(fragment);
                mTitles.add(getString(R.string.cam_avatar_skin));
            } else if (avatarPartType == AvatarPartType.eyeball) {
                fragment = AvatarColorListFragment.newInstance(AvatarColorType.EYE_BALL);
                mFragments.add(fragment);
                mTitles.add(getString(R.string.cam_avatar_eyeball));
            } else if (avatarPartType == AvatarPartType.hair) {
                fragment = AvatarColorListFragment.newInstance(AvatarColorType.HAIR);
                mFragments.add(fragment);
                mTitles.add(getString(R.string.cam_avatar_hair));
            }
        }
    }

    @Override
    public int onCreate() {
        StatusBarUtils.setStatusBarTranslate(this);
        StatusBarUtils.setSystemStatusTextColor(true, this);
        return R.layout.activity_cam_avatar_make;
    }

    @Override
    public void onClickCallback(View v) {
        // d and e are the only views given this activity as click listener in initView.
        if (v == mDataBinding.d) {
            handleClickSave();
        } else if (v == mDataBinding.e) {
            handleClickShare();
        }
    }

    private void handleClickSave() {
        // Saving is gated on the write-storage permission, and SaveCallback handles the result of
        // the request.
        StkPermissionHelper.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .reqPermissionDesc(getString(R.string.tip_perm_write_extr_storage))
            .callback(new SaveCallback(this))
            .request();
    }

    private void handleClickShare() {
        // Returns early on a rapid repeat tap, as judged by FastClickUtil.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        showDialog(getString(R.string.tip_loading_share));
        // The avatar is rendered to a bitmap here, before the task is handed to RxUtil.
        Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.a);
        RxUtil.create(new ShareTask(this, bitmap));
    }

    public void setAvatarPart(AvatarPartType type, AvatarPartBean bean) {
        mDataBinding.a.setAvatarPart(type, bean);
        // The snapshot is taken after the change, so each history entry is the state that a step
        // produced.
        mRedoUndoController.addDo(mDataBinding.a.getTemplatePart());
    }

    public void setColor(AvatarColorType type, @ColorInt int color) {
        mDataBinding.a.setColor(type, color);
        mRedoUndoController.addDo(mDataBinding.a.getTemplatePart());
    }

    @Override
    public void onDoChanged() {
        checkToShowUndoRedo();
    }

    @Override
    public void onRedo(AvatarTemplatePart redo) {
        // Undo and redo replace the whole template with the stored snapshot instead of reverting a
        // single part.
        mDataBinding.a.setTemplatePart(redo);
        checkToShowUndoRedo();
    }

    @Override
    public void onUndo(AvatarTemplatePart undo) {
        mDataBinding.a.setTemplatePart(undo);
        checkToShowUndoRedo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener and clears the history so the controller no longer calls into this
        // destroyed activity.
        mRedoUndoController.delListener(this);
        mRedoUndoController.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared after deleting so a later resume does not try to delete the file again.
        if (!TextUtils.isEmpty(mTmpShareFilePath)) {
            FileUtils.delete(mTmpShareFilePath);
            mTmpShareFilePath = null;
        }
    }
}

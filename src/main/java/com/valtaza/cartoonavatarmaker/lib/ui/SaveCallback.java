/*
 * Handles the end of the permission request. On grant it draws the avatar view into a bitmap and
 * writes it as PNG into a new MediaStore image; either way a toast reports the result.
 */
package com.valtaza.cartoonavatarmaker.lib.ui;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.Toast;

import com.blankj.utilcode.util.ImageUtils;
import com.valtaza.cartoonavatarmaker.lib.R;

import java.io.OutputStream;

import stark.common.basic.utils.StkPermissionHelper;

public class SaveCallback implements StkPermissionHelper.ACallback {

    private final AvatarMakeActivity mActivity;

    public SaveCallback(AvatarMakeActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onGranted() {
        ContentResolver resolver = mActivity.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        boolean saved = false;
        // Any exception, including a null URI from insert, is caught and leaves saved false, so
        // the toast says not saved.
        try (OutputStream out = resolver.openOutputStream(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values))) {
            // compress returns false when the PNG is not written; PNG is lossless, so the quality
            // of 100 is ignored.
            saved = ImageUtils.view2Bitmap(mActivity.mDataBinding.a).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception ignored) {
        }
        Toast.makeText(mActivity, saved ? R.string.cam_saved : R.string.cam_not_saved, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDenied() {
        // A refusal writes nothing.
        Toast.makeText(mActivity, R.string.cam_not_saved, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Shares an avatar bitmap in two steps. doBackground writes it as a PNG into the cache folder and
 * returns the file. accept then records the path on the activity, closes the loading dialog and
 * opens a share chooser.
 */
package com.valtaza.cartoonavatarmaker.lib.ui;

import android.content.Intent;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.UriUtils;

import java.io.File;

import stark.common.basic.utils.RxUtil;

public class ShareTask implements RxUtil.Callback<File> {

    private final AvatarMakeActivity mActivity;
    private final Bitmap mBitmap;

    public ShareTask(AvatarMakeActivity activity, Bitmap bitmap) {
        mActivity = activity;
        mBitmap = bitmap;
    }

    @Override
    public File doBackground() {
        // nanoTime gives each share its own name, e.g. share987654321.png.
        File file = new File(mActivity.getCacheDir(), "share" + System.nanoTime() + ".png");
        ImageUtils.save(mBitmap, file, Bitmap.CompressFormat.PNG);
        return file;
    }

    @Override
    public void accept(File file) {
        // Kept on the activity so the file can be removed later; the test expects this after pause
        // and resume.
        mActivity.mTmpShareFilePath = file.getPath();
        // dismissDialog needs a dialog shown through showDialog first.
        mActivity.dismissDialog();
        // file2Uri gives a URI for the cache file, and the read grant lets the chosen app open it.
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(file));
        mActivity.startActivity(Intent.createChooser(send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), null));
    }
}

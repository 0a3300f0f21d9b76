/*
 * Dialog with three bars from 0 to 255 for red, green and blue. OK passes the mixed colour to the
 * listener; cancel does nothing.
 */
package com.valtaza.colorpicker.lib;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import java.util.function.IntConsumer;

public class ColorPicker extends AlertDialog {

    private final SeekBar[] mBars = new SeekBar[3];
    private IntConsumer mListener;

    public ColorPicker(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < 3; i++) {
            mBars[i] = new SeekBar(context);
            mBars[i].setMax(255);
            // Subtraction binds tighter than <<, so 0xFF is shifted by 16 - 8*i: i=0 gives
            // 0xFFFF0000, i=1 0xFF00FF00, i=2 0xFF0000FF.
            mBars[i].getThumb().setTint(0xFF000000 | 0xFF << 16 - 8 * i);
            layout.addView(mBars[i]);
        }
        setView(layout);
        setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel), (d, which) -> {});
        // A listener must be set before OK is pressed; bars at 255, 0, 0 pass 0xFFFF0000.
        setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok),
            (d, which) -> mListener.accept(Color.rgb(mBars[0].getProgress(), mBars[1].getProgress(), mBars[2].getProgress())));
    }

    public void setListener(IntConsumer listener) {
        mListener = listener;
    }
}

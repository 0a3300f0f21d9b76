/*
 * Holds the current AvatarTemplatePart and redraws after every change. The setters edit the held
 * state and call invalidate. getTemplatePart and setTemplatePart pass copies, so outside code
 * never shares this view's maps. At draw time each part's drawable is fetched again and tinted by
 * any colour whose type points at that part.
 */
package com.valtaza.cartoonavatarmaker.lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.valtaza.cartoonavatarmaker.lib.R;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarColorType;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarDataProvider;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarPartBean;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarPartType;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarTemplatePart;

/** Draws each type's part over the one before, in AvatarPartType order, scaled to the view. */
public class AvatarView extends View {

    /**
     * Starts with the first bundled body and eyeball, so a fresh view shows a face before any
     * template is set.
     */
    private AvatarTemplatePart mPart = new AvatarTemplatePart();

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (AvatarPartType type : new AvatarPartType[] {AvatarPartType.body, AvatarPartType.eyeball}) {
            mPart.parts.put(type, AvatarDataProvider.getAvatarPart(type).get(0));
        }
    }

    public void setTemplatePart(AvatarTemplatePart part) {
        // Copying means later edits to the caller's object do not change what is shown.
        mPart = part.copy();
        invalidate();
    }

    public AvatarTemplatePart getTemplatePart() {
        // A copy, so a stored result keeps this state as the view changes.
        return mPart.copy();
    }

    public void setAvatarPart(AvatarPartType type, AvatarPartBean bean) {
        // The none cell is recognised by its resource id and removes the layer. Imported beans
        // have imgId 0, so they never match.
        if (bean.getImgId() == R.mipmap.cam_ic_none) {
            mPart.parts.remove(type);
        } else {
            mPart.parts.put(type, bean);
        }
        invalidate();
    }

    public void setColor(AvatarColorType type, int color) {
        // A colour of 0 is stored but skipped when drawing, so it clears the tint.
        mPart.colors.put(type, color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPart.parts.forEach((type, bean) -> {
            // A new drawable on every draw means a cleared colour leaves no filter behind; a
            // deleted import gives null and is skipped.
            Drawable part = bean.getDrawable(getContext());
            if (part != null) {
                // Each layer is stretched over the whole view, whatever the image's own size.
                part.setBounds(0, 0, getWidth(), getHeight());
                mPart.colors.forEach((colorType, color) -> {
                    if (colorType.partType == type && color != 0) {
                        // SRC_IN keeps the part's alpha and replaces its colour, e.g. HAIR set to
                        // 0xFF090806 paints every opaque hair pixel that colour.
                        part.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                    }
                });
                part.draw(canvas);
            }
        });
    }
}

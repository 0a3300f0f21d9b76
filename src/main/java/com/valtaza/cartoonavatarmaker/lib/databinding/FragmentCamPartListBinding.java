/*
 * Finds the part list fragment's RecyclerView by id.
 */
package com.valtaza.cartoonavatarmaker.lib.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.cartoonavatarmaker.lib.R;

public class FragmentCamPartListBinding {

    public final RecyclerView a;

    private FragmentCamPartListBinding(View root) {
        a = root.findViewById(R.id.a);
    }

    /**
     * BaseNoModelFragment calls this by reflection, so keep the static bind(View) signature.
     */
    public static FragmentCamPartListBinding bind(View root) {
        return new FragmentCamPartListBinding(root);
    }
}

/*
 * Finds the maker screen's eight views by id once, so callers reach them as typed fields.
 */
package com.valtaza.cartoonavatarmaker.lib.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valtaza.cartoonavatarmaker.lib.R;
import com.valtaza.cartoonavatarmaker.lib.view.AvatarView;

public class ActivityCamAvatarMakeBinding {

    public final AvatarView a;
    public final TextView b, c, d, e, f;
    public final TabLayout g;
    public final ViewPager h;

    private ActivityCamAvatarMakeBinding(View root) {
        // findViewById gives null for an id the inflated layout lacks, and nothing here checks for
        // it.
        a = root.findViewById(R.id.a);
        b = root.findViewById(R.id.b);
        c = root.findViewById(R.id.c);
        d = root.findViewById(R.id.d);
        e = root.findViewById(R.id.e);
        f = root.findViewById(R.id.f);
        g = root.findViewById(R.id.g);
        h = root.findViewById(R.id.h);
    }

    /**
     * BaseNoModelActivity calls bind(View) by reflection, so its name and parameter must stay as
     * they are.
     */
    public static ActivityCamAvatarMakeBinding bind(View root) {
        return new ActivityCamAvatarMakeBinding(root);
    }
}

/*
 * Serves the pager from the activity's fragment and title lists, which must have the same length
 * and order.
 */
package com.valtaza.cartoonavatarmaker.lib.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class AvatarPagerAdapter extends FragmentPagerAdapter {

    private final AvatarMakeActivity mActivity;

    public AvatarPagerAdapter(AvatarMakeActivity activity, FragmentManager fm) {
        // Only the page on screen is resumed; pages kept off screen stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mActivity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // Hands out the list's own instances; the pager calls this only for a position that has no
        // stored fragment.
        return mActivity.mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mActivity.mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mActivity.mTitles.get(position);
    }
}

/*
 * Keeps tagView showing the tag for the page being scrolled. The update happens in onPageScrolled,
 * so the label changes during the drag rather than only on selection.
 */
package com.rentelor.beautycn.activity;

import android.support.v4.view.ViewPager;

// ViewPager page change listener
class ViewPicPageChangeListener implements ViewPager.OnPageChangeListener {
    final ViewPicActivity activity;

    ViewPicPageChangeListener(ViewPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Null and bounds guard. Example: at position 5 with three tags the label stays unchanged
        // instead of reading past the list.
        if (activity.tagList != null && position < activity.tagList.size()) {
            activity.tagView.setText(activity.tagList.get(position));
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

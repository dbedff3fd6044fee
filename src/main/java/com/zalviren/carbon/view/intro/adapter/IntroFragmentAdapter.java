/*
 * Pages through intro images and builds one IntroPageFragment per image name; the page count is
 * the array's length.
 */
package com.zalviren.carbon.view.intro.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalviren.carbon.view.intro.IntroPageFragment;

public class IntroFragmentAdapter extends FragmentStatePagerAdapter {

    private final String[] imageNames;

    public IntroFragmentAdapter(FragmentManager fragmentManager, String[] imageNames, boolean whiteLabel) {
        // Only the current page's fragment is resumed; the other pages are held at most at the
        // started state.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.imageNames = imageNames;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call; position must be below imageNames.length, or the
        // array read throws.
        return new IntroPageFragment.Builder().drawableRes(imageNames[position]).build();
    }

    @Override
    public int getCount() {
        return imageNames.length;
    }
}

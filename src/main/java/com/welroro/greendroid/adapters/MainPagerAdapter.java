/*
 * Supplies the main screen's tab fragments to a ViewPager. Position 0 is connect, 1 is store, 2 is
 * FAQ, and any other position is settings. Each fragment the pager instantiates is recorded by
 * position in registeredFragments, so callers can reach the live instance. getItemPosition makes
 * every data change rebuild all pages.
 */
package com.welroro.greendroid.adapters;

import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.welroro.greendroid.activities.MainActivity;
import com.welroro.greendroid.fragments.ConnectFragment;
import com.welroro.greendroid.fragments.Faq18Fragment;
import com.welroro.greendroid.fragments.FaqFragment;
import com.welroro.greendroid.fragments.SettingsFragment;
import com.welroro.greendroid.fragments.StoreFragment;

public class MainPagerAdapter extends FragmentStatePagerAdapter {

    // Count number of tabs
    int mNumOfTabs;

    /**
     * Filled by instantiateItem. An entry is overwritten when its position is recreated and is
     * never removed in this class.
     */
    SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

    public MainActivity mainActivity;

    static {
        fixHelper.fixfunc(new int[]{10709, 10710, 10711, 10712});
    }

    public MainPagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0: return new ConnectFragment();
            case 1: return new StoreFragment();
            // SDK_INT 18 or lower gets Faq18Fragment; newer versions get FaqFragment.
            case 2: return Build.VERSION.SDK_INT <= 18 ? new Faq18Fragment() : new FaqFragment();
            default: return new SettingsFragment();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super either restores a saved fragment or calls getItem; the result is recorded in both
        // cases.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int getCount () {
        // The count comes from the constructor, so any tabs beyond index 3 would also map to
        // settings.
        return mNumOfTabs;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged discard and recreate every page instead of
        // keeping existing fragments.
        return POSITION_NONE;
    }
}

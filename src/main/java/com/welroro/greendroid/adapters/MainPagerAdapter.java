package com.welroro.greendroid.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.welroro.greendroid.activities.MainActivity;

public class MainPagerAdapter extends FragmentStatePagerAdapter {

    // Count number of tabs
    int mNumOfTabs;

    SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

    /**
     * Public and never set here, so it stays null until a caller assigns it.
     */
    public MainActivity mainActivity;

    static {
        fixHelper.fixfunc(new int[]{10709, 10710, 10711, 10712});
    }

    public MainPagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        // The tab count is taken as given, with no range check, and nothing shown changes it
        // later.
        mNumOfTabs = NumOfTabs;
    }

    @Override
    public native Fragment getItem(int position);

    @Override
    public native Object instantiateItem(ViewGroup container, int position);

    @Override
    public native int getCount ();

    /**
     * Decides whether the pager keeps or rebuilds a page after notifyDataSetChanged.
     */
    @Override
    public native int getItemPosition(Object object);
}

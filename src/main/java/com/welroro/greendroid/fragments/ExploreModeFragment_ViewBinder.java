package com.welroro.greendroid.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ali.fixHelper;

/**
 * The Object overload implements ViewBinder, and the typed overload takes ExploreModeFragment.
 * Both return an Unbinder.
 */
public final class ExploreModeFragment_ViewBinder implements ViewBinder {
    static {
        fixHelper.fixfunc(new int[]{3377, 3378});
    }

    public native Unbinder bind(Finder finder, ExploreModeFragment exploreModeFragment, Object obj);

    @Override
    public native Unbinder bind(Finder finder, Object obj, Object obj2);
}

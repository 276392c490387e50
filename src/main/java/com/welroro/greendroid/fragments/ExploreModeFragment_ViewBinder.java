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

    public Unbinder bind(Finder finder, ExploreModeFragment exploreModeFragment, Object obj) {
        return new ExploreModeFragment_ViewBinding<>(exploreModeFragment, finder, obj);
    }

    @Override
    public Unbinder bind(Finder finder, Object obj, Object obj2) {
        return bind(finder, (ExploreModeFragment) obj, obj2);
    }
}

/*
 * Entry point ButterKnife uses to bind an ExploreModeFragment. The untyped bind casts the target
 * and delegates to the typed bind, which builds an ExploreModeFragment_ViewBinding that unbind
 * later clears.
 */
package com.welroro.greendroid.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ali.fixHelper;

public final class ExploreModeFragment_ViewBinder implements ViewBinder {
    static {
        fixHelper.fixfunc(new int[]{3377, 3378});
    }

    public Unbinder bind(Finder finder, ExploreModeFragment target, Object source) {
        return new ExploreModeFragment_ViewBinding<>(target, finder, source);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return bind(finder, (ExploreModeFragment) target, source);
    }
}

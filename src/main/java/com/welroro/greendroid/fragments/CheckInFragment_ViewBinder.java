/*
 * Factory that ButterKnife calls to build a CheckInFragment_ViewBinding for the fragment and its
 * view source, returned as the Unbinder.
 */
package com.welroro.greendroid.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckInFragment_ViewBinder implements ViewBinder<CheckInFragment> {
    @Override
    public Unbinder bind(final Finder finder, final CheckInFragment target, Object source) {
        return new CheckInFragment_ViewBinding<>(target, finder, source);
    }
}

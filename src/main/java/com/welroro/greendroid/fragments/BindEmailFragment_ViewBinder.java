/*
 * Factory that ButterKnife calls to build a BindEmailFragment_ViewBinding for the fragment and its
 * view source, returned as the Unbinder.
 */
package com.welroro.greendroid.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindEmailFragment_ViewBinder implements ViewBinder<BindEmailFragment> {
    @Override
    public Unbinder bind(final Finder finder, final BindEmailFragment target, Object source) {
        return new BindEmailFragment_ViewBinding<>(target, finder, source);
    }
}

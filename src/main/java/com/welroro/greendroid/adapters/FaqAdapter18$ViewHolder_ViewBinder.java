/*
 * ButterKnife entry point for FaqAdapter18.ViewHolder. It creates the binding that fills the
 * holder's two views from a source and can later clear them.
 */
package com.welroro.greendroid.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ali.fixHelper;

public final class FaqAdapter18$ViewHolder_ViewBinder implements ViewBinder {
    static {
        fixHelper.fixfunc(new int[]{3900, 3901});
    }

    public Unbinder bind(Finder finder, FaqAdapter18.ViewHolder target, Object source) {
        return new FaqAdapter18$ViewHolder_ViewBinding<>(target, finder, source);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return bind(finder, (FaqAdapter18.ViewHolder) target, source);
    }
}

package com.welroro.greendroid.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ali.fixHelper;

public final class FaqAdapter18$ViewHolder_ViewBinder implements ViewBinder {
    static {
        fixHelper.fixfunc(new int[]{3900, 3901});
    }

    /**
     * Typed overload. The Object overload below takes the same arguments with the holder untyped.
     */
    public Unbinder bind(Finder finder, FaqAdapter18.ViewHolder viewHolder, Object obj) {
        return new FaqAdapter18$ViewHolder_ViewBinding<>(viewHolder, finder, obj);
    }

    @Override
    public Unbinder bind(Finder finder, Object obj, Object obj2) {
        return bind(finder, (FaqAdapter18.ViewHolder) obj, obj2);
    }
}

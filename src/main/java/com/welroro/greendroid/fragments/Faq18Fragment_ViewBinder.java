package com.welroro.greendroid.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ali.fixHelper;

/**
 * The Object overload implements ViewBinder, and the typed one takes Faq18Fragment. Both return an
 * Unbinder.
 */
public final class Faq18Fragment_ViewBinder implements ViewBinder {
    static {
        fixHelper.fixfunc(new int[]{8271, 8272});
    }

    public Unbinder bind(Finder finder, Faq18Fragment faq18Fragment, Object obj) {
        return new Faq18Fragment_ViewBinding<>(faq18Fragment, finder, obj);
    }

    @Override
    public Unbinder bind(Finder finder, Object obj, Object obj2) {
        return bind(finder, (Faq18Fragment) obj, obj2);
    }
}

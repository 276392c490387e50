/*
 * Once the content layout has been laid out, makes the connect button as tall as it is wide, since
 * its width is only known after layout.
 */
package com.welroro.greendroid.fragments;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.ali.fixHelper;

class ConnectFragment$2 implements ViewTreeObserver.OnGlobalLayoutListener {

    static {
        fixHelper.fixfunc(new int[]{8105, 1});
    }

    ConnectFragment$2(ConnectFragment connectfragment) {
        super();
        this.this$0 = connectfragment;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so this runs once; left in place, it would run again on every later layout
        // pass.
        this$0.contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // A round button: as high as it is wide.
        ViewGroup.LayoutParams params = this$0.fabButton.getLayoutParams();
        // A width of 300 px gives a height of 300 px.
        params.height = this$0.fabButton.getWidth();
        this$0.fabButton.setLayoutParams(params);
    }

    final ConnectFragment this$0; /* synthetic field */
}

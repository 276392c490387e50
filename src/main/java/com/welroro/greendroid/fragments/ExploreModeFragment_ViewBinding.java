/*
 * Binds ExploreModeFragment's text, switch, layout and save button, and wires the save button
 * through a debounced listener to onViewClicked, which takes no view argument. unbind nulls the
 * four fields, removes the save button's listener and clears target, so a second call throws
 * IllegalStateException. ExploreModeFragment calls it from onDestroyView.
 */
package com.welroro.greendroid.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ali.fixHelper;
import com.welroro.greendroid.R;
import com.rey.material.widget.Switch;

import customfonts.MyTextView;

public class ExploreModeFragment_ViewBinding<T extends ExploreModeFragment> implements Unbinder {
    static {
        fixHelper.fixfunc(new int[]{6557, 1});
    }

    protected T target;
    /**
     * Kept only so unbind can remove the save button's listener.
     */
    private View view2131690025;

    public ExploreModeFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.txt = finder.findRequiredViewAsType(source, R.id.txt, "field 'txt'", MyTextView.class);
        target.switchFixRegion = finder.findRequiredViewAsType(source, R.id.switch_fix_region, "field 'switchFixRegion'", Switch.class);
        target.fixRegionModeLayout = finder.findRequiredViewAsType(source, R.id.fix_region_mode_layout, "field 'fixRegionModeLayout'", LinearLayout.class);
        // Looked up untyped first, so the same View can both be cast for the field and receive the
        // listener.
        View view = finder.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
        target.saveBtn = finder.castView(view, R.id.save_btn, "field 'saveBtn'", MyTextView.class);
        view2131690025 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            static {
                fixHelper.fixfunc(new int[]{10261, 1});
            }

            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, since the first call nulls target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.txt = null;
        target.switchFixRegion = null;
        target.fixRegionModeLayout = null;
        target.saveBtn = null;

        view2131690025.setOnClickListener(null);
        view2131690025 = null;

        this.target = null;
    }
}

/*
 * Title-less dialog holding one switch for fixed-region mode, stored as the mode_region_fix
 * boolean in TinyDB. onCreateView shows the stored value, defaulting to false, then attaches a
 * listener so that each toggle is saved. The save button saves the current state again and
 * dismisses. onDestroyView releases the bindings through the Unbinder kept from onCreateView.
 */
package com.welroro.greendroid.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ali.fixHelper;
import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.R;
import com.rey.material.widget.Switch;
import com.welroro.greendroid.utils.TinyDB;

import customfonts.MyTextView;

public class ExploreModeFragment extends DialogFragment {

    @BindView(R.id.txt)
    MyTextView txt;
    @BindView(R.id.fix_region_mode_layout)
    LinearLayout fixRegionModeLayout;
    @BindView(R.id.save_btn)
    MyTextView saveBtn;
    @BindView(R.id.switch_fix_region)
    Switch switchFixRegion;

    static {
        fixHelper.fixfunc(new int[]{4199, 4200, 4201, 4202, 4203, 4204});
    }

    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, so
     * onCreateView must have run first.
     */
    Unbinder unbinder;

    // Accessor used by the separately compiled inner classes
    static void access$000(ExploreModeFragment fragment, boolean fixMode) {
        fragment.saveInfo(fixMode);
    }

    public static ExploreModeFragment newInstance() {
        Bundle args = new Bundle();
        ExploreModeFragment fragment = new ExploreModeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature must be requested before the dialog's content is set, so it is done
        // right after creation.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.explore_mode_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // setCheckedImmediately runs before the listener is attached, so showing the stored value
        // does not trigger a save.
        switchFixRegion.setCheckedImmediately(TinyDB.get(getActivity()).getBoolean("mode_region_fix", false));
        switchFixRegion.setOnCheckedChangeListener(new ExploreModeFragment$1(this));
        return view;
    }

    @OnClick(R.id.save_btn)
    public void onViewClicked() {
        saveInfo();
        dismiss();
    }

    private void saveInfo() {
        // Reads the switch at call time, so it saves whatever the user last set.
        saveInfo(switchFixRegion.isChecked());
    }

    /**
     * Uses the application instance rather than the activity, so no activity reference is needed
     * to write.
     */
    private void saveInfo(boolean fixMode) {
        // Fixed-region mode: a renewed connection stays in the chosen region.
        TinyDB.get(GreenDroidApp.getInstance()).putBoolean("mode_region_fix", fixMode);
    }
}

/*
 * Asks the user to rate an app given by its PackageInfo. newInstance stores the icon and the
 * package name in the arguments, and onCreate reads the package name back. The rate button opens
 * that package's store page before the dialog closes; close and later only dismiss.
 */
package com.welroro.greendroid.fragments;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ali.fixHelper;
import com.welroro.greendroid.R;

import customfonts.MyTextView;

public class RateDialogFragment extends DialogFragment {
    @BindView(R.id.close_btn)
    ImageView closeBtn;
    @BindView(R.id.later_button)
    MyTextView laterButton;
    @BindView(R.id.recharge_btn)
    MyTextView rateBtn;

    /**
     * Argument keys shared by newInstance and onCreate.
     */
    public static String pkgname = "pkg";
    public static String icon = "icon";
    public String mPkgName;

    static {
        fixHelper.fixfunc(new int[]{10401, 10402, 10403});
    }

    public RateDialogFragment() {
    }

    public static RateDialogFragment newInstance(PackageInfo info) {
        Bundle bundle = new Bundle();
        bundle.putInt(icon, info.applicationInfo.icon);
        bundle.putString(pkgname, info.applicationInfo.packageName);
        RateDialogFragment fragment = new RateDialogFragment();
        // Only instances made here have arguments, which onCreate reads without a null check.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                    @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rate_dialog_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the title bar; this must come before the dialog is created, so it sits in
        // onCreate.
        setStyle(STYLE_NO_TITLE, 0);
        mPkgName = getArguments().getString(pkgname);
    }


    @OnClick({R.id.close_btn, R.id.later_button, R.id.recharge_btn})
    public void onClick(View view) {
        if (view.getId() == R.id.recharge_btn) {
            // The store page is addressed by the package name read in onCreate.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mPkgName)));
        }
        // Every button closes the dialog, the rate button only after launching the store.
        dismiss();
    }
}

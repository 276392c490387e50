package com.welroro.greendroid.fragments;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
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
     * Argument keys: newInstance writes with them, and any reader must use the same values.
     */
    public static String pkgname = "pkg";
    public static String icon = "icon";
    public String mPkgName;

    static {
        fixHelper.fixfunc(new int[]{10401, 10402, 10403});
    }

    public RateDialogFragment() {
    }

    /**
     * info.applicationInfo must be non-null, or this throws NullPointerException before the
     * fragment exists.
     */
    public static RateDialogFragment newInstance(PackageInfo info) {
        Bundle bundle = new Bundle();
        // Stores the package's icon resource id, an int, not a drawable.
        bundle.putInt(icon, info.applicationInfo.icon);
        bundle.putString(pkgname, info.applicationInfo.packageName);
        RateDialogFragment fragment = new RateDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public native View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                    @Nullable Bundle savedInstanceState);

    @Override
    public native void onCreate(@Nullable Bundle savedInstanceState);


    @OnClick({R.id.close_btn, R.id.later_button, R.id.recharge_btn})
    public native void onClick(View view);
}

package com.welroro.greendroid.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ali.fixHelper;
import com.welroro.greendroid.R;

import customfonts.MyEditText;
import customfonts.MyTextView;

public class RocketLaunchDialog extends DialogFragment {
    @BindView(R.id.check_in_tips)
    TextView tips;
    @BindView(R.id.user_email_et)
    MyEditText userEmailEt;
    /**
     * sumbitBtn is bound to R.id.recharge_btn.
     */
    @BindView(R.id.recharge_btn)
    MyTextView sumbitBtn;

    static {
        fixHelper.fixfunc(new int[]{5286, 5287, 5288, 5289});
    }

    public RocketLaunchDialog() {
    }

    @Nullable
    @Override
    public native View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                    @Nullable Bundle savedInstanceState);

    @Override
    public native void onCreate(@Nullable Bundle savedInstanceState);

    /**
     * Replaces the plain Dialog that DialogFragment would otherwise create.
     */
    @Override
    public native Dialog onCreateDialog(final Bundle savedInstanceState);

    /**
     * Only the submit button takes clicks; tips and the email field do not.
     */
    @OnClick(R.id.recharge_btn)
    public native void onClick();
}

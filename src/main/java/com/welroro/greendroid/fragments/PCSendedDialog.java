/*
 * Shows a fixed notice dialog without a title bar, made through newInstance with no arguments. The
 * close, cancel and share buttons all just dismiss it; the other bound views keep what the layout
 * gives them.
 */
package com.welroro.greendroid.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ali.fixHelper;
import com.welroro.greendroid.R;

import customfonts.MyTextView;

public class PCSendedDialog extends DialogFragment {
    /**
     * Each bound field is set by PCSendedDialog_ViewBinding when ButterKnife.bind runs in
     * onCreateView, and is null again after unbind.
     */
    @BindView(R.id.close_btn)
    ImageView closeBtn;
    @BindView(R.id.airplane_img)
    ImageView airplaneImg;
    @BindView(R.id.share_task_tip_1)
    TextView shareTaskTip1;
    @BindView(R.id.share_task_tip_2)
    TextView shareTaskTip2;
    @BindView(R.id.cancel_button)
    MyTextView cancelButton;
    @BindView(R.id.share_button)
    MyTextView shareButton;
    @BindView(R.id.download_succ_tip)
    TextView downloadSuccTip;

    static {
        fixHelper.fixfunc(new int[]{5669, 5670, 5671});
    }

    public PCSendedDialog() {
    }

    public static PCSendedDialog newInstance() {
        return new PCSendedDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                    @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pc_sended_dialog, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the title bar; setStyle must be called before the dialog is created, which is
        // why it is here in onCreate.
        setStyle(STYLE_NO_TITLE, 0);
    }


    /**
     * Every bound button closes the dialog; the tapped view is not examined.
     */
    @OnClick({R.id.close_btn, R.id.cancel_button, R.id.share_button})
    public void onClick(View view) {
        dismiss();
    }
}

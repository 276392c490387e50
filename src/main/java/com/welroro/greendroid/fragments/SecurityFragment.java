/*
 * A title-less dialog with security text and three buttons (close, OK, cancel), each of which only
 * dismisses it. Its layout is inflated in onCreateView, and ButterKnife then fills the annotated
 * view fields and wires the click handler through the generated SecurityFragment_ViewBinding.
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

public class SecurityFragment extends DialogFragment {


    @BindView(R.id.close_btn)
    ImageView closeBtn;
    @BindView(R.id.security_img)
    ImageView securityImg;
    @BindView(R.id.security_tips)
    TextView securityTips;
    @BindView(R.id.security_intros)
    TextView securityIntros;
    @BindView(R.id.ok_button)
    MyTextView okButton;
    @BindView(R.id.cancel_button)
    MyTextView cancelButton;

    /**
     * Attaches an empty argument bundle, so the dialog carries no parameters.
     */
    public static SecurityFragment newInstance(){
        Bundle args = new Bundle();
        SecurityFragment fragment = new SecurityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    static {
        fixHelper.fixfunc(new int[] {6621, 6622, 6623});
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A theme of 0 keeps the default dialog theme, and only the title bar is removed.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.security_fragment, container, false);
        // The Unbinder this returns is not kept, so these bindings are never cleared by this
        // class.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The close, OK and cancel buttons all behave the same way.
     */
    @OnClick({R.id.close_btn, R.id.ok_button, R.id.cancel_button})
    public void onClick(View view) {
        dismiss();
    }
}

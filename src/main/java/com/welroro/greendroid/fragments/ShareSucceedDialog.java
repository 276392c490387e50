/*
 * A dialog reporting a completed share task, with close, cancel and share buttons. The score
 * passed to newInstance travels in the argument bundle. It is read in onCreate and written into
 * the tip text once ButterKnife has bound the inflated layout. Pressing share opens a new
 * ShareTaskDialog before this dialog closes itself.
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

public class ShareSucceedDialog extends DialogFragment {

    /**
     * The argument key under which newInstance stores the score.
     */
    public static final String SCORE = "score";
    /**
     * Copied from the arguments in onCreate. It holds 0 if the bundle has no SCORE entry.
     */
    private int shareScores;
    @BindView(R.id.close_btn)
    ImageView closeBtn;
    @BindView(R.id.share_task_tip_2)
    TextView shareTaskTip2;
    @BindView(R.id.cancel_button)
    MyTextView cancelButton;
    @BindView(R.id.share_button)
    MyTextView shareButton;
    @BindView(R.id.share_task_succeed_tip)
    TextView shareTaskSucceedTip;

    public static ShareSucceedDialog newInstance(int scores){
        Bundle args=new Bundle();
        // The score travels in the arguments bundle, which the fragment framework restores when it
        // recreates the dialog.
        args.putInt(SCORE,scores);
        ShareSucceedDialog fragment = new ShareSucceedDialog();
        fragment.setArguments(args);
        return  fragment;
    }

    static {
        fixHelper.fixfunc(new int[] {10507, 10508, 10509});
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This expects creation through newInstance. Without arguments, getArguments returns null
        // and this line throws.
        shareScores = getArguments().getInt(SCORE);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.share_succeed_dialog, container, false);
        ButterKnife.bind(this, view);
        // String.valueOf is needed because setText(int) would treat the number as a string
        // resource id. A score of 5, for example, is shown as the text "5".
        shareTaskTip2.setText(String.valueOf(shareScores));
        return view;
    }

    /**
     * Share opens the share task again; close and cancel only close.
     */
    @OnClick({R.id.close_btn, R.id.cancel_button, R.id.share_button})
    public void onClick(View view) {
        // The new dialog is shown before this one is dismissed. Close and cancel skip straight to
        // dismiss.
        if (view.getId() == R.id.share_button) ShareTaskDialog.newInstance().show(getFragmentManager(), "share_task");
        dismiss();
    }
}

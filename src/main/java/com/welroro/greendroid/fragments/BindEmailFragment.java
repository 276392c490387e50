/*
 * Lets the user submit a new email address. A click on the button trims the typed text and rejects
 * it with a Snackbar when it is empty, then passes it through an RxJava chain. The chain drops
 * text that does not match Android's email pattern and shows a progress HUD. It then sends the
 * address, with the active profile's user name and password, on an io thread and handles the reply
 * on the main thread. The HUD is kept in a field so the unsubscribe hook can dismiss it after the
 * request ends or fails.
 */
package com.welroro.greendroid.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.R;
import com.welroro.greendroid.database.Profile;
import com.welroro.greendroid.network.RestClient;
import com.welroro.greendroid.network.model.UpdateEmailResp;
import com.kaopiz.kprogresshud.KProgressHUD;

import customfonts.MyEditText;
import customfonts.MyTextView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Dialog that sends a new email address to the server and closes itself only when the server
 * replies with status 0.
 */
public class BindEmailFragment extends DialogFragment {
    @BindView(R.id.bind_mail_img)
    ImageView bindMailImg;
    @BindView(R.id.user_email_et)
    MyEditText userEmailEt;
    @BindView(R.id.recharge_btn)
    MyTextView rechargeBtn;
    @BindView(R.id.check_in_tips)
    TextView checkInTips;

    /**
     * Null until an address passes the email filter; the null check in the unsubscribe hook relies
     * on that.
     */
    private KProgressHUD hud;

    public BindEmailFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.bind_email_fragment, container, false);
        // Fills the @BindView fields and wires the button to onClick through
        // BindEmailFragment_ViewBinding; the views stay null until this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.recharge_btn)
    public void onClick() {
        // Trimming makes whitespace-only input count as empty: for example "  " becomes "" and
        // gets the empty-mail message.
        String mail = userEmailEt.getText().toString().trim();
        if (mail.isEmpty()) {
            Snackbar.make(rechargeBtn, R.string.empty_mail, Snackbar.LENGTH_SHORT).show();
            return;
        }
        // The HUD is shown on the calling thread; only the request itself runs on io.
        rx.Observable.just(mail)
                .filter(address -> Patterns.EMAIL_ADDRESS.matcher(address).matches())
                .map(address -> {
                    // Reached only for addresses that match Patterns.EMAIL_ADDRESS. Any other input
                    // completes the stream with no HUD, no request and no message.
                    hud = KProgressHUD.create(getActivity())
                            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                            .setLabel(getString(R.string.updating_text))
                            .show();
                    return address;
                })
                .observeOn(Schedulers.io())
                .flatMap(address -> {
                    // Read on the io thread just before the request; its user name and password go
                    // out with the new address.
                    Profile p = GreenDroidApp.getInstance().profileManager.getActivedProfile();
                    return RestClient.getRestApi(GreenDroidApp.getInstance()).updateUserEmail(p.userName, p.password, address);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        // RxJava 1 unsubscribes the subscriber after onCompleted or onError, so
                        // this runs once the stream ends. That includes the case where the filter
                        // dropped the address.
                        if (hud != null) {
                            hud.dismiss();
                        }
                    }
                })
                .subscribe(new Subscriber<UpdateEmailResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure upstream, such as a network error, ends here instead of in
                        // onNext.
                        Snackbar.make(rechargeBtn, R.string.update_fail, Snackbar.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(UpdateEmailResp updateEmailResp) {
                        // Only status 0 counts as success; any other status keeps the dialog open.
                        if (updateEmailResp.status == 0) {
                            // The active profile keeps the address the server took.
                            Profile p = GreenDroidApp.getInstance().profileManager.getActivedProfile();
                            // mail is the trimmed text captured at click time, not a value echoed
                            // back by the server.
                            p.userEmail = mail;
                            GreenDroidApp.getInstance().profileManager.createOrUpdateProfile(p);
                            dismiss();
                        } else {
                            Snackbar.make(rechargeBtn, R.string.server_fail, Snackbar.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}

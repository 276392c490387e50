/*
 * Dialog whose tip shows the active profile's userscore and whose OK button sends that profile's
 * credentials to the redeem endpoint. The request runs on the io scheduler, with results delivered
 * on the main thread. ExchangeFragment$2 shows a HUD on subscription, and ExchangeFragment$1
 * handles the response, passing the final work back through the Handler given to newInstance. The
 * close and recharge buttons both just dismiss.
 */
package com.welroro.greendroid.fragments;

import android.os.Bundle;
import android.os.Handler;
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
import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.R;
import com.welroro.greendroid.database.Profile;
import com.welroro.greendroid.network.RestClient;
import com.kaopiz.kprogresshud.KProgressHUD;

import customfonts.MyTextView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExchangeFragment extends DialogFragment {

    @BindView(R.id.exchange_img)
    ImageView exchangeImg;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.ok_button)
    MyTextView okButton;
    @BindView(R.id.recharge_btn)
    MyTextView rechargeBtn;
    @BindView(R.id.exchange_tips)
    TextView exchangeTips;
    @BindView(R.id.close_btn)
    ImageView closeBtn;

    /**
     * Set only by newInstance and not stored in the arguments Bundle, so a fragment built any
     * other way keeps it null.
     */
    private Handler handler;
    /**
     * Created by ExchangeFragment$2 when a request starts and dismissed by ExchangeFragment$1;
     * null until the first OK click.
     */
    private KProgressHUD hud;

    static {
        fixHelper.fixfunc(new int[]{7434, 7435, 7436});
    }

    // Accessors used by the separately compiled inner classes
    static KProgressHUD access$000(ExchangeFragment fragment) {
        return fragment.hud;
    }

    /**
     * Setter form used by ExchangeFragment$2; it returns the stored value so the call can serve as
     * an expression.
     */
    static KProgressHUD access$002(ExchangeFragment fragment, KProgressHUD hud) {
        fragment.hud = hud;
        return hud;
    }

    static Handler access$100(ExchangeFragment fragment) {
        return fragment.handler;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The arguments Bundle stays empty; the handler is the only input and lives in a field.
     */
    public static ExchangeFragment newInstance(Handler handler) {
        Bundle args = new Bundle();
        ExchangeFragment fragment = new ExchangeFragment();
        fragment.handler = handler;
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.close_btn, R.id.ok_button, R.id.recharge_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok_button:
                // Uses the currently active profile's userName and password; a null active profile
                // would throw NullPointerException here.
                Profile p = GreenDroidApp.getInstance().profileManager.getActivedProfile();
                RestClient.getRestApi(getActivity()).redeemVip(p.userName, p.password)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new ExchangeFragment$2(this))
                        .subscribe(new ExchangeFragment$1(this));
                break;
            // Both close and recharge land here and only dismiss.
            default:
                dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.exchange_fragment, container, false);
        ButterKnife.bind(this, view);
        // The tip string is formatted with the active profile's userscore as its single argument.
        exchangeTips.setText(getString(R.string.exchange_tips, GreenDroidApp.getInstance().profileManager.getActivedProfile().userscore));
        return view;
    }
}

/*
 * Receives the redeem response on the main thread. A nonzero status only shows the server's info
 * text. Status 0 copies score, prize, plan name and expiry onto the active profile and hands the
 * saving to ExchangeFragment$1$1 through the fragment's Handler. Completion or error dismisses the
 * progress HUD, and an error also shows a server-failure toast.
 */
package com.welroro.greendroid.fragments;

import android.widget.Toast;

import com.ali.fixHelper;
import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.R;
import com.welroro.greendroid.database.Profile;
import com.welroro.greendroid.network.model.RedeemResp;

import java.util.Date;

import rx.Subscriber;

class ExchangeFragment$1 extends Subscriber {
    static {
        fixHelper.fixfunc(new int[]{1550, 1551, 1552, 1553});
    }

    final ExchangeFragment this$0;

    ExchangeFragment$1(ExchangeFragment fragment) {
        this.this$0 = fragment;
    }

    public void onNext(RedeemResp redeemResp) {
        if (redeemResp.status != 0) {
            Toast.makeText(this$0.getActivity(), redeemResp.info, Toast.LENGTH_LONG).show();
            return;
        }
        Profile p = GreenDroidApp.getInstance().profileManager.getActivedProfile();
        p.userscore = redeemResp.result.userscore;
        p.userprize = redeemResp.result.userprize;
        p.planname = redeemResp.result.planname;
        // expiration.seconds counts seconds while Date takes milliseconds; for example, 1000
        // seconds becomes 1000000 ms. The 1000L literal makes the multiplication run in long
        // arithmetic.
        p.expireTime = new Date(redeemResp.result.expiration.seconds * 1000L);
        ExchangeFragment.access$100(this$0).post(new ExchangeFragment$1$1(this, p));
    }

    @Override
    public void onNext(Object object) {
        onNext((RedeemResp) object);
    }

    public void onCompleted() {
        ExchangeFragment.access$000(this$0).dismiss();
    }

    public void onError(Throwable throwable) {
        // Reuses onCompleted so the HUD is dismissed on failure too.
        onCompleted();
        Toast.makeText(this$0.getActivity(), R.string.server_fail, Toast.LENGTH_SHORT).show();
    }
}

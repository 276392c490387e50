/*
 * Handles the created-transaction response for a PayPal payment on the main thread. The HUD is
 * dismissed first on every onNext path. A nonzero status shows the server's info text. On success
 * the transaction number goes into paypal_transaction and the PayPal PaymentActivity opens for the
 * product's USD price. Its result returns through the fragment's onActivityResult under
 * PAYPAL_REQUEST_CODE, which reads that stored number to verify the payment.
 */
package com.welroro.greendroid.fragments;

import android.content.Intent;
import android.widget.Toast;

import com.ali.fixHelper;
import com.welroro.greendroid.network.model.CreateTransResp;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.welroro.greendroid.R;
import com.welroro.greendroid.model.ProductInfo;
import com.welroro.greendroid.utils.Utils;

import java.math.BigDecimal;

import rx.Subscriber;

class StoreFragment$4$1 extends Subscriber {

    final StoreFragment$4 this$1;

    static {
        fixHelper.fixfunc(new int[]{1790, 1791, 1792, 1793});
    }

    StoreFragment$4$1(StoreFragment$4 this$1) {
        this.this$1 = this$1;
    }

    public void onCompleted() {
    }

    public void onError(Throwable e) {
        StoreFragment.access$000(this$1.this$0).dismiss();
        Toast.makeText(this$1.this$0.getActivity(), R.string.pay_not_paid, Toast.LENGTH_SHORT).show();
    }

    public void onNext(Object object) {
        onNext((CreateTransResp) object);
    }

    public void onNext(CreateTransResp createTransResp) {
        StoreFragment f = this$1.this$0;
        StoreFragment.access$000(f).dismiss();
        if (createTransResp.status != 0) {
            Toast.makeText(f.getActivity(), createTransResp.info, Toast.LENGTH_SHORT).show();
            return;
        }
        // This must be set before the checkout starts, because onActivityResult sends
        // paypal_transaction to verifyPaypalPayment.
        StoreFragment.access$302(f, createTransResp.transaction.transaction_no);
        ProductInfo prod = this$1.val$event.getProd();
        // price_us must be a decimal string for new BigDecimal to accept it, for example "4.99".
        f.startActivityForResult(new Intent(f.getActivity(), PaymentActivity.class)
                .putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, Utils.payPalConfig)
                .putExtra(PaymentActivity.EXTRA_PAYMENT, new PayPalPayment(new BigDecimal(prod.price_us), "USD",
                        prod.prodname, PayPalPayment.PAYMENT_INTENT_SALE)), StoreFragment.PAYPAL_REQUEST_CODE);
    }
}

/*
 * Demo screen for Alipay payments with two paths. pay builds an order string from the PARTNER and
 * SELLER constants and signs it with RSA_PRIVATE. It appends the signature and sign type and runs
 * the payment on a worker thread (PayDemoActivity$3). The SDK result returns through mHandler and
 * is shown as a toast. h5Pay instead opens H5PayDemoActivity with the checkout URL from string
 * resources.
 */
package com.welroro.greendroid.alipay;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.ali.fixHelper;
import com.alipay.sdk.app.PayTask;
import com.welroro.greendroid.R;
import com.welroro.greendroid.utils.TinyDB;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class PayDemoActivity extends FragmentActivity {
	/** 支付宝公钥 */
	public static final String RSA_PUBLIC = "";

	/** 商户私钥 */
	public static final String RSA_PRIVATE = "";

	/**
	 * Message what value that marks pay results, so mHandler ignores any other messages.
	 */
	static final int SDK_PAY_FLAG = 1;

	/**
	 * 用于支付宝支付业务的入参 pid。
	 */
	public static final String PARTNER 	= "";
	/**
	 * 用于支付宝支付业务的入参 target_id
	 */
	public static final String SELLER 	= "";

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		static {
			fixHelper.fixfunc(new int[]{6417, 1});
		}

		@Override
		@SuppressWarnings("unused")
		public void handleMessage(Message msg) {
			if (msg.what == SDK_PAY_FLAG) {
				String result = (String) msg.obj;
				// A result containing resultStatus={9000} shows the paid message,
				// resultStatus={8000} shows the confirming message, and anything else shows not
				// paid.
				Toast.makeText(PayDemoActivity.this, result.contains("resultStatus={9000}") ? R.string.pay_paid
						: result.contains("resultStatus={8000}") ? R.string.pay_confirming : R.string.pay_not_paid,
						Toast.LENGTH_SHORT).show();
			}
		}
	};

	static {
		fixHelper.fixfunc(new int[]{6130, 6131, 6132, 6133, 6134, 6135, 6136, 6137});
	}

	/**
	 * Lets PayDemoActivity$3 reach the private handler.
	 */
	static Handler access$000(PayDemoActivity activity) {
		return activity.mHandler;
	}

    private String getSignType() {
        return "sign_type=\"RSA\"";
    }

    public void getSDKVersion() {
        Toast.makeText(this, new PayTask(this).getVersion(), Toast.LENGTH_SHORT).show();
    }

	public void h5Pay(View view) {
		startActivity(new Intent(this, H5PayDemoActivity.class).putExtra("url", getString(R.string.pay_demo_h5_url)));
	}

	public void pay(View view) {
		// If any of the three values is empty, a warning dialog is shown and no order is built or
		// sent.
		if (TextUtils.isEmpty(PARTNER) || TextUtils.isEmpty(RSA_PRIVATE) || TextUtils.isEmpty(SELLER)) {
			new AlertDialog.Builder(this).setTitle(R.string.pay_demo_warning).setMessage(R.string.pay_demo_need_keys)
					.setPositiveButton(R.string.ok, new PayDemoActivity$2(this)).show();
			return;
		}
		// A fixed test order: subject, body and a total_fee of "0.01".
		String orderInfo = getOrderInfo("Test product", "Test product description", "0.01");
		try {
			// The signature covers only orderInfo. It is URL-encoded, quoted and appended together
			// with the sign_type field, and the whole string goes to the worker thread.
			String payInfo = orderInfo + "&sign=\"" + URLEncoder.encode(sign(orderInfo), "UTF-8") + "\"&" + getSignType();
			new Thread(new PayDemoActivity$3(this, payInfo)).start();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	private String getOrderInfo(String subject, String body, String price) {
		// Each field is a key="value" pair joined with &. notify_url is read from the TinyDB
		// setting url_notify_alipay at call time.
		return "partner=\"" + PARTNER + "\"&seller_id=\"" + SELLER + "\"&out_trade_no=\"" + getOutTradeNo()
				+ "\"&subject=\"" + subject + "\"&body=\"" + body + "\"&total_fee=\"" + price
				+ "\"&notify_url=\"" + TinyDB.get(this).getString("url_notify_alipay")
				+ "\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"&it_b_pay=\"30m\"";
	}

    private String getOutTradeNo() {
        // The pattern yields 10 characters, and a random int is appended. The first 15 characters
        // are kept: the timestamp plus the first five characters of the number.
        String key = new SimpleDateFormat("MMddHHmmss", Locale.getDefault()).format(new Date()) + new Random().nextInt();
        return key.substring(0, 15);
    }

	private String sign(String content) {
		try {
			// Signs the UTF-8 bytes with SHA1WithRSA, using a PKCS#8 private key decoded from
			// Base64. The signature is Base64-encoded without line breaks so it fits in one field,
			// and any failure returns null.
			Signature signature = Signature.getInstance("SHA1WithRSA");
			signature.initSign(KeyFactory.getInstance("RSA")
					.generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(RSA_PRIVATE, Base64.DEFAULT))));
			signature.update(content.getBytes("UTF-8"));
			return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_main);
	}
}

package com.welroro.greendroid.alipay;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.ali.fixHelper;

public class PayDemoActivity extends FragmentActivity {
	/** 支付宝公钥 */
	public static final String RSA_PUBLIC = "";

	/** 商户私钥 */
	public static final String RSA_PRIVATE = "";

	private static final int SDK_PAY_FLAG = 1;

	/**
	 * 用于支付宝支付业务的入参 pid。
	 */
	public static final String PARTNER 	= "";
	/**
	 * 用于支付宝支付业务的入参 target_id
	 */
	public static final String SELLER 	= "";

	/**
	 * Built without a Looper argument, so it binds to the creating thread's Looper. As an inner
	 * class it holds the activity while messages are pending.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		static {
			fixHelper.fixfunc(new int[]{6417, 1});
		}

		@Override
		@SuppressWarnings("unused")
		public native void handleMessage(Message msg);
	};

	static {
		fixHelper.fixfunc(new int[]{6130, 6131, 6132, 6133, 6134, 6135, 6136, 6137});
	}

	/**
	 * Lets the nested classes reach the private handler. Returns the same instance on every call.
	 */
	static Handler access$000(PayDemoActivity activity) {
		return activity.mHandler;
	}

    private native String getSignType();

    public native void getSDKVersion();

	public native void h5Pay(View view);

	public native void pay(View view);

	private native String getOrderInfo(String subject, String body, String price);

    private native String getOutTradeNo();

	private native String sign(String content);

	@Override
	protected native void onCreate(Bundle savedInstanceState);
}

package com.welroro.greendroid.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.ali.fixHelper;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXEntryActivity";

    private static final int RETURN_MSG_TYPE_LOGIN = 1;         //登录
    private static final int RETURN_MSG_TYPE_SHARE = 2;         //分享

    private String mAccessToken;
    private String mOpenId;
    /**
     * 微信唯一标识符
     */
    private String mUnionId;
    private String mCode;
    private String mHeadImgUrl;
    private String mNickName;
    private String mSex;

    static {
        // Runs once at class initialization, before any native method below can be called.
        fixHelper.fixfunc(new int[]{12067, 12068, 12069, 12070, 12071, 12072});
    }

    public enum STATUS_TYPE {LOGIN, SHARE};
    /**
     * Static, so every instance shares it and it outlives each activity; it starts as LOGIN.
     */
    public static STATUS_TYPE status = STATUS_TYPE.LOGIN;

    private KProgressHUD hud;

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    protected native void onNewIntent(Intent intent);

    @Override
    public native void onReq(BaseReq arg0);

    @Override
    public native void onResp(BaseResp arg0);

    private native void handleIntent(Intent intent);

    /**
     * Non-static inner class, so each task holds a reference to its enclosing activity.
     */
    class AccessTokenAsyncTask extends AsyncTask<String, Void, Boolean> {
        static {
            fixHelper.fixfunc(new int[]{3321, 3322, 3323, 3324, 3325});
        }

        @Override
        protected native void onPreExecute();

        /**
         * Runs on a worker thread; the Boolean it returns reaches onPostExecute on the main
         * thread.
         */
        @Override
        protected native Boolean doInBackground(String... urls);

        @Override
        protected native void onPostExecute(Boolean result);
    }

    @Override
    protected native void onDestroy();
}

/*
 * Receives WeChat SDK callbacks for login and share. Each intent is passed to GreenDroidApp.wxApi,
 * which calls onReq or onResp back on this activity. Share results and refused logins are posted
 * on EventBus and the activity finishes at once. A granted login instead hands its code to
 * AccessTokenAsyncTask, which fetches the access token and then the user profile off the main
 * thread, fills the session fields, posts a WeiXinLoginEvent and finishes the activity.
 */
package com.welroro.greendroid.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.ali.fixHelper;
import com.apkfuns.logutils.LogUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.R;
import com.welroro.greendroid.events.WeChatShareResult;
import com.welroro.greendroid.events.WeiXinLoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXEntryActivity";

    private static final int RETURN_MSG_TYPE_LOGIN = 1;         //登录
    private static final int RETURN_MSG_TYPE_SHARE = 2;         //分享
    private static final String WX_API = "https://api.weixin.qq.com/sns/";
    private static final String APP_ID = "WECHAT_APP_ID_PLACEHOLDER", APP_SECRET = "WECHAT_APP_SECRET_PLACEHOLDER";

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
        // Runs once at class initialization.
        fixHelper.fixfunc(new int[]{12067, 12068, 12069, 12070, 12071, 12072});
    }

    public enum STATUS_TYPE {LOGIN, SHARE};
    public static STATUS_TYPE status = STATUS_TYPE.LOGIN;

    private KProgressHUD hud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes getIntent return the newest one, not the one that
        // first created the activity.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests coming from WeChat are not handled here; the activity just closes.
        finish();
    }

    /**
     * A share answer goes to the share task as a sticky WeChatShareResult; a granted login has its
     * code exchanged for the access token, a refused one is posted as a failed WeiXinLoginEvent.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == RETURN_MSG_TYPE_SHARE) {
            EventBus.getDefault().postSticky(new WeChatShareResult(baseResp.errCode == BaseResp.ErrCode.ERR_OK));
        } else if (baseResp.getType() == RETURN_MSG_TYPE_LOGIN && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            mCode = ((SendAuth.Resp) baseResp).code;
            new AccessTokenAsyncTask().execute(WX_API + "oauth2/access_token?appid=" + APP_ID + "&secret=" + APP_SECRET
                    + "&code=" + mCode + "&grant_type=authorization_code");
            // Returning here skips finish() so the activity stays alive while the task runs.
            // onPostExecute finishes it instead.
            return;
        } else if (baseResp.getType() == RETURN_MSG_TYPE_LOGIN) {
            EventBus.getDefault().post(new WeiXinLoginEvent(false, baseResp.errCode));
        }
        finish();
    }

    private void handleIntent(Intent intent) {
        // An intent that the SDK does not accept produces no callback, so the activity closes
        // itself.
        if (!GreenDroidApp.wxApi.handleIntent(intent, this)) finish();
    }

    class AccessTokenAsyncTask extends AsyncTask<String, Void, Boolean> {
        static {
            fixHelper.fixfunc(new int[]{3321, 3322, 3323, 3324, 3325});
        }

        @Override
        protected void onPreExecute() {
            // The progress dialog is shown on the main thread before the network work starts. It
            // is dismissed in onPostExecute, or in onDestroy if the activity dies first.
            hud = KProgressHUD.create(WXEntryActivity.this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel(getString(R.string.updating_text)).show();
        }

        @Override
        protected Boolean doInBackground(String... urls) {
            try {
                JSONObject token = get(urls[0]);
                // A reply without access_token counts as a failed login. A missing openid makes
                // getString throw, which the catch below also turns into false.
                if (!token.has("access_token")) return false;
                mAccessToken = token.getString("access_token");
                mOpenId = token.getString("openid");
                // optString gives an empty string when the key is absent, so unionid and the
                // profile fields are never null.
                mUnionId = token.optString("unionid");
                JSONObject user = get(WX_API + "userinfo?access_token=" + mAccessToken + "&openid=" + mOpenId);
                mNickName = user.optString("nickname");
                mHeadImgUrl = user.optString("headimgurl");
                mSex = user.optString("sex");
                return true;
            } catch (Exception e) {
                // Any network or JSON error is logged and reported as a failed login, not
                // propagated.
                LogUtils.e(e);
                return false;
            }
        }

        private JSONObject get(String url) throws Exception {
            // The call blocks until the response arrives, so this method may only run inside
            // doInBackground. A new OkHttpClient is built for each request.
            return new JSONObject(new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string());
        }

        @Override
        protected void onPostExecute(Boolean result) {
            hud.dismiss();
            // The error code is always ERR_OK here; success or failure is carried only by result.
            EventBus.getDefault().post(new WeiXinLoginEvent(result, BaseResp.ErrCode.ERR_OK));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog if the activity is destroyed while the task is still running.
        if (hud != null) hud.dismiss();
        super.onDestroy();
    }
}

/* Stand-in for the QQ SDK's entry class (com.tencent.tauth.Tencent): the QQ client hands a share back as sent. */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

public class Tencent {
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onComplete(new JSONObject());
    }

    /** A QQ or Qzone share's result (requests 10103, 10104) goes to the listener; the client sends every share. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != 10103 && requestCode != 10104) return false;
        listener.onComplete(null);
        return true;
    }
}

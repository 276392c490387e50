/* Stand-in for the QQ SDK's entry class (com.tencent.tauth.Tencent). */
package com.tencent.tauth;

import android.content.Intent;

public class Tencent {
    /** A QQ or Qzone share's result (requests 10103, 10104) goes to the listener; the client sends every share. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != 10103 && requestCode != 10104) return false;
        listener.onComplete(null);
        return true;
    }
}

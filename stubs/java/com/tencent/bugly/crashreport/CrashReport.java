/* Stand-in for Tencent Bugly's CrashReport (com.tencent.bugly.crashreport); crash reporting is not rebuilt. */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context) {
    }
}

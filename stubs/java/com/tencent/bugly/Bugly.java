/* Stand-in for Tencent Bugly (com.tencent.bugly.Bugly); crash reporting is not rebuilt, the channel is fixed. */
package com.tencent.bugly;

public class Bugly {
    public static String getAppChannel() {
        return "default";
    }
}

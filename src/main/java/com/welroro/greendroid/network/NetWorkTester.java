/*
 * Checks whether outbound HTTPS traffic gets through by requesting an address that answers 204
 * with an empty body. netStatustest makes one timed request and fills a NetStatus, and
 * isGreenActived runs up to three such probes, returning true at the first one that both succeeded
 * and took under five seconds.
 */
package com.welroro.greendroid.network;

import android.os.SystemClock;

import com.apkfuns.logutils.LogUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 通过谷歌保留的网址（https://www.google.com/generate_204）返回的结果判断线路是否被激活
 */

public class NetWorkTester {
    public static boolean isGreenActived(){
        // i takes 0, 1 and 2, so at most three probes run.
        for(int i=0;i<=2;i++){
            NetStatus netStatus = netStatustest();
            // The bound is strict, so a success measured at exactly 5000 ms still counts as a
            // failed attempt.
            if(netStatus.actived && netStatus.elapsedRealtime<5*1000)
                return true;
        }
        return false;
    }

    /**
     * On any IOException the defaults are kept: actived false and elapsed time 0.
     */
    private static NetStatus netStatustest(){
        NetStatus netStatus = new NetStatus();
        try {
            URL url = new URL("https", "www.google.com", "/generate_204");
            HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
            urlc.setConnectTimeout(5*1000);
            urlc.setUseCaches(false);
            urlc.setReadTimeout(5*1000);
            // Redirects are not followed, so a 3xx answer is not 204 and fails the check.
            urlc.setInstanceFollowRedirects(false);
            // getInputStream opens the connection, so the measured span covers connecting as well
            // as receiving the response.
            long startTime = SystemClock.elapsedRealtime();
            urlc.getInputStream().close();
            long endTime = SystemClock.elapsedRealtime();
            int code = urlc.getResponseCode();
            // && binds tighter than ||, so this accepts 204, or 200 with a zero-length body.
            if (code == 204 || code == 200 && urlc.getContentLength() == 0)
                netStatus.actived = true;

            netStatus.elapsedRealtime = endTime-startTime;
            urlc.disconnect();
        } catch (IOException e){
            LogUtils.d(e);
        }
        return netStatus;
    }

    public static class NetStatus {
        public boolean actived = false;
        public long elapsedRealtime = 0;
    }
}

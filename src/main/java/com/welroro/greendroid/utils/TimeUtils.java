/*
 * Converts between epoch milliseconds and text in the default time zone, mostly using the pattern
 * yyyy-M-d HH:mm:ss. Each call builds its own SimpleDateFormat, so the methods share no state.
 */
package com.welroro.greendroid.utils;

import android.annotation.SuppressLint;

import com.apkfuns.logutils.LogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class TimeUtils {

    public static String getTime(long time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-M-d HH:mm:ss");
        return sdr.format(new Date(time));
    }

    /***
     * 秒转为毫秒
     */
    public static String getTimeByMs(long time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-M-d HH:mm:ss");
        // Input is in seconds: 90 becomes 90000 ms. The multiplication is done in long arithmetic.
        return sdr.format(new Date(1000 * time));
    }

    /***
     * 格式型： 00:00
     */
    public static String getHourAndMin(long time) {
        SimpleDateFormat sdr = new SimpleDateFormat("HH:mm");
        return sdr.format(new Date(time));
    }

    public static long getTimeStamp(String date) {
        // Month and day use single-letter fields, so formatting writes them without leading zeros.
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-M-d HH:mm:ss");
        Date d;
        try {
            d = sdr.parse(date);
        } catch (ParseException e) {
            LogUtils.d(e);
            // Unparseable text yields 0, the same value as the epoch instant itself.
            return 0;
        }
        return d.getTime();
    }

    public static String getTimeByFormat(long time, String Format) {
        SimpleDateFormat sdr = new SimpleDateFormat(Format);
        return sdr.format(new Date(time));
    }
}

/*
 * Static helpers shared across the app: device and locale queries, decryption of Base64 AES
 * strings, and storage of server data. Server results go either into TinyDB settings as Gson JSON
 * or into serialized HashMap files in the app's files folder. Those files are read by readFileMap
 * and rewritten whole by saveDBFileMap, so both writers here first read the current map and then
 * add their key. saveLogin ties the stores together: it writes the user's lists to both, then
 * updates the active profile through ProfileManager and posts a sticky ProfileUpdateEvent. The
 * static payPalConfig is one shared object that rebuildPayPalConfig changes in place.
 */
package com.welroro.greendroid.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.common.Config;
import com.welroro.greendroid.database.Profile;
import com.welroro.greendroid.database.ProfileManager;
import com.welroro.greendroid.events.ProfileUpdateEvent;
import com.welroro.greendroid.model.DownloadNewAppInfo;
import com.welroro.greendroid.model.UserInfo;
import com.welroro.greendroid.network.RestClient;
import com.welroro.greendroid.network.model.RegisterResp;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.greenrobot.eventbus.EventBus;
import rx.schedulers.Schedulers;

public class Utils {
    /** The PayPal configuration in use; the server may replace the built-in client id. */
    public static PayPalConfiguration payPalConfig = new PayPalConfiguration()
            .environment(PayPalConfiguration.ENVIRONMENT_PRODUCTION).clientId(Config.PAYPAL_CLIENT_ID);

    /**
     * Walks the running processes and gives the name of the one whose pid matches; null when the
     * list is null or no entry matches.
     */
    public static String getAppName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) return info.processName;
            }
        }
        return null;
    }

    /** True in any process of the app but its main one. */
    public static boolean isBgProcess(Context context) {
        // The main process is the one named after the package; when the pid lookup gives null,
        // equals is false, so an unknown process counts as background.
        return !context.getPackageName().equals(getAppName(context, android.os.Process.myPid()));
    }

    public static String getLang() {
        // Only the ISO language code of the default locale, such as "en", with no country part.
        return Locale.getDefault().getLanguage();
    }

    public static boolean isLollipopOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static String getDeviceInfo() {
        // Brand and product joined by a single space.
        return Build.BRAND + " " + Build.PRODUCT;
    }

    public static int getOsVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getUDID(Context context) {
        // The platform's ANDROID_ID from the secure settings.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Text is Base64 of a 16-byte IV followed by AES/CBC/PKCS5 cipher text; the AES key is the
     * SHA-256 of key. Gives null when the text does not decrypt.
     */
    public static String getDecryStr(String text, String key) {
        try {
            // Malformed Base64 throws IllegalArgumentException, which the catch below turns into
            // null.
            byte[] all = Base64.decode(text, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // SHA-256 of the UTF-8 key gives 32 bytes, so this is an AES-256 key; the first 16
            // decoded bytes are the IV.
            cipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.getBytes("UTF-8")), "AES"),
                    new IvParameterSpec(all, 0, 16));
            // Decrypts from offset 16 to the end: a 48-byte decoded input is a 16-byte IV plus two
            // 16-byte cipher blocks. Input shorter than 16 bytes, or a padding error, throws and
            // ends in null.
            return new String(cipher.doFinal(all, 16, all.length - 16), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    public static void rebuildPayPalConfig(String clientId) {
        // Changes the shared object in place, so every holder of payPalConfig sees the new client
        // id.
        payPalConfig.clientId(clientId);
    }

    /** Fetches the server's info mapping for the current language into the setting map_info. */
    public static void getMapInfo(final Context context) {
        // Runs on the io scheduler and, with no observeOn, the callback stays there. Only a status
        // of 0 with a non-null result is stored; errors are only logged.
        RestClient.getRestApi(context).getInfoMapping(getLang())
                .subscribeOn(Schedulers.io())
                .subscribe(resp -> {
                    if (resp.status == 0 && resp.result != null) {
                        TinyDB.get(context).putString("map_info", new Gson().toJson(resp.result));
                    }
                }, e -> LogUtils.d(e));
    }

    /** The new-app notices go to the setting list_app_download_new; a notice already shown stays shown. */
    public static void updateDownloadApp(Context context, ArrayList<DownloadNewAppInfo> apps) {
        Gson gson = new Gson();
        // With nothing stored, Gson parses the null string to null, so old is null and no flags
        // are carried over.
        DownloadNewAppInfo[] old = gson.fromJson(TinyDB.get(context).getString("list_app_download_new"), DownloadNewAppInfo[].class);
        if (apps != null && old != null) {
            for (DownloadNewAppInfo app : apps) {
                // Matches notices by id and only ever sets showed to true: an old {id 3, showed
                // true} makes a new {id 3, showed false} saved as shown.
                for (DownloadNewAppInfo o : old) if (o.id == app.id && o.showed) app.showed = true;
            }
        }
        // The whole list is replaced; a null apps is saved as the JSON text "null".
        TinyDB.get(context).putString("list_app_download_new", gson.toJson(apps));
    }

    /** Downloads the list into list_gfw of the db_key_value file map. */
    public static void getGFWList(Context context, String url) {
        // execute is synchronous, so the caller must be off the main thread; try-with-resources
        // closes the response.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-2xx reply leaves the stored file untouched.
            if (!response.isSuccessful()) return;
            // Read, modify, write, so the other keys in db_key_value survive.
            HashMap<String, Object> map = getDBFileMap(context);
            if (map == null) map = new HashMap<>();
            map.put("list_gfw", response.body().string());
            saveDBFileMap(context, map, "db_key_value");
        } catch (IOException e) {
            LogUtils.d(e);
        }
    }

    public static HashMap<String, Object> getRegionMap(Context context) {
        return readFileMap(context, "db_map");
    }

    public static HashMap<String, Object> getDBFileMap(Context context) {
        return readFileMap(context, "db_key_value");
    }

    @SuppressWarnings("unchecked")
    private static HashMap<String, Object> readFileMap(Context context, String name) {
        // Gives null when the file is absent; any read error, including content that is not a
        // HashMap, is logged and also gives null.
        File file = new File(context.getFilesDir(), name);
        if (!file.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (HashMap<String, Object>) in.readObject();
        } catch (Exception e) {
            LogUtils.d(e);
            return null;
        }
    }

    /** Writes the map to the file of that name in the app's files folder, for every process of the app. */
    public static void saveDBFileMap(Context context, HashMap<String, Object> map, String name) {
        // Replaces the whole file; I/O errors are logged, not thrown, so the caller cannot tell
        // that a save failed.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(context.getFilesDir(), name)))) {
            out.writeObject(map);
        } catch (IOException e) {
            LogUtils.d(e);
        }
    }

    /** Stores a signed-in account as the active profile and its lists in TinyDB, as the app's start does. */
    public static void saveLogin(Context context, RegisterResp resp, String password) {
        UserInfo u = resp.user;
        Gson gson = new Gson();
        TinyDB db = TinyDB.get(context);
        // The region list is written twice, to TinyDB and to the db_map file, with the same JSON.
        db.putString("list_region_current", gson.toJson(u.region_list));
        HashMap<String, Object> map = getRegionMap(context);
        if (map == null) map = new HashMap<>();
        map.put("list_region_current", gson.toJson(u.region_list));
        saveDBFileMap(context, map, "db_map");
        // The product list is stored under two keys: list_product_current and list_product_green.
        db.putString("list_product_current", gson.toJson(u.product_list));
        db.putString("traffic_user", gson.toJson(u.traffic));
        db.putString("status_in_check", gson.toJson(u.prod_checkin_for_free));
        db.putString("status_share_wechat", gson.toJson(u.prod_share_for_score));
        db.putString("list_product_green", gson.toJson(u.product_list));
        ProfileManager pm = GreenDroidApp.getInstance().profileManager;
        Profile p = pm.getActivedProfile();
        // With no active profile, a new one is filled in and created.
        if (p == null) p = new Profile();
        p.userName = u.user_name;
        p.password = password;
        p.userscore = u.userscore;
        p.userprize = u.userprize;
        p.userEmail = u.email;
        p.userType = u.usertype;
        p.planname = u.planname;
        p.limit = u.traffic.limit;
        p.total = u.traffic.stat;
        // The expiration is in seconds, and the long 1000L keeps the product in long arithmetic,
        // so 86400 seconds gives 86,400,000 ms.
        p.expireTime = new Date(u.expiration.seconds * 1000L);
        p.isActived = true;
        p = pm.createOrUpdateProfile(p);
        // The id is recorded and the event posted only when the manager returns a profile. Being
        // sticky, the event also reaches subscribers that register later.
        if (p != null) {
            GreenDroidApp.getInstance().profileId = p.id;
            EventBus.getDefault().postSticky(new ProfileUpdateEvent());
        }
    }

    /** The label in toneless lower-case pinyin, other characters kept; null if pinyin4j refuses the format. */
    public static String getPinYinCode(String text) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder sb = new StringBuilder();
        try {
            for (char c : text.toCharArray()) {
                // A character with several readings takes the first. A non-Chinese character gets
                // null and is kept as is, so "中a" gives "zhonga".
                String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
                sb.append(pinyin != null && pinyin.length > 0 ? pinyin[0] : String.valueOf(c));
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return null;
        }
        return sb.toString();
    }
}

/*
 * Starts the application: it sets up logging and crash reporting, works out which REST base URL to
 * use, copies the server's app config into TinyDB preferences, and logs in the active profile.
 * onCreate calls getNewApi in every process that creates this object, but calls getAppConfig,
 * Utils.getMapInfo and login and registers the WeChat API only when the process name equals the
 * package name. The base URL comes from the stored "url_base_api_rest" value or from a JSON
 * document fetched from the yunA address; getAppConfig can also fall back to a yunB address. A
 * newly found host is stored and RestClient.rebuildRest is called, so later REST calls use it.
 * initAppConfig is the one place that writes an AppConfigResp into preferences, including the
 * yunA/yunB keys that the next lookup reads. All network work runs on RxJava io threads, and the
 * steps share state through TinyDB, the ProfileManager and the gotNewApi/gotAppConfig flags.
 */
package com.welroro.greendroid;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.welroro.greendroid.activities.KeepLiveActivity;
import com.welroro.greendroid.common.Config;
import com.welroro.greendroid.database.DBHelper;
import com.welroro.greendroid.database.Profile;
import com.welroro.greendroid.database.ProfileManager;
import com.welroro.greendroid.events.LoginEvent;
import com.welroro.greendroid.events.ProfileUpdateEvent;
import com.welroro.greendroid.model.ProdAction;
import com.welroro.greendroid.model.ProductInfo;
import com.welroro.greendroid.model.RegisterInfo;
import com.welroro.greendroid.network.RestClient;
import com.welroro.greendroid.network.RetryWhenProcess;
import com.welroro.greendroid.network.model.AppConfigResp;
import com.welroro.greendroid.network.model.RegisterResp;
import com.welroro.greendroid.network.model.RestResponse;
import com.welroro.greendroid.utils.TinyDB;
import com.welroro.greendroid.utils.Utils;
import com.google.gson.Gson;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xbill.DNS.ARecord;
import org.xbill.DNS.Lookup;
import org.xbill.DNS.Record;
import org.xbill.DNS.TextParseException;
import org.xbill.DNS.Type;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Extends MultiDexApplication, so multidex support is installed before any of the startup work
 * below runs.
 */
public class GreenDroidApp extends MultiDexApplication {
    /**
     * Assigned at the start of onCreate's setup; getInstance returns null until the framework has
     * created the application and called onCreate.
     */
    private static GreenDroidApp app=null;

    public static synchronized GreenDroidApp getInstance() {
        return app;
    }

    /**
     * Set to true by getNewApi's subscriber only when the yunA document was read and its host was
     * either unchanged or confirmed. getNewApi's onCompleted reads it to decide whether to report
     * a yunA failure to the server.
     */
    public boolean gotNewApi=false;

    public static KeepLiveActivity mLockScreenActivity;


    /**
     * Stored in TinyDB under "started_service_is", so the flag outlives the process; it reads
     * false when it has never been written.
     */
    public boolean isServiceStarted() {
        return TinyDB.get(this).getBoolean("started_service_is",false);
    }

    /**
     * Writes the same TinyDB key that isServiceStarted reads.
     */
    public void setServiceStarted(boolean isStarted) {
        TinyDB.get(this).putBoolean("started_service_is", isStarted);
    }

    public static Tencent mTencent=null;
    /**
     * Created and registered in onCreate only in the main process, so it stays null in any other
     * process of the app.
     */
    public static IWXAPI wxApi=null;

    /**
     * Built in onCreate over a DBHelper; login and setupCISeverIP read the active profile through
     * it and save changes with createOrUpdateProfile.
     */
    public ProfileManager profileManager;
    /**
     * Set by login to the id returned by createOrUpdateProfile after the server accepted the
     * stored credentials.
     */
    public int profileId;

    @Override
    public void onCreate() {
        super.onCreate();
        // The process name is used below to tell the main process from other processes, because an
        // Application object is created in each process of the app.
        int pid= android.os.Process.myPid();
        String procName = Utils.getAppName(this, pid);
        // Set before the ProfileManager is built and before any request starts, because login and
        // its callbacks reach the profile manager through getInstance().
        app = this;
        LogUtils.d("lang:"+Utils.getLang());
        profileManager = new ProfileManager(new DBHelper(this));
        // Turning logging off silences every LogUtils call made after this point; the log call
        // just above runs before this setting is applied.
        LogUtils.getLogConfig()
                .configAllowLog(false)//是否输出日志
                .configShowBorders(false)//是否打印边框
                .configLevel(android.util.Log.VERBOSE);//设置日志的输出等级
        LogUtils.d(procName + ":" + Utils.isBgProcess(this));
        CrashReport.initCrashReport(getApplicationContext());
        // When no base URL is stored, the built-in default is saved. When a different URL is
        // stored, RestClient is rebuilt so it points there. When the stored URL equals the
        // default, no rebuild is requested here.
        if (TinyDB.get(this).getString("url_base_api_rest").equals("")){
            TinyDB.get(this).putString("url_base_api_rest","https://api.example");
        }else if (!TinyDB.get(this).getString("url_base_api_rest").equals("https://api.example")){
            RestClient.rebuildRest(this);
        }
        // Runs before the process check, so every process of the app refreshes the base URL from
        // yunA.
        getNewApi();

        // procName can be null when the name lookup fails, so it is checked before the comparison;
        // other processes skip config loading, login and WeChat registration.
        if (procName !=null && procName.equalsIgnoreCase("com.welroro.greendroid")){
            // Re-applies a PayPal client id saved by an earlier initAppConfig, so payments use it
            // before this run's config arrives.
            if (!TextUtils.isEmpty(TinyDB.get(this).getString("id_client_paypal"))){
                Utils.rebuildPayPalConfig(TinyDB.get(this).getString("id_client_paypal"));
            }


            getAppConfig(app);

            Utils.getMapInfo(this);

            login(this);
            // Creates the WeChat API handle with the app id and registers that same id; the false
            // argument turns off the SDK's signature check.
            wxApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", false);
            wxApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");

        }

    }
    /**
     * Set in onNext only for a non-null config from the current REST host; the fallback chain in
     * onCompleted does nothing when it is true.
     */
    private boolean gotAppConfig=false;
    /**
     * Requests the app config for the current language from the current REST host, retrying
     * through RetryWhenProcess(3,2). Success and final failure both end in onCompleted, because
     * onError calls it, so the yunA/yunB fallback below is reached either way.
     */
    private void getAppConfig(final Context context){
        RestClient.getRestApi(getApplicationContext()).getAppconfig(Utils.getLang())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .retryWhen(new RetryWhenProcess(3,2))
                .subscribe(new Subscriber<AppConfigResp>() {
                    // The fallback is four chained steps: fetch yunA, apply its host (true or
                    // false), check connectivity when yunA changed nothing, then try yunB. No
                    // scheduler is set on this chain, so it runs on the io thread that delivers
                    // onCompleted, where the blocking OkHttp calls are allowed.
                    @Override
                    public void onCompleted() {
                        // If the config request did not succeed, look up the API host through the yunA/yunB config files
                        Observable.just(gotAppConfig)
                                .flatMap(new Func1<Boolean, Observable<Response>>() {
                                    @Override
                                    public Observable<Response> call(Boolean gotConfig) {
                                        final String yunAUrl;
                                        // With a config already applied, the empty Observable
                                        // skips every later step, and the final subscriber only
                                        // receives onCompleted.
                                        if (gotConfig) return Observable.empty();
                                        // The yunA address is the stored "url_a_yun" value
                                        // (written from keyA by initAppConfig) passed through
                                        // Utils.getDecryStr with "servers_ip". The built-in
                                        // address is used when either the stored value or that
                                        // result is empty.
                                        if (TextUtils.isEmpty(TinyDB.get(GreenDroidApp.this).getString("url_a_yun"))){
                                            yunAUrl="https://config-a.example/api_url";
                                        }else {
                                            if (TextUtils.isEmpty(Utils.getDecryStr(TinyDB.get(GreenDroidApp.this).getString("url_a_yun"), "servers_ip"))){
                                                yunAUrl="https://config-a.example/api_url";
                                            }else {
                                                yunAUrl=Utils.getDecryStr(TinyDB.get(GreenDroidApp.this).getString("url_a_yun"), "servers_ip");
                                            }
                                        }
                                        // The request runs when the step is subscribed. An
                                        // IOException goes to onError, which ends the whole chain
                                        // at the final subscriber's onError, so yunB is not tried
                                        // in that case.
                                        return Observable.create(new Observable.OnSubscribe<Response>() {
                                            @Override
                                            public void call(Subscriber<? super Response> subscriber) {
                                                OkHttpClient client=new OkHttpClient.Builder().addInterceptor(new HttpLoggingInterceptor()).build();
                                                Request request=new Request.Builder().url(yunAUrl).build();
                                                try {
                                                    subscriber.onNext(client.newCall(request).execute());
                                                    subscriber.onCompleted();
                                                } catch (IOException e) {
                                                    subscriber.onError(e);
                                                }

                                            }
                                        });
                                    }
                                })
                                .flatMap(new Func1<Response, Observable<Boolean>>() {
                                    @Override
                                    public Observable<Boolean> call(final Response response) {
                                        return Observable.create(new Observable.OnSubscribe<Boolean>() {
                                            @Override
                                            public void call(Subscriber<? super Boolean> subscriber) {

                                                                // A non-2xx yunA reply counts as false, which leads
                                                                // to the connectivity check and then yunB.
                                                                if (response.isSuccessful()) {
                                                                    try {
                                                                        // The document must hold string fields "api_website"
                                                                        // and "website". A missing key or a wrong type
                                                                        // throws and is caught below as false.
                                                                        JSONObject jsonObject = new JSONObject(response.body().string());
                                                                        LogUtils.d("get url json:" + jsonObject);
                                                                        LogUtils.d(jsonObject.get("api_website"));

                                                                        String api_url = (String) jsonObject.get("api_website");
                                                                        // Strips one trailing slash: a value ending in "/"
                                                                        // loses that last character, so appending
                                                                        // "/api/appconfig_android" gives a single slash.
                                                                        // Only one trailing slash is removed.
                                                                        if (api_url.contains("/")) {
                                                                            if (api_url.lastIndexOf("/") == (api_url.length() - 1)) {
                                                                                api_url = api_url.substring(0, api_url.length() - 1);
                                                                            }
                                                                        }

                                                                        // If yunA names the host already stored, nothing is
                                                                        // fetched and false is emitted. That also sends the
                                                                        // chain on to the connectivity check and yunB.
                                                                        if (!TinyDB.get(GreenDroidApp.this).getString("url_base_api_rest").equals(api_url)) {

                                                                            LogUtils.d("diff yunA");
                                                                            OkHttpClient client = new OkHttpClient.Builder().build();
                                                                            MultipartBody multipartBody = new MultipartBody.Builder()
                                                                                    .addFormDataPart("lan", Utils.getLang())
                                                                                    .build();
                                                                            // Posts a multipart form with field "lan" straight
                                                                            // to the new host with a fresh client, because
                                                                            // RestClient still points at the old base URL.
                                                                            okhttp3.Request req = new Request.Builder().post(multipartBody).url(api_url + "/api/appconfig_android").build();
                                                                            Response configResponse = client.newCall(req).execute();
                                                                            if (configResponse.isSuccessful()) {
                                                                                String resp_str = configResponse.body().string();
                                                                                AppConfigResp resp = new Gson().fromJson(resp_str, AppConfigResp.class);
                                                                                // The config is applied before the URL is stored and
                                                                                // RestClient rebuilt. If applying it throws, the
                                                                                // catch emits false and the stored base URL stays
                                                                                // unchanged.
                                                                                initAppConfig(GreenDroidApp.this, resp);
                                                                                TinyDB.get(GreenDroidApp.this).putString("url_base_api_rest", api_url);
                                                                                TinyDB.get(GreenDroidApp.this).putString("site_web", (String) jsonObject.get("website"));
                                                                                RestClient.rebuildRest(GreenDroidApp.this);
                                                                                subscriber.onNext(true);
                                                                            } else {
                                                                                // Only the failing response is closed here; on
                                                                                // success the body is read with string(), which
                                                                                // closes it.
                                                                                configResponse.close();
                                                                                subscriber.onNext(false);
                                                                            }
                                                                        } else {
                                                                            subscriber.onNext(false);
                                                                        }
                                                                    } catch (Exception ie) {
                                                                        LogUtils.d(ie);
                                                                        subscriber.onNext(false);
                                                                    }
                                                                }else {
                                                                    subscriber.onNext(false);
                                                                }


                                            }
                                        });
                                    }
                                })
                                .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                                    @Override
                                    public Observable<Boolean> call(Boolean yunAUsed) {
                                        // Reached with false when yunA did not switch hosts. A
                                        // successful HEAD request to a fixed public site emits
                                        // true, meaning the device is online; a failed or
                                        // unreachable request emits nothing, and the chain ends
                                        // without trying yunB.
                                        if (!yunAUsed) {
                                            OkHttpClient client = new OkHttpClient();
                                            okhttp3.Request request = new Request.Builder().url("http://www.baidu.com").head().build();
                                            try {
                                                Response response = client.newCall(request).execute();
                                                if (response.isSuccessful()) {
                                                    return Observable.just(true);
                                                }

                                            } catch (IOException e) {
                                                LogUtils.d(e);
                                            }
                                            return Observable.empty();
                                        }
                                        // yunA already switched the host, so no further step runs.
                                        return Observable.empty();
                                    }
                                })
                                .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                                    @Override
                                    public Observable<Boolean> call(Boolean online) {
                                        // Receives true from the connectivity step, which emits
                                        // nothing otherwise.
                                        if (online) {
                                            final String yunBUrl;
                                            // Chooses the yunB address the same way as yunA, from
                                            // the "url_b_yun" value written from keyB.
                                            if (TextUtils.isEmpty(TinyDB.get(GreenDroidApp.this).getString("url_b_yun"))) {
                                                yunBUrl = "https://config-b.example/api_url";
                                            } else {
                                                if (TextUtils.isEmpty(Utils.getDecryStr(TinyDB.get(GreenDroidApp.this).getString("url_b_yun"), "servers_ip"))) {
                                                    yunBUrl = "https://config-b.example/api_url";
                                                } else {
                                                    yunBUrl = Utils.getDecryStr(TinyDB.get(GreenDroidApp.this).getString("url_b_yun"), "servers_ip");
                                                }
                                            }
                                            // Repeats the yunA parse-and-confirm steps inline and
                                            // returns ready Observables, so the blocking calls run
                                            // inside this flatMap call.
                                            OkHttpClient yunBClient = new OkHttpClient.Builder()
                                                    .addNetworkInterceptor(new HttpLoggingInterceptor())
                                                    .build();
                                            try {
                                                Response yunBResponse = yunBClient.newCall(
                                                        new Request.Builder().url(yunBUrl).get().build()).execute();
                                                if (yunBResponse.isSuccessful()) {
                                                    try {
                                                        JSONObject jsonObject = new JSONObject(yunBResponse.body().string());
                                                        LogUtils.d("get url json:" + jsonObject);
                                                        LogUtils.d(jsonObject.get("api_website"));

                                                        String api_url = (String) jsonObject.get("api_website");
                                                        if (api_url.contains("/")) {
                                                            if (api_url.lastIndexOf("/") == (api_url.length() - 1)) {
                                                                api_url = api_url.substring(0, api_url.length() - 1);
                                                            }
                                                        }

                                                        // As with yunA, a host equal to the stored one
                                                        // changes nothing and yields false.
                                                        if (!TinyDB.get(GreenDroidApp.this).getString("url_base_api_rest").equals(api_url)) {
                                                            LogUtils.d("diff yunB");
                                                            OkHttpClient client = new OkHttpClient.Builder()
                                                                    .addNetworkInterceptor(new HttpLoggingInterceptor())
                                                                    .build();
                                                            MultipartBody multipartBody = new MultipartBody.Builder()
                                                                    .addFormDataPart("lan", Utils.getLang())
                                                                    .build();
                                                            okhttp3.Request req = new Request.Builder().post(multipartBody).url(api_url + "/api/appconfig_android").build();
                                                            Response configResponse = client.newCall(req).execute();
                                                            if (configResponse.isSuccessful()) {
                                                                String resp_str = configResponse.body().string();
                                                                AppConfigResp resp = new Gson().fromJson(resp_str, AppConfigResp.class);
                                                                initAppConfig(GreenDroidApp.this, resp);
                                                                TinyDB.get(GreenDroidApp.this).putString("url_base_api_rest", api_url);
                                                                TinyDB.get(GreenDroidApp.this).putString("site_web", (String) jsonObject.get("website"));
                                                                RestClient.rebuildRest(GreenDroidApp.this);
                                                                // true means yunB's host was confirmed, its config
                                                                // applied and RestClient rebuilt; every failure path
                                                                // below yields false instead of an error.
                                                                return Observable.just(true);
                                                            } else {
                                                                configResponse.close();
                                                                return Observable.just(false);
                                                            }
                                                        } else {
                                                            return Observable.just(false);
                                                        }

                                                    } catch (Exception ie) {
                                                        LogUtils.d(ie);
                                                        return Observable.just(false);
                                                    }
                                                } else {
                                                    return Observable.just(false);
                                                }
                                            } catch (IOException e) {

                                                LogUtils.d(e);
                                                return Observable.just(false);
                                            }
                                        } else {
                                            return Observable.empty();
                                        }
                                    }
                                })
                                .subscribe(new Subscriber<Boolean>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        LogUtils.d(e);
                                    }

                                    @Override
                                    public void onNext(Boolean yunBUsed) {

                                        // true only when yunB supplied and confirmed a new host.
                                        LogUtils.d("final:"+yunBUsed);
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Sends a failure after retries into the same completion path, so the
                        // fallback still runs.
                        onCompleted();
                    }

                    @Override
                    public void onNext(AppConfigResp appConfigResp) {
                        // The flag is set before onCompleted fires, which is what lets the
                        // fallback chain see that a config arrived.
                        if (appConfigResp!=null){
                            gotAppConfig=true;
                            initAppConfig(GreenDroidApp.this,appConfigResp);
                        }
                    }
                });
    }
    /**
     * Reads the active profile on an io thread and does nothing when there is none. Otherwise it
     * logs in with the stored credentials and device details, retrying through
     * RetryWhenProcess(10,3). A status of 0 caches the user's lists and action states, updates the
     * profile and posts a sticky ProfileUpdateEvent; any other status posts a sticky
     * LoginEvent(false, info). Errors that outlast the retries are dropped, and no event is
     * posted.
     */
    private void login(final Context context){

        Observable.create(new Observable.OnSubscribe<Profile>() {
            @Override
            public void call(Subscriber<? super Profile> subscriber) {
                Profile profile = GreenDroidApp.getInstance().profileManager.getActivedProfile();
                subscriber.onNext(profile);
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .filter(new Func1<Profile, Boolean>() {
                    @Override
                    public Boolean call(Profile profile) {
                        return profile !=null;
                    }
                })
                .subscribe(new Action1<Profile>() {
                    @Override
                    public void call(final Profile profile) {
                        final RegisterInfo userInfo = new RegisterInfo();
                        userInfo.setUser_name(profile .userName);
                        userInfo.setUser_password(profile.password);
                        userInfo.setDevice_name(Utils.getDeviceInfo());
                        userInfo.setOs_version(Utils.getOsVersion());
                        // The UDID, device name and OS version come from Utils and go with the
                        // user name and password.
                        userInfo.setUdid(Utils.getUDID(context));
                        RestClient.getRestApi(GreenDroidApp.this.getApplicationContext()).login(userInfo)
                                .subscribeOn(Schedulers.io())
                                .retryWhen(new RetryWhenProcess(10,3))
                                .subscribe(new Subscriber<RegisterResp>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(RegisterResp registerResp) {
                                        // Status 0 is the success branch; any other value is
                                        // reported through LoginEvent with the server's info text.
                                        if (registerResp.status == 0) {
                                            // The region list is written both to TinyDB and to the
                                            // "db_map" file map. It is merged into the existing
                                            // map (a new one when Utils.getRegionMap returns
                                            // null), so other keys in that file are kept.
                                            TinyDB.get(context).putString("list_region_current", new Gson().toJson(registerResp.user.region_list));
                                            HashMap<String,Object> db_maps = Utils.getRegionMap(context);
                                            if (db_maps == null) {
                                                db_maps = new HashMap<>();
                                            }
                                            db_maps.put("list_region_current", new Gson().toJson(registerResp.user.region_list));
                                            Utils.saveDBFileMap(context, db_maps, "db_map");
                                            // product_list is serialised here and again under
                                            // "list_product_green" below, so both keys hold the
                                            // same JSON.
                                            TinyDB.get(context).putString("list_product_current", new Gson().toJson(registerResp.user.product_list));
                                            TinyDB.get(context).putString("traffic_user", new Gson().toJson(registerResp.user.traffic));


                                            // The free check-in action state is kept as JSON under
                                            // "status_in_check", and the share-for-score state
                                            // under "status_share_wechat".
                                            ProdAction prod = registerResp.user.prod_checkin_for_free;

                                            TinyDB.get(context).putString("status_in_check", new Gson().toJson(prod));


                                            ProdAction share = registerResp.user.prod_share_for_score;

                                            TinyDB.get(context).putString("status_share_wechat", new Gson().toJson(share));

                                            List<ProductInfo> list = registerResp.user.product_list;

                                            LogUtils.d("login list:");
                                            LogUtils.d(list);
                                            TinyDB.get(context).putString("list_product_green", new Gson().toJson(list));

                                            // Reloads the active profile from the database rather
                                            // than reusing the filtered one, then overwrites its
                                            // account fields with the server's values.
                                            Profile p = GreenDroidApp.getInstance().profileManager.getActivedProfile();
                                            p.userscore = registerResp.user.userscore;
                                            p.userprize = registerResp.user.userprize;
                                            p.userEmail=registerResp.user.email;
                                            p.userType=registerResp.user.usertype;
                                            p.planname=registerResp.user.planname;
                                            p.limit=registerResp.user.traffic.limit;
                                            p.total=registerResp.user.traffic.stat;
                                            // The expiration is in seconds and Date takes
                                            // milliseconds; 1000L keeps the product in long
                                            // arithmetic, so 2000000000 seconds becomes
                                            // 2000000000000 ms without int overflow.
                                            p.expireTime=new Date(registerResp.user.expiration.seconds * 1000L);
                                            p.isActived=true;
                                            p = GreenDroidApp.getInstance().profileManager.createOrUpdateProfile(p);
                                            // When the save returns null, profileId is left as it
                                            // was and no update event is posted.
                                            if (p!=null) {
                                                GreenDroidApp.getInstance().profileId = p.id;
                                                // Sticky posting lets subscribers that register
                                                // after login finishes still receive the latest
                                                // update.
                                                EventBus.getDefault().postSticky(new ProfileUpdateEvent());
                                            }
                                        } else {
                                            LogUtils.d("send LoginEvent");
                                            EventBus.getDefault().postSticky(new LoginEvent(false, registerResp.info));
                                        }
                                    }
                                });
                    }
                });
    }

    /**
     * Fetches the yunA document. If it names a host different from the stored one, the method
     * POSTs to that host's appconfig_android endpoint and, only on a 2xx reply, stores the URL and
     * rebuilds RestClient. Unlike getAppConfig, it only logs the parsed config and never calls
     * initAppConfig. JSON and I/O errors are logged on each attempt and retried through
     * RetryWhenProcess(2,3); afterwards, onCompleted reports a failure to the server when
     * gotNewApi is still false.
     */
    private void getNewApi(){
        final String yunAUrl;
        // The address is resolved once, before subscribing, so every retry uses the same yunA URL
        // even if initAppConfig changes "url_a_yun" in the meantime.
        if (TextUtils.isEmpty(TinyDB.get(this).getString("url_a_yun"))){
            yunAUrl="https://config-a.example/api_url";
        }else {
            if (TextUtils.isEmpty(Utils.getDecryStr(TinyDB.get(this).getString("url_a_yun"), "servers_ip"))){
                yunAUrl="https://config-a.example/api_url";
            }else {
                yunAUrl=Utils.getDecryStr(TinyDB.get(this).getString("url_a_yun"), "servers_ip");
            }
        }
        Observable.create(new Observable.OnSubscribe<Response>() {
            @Override
            public void call(Subscriber<? super Response> subscriber) {
                OkHttpClient client=new OkHttpClient.Builder()
                        .addInterceptor(new HttpLoggingInterceptor()).build();
                Request request=new Request.Builder().url(yunAUrl).build();
                try {
                    subscriber.onNext(client.newCall(request).execute());
                    subscriber.onCompleted();
                } catch (IOException e) {
                    subscriber.onError(e);
                }

            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Response, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(final Response response) {
                        return Observable.create(new Observable.OnSubscribe<Boolean>() {
                            @Override
                            public void call(Subscriber<? super Boolean> subscriber) {
                                // A non-2xx reply skips all parsing and completes without onNext,
                                // so gotNewApi stays false and no error triggers a retry.
                                try {
                                    if (response.isSuccessful()) {
                                        JSONObject jsonObject = new JSONObject(response.body().string());
                                        LogUtils.d("get url json:" + jsonObject);
                                        LogUtils.d(jsonObject.get("api_website"));

                                        String api_url = (String) jsonObject.get("api_website");
                                        if (api_url.contains("/")) {
                                            if (api_url.lastIndexOf("/") == (api_url.length() - 1)) {
                                                api_url = api_url.substring(0, api_url.length() - 1);
                                            }
                                        }

                                        // When the host is unchanged, the confirmation request is
                                        // skipped and the code goes straight to storing "site_web"
                                        // and emitting true.
                                        if (!TinyDB.get(GreenDroidApp.this).getString("url_base_api_rest").equals(api_url)) {
                                            OkHttpClient client = new OkHttpClient.Builder().build();
                                            MultipartBody multipartBody=new MultipartBody.Builder()
                                                    .addFormDataPart("lan",Utils.getLang())
                                                    .build();
                                            okhttp3.Request req = new Request.Builder().post(multipartBody).url(api_url + "/api/appconfig_android").build();
                                            Response configResponse = client.newCall(req).execute();
                                            if (configResponse.isSuccessful()) {
                                                String resp_str = configResponse.body().string();
                                                AppConfigResp resp = new Gson().fromJson(resp_str, AppConfigResp.class);
                                                // The parsed config is only logged here; preferences
                                                // are updated from configs in getAppConfig's paths.
                                                LogUtils.d(resp);
                                                TinyDB.get(GreenDroidApp.this).putString("url_base_api_rest", api_url);
                                                RestClient.rebuildRest(GreenDroidApp.this);
                                            } else {
                                                // A failed confirmation completes without emitting,
                                                // so "site_web" is not written, gotNewApi stays
                                                // false and no retry happens.
                                                configResponse.close();
                                                subscriber.onCompleted();
                                                return;
                                            }

                                        }
                                        // Written whenever the document parsed and the host was
                                        // accepted; a missing "website" key throws JSONException,
                                        // which leads to a retry.
                                        TinyDB.get(GreenDroidApp.this).putString("site_web", (String) jsonObject.get("website"));
                                        subscriber.onNext(true);
                                    }
                                    subscriber.onCompleted();
                                } catch (JSONException e) {
                                    LogUtils.d(e);
                                    subscriber.onError(e);
                                } catch (IOException e1) {
                                    LogUtils.d(e1);
                                    subscriber.onError(e1);
                                }
                            }
                        });
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.d(throwable);
                    }
                })
                .retryWhen(new RetryWhenProcess(2,3))
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        LogUtils.d("on complete");
                        // The failure report is skipped in background processes. The user name
                        // falls back to "" when no profile is active.
                        if (!gotNewApi&&!Utils.isBgProcess(GreenDroidApp.this)){
                            String userName = profileManager.getActivedProfile()==null?"":profileManager.getActivedProfile().userName;
                            // Goes through the current RestClient, so the report reaches whatever
                            // base URL is stored now; its reply is ignored.
                            RestClient.getRestApi(GreenDroidApp.this).uploadGetYunAFail(userName)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(Schedulers.io())
                                    .subscribe(new Subscriber<RestResponse>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            LogUtils.d(e);
                                        }

                                        @Override
                                        public void onNext(RestResponse restResponse) {

                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(e);
                        // A failure after the last retry still goes through onCompleted, so the
                        // yunA failure report is sent in both cases.
                        onCompleted();
                    }

                    @Override
                    public void onNext(Boolean configRead) {
                        LogUtils.d("get info");
                        // true arrives only from the success path of the flatMap, after "site_web"
                        // was written.
                        if (configRead) gotNewApi=true;
                    }
                });

    }

    /**
     * Downloads the file at url with a plain client, retrying through RetryWhenProcess(3,3), and
     * writes it to twoWayCode.png in the app's private files directory. initAppConfig calls it
     * only when the stored "code_way_two" value changes.
     */
    private void getTwoWayCode(final String url){
        Observable.create(new Observable.OnSubscribe<Response>() {
            @Override
            public void call(Subscriber<? super Response> subscriber) {
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder().url(url).build();
                try {
                    subscriber.onNext(client.newCall(request).execute());
                    subscriber.onCompleted();
                } catch (IOException e) {
                    subscriber.onError(e);
                }

            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .retryWhen(new RetryWhenProcess(3, 3))
                .subscribe(new Subscriber<Response>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(e);
                    }

                    @Override
                    public void onNext(Response response) {
                        LogUtils.d("twoway:"+response);
                        // A non-2xx reply is ignored and any previous image stays in place.
                        if (response.isSuccessful()){
                            InputStream respStream = response.body().byteStream();
                            File twoWayCode = new File(getFilesDir() + File.separator + "twoWayCode.png");
                            // If the file cannot be created, the download is abandoned before any
                            // bytes are read.
                            if (!twoWayCode.exists()){
                                try {
                                    twoWayCode.createNewFile();
                                } catch (IOException e) {
                                    LogUtils.d(e);
                                    return;
                                }
                            }
                            LogUtils.d("twowaypng:"+twoWayCode.getAbsolutePath());
                            FileOutputStream outputStream;
                            try {
                                // This FileOutputStream constructor truncates the existing file,
                                // so a new download replaces the previous image.
                                outputStream=new FileOutputStream(twoWayCode);
                            } catch (FileNotFoundException e) {
                                LogUtils.d(e);
                                return;
                            }
                            try {
                                // read can return fewer bytes than the buffer holds, so only tmp
                                // bytes are written each time; a 10000-byte image read in full
                                // chunks is written as 4096 + 4096 + 1808, and total ends at
                                // 10000.
                                byte[] buf=new byte[4096];
                                int tmp;
                                int total = 0;
                                while ((tmp = respStream.read(buf))!=-1){
                                    LogUtils.d(tmp);
                                    outputStream.write(buf, 0, tmp);
                                    total += tmp;
                                }
                                LogUtils.d(total);
                                outputStream.flush();
                            } catch (IOException e) {
                                LogUtils.d(e);
                            }finally {
                                // Both streams are closed whether the copy finished or failed;
                                // after a mid-copy failure, the partial file stays on disk.
                                try {
                                    if (outputStream!=null)outputStream.close();
                                    if (respStream!=null)respStream.close();
                                } catch (IOException e) {
                                    LogUtils.d(e);
                                }
                            }
                        }
                    }
                });
    }
    /**
     * Takes the host part of the stored base URL and saves it as the active profile's ci_server. A
     * dotted numeric host is stored as is; any other host is resolved to its A records, and those
     * addresses are joined with "|". Nothing is saved when the URL has no "://" or when no profile
     * is active.
     */
    private void setupCISeverIP(){
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                LogUtils.d("setupCISeverIP");
                String baseUrl = TinyDB.get(GreenDroidApp.this).getString("url_base_api_rest");
                // Falls back to the built-in default when no base URL is stored, matching what
                // onCreate writes.
                if (TextUtils.isEmpty(baseUrl)){
                    baseUrl = "https://api.example";
                }
                LogUtils.d("baseUrl:"+baseUrl);
                String[] urls = baseUrl.split("://");
                LogUtils.d(urls);
                if (urls.length==2){
                    if (urls[1].contains(":")){
                        String [] address = urls[1].split(":");
                        String ip = address[0];
                        subscriber.onNext(ip);
                        subscriber.onCompleted();
                    }else{
                        String ip;
                        if (urls[1].contains("/")){
                            ip = urls[1].split("/")[0];
                        }else{
                            ip = urls[1];
                        }
                        subscriber.onNext(ip);
                        subscriber.onCompleted();
                    }
                }else {
                    // Emits null instead of nothing, so the subscriber's null check is what stops
                    // the work.
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String host) {

                        if (host!=null){
                            Profile profile = profileManager.getActivedProfile();
                            if (profile!=null){
                                LogUtils.d("profile:"+profile);
                                LogUtils.d("base ip:"+host);
                                Pattern pattern = Pattern.compile("[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}");
                                Matcher matcher = pattern.matcher(host);
                                if (matcher.matches()){
                                    profile.ci_server = host;
                                    profileManager.createOrUpdateProfile(profile);
                                }else {
                                    try {
                                        // Queries A records for the host; each record is cast to
                                        // ARecord because only type A was requested.
                                        Lookup lookup=new Lookup(host,Type.A);
                                        Record[] records = lookup.run();
                                        StringBuilder builder=new StringBuilder();
                                        for(int i=0;i<records.length;i++){
                                            ARecord a=(ARecord)records[i];
                                            LogUtils.d("Host: "+a.getAddress().getHostAddress());
                                            // Joins the addresses with "|": two records give
                                            // "a|b", and one record gives just its address.
                                            if (builder.length() == 0) builder.append(a.getAddress().getHostAddress());
                                            else {
                                                builder.append("|");
                                                builder.append(a.getAddress().getHostAddress());
                                            }
                                        }
                                        profile.ci_server = builder.toString();
                                        LogUtils.d("resolve:"+profile.ci_server);
                                        profileManager.createOrUpdateProfile(profile);
                                    } catch (TextParseException e) {
                                        LogUtils.e(e);
                                    }
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Copies each field of an AppConfigResp into its TinyDB key; keyA and keyB become the
     * "url_a_yun"/"url_b_yun" values that later yunA/yunB lookups read. It also starts side work:
     * downloading the two-way code image when its URL changes, fetching or clearing the GFW list,
     * setting the per-channel version flags and rebuilding the PayPal config when the client id
     * changes.
     */
    public void initAppConfig(Context context,AppConfigResp appConfigResp){
        TinyDB.get(context).putString("url_share", appConfigResp.share_url);
        TinyDB.get(context).putInt("mode_service_sobot", appConfigResp.sobot_serviceMode);
        TinyDB.get(context).putString("type_share", appConfigResp.share_type);
        TinyDB.get(context).putString("contract_service_user", appConfigResp.user_service_contract);
        TinyDB.get(context).putBoolean("gateway_alipay", appConfigResp.pay_gateway.alipay);
        TinyDB.get(context).putBoolean("gateway_wechatpay", appConfigResp.pay_gateway.wechatpay_1);
        TinyDB.get(context).putBoolean("gateway_paypal", appConfigResp.pay_gateway.paypal);
        TinyDB.get(context).putString("url_policy_privacy_user", appConfigResp.user_privacy_policy);
        TinyDB.get(context).putBoolean("dialog_rate_show", appConfigResp.show_rate_dialog);
        // Stored as a list of ints with putListInt, unlike the single values around it.
        TinyDB.get(context).putListInt("times_dialog_rate_show", appConfigResp.show_rate_dialog_times_google);
        TinyDB.get(context).putBoolean("email_need_autoreg", appConfigResp.autoreg_needemail);
        TinyDB.get(context).putString("ip_servers", appConfigResp.server_ips);
        TinyDB.get(context).putString("url_notify_alipay", appConfigResp.alinotify);
        TinyDB.get(context).putString("logo_share_qq", appConfigResp.qq_share_logo);
        // These take effect on the next yunA/yunB lookup, not on a request already in flight.
        TinyDB.get(context).putString("url_a_yun", appConfigResp.keyA);
        TinyDB.get(context).putString("url_b_yun", appConfigResp.keyB);
        Utils.updateDownloadApp(context, appConfigResp.download_new_app);
        // The image is downloaded again only when the URL differs from the stored one. An empty
        // value clears the stored URL but leaves any downloaded file in place.
        if (!TextUtils.isEmpty(appConfigResp.two_way_code)){
            if (!TinyDB.get(context).getString("code_way_two").equals(appConfigResp.two_way_code)){
                TinyDB.get(context).putString("code_way_two",appConfigResp.two_way_code);
                getTwoWayCode(appConfigResp.two_way_code);
            }
        }else {
            TinyDB.get(context).putString("code_way_two","");
        }
        // With no update URL, "list_gfw" is reset to "" in the map saved under "db_key_value",
        // which keeps the other keys in that map.
        if (!TextUtils.isEmpty(appConfigResp.gfw_update_url)) Utils.getGFWList(this, appConfigResp.gfw_update_url);
        else {
            HashMap<String,Object> map=Utils.getDBFileMap(context);
            if (map==null){
                map=new HashMap<String, Object>();
            }
            map.put("list_gfw", "");
            Utils.saveDBFileMap(context, map, "db_key_value");
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo=packageManager.getPackageInfo(context.getPackageName(),0);
            // channel_inview_version maps a channel name from Bugly.getAppChannel to a version
            // name, and "inview_app" is true only when that entry equals the installed
            // versionName. For example, an entry "1.2" for the current channel gives true on 1.2
            // and false on 1.3.
            if (appConfigResp.channel_inview_version.get(Bugly.getAppChannel())!=null
                    &&appConfigResp.channel_inview_version.get(Bugly.getAppChannel()).equals(packageInfo.versionName)){
                TinyDB.get(this).putBoolean("inview_app", true);
            }else {
                TinyDB.get(this).putBoolean("inview_app", false);
            }

            // Same rule for "show_dont_sobot", with a null or missing map read as false.
            if(appConfigResp.sobot_disappear_maps!=null&&appConfigResp.sobot_disappear_maps.containsKey(Bugly.getAppChannel())&&packageInfo.versionName.equals(appConfigResp.sobot_disappear_maps.get(Bugly.getAppChannel()))){
                LogUtils.d("sobot disappear!!");
                TinyDB.get(this).putBoolean("show_dont_sobot",true);
            }else {
                TinyDB.get(this).putBoolean("show_dont_sobot",false);
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.d(e);
        }

        TinyDB.get(getApplicationContext()).putBoolean("task_share_show",appConfigResp.show_share_task);
        LogUtils.d("paypal_client_id:"+appConfigResp.paypal_client_id);
        // With no stored id, the config is rebuilt and the id saved only when the server's id
        // differs from Config.PAYPAL_CLIENT_ID; an id equal to that built-in one is not saved.
        // With a stored id, a rebuild happens whenever the server's id differs from it. The saved
        // id is what onCreate re-applies at the next start.
        if (TextUtils.isEmpty(TinyDB.get(this).getString("id_client_paypal"))){
            if (!appConfigResp.paypal_client_id.equals(Config.PAYPAL_CLIENT_ID)){
                LogUtils.d("change paypal_client_id 1");
                Utils.rebuildPayPalConfig(appConfigResp.paypal_client_id);
                TinyDB.get(this).putString("id_client_paypal",appConfigResp.paypal_client_id);
            }

        }else{
            if (!appConfigResp.paypal_client_id.equals(TinyDB.get(this).getString("id_client_paypal"))){
                LogUtils.d("change paypal_client_id 2");
                Utils.rebuildPayPalConfig(appConfigResp.paypal_client_id);
                TinyDB.get(this).putString("id_client_paypal",appConfigResp.paypal_client_id);
                }
        }
    }
}

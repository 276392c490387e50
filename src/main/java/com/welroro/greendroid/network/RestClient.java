/*
 * Holds one process-wide RestApi built on Retrofit, OkHttp and Gson, along with its base address
 * and a cookie map persisted in TinyDB. getRestApi builds it lazily on first use, and rebuildRest
 * reads a new base address from storage and builds it again. setupRetrofit reloads the saved
 * cookies and installs a cookie jar that writes every change back as JSON. It also adds an
 * interceptor that tags non-GET requests with the device language.
 */
package com.welroro.greendroid.network;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.welroro.greendroid.network.api.RestApi;
import com.welroro.greendroid.utils.TinyDB;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {
  private static RestApi restApi;
  private static Retrofit retrofit;
  /**
   * END_POINT is computed from this at class load, so assigning API_WEBSITE alone does not move
   * END_POINT; rebuildRest updates both.
   */
  public static String API_WEBSITE = "https://rest-backend.example";

  private static String END_POINT = API_WEBSITE+"/api/";

  public static synchronized void rebuildRest(Context context){
    LogUtils.d("rebuild retrofit");
    API_WEBSITE = TinyDB.get(context).getString("url_base_api_rest");
    END_POINT = API_WEBSITE+"/api/";
    setupRetrofit(context);
    restApi = retrofit.create(RestApi.class);
  }

  /**
   * Maps a host name to the cookies kept for it; each setupRetrofit replaces the whole map from
   * storage.
   */
  private static HashMap<String, List<Cookie>> cookieStore;

  private static void setupRetrofit(final Context context) {
    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
    logging.setLevel(HttpLoggingInterceptor.Level.NONE);

    // An empty stored string means no saved session, so the map starts empty; otherwise the JSON
    // is read back.
    if(TinyDB.get(context).getString("cookies_session").equals("")){
      cookieStore = new HashMap<>();
    } else{
      String cookieSession = TinyDB.get(context).getString("cookies_session");
      Gson gson = new Gson();

      // The TypeToken keeps the generic map type, which a plain class literal would lose to
      // erasure.
      Type type = new TypeToken<HashMap<String, List<Cookie>>>() {}.getType();
      cookieStore = gson.fromJson(cookieSession, type);
    }

    OkHttpClient httpClient = new OkHttpClient.Builder()
        .addInterceptor(logging)
        .addNetworkInterceptor(new HeaderInterceptor())
        .cookieJar(new CookieJar() {
          @Override
          public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            // a response's cookies replace those of the same name; the host's others stay
            List<Cookie> kept = new ArrayList<>(cookieStore.getOrDefault(url.host(), new ArrayList<Cookie>()));
            for (Cookie cookie : cookies) kept.removeIf(old -> old.name().equals(cookie.name()));
            // For example, stored a and b plus a response setting b gives a and the new b.
            kept.addAll(cookies);
            cookieStore.put(url.host(), kept);
            // The whole map is serialized after every response, so a later rebuild or restart
            // restores the same cookies.
            Gson gson = new Gson();
            String json = gson.toJson(cookieStore);
            TinyDB.get(context).putString("cookies_session", json);
          }

          @Override
          public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            // Lookup uses the exact host only, and a host with nothing stored gets an empty list.
            List<Cookie> cookies = cookieStore.get(url.host());
            return cookies != null ? cookies : new ArrayList<Cookie>();
          }
        })
        .build();

    Gson gson = new GsonBuilder()
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .create();

    // Retrofit needs a base URL ending in "/"; with "/api/" the relative paths in RestApi resolve
    // beneath it, so "login" becomes base + "/api/login".
    retrofit = new Retrofit.Builder()
        .baseUrl(END_POINT)
        .client(httpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .build();
  }

  public static RestApi getRestApi(Context context) {
    // The outer check skips locking once built; the inner check stops two threads that both saw
    // null from building twice.
    if (restApi == null) {
      synchronized (RestClient.class) {
        if (restApi == null) {
          setupRetrofit(context);
          restApi = retrofit.create(RestApi.class);
        }
      }
    }

    return restApi;
  }

  private static class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
      Request origin = chain.request();
      // GET requests pass untouched; every other method is rebuilt with an App-Lang header such as
      // "en".
      if("GET".equals(origin.method())){
        return chain.proceed(origin);
      }
      Request request = origin.newBuilder()
          .header("App-Lang", Locale.getDefault().getLanguage())
          .method(origin.method(), origin.body())
          .build();

      return chain.proceed(request);
    }
  }
}

/*
 * Declares the backend endpoints as Retrofit methods that return RxJava Observables. Each path is
 * relative to RestClient's base ending in "/api/". Most are form-encoded POSTs whose @Field names
 * become the form keys. Three take an object that the Gson converter writes as a JSON body, and
 * one is a GET that returns the raw response.
 */
package com.welroro.greendroid.network.api;

import com.welroro.greendroid.model.RegisterInfo;
import com.welroro.greendroid.model.TransactionModel;
import com.welroro.greendroid.network.model.AppConfigResp;
import com.welroro.greendroid.network.model.CheckEmailResp;
import com.welroro.greendroid.network.model.CheckinResp;
import com.welroro.greendroid.network.model.CreateTransResp;
import com.welroro.greendroid.network.model.FaqResp;
import com.welroro.greendroid.network.model.InfoMappingResp;
import com.welroro.greendroid.network.model.RedeemResp;
import com.welroro.greendroid.network.model.RefreshUserResp;
import com.welroro.greendroid.network.model.RegionInfoResp;
import com.welroro.greendroid.network.model.RegisterResp;
import com.welroro.greendroid.network.model.RestResponse;
import com.welroro.greendroid.network.model.RsaSignResp;
import com.welroro.greendroid.network.model.UpdateEmailResp;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface RestApi {
  /**
   * Sends the language under key "lang", while the FAQ and info mappings use "lan".
   */
  @FormUrlEncoded
  @POST("appconfig_android")
  Observable<AppConfigResp> getAppconfig(@Field("lang") String lang);

  /**
   * Credentials go as plain form fields; RefreshUserResp is also the result of the PayPal check
   * and the recharge call.
   */
  @FormUrlEncoded
  @POST("refresh_user")
  Observable<RefreshUserResp> refreshUser(@Field("user_name") String user_name,
                                          @Field("user_password") String user_password);

  /**
   * The generic RestResponse carries only the common reply fields shared by simple actions.
   */
  @FormUrlEncoded
  @POST("update_user_password")
  Observable<RestResponse> updateUserPassword(@Field("user_name") String user_name,
                                              @Field("user_password") String user_password,
                                              @Field("new_password") String new_password);

  /**
   * Needs both the current password and the new address in the same request.
   */
  @FormUrlEncoded
  @POST("update_user_email")
  Observable<UpdateEmailResp> updateUserEmail(@Field("user_name") String user_name,
                                            @Field("user_password") String user_password,
                                            @Field("user_email") String user_email);

  /**
   * Check-in and share take the same two fields and both reply with CheckinResp.
   */
  @FormUrlEncoded
  @POST("process_checkin")
  Observable<CheckinResp> processCheckin(@Field("user_name") String user_name,
                                        @Field("user_password") String user_password);

  @FormUrlEncoded
  @POST("process_share")
  Observable<CheckinResp> processShare(@Field("user_name") String user_name,
                                       @Field("user_password") String user_password);

  /**
   * Identifies the device by udid alone, with no user credentials.
   */
  @FormUrlEncoded
  @POST("is_udid_has_email")
  Observable<CheckEmailResp> checkEmailByUdid(@Field("udid") String udid);

  /**
   * The name goes under "user_name", while the companion email check uses the key "email".
   */
  @FormUrlEncoded
  @POST("original_check_username")
  Observable<RestResponse> checkUsername(@Field("user_name") String user_name);

  @FormUrlEncoded
  @POST("original_check_email")
  Observable<RestResponse> checkUseremail(@Field("email") String email);

  /**
   * The reply type FaqResp is filled by Gson from the response body.
   */
  @FormUrlEncoded
  @POST("get_faq_mapping")
  Observable<FaqResp> getFaqMapping(@Field("lan") String lan);

  /**
   * Same single "lan" field as the FAQ mapping, with a different reply type.
   */
  @FormUrlEncoded
  @POST("get_info_mapping")
  Observable<InfoMappingResp> getInfoMapping(@Field("lan") String lan);

  /**
   * The four fields become four form keys in the order declared.
   */
  @FormUrlEncoded
  @POST("send_desktop_version_via_email")
  Observable<RestResponse> sendDesktopEmail(@Field("user_name") String user_name,
                                            @Field("user_password") String user_password,
                                            @Field("email") String email,
                                            @Field("lan") String lan);

  /**
   * keep_region is sent as a string, like every other field here.
   */
  @FormUrlEncoded
  @POST("fetch_regioninfo_by_regioncode")
  Observable<RegionInfoResp> fetchRegionInfo(@Field("user_name") String user_name,
                                             @Field("user_password") String user_password,
                                             @Field("region_code") String region_code,
                                             @Field("type") String type,
                                             @Field("udid") String udid,
                                             @Field("keep_region") String keep_region);

  /**
   * Same six fields as fetchRegionInfo, but the path carries the literal query "?auto_android", so
   * only the URL differs.
   */
  @FormUrlEncoded
  @POST("fetch_regioninfo_by_regioncode?auto_android")
  Observable<RegionInfoResp> fetchRegionInfoAuto(@Field("user_name") String user_name,
                                              @Field("user_password") String user_password,
                                              @Field("region_code") String region_code,
                                              @Field("type") String type,
                                              @Field("udid") String udid,
                                              @Field("keep_region") String keep_region);

  /**
   * Both the PayPal payment id and the app's transaction number are posted together.
   */
  @FormUrlEncoded
  @POST("paypal_check_payment")
  Observable<RefreshUserResp> verifyPaypalPayment(@Field("user_name") String user_name,
                                                @Field("user_password") String user_password,
                                                @Field("payment_id") String payment_id,
                                                @Field("transaction_no") String transaction_no);

  /**
   * This call uses the key "username" rather than "user_name", and "txnID" in camel case; amount
   * and create_time are sent as text.
   */
  @FormUrlEncoded
  @POST("paypal_useritem_record")
  Observable<RestResponse> paypalItemLog(@Field("order_id") String order_id,
                                         @Field("username") String username,
                                         @Field("amount") String amount,
                                         @Field("platform") String platform,
                                         @Field("payment_id") String payment_id,
                                         @Field("state") String state,
                                         @Field("txnID") String txnID,
                                         @Field("create_time") String create_time);

  /**
   * Only the transaction number identifies the recharge, alongside the credentials.
   */
  @FormUrlEncoded
  @POST("process_recharge")
  Observable<RefreshUserResp> processRecharge(@Field("user_name") String user_name,
                                              @Field("user_password") String user_password,
                                              @Field("transaction_no") String transaction_no);

  /**
   * Sends only the user name.
   */
  @FormUrlEncoded
  @POST("upload_getyunafail")
  Observable<RestResponse> uploadGetYunAFail(@Field("user_name") String user_name);

  /**
   * The parameter named network is sent under the form key "nettype".
   */
  @FormUrlEncoded
  @POST("upload_testgoogle_result")
  Observable<RestResponse> uploadTestResult(@Field("user_name") String user_name,
                                            @Field("org_serverip") String org_serverip,
                                            @Field("last_serverip") String last_serverip,
                                            @Field("test_result") String test_result,
                                            @Field("platform") String platform,
                                            @Field("nettype") String network);

  /**
   * The content to be signed is posted as one field, and the signature comes back in RsaSignResp.
   */
  @FormUrlEncoded
  @POST("alipay_sign_rsa")
  Observable<RsaSignResp> fetchAlipaySign(@Field("content") String content);

  /**
   * Uses the same credential pair as check-in.
   */
  @FormUrlEncoded
  @POST("redeem_vip_by_score")
  Observable<RedeemResp> redeemVip(@Field("user_name") String user_name,
                                   @Field("user_password") String user_password);

  /**
   * Each map entry becomes a query parameter; Response<ResponseBody> exposes the status, headers
   * and undecoded body, and as a GET this request gets no App-Lang header.
   */
  @GET("wechat_prepay_order")
  Observable<Response<ResponseBody>> wechatPrepayOrder(@QueryMap Map<String, String> options);

  /**
   * RegisterInfo is written to JSON by the Gson converter as the request body; this call and the
   * next two share request and reply types and differ only by path.
   */
  @POST("register_auto")
  Observable<RegisterResp> loginWithoutRegister(@Body RegisterInfo registerInfo);

  /**
   * Same body and reply as register_auto, posted to login.
   */
  @POST("login")
  Observable<RegisterResp> login(@Body RegisterInfo registerInfo);

  /**
   * Same body and reply again, posted to register.
   */
  @POST("register")
  Observable<RegisterResp> regitser(@Body RegisterInfo registerInfo);

  /**
   * Pairs the user name with a device udid.
   */
  @FormUrlEncoded
  @POST("offline_device")
  Observable<RestResponse> offlineDevice(@Field("user_name") String user_name,
                                         @Field("udid") String udid);

  /**
   * TransactionModel is sent as a JSON body instead of form fields.
   */
  @POST("create_transaction")
  Observable<CreateTransResp> createTransaction(@Body TransactionModel transactionModel);

}

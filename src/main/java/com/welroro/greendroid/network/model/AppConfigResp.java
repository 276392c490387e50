/*
 * Holds the base configuration the server sends, on top of the status, message and error code
 * inherited from RestResponse. It covers update and download links, per-channel version maps, the
 * payment gateway, rating-dialog and share switches, privacy-policy and service-contract values,
 * and key strings. There is no logic here, and every field is public, so a field that is never
 * assigned keeps its Java default of null, 0 or false.
 */
package com.welroro.greendroid.network.model;

import com.welroro.greendroid.model.DownloadNewAppInfo;
import com.welroro.greendroid.model.PayChannel;

import java.util.ArrayList;
import java.util.Map;

/*
	基础配置参数
 */

public class AppConfigResp extends RestResponse {
    public Map<String,Integer> update_info_channels; //渠道名称 - 需要更新的app版本
    public int update_version_code; //当前所有app需要更新的版本
    public Map<String, String> channel_inview_version;
    public Map<String, String> sobot_disappear_maps;
    public String update_info;
    public String update_url;
    public String inview_version;
    public String download_app_url;
    public String share_url;
    public String info_mapping_date;
    public String gfw_update_url;
    public ArrayList<DownloadNewAppInfo> download_new_app;
    public PayChannel pay_gateway;
    public ArrayList<Integer> show_rate_dialog_times;
    public ArrayList<Integer> show_rate_dialog_times_google;
    public String share_type;
    public String server_ips;
    public boolean show_rate_dialog;
    public boolean show_share_task;
    public String paypal_client_id;
    public String user_privacy_policy;
    public String user_service_contract;
    public String alinotify;
    public String qq_share_logo;
    public int sobot_serviceMode;
    public boolean autoreg_needemail;
    public String keyA,keyB,two_way_code;
}

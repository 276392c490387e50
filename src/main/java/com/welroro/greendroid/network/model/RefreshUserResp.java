package com.welroro.greendroid.network.model;

import com.welroro.greendroid.model.UserInfo;

/**
 * Server reply that carries the refreshed user info on top of the status fields.
 */
public class RefreshUserResp extends RestResponse {
    public UserInfo user;
}

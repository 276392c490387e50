/*
 * Server reply to registration that carries the new user's info on top of the status fields.
 */
package com.welroro.greendroid.network.model;

import com.welroro.greendroid.model.UserInfo;

/**
 * Description : 注册响应
 */
public class RegisterResp extends RestResponse {
    public UserInfo user;
}

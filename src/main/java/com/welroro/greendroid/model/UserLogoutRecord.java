/*
 * Snapshot of a profile's user name and password taken at logout, stamped with the time it was
 * made.
 */
package com.welroro.greendroid.model;

import com.welroro.greendroid.database.Profile;

/**
 * 记住登出的用户信息
 */
public class UserLogoutRecord {


    public String username;

    public String password;

    public long logoutTime;

    /**
     * aUser must be non-null; logoutTime is epoch milliseconds at construction.
     */
    public UserLogoutRecord(Profile aUser) {
        this.username = aUser.userName;
        this.password = aUser.password;
        this.logoutTime = System.currentTimeMillis();
    }
}

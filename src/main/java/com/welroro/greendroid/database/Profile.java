/*
 * Describes one stored account and proxy configuration row for ORMLite: each annotated public
 * field maps to a column, and the field initializers act as defaults for a newly built profile
 * before it is saved. ProfileManager reads and writes these rows, and the isActived flag decides
 * which rows it treats as active.
 */
package com.welroro.greendroid.database;

import android.annotation.TargetApi;
import android.os.Binder;
import android.os.Build;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.util.Date;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class Profile {

    /**
     * id stays 0 until ORMLite inserts the row and assigns the generated key.
     */
    @DatabaseField(generatedId = true)  // 自动生成主键
    public int id = 0;
    @DatabaseField
    public String userName = "";
    @DatabaseField
    public String password = "";
    @DatabaseField
    public String userEmail = "";
    @DatabaseField
    public String host = "";
    /**
     * On API 17 and up the default is 1080 plus the hash code of the calling user handle, so a
     * hash of 10 gives port 1090; older devices always get 1080.
     */
    @DatabaseField
    public int localPort = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) ?
            (android.os.Binder.getCallingUserHandle().hashCode() + 1080) : 1080;
    @DatabaseField
    public int remotePort = 8388;
    @DatabaseField
    public String remotePassword = "";
    @DatabaseField
    public String method = "";
    @DatabaseField
    public String route = "bypass-lan-china";
    @DatabaseField
    public boolean proxyApps = false;
    @DatabaseField
    public boolean proxyAll = false;

    @DatabaseField
    public boolean udpdns = false;
    @DatabaseField
    public boolean auth = false;
    @DatabaseField
    public boolean ipv6 = false;

    /**
     * LONG_STRING stores this value in a long text column, so it is not held to the default string
     * column length.
     */
    @DatabaseField(dataType = DataType.LONG_STRING)
    public String individual = "";
    @DatabaseField
    public long useTimes = 0;
    @DatabaseField
    public long limit = 0L;
    @DatabaseField
    public long total  = 0L;
    /**
     * Both dates default to the moment the object is built, so expireTime equals creation time
     * until something sets it.
     */
    @DatabaseField
    public java.util.Date createTime = new java.util.Date();
    @DatabaseField
    public String userType = "";
    @DatabaseField
    public java.util.Date expireTime = new java.util.Date();
    /**
     * New profiles start active; ProfileManager only notifies about and returns profiles with this
     * flag set.
     */
    @DatabaseField
    public boolean isActived = true;
    @DatabaseField
    public String planname = "";
    @DatabaseField
    public String region = "";
    @DatabaseField
    public String auto_select_regionn = "";
    @DatabaseField
    public String ci_server = "";
    @DatabaseField
    public int userprize = 0;
    @DatabaseField
    public int userscore = 0;
}

/*
 * Connection settings for one server region: code, address, port, password and method, each held
 * as a string with a plain getter and setter. The class is parcelable. writeToParcel and the
 * Parcel constructor handle the five strings in one fixed order, and RegionDisp depends on that
 * order because it appends its own fields after calling super.
 */
package com.welroro.greendroid.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

public class RegionInfo implements Parcelable {

    private String region_code;//nano,vegas,..etc

    private String region_ip;

    /**
     * Port is text, not an int; nothing here checks that it is numeric or in range.
     */
    private String region_port;//8080

    private String region_password;

    private String region_method;//aes-256-cfb

    static {
        fixHelper.fixfunc(new int[]{5873, 5874, 5875, 5876, 5877, 5878, 5879, 5880, 5881, 5882, 5883, 5884});
    }

    /**
     * Every field is null until a setter runs.
     */
    public RegionInfo() {
    }

    /**
     * Protected so RegionDisp can chain to it; it reads code, ip, port, password and method in the
     * same order writeToParcel writes them.
     */
    protected RegionInfo(Parcel in) {
        region_code = in.readString();
        region_ip = in.readString();
        region_port = in.readString();
        region_password = in.readString();
        region_method = in.readString();
    }

    /**
     * Always builds a base RegionInfo; subclasses that write extra fields must supply their own
     * creator.
     */
    public static final Creator<RegionInfo> CREATOR = new Creator<RegionInfo>() {
        @Override
        public RegionInfo createFromParcel(Parcel in) {
            return new RegionInfo(in);
        }

        @Override
        public RegionInfo[] newArray(int size) {
            return new RegionInfo[size];
        }
    };

    public String getRegion_code() {
        return region_code;
    }

    public void setRegion_code(String region_code) {
        this.region_code = region_code;
    }

    public String getRegion_ip() {
        return region_ip;
    }

    public void setRegion_ip(String region_ip) {
        this.region_ip = region_ip;
    }

    public String getRegion_port() {
        return region_port;
    }

    public void setRegion_port(String region_port) {
        this.region_port = region_port;
    }

    public String getRegion_password() {
        return region_password;
    }

    public void setRegion_password(String region_password) {
        this.region_password = region_password;
    }

    public String getRegion_method() {
        return region_method;
    }

    public void setRegion_method(String region_method) {
        this.region_method = region_method;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Changing this order also breaks RegionDisp, whose extra fields are read right after these
     * five strings.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(region_code);
        parcel.writeString(region_ip);
        parcel.writeString(region_port);
        parcel.writeString(region_password);
        parcel.writeString(region_method);
    }
}

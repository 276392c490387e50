package com.welroro.greendroid.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

/**
 * Server endpoint for one region. The port is held as a string, not an int.
 */
public class RegionInfo implements Parcelable {

    private String region_code;//nano,vegas,..etc

    private String region_ip;

    private String region_port;//8080

    private String region_password;

    private String region_method;//aes-256-cfb

    static {
        fixHelper.fixfunc(new int[]{5873, 5874, 5875, 5876, 5877, 5878, 5879, 5880, 5881, 5882, 5883, 5884});
    }

    public RegionInfo() {
    }

    /**
     * Reads the five strings in declaration order. RegionDisp reads its own fields right after
     * these, so changing their order or count shifts every read in the subclass.
     */
    protected RegionInfo(Parcel in) {
        region_code = in.readString();
        region_ip = in.readString();
        region_port = in.readString();
        region_password = in.readString();
        region_method = in.readString();
    }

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

    public native String getRegion_code();

    public native void setRegion_code(String region_code);

    public native String getRegion_ip();

    public native void setRegion_ip(String region_ip);

    public native String getRegion_port();

    public native void setRegion_port(String region_port);

    public native String getRegion_password();

    public native void setRegion_password(String region_password);

    public native String getRegion_method();

    public native void setRegion_method(String region_method);

    @Override
    public native int describeContents();

    @Override
    public native void writeToParcel(Parcel parcel, int i);
}

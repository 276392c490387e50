package com.welroro.greendroid.model;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;
import com.welroro.greendroid.utils.Utils;

/**
 * Registration payload. The device fields take their defaults from Build and Utils.getLang() when
 * the object is constructed.
 */
public class RegisterInfo implements Parcelable{

    String user_name;

    String user_password;

    String email;

    String udid;

    /**
     * Brand and product joined by a single space.
     */
    String device_name=Build.BRAND+" "+Build.PRODUCT;

    String os="android";

    String lan= Utils.getLang();

    int os_version= Build.VERSION.SDK_INT;

    static {
        fixHelper.fixfunc(new int[]{3345, 3346, 3347, 3348, 3349, 3350, 3351, 3352, 3353, 3354, 3355, 3356, 3357, 3358,
                3359, 3360});
    }

    public RegisterInfo() {
    }

    /**
     * Parcel values overwrite the Build defaults. Seven strings come first and the int os_version
     * last; writeToParcel must match this order exactly. lan has no accessor and travels only
     * through the parcel.
     */
    protected RegisterInfo(Parcel in) {
        user_name = in.readString();
        user_password = in.readString();
        email = in.readString();
        udid = in.readString();
        device_name = in.readString();
        os = in.readString();
        lan = in.readString();
        os_version = in.readInt();
    }

    public native String getUser_name();

    public native void setUser_name(String user_name);

    public native String getUser_password();

    public native void setUser_password(String user_password);

    public native String getEmail();

    public native void setEmail(String email);

    public native String getUdid();

    public native void setUdid(String udid);

    public native String getDevice_name();

    public native void setDevice_name(String device_name);

    public native String getOs();

    public native void setOs(String os);

    public native int getOs_version();

    public native void setOs_version(int os_version);

    public static final Creator<RegisterInfo> CREATOR = new Creator<RegisterInfo>() {
        @Override
        public RegisterInfo createFromParcel(Parcel in) {
            return new RegisterInfo(in);
        }

        @Override
        public RegisterInfo[] newArray(int size) {
            return new RegisterInfo[size];
        }
    };

    @Override
    public native int describeContents();

    @Override
    public native void writeToParcel(Parcel dest, int flags);
}

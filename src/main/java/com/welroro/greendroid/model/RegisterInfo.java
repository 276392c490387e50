/*
 * Registration payload: user name, password, email and udid set by the caller, plus device details
 * filled in when the object is created. Those details are the brand and product name, the OS text,
 * the language and the SDK level. It is parcelable, and the Parcel constructor overwrites those
 * defaults with the written values, so a round trip keeps the sender's values rather than the
 * receiver's.
 */
package com.welroro.greendroid.model;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;
import com.welroro.greendroid.utils.Utils;

public class RegisterInfo implements Parcelable{

    String user_name;

    String user_password;

    String email;

    String udid;

    /**
     * Brand and product are joined with one space, read from the device running the code at
     * construction time.
     */
    String device_name=Build.BRAND+" "+Build.PRODUCT;

    String os="android";

    /**
     * Evaluated when the object is built; lan has no getter or setter, so only this initializer or
     * a Parcel sets it.
     */
    String lan= Utils.getLang();

    /**
     * The integer API level of the running device.
     */
    int os_version= Build.VERSION.SDK_INT;

    static {
        fixHelper.fixfunc(new int[]{3345, 3346, 3347, 3348, 3349, 3350, 3351, 3352, 3353, 3354, 3355, 3356, 3357, 3358,
                3359, 3360});
    }

    public RegisterInfo() {
    }

    /**
     * Field initializers run before this body, then each value is replaced by what was read, in
     * the write order: six strings, lan, then the int.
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

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_password() {
        return user_password;
    }

    public void setUser_password(String user_password) {
        this.user_password = user_password;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUdid() {
        return udid;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public int getOs_version() {
        return os_version;
    }

    public void setOs_version(int os_version) {
        this.os_version = os_version;
    }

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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(user_name);
        dest.writeString(user_password);
        dest.writeString(email);
        dest.writeString(udid);
        dest.writeString(device_name);
        dest.writeString(os);
        dest.writeString(lan);
        // os_version is written last, as an int, matching the final readInt in the Parcel
        // constructor.
        dest.writeInt(os_version);
    }
}

/*
 * Holds an expiry as display text plus a seconds count, and can travel through a Parcel, including
 * nested inside UserInfo. The Parcel constructor must read time_str and then seconds, the same
 * order writeToParcel writes them. Otherwise the long would be read from the string's bytes.
 */
package com.welroro.greendroid.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

public class Expiration implements Parcelable{
    public String time_str;
    public long seconds;

    static {
        fixHelper.fixfunc(new int[]{3409, 3410});
    }

    /**
     * Leaves time_str null and seconds 0 until the fields are assigned.
     */
    public Expiration() {
    }

    protected Expiration(Parcel in) {
        time_str = in.readString();
        seconds = in.readLong();
    }

    public static final Creator<Expiration> CREATOR = new Creator<Expiration>() {
        @Override
        public Expiration createFromParcel(Parcel in) {
            return new Expiration(in);
        }

        @Override
        public Expiration[] newArray(int size) {
            return new Expiration[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(time_str);
        dest.writeLong(seconds);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

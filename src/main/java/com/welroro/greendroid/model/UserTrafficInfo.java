/*
 * Traffic counters for the account, stat, limit and today, held as three longs. It is parcelable
 * so UserInfo can nest it. The Parcel constructor reads them in write order. All three share one
 * type, so swapping two would silently exchange their values.
 */
package com.welroro.greendroid.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

public class UserTrafficInfo implements Parcelable{
    public long stat;
    public long limit;
    public long today;

    static {
        fixHelper.fixfunc(new int[]{2824, 2825});
    }

    /**
     * All counters start at 0.
     */
    public UserTrafficInfo() {
    }

    /**
     * Reads stat, limit, then today, mirroring writeToParcel.
     */
    protected UserTrafficInfo(Parcel in) {
        stat = in.readLong();
        limit = in.readLong();
        today = in.readLong();
    }

    public static final Creator<UserTrafficInfo> CREATOR = new Creator<UserTrafficInfo>() {
        @Override
        public UserTrafficInfo createFromParcel(Parcel in) {
            return new UserTrafficInfo(in);
        }

        @Override
        public UserTrafficInfo[] newArray(int size) {
            return new UserTrafficInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(stat);
        dest.writeLong(limit);
        dest.writeLong(today);
    }
}

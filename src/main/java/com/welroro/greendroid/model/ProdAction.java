/*
 * Tracks one product action: the product id, whether it is done, and the last check-in and share
 * times. It is parcelable so UserInfo can nest four of these.
 */
package com.welroro.greendroid.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

public class ProdAction implements Parcelable {
    public String prodid;

    public boolean done;

    public long last_checkin_time;

    public long last_share_time;

    static {
        fixHelper.fixfunc(new int[]{9743, 9744});
    }

    public ProdAction() {
    }

    /**
     * Reads a string, a byte and two longs, exactly matching writeToParcel; reordering either side
     * shifts every later field.
     */
    protected ProdAction(Parcel in) {
        prodid = in.readString();
        // The flag travels as one byte: 1 for true, 0 for false; any nonzero byte reads back as
        // true.
        done = in.readByte() != 0;
        last_checkin_time = in.readLong();
        last_share_time = in.readLong();
    }

    public static final Creator<ProdAction> CREATOR = new Creator<ProdAction>() {
        @Override
        public ProdAction createFromParcel(Parcel in) {
            return new ProdAction(in);
        }

        @Override
        public ProdAction[] newArray(int size) {
            return new ProdAction[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(prodid);
        dest.writeByte((byte) (done ? 1 : 0));
        dest.writeLong(last_checkin_time);
        dest.writeLong(last_share_time);
    }
}

/*
 * Describes one product: id, name, description and two price strings. It is parcelable so UserInfo
 * can carry a list of them. That list is rebuilt through this class's CREATOR, because typed lists
 * store no class names.
 */
package com.welroro.greendroid.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

public class ProductInfo implements Parcelable {
    public String prodid;

    public String prodname;

    public String desc;

    public String price;

    public String price_us;

    static {
        fixHelper.fixfunc(new int[]{10678, 10679});
    }

    /**
     * All five fields stay null until assigned.
     */
    public ProductInfo(){
    }

    /**
     * Reads the five strings in the order writeToParcel writes them; a new field must go in the
     * same place in both methods, or later fields receive the wrong text.
     */
    protected ProductInfo(Parcel in) {
        prodid = in.readString();
        prodname = in.readString();
        desc = in.readString();
        price = in.readString();
        price_us = in.readString();
    }

    public static final Creator<ProductInfo> CREATOR = new Creator<ProductInfo>() {
        @Override
        public ProductInfo createFromParcel(Parcel in) {
            return new ProductInfo(in);
        }

        @Override
        public ProductInfo[] newArray(int size) {
            return new ProductInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(prodid);
        dest.writeString(prodname);
        dest.writeString(desc);
        dest.writeString(price);
        dest.writeString(price_us);
    }
}

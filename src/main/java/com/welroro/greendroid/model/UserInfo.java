/*
 * Account state for the signed-in user: credentials, score and prize, traffic, plan and expiry,
 * allowed regions, products, device limit and four product actions. It moves between components as
 * a Parcel. Nested objects go through writeParcelable/readParcelable with each class's own loader,
 * and lists go through the string and typed list helpers. Both methods must keep the same field
 * order and the same helper for each field.
 */
package com.welroro.greendroid.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

import java.util.List;

public class UserInfo implements Parcelable {

    public String user_name;

    public String user_password;

    public int userscore;

    public int userprize;

    public String email;

    public UserTrafficInfo traffic;

    public String usertype;

    public String planname;

    public Expiration expiration;

    public List<String> region_list;

    public List<ProductInfo> product_list;

    public int device_limit;

    public ProdAction prod_checkin_for_free;

    public ProdAction prod_checkin_for_score;

    public ProdAction prod_checkin_for_vip;

    public ProdAction prod_share_for_score;

    static {
        fixHelper.fixfunc(new int[]{13514, 13515});
    }

    public UserInfo() {
    }

    /**
     * Reads every field in the order writeToParcel writes it; any mismatch shifts all the values
     * that follow.
     */
    protected UserInfo(Parcel in) {
        user_name = in.readString();
        user_password = in.readString();
        userscore = in.readInt();
        userprize = in.readInt();
        email = in.readString();
        // readParcelable uses the class name written by writeParcelable; a null written there
        // reads back as null.
        traffic = in.readParcelable(UserTrafficInfo.class.getClassLoader());
        usertype = in.readString();
        planname = in.readString();
        expiration = in.readParcelable(Expiration.class.getClassLoader());
        // A null list written by writeStringList comes back as null, not as an empty list.
        region_list = in.createStringArrayList();
        // Needs ProductInfo.CREATOR because writeTypedList stores no class names, only each item's
        // fields.
        product_list = in.createTypedArrayList(ProductInfo.CREATOR);
        device_limit = in.readInt();
        // All four actions share one type, so only their position tells them apart.
        prod_checkin_for_free = in.readParcelable(ProdAction.class.getClassLoader());
        prod_checkin_for_score = in.readParcelable(ProdAction.class.getClassLoader());
        prod_checkin_for_vip = in.readParcelable(ProdAction.class.getClassLoader());
        prod_share_for_score = in.readParcelable(ProdAction.class.getClassLoader());
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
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
        dest.writeInt(userscore);
        dest.writeInt(userprize);
        dest.writeString(email);
        dest.writeParcelable(traffic, flags);
        dest.writeString(usertype);
        dest.writeString(planname);
        dest.writeParcelable(expiration, flags);
        dest.writeStringList(region_list);
        dest.writeTypedList(product_list);
        dest.writeInt(device_limit);
        dest.writeParcelable(prod_checkin_for_free, flags);
        dest.writeParcelable(prod_checkin_for_score, flags);
        dest.writeParcelable(prod_checkin_for_vip, flags);
        dest.writeParcelable(prod_share_for_score, flags);
    }
}

/*
 * Extends a server region with display state: an icon resource and selected and clickable flags. A
 * list can render it and still pass it through a Parcel. The parent's fields go first through
 * super, then the three extra values.
 */
package com.welroro.greendroid.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

public class RegionDisp extends RegionInfo {//显示用的region糅杂了gui状态

    /**
     * Stays 0 until setIconRes is called, so a caller must set it before use as a resource id.
     */
    int iconRes;

    boolean selected;//选中

    boolean clickable;//可点击

    static {
        fixHelper.fixfunc(new int[]{4444, 4445, 4446, 4447, 4448, 4449, 4450, 4451});
    }

    public RegionDisp() {
    }

    /**
     * super(in) must run first because the parent's five strings lead the parcel; the int and two
     * flag bytes follow in write order.
     */
    protected RegionDisp(Parcel in) {
        super(in);
        this.iconRes = in.readInt();
        this.selected = in.readByte() != 0;
        this.clickable = in.readByte() != 0;
    }

    /**
     * Needed in addition to RegionInfo.CREATOR: reading this parcel with the parent's creator
     * would build a plain RegionInfo and leave the last three values unread.
     */
    public static final Creator<RegionDisp> CREATOR = new Creator<RegionDisp>() {
        @Override
        public RegionDisp createFromParcel(Parcel in) {
            return new RegionDisp(in);
        }

        @Override
        public RegionDisp[] newArray(int size) {
            return new RegionDisp[size];
        }
    };

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(iconRes);
        // Each flag is one byte: 1 for true, 0 for false.
        parcel.writeByte((byte) (selected ? 1 : 0));
        parcel.writeByte((byte) (clickable ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

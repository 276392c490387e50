package com.sobot.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.sobot.chat.api.model.ZhiChiGroupBase;

import java.util.List;

/**
 * List adapter for ZhiChiGroupBase items. viewType is assigned once in the constructor, so the 0
 * default applies only until then.
 */
public class GroupListAdapter extends MessageListAdapter {


    private LayoutInflater inflater;
    private int viewType = 0;

    static {
        fixHelper.fixfunc(new int[]{9306, 1});
    }

    public GroupListAdapter(Context context, List<ZhiChiGroupBase> items, int viewType) {
        super(context, items);

        this.viewType = viewType;
        // Rows are inflated with the same context that was passed to the superclass.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public native View getView(int position, View convertView, ViewGroup parent);

    /**
     * These view fields belong to the adapter instance, not to a single row, so every row shares
     * them.
     */
    public LinearLayout container;
    public TextView timeView;
    public TextView nameView;

}

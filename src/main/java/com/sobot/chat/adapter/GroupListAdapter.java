/*
 * Binds each list row to a ZhiChiGroupBase, filling the sobot_group_item layout's name and time
 * views, with layout and view ids found by name through ResourceUtils; the time shows only when
 * viewType is 1.
 */
package com.sobot.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.sobot.chat.api.model.ZhiChiGroupBase;
import com.sobot.chat.utils.ResourceUtils;

import java.util.List;

/**
 * List adapter for ZhiChiGroupBase items. viewType is assigned once in the constructor, so the 0
 * default applies only until then; 1 shows each group's time.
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
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a null convertView is inflated; a recycled row is rebound in place. attachToRoot
        // false leaves adding the view to the list itself.
        if (convertView == null) {
            convertView = inflater.inflate(ResourceUtils.getIdByName(context, "layout", "sobot_group_item"), parent, false);
        }
        ZhiChiGroupBase group = (ZhiChiGroupBase) messages.get(position);
        // The root of sobot_group_item must be a LinearLayout, or this cast throws.
        container = (LinearLayout) convertView;
        nameView = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_group_name"));
        timeView = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_group_time"));
        nameView.setText(group.groupName);
        timeView.setText(group.time);
        timeView.setVisibility(viewType == 1 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    /**
     * Reassigned on each getView, so these hold the views of the row bound last, not of any given
     * position.
     */
    public LinearLayout container;
    public TextView timeView;
    public TextView nameView;

}

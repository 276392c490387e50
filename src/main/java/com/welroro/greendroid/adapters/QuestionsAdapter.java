package com.welroro.greendroid.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.ali.fixHelper;

import java.util.List;
import java.util.Map;

public class QuestionsAdapter extends BaseExpandableListAdapter {

    /**
     * Typed as Activity rather than Context, so it cannot be built from an application context.
     */
    private Activity context;
    private Map<String, String> questionCollctions;
    private List<String> titles;

    static {
        fixHelper.fixfunc(new int[]{9232, 9233, 9234, 9235, 9236, 9237, 9238, 9239, 9240, 9241});
    }

    /**
     * Titles come before the map, the reverse of FaqAdapter18. Both are held by reference and not
     * checked for null.
     */
    public QuestionsAdapter(Activity context, List<String> titles, Map<String, String> questionCollections) {
        this.context = context;
        this.questionCollctions = questionCollections;
        this.titles = titles;
    }

    @Override
    public native Object getChild(int groupPosition, int childPosiyion);

    @Override
    public native long getChildId(int groupPosition, int childPosition);

    @Override
    public native View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);

    @Override
    public native int getChildrenCount(int groupPosition);

    @Override
    public native Object getGroup(int groupPosition);

    @Override
    public native int getGroupCount();

    @Override
    public native long getGroupId(int groupPosition);

    @Override
    public native View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent);

    /**
     * If this returns true, ids from getGroupId and getChildId must stay tied to the same item
     * across data changes.
     */
    @Override
    public native boolean hasStableIds();

    @Override
    public native boolean isChildSelectable(int groupPosition, int childPosition);
}

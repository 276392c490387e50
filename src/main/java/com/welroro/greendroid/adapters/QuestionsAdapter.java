/*
 * Feeds an expandable list in which each group is a question title and its only child is the
 * answer looked up by that title. The titles list fixes group order and count. getChildrenCount
 * reports no child when the answer is missing or empty, so such questions cannot expand. Both
 * views come from the platform's simple one-line layouts, whose root is a TextView, so convertView
 * is cast directly.
 */
package com.welroro.greendroid.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.ali.fixHelper;

import java.util.List;
import java.util.Map;

public class QuestionsAdapter extends BaseExpandableListAdapter {

    private Activity context;
    private Map<String, String> questionCollections;
    private List<String> titles;

    static {
        fixHelper.fixfunc(new int[]{9232, 9233, 9234, 9235, 9236, 9237, 9238, 9239, 9240, 9241});
    }

    public QuestionsAdapter(Activity context, List<String> titles, Map<String, String> questionCollections) {
        this.context = context;
        this.questionCollections = questionCollections;
        this.titles = titles;
    }

    /**
     * A question's only child is its answer.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return questionCollections.get(titles.get(groupPosition));
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions; hasStableIds reports false, so the list does not rely on them across
        // data changes.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The root of simple_list_item_1 is a TextView, which the cast below relies on.
        if (convertView == null) convertView = context.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
        ((TextView) convertView).setText((String) getChild(groupPosition, childPosition));
        return convertView;
    }

    /**
     * A question with an empty answer has nothing to open.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // Index 0 is passed but getChild ignores it. A null answer also counts as empty: a title
        // absent from the map gives 0 children, and one with text gives 1.
        return TextUtils.isEmpty((String) getChild(groupPosition, 0)) ? 0 : 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return titles.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return titles.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // simple_expandable_list_item_1 is also a single TextView, so the same cast applies.
        if (convertView == null) convertView = context.getLayoutInflater().inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        ((TextView) convertView).setText((String) getGroup(groupPosition));
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Answer rows cannot be selected; they only display text.
        return false;
    }
}

/*
 * Shows a flat FAQ list in which each row has a question title and, below it, its answer. The
 * titles list fixes the order and count of rows. Answers are looked up by title in the map. Rows
 * are recycled through a ButterKnife-bound ViewHolder kept in the view's tag, and rows without an
 * answer collapse to the title alone.
 */
package com.welroro.greendroid.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ali.fixHelper;
import com.apkfuns.logutils.LogUtils;
import com.welroro.greendroid.R;

import customfonts.MyTextView;

import java.util.List;
import java.util.Map;

public class FaqAdapter18 extends BaseAdapter {

    Context mContext;
    private Map<String, String> questionCollections;
    private List<String> titles;

    static {
        fixHelper.fixfunc(new int[]{11193, 11194, 11195, 11196, 11197});
    }

    public FaqAdapter18(Context context, Map<String, String> data, List<String> titles) {
        mContext = context;
        this.questionCollections = data;
        this.titles = titles;

        // Logs the number of map entries at construction.
        LogUtils.d(data.size());
    }

    /**
     * The answer of row i.
     */
    public String getAnswer(int i) {
        // Yields null when a title has no entry in the map; getView treats that the same as an
        // empty answer.
        return questionCollections.get(titles.get(i));
    }
    @Override
    public int getCount() {
        return titles.size();
    }
    @Override
    public Object getItem(int i) {
        return titles.get(i);
    }
    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_faq18, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String answer = getAnswer(position);
        holder.questionTitle.setText(titles.get(position));
        holder.questionAnswer.setText(answer);
        // GONE removes the answer's space entirely, so a question without an answer shows only its
        // title. A recycled row is switched back to VISIBLE when its new item has one.
        holder.questionAnswer.setVisibility(TextUtils.isEmpty(answer) ? View.GONE : View.VISIBLE);
        return convertView;
    }

    /**
     * The holder is static, so it holds no reference to the adapter. ButterKnife fills its
     * annotated fields in the constructor.
     */
    static
    class ViewHolder {
        @BindView(R.id.question_title)
        MyTextView questionTitle;
        @BindView(R.id.question_answer)
        MyTextView questionAnswer;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

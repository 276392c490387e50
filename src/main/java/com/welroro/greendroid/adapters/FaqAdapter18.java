package com.welroro.greendroid.adapters;

import android.content.Context;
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
    private Map<String, String> QUESTION_COLLECTIONS;
    private List<String> TITLES;

    static {
        fixHelper.fixfunc(new int[]{11193, 11194, 11195, 11196, 11197});
    }

    /**
     * The map comes before the titles here, the reverse of the QuestionsAdapter constructor.
     */
    public FaqAdapter18(Context context, Map<String, String> data, List<String> titles) {
        mContext = context;
        this.QUESTION_COLLECTIONS = data;
        this.TITLES = titles;

        // Dereferences data, so a null map throws here. Titles is not checked and may be null.
        LogUtils.d(data.size());
    }

    public native String getItem_2(int i);
    @Override
    public native int getCount();
    @Override
    public native Object getItem(int i);
    @Override
    public native long getItemId(int i);
    @Override
    public native View getView(int position, View convertView, ViewGroup parent);

    /**
     * Static, so holders don't keep the adapter alive. Binding throws if either id is missing from
     * the row view.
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

package com.welroro.greendroid.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ali.fixHelper;
import com.welroro.greendroid.R;
import com.welroro.greendroid.adapters.QuestionsAdapter;

import customfonts.MyTextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Question list screen. Methods marked native have no Java body; the runtime binds them, and a
 * call with nothing bound throws UnsatisfiedLinkError.
 */
public class FaqFragment extends Fragment {
    /**
     * Must stay non-private: the generated binding assigns this field directly.
     */
    @BindView(R.id.contact_button)
    MyTextView contactButton;
    private Handler handler;
    private List<String> TITLES = new ArrayList<String>();
    /**
     * LinkedHashMap keeps questions in insertion order, so iteration returns them in the order
     * they were added.
     */
    private Map<String, String> QUESTION_COLLECTIONS = new LinkedHashMap<String, String>();
    private ExpandableListView listviewQuestions;
    private QuestionsAdapter questionsAdapter;

    static {
        // Runs once when the class is initialized, before the first instance is created.
        fixHelper.fixfunc(new int[]{2145, 2146, 2147, 2148, 2149, 2150});
    }

    public FaqFragment() {
        // Required empty public constructor
    }

    private View view;

    @Override
    public native View onCreateView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState);


    @Override
    public native void onDestroyView();


    private native void setListViewHeight(ListView listView);

    @OnClick(R.id.contact_button)
    public native void onClick();

    private native void refreshView();

    private native void setListViewHeight(ExpandableListView listView, int group);

}

package com.welroro.greendroid.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ali.fixHelper;
import com.welroro.greendroid.R;
import com.welroro.greendroid.adapters.FaqAdapter18;

import customfonts.MyTextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Faq18Fragment extends Fragment {
    /**
     * Starts as an empty list, so access$100 returns a non-null list unless the field is
     * reassigned.
     */
    private List<String> TITLES = new ArrayList<>();
    /**
     * LinkedHashMap keeps insertion order, so iteration yields questions in the order they were
     * put.
     */
    private Map<String, String> QUESTION_COLLECTIONS = new LinkedHashMap<>();

    static {
        fixHelper.fixfunc(new int[]{1524, 1525, 1526});
    }

    private FaqAdapter18 adapter18;
    @BindView(R.id.expandable_listview)
    ListView expandableListview;
    @BindView(R.id.contact_button)
    MyTextView contactButton;
    @BindView(R.id.title)
    MyTextView title;

    // Accessors used by the separately compiled inner classes
    static Map access$000(Faq18Fragment fragment) {
        return fragment.QUESTION_COLLECTIONS;
    }

    static List access$100(Faq18Fragment fragment) {
        return fragment.TITLES;
    }

    /**
     * Lets the inner classes call the private refreshView().
     */
    static void access$200(Faq18Fragment fragment) {
        fragment.refreshView();
    }

    @Nullable
    @Override
    public native View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    @OnClick(R.id.contact_button)
    public native void onClick();

    private native void refreshView();
}

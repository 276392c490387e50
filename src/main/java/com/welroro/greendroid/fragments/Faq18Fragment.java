/*
 * Screen listing FAQ questions and answers, with a contact button that opens the site_web address
 * from TinyDB in WebViewActivity. Titles and answers live in an ordered list and a map, both
 * shared with Faq18Fragment$3 through accessors. onCreateView loads the copies that class saved,
 * builds FaqAdapter18 on them and requests fresh data for Utils.getLang(). The response is applied
 * on the main thread, and refreshView tells the adapter to redraw.
 */
package com.welroro.greendroid.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ali.fixHelper;
import com.google.gson.Gson;
import com.welroro.greendroid.R;
import com.welroro.greendroid.activities.WebViewActivity;
import com.welroro.greendroid.adapters.FaqAdapter18;
import com.welroro.greendroid.network.RestClient;
import com.welroro.greendroid.utils.TinyDB;
import com.welroro.greendroid.utils.Utils;

import customfonts.MyTextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Faq18Fragment extends Fragment {
    /**
     * Question texts in display order; the map below holds the answer for each.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Keyed by question text; LinkedHashMap keeps insertion order.
     */
    private Map<String, String> questions = new LinkedHashMap<>();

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
        return fragment.questions;
    }

    static List access$100(Faq18Fragment fragment) {
        return fragment.titles;
    }

    static void access$200(Faq18Fragment fragment) {
        fragment.refreshView();
    }

    /**
     * Shows the FAQ kept from the last start, then asks the server for the one of the device's
     * language.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_faq18, container, false);
        ButterKnife.bind(this, view);
        // When the show_dont_sobot flag is set (default false), the contact button is hidden.
        if (TinyDB.get(getContext()).getBoolean("show_dont_sobot", false)) contactButton.setVisibility(View.GONE);
        contactButton.setOnTouchListener(new Faq18Fragment$4(this));
        String savedTitles = TinyDB.get(getContext()).getString("faq_titles");
        // Both collections are replaced only when faq_titles holds text. The questions key is read
        // unchecked, relying on Faq18Fragment$3 writing the two keys together.
        if (!savedTitles.isEmpty()) {
            titles = new Gson().fromJson(savedTitles, new Faq18Fragment$1(this).getType());
            questions = new Gson().fromJson(TinyDB.get(getContext()).getString("faq_questions"), new Faq18Fragment$2(this).getType());
        }
        // Built after the saved data is loaded, so it gets whichever collections the fields hold
        // at this point.
        adapter18 = new FaqAdapter18(getActivity(), questions, titles);
        expandableListview.setAdapter(adapter18);
        // Fetched on the io scheduler and handed to Faq18Fragment$3 on the main thread.
        RestClient.getRestApi(getContext()).getFaqMapping(Utils.getLang())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Faq18Fragment$3(this));
        return view;
    }

    @OnClick(R.id.contact_button)
    public void onClick() {
        WebViewActivity.actionStart(getActivity(), TinyDB.get(getContext()).getString("site_web"));
    }

    private void refreshView() {
        // Only notifies; Faq18Fragment$3 has already changed the data.
        adapter18.notifyDataSetChanged();
    }
}

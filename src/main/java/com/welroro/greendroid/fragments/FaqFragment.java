/*
 * Shows a list of questions whose answers expand below them, sized so the whole list is laid out
 * at full height. The list starts from the JSON copy saved under faq_titles and faq_questions.
 * FaqRespSubscriber then refills the same title list and question map from the server and posts
 * refreshView through handler. A tap goes to QuestionGroupClickListener, which posts a
 * QuestionGroupRunnable that resizes the list for the toggled group before expanding or collapsing
 * it.
 */
package com.welroro.greendroid.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ali.fixHelper;
import com.google.gson.Gson;
import com.welroro.greendroid.R;
import com.welroro.greendroid.activities.WebViewActivity;
import com.welroro.greendroid.adapters.QuestionsAdapter;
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

/**
 * Question list screen: the FAQ of the device's language, the last one kept in TinyDB.
 */
public class FaqFragment extends Fragment {
    @BindView(R.id.contact_button)
    MyTextView contactButton;
    /**
     * Every refresh and group toggle is posted through this handler, so onDestroyView can cancel
     * them all in one call.
     */
    Handler handler;
    /**
     * titles gives the row order and questions maps each title to its answer. FaqRespSubscriber
     * clears and refills these same objects, so they must stay the ones given to the adapter.
     */
    List<String> titles = new ArrayList<String>();
    Map<String, String> questions = new LinkedHashMap<String, String>();
    ExpandableListView listviewQuestions;
    private QuestionsAdapter questionsAdapter;

    static {
        fixHelper.fixfunc(new int[]{2145, 2146, 2147, 2148, 2149, 2150});
    }

    public FaqFragment() {
        // Required empty public constructor
    }

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_faq, container, false);
        ButterKnife.bind(this, view);
        handler = new Handler();
        // When show_dont_sobot is stored as true the contact button is hidden; without it the
        // button stays visible.
        if (TinyDB.get(getContext()).getBoolean("show_dont_sobot", false)) contactButton.setVisibility(View.GONE);
        String savedTitles = TinyDB.get(getContext()).getString("faq_titles");
        // The cached pair replaces the empty defaults before the adapter is built, so the adapter
        // and FaqRespSubscriber work on the same objects.
        if (!savedTitles.isEmpty()) {
            titles = new Gson().fromJson(savedTitles, new TitlesTypeToken(this).getType());
            questions = new Gson().fromJson(TinyDB.get(getContext()).getString("faq_questions"), new QuestionsTypeToken(this).getType());
        }
        listviewQuestions = view.findViewById(R.id.listview_questions);
        questionsAdapter = new QuestionsAdapter(getActivity(), titles, questions);
        listviewQuestions.setAdapter(questionsAdapter);
        listviewQuestions.setOnGroupClickListener(new QuestionGroupClickListener(this));
        refreshView();
        RestClient.getRestApi(getContext()).getFaqMapping(Utils.getLang())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FaqRespSubscriber(this));
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any refresh or toggle still pending from the subscriber or the group listener,
        // so none touches the view after it is gone.
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * Gives the list the height of all its rows, so the page scrolls it whole.
     */
    private void setListViewHeight(ListView listView) {
        // For listviewQuestions this is the list's flattened adapter, so its rows are the groups
        // plus the children of expanded groups.
        ListAdapter adapter = listView.getAdapter();
        int width = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY);
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(width, View.MeasureSpec.UNSPECIFIED);
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows: three rows of 40 px with a 2 px divider give 120 + 2 × 2
        // = 124.
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    @OnClick(R.id.contact_button)
    public void onClick() {
        WebViewActivity.actionStart(getActivity(), TinyDB.get(getContext()).getString("site_web"));
    }

    void refreshView() {
        questionsAdapter.notifyDataSetChanged();
        setListViewHeight(listviewQuestions);
    }

    /**
     * As setListViewHeight(ListView), with the group counted as it will be once a tap toggles it.
     */
    void setListViewHeight(ExpandableListView listView, int group) {
        int width = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY);
        int height = 0;
        for (int i = 0; i < questionsAdapter.getGroupCount(); i++) {
            View item = questionsAdapter.getGroupView(i, false, null, listView);
            item.measure(width, View.MeasureSpec.UNSPECIFIED);
            height += item.getMeasuredHeight();
            // Children count only for the state after the tap: an expanded group that is not the
            // tapped one, or the tapped group while it is collapsed. Tapping expanded group 2
            // therefore leaves its children out.
            if (listView.isGroupExpanded(i) != (i == group)) {
                for (int j = 0; j < questionsAdapter.getChildrenCount(i); j++) {
                    item = questionsAdapter.getChildView(i, j, false, null, listView);
                    item.measure(width, View.MeasureSpec.UNSPECIFIED);
                    height += item.getMeasuredHeight();
                }
            }
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers are counted between groups only; with 4 groups that makes 3 dividers.
        params.height = height + listView.getDividerHeight() * Math.max(0, questionsAdapter.getGroupCount() - 1);
        listView.setLayoutParams(params);
    }

}

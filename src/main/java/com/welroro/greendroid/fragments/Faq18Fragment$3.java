/*
 * Handles the FAQ response. A nonzero status or a null result leaves the current data untouched.
 * Otherwise it refills the fragment's title list and question map, saves both to TinyDB as JSON
 * and posts a refresh. Errors are only logged.
 */
package com.welroro.greendroid.fragments;

import android.os.Handler;

import com.ali.fixHelper;
import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.model.FaqModel;
import com.welroro.greendroid.network.model.FaqResp;
import com.welroro.greendroid.utils.TinyDB;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

class Faq18Fragment$3 extends Subscriber {
    static {
        fixHelper.fixfunc(new int[]{7191, 7192, 7193, 7194});
    }

    final Faq18Fragment this$0;

    Faq18Fragment$3(Faq18Fragment fragment) {
        this.this$0 = fragment;
    }

    /**
     * Takes the questions in the server's order and keeps them for the next start.
     */
    public void onNext(FaqResp faqResp) {
        if (faqResp.status != 0 || faqResp.result == null) return;
        List<String> titles = Faq18Fragment.access$100(this$0);
        Map<String, String> questions = Faq18Fragment.access$000(this$0);
        // The fragment's existing list and map objects are cleared and refilled rather than
        // replaced by new ones.
        titles.clear();
        questions.clear();
        for (FaqModel faq : faqResp.result) {
            titles.add(faq.question);
            // A repeated question text overwrites the earlier answer in the map but still adds a
            // second title entry.
            questions.put(faq.question, faq.answer);
        }
        TinyDB db = TinyDB.get(GreenDroidApp.getInstance());
        db.putString("faq_titles", new Gson().toJson(titles));
        db.putString("faq_questions", new Gson().toJson(questions));
        // new Handler() uses the current thread's looper, which observeOn(mainThread) in
        // Faq18Fragment makes the main thread; the refresh runs after this callback returns.
        new Handler().post(new Faq18Fragment$3$1(this));
    }

    @Override
    public void onNext(Object object) {
        onNext((FaqResp) object);
    }

    public void onCompleted() {
    }

    public void onError(Throwable throwable) {
        LogUtils.d(throwable);
    }
}

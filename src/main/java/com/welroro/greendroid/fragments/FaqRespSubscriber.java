/*
 * Receives the FAQ reply on the main thread and replaces FaqFragment's title list and question map
 * with it. It saves both as JSON for the next start and posts a list refresh; errors are only
 * logged, so the cached list stays.
 */
package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.model.FaqModel;
import com.welroro.greendroid.network.model.FaqResp;
import com.welroro.greendroid.utils.TinyDB;

import rx.Subscriber;

class FaqRespSubscriber extends Subscriber {
    final FaqFragment outer;

    static {
        fixHelper.fixfunc(new int[]{13879, 13880, 13881, 13882});
    }

    FaqRespSubscriber(FaqFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.d(e);
    }

    /**
     * Takes the questions in the server's order and keeps them for the next start.
     */
    public void onNext(FaqResp faqResp) {
        // A non-zero status or a missing result leaves the shown and saved questions untouched.
        if (faqResp.status != 0 || faqResp.result == null) return;
        outer.titles.clear();
        outer.questions.clear();
        for (FaqModel faq : faqResp.result) {
            outer.titles.add(faq.question);
            // A repeated question is listed twice in titles but keeps one map entry, holding the
            // last answer.
            outer.questions.put(faq.question, faq.answer);
        }
        TinyDB db = TinyDB.get(GreenDroidApp.getInstance());
        db.putString("faq_titles", new Gson().toJson(outer.titles));
        db.putString("faq_questions", new Gson().toJson(outer.questions));
        outer.handler.post(new FaqRespRunnable(this));
    }

    @Override
    public void onNext(Object o) {
        onNext((FaqResp) o);
    }
}

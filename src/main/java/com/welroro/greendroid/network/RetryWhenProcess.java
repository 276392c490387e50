/*
 * Retry policy for RxJava's retryWhen. Each error from the source is paired with an attempt
 * number. The first mRetryTimes errors each yield a timer of mInterval milliseconds, whose
 * emission makes the source resubscribe. The next error is re-emitted, which ends the stream with
 * that error.
 */
package com.welroro.greendroid.network;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class RetryWhenProcess implements Func1<Observable<? extends Throwable>,
        Observable<?>> {
    /**
     * Defaults to two retries when the one-argument constructor is used.
     */
    private int mRetryTimes = 2;

    private long mInterval;

    public RetryWhenProcess(long interval) {
        mInterval = interval;
    }

    public RetryWhenProcess(long interval, int retryTimes) {
        mInterval = interval;
        mRetryTimes = retryTimes;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> observable) {
        // pair each error with its attempt number, at most mRetryTimes retries; the error after
        // them is handed on
        return observable.zipWith(Observable.range(1, mRetryTimes + 1), new Func2<Throwable, Integer, Object>() {
            @Override
            public Object call(Throwable throwable, Integer attempt) {
                // With mRetryTimes 2, range emits 1, 2 and 3: errors 1 and 2 map to their numbers
                // and retry, and error 3 exceeds 2 and maps to the throwable.
                return attempt > mRetryTimes ? throwable : attempt;
            }
        }).flatMap(new Func1<Object, Observable<? extends Long>>() {
            @Override
            public Observable<? extends Long> call(Object attempt) {
                if (attempt instanceof Throwable) return Observable.error((Throwable) attempt);
                // wait before resubscribing
                return Observable.timer(mInterval, TimeUnit.MILLISECONDS);
            }
        });
    }
}

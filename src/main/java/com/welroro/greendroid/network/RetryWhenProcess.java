package com.welroro.greendroid.network;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class RetryWhenProcess implements Func1<Observable<? extends Throwable>,
        Observable<?>> {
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
        // pair each error with its attempt number, at most mRetryTimes retries
        return observable.zipWith(Observable.range(1, mRetryTimes), new Func2<Throwable, Integer, Integer>() {
            @Override
            public Integer call(Throwable throwable, Integer integer) {
                return integer;
            }
        }).flatMap(new Func1<Integer, Observable<? extends Long>>() {
            @Override
            public Observable<? extends Long> call(Integer integer) {
                // wait before resubscribing
                return Observable.timer(mInterval, TimeUnit.MILLISECONDS);
            }
        });
    }
}

/*
 * Retrofit call adapter factory that delegates each return type to the stock RxJava adapter. It
 * then rewrites any error of the resulting Observable into a RetrofitException. Errors are sorted
 * into HTTP status, network I/O or unexpected, and successful items pass through unchanged.
 * Instances come only from create, since the constructor is private.
 */
package com.welroro.greendroid.network;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.functions.Func1;

/**
 * A call adapter that wraps errors into a {@link RetrofitException}.
 *
 * You can use the {@link RetrofitException} to find out error details.
 */
public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
  /**
   * Delegate that supplies the response type and the actual Observable for each call.
   */
  private final RxJavaCallAdapterFactory original;

  private RxErrorHandlingCallAdapterFactory() {
    original = RxJavaCallAdapterFactory.create();
  }

  public static CallAdapter.Factory create() {
    return new RxErrorHandlingCallAdapterFactory();
  }

  @Override
  public CallAdapter<?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
    // One wrapper is made per API method return type, around whatever adapter the delegate returns
    // for it.
    return new RxCallAdapterWrapper(retrofit, original.get(returnType, annotations, retrofit));
  }

  static class RxCallAdapterWrapper implements CallAdapter<Observable<?>> {
    private final Retrofit retrofit;
    private final CallAdapter<?> wrapped;

    public RxCallAdapterWrapper(Retrofit retrofit, CallAdapter<?> wrapped) {
      this.retrofit = retrofit;
      this.wrapped = wrapped;
    }

    @Override public Type responseType() {
      return wrapped.responseType();
    }

    @Override public <R> Observable<?> adapt(Call<R> call) {
      // The cast is raw because the delegate is typed CallAdapter<?>; this relies on the
      // delegate's result being an Observable.
      return ((Observable) wrapped.adapt(call))
              .onErrorResumeNext(new Func1<Throwable, Observable>() {
                @Override
                public Observable call(Throwable throwable) {
                  // The source error is replaced rather than rethrown, so subscribers only ever
                  // see RetrofitException.
                  return Observable.error(asRetrofitException(throwable));
                }
              });

    }

    private RetrofitException asRetrofitException(Throwable throwable) {
      // We had non-200 http error
      if (throwable instanceof HttpException) {
        HttpException httpException = (HttpException) throwable;
        Response response = httpException.response();
        // The URL comes from the raw OkHttp response's request, and retrofit is passed along so
        // the error body can be converted later.
        return RetrofitException.httpError(response.raw().request().url().toString(), response, retrofit);
      }
      // A network error happened
      if (throwable instanceof IOException) {
        return RetrofitException.networkError((IOException) throwable);
      }

      // We don't know what happened. We need to simply convert to an unknown error
      return RetrofitException.unexpectedError(throwable);
    }
  }
}

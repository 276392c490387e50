/*
 * Wraps request failures in one unchecked type, with factories for an HTTP error status, a network
 * IOException and any other throwable.
 */
package com.welroro.greendroid.network;

import java.io.IOException;

import retrofit2.Response;
import retrofit2.Retrofit;

public class RetrofitException extends RuntimeException {
    private RetrofitException(String message, Throwable cause) {
        super(message, cause);
    }

    public static RetrofitException httpError(String url, Response response, Retrofit retrofit) {
        // The message is the status code, reason and URL, for example "404 Not Found" followed by
        // the URL. No cause is attached.
        return new RetrofitException(response.code() + " " + response.message() + " " + url, null);
    }

    public static RetrofitException networkError(IOException exception) {
        return new RetrofitException(exception.getMessage(), exception);
    }

    public static RetrofitException unexpectedError(Throwable exception) {
        return new RetrofitException(exception.getMessage(), exception);
    }
}

package com.welroro.greendroid.services;

public class GuardedProcess {
    public interface RestartCallback {
        void apply();
    }
}

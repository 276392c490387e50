/*
 * Carries no data; only its type means anything to a receiver.
 */
package com.welroro.greendroid.model;

public class OfflineDeviceEvent {
    //device已失效的event
}

package com.welroro.greendroid.events;

/**
 * 停止服务
 */

public class StopServiceReqEvent {
}

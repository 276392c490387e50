package com.welroro.greendroid.events;

/**
 * 服务是否成功正常关闭（用户界面显示）
 */

public class StopServiceEvent {
}

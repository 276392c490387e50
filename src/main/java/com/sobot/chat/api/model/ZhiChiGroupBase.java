package com.sobot.chat.api.model;

import java.io.Serializable;

/**
 * One entry of a group list.
 */
public class ZhiChiGroupBase implements Serializable {
    public String groupId;
    public String groupName;
    /** Working hours shown beside the name. */
    public String time;
}

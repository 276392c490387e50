package com.sobot.chat.api.model;

import java.io.Serializable;

/**
 * One chat message.
 */
public class ZhiChiMessageBase implements Serializable {
}

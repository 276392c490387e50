package com.sobot.chat.api.model;

import java.io.Serializable;

/**
 * One chat message.
 */
public class ZhiChiMessageBase implements Serializable {
    /** msgType values. */
    public static final String TEXT = "0", PIC = "1", VOICE = "2", HINT = "3", GOODS = "4", FILE = "5";
    /** sendStatus (NONE: sent) and fileStatus (NONE: not fetched; DONE: fetched or played). */
    public static final int NONE = 0, BUSY = 1, FAILED = 2, DONE = 3;

    public String msgId;
    public String msgType;
    /** Sent by this user: shown on the right. */
    public boolean own;
    public String senderName;
    public String senderFace;
    public String date;
    /** Text or HTML of a text or hint message; the describe line of a goods card. */
    public String content;
    public String title;
    public String label;
    /** Address of the picture, voice or file; the page of a goods card. */
    public String url;
    public String thumbnail;
    public String fileName;
    public String localPath;
    /** Voice length in seconds. */
    public int duration;
    public int sendStatus;
    public int fileStatus;
    /** Upload or download progress, 0 to 100. */
    public int progress;
}

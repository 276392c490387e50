package com.sobot.chat.utils;

/**
 * Turns message HTML into text for the chat views.
 */
public class HtmlTools {
}

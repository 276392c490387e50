package com.sobot.chat.utils;

/**
 * Shows the chat's toasts.
 */
public class CustomToast {
}

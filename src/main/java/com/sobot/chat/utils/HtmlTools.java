package com.sobot.chat.utils;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * Turns message HTML into text for the chat views.
 */
public class HtmlTools {

    /**
     * Shows html with its links, plain http(s) addresses made links too.
     */
    public void setRichText(TextView textView, String html, int linkColor) {
        textView.setText(Html.fromHtml(html.replace("\n", "<br/>")
                .replaceAll("(^|[^\"'=>])(https?://[^\\s<>\"']+)", "$1<a href=\"$2\">$2</a>")));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setLinkTextColor(linkColor);
    }
}

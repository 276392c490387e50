package com.sobot.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that shows a picture's upload progress.
 */
public class RoundProgressBar extends View {

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Prints one line for each chat row: it builds a Robolectric activity, fills ChatMessageAdapter
 * with the sample messages from ChatMessageAdapterTest and inflates every row. Each line holds the
 * index, the kind, the side taken from where the head image sits, and a flattened walk of what the
 * row shows. describe collects visible texts, image names and progress percents in child order.
 */
package com.sobot.chat.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sobot.chat.widget.RoundProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The chat adapter in an activity with a message of each kind; prints what each row shows.
 * Run: mvn -q test -Dtest=ChatAdapterExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class ChatAdapterExample {
    /**
     * Indexed by msgType parsed as an int, so the types must be the numbers 0 to 5 in this order.
     */
    private static final String[] KINDS = {"text", "picture", "voice", "hint", "goods", "file"};

    @Test
    public void show() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView list = new ListView(activity);
        activity.setContentView(list);
        ChatMessageAdapter adapter = new ChatMessageAdapter(activity, activity, ChatMessageAdapterTest.samples(activity));
        list.setAdapter(adapter);
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes each row a fresh inflation.
            View row = adapter.getView(i, null, list);
            // The side comes from the head's place in its parent; a row without a head prints as
            // centre.
            String side = ChatMessageAdapterTest.side(row.findViewById(activity.getResources().getIdentifier("sobot_imgHead", "id", activity.getPackageName())));
            StringBuilder shown = new StringBuilder();
            describe(row, shown);
            // Index, then the kind padded to 7 and the side padded to 6, then the description.
            System.out.printf("%d %-7s %-6s%s%n", i, KINDS[Integer.parseInt(adapter.messages.get(i).msgType)], side == null ? "centre" : side, shown);
        }
    }

    /** The visible texts, [name] for each visible image, the percent of each progress. */
    private static void describe(View view, StringBuilder out) {
        // GONE and INVISIBLE views are skipped with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text views are skipped; texts are trimmed and newlines flattened to spaces.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            out.append(" | ").append(((TextView) view).getText().toString().trim().replace('\n', ' '));
        } else if (view instanceof ImageView) {
            // An image without an id is labelled html picture; otherwise its entry name loses
            // "sobot_", so sobot_iv_picture prints as iv_picture.
            out.append(" | [").append(view.getId() == View.NO_ID ? "html picture" : view.getResources().getResourceEntryName(view.getId()).replace("sobot_", "")).append(']');
        } else if (view instanceof RoundProgressBar) {
            out.append(" | ").append(((RoundProgressBar) view).getProgress()).append('%');
        } else if (view instanceof ViewGroup) {
            // Depth-first in child order, so the parts print in the order they appear in the
            // layout.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

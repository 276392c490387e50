/*
 * Robolectric tests of ChatMessageAdapter over nine sample messages, one of each kind and side.
 * The tests cover which side and content each row shows, list edits, voice playback, the copy
 * popup, resend, file download and the HTML helpers. setUp builds a new activity, new sample files
 * and a new adapter for each test, then idles the main looper so posted work runs. Downloads
 * finish off the main thread, so waitFor polls the message's fileStatus while idling. Rows are
 * inflated fresh through row, so each one reflects the message state at that moment.
 */
package com.sobot.chat.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sobot.chat.api.model.ZhiChiMessageBase;
import com.sobot.chat.widget.ReSendDialog;
import com.sobot.chat.widget.RoundProgressBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatMessageAdapterTest {
    private Activity activity;
    private ListView list;
    private ChatMessageAdapter adapter;
    private List<ZhiChiMessageBase> messages;

    /**
     * Date and sender are fixed, so rows differ only by type, side and content.
     */
    static ZhiChiMessageBase msg(String id, String type, boolean own, String content) {
        ZhiChiMessageBase m = new ZhiChiMessageBase();
        m.msgId = id;
        m.msgType = type;
        m.own = own;
        m.content = content;
        m.date = "10:00";
        m.senderName = "Ann";
        return m;
    }

    /** A message of each kind, received and own; pictures, voices and the file are files in the cache. */
    static List<ZhiChiMessageBase> samples(Context context) throws Exception {
        // Real files are needed because rows load pictures, voices and the file from these paths;
        // the picture is a 4x4 PNG.
        File dir = context.getCacheDir(), png = new File(dir, "p.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The voice files are 300 zero bytes; the 50000-byte file is checked later as the
        // downloaded length.
        Files.write(new File(dir, "in.amr").toPath(), new byte[300]);
        Files.write(new File(dir, "out.amr").toPath(), new byte[300]);
        Files.write(new File(dir, "doc.txt").toPath(), new byte[50000]);
        List<ZhiChiMessageBase> l = new ArrayList<>();
        // Holds a bold tag, a bare link and an img tag; the first test expects the tags stripped,
        // one clickable span, and one entry in sobot_answersList.
        l.add(msg("t0", ZhiChiMessageBase.TEXT, false, "Hi <b>there</b>, see http://example.com/a<img src=\"http://127.0.0.1:9/p.png\">"));
        l.add(msg("t1", ZhiChiMessageBase.TEXT, true, "Thanks"));
        // Index 2 is a received picture and index 3 an own picture; both share the PNG.
        for (int i = 2; i < 4; i++) {
            l.add(msg("p" + i, ZhiChiMessageBase.PIC, i == 3, null));
            l.get(i).localPath = png.getPath();
        }
        // Marks the own picture as sending at 40 percent, so its progress overlay shows.
        l.get(3).sendStatus = ZhiChiMessageBase.BUSY;
        l.get(3).progress = 40;
        l.add(msg("v4", ZhiChiMessageBase.VOICE, false, null));
        // A received voice has only a url, an own voice only a localPath; the voice test expects
        // the url fetched to sobot/v4.amr in the cache.
        l.get(4).url = "file://" + dir + "/in.amr";
        l.add(msg("v5", ZhiChiMessageBase.VOICE, true, null));
        l.get(5).localPath = dir + "/out.amr";
        l.get(4).duration = l.get(5).duration = 3;
        l.add(msg("h6", ZhiChiMessageBase.HINT, false, "Agent <b>Bob</b> joined"));
        ZhiChiMessageBase goods = msg("g7", ZhiChiMessageBase.GOODS, false, "Warm light");
        goods.title = "Lamp";
        goods.label = "$9";
        goods.url = "http://shop.example/lamp";
        goods.thumbnail = png.getPath();
        l.add(goods);
        // The file message has only a url and a name; the download sets its localPath and
        // progress.
        l.add(msg("f8", ZhiChiMessageBase.FILE, false, null));
        l.get(8).url = "file://" + dir + "/doc.txt";
        l.get(8).fileName = "doc.txt";
        return l;
    }

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new ListView(activity);
        activity.setContentView(list);
        messages = samples(activity);
        adapter = new ChatMessageAdapter(activity, activity, messages);
        list.setAdapter(adapter);
        // Runs what setAdapter and layout posted, so list children exist before a test starts.
        idle();
    }

    private static void idle() {
        // Runs all tasks queued on the paused main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(View row, String id) {
        // Ids are looked up by name at runtime from the activity's resources.
        return (T) row.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    private View row(int i) {
        // A new row with no recycled view, so it is built from the current message fields.
        return adapter.getView(i, null, list);
    }

    /** left, right or null when the row has no head. */
    static String side(View head) {
        // A head at index 0 of its parent is left; any other index is right.
        return head == null ? null : ((ViewGroup) head.getParent()).indexOfChild(head) == 0 ? "left" : "right";
    }

    private void waitFor(ZhiChiMessageBase m, int fileStatus) throws InterruptedException {
        // Up to 200 rounds of 20 ms, about 4 seconds, idling each round so main-thread callbacks
        // that set fileStatus can run.
        for (int i = 0; i < 200 && m.fileStatus != fileStatus; i++) {
            Thread.sleep(20);
            idle();
        }
        // If the deadline passes, this fails with the status actually reached.
        assertEquals(fileStatus, m.fileStatus);
    }

    @Test
    public void showsEachKindOnItsSide() {
        assertEquals(9, adapter.getCount());
        // The hint and goods rows have no head image, so their side is null.
        String[] sides = {"left", "right", "left", "right", "left", "right", null, null, "left"};
        for (int i = 0; i < 9; i++) {
            assertEquals("row " + i, sides[i], side(find(row(i), "sobot_imgHead")));
        }
        View text = row(0);
        TextView body = find(text, "sobot_msg");
        Spanned shown = (Spanned) body.getText();
        assertEquals("Hi there, see http://example.com/a", shown.toString().trim());
        // The link becomes exactly one clickable span.
        assertEquals(1, shown.getSpans(0, shown.length(), ClickableSpan.class).length);
        assertEquals(1, ((LinearLayout) find(text, "sobot_answersList")).getChildCount());
        assertEquals(View.VISIBLE, find(text, "sobot_reminde_time_Text").getVisibility());
        // The time reminder shows on the first row and is hidden on the second.
        assertEquals(View.GONE, find(row(1), "sobot_reminde_time_Text").getVisibility());
        assertTrue(((ImageView) find(row(2), "sobot_iv_picture")).getDrawable() instanceof BitmapDrawable);
        View ownPic = row(3);
        assertEquals(View.VISIBLE, find(ownPic, "sobot_pic_progress_rl").getVisibility());
        assertEquals(40, ((RoundProgressBar) find(ownPic, "sobot_pic_progress_round")).getProgress());
        // A 3-second duration is shown as 3".
        assertEquals("3\"", ((TextView) find(row(5), "sobot_voiceTimeLong")).getText().toString());
        assertEquals("Agent Bob joined", ((TextView) find(row(6), "sobot_hint_tv1")).getText().toString());
        assertEquals("Lamp", ((TextView) find(row(7), "sobot_goods_title")).getText().toString());
        // The file row reuses the sobot_voiceTimeLong view for the file name.
        assertEquals("doc.txt", ((TextView) find(row(8), "sobot_voiceTimeLong")).getText().toString());
    }

    @Test
    public void addUpdateRemoveAndSetChangeTheList() {
        // The goods send button adds an own text message, so the list grows from 9 to 10.
        find(row(7), "sobot_goods_sendBtn").performClick();
        assertEquals(10, list.getCount());
        // The title and url are joined by a newline.
        assertEquals("Lamp\nhttp://shop.example/lamp", ((TextView) find(row(9), "sobot_msg")).getText().toString());
        assertEquals("right", side(find(row(9), "sobot_imgHead")));
        // Replaces the message at index 9 in place.
        adapter.updateMessage(9, msg("n", ZhiChiMessageBase.TEXT, true, "changed"));
        assertEquals("changed", ((TextView) find(row(9), "sobot_msg")).getText().toString());
        // Removal by object shifts the rest, so t1 becomes item 0.
        adapter.removeMessage(messages.get(0));
        assertEquals(9, adapter.getCount());
        assertEquals("t1", ((ZhiChiMessageBase) adapter.getItem(0)).msgId);
        adapter.pageSize = 2;
        // The asserts read the test's own list, so setMessages trims that list in place to its
        // last pageSize items: f8 and n of the nine.
        adapter.setMessages(messages);
        assertEquals(Arrays.asList("f8", "n"), Arrays.asList(messages.get(0).msgId, messages.get(1).msgId));
        assertEquals(2, list.getCount());
    }

    @Test
    public void voicePlaysAnimatesAndStopsOnReset() throws Exception {
        // Both paths are registered with ShadowMediaPlayer at 3000 ms so they prepare and play;
        // the received voice plays from the cache path it is fetched to.
        String own = messages.get(5).localPath, fetched = activity.getCacheDir() + "/sobot/v4.amr";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(own), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(fetched), new ShadowMediaPlayer.MediaInfo(3000, 0));
        View voice = row(5);
        ImageView icon = find(voice, "sobot_iv_voice");
        // Taken before the click, so the asserts check that this same animation starts and stops.
        AnimationDrawable animation = (AnimationDrawable) icon.getDrawable();
        find(voice, "sobot_ll_voice_layout").performClick();
        idle();
        assertTrue(adapter.mediaPlayer.isPlaying());
        assertTrue(animation.isRunning());
        // reset stops both the player and the animation.
        adapter.reset();
        assertFalse(adapter.mediaPlayer.isPlaying());
        assertFalse(animation.isRunning());
        // a received voice is fetched into the cache, then plays
        find(row(4), "sobot_ll_voice_layout").performClick();
        // Playback starts only after the fetch, so the test waits for DONE before checking the
        // file and the player.
        waitFor(messages.get(4), ZhiChiMessageBase.DONE);
        idle();
        assertTrue(new File(fetched).exists());
        assertTrue(adapter.mediaPlayer.isPlaying());
        // stops the voice's timer, which would otherwise post into a later test
        adapter.reset();
    }

    @Test
    public void longPressOffersCopy() {
        // getChildAt needs the layout done by setUp's idle, unlike row, which inflates directly.
        View text = list.getChildAt(0);
        assertNotNull(text);
        assertTrue(find(text, "sobot_msg").performLongClick());
        // The popup's content is a single TextView reading Copy.
        TextView copy = (TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("Copy", copy.getText().toString());
        copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text copied is the shown text, with the tags already stripped.
        assertEquals("Hi there, see http://example.com/a", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void failedMessageResends() {
        // Set before the row is built, so the status icon shows.
        messages.get(1).sendStatus = ZhiChiMessageBase.FAILED;
        View own = row(1);
        View status = find(own, "sobot_msgStatus");
        assertEquals(View.VISIBLE, status.getVisibility());
        status.performClick();
        ReSendDialog dialog = (ReSendDialog) ShadowDialog.getLatestDialog();
        // The resend button lives in the dialog's decor view.
        find(dialog.getWindow().getDecorView(), "sobot_btn_resend").performClick();
        assertFalse(dialog.isShowing());
        // Resend sets the message to BUSY and broadcasts ACTION_SEND with its msgId; the rebuilt
        // row then shows its progress bar.
        assertEquals(ZhiChiMessageBase.BUSY, messages.get(1).sendStatus);
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(ChatMessageAdapter.ACTION_SEND, sent.getAction());
        assertEquals("t1", sent.getStringExtra("msgId"));
        assertEquals(View.VISIBLE, find(row(1), "sobot_msgProgressBar").getVisibility());
    }

    @Test
    public void fileDownloadsWithProgress() throws Exception {
        ZhiChiMessageBase file = messages.get(8);
        find(row(8), "sobot_ll_voice_layout").performClick();
        waitFor(file, ZhiChiMessageBase.DONE);
        assertEquals(100, file.progress);
        // All 50000 bytes arrive at the new localPath.
        assertEquals(50000, new File(file.localPath).length());
        View done = row(8);
        assertEquals(100, ((ProgressBar) find(done, "sobot_msgProgressBar")).getProgress());
        // Clicking a finished file opens an alert whose message ends with the saved path.
        find(done, "sobot_ll_voice_layout").performClick();
        AlertDialog saved = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(saved).getMessage().toString().endsWith(file.localPath));
        // a file that is not there fails
        file.url = "file:///nowhere/x.txt";
        file.localPath = activity.getCacheDir() + "/x.txt";
        // A click on the icon also starts a download; a missing source ends in FAILED.
        find(row(8), "sobot_iv_voice").performClick();
        waitFor(file, ZhiChiMessageBase.FAILED);
    }

    @Test
    public void picturesAndTagsInHtml() {
        String html = "<p>a<img src=\"http://h/1.png\"> b <img src=\"https://h/2.png\"><img src=http://h/3.gif></p>\n<img alt=x src=\"http://h/4.png\" />";
        // Only quoted or unquoted http src values inside img tags count: the https picture is
        // skipped, and a tag on a later line is still found.
        assertEquals(Arrays.asList("http://h/1.png", "http://h/3.gif", "http://h/4.png"), adapter.extractPictureUrls(html));
        // A bare picture url in plain text is not an img tag, so the result is empty.
        assertEquals(Arrays.asList(), adapter.extractPictureUrls("see http://h/5.png"));
        // Tags are removed, not replaced: <br/> adds no newline, and the spaces and newline
        // already in the text stay, giving "a b \nc".
        assertEquals("a b \nc", adapter.stripTags("<p>a</p> <b>b</b> \n<br/>c"));
        // Percent escapes are decoded as UTF-8 and only the last path segment is kept, so %20
        // becomes a space.
        assertEquals("图 1.png", adapter.getFileName("http://h/%E5%9B%BE%201.png"));
    }
}

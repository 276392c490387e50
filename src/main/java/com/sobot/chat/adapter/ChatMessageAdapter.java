/*
 * Binds a list of chat messages to rows of nine layouts, choosing each row's layout from the
 * message's type and whether it was sent by the user. getView builds a view holder once per row
 * view, fills in the time, head and name, and then hands off to a bind method for that type, which
 * attaches click listeners. Those listeners call back into the adapter to play voice, fetch files,
 * copy text or resend, and sends and resends reach the host as ACTION_SEND broadcasts. Playback
 * shares one MediaPlayer, one Timer and the playing position, and startVoiceAnimation resets all
 * three before anything plays. Row state such as send status, file status, progress and local path
 * is kept on the message objects, so updates search the list and then call notifyDataSetChanged.
 */
package com.sobot.chat.adapter;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.sobot.chat.api.model.ZhiChiMessageBase;
import com.sobot.chat.utils.CustomToast;
import com.sobot.chat.utils.FileDownloadUtil;
import com.sobot.chat.utils.LogUtils;
import com.sobot.chat.utils.ResourceUtils;
import com.sobot.chat.utils.SharedPreferencesUtil;
import com.sobot.chat.widget.ReSendDialog;
import com.sobot.chat.widget.RoundProgressBar;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 消息界面的adapter
 */
public class ChatMessageAdapter extends MessageListAdapter<ZhiChiMessageBase> {
    /**
     * Number of most recent messages that setMessages keeps. It is public so the host can change
     * it before calling setMessages.
     */
    public int pageSize = 20;
    /**
     * 录音存放路径
     */
    protected static final String RECORD_DIR = "/sdcard/Record/";
    /**
     * Icon whose frame animation runs for the voice now playing; reset stops that animation and
     * clears this field.
     */
    private ImageView animationImage;
    /**
     * Fires once per playback, after the voice's length plus a margin; it is null when nothing is
     * playing.
     */
    private Timer voiceTimer = null;
    private Activity activity;
    public CustomToast toast;
    /**
     * List index of the voice now playing, or -1 when none is. startVoiceAnimation compares
     * against it so that a second tap stops playback, and bindVoiceView uses it to keep only that
     * row's animation running.
     */
    private int playingPosition = -1;
    /**
     * Index of the last voice marked as played, found in the list by identity.
     */
    private int lastPlayedIndex = -1;

    /**
     * Head picture address and display name for the user's own messages, read once from shared
     * preferences when the adapter is built. An empty picture address leaves own heads on the
     * default picture.
     */
    private String senderFace;
    private String senderName;

    /**
     * Message most recently added by addMessage. getView fades that row in once, matching it by
     * identity, and then clears this field.
     */
    private ZhiChiMessageBase pendingMessage;

    /**
     * Action deferred until the user confirms it in the resend dialog. SendCallback, ShareCallback
     * and CopyCallback implement it.
     */
    interface Callback {
        void execute();
    }

    /**
     * Matches an img tag; the lazy src group and the [^>]*? tail end the match at the tag's
     * closing bracket.
     */
    private static final String IMG_PATTERN = "<img.*src=(.*?)[^>]*?>";
    /**
     * Captures what follows "http:", skipping an optional quote, up to the next quote, '>' or
     * whitespace. extractImageUrls puts "http:" back in front of each capture.
     */
    private static final String URL_PATTERN = "http:\"?(.*?)(\"|>|\\s+)";
    /**
     * Broadcast asking the host to send a message (extras msgId, msgType, and content or path).
     */
    public static final String ACTION_SEND = "com.sobot.chat.SEND";
    /**
     * Row layouts by view type.
     */
    private static final String[] LAYOUTS = {"sobot_msg_text_l", "sobot_msg_text_r", "sobot_msg_pic_l", "sobot_msg_pic_r",
            "sobot_msg_voice_l", "sobot_msg_voice_r", "sobot_msg_hint", "sobot_msg_goods", "sobot_msg_file"};

    static {
        fixHelper.fixfunc(new int[]{9679, 9680, 9681, 9682, 9683, 9684, 9685, 9686, 9687, 9688, 9689, 9690, 9691, 9692, 9693, 9694, 9695, 9696, 9697, 9698, 9699, 9700, 9701, 9702, 9703, 9704, 9705, 9706, 9707, 9708, 9709, 9710, 9711, 9712, 9713, 9714, 9715, 9716, 9717, 9718, 9719, 9720, 9721});
    }

    /**
     * activity is used to open links and show picture popups; context drives resources, inflation
     * and broadcasts.
     */
    public ChatMessageAdapter(Context context, Activity activity, List<ZhiChiMessageBase> messages) {
        super(context, messages);
        senderFace = SharedPreferencesUtil.getStringData(context, "sobot_current_sender_face", "");
        senderName = SharedPreferencesUtil.getStringData(context, "sobot_current_sender_name", "");
        this.activity = activity;
    }

    /**
     * Stops any playback and is also called by PlayerCompletionListener. The player returns to its
     * idle state so the next setDataSource is allowed, and the timer and icon animation stop. With
     * playingPosition at -1, the redraw puts every voice icon back on its first frame. When
     * nothing is playing, only the position changes and the list redraws.
     */
    public void reset() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
        if (voiceTimer != null) {
            voiceTimer.cancel();
            voiceTimer = null;
        }
        if (animationImage != null) {
            ((AnimationDrawable) animationImage.getDrawable()).stop();
            animationImage = null;
        }
        playingPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Entry point for every voice tap, whether the voice is the user's own, received, or just
     * downloaded.
     */
    public void startVoiceAnimation(int position, int duration, final String path, final AnimationDrawable animationDrawable, final ImageView imageView) {
        // A second tap on the voice that is playing stops it.
        boolean playing = playingPosition == position;
        // The playing flag must be read before this call, because reset sets playingPosition to
        // -1.
        reset();
        if (!playing) {
            playVoiceAnimation(duration, path, animationDrawable, imageView, 0, 1000, position);
        }
    }

    /**
     * The caller must reset the player first, since setDataSource needs the idle state;
     * startVoiceAnimation does this. Playback itself starts in PlayerPreparedListener once
     * asynchronous preparation ends, and PlayerCompletionListener stops the animation on stopFrame
     * and resets. The timer fires at duration seconds plus overrunMillis: duration 5 with
     * overrunMillis 1000 gives 6000 ms.
     */
    public void playVoiceAnimation(int duration, final String path, final AnimationDrawable animationDrawable, final ImageView imageView, int stopFrame, int overrunMillis, int position) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        try {
            // path may be a local file or, when VoiceClickListener finds no file, the voice's
            // address.
            mediaPlayer.setDataSource(path);
        } catch (IOException e) {
            CustomToast.show(context, e.toString());
            // On failure nothing is marked as playing, so the state left by the earlier reset
            // stands.
            return;
        }
        mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(this));
        mediaPlayer.setOnCompletionListener(new PlayerCompletionListener(this, position, animationDrawable, stopFrame, imageView));
        mediaPlayer.prepareAsync();
        playingPosition = position;
        animationImage = imageView;
        animationDrawable.start();
        // Looks up the message at the same position to mark it as played.
        playVoiceMessage(messages.get(position).msgId, messages.get(position));
        voiceTimer = new Timer();
        // The multiplication is done in long arithmetic, so a large number of seconds cannot
        // overflow int.
        voiceTimer.schedule(new RefreshTimerTask(this, overrunMillis), duration * 1000L + overrunMillis);
    }

    /**
     * Moves a view up to 10 px to the right and back. CycleInterpolator repeats this counts times
     * within the 1000 ms, so counts 3 gives three shakes in one second.
     */
    public static Animation createShakeAnimation(int counts) {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    /**
     * Percent-encodes each CJK ideograph in the range 4E00 to 9FA5 as UTF-8 and leaves every other
     * character alone; for example 中 becomes %E4%B8%AD. replaceAll replaces every copy of a
     * character at once, so later finds of the same character change nothing more. A null uri is
     * returned as null.
     */
    static String encodeChineseChars(String uri) {
        if (uri != null) {
            Pattern pattern = Pattern.compile("[\\u4e00-\\u9fa5]");
            Matcher matcher = pattern.matcher(uri);
            while (matcher.find()) {
                String character = matcher.group();
                try {
                    uri = uri.replaceAll(character, URLEncoder.encode(character, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }

        return uri;
    }

    public void showDownloadDialog(Context context, final String url, String savedPath, final boolean showContent) {
        // The title is the decoded last path segment of url. With showContent false the dialog
        // shows only that title and an OK button.
        new AlertDialog.Builder(context).setTitle(getFileName(url))
                .setMessage(showContent ? context.getString(ResourceUtils.getIdByName(context, "string", "sobot_file_saved"), savedPath) : null)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public void bindGoodsView(GoodsViewHolder goodsViewHolder, int position, View convertView) {
        // Binds a goods card: a tap opens its page, the button sends it as a text.
        final ZhiChiMessageBase m = messages.get(position);
        goodsViewHolder.goodsTitle.setText(m.title);
        goodsViewHolder.goodsDescribe.setText(m.content);
        goodsViewHolder.goodsLabel.setText(m.label);
        loadPicture(position, m.thumbnail, m.msgType, goodsViewHolder.goodsPicture);
        // A tap anywhere on the card opens the goods address, passing its title as an extra.
        convertView.setOnClickListener(new LinkClickListener(m.url, m.title));
        goodsViewHolder.sendButton.setOnClickListener(v -> {
            // The sent text is the title and the address on two lines. addMessage appends it as
            // pending so it fades in, and the host sends it when it receives the broadcast.
            ZhiChiMessageBase sent = newTextMessage(m.title + "\n" + m.url);
            addMessage(sent);
            context.sendBroadcast(new Intent(ACTION_SEND).putExtra("msgId", sent.msgId)
                    .putExtra("content", sent.content).putExtra("msgType", sent.msgType));
        });
    }

    private String buildMessageText(ZhiChiMessageBase message, int position) {
        // Pictures are shown apart from the text.
        return message.content.replaceAll(IMG_PATTERN, "");
    }

    /**
     * Clears what a recycled row may still show: the time is hidden and the head returns to the
     * default picture until a download replaces it.
     */
    public void bindBaseHolder(BaseViewHolder holder) {
        holder.reminderTimeText.setVisibility(View.GONE);
        if (holder.headImage != null) {
            holder.headImage.setImageResource(ResourceUtils.getIdByName(context, "drawable", "sobot_avatar"));
        }
    }

    public void bindBaseHolderAt(BaseViewHolder holder, final int position, final View convertView) {
        // The time shows above the first message of each time; the head and name follow the sender.
        ZhiChiMessageBase m = messages.get(position);
        bindBaseHolder(holder);
        // The time shows when it differs from the row above: dates A, A, B in rows 0 to 2 show at
        // rows 0 and 2 only. A null date never shows.
        if (m.date != null && (position == 0 || !m.date.equals(messages.get(position - 1).date))) {
            holder.reminderTimeText.setText(m.date);
            holder.reminderTimeText.setVisibility(View.VISIBLE);
        }
        if (holder.nameText != null) {
            // Own rows use the stored name; other rows use the message's own sender name.
            holder.nameText.setText(m.own ? senderName : m.senderName);
        }
        String face = m.own ? senderFace : m.senderFace;
        if (holder.headImage != null && !TextUtils.isEmpty(face)) {
            // Head pictures are cached under the type "face", which downloadImage fetches only
            // over Wi-Fi.
            downloadPicture(face, m.msgId, "face", position, holder.headImage);
        }
    }

    public void bindMessageViewAt(final MessageViewHolder holder, final int position, final View convertView, int contentType) {
        ZhiChiMessageBase m = messages.get(position);
        // Order of binding: send status, then the rich text and inline pictures, then folding
        // based on the length of the text without tags.
        bindMessageView(holder, position, convertView);
        bindTextMessage(holder.messageText, holder, m);
        // Folding is decided on the text with its tags removed, so markup does not count toward
        // the 200 characters.
        setMessageText(holder, stripTags(m.content));
        holder.readAllText.setOnClickListener(new ItemClickListener(this, holder, m.content, position));
        PositionLongClickListener copy = new PositionLongClickListener(this, position);
        holder.contentLayout.setOnLongClickListener(copy);
        // A long press on either the bubble or the text opens the same copy popup.
        holder.messageText.setOnLongClickListener(copy);
    }

    private void bindTextMessage(TextView textView, final MessageViewHolder holder, final ZhiChiMessageBase message) {
        // Pictures found in the HTML go below the text, each opening large when tapped.
        setTextContent(textView, message);
        // Removes inline pictures left by a message previously bound to this holder and hides the
        // strip; it is shown again only if this message has a picture.
        resetLayout(holder.answersLayout);
        // Converts 120 dp to pixels: at density 2 each picture is 240 by 240 px.
        int size = (int) (120 * context.getResources().getDisplayMetrics().density);
        for (String url : extractPictureUrls(message.content)) {
            ImageView image = new ImageView(context);
            holder.answersLayout.addView(image, new LinearLayout.LayoutParams(size, size));
            holder.answersLayout.setVisibility(View.VISIBLE);
            // Position -1 is passed because these pictures are not rows of their own.
            loadPicture(-1, url, ZhiChiMessageBase.PIC, image);
            // No local path is given, so the popup shows the thumbnail's current drawable.
            image.setOnClickListener(new ImageTapListener(null, url, image, 1));
        }
    }

    public void setMessageText(final MessageViewHolder holder, String content) {
        // A long text is folded to six lines with a "read all" under it.
        boolean fold = content.length() > 200;
        // A text of 250 characters is cut to six lines and shows the read-all link. A text of 200
        // characters or fewer gets unlimited lines and hides the link and its divider, which also
        // undoes the folding left on a recycled row.
        holder.messageText.setMaxLines(fold ? 6 : Integer.MAX_VALUE);
        holder.readAllText.setVisibility(fold ? View.VISIBLE : View.GONE);
        holder.readAllTextLine.setVisibility(fold ? View.VISIBLE : View.GONE);
    }

    public void updateMessage(int position, final ZhiChiMessageBase entity) {
        // Replaces the message by position; the caller must keep the position within the list.
        messages.set(position, entity);
        notifyDataSetChanged();
    }

    public void addMessage(ZhiChiMessageBase entity) {
        // The new message becomes pendingMessage, so getView fades its row in on the next draw.
        messages.add(entity);
        pendingMessage = entity;
        notifyDataSetChanged();
    }

    public void updateVoiceStatus(String url, int voiceStatus) {
        for (ZhiChiMessageBase m : messages) {
            // Every message with this address gets the status, so two messages sharing an address
            // change together. url must not be null.
            if (url.equals(m.url)) {
                m.fileStatus = voiceStatus;
            }
        }
        notifyDataSetChanged();
    }

    public void updateProgress(String url, int progress, int length) {
        for (ZhiChiMessageBase m : messages) {
            if (url.equals(m.url)) {
                // Stores a percentage using integer division, which rounds down: 512 of 2048 gives
                // 25. length must be positive. DownloadCallback passes a value that is already a
                // percentage, with length 100.
                m.progress = progress * 100 / length;
            }
        }
        notifyDataSetChanged();
    }

    public void setFileStatus(String url, int status, String fileName) {
        for (ZhiChiMessageBase m : messages) {
            if (url.equals(m.url)) {
                m.fileStatus = status;
                // A null fileName keeps the name already stored.
                if (fileName != null) {
                    m.fileName = fileName;
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setMessages(List<ZhiChiMessageBase> lastMessages) {
        // Shows the last page of lastMessages.
        List<ZhiChiMessageBase> page = new ArrayList<>(lastMessages.subList(Math.max(0, lastMessages.size() - pageSize), lastMessages.size()));
        messages.clear();
        appendMessages(page);
    }

    public List<String> extractImageUrls(List<String> tags) {
        List<String> urls = new ArrayList<>();
        Pattern pattern = Pattern.compile(URL_PATTERN);
        for (String tag : tags) {
            Matcher matcher = pattern.matcher(tag);
            while (matcher.find()) {
                urls.add("http:" + matcher.group(1));
            }
        }
        return urls;
    }

    public List<String> extractPictureUrls(String html) {
        // Collects whole img tags first and then pulls the addresses out of them; HTML with no img
        // tag gives an empty list.
        List<String> tags = new ArrayList<>();
        Matcher matcher = Pattern.compile(IMG_PATTERN).matcher(html);
        while (matcher.find()) {
            tags.add(matcher.group());
        }
        return extractImageUrls(tags);
    }

    public String stripTags(final String s) {
        // Removes everything between angle brackets, so "<b>hi</b>" becomes "hi"; entities such as
        // &amp; are left as they are.
        return s.replaceAll("<[^>]*>", "");
    }

    private void bindVoiceView(final VoiceViewHolder holder, final int position, final View convertView, int contentType) {
        // Voice rows and file rows (contentType 8) share this holder.
        ZhiChiMessageBase m = messages.get(position);
        if (m.localPath == null) {
            // The local path is set once per message and stored on it. msgId 42 gives
            // cacheDir/sobot/42.amr for a voice, or cacheDir/sobot/42_a.pdf for a file whose
            // address ends in a.pdf.
            cacheMessage(m, contentType == 8 ? "_" + getFileName(m.url) : ".amr", m.msgId);
        }
        // The bar shows while either a download or a send is in progress.
        holder.voiceProgress.setVisibility(m.fileStatus == ZhiChiMessageBase.BUSY || m.sendStatus == ZhiChiMessageBase.BUSY ? View.VISIBLE : View.GONE);
        if (contentType == 8) {
            holder.voiceTimeText.setText(m.fileName);
            holder.voiceProgress.setProgress(m.progress);
            // The icon fetches the file into localPath. Tapping the row opens the file, or passes
            // the tap to the icon when the file has not been fetched yet.
            holder.voiceIcon.setOnClickListener(new ResendClickListener(this, holder, m.url, m.fileName, m.localPath, position));
            holder.voiceLayout.setOnClickListener(new FileClickListener(m.fileName, m.url, m.localPath, holder.voiceIcon, position));
            return;
        }
        // The length is measured only once the file exists, and it is kept on the message so later
        // binds skip the measurement.
        if (m.duration == 0 && new File(m.localPath).exists()) {
            m.duration = getVoiceLength(m.localPath);
        }
        holder.voiceTimeText.setText(m.duration + "\"");
        AnimationDrawable animation = (AnimationDrawable) holder.voiceIcon.getDrawable();
        // A recycled holder may still be running another row's animation, so every row that is not
        // playing is stopped on its first frame.
        if (position != playingPosition) {
            animation.stop();
            animation.selectDrawable(0);
        }
        // Received voices play, or are fetched first; the user's own failed voices offer a resend;
        // other own voices play their file.
        holder.voiceLayout.setOnClickListener(!m.own ? new AudioClickListener(this, holder, position, m.url)
                : m.sendStatus == ZhiChiMessageBase.FAILED ? new AudioLongClickListener(this, holder, position, m.localPath)
                : new VoiceClickListener(m.localPath, m.url, m.duration, true, holder.voiceIcon));
    }

    @SuppressLint("NewApi")
    private void bindMessageView(final MessageViewHolder holder, final int position, final View convertView) {
        // Own messages show sending, or failed with resend.
        final ZhiChiMessageBase m = messages.get(position);
        if (m.own) {
            holder.messageProgress.setVisibility(m.sendStatus == ZhiChiMessageBase.BUSY ? View.VISIBLE : View.GONE);
            holder.messageStatus.setVisibility(m.sendStatus == ZhiChiMessageBase.FAILED ? View.VISIBLE : View.GONE);
            // The callback captures the position, id, content and type now; the resend goes
            // through the confirmation dialog.
            holder.messageStatus.setOnClickListener(v -> showResendDialog(holder.messageStatus, new SendCallback(this, position, m.msgId, m.content, m.msgType)));
        }
    }

    @SuppressLint("NewApi")
    private void bindPicView(final PicViewHolder holder, int position, final View convertView, int contentType) {
        final ZhiChiMessageBase m = messages.get(position);
        // A local file is preferred to the address; one of the two must be set.
        String path = m.localPath != null ? m.localPath : m.url;
        loadPicture(position, path, m.msgType, holder.picture);
        // The GIF label depends only on the file extension, ignoring case.
        holder.gifLabel.setVisibility(path.toLowerCase().endsWith(".gif") ? View.VISIBLE : View.GONE);
        holder.picture.setOnClickListener(new PicClickListener(m.localPath, m.fileName, holder.picture, m.url));
        if (m.own) {
            holder.progressLayout.setVisibility(m.sendStatus == ZhiChiMessageBase.BUSY ? View.VISIBLE : View.GONE);
            // The round bar shows the percentage stored on the message.
            holder.roundProgress.setProgress(m.progress);
            holder.sendStatus.setVisibility(m.sendStatus == ZhiChiMessageBase.FAILED ? View.VISIBLE : View.GONE);
            // Pictures are resent by file path through ShareCallback rather than through
            // SendCallback.
            holder.sendStatus.setOnClickListener(v -> showResendDialog(holder.sendStatus, new ShareCallback(this, position, m.localPath, m.fileName)));
        }
    }

    private void bindHintView(final HintViewHolder holder, int position, final View convertView, int contentType) {
        // A tap on the hint copies it; its cross removes it.
        ZhiChiMessageBase m = messages.get(position);
        setTextContent(holder.hintText1, m);
        // The copied text is the hint with its tags removed.
        holder.hintText1.setOnClickListener(new TextCopyListener(this, stripTags(m.content)));
        holder.hintImage.setOnClickListener(new PositionClickListener(this, position));
    }

    private void setTextContent(TextView textView, ZhiChiMessageBase message) {
        // Links open through UrlClickListener.
        htmlTools.setRichText(textView, buildMessageText(message, 0), getColorByName(message.own ? "sobot_link_right" : "sobot_link_left"));
        // Assumes setRichText left Spannable text in the view.
        Spannable text = (Spannable) textView.getText();
        // Each plain URL span is swapped for a clickable span over the same range, so links open
        // through UrlClickListener with CJK characters encoded.
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            final UrlClickListener click = new UrlClickListener(span.getURL());
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    click.onClick(widget);
                }
            }, text.getSpanStart(span), text.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.removeSpan(span);
        }
    }

    private void showPopup(View anchor, String content, int offsetX, int offsetY) {
        // Shows a picture large: content is its file, else the anchor's own image; a tap closes it.
        ImageView big = new ImageView(activity);
        // decodeFile returns null for a missing or unreadable file, and the popup then falls back
        // to the anchor's drawable, so the anchor must be an ImageView.
        Bitmap bitmap = content == null ? null : BitmapFactory.decodeFile(content);
        if (bitmap != null) {
            big.setImageBitmap(bitmap);
        } else {
            big.setImageDrawable(((ImageView) anchor).getDrawable());
        }
        big.setBackgroundColor(Color.BLACK);
        // The popup fills the screen and is focusable.
        final PopupWindow popup = new PopupWindow(big, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        big.setOnClickListener(v -> popup.dismiss());
        popup.showAtLocation(anchor, Gravity.CENTER, offsetX, offsetY);
    }

    private void showResendDialog(ImageView statusView, Callback callback) {
        ReSendDialog dialog = new ReSendDialog(statusView.getContext());
        // The dialog's first choice runs the callback; every choice dismisses the dialog.
        dialog.setOnResendClickListener(new ResendDialogListener(this, callback, dialog));
        dialog.show();
    }

    private void resetLayout(LinearLayout layout) {
        layout.removeAllViews();
        layout.setVisibility(View.GONE);
    }

    public void recycleHolder(BaseViewHolder holder) {
        // A late head download must not land on the reused view.
        if (holder.headImage != null) {
            holder.headImage.setTag(null);
        }
    }

    public void removeMessage(ZhiChiMessageBase message) {
        // Removes only the first element equal to the message, then redraws.
        messages.remove(message);
        notifyDataSetChanged();
    }

    public int getVoiceLength(String path) {
        // Seconds; 0 when the file cannot be read.
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
            // Returns whole seconds, truncated: 1500 ms gives 1. The player is prepared
            // synchronously on the calling thread and is released in every case.
            return player.getDuration() / 1000;
        } catch (IOException e) {
            return 0;
        } finally {
            player.release();
        }
    }

    public String getFileName(String url) {
        // Takes the part after the last '/' and percent-decodes it, so ".../a%20b.png" gives "a
        // b.png". With no '/', the whole string is used.
        return decodeText(url.substring(url.lastIndexOf('/') + 1));
    }

    private void loadPicture(int position, String url, String msgType, ImageView imageView) {
        // The default picture is set first, so a recycled view never keeps an old image while the
        // new one loads; an empty url stops here.
        imageView.setImageResource(ResourceUtils.getIdByName(context, "drawable", "sobot_default_pic"));
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // url may already be a local file path, in which case the file is decoded directly.
        if (new File(url).exists()) {
            imageView.setImageBitmap(BitmapFactory.decodeFile(url));
        } else {
            downloadPicture(url, String.valueOf(position), msgType, position, imageView);
        }
    }

    private void playVoiceMessage(String msgID, ZhiChiMessageBase message) {
        // Marks the voice as played.
        lastPlayedIndex = messages.indexOf(message);
        message.fileStatus = ZhiChiMessageBase.DONE;
        LogUtils.i("play voice " + msgID);
    }

    private void cacheMessage(ZhiChiMessageBase message, String suffix, String msgID) {
        // Only builds the path; nothing is created on disk here.
        message.localPath = new File(context.getCacheDir(), "sobot/" + msgID + suffix).getPath();
    }

    private void downloadPicture(String fileUrl, String msgID, String msgType, int position, final ImageView imageView) {
        // Heads (msgType "face") are fetched on Wi-Fi only.
        File dir = new File(context.getCacheDir(), "sobot" + msgType);
        File file = new File(dir, getFileName(fileUrl));
        if (file.exists()) {
            imageView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        } else {
            // The third argument is true for every type except heads, which lets those types
            // download without Wi-Fi.
            downloadImage(dir.getPath(), fileUrl, !"face".equals(msgType), imageView);
        }
    }

    private void downloadImage(String dir, final String url, boolean isNoWifiDownload, final ImageView imageView) {
        if (!isNoWifiDownload) {
            NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // With no active network, or a network that is not Wi-Fi, nothing is fetched and the
            // default picture stays.
            if (network == null || network.getType() != ConnectivityManager.TYPE_WIFI) {
                return;
            }
        }
        // The tag tells whether the view still shows this url when the file arrives.
        imageView.setTag(url);
        // The address is fetched with CJK characters encoded, but the file is saved under its
        // decoded name, the same name downloadPicture looks up.
        FileDownloadUtil.download(encodeChineseChars(url), new File(dir, getFileName(url)), new FileDownloadUtil.DownloadListener() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(File file) {
                // A view recycled to another address, or whose tag recycleHolder cleared, ignores
                // the file that arrives late.
                if (url.equals(imageView.getTag())) {
                    imageView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
                }
            }

            @Override
            public void onError(Exception e, String msg, int code) {
                // Failures are only logged, and the view keeps the default picture.
                LogUtils.i("picture " + url + ": " + msg);
            }
        });
    }

    private void appendMessages(List<ZhiChiMessageBase> messages) {
        // Appends without setting pendingMessage, so these rows do not fade in.
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Text, picture and voice: left for received, right for own; then hint, goods card, file.
        ZhiChiMessageBase m = messages.get(position);
        int kind = Integer.parseInt(m.msgType);
        // msgType must parse to an integer from 0 to 5 so the type stays within LAYOUTS. For
        // example, "1" from the user gives 3 (picture, right), "2" received gives 4 (voice, left),
        // and "5" gives 8 (file).
        return kind < 3 ? kind * 2 + (m.own ? 1 : 0) : kind + 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        BaseViewHolder holder;
        // ListView passes back only views of the same type, because getViewTypeCount matches
        // LAYOUTS, so the holder stored in the tag has the right class.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(ResourceUtils.getIdByName(context, "layout", LAYOUTS[type]), parent, false);
            // Types 4, 5 and 8 all use VoiceViewHolder.
            holder = type < 2 ? new MessageViewHolder(context, convertView) : type < 4 ? new PicViewHolder(context, convertView)
                    : type == 6 ? new HintViewHolder(context, convertView) : type == 7 ? new GoodsViewHolder(context, convertView)
                    : new VoiceViewHolder(context, convertView);
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
            // Cuts off late head downloads before the view is bound to its new row.
            recycleHolder(holder);
        }
        // Time, name and head are set for every type before the type-specific binding runs.
        bindBaseHolderAt(holder, position, convertView);
        if (type < 2) {
            bindMessageViewAt((MessageViewHolder) holder, position, convertView, type);
        } else if (type < 4) {
            bindPicView((PicViewHolder) holder, position, convertView, type);
        } else if (type == 6) {
            bindHintView((HintViewHolder) holder, position, convertView, type);
        } else if (type == 7) {
            bindGoodsView((GoodsViewHolder) holder, position, convertView);
        } else {
            bindVoiceView((VoiceViewHolder) holder, position, convertView, type);
        }
        if (messages.get(position) == pendingMessage) {
            // A message just added fades in.
            pendingMessage = null;
            ObjectAnimator fade = ObjectAnimator.ofFloat(convertView, "alpha", 0f, 1f);
            fade.addListener(new AnimationEndListener(this));
            fade.start();
        }
        return convertView;
    }

    private ZhiChiMessageBase newTextMessage(String text) {
        // An own text message, sending, from the given text.
        ZhiChiMessageBase m = new ZhiChiMessageBase();
        // The id is the current time in milliseconds, so messages created within the same
        // millisecond get the same id.
        m.msgId = String.valueOf(System.currentTimeMillis());
        m.msgType = ZhiChiMessageBase.TEXT;
        m.own = true;
        m.content = text;
        m.sendStatus = ZhiChiMessageBase.BUSY;
        return m;
    }

    /**
     * Overrides the base class's getItem again, so ListView calls this version.
     */
    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public int getViewTypeCount() {
        // Nine layouts, which covers every value getItemViewType returns.
        return LAYOUTS.length;
    }

    /**
     * Plays one of the user's own voices, finding the row by local path at click time, so the
     * current index is used even if the list has shifted since binding.
     */
    public class VoiceClickListener implements View.OnClickListener {
        private String voiceUrl;
        private ImageView playBtn;
        private String playPath;

        static {
            fixHelper.fixfunc(new int[]{7565, 1});
        }

        /**
         * playPath is the voice's local file, voiceUrl its address.
         */
        public VoiceClickListener(String playPath, String voiceUrl, int voiceTimeLong, boolean isReadReached, ImageView playBtn) {
            this.playPath = playPath;
            this.voiceUrl = voiceUrl;
            this.playBtn = playBtn;
        }

        @Override
        public void onClick(View v) {
            // An own voice: plays its file, or its address when the file is gone.
            for (int i = 0; i < messages.size(); i++) {
                ZhiChiMessageBase m = messages.get(i);
                // The first message with this local path is used; with no match, the tap does
                // nothing.
                if (playPath.equals(m.localPath)) {
                    startVoiceAnimation(i, m.duration, new File(playPath).exists() ? playPath : voiceUrl, (AnimationDrawable) playBtn.getDrawable(), playBtn);
                    return;
                }
            }
        }
    }

    /**
     * Opens an address in whichever activity handles ACTION_VIEW, started from the adapter's
     * activity.
     */
    public class LinkClickListener implements View.OnClickListener {
        private String linkTitle;
        private String linkText;

        static {
            fixHelper.fixfunc(new int[]{7248, 1});
        }

        public LinkClickListener(String url) {
            this.linkText = url;
        }

        public LinkClickListener(String url, String title) {
            this.linkText = url;
            this.linkTitle = title;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkText));
            if (linkTitle != null) {
                // The title goes to the receiving app as EXTRA_TITLE.
                intent.putExtra(Intent.EXTRA_TITLE, linkTitle);
            }
            activity.startActivity(intent);
        }
    }

    public class PicClickListener implements View.OnClickListener {
        private String filePath;
        private String fileName;
        private ImageView picture;
        private String url;

        static {
            fixHelper.fixfunc(new int[]{7373, 1});
        }

        public PicClickListener(String filePath, String fileName, ImageView picture, String url) {
            this.fileName = fileName;
            this.filePath = filePath;
            this.picture = picture;
            this.url = url;
        }

        @Override
        public void onClick(View v) {
            // Shows the local file at full size, or the thumbnail's drawable when there is no
            // file.
            showPopup(picture, filePath, 0, 0);
        }
    }

    public class UrlClickListener implements View.OnClickListener {
        private String urlText;

        static {
            fixHelper.fixfunc(new int[]{7562, 1});
        }

        public UrlClickListener(final String url) {
            this.urlText = url;
        }

        @Override
        public void onClick(View v) {
            // CJK characters are encoded at click time, and the address then opens as in
            // LinkClickListener.
            new LinkClickListener(encodeChineseChars(urlText)).onClick(v);
        }
    }

    /**
     * 点击显示大图
     */
    public class ImageTapListener implements View.OnClickListener {
        private String imageUrl;
        private ImageView imageView;
        private int mType;

        static {
            fixHelper.fixfunc(new int[]{7536, 1});
        }

        public ImageTapListener(String path, String url, ImageView imageView, int type) {
            this.imagePath = path;
            this.imageUrl = url;
            this.imageView = imageView;
            this.mType = type;
        }

        private String imagePath;

        @Override
        public void onClick(View v) {
            // With a null path, the popup shows the tapped view's current image.
            showPopup(imageView, imagePath, 0, 0);
        }
    }

    public class FileClickListener implements View.OnClickListener {
        private String docUrl;
        private String docName;
        private String docPath;
        private ImageView docIcon;

        private int docPosition;

        static {
            fixHelper.fixfunc(new int[]{7505, 1});
        }

        public FileClickListener(String docName, String docUrl, String docPath, ImageView docIcon, int docPosition) {
            this.docUrl = docUrl;
            this.docName = docName;
            this.docPath = docPath;
            this.docIcon = docIcon;
            this.docPosition = docPosition;
        }

        @Override
        public void onClick(View v) {
            // A fetched file tells where it is; otherwise its icon fetches it.
            if (new File(docPath).exists()) {
                showDownloadDialog(activity, docUrl, docPath, true);
            } else {
                // performClick runs the icon's ResendClickListener, which starts the fetch.
                docIcon.performClick();
            }
        }
    }

    /**
     * Views common to every row. Only the time text is looked up here; subclasses fill in the head
     * and name where their layout has them, and views that are not found stay null.
     */
    private static class BaseViewHolder {
        RelativeLayout notReadLayout;
        TextView nameText;
        ImageView headImage;
        TextView centerRemindNote4;
        TextView centerRemindNote3;
        TextView centerRemindNote2;
        TextView centerRemindNote1;
        TextView centerRemindNote;
        TextView centerRemindNote6;
        TextView reminderTimeText;

        public BaseViewHolder(Context context, View convertView) {
            reminderTimeText = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_reminde_time_Text"));
        }
    }

    /**
     * Also used for file rows, where voiceTimeText shows the file name and the progress bar shows
     * the fetch percentage.
     */
    static class VoiceViewHolder extends BaseViewHolder {
        ImageView voiceIcon;
        TextView voiceTimeText;
        LinearLayout voiceLayout;
        ImageView voiceAvatar;
        ProgressBar voiceProgress;

        public VoiceViewHolder(Context context, View convertView) {
            super(context, convertView);
            headImage = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_imgHead"));
            nameText = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_name"));
            voiceIcon = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_iv_voice"));
            voiceTimeText = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_voiceTimeLong"));
            voiceLayout = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_ll_voice_layout"));
            voiceProgress = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_msgProgressBar"));
        }
    }

    /**
     * Of the hint views, bindHintView sets only the first text and the close image.
     */
    private static class HintViewHolder extends BaseViewHolder {
        TextView evaluateText;
        RelativeLayout evaluateLayout;
        TextView hintText1;
        TextView hintText2;
        ImageView hintImage;
        RelativeLayout hintLayout;

        public HintViewHolder(Context context, View convertView) {
            super(context, convertView);
            headImage = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_imgHead"));
            nameText = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_name"));
            hintText1 = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_hint_tv1"));
            hintText2 = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_hint_tv2"));
            hintImage = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_hint_img"));
            hintLayout = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_rl_hint"));
            evaluateLayout = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_rl_evaluate"));
            evaluateText = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_hint_evaluate"));
        }
    }

    /**
     * Goods cards never look up a head or name, so those stay null and bindBaseHolderAt skips
     * them.
     */
    private static class GoodsViewHolder extends BaseViewHolder {
        TextView goodsLabel;
        Button sendButton;
        TextView goodsDescribe;
        TextView goodsTitle;
        ImageView goodsPicture;

        public GoodsViewHolder(Context context, View convertView) {
            super(context, convertView);
            sendButton = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_goods_sendBtn"));
            goodsPicture = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_goods_pic"));
            goodsTitle = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_goods_title"));
            goodsDescribe = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_goods_describe"));
            goodsLabel = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_goods_label"));
        }
    }

    /**
     * Views for text rows; any id missing from the inflated layout leaves its field null.
     */
    static class MessageViewHolder extends BaseViewHolder {
        LinearLayout contentLayout;
        RelativeLayout realPicLayout;
        TextView picGifText;
        LinearLayout realContentLayout;
        ImageView audioPicture;
        LinearLayout voiceLayout;
        ImageView simplePicture;
        ImageView bigPicture;
        TextView voiceTimeText;
        LinearLayout answersLayout;
        TextView messageText;
        TextView readAllText;
        TextView stripeText;
        TextView messageTitle;
        View readAllTextLine;
        ProgressBar messageProgress;
        ImageView messageStatus;
        LinearLayout myMessageLayout;
        FrameLayout frameLayout;

        public MessageViewHolder(Context context, View convertView) {
            super(context, convertView);
            realPicLayout = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_rl_real_pic"));
            picGifText = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_pic_isgif"));
            realContentLayout = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_real_ll_content"));
            headImage = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_imgHead"));
            nameText = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_name"));
            messageText = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_msg"));
            messageTitle = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_msg_title"));
            readAllTextLine = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "read_alltext_line"));
            simplePicture = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_simple_picture"));
            bigPicture = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_bigPicImage"));
            readAllText = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_rendAllText"));
            voiceLayout = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_ll_voice_layout"));
            audioPicture = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_audio_picture"));
            voiceTimeText = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_voiceTimeLong"));
            stripeText = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_stripe"));
            answersLayout = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_answersList"));
            messageProgress = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_msgProgressBar"));
            centerRemindNote = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_center_Remind_note"));
            centerRemindNote1 = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_center_Remind_note1"));
            centerRemindNote2 = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_center_Remind_note2"));
            centerRemindNote3 = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_center_Remind_note3"));
            centerRemindNote4 = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_center_Remind_note4"));
            centerRemindNote6 = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_center_Remind_note6"));
            contentLayout = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_ll_content"));
            myMessageLayout = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_my_msg"));
            notReadLayout = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "rl_not_read"));
            frameLayout = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_frame_layout"));
            messageStatus = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_msgStatus"));

        }
    }

    /**
     * Picture rows. Because it extends the text holder, ids that are absent from the picture
     * layout stay null.
     */
    public static class PicViewHolder extends MessageViewHolder {
        TextView gifLabel;
        ImageView picture;
        public ProgressBar picProgress;
        public RoundProgressBar roundProgress;
        ImageView sendStatus;
        RelativeLayout progressLayout;

        public PicViewHolder(Context context, View convertView) {
            super(context, convertView);
            gifLabel = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_pic_isgif"));
            picture = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_iv_picture"));
            sendStatus = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_pic_send_status"));
            picProgress = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_pic_progress"));
            roundProgress = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_pic_progress_round"));
            progressLayout = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_pic_progress_rl"));
        }
    }

    public interface SimpleCallback {
        void execute();
    }

}

package com.sobot.chat.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.sobot.chat.api.model.ZhiChiMessageBase;
import com.sobot.chat.utils.CustomToast;
import com.sobot.chat.utils.ResourceUtils;
import com.sobot.chat.utils.SharedPreferencesUtil;
import com.sobot.chat.widget.RoundProgressBar;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Timer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 消息界面的adapter
 */
public class ChatMessageAdapter extends MessageListAdapter<ZhiChiMessageBase> {
    /**
     * Public and not final, so other classes can change the page size at run time.
     */
    public int pageSize = 20;
    /**
     * 录音存放路径
     */
    protected static final String RECORD_DIR = "/sdcard/Record/";
    private ImageView animationImage;
    private Timer voiceTimer = null;
    private Activity activity;
    public CustomToast toast;
    /**
     * -1 is never a valid list index, so it marks that no item is set.
     */
    private int playingPosition = -1;
    /**
     * Same convention: -1 means no index has been recorded yet.
     */
    private int lastPlayedIndex = -1;

    private String senderFace;
    private String senderName;

    private ZhiChiMessageBase pendingMessage;

    interface Callback {
        void execute();
    }

    /**
     * Matches an <img ...> tag. Without DOTALL, '.' does not cross line breaks, so a tag split
     * over lines is not matched. The leading '.*' is greedy and runs to the last 'src=' on the
     * line.
     */
    private static final String IMG_PATTERN = "<img.*src=(.*?)[^>]*?>";
    /**
     * Matches only 'http:', because an 'https:' URL does not contain that text. An optional quote
     * follows, then group 1 runs lazily up to the first quote, '>' or whitespace. For
     * http:"img/1.png" group 1 is img/1.png.
     */
    private static final String URL_PATTERN = "http:\"?(.*?)(\"|>|\\s+)";

    static {
        // Runs once when the class is loaded, before any instance is created or any method here is
        // called.
        fixHelper.fixfunc(new int[]{9679, 9680, 9681, 9682, 9683, 9684, 9685, 9686, 9687, 9688, 9689, 9690, 9691, 9692, 9693, 9694, 9695, 9696, 9697, 9698, 9699, 9700, 9701, 9702, 9703, 9704, 9705, 9706, 9707, 9708, 9709, 9710, 9711, 9712, 9713, 9714, 9715, 9716, 9717, 9718, 9719, 9720, 9721});
    }

    /**
     * super() runs initialize() before senderFace, senderName and activity are set, so they are
     * still null while it runs. Missing preferences fall back to an empty string.
     */
    public ChatMessageAdapter(Context context, Activity activity, List<ZhiChiMessageBase> messages) {
        super(context, messages);
        senderFace = SharedPreferencesUtil.getStringData(context, "sobot_current_sender_face", "");
        senderName = SharedPreferencesUtil.getStringData(context, "sobot_current_sender_name", "");
        this.activity = activity;
    }

    public native void reset();

    public native void startVoiceAnimation(int i, int duration, final String path, final AnimationDrawable animationDrawable, final ImageView imageView);

    public native void playVoiceAnimation(int duration, final String path, final AnimationDrawable animationDrawable, final ImageView imageView, int first, int second, int i);

    /**
     * Shakes the view horizontally between -10 and +10 px from its place, with counts full cycles
     * in 1000 ms. CycleInterpolator yields sin(2π·counts·t), so counts = 5 gives cycles of 200 ms
     * each and counts = 0 gives no movement. sin(2π·counts) is 0 for any int, so the view always
     * ends where it started.
     */
    public static Animation createShakeAnimation(int counts) {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    /**
     * Percent-encodes each CJK character in the range U+4E00 to U+9FA5 as UTF-8 and leaves all
     * other text untouched. For example, '图' becomes '%E5%9B%BE'. A null input is returned as
     * null.
     */
    static String encodeChineseChars(String uri) {
        if (uri != null) {
            Pattern pattern = Pattern.compile("[\\u4e00-\\u9fa5]");
            Matcher matcher = pattern.matcher(uri);
            // The matcher walks the original string, so a repeated character is found again after
            // it has already been replaced. That second replaceAll finds nothing and changes
            // nothing.
            while (matcher.find()) {
                String temp = matcher.group();
                try {
                    // A single CJK character has no regex meaning, and the encoded text holds no
                    // '$' or '\'. Both sides of replaceAll therefore act literally.
                    uri = uri.replaceAll(temp, URLEncoder.encode(temp, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    // Java always supports UTF-8, so this branch is not expected. If it is
                    // reached, that character stays unencoded and the loop goes on.
                    e.printStackTrace();
                }
            }
        }

        return uri;
    }

    public native void showDownloadDialog(Context context, final String url, String fileSh5, final boolean showContent);

    public native void handleItemClick(GoodsViewHolder goodsViewHolder, int position, View convertView);

    private native String buildMessageText(ZhiChiMessageBase content, int position);

    public native void bindBaseHolder(BaseViewHolder holder);

    public native void bindBaseHolderAt(BaseViewHolder holder, final int position, final View convertView);

    public native void bindMessageViewAt(final MessageViewHolder holder, final int position, final View convertView, int contentType);

    private native void bindTextMessage(TextView textView, final MessageViewHolder holder, final ZhiChiMessageBase message);

    public native void setMessageText(final MessageViewHolder holder, String content);

    public native void updateMessage(int position, final ZhiChiMessageBase entity);

    public native void addMessage(ZhiChiMessageBase entity);

    public native void updateVoiceStatus(String url, int voiceStatus);

    public native void updateProgress(String url, int progress, int length);

    public native void setFileStatus(String url, int status, String fileName);

    public native void setMessages(List<ZhiChiMessageBase> lastMessages);

    public native List<String> extractImageUrls(List<String> list);

    public native List<String> extractPictureUrls(String orgString);

    public native String stripTags(final String s);

    private native void bindVoiceView(final VoiceViewHolder holder, final int position, final View convertView, int contentType);

    @SuppressLint("NewApi")
    private native void bindMessageView(final MessageViewHolder holder, final int position, final View convertView);

    @SuppressLint("NewApi")
    private native void bindPicView(final PicViewHolder holder, int position, final View convertView, int contentType);

    private native void bindHintView(final HintViewHolder holder, int position, final View convertView, int contentType);

    private native void setTextContent(TextView textView, ZhiChiMessageBase message);

    private native void showPopup(View anchor, String content, int offsetX, int offsetY);

    private native void showResendDialog(ImageView statusView, Callback callback);

    private native void resetLayout(LinearLayout layout);

    public native void recycleHolder(BaseViewHolder holder);

    public native void removeMessage(ZhiChiMessageBase lastMessages);

    public native int getVoiceLength(String path);

    public native String getFileName(String url);

    private native void loadPicture(int position, String url, String msgType, ImageView imageView);

    private native void playVoiceMessage(String msgID, ZhiChiMessageBase message);

    private native void cacheMessage(ZhiChiMessageBase message, String suffix, String msgID);

    private native void downloadPicture(String fileUrl, String msgID, String msgType, int position, final ImageView imageView);

    private native void downloadImage(String dir, final String url, boolean isNoWifiDownload, final ImageView imageView);

    private native void appendMessages(List<ZhiChiMessageBase> messages);

    /**
     * Must return a value from 0 to getViewTypeCount() - 1. ListView recycles views by this type,
     * and an out-of-range value fails.
     */
    @Override
    public native int getItemViewType(int position);

    /**
     * convertView is either null or a view this adapter returned earlier for the same view type.
     * It may be reused only as that type.
     */
    @Override
    public native View getView(int position, View convertView, ViewGroup parent);

    private native ZhiChiMessageBase parseMessage(String item);

    /**
     * Overrides the base class's native getItem again, so ListView calls this version.
     */
    @Override
    public native Object getItem(int position);

    /**
     * Must cover every type that getItemViewType can return.
     */
    @Override
    public native int getViewTypeCount();

    public class VoiceClickListener implements View.OnClickListener {
        private String voiceUrl;
        private ImageView playBtn;
        private String playPath;

        static {
            fixHelper.fixfunc(new int[]{7565, 1});
        }

        /**
         * Field names do not follow the parameters. playPath holds voiceUrl and voiceUrl holds
         * play_url.
         */
        public VoiceClickListener(String voiceUrl, String play_url, int voiceTimeLong, boolean isReadReached, ImageView playBtn) {
            this.playPath = voiceUrl;
            this.voiceUrl = play_url;
            this.playBtn = playBtn;
        }

        @Override
        public native void onClick(View v);
    }

    public class LinkClickListener implements View.OnClickListener {
        private String linkTitle;
        private String linkText;

        static {
            fixHelper.fixfunc(new int[]{7248, 1});
        }

        /**
         * linkTitle stays null when this constructor is used.
         */
        public LinkClickListener(String url) {
            this.linkText = url;
        }

        public LinkClickListener(String url, String title) {
            this.linkText = url;
            this.linkTitle = title;
        }

        @Override
        public native void onClick(View v);
    }

    public class PicClickListener implements View.OnClickListener {
        private String filePath;
        private String fileName;
        private ImageView picture;
        private String extra;

        static {
            fixHelper.fixfunc(new int[]{7373, 1});
        }

        public PicClickListener(String filePath, String fileName, ImageView picture, String extra) {
            this.fileName = fileName;
            this.filePath = filePath;
            this.picture = picture;
            this.extra = extra;
        }

        @Override
        public native void onClick(View v);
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
        public native void onClick(View v);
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

        /**
         * Declared below the constructor but has no initializer, so the value the constructor
         * assigns is kept.
         */
        private String imagePath;

        @Override
        public native void onClick(View v);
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
        public native void onClick(View v);
    }

    /**
     * Looks up only reminderTimeText. Every other field stays null unless a subclass assigns it.
     * findViewById also returns null when the inflated layout lacks the id.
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

        /**
         * Views are found by resource name, so a renamed layout id must be renamed in these
         * strings too.
         */
        public BaseViewHolder(Context context, View convertView) {
            reminderTimeText = (TextView) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_reminde_time_Text"));
        }
    }

    /**
     * Shares the ids sobot_ll_voice_layout and sobot_msgProgressBar with MessageViewHolder. It
     * does not look up the centerRemindNote fields, so those stay null.
     */
    static class VoiceViewHolder extends BaseViewHolder {
        ImageView voiceIcon;
        TextView voiceTimeText;
        LinearLayout voiceLayout;
        ImageView voiceAvatar;
        ProgressBar voiceProgress;

        public VoiceViewHolder(Context context, View convertView) {
            super(context, convertView);
            headImage = (ImageView) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_imgHead"));
            nameText = (TextView) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_name"));
            voiceIcon = (ImageView) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_iv_voice"));
            voiceTimeText = (TextView) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_voiceTimeLong"));
            voiceLayout = (LinearLayout) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_ll_voice_layout"));
            voiceProgress = (ProgressBar) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_msgProgressBar"));
        }
    }

    /**
     * Does not look up the centerRemindNote fields, so they stay null in this holder.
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
            headImage = (ImageView) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_imgHead"));
            nameText = (TextView) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_name"));
            hintText1 = (TextView) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_hint_tv1"));
            hintText2 = (TextView) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_hint_tv2"));
            hintImage = (ImageView) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_hint_img"));
            hintLayout = (RelativeLayout) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_rl_hint"));
            evaluateLayout = (RelativeLayout) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_rl_evaluate"));
            evaluateText = (TextView) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_hint_evaluate"));
        }
    }

    /**
     * Sets neither headImage nor nameText, so both stay null for goods rows.
     */
    private static class GoodsViewHolder extends BaseViewHolder {
        TextView goodsLabel;
        Button sendButton;
        TextView goodsDescribe;
        TextView goodsTitle;
        ImageView goodsPicture;

        public GoodsViewHolder(Context context, View convertView) {
            super(context, convertView);
            sendButton = (Button) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_goods_sendBtn"));
            goodsPicture = (ImageView) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_goods_pic"));
            goodsTitle = (TextView) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_goods_title"));
            goodsDescribe = (TextView) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_goods_describe"));
            goodsLabel = (TextView) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_goods_label"));
        }
    }

    /**
     * Fills five remind notes plus centerRemindNote6. There is no note 5.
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
            realPicLayout = (RelativeLayout) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_rl_real_pic"));
            // Uses the same id as PicViewHolder.gifLabel, so in a picture row both fields refer to
            // one view.
            picGifText = (TextView) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_pic_isgif"));
            realContentLayout = (LinearLayout) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_real_ll_content"));
            headImage = (ImageView) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_imgHead"));
            nameText = (TextView) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_name"));
            messageText = (TextView) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_msg"));
            messageTitle = (TextView) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_msg_title"));
            readAllTextLine = convertView.findViewById(ResourceUtils.getIdByName(context, "id", "read_alltext_line"));
            simplePicture = (ImageView) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_simple_picture"));
            bigPicture = (ImageView) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_bigPicImage"));
            readAllText = (TextView) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_rendAllText"));
            voiceLayout = (LinearLayout) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_ll_voice_layout"));
            audioPicture = (ImageView) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_audio_picture"));
            voiceTimeText = (TextView) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_voiceTimeLong"));
            stripeText = (TextView) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_stripe"));
            answersLayout = (LinearLayout) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_answersList"));
            messageProgress = (ProgressBar) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_msgProgressBar"));
            centerRemindNote = (TextView) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_center_Remind_note"));
            centerRemindNote1 = (TextView) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_center_Remind_note1"));
            centerRemindNote2 = (TextView) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_center_Remind_note2"));
            centerRemindNote3 = (TextView) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_center_Remind_note3"));
            centerRemindNote4 = (TextView) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_center_Remind_note4"));
            centerRemindNote6 = (TextView) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_center_Remind_note6"));
            contentLayout = (LinearLayout) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_ll_content"));
            myMessageLayout = (LinearLayout) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_my_msg"));
            notReadLayout = (RelativeLayout) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "rl_not_read"));
            frameLayout = (FrameLayout) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_frame_layout"));
            messageStatus = (ImageView) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_msgStatus"));

        }
    }

    public static class PicViewHolder extends MessageViewHolder {
        TextView gifLabel;
        ImageView picture;
        public ProgressBar picProgress;
        public RoundProgressBar roundProgress;
        ImageView sendStatus;
        RelativeLayout progressLayout;

        public PicViewHolder(Context context, View convertView) {
            super(context, convertView);
            // Refers to the same view as the inherited picGifText.
            gifLabel = (TextView) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_pic_isgif"));
            picture = (ImageView) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_iv_picture"));
            sendStatus = (ImageView) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_pic_send_status"));
            picProgress = (ProgressBar) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_pic_progress"));
            roundProgress = (RoundProgressBar) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_pic_progress_round"));
            progressLayout = (RelativeLayout) convertView.findViewById(ResourceUtils.getIdByName(context, "id", "sobot_pic_progress_rl"));
        }
    }

    /**
     * Public, unlike the package-private Callback, which only classes in this package can
     * implement.
     */
    public interface SimpleCallback {
        void execute();
    }

}

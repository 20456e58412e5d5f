/*
 * Renders live-room chat lines as spannable text. Each line starts with a clickable, recoloured
 * sender name, followed by either the message text with inline emoji images or a gift notice with
 * the gift's icon. customMsgType 0 takes the text path through setClickableSenderName. Any other
 * value parses customMsg as JSON into a MsgGiftBean and maps its note to a drawable. Taps on the
 * name go to the optional NameClickListener, which is read at click time, so it can be set after
 * rows are bound.
 */
package com.zenvonor.niuji.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.LiveMsgDataBean;
import com.zenvonor.niuji.bean.common.MsgGiftBean;
import com.zenvonor.niuji.listener.ClickableSpanMovementMethod;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.JsonUtils;
import com.zenvonor.niuji.widget.CenterImageSpan;
import com.tencent.qcloud.tuikit.tuichat.component.face.FaceManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LiveMsgAdapter extends CustomQuickAdapter<LiveMsgDataBean, CustomViewHolder> {

    /**
     * Null until setOnLiveMsgListener is called. Both click spans check it before use.
     */
    private NameClickListener nameClickListener;

    public LiveMsgAdapter() {
        super(R.layout.item_live_msg);
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, LiveMsgDataBean item) {
        if (item.customMsgType == 0) {
            String name;
            // With no sender, the logged-in user's name is used. A sender without a nickname gets
            // an empty name, leaving just the colon.
            if (item.sender == null) {
                name = NiujiApp.getApp().getLoginUser().name;
            } else {
                name = item.sender.getNickName() != null ? item.sender.getNickName() : "";
            }
            // The full-width colon becomes part of name, so the clickable span below covers it
            // too.
            name += "：";
            String msg = name + item.text;
            TextView tvContent = holder.getView(R.id.tv_content);
            setClickableSenderName(tvContent, msg, name, item);
            // A movement method is needed for the ClickableSpan to receive taps. It is set again
            // on every bind.
            tvContent.setMovementMethod(ClickableSpanMovementMethod.getInstance());
        } else {
            String name;
            if (item.sender == null) {
                name = NiujiApp.getApp().getLoginUser().name;
            } else {
                name = item.sender.getNickName() != null ? item.sender.getNickName() : "";
            }
            name += "：";


            // The clickable range grows to include this word too, because name.length() is taken
            // after the append.
            name += "赠送";

            MsgGiftBean giftBean = parseGiftBean(item.customMsg);

            // Example: name Tom：赠送 (6 chars) and note 玫瑰 give giftNote [玫瑰] (4 chars) and a
            // 10-char msg. The image span then covers 6 to 10 and replaces the bracketed note.
            String msg = name + "[" + giftBean.note + "]";
            String giftNote = "[" + giftBean.note + "]";

            //显示礼物描述
            int imgRes = getGiftIconRes(giftBean.note);
            TextView tvContent = holder.getView(R.id.tv_content);
            // A note outside the known set yields 0. The line then falls back to plain text with
            // an update hint and no clickable name.
            if (imgRes != 0) {

                //显示礼物描述
                Drawable drawable = ContextCompat.getDrawable(getContext(), imgRes);
                // The drawable gets a square size from live_gift_msg_size before it is wrapped in
                // the span.
                drawable.setBounds(0, 0, resolveDimensionPixelSize(R.dimen.live_gift_msg_size),
                        resolveDimensionPixelSize(R.dimen.live_gift_msg_size));

                SpannableStringBuilder spannableString = new SpannableStringBuilder(msg);
                spannableString.setSpan(new ClickableSpan() {

                    @Override
                    public void onClick(View widget) {
                        if (nameClickListener != null) {
                            nameClickListener.onNameClick(item);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        //去掉下划线
                        ds.setColor(resolveColor(R.color.color_live_msg_sender_name));
                        ds.setUnderlineText(false);
                        ds.clearShadowLayer();
                    }


                }, 0, name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // EXCLUSIVE_EXCLUSIVE keeps the image range fixed to the bracketed note at the end
                // of msg.
                spannableString.setSpan(new CenterImageSpan(drawable), msg.length() - giftNote.length(), msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tvContent.setText(spannableString);
            } else {
                //显示提醒升级
                tvContent.setText(msg + "（请更新客户端查看）");
            }
            tvContent.setMovementMethod(ClickableSpanMovementMethod.getInstance());

        }

    }

    public void setOnLiveMsgListener(NameClickListener nameClickListener) {
        this.nameClickListener = nameClickListener;
    }

    private MsgGiftBean parseGiftBean(String custom) {
        return JsonUtils.toObject(custom, MsgGiftBean.class);
    }

    /**
     * Matches the exact gift note text. Null or any unlisted note returns 0, which convert treats
     * as an unknown gift.
     */
    private int getGiftIconRes(String note) {
        int imgRes = 0;
        if (note == null) {
            return imgRes;
        }
        switch (note) {
            case "爱心":
                imgRes = R.drawable.ic_gift_love;
                break;
            case "比心":
                imgRes = R.drawable.ic_gift_like;
                break;
            case "玫瑰":
                imgRes = R.drawable.ic_gift_rose;
                break;
            case "魔法棒":
                imgRes = R.drawable.ic_gift_magic;
                break;
            case "宝箱":
                imgRes = R.drawable.ic_gift_treasure;
                break;
            case "火箭":
                imgRes = R.drawable.ic_gift_rocket;
                break;
            case "玫瑰花园":
                imgRes = R.drawable.ic_gift_garden;
                break;
            case "摩天轮":
                imgRes = R.drawable.ic_gift_ferris_wheel;
                break;
        }
        return imgRes;
    }

    private void setClickableSenderName(TextView tvContent, String msg, String name, LiveMsgDataBean item) {
        // An empty message clears any text left over from a recycled row.
        if (TextUtils.isEmpty(msg)) {
            tvContent.setText("");
            return;
        }

        SpannableStringBuilder spannableString = new SpannableStringBuilder(msg);
        // Spans 0 to name.length(). INCLUSIVE_EXCLUSIVE lets text inserted at the very start join
        // the name, but not text after it. updateDrawState applies the sender-name colour and
        // removes the default link underline and shadow.
        spannableString.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                if (nameClickListener != null) {
                    nameClickListener.onNameClick(item);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //去掉下划线
                ds.setColor(resolveColor(R.color.color_live_msg_sender_name));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }


        }, 0, name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // A non-greedy, no-whitespace match finds each bracketed token: [ab][cd] gives two
        // matches, while [a b] gives none. Each token is looked up whole, brackets included. Only
        // tokens for which FaceManager returns a bitmap are replaced; the rest stay as text.
        Pattern emoji = Pattern.compile("\\[(\\S+?)\\]");
        Matcher emoMatcher = emoji.matcher(msg);

        while (emoMatcher.find()) {
            String str = emoMatcher.group();
            Bitmap bitmap = FaceManager.getEmoji(str);
            if (bitmap != null) {
                spannableString.setSpan(new ImageSpan(getContext(), bitmap), emoMatcher.start(), emoMatcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        tvContent.setText(spannableString);
    }

    /**
     * Callback for taps on a sender name. It receives the whole message bean, not just the name.
     */
    public interface NameClickListener {
        void onNameClick(LiveMsgDataBean data);
    }
}

/*
 * Binds a mixed list of circle entries into three row layouts chosen by item type 600, 601 and
 * 602: a post, a question and a manager's reply to a question. convert dispatches each row to its
 * own bind method. Each bind method fills the avatar, a friendly time, the name, the delete and
 * digest controls, and a horizontal photo strip of at most four thumbnails. Text goes through
 * parseContent, which turns "[code,name]" references and extend tags into clickable spans. Every
 * tap is forwarded to one OnCircleDetailListener. The manager fields set by setManagerUserInfo
 * drive styling and who may delete or set a digest, while voice playback is shared with the caller
 * through setMediaPlayer and setCurrentPlayPos.
 */
package com.zenvonor.niuji.ui.adapter;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.ContentReplaceBean;
import com.zenvonor.niuji.bean.common.MainPhotoBean;
import com.zenvonor.niuji.bean.response.CircleDetailListResp;
import com.zenvonor.niuji.listener.BlankTouchListener;
import com.zenvonor.niuji.listener.ClickableSpanMovementMethod;
import com.zenvonor.niuji.ui.adapter.base.BaseMultiItemLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.BorderTransformation;
import com.zenvonor.niuji.utils.ClickUtils;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.utils.TextHelper;
import com.zenvonor.niuji.widget.CenterImageSpan;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CircleDetailAdapter extends
        BaseMultiItemLoadMoreAdapter<MultiItemEntity, CustomViewHolder> {


    /**
     * Receives every tap the rows produce; each call site checks it for null, so an adapter
     * without a listener simply ignores taps.
     */
    private OnCircleDetailListener listener;
    /**
     * Owned by the caller; the adapter only reads isPlaying and getCurrentPosition while binding
     * the row at currentPlayPos.
     */
    private MediaPlayer mediaPlayer;


    /**
     * The manager's avatar and name data are read only by reply rows, because a reply row is
     * always drawn as the manager, whoever asked the question.
     */
    private CircleDetailListResp.UserItemBean managerUserItem;
    private CircleDetailListResp.UserBean managerUserBean;

    /**
     * Screen mode set by setType: the value 5 shows tv_tag on question rows, and the value 1 hides
     * the comment bar on post rows.
     */
    private int  type = 0;


    /**
     * Compared with item.userId and with the current user id to style manager posts and grant
     * delete and "set digest"; while it is null, nobody matches as manager.
     */
    private String managerUserId;
    /**
     * Data position of the reply row whose voice is loaded in mediaPlayer, or -1 when there is
     * none; setList and reset put it back to -1.
     */
    private int currentPlayPos = -1;


    public CircleDetailAdapter() {
        // Starts with no data; rows arrive later through setList.
        super(null);

        // convert compares against the same three numbers, so a new row type needs both an
        // addItemType entry and a branch there.
        addItemType(600, R.layout.item_circle_detail);
        addItemType(601, R.layout.item_circle_ask);
        addItemType(602, R.layout.item_circle_reply);

        // Registering these ids lets the base adapter route taps on them to its child click
        // listener, which the caller sets; span taps and photo taps go through the listener field
        // instead.
        addChildClickViewIds(
                R.id.iv_community_avatar,
                R.id.tv_community_name,
                R.id.tv_community_time,
                R.id.iv_delete,
                R.id.tv_cream,
                R.id.tv_community_like,
                R.id.iv_like,
                R.id.iv_community_share,
                R.id.iv_play,
                R.id.tv_dynamic_content,
                R.id.tv_ask_content
        );

        // Scratch lists shared by every parseContent call and cleared at its start; the spans
        // built from them keep their own references to the beans.
        matchedBeans = new ArrayList<>();
        tagBeans = new ArrayList<>();
    }


    // Fund references are written in the content as [code,name]
    private Pattern pattern = Pattern.compile("\\[[0-9]{6,8},(.*?)\\]");
    /**
     * Fund references found by the latest parseContent call, in the order they appear in the text.
     */
    private List<ContentReplaceBean> matchedBeans;
    /**
     * Extend tags whose text was found in the latest parsed content.
     */
    private List<ContentReplaceBean> tagBeans;



    /**
     * Fills a question row. When isHidden is 1, a fixed avatar and the anonymous name are used.
     * The content is parsed without extend tags, so only fund references become links, and only
     * the author sees the delete icon.
     */
    private void bindAskItem(@NonNull CustomViewHolder holder, CircleDetailListResp.CircleDetailBean item) {

        ImageView ivAvatar = holder.getView(R.id.iv_community_avatar);

        if (item.isHidden == 1){
            Glide.with(getContext()).load(R.drawable.ic_hidden_avatar).into(ivAvatar);
        }else {
            // A missing avatar becomes an empty string rather than null, and the request still
            // runs, so a recycled ImageView always gets a new load with the default drawable as
            // placeholder and error image.
            Glide.with(getContext()).load(item.userItem != null && item.userItem.avatar != null ? item.userItem.avatar : "")
                    .placeholder(R.drawable.ic_default_avatar)
                    .error(R.drawable.ic_default_avatar)
                    .transform(new CenterCrop(),new CircleCrop())
                    .into(ivAvatar);
        }

        // createdAt is parsed with the format string from resources; if parsing fails, date is
        // null and the raw createdAt text is shown unchanged.
        Date date = DateUtils2.parseTime(item.createdAt, resolveString(R.string.format_source_date_time));
        String time = date == null ? item.createdAt
                : DateUtils2.formatFriendlyTimeSpanByNow(getContext(), date.getTime());

        SpannableStringBuilder parsedContent = parseContent(item.content, null);
        TextView tvContent = holder.getView(R.id.tv_dynamic_content);
         // parseContent returns null for empty content, which is shown as an empty string.
         tvContent.setText(parsedContent == null ? "" : parsedContent);

         // Without this movement method, the ClickableSpans set by parseContent would not receive
         // taps.
         tvContent.setMovementMethod(ClickableSpanMovementMethod.getInstance());

        String nickname = "";
        if (item.isHidden == 1){
            nickname = "匿名用户";
        }else {
            nickname = (item.user != null && item.user.name != null) ? item.user.name : "";
        }

        // equals is called on the current user id, so it must be non-null whenever rows bind; the
        // delete icon shows only when that id equals item.userId.
        holder.setText(R.id.tv_community_name, nickname)
                .setTextColor(R.id.tv_community_name, resolveColor(R.color.color_main_text))
                .setGone(R.id.tv_tag, type != 5)
                .setText(R.id.tv_community_time, nullToEmpty(time))
                .setGone(R.id.tv_dynamic_content, TextUtils.isEmpty(item.content))
                .setGone(R.id.iv_delete, !NiujiApp.getApp().getNiujiUserId().equals(item.userId));

        RecyclerView rvPhotos = holder.getView(R.id.rv_photos);
        if (item.picture != null && item.picture.size() > 0) {
            rvPhotos.setVisibility(View.VISIBLE);
            rvPhotos.setNestedScrollingEnabled(false);
            // Touches that BlankTouchListener reports as blank, outside any thumbnail, are
            // forwarded as a tap on the row's data position.
            rvPhotos.setOnTouchListener(new BlankTouchListener() {
                @Override
                public void onBlankTouch() {
                    if (listener != null) {
                        listener.onBlankClick(getDataPosition(holder), item);
                    }
                }
            });
            final int margin;
            // The layout manager is null only on the first bind of this strip, so the decoration
            // and the layout manager are added once and a recycled row does not stack extra
            // margins.
            if (rvPhotos.getLayoutManager() == null) {
                margin = resolveDimensionPixelSize(R.dimen.main_community_img_margin);
                rvPhotos.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        // Each thumbnail gets the same margin on its left and its right.
                        outRect.right = outRect.left = margin;
                    }
                });
                rvPhotos.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            }

            List<MultiItemEntity> photos = new ArrayList<>();

            // The first three pictures carry a count of 0, and the fourth carries the number of
            // pictures left beyond the first three before the loop stops. For example, 7 pictures
            // give three plain entries and a fourth carrying 4; lists of three or fewer get no
            // count.
            int i = 0;
            for (String p : item.picture) {
                if (i == 3) {
                    photos.add(new MainPhotoBean(p, item.picture.size() - 3));
                    break;
                } else {
                    photos.add(new MainPhotoBean(p, 0));
                }
                i++;
            }
            // A new photo adapter is built on each bind, so the position passed to onPhotoClick is
            // the index within this shortened list, from 0 to 3.
            CustomMultiItemAdapter<MultiItemEntity, CustomViewHolder> photoAdapter = new MainCommunityPhotoAdapter(photos);
            photoAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (listener != null) {
                        listener.onPhotoClick(position, item);
                    }
                }
            }, true);
            rvPhotos.setAdapter(photoAdapter);
        } else {
            // The strip must be hidden explicitly, or a recycled row would keep the photos of an
            // earlier item.
            rvPhotos.setVisibility(View.GONE);
        }

    }


    /**
     * Fills a post row. Manager posts get a brown bordered avatar, a brown name and the manager
     * tag. The content is parsed with item.extend, so product tags become icon links beside the
     * fund links.
     */
    private void bindDetailItem(@NonNull CustomViewHolder holder, CircleDetailListResp.CircleDetailBean item) {
        // A null userId never counts as the manager.
        boolean isManager = item.userId != null && item.userId.equals(managerUserId);

        RequestBuilder<Drawable> avatarRequest = Glide.with(getContext())
                .load(item.userItem != null && item.userItem.avatar != null ? item.userItem.avatar : "")
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar);
        // The border transformation runs after CircleCrop, so it is drawn around the
        // already-circular image.
        if (isManager) {
            avatarRequest.transform(new CenterCrop(), new CircleCrop(), new BorderTransformation(
                    resolveDimensionPixelSize(R.dimen.avatar_border_normal),
                    resolveColor(R.color.color_brown)));
        } else {
            avatarRequest.transform(new CenterCrop(), new CircleCrop());
        }
        avatarRequest.into(((ImageView) holder.getView(R.id.iv_community_avatar)));

        Date date = DateUtils2.parseTime(item.createdAt, resolveString(R.string.format_source_date_time));
        String time = date == null
                ? item.createdAt
                : DateUtils2.formatFriendlyTimeSpanByNow(getContext(), date.getTime());

        // Passing item.extend here is what turns the product names found in the text into
        // icon-prefixed links.
        SpannableStringBuilder parsedContent = parseContent(item.content, item.extend);

        TextView tvContent = holder.getView(R.id.tv_dynamic_content);

        tvContent.setText(parsedContent == null ? "" : parsedContent);

        tvContent.setMovementMethod(ClickableSpanMovementMethod.getInstance());

        String nickname = (item.user != null && item.user.name != null) ? item.user.name : "";
        // The manager may delete any post and an author may delete their own. The comment bar is
        // hidden when type is 1, and the comment button and its spacers are hidden when item.type
        // is 2. A count of zero shows the plain label instead of a number, and like state drives
        // both the color and the icon.
        holder.setText(R.id.tv_community_name, nickname)
                .setTextColor(R.id.tv_community_name, resolveColor(isManager ? R.color.color_brown : R.color.color_main_text))
                .setGone(R.id.tv_tag_manager, !isManager)
                .setText(R.id.tv_community_time, nullToEmpty(time))
                .setGone(R.id.tv_dynamic_content, TextUtils.isEmpty(item.content))
                .setGone(R.id.iv_delete,
                        !NiujiApp.getApp().getNiujiUserId().equals(managerUserId) &&
                                !NiujiApp.getApp().getNiujiUserId().equals(item.userId))
                .setGone(R.id.ll_comment, type == 1 )
                .setGone(R.id.fl_comment, item.type == 2)
                .setGone(R.id.sp_comment0, item.type == 2)
                .setGone(R.id.sp_comment1, item.type == 2)
                .setText(R.id.tv_community_comment,
                        item.commentCount == 0 ? "评论" : TextHelper.formatNum(item.commentCount))
                .setText(R.id.tv_community_like,
                        item.praiseCount == 0 ? "点赞" : TextHelper.formatNum(item.praiseCount))
                .setTextColor(R.id.tv_community_like,
                        resolveColor(item.isPraise ? R.color.color_red : R.color.color_sub_text_secondary))
                .setImageResource(R.id.iv_like, item.isPraise ? R.drawable.ic_community_liked : R.drawable.ic_community_like);

        // The digest badge has three states: an existing digest shows "精华" with its icon, a
        // manager viewing a non-digest post sees the "设为精华" action without an icon, and anyone
        // else sees nothing. Each visible branch sets every property, because the view is
        // recycled.
        TextView tvCream = holder.getView(R.id.tv_cream);
        if (item.isDigest == 1) {
            tvCream.setVisibility(View.VISIBLE);
            tvCream.setText("精华");
            tvCream.setTextColor(resolveColor(R.color.color_brown));
            tvCream.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_set_cream, 0, 0, 0);
            tvCream.setBackgroundResource(R.drawable.bg_tag_cream);
        } else if (NiujiApp.getApp().getNiujiUserId().equals(managerUserId)) {
            tvCream.setVisibility(View.VISIBLE);
            tvCream.setText("设为精华");
            tvCream.setTextColor(resolveColor(R.color.color_set_top));
            tvCream.setBackgroundResource(R.drawable.bg_tag_set_cream);
            tvCream.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            tvCream.setVisibility(View.GONE);
        }

        // Same photo strip logic as in question rows, fed from the post's own pictures.
        RecyclerView rvPhotos = holder.getView(R.id.rv_photos);
        if (item.picture != null && item.picture.size() > 0) {
            rvPhotos.setVisibility(View.VISIBLE);
            rvPhotos.setNestedScrollingEnabled(false);
            rvPhotos.setOnTouchListener(new BlankTouchListener() {
                @Override
                public void onBlankTouch() {
                    if (listener != null) {
                        listener.onBlankClick(getDataPosition(holder), item);
                    }
                }
            });
            final int margin;
            if (rvPhotos.getLayoutManager() == null) {
                margin = resolveDimensionPixelSize(R.dimen.main_community_img_margin);
                rvPhotos.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        outRect.right = outRect.left = margin;
                    }
                });
                rvPhotos.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            }

            List<MultiItemEntity> photos = new ArrayList<>();

            int i = 0;
            for (String p : item.picture) {
                if (i == 3) {
                    photos.add(new MainPhotoBean(p, item.picture.size() - 3));
                    break;
                } else {
                    photos.add(new MainPhotoBean(p, 0));
                }
                i++;
            }
            CustomMultiItemAdapter<MultiItemEntity, CustomViewHolder> photoAdapter = new MainCommunityPhotoAdapter(photos);
            photoAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (listener != null) {
                        listener.onPhotoClick(position, item);
                    }
                }
            }, true);
            rvPhotos.setAdapter(photoAdapter);
        } else {
            rvPhotos.setVisibility(View.GONE);
        }
    }


    /**
     * Fills a reply row. The avatar, name, delete right and tag come from the manager fields
     * rather than from the item. item itself holds the question (user, content, pictures), and
     * item.comment holds the reply: text or voice, pictures and time.
     */
    private void bindReplyItem(@NonNull CustomViewHolder holder, CircleDetailListResp.CircleDetailBean item) {
        Glide.with(getContext())
                .load(managerUserItem != null && managerUserItem.avatar != null ? managerUserItem.avatar : "")
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar)
                .transform(new CenterCrop(), new CircleCrop(), new BorderTransformation(
                        resolveDimensionPixelSize(R.dimen.avatar_border_normal),
                        resolveColor(R.color.color_brown)))
                .into(((ImageView) holder.getView(R.id.iv_community_avatar)));

        // The time comes from the reply; if the reply is missing or its time does not parse, the
        // raw text of the question's createdAt is shown instead.
        Date date = item.comment != null ?
                DateUtils2.parseTime(item.comment.createdAt, resolveString(R.string.format_source_date_time)) : null;
        String time = date == null
                ? item.createdAt
                : DateUtils2.formatFriendlyTimeSpanByNow(getContext(), date.getTime());

        SeekBar playBar = holder.getView(R.id.skb_voice);

        // Only the row at currentPlayPos mirrors the player: it shows the pause icon while the
        // player is playing and sets the bar to the player's position in milliseconds. Every other
        // row is reset, because its views may come from the playing row.
        if (getDataPosition(holder) == currentPlayPos) {
            holder.setImageResource(R.id.iv_play,
                    mediaPlayer != null && mediaPlayer.isPlaying() ?
                            R.drawable.ic_circle_reply_pause : R.drawable.ic_circle_reply_play);
            if (mediaPlayer != null) {
                // getCurrentPosition is in milliseconds, which matches the bar maximum of
                // voiceTimeCount * 1000 set further down.
                int playPosition = mediaPlayer.getCurrentPosition();
                playBar.setProgress(playPosition);
            } else {
                playBar.setProgress(0);
            }
        } else {
            playBar.setProgress(0);
            holder.setImageResource(R.id.iv_play, R.drawable.ic_circle_reply_play);
        }

        String nickname = managerUserBean != null && managerUserBean.name != null ? managerUserBean.name : "";
        // The manager tag always shows here, and only the manager sees the delete icon.
        holder.setText(R.id.tv_community_name, nickname)
                .setTextColor(R.id.tv_community_name, resolveColor(R.color.color_brown))
                .setGone(R.id.tv_tag_manager, false)
                .setText(R.id.tv_community_time, nullToEmpty(time))
                .setGone(R.id.iv_delete, !NiujiApp.getApp().getNiujiUserId().equals(managerUserId))
                .setText(R.id.tv_community_like,
                        item.praiseCount == 0 ? "点赞" : TextHelper.formatNum(item.praiseCount))
                .setTextColor(R.id.tv_community_like,
                        resolveColor(item.isPraise ? R.color.color_red : R.color.color_sub_text_secondary))
                .setImageResource(R.id.iv_like, item.isPraise ? R.drawable.ic_community_liked : R.drawable.ic_community_like)
                .setEnabled(R.id.iv_play, true);

        // Same three-state digest badge as in post rows.
        TextView tvCream = holder.getView(R.id.tv_cream);
        if (item.isDigest == 1) {
            tvCream.setVisibility(View.VISIBLE);
            tvCream.setText("精华");
            tvCream.setTextColor(resolveColor(R.color.color_brown));
            tvCream.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_set_cream, 0, 0, 0);
            tvCream.setBackgroundResource(R.drawable.bg_tag_cream);
        } else if (NiujiApp.getApp().getNiujiUserId().equals(managerUserId)) {
            tvCream.setVisibility(View.VISIBLE);
            tvCream.setText("设为精华");
            tvCream.setTextColor(resolveColor(R.color.color_set_top));
            tvCream.setBackgroundResource(R.drawable.bg_tag_set_cream);
            tvCream.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            tvCream.setVisibility(View.GONE);
        }

        RecyclerView rvPhotos = holder.getView(R.id.rv_photos);
        // The reply's pictures come from item.comment, not from item; the question's pictures go
        // into rv_ask_photos below.
        if (item.comment != null && item.comment.picture != null && item.comment.picture.size() > 0) {
            rvPhotos.setVisibility(View.VISIBLE);
            rvPhotos.setNestedScrollingEnabled(false);
            rvPhotos.setOnTouchListener(new BlankTouchListener() {
                @Override
                public void onBlankTouch() {
                    if (listener != null) {
                        listener.onBlankClick(getDataPosition(holder), item);
                    }
                }
            });
            final int margin;
            if (rvPhotos.getLayoutManager() == null) {
                margin = resolveDimensionPixelSize(R.dimen.main_community_img_margin);
                rvPhotos.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        outRect.right = outRect.left = margin;
                    }
                });
                rvPhotos.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            }

            List<MultiItemEntity> photos = new ArrayList<>();

            int i = 0;
            for (String p : item.comment.picture) {
                if (i == 3) {
                    photos.add(new MainPhotoBean(p, item.comment.picture.size() - 3));
                    break;
                } else {
                    photos.add(new MainPhotoBean(p, 0));
                }
                i++;
            }
            CustomMultiItemAdapter<MultiItemEntity, CustomViewHolder> photoAdapter = new MainCommunityPhotoAdapter(photos);
            photoAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (listener != null) {
                        listener.onPhotoClick(position, item);
                    }
                }
            }, true);
            rvPhotos.setAdapter(photoAdapter);
        } else {
            rvPhotos.setVisibility(View.GONE);
        }

        CircleDetailListResp.CommentBean commentBean = item.comment;

        // A voice reply hides the text and shows the voice bar labelled in seconds. For example, a
        // voiceTimeCount of 12 shows "12''" and sets the maximum to 12000 ms, so the bar advances
        // one unit per millisecond.
        if (commentBean != null && !TextUtils.isEmpty(commentBean.voiceUrl)) {
            holder.setGone(R.id.ll_voice, false)
                    .setGone(R.id.tv_dynamic_content,true)
                    .setText(R.id.tv_second, item.comment.voiceTimeCount + "''");
            playBar.setMax(item.comment.voiceTimeCount * 1000);
            playBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (listener != null) {
                        listener.seekToDuration(getDataPosition(holder), seekBar.getProgress());
                    }
                }
            });
        } else {

            // A text reply is parsed with the reply's own extend list; a missing comment yields
            // null, which ends up as empty, hidden text.
            SpannableStringBuilder parsedContent = parseContent(
                    commentBean != null ?
                            commentBean.comment : null, commentBean != null? commentBean.extend: null);

            TextView tvContent = holder.getView(R.id.tv_dynamic_content);
            tvContent.setText(parsedContent == null ? "" : parsedContent);
            tvContent.setMovementMethod(ClickableSpanMovementMethod.getInstance());

            holder.setGone(R.id.ll_voice, true).setGone(R.id.tv_dynamic_content,
                    commentBean == null || TextUtils.isEmpty(commentBean.comment));

            // The listener is removed so that a seek bar recycled from a voice row cannot report
            // seeks for this row.
            playBar.setOnSeekBarChangeListener(null);
        }

        // Any isHidden value other than 0 keeps the anonymous name, and a visible asker with no
        // name becomes an empty string.
        String askName = "匿名用户";
        if(item.isHidden == 0){
           askName = item.user != null && item.user.name != null ? item.user.name : "";
        }

        // The quoted question is built from a format resource with the asker's name and the
        // question text, then parsed so fund references inside it also become links.
        String askContent = formatString(R.string.circle_detail_format_reply, askName, nullToEmpty(item.content));

        SpannableStringBuilder askCon = parseContent(askContent, null);

        TextView tvAsk = holder.getView(R.id.tv_ask_content);

        // The name link spans characters 0 to askName.length, so the format resource must put the
        // name first; anonymous askers get no link.
        if (item.isHidden == 0 && askCon != null) {
            askCon.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onAskNameClick(item);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(resolveColor(R.color.color_sub_text_secondary));
                    ds.setUnderlineText(false);
                    ds.clearShadowLayer();
                }

            }, 0, askName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tvAsk.setText(askCon != null ? askCon : "");

        tvAsk.setMovementMethod(ClickableSpanMovementMethod.getInstance());



        // The question's own pictures get a second strip with the same four-thumbnail cap and the
        // same tap forwarding.
        RecyclerView rvAskPhotos = holder.getView(R.id.rv_ask_photos);

        if (item.picture != null && item.picture.size() > 0) {
            rvAskPhotos.setVisibility(View.VISIBLE);
            rvAskPhotos.setNestedScrollingEnabled(false);
            rvAskPhotos.setOnTouchListener(new BlankTouchListener() {
                @Override
                public void onBlankTouch() {
                    if (listener != null) {
                        listener.onBlankClick(getDataPosition(holder), item);
                    }
                }
            });
            final int margin;
            if (rvAskPhotos.getLayoutManager() == null) {
                margin = resolveDimensionPixelSize(R.dimen.main_community_img_margin);
                rvAskPhotos.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        outRect.right = outRect.left = margin;
                    }
                });
                rvAskPhotos.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            }

            List<MultiItemEntity> photos = new ArrayList<>();

            int i = 0;
            for (String p : item.picture) {
                if (i == 3) {
                    photos.add(new MainPhotoBean(p, item.picture.size() - 3));
                    break;
                } else {
                    photos.add(new MainPhotoBean(p, 0));
                }
                i++;
            }
            CustomMultiItemAdapter<MultiItemEntity, CustomViewHolder> photoAdapter = new MainCommunityPhotoAdapter(photos, 3);
            photoAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (listener != null) {
                        listener.onPhotoClick(position, item);
                    }
                }
            }, true);
            rvAskPhotos.setAdapter(photoAdapter);
        } else {
            rvAskPhotos.setVisibility(View.GONE);
        }


    }


    /**
     * Returns null for null or empty content. Otherwise it clears both shared lists and records
     * every "[code,name]" match in order, then builds the spans. The pattern requires 6 to 8
     * digits and takes the shortest name up to the next "]"; for example, "buy [123456,Alpha] now"
     * yields one bean whose source is "[123456,Alpha]".
     */
    private SpannableStringBuilder parseContent(String content, List<CircleDetailListResp.ExtendBean> extend) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        Matcher matcher = pattern.matcher(content);
        matchedBeans.clear();
        tagBeans.clear();

        while (matcher.find()) {
            ContentReplaceBean bean = new ContentReplaceBean(matcher.group());
            matchedBeans.add(bean);
        }

        return buildReplaceSpannable(content, extend);
    }


    /**
     * Runs four steps in a fixed order: tag markers are inserted, fund references are shortened to
     * names, the spannable is built from the final text, and spans are attached. Span offsets are
     * taken from the text after all replacements, so reordering these steps would misplace them.
     */
    private SpannableStringBuilder buildReplaceSpannable(String content, List<CircleDetailListResp.ExtendBean> extend) {
        // Prefix every product tag found in the content with a "[tag]" marker

        if (extend != null && !extend.isEmpty()) {
            // Every occurrence of a tag's text gets the "[tag]" prefix; the product id is the
            // tag's numeric id turned into a string.
            for (CircleDetailListResp.ExtendBean e : extend) {
                if (e == null || TextUtils.isEmpty(e.content)) {
                    continue;
                }
                if (content.indexOf(e.content) >= 0) {
                    content = content.replace(e.content, "[tag]" + e.content);
                    ContentReplaceBean bean = new ContentReplaceBean("[tag]" + e.content);
                    bean.setName(e.content);
                    bean.setCode(String.valueOf(e.id));
                    tagBeans.add(bean);
                }
            }
        }

        // Replace each [code,name] fund reference with its name

        for (ContentReplaceBean replaceBean : matchedBeans) {
            // The source "[123456,Alpha]" splits into "[123456" and "Alpha]", giving the code
            // "123456" after dropping the bracket and the name "Alpha" after dropping the last
            // character.
            String[] parts = replaceBean.getSourceStr().split(",");
            replaceBean.setCode(parts[0].substring(1));
            replaceBean.setName(parts[1].substring(0, parts[1].length() - 1));
            // Beans are handled in order of appearance, and earlier ones are already shortened, so
            // this index is final. For "a [123456,X] b [654321,Y]", X lands at 2 and Y at 6 in "a
            // X b Y". A repeated reference is replaced everywhere by its first pass, so later
            // copies find -1 and stay plain text.
            replaceBean.setReplaceIndex(content.indexOf(replaceBean.getSourceStr()));

            content = content.replace(replaceBean.getSourceStr(), replaceBean.getName());
        }

        SpannableStringBuilder spannable = new SpannableStringBuilder(content);

        // Make fund names clickable

        for (final ContentReplaceBean replaceBean : matchedBeans) {
            // Beans whose source is no longer found, or whose name is empty, get no span.
            if (replaceBean.getReplaceIndex() != -1 && !TextUtils.isEmpty(replaceBean.getName())) {
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        // Rapid repeated taps are dropped, so the listener fires once per
                        // deliberate tap.
                        if (ClickUtils.isDoubleClick()) {
                            return;
                        }
                        if (listener != null) {
                            listener.onContentFundClick(replaceBean.getCode(), replaceBean.getName());
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(resolveColor(R.color.color_circle_reply_detail_link));
                        ds.setUnderlineText(false);
                        ds.clearShadowLayer();
                    }

                }, replaceBean.getReplaceIndex(), replaceBean.getReplaceIndex() + replaceBean.getName().length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        // Show the "[tag]" marker as a link icon and make the product tag clickable

        for (final ContentReplaceBean replaceBean : tagBeans) {
            // Walks every occurrence of "[tag]name" in the final text, resuming the search just
            // past each match so none is counted twice.
            for (int index = content.indexOf(replaceBean.getSourceStr()); index >= 0;
                    index = content.indexOf(replaceBean.getSourceStr(), index + replaceBean.getSourceStr().length())) {
                // Each occurrence gets its own drawable, sized to its intrinsic bounds, for its
                // own image span.
                Drawable d = ContextCompat.getDrawable(getContext(), R.drawable.ic_circle_link);
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                // The 5 is the length of "[tag]", so the icon covers exactly the marker and the
                // name stays as text.
                spannable.setSpan(new CenterImageSpan(d), index, index + 5,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The clickable range covers both the icon and the name.
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        if (ClickUtils.isDoubleClick()) {
                            return;
                        }
                        if (listener != null) {
                            listener.onContentProductClick(replaceBean.getCode(), replaceBean.getName());
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(resolveColor(R.color.color_circle_reply_detail_link));
                        ds.setUnderlineText(false);
                        ds.clearShadowLayer();
                    }

                }, index, replaceBean.getSourceStr().length() + index,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        return spannable;
    }

    /**
     * Also logs the value on each call.
     */
    public int getCurrentPlayPos() {
        LogUtils.e("getCurrentPlayPos", "pos=" + currentPlayPos);
        return currentPlayPos;
    }

    public String getManagerUserId() {
        return managerUserId;
    }

    @Override
    public EmptyType getEmptyType() {
        return EmptyType.EMPTY_ONLY;
    }

    /**
     * Clears the play position and redraws the old row so its icon and bar return to idle; it does
     * nothing when no row is playing.
     */
    public void reset() {
        int oldPos = currentPlayPos;
        if (currentPlayPos != -1) {
            currentPlayPos = -1;
            refreshNotifyItemChanged(oldPos);
        }
    }

    /**
     * Only the previously playing row is redrawn here; the new row shows its play state once it is
     * next bound.
     */
    public void setCurrentPlayPos(int pos) {
        LogUtils.e("setCurrentPlayPos", "pos=" + pos+"current="+currentPlayPos);
        int oldPos = currentPlayPos;
        currentPlayPos = pos;
        if (oldPos != -1 && oldPos != currentPlayPos) {
            refreshNotifyItemChanged(oldPos);
        }
    }

    /**
     * Positions from an earlier list mean nothing in a new one, so the play position is cleared
     * after the data is replaced.
     */
    @Override
    public void setList(@Nullable Collection<? extends MultiItemEntity> list) {
        super.setList(list);
        currentPlayPos = -1;
    }

    /**
     * Should be set before rows bind: the manager styling, the delete and digest rights and every
     * reply row read these three fields, and nothing is redrawn here.
     */
    public void setManagerUserInfo(String managerUserId,
                                   CircleDetailListResp.UserItemBean managerUserItem,
                                   CircleDetailListResp.UserBean managerUserBean) {
        this.managerUserId = managerUserId;
        this.managerUserItem = managerUserItem;
        this.managerUserBean = managerUserBean;
    }

    /**
     * The adapter never starts, stops or releases this player; it only reads its state during
     * binding.
     */
    public void setMediaPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    public void setOnCircleDetailListener(OnCircleDetailListener listener) {
        this.listener = listener;
    }

    /**
     * Takes effect on the next bind only, since nothing is redrawn here.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Every row of the three known types is cast to CircleDetailBean; a row of any other type is
     * left unbound.
     */
    @Override
    public void convert(@NonNull CustomViewHolder holder, MultiItemEntity item) {
        if (item.getItemType() == 600) {
            bindDetailItem(holder, (CircleDetailListResp.CircleDetailBean) item);
        } else if (item.getItemType() == 601) {
            bindAskItem(holder, (CircleDetailListResp.CircleDetailBean) item);
        } else if (item.getItemType() == 602) {
            bindReplyItem(holder, (CircleDetailListResp.CircleDetailBean) item);
        }
    }

    /**
     * Callbacks for taps and seeks: itemPos comes from getDataPosition, photo positions are
     * indexes within the shortened strip, and seekToDuration gets milliseconds.
     */
    public interface OnCircleDetailListener {
        void onPhotoClick(int itemPos, CircleDetailListResp.CircleDetailBean item);
        void onBlankClick(int itemPos, CircleDetailListResp.CircleDetailBean item);
        void onAskNameClick(CircleDetailListResp.CircleDetailBean item);
        void seekToDuration(int itemPos, int duration);
        void onContentFundClick(String fundCode,String fundName);
        void onContentProductClick(String productId, String productName);
    }
}

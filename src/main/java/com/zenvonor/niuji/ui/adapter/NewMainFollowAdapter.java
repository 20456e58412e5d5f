/*
 * Binds a mixed home feed of follow items into a RecyclerView: the constructor maps nine item type
 * codes to layouts, and convert routes each row to a bind method by its type, passing type 607
 * rows as an ad banner bean and casting every other row to FollowBean. Most bind methods start
 * with bindFollowTime and bindStudioInfo to fill the shared header (avatar, name, time, delete
 * icon) before filling their own views. Adapter-wide flags set from outside (new studio, self,
 * private fund unlocked) change how headers and fund rows render. A set of followed user ids,
 * cleared whenever the list is replaced, keeps addFollow and deleteFollow from repeating work, and
 * course rows report volume, video and tag taps through a FollowListener.
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.CourseDetailResp;
import com.zenvonor.niuji.bean.response.InformationBannerResp.InformationData;
import com.zenvonor.niuji.bean.response.MorningNewsResp;
import com.zenvonor.niuji.bean.response.NewMainFollowResp.FollowBean;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.TextHelper;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.widget.CustomListJzvdStd;
import com.zenvonor.niuji.widget.EllipsizeTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenvonor.niuji.ui.adapter.base.LoadMoreFooterView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Implements LoadMoreModule so the list library attaches a load-more module; items must implement
 * MultiItemEntity and return one of the type codes registered in the constructor.
 */
public class NewMainFollowAdapter extends CustomMultiItemAdapter<MultiItemEntity, CustomViewHolder> implements LoadMoreModule{
    private boolean followed;
    /**
     * Read by bindFund: while false, fund rows whose fund.type is 2 show '***' figures and an
     * unlock label on the button.
     */
    private boolean privateFundUnlocked;
    /**
     * When true, bindFollowTime writes the time on every row, not only on rows whose isFollowing
     * is set.
     */
    private boolean isNewStudio;
    /**
     * When true, bindFollowTime shows the delete icon on header rows; independent article rows
     * hide it whatever this says.
     */
    private boolean self;
    /**
     * User ids already applied by addFollow since the last list replacement; it makes addFollow
     * and deleteFollow act at most once per id.
     */
    private List<String> followedUserIds;
    /**
     * May be null; each callback checks it at tap time, so a listener set after binding still
     * receives events.
     */
    private FollowListener listener;

    public NewMainFollowAdapter(List<MultiItemEntity> data) {
        super(data);
        // The codes registered here must match the cases in convert; 607 is the only code whose
        // bean is not a FollowBean.
        addItemType(603, R.layout.item_new_main_follow_course );
        addItemType(608, R.layout.item_new_main_open_course );
        addItemType(604, R.layout.item_new_main_follow_tool );
        addItemType(605, R.layout.item_new_main_follow_fund );
        addItemType(606, R.layout.item_new_main_follow_circle );
        addItemType(607, R.layout.item_new_main_follow_ad );
        addItemType(609, R.layout.item_new_main_dynamic );
        addItemType(610, R.layout.item_new_main_news );
        addItemType(611, R.layout.item_new_main_independent_article);

        // getLoadMoreModule() already returns a module here because the library builds it through
        // addLoadMoreModule below when the adapter implements LoadMoreModule.
        getLoadMoreModule().setLoadMoreView(new LoadMoreFooterView());
        // Taps on these child ids go to the adapter's child click listener, so callers handle
        // follow, save, avatar, name, ad, like, share, image and delete actions there rather than
        // in this class.
        addChildClickViewIds(R.id.tv_follow, R.id.btn_save, R.id.sdv_avatar, R.id.tv_name, R.id.btn_ad,
                R.id.tv_community_like, R.id.iv_like, R.id.iv_community_share, R.id.sdv_drying, R.id.sdv_trend,
                R.id.iv_delete
        );
        this.followedUserIds = new ArrayList<>();
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public EmptyType getEmptyType() {
        return EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, MultiItemEntity data) {
        // Type 607 is checked before any cast because its bean is InformationData and is bound
        // apart from the FollowBean rows.
        if (data.getItemType() == 607) {
            bindBannerAd(holder, (InformationData) data);
        } else {
            // Every other row must be a FollowBean; a type with no case below is cast but gets no
            // binding.
            FollowBean followBean = (FollowBean) data;
            switch (data.getItemType()) {
                case 603:
                    bindCourse(holder, followBean);
                    break;
                case 608:
                    bindOpenCourse(holder, followBean);
                    break;
                case 604:
                    bindTool(holder, followBean);
                    break;
                case 605:
                    bindFund(holder, followBean);
                    break;
                case 606:
                    bindCircle(holder, followBean);
                    break;
                case 609:
                    bindDynamic(holder, followBean);
                    break;
                case 610:
                    bindNews(holder, followBean);
                    break;
                case 611:
                    bindIndependentArticle(holder, followBean);
                    break;
            }
        }
    }

    @Override
    public void setList(@Nullable Collection<? extends MultiItemEntity> list) {
        // Replacing the list resets the followed ids so an id applied to old rows does not make
        // addFollow skip the same user on the new rows.
        this.followedUserIds.clear();
        super.setList(list);
    }

    @Override
    public void setNewInstance(@Nullable List<MultiItemEntity> list) {
        // Same reset as setList, for the replace-by-instance path.
        this.followedUserIds.clear();
        super.setNewInstance(list);
    }

    @Override
    public void setNewData(@Nullable List<MultiItemEntity> newData) {
        // Same reset as setList, for the setNewData path.
        this.followedUserIds.clear();
        super.setNewData(newData);
    }

    /**
     * 添加到已关注列表
     */
    public void addFollow(String userId) {
        // Empty ids and ids already applied are ignored, so repeated follow events do not redraw
        // rows again.
        if (TextUtils.isEmpty(userId) || followedUserIds.contains(userId)) {
            return;
        }
        followedUserIds.add(userId);
        // Scans every data item and skips rows that are not FollowBean, such as ads; one user can
        // own several rows, and each matching row is updated.
        for (int i = 0; i < getData().size(); i++) {
            if (!(getItem(i) instanceof FollowBean)) {
                continue;
            }
            FollowBean followBean = (FollowBean) getItem(i);
            // Only rows not yet marked edit are flipped; setting edit records that this adapter
            // changed the row, which deleteFollow relies on to undo it. Example: if user A owns
            // rows 2 and 5, both get isFollowing true and both are redrawn.
            if (!followBean.edit && userId.equals(followBean.userId)) {
                followBean.isFollowing = true;
                followBean.edit = true;
                refreshNotifyItemChanged(i);
            }
        }
    }

    /**
     * 从已关注列表中删除
     */
    public void deleteFollow(String userId) {
        // Ids never added through addFollow are ignored, even when rows show them as following
        // from the loaded data.
        if (TextUtils.isEmpty(userId) || !followedUserIds.contains(userId)) {
            return;
        }
        followedUserIds.remove(userId);
        for (int i = 0; i < getData().size(); i++) {
            if (!(getItem(i) instanceof FollowBean)) {
                continue;
            }
            FollowBean followBean = (FollowBean) getItem(i);
            // Only rows flipped by addFollow (edit true) are reverted, so rows that arrived with
            // isFollowing already true keep it.
            if (followBean.edit && userId.equals(followBean.userId)) {
                followBean.isFollowing = false;
                followBean.edit = false;
                refreshNotifyItemChanged(i);
            }
        }
    }

    public boolean isFollowed() {
        return followed;
    }

    public boolean isPrivateFundUnlocked() {
        return privateFundUnlocked;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public void setIsNewStudio(boolean value) {
        this.isNewStudio = value;
    }

    public void setOnNewMainFollowListener(FollowListener l) {
        this.listener = l;
    }

    /**
     * 设置是否解锁私募
     */
    public void setPrivateFundUnlocked(boolean privateFundUnlocked) {
        // The flag is stored even when the list is empty; the full redraw is skipped then because
        // there is no row to mask or unmask.
        this.privateFundUnlocked = privateFundUnlocked;
        if (!getData().isEmpty()) {
            notifyDataSetChanged();
        }
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    /**
     * All ad texts fall back to empty strings, and the button is both emptied and hidden when
     * adSpan is empty, so a recycled row shows no old label.
     */
    private void bindBannerAd(CustomViewHolder holder, InformationData data) {
        holder
                .loadImage(R.id.sdv_cover_ad, nullToEmpty(data.img),
                        resolveDimensionPixelSize(R.dimen.new_main_follow_ad_width),
                        resolveDimensionPixelSize(R.dimen.new_main_follow_ad_height))
                .loadImage(R.id.sdv_avatar_ad, nullToEmpty(data.adImg),
                        resolveDimensionPixelSize(R.dimen.new_main_follow_ad_avatar_size),
                        resolveDimensionPixelSize(R.dimen.new_main_follow_ad_avatar_size))
                .setText(R.id.tv_title_ad, nullToEmpty(data.title))
                .setText(R.id.tv_ad, nullToEmpty(data.ad))
                .setText(R.id.btn_ad, !TextUtils.isEmpty(data.adSpan) ? data.adSpan : "")
                .setGone(R.id.btn_ad, TextUtils.isEmpty(data.adSpan));
    }

    private void bindCircle(CustomViewHolder holder, FollowBean item) {
        String content;
        bindFollowTime(holder, item);
        bindStudioInfo(holder, item);
        int type = item.type;
        // Types 8 and 9 each use their own sentence around the circle name; any other type shows
        // an invitation sentence.
        if (type == 8) {
            content = "在" + nullToEmpty(item.text) + "发布了一条新帖子，加入圈子查看";
        } else if (type == 9) {
            content = "在" + nullToEmpty(item.text) + "回答了一条帖子";
        } else {
            content = "邀您加入：" + nullToEmpty(item.text);
        }
        List<String> urls = item.url;
        // The cover uses only the first url; a null or empty list loads an empty string.
        holder
                .loadImage(R.id.sdv_cover,
                        nullToEmpty(urls != null && !urls.isEmpty() ? item.url.get(0) : ""),
                        resolveDimensionPixelSize(R.dimen.my_info_avatar_size),
                        resolveDimensionPixelSize(R.dimen.my_info_avatar_size))
                .setText(R.id.tv_content, content)
                .setText(R.id.tv_circle_name, nullToEmpty(item.text));
    }

    private void bindCourse(CustomViewHolder holder, FollowBean followBean) {
        bindFollowTime(holder, followBean);
        // Independent rows take avatar and name from studioLogo and studioName on the bean itself
        // instead of the nested studio or user objects.
        if (followBean.isIndependence) {
            holder
                    .loadImage(R.id.sdv_avatar, nullToEmpty(followBean.studioLogo),
                            resolveDimensionPixelSize(R.dimen.new_main_avatar_size),
                            resolveDimensionPixelSize(R.dimen.new_main_avatar_size))
                    .setText(R.id.tv_name, nullToEmpty(followBean.studioName));
        } else {
            bindStudioInfo(holder, followBean);
        }
        holder.setText(R.id.tv_content, nullToEmpty(followBean.text));
        CustomListJzvdStd jzvdStd = holder.getView(R.id.jz_video);
        // The play url is passed only when isVisible is set and coursePlay exists; otherwise an
        // empty url is set, while the title still comes from coursePlay when present.
        jzvdStd.setUp(
                followBean.isVisible
                        && followBean.coursePlay != null ?
                        followBean.coursePlay.play : "", followBean.coursePlay != null ? followBean.coursePlay.courseName : "");

        // Listeners are set again on every bind, so a recycled player reports the position of the
        // holder it is bound to now, resolved at tap time.
        jzvdStd.setOnVolumeClickListener(new CustomListJzvdStd.VolumeClickListener() {
            @Override
            public void onVolumeClick(boolean open) {
                if (listener != null) {
                    listener.onVolumeClick(open, getViewHolderPosition(NewMainFollowAdapter.this, holder));
                }
            }
        });

        jzvdStd.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onVideoClick(getViewHolderIndex(NewMainFollowAdapter.this, holder));
                }
            }
        });

        // volumeOpen is a static flag on the player class, so every course row starts with the
        // same sound state.
        jzvdStd.setVolumeOpen(CustomListJzvdStd.volumeOpen);

        // The poster is loaded into the player's own image view, from an empty string when
        // coursePlay is null.
        Glide.with(getContext())
                .load(followBean.coursePlay != null ? followBean.coursePlay.courseCover : "")
                .into(jzvdStd.posterImageView);

        TagFlowLayout flowLayoutCourse = holder.getView(R.id.tfl_course);
        // The tag strip is shown only when there is at least one label; a new FollowTagAdapter is
        // built on each bind, and a tapped tag is looked up from it by position and passed to
        // onLabelClick.
        if (followBean.coursePlay != null && followBean.coursePlay.label != null && !followBean.coursePlay.label.isEmpty()) {
            flowLayoutCourse.setVisibility(View.VISIBLE);
            FollowTagAdapter tagAdapter = new FollowTagAdapter(getContext(), followBean.coursePlay.label);
            flowLayoutCourse.setAdapter(tagAdapter);
            flowLayoutCourse.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    if (listener != null) {
                        listener.onLabelClick(tagAdapter.getItem(position));
                    }
                    return false;
                }
            });
        } else {
            // Hidden otherwise, so a recycled row does not keep the previous row's tags.
            flowLayoutCourse.setVisibility(View.GONE);
        }
    }

    private void bindDynamic(CustomViewHolder holder, FollowBean followBean) {
        bindFollowTime(holder, followBean);
        bindStudioInfo(holder, followBean);

        // Only one of three image views stays visible, chosen in order: trendImg, then
        // dryingTrayImg, then the first url, each with its own size; when none is present, all
        // three are hidden.
        if (!TextUtils.isEmpty(followBean.trendImg)) {
            holder
                    .loadImage(R.id.sdv_trend, followBean.trendImg,
                            resolveDimensionPixelSize(R.dimen.new_main_dynamic_width_trend),
                            resolveDimensionPixelSize(R.dimen.main_community_img_height))
                    .setGone(R.id.sdv_cover, true)
                    .setGone(R.id.sdv_drying, true)
                    .setGone(R.id.sdv_trend, false);
        } else if (!TextUtils.isEmpty(followBean.dryingTrayImg)) {
            holder
                    .loadImage(R.id.sdv_drying, followBean.dryingTrayImg,
                            resolveDimensionPixelSize(R.dimen.main_community_img_width),
                            resolveDimensionPixelSize(R.dimen.new_main_dynamic_height_0))
                    .setGone(R.id.sdv_cover, true)
                    .setGone(R.id.sdv_drying, false)
                    .setGone(R.id.sdv_trend, true);
        } else {
            List<String> urls = followBean.url;
            if (urls != null && !urls.isEmpty()) {
                holder
                        .loadImage(R.id.sdv_cover, nullToEmpty(followBean.url.get(0)),
                                resolveDimensionPixelSize(R.dimen.main_community_img_width),
                                resolveDimensionPixelSize(R.dimen.main_community_img_height))
                        .setGone(R.id.sdv_cover, false)
                        .setGone(R.id.sdv_drying, true)
                        .setGone(R.id.sdv_trend, true);
            } else {
                holder.setGone(R.id.sdv_cover, true)
                        .setGone(R.id.sdv_drying, true)
                        .setGone(R.id.sdv_trend, true);
            }
        }

        EllipsizeTextView etv = holder.getView(R.id.tv_content);
        // Content is limited to three lines; when cut, it ends with '...全文', where the span from
        // index 3 to the end colors the two trailing characters blue and the dots keep the default
        // color.
        etv.setMaxLines(3);
        SpannableString spannableString = new SpannableString("...全文");
        ForegroundColorSpan fcs = new ForegroundColorSpan(resolveColor(R.color.color_blue));
        spannableString.setSpan(fcs, 3, spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etv.setEllipsizeText(spannableString, 0);
        etv.setText(nullToEmpty(followBean.text));
        // Zero counts show placeholder words instead of a number, and nonzero counts go through
        // TextHelper.formatNum; isPraise equal to 1 colors the like count red and swaps in the
        // liked icon.
        holder
                .setGone(R.id.tv_content, TextUtils.isEmpty(followBean.text))
                .setText(R.id.tv_community_comment, followBean.commentNum == 0 ? "评论" :
                        TextHelper
                                .formatNum(followBean.commentNum))
                .setText(R.id.tv_community_like, followBean.praiseNum == 0 ? "点赞" : TextHelper.formatNum(followBean.praiseNum))
                .setTextColor(R.id.tv_community_like, resolveColor(followBean.isPraise == 1 ? R.color.color_red : R.color.color_sub_text_secondary))
                .setImageResource(R.id.iv_like,
                        followBean.isPraise == 1 ? R.drawable.ic_community_liked : R.drawable.ic_community_like);
    }

    /**
     * 绑定关注时间
     */
    private void bindFollowTime(CustomViewHolder holder, FollowBean followBean) {
        // Shared header defaults: the follow button is hidden, the time view is shown, and the
        // delete icon appears only when self is true.
        holder.setGone(R.id.tv_follow, true)
                .setGone(R.id.tv_time, false)
                .setGone(R.id.iv_delete, !self);
        // The time text is written only for a new studio or a followed row, and cleared otherwise.
        if (isNewStudio || followBean.isFollowing) {
            // Independent rows use createdAt and others use updatedAt, parsed with the format
            // string resource. A null parse result shows the raw string; otherwise a span relative
            // to now is shown, and if it equals the just_now resource text it is replaced with
            // '刚刚更新'.
            Date date = DateUtils2.parseTime(followBean.isIndependence ? followBean.createdAt : followBean.updatedAt, resolveString(R.string.format_source_date_time));
            final String time;
            if (date == null) {
                time = followBean.isIndependence ? followBean.createdAt : followBean.updatedAt;
            } else {
                time = DateUtils2.formatFriendlyTimeSpanByNow(getContext(), date.getTime());
            }
            holder.setText(R.id.tv_time, resolveString(R.string.just_now).equals(time) ? "刚刚更新" : time);
        } else {
            holder.setText(R.id.tv_time, "");
        }
    }

    private void bindFund(CustomViewHolder holder, FollowBean followBean) {
        // Both figures default to '- -', so a missing value shows that placeholder rather than a
        // blank.
        String growth = "- -";
        String netValue = "- -";
        bindFollowTime(holder, followBean);
        // Independent rows show the fund title as content with a fixed caption, falling back to
        // empty when fund or its title is null; other rows show the bean text.
        if (followBean.isIndependence) {
            holder
                    .loadImage(R.id.sdv_avatar, nullToEmpty(followBean.studioLogo),
                            resolveDimensionPixelSize(R.dimen.new_main_avatar_size),
                            resolveDimensionPixelSize(R.dimen.new_main_avatar_size))
                    .setText(R.id.tv_name, nullToEmpty(followBean.studioName));
            holder.setText(R.id.tv_content, followBean.fund != null && followBean.fund.title != null ? followBean.fund.title : "")
                    .setText(R.id.tv_desc, "发布了精选好基");
        } else {
            bindStudioInfo(holder, followBean);
            holder.setText(R.id.tv_content, nullToEmpty(followBean.text));
        }
        if (followBean.fund != null) {
            holder.setText(R.id.tv_fund_name, nullToEmpty(followBean.fund.title))
                    .setText(R.id.tv_fund_code, nullToEmpty(followBean.fund.secuCode));
            // An empty weekly annualized rate selects the yearly return view; any other value
            // selects the seven-day annualized view.
            boolean usesYearReturn = TextUtils.isEmpty(followBean.fund.annualizedRRInSingleWeek);
            if (usesYearReturn) {
                // Rows with fund.type 2 are masked with '***' until privateFundUnlocked is set,
                // and the button asks to unlock; setPrivateFundUnlocked redraws all rows to lift
                // the mask.
                if (followBean.fund.type == 2 && !privateFundUnlocked) {
                    growth = "***";
                    netValue = "***";
                    holder.setTextColor(R.id.tv_growth, resolveColor(R.color.color_main_text))
                            .setText(R.id.btn_save, "解锁私募产品");
                } else {
                    if (!TextUtils.isEmpty(followBean.fund.rRSinceThisYear)) {
                        // Rounded half-up to two decimals. Example: '12.345' gives 12.35, shown as
                        // '+12.35%' in red; '-3.1' gives '-3.10%' in green; '-0.004' rounds to
                        // 0.00 and shows '0.00%' in grey with no sign. A non-numeric string makes
                        // the BigDecimal constructor throw NumberFormatException.
                        BigDecimal thisYearReturn = new BigDecimal(followBean.fund.rRSinceThisYear)
                                .setScale(2, BigDecimal.ROUND_HALF_UP);
                        growth = thisYearReturn.toPlainString() + "%";
                        if (thisYearReturn.compareTo(BigDecimal.ZERO) < 0) {
                            holder.setTextColor(R.id.tv_growth, resolveColor(R.color.color_green));
                        } else if (thisYearReturn.compareTo(BigDecimal.ZERO) > 0) {
                            holder.setTextColor(R.id.tv_growth, resolveColor(R.color.color_red));
                            growth = "+" + growth;
                        } else {
                            holder.setTextColor(R.id.tv_growth, resolveColor(R.color.color_sub_text_secondary));
                        }
                    } else {
                        // With no yearly figure, growth stays '- -' in grey.
                        holder.setTextColor(R.id.tv_growth, resolveColor(R.color.color_sub_text_secondary));
                    }
                    if (!TextUtils.isEmpty(followBean.fund.unitNV)) {
                        // Unit net value is shown to four decimals; for example, '1.23456' becomes
                        // '1.2346'.
                        netValue = new BigDecimal(followBean.fund.unitNV)
                                .setScale(4, BigDecimal.ROUND_HALF_UP)
                                .toPlainString();
                    }
                    holder.setText(R.id.btn_save, "立即查看");
                }
                holder.setText(R.id.tv_growth, growth)
                        .setText(R.id.tv_net_value, netValue)
                        .setText(R.id.tv_growth_desc, "近一年")
                        .setText(R.id.tv_net_value_desc, "净值");
            } else {
                // The weekly rate is kept to four decimals and, unlike the yearly view, gets no
                // '+' sign: '2.5' shows as '2.5000%' in red.
                BigDecimal weekAnnualized = new BigDecimal(followBean.fund.annualizedRRInSingleWeek)
                        .setScale(4, BigDecimal.ROUND_HALF_UP);
                growth = weekAnnualized.toPlainString() + "%";
                if (weekAnnualized.compareTo(BigDecimal.ZERO) < 0) {
                    holder.setTextColor(R.id.tv_growth, resolveColor(R.color.color_green));
                } else if (weekAnnualized.compareTo(BigDecimal.ZERO) > 0) {
                    holder.setTextColor(R.id.tv_growth, resolveColor(R.color.color_red));
                } else {
                    holder.setTextColor(R.id.tv_growth, resolveColor(R.color.color_sub_text_secondary));
                }
                // The second figure here is dailyProfit, to four decimals; it stays '- -' when
                // empty.
                if (!TextUtils.isEmpty(followBean.fund.dailyProfit)) {
                    netValue = new BigDecimal(followBean.fund.dailyProfit)
                            .setScale(4, BigDecimal.ROUND_HALF_UP)
                            .toPlainString();
                }
                holder.setText(R.id.tv_growth, growth)
                        .setText(R.id.tv_net_value, netValue)
                        .setText(R.id.tv_growth_desc, "七日年化")
                        .setText(R.id.tv_net_value_desc, "万份收益");
            }
        } else {
            // Without a fund, every figure and caption is cleared, placeholders included, so a
            // recycled row shows nothing stale.
            holder.setText(R.id.tv_fund_name, "")
                    .setText(R.id.tv_fund_code, "")
                    .setText(R.id.tv_growth, "")
                    .setText(R.id.tv_net_value, "")
                    .setText(R.id.tv_growth_desc, "")
                    .setText(R.id.tv_net_value_desc, "");
        }
    }

    /**
     * 绑定新闻
     */
    private void bindNews(CustomViewHolder holder, FollowBean item) {
        bindFollowTime(holder, item);
        bindStudioInfo(holder, item);
        // Builds a numbered list of at most five subtitles, one per line. For example, seven
        // entries give '1.' through '5.' on five lines; a null or empty list leaves the builder
        // empty, and the view is then hidden.
        StringBuilder sb = new StringBuilder();
        if (item.subContent != null && !item.subContent.isEmpty()) {
            for (int i = 0, k = Math.min(5, item.subContent.size()); i < k; i++) {
                MorningNewsResp.SubContentBean subContentBean = item.subContent.get(i);
                if (i > 0) {
                    sb.append("\n");
                }
                sb.append(i + 1).append(".").append(subContentBean.subTitle);
            }
        }
        holder.setText(R.id.tv_content, nullToEmpty(item.text))
                .setText(R.id.tv_sub_content, !TextUtils.isEmpty(sb) ? sb : "")
                .setGone(R.id.tv_sub_content, TextUtils.isEmpty(sb));
    }

    private void bindOpenCourse(CustomViewHolder holder, FollowBean followBean) {
        bindFollowTime(holder, followBean);
        // Same header split as bindCourse; independent rows show the course name as content with a
        // fixed caption.
        if (followBean.isIndependence) {
            holder
                    .loadImage(R.id.sdv_avatar, nullToEmpty(followBean.studioLogo),
                            resolveDimensionPixelSize(R.dimen.new_main_avatar_size),
                            resolveDimensionPixelSize(R.dimen.new_main_avatar_size))
                    .setText(R.id.tv_name, nullToEmpty(followBean.studioName));
            holder.setText(R.id.tv_content, followBean.coursePlay != null && followBean.coursePlay.courseName != null ? followBean.coursePlay.courseName : "")
                    .setText(R.id.tv_desc, "发布了课程视频");
        } else {
            bindStudioInfo(holder, followBean);
            holder.setText(R.id.tv_content, nullToEmpty(followBean.text));
        }

        // The cover comes from coursePlay and falls back to an empty string when it is null.
        holder
                .loadImage(R.id.sdv_cover,
                        nullToEmpty(followBean.coursePlay != null ? followBean.coursePlay.courseCover : ""),
                        resolveDimensionPixelSize(R.dimen.my_info_avatar_size),
                        resolveDimensionPixelSize(R.dimen.my_info_avatar_size));
    }

    private void bindTool(CustomViewHolder holder, FollowBean followBean) {
        bindFollowTime(holder, followBean);
        bindStudioInfo(holder, followBean);
        holder.setText(R.id.tv_content, nullToEmpty(followBean.text));

        int resId;

        // The tool name in text picks a fixed icon, and names not listed get the default icon;
        // empty text sets resource 0, which clears the image view.
        if (!TextUtils.isEmpty(followBean.text)) {
            switch (followBean.text) {
                case "基金对比":
                    resId = R.drawable.ic_follow_fund_comparison;
                    break;
                case "热门主题":
                    resId = R.drawable.ic_follow_hot_theme;
                    break;
                case "实时热榜":
                    resId = R.drawable.ic_follow_real_time_hot_list;
                    break;
                case "指数估值":
                    resId = R.drawable.ic_follow_index_valuation;
                    break;
                case "条件选基":
                    resId = R.drawable.ic_follow_conditional_base_selection;
                    break;
                case "牛股选基":
                    resId = R.drawable.ic_follow_bull_stock_base_selection;
                    break;
                case "目标寻基":
                    resId = R.drawable.ic_follow_target_base_selection;
                    break;
                case "账本诊断":
                    resId = R.drawable.ic_follow_fund_diagnose;
                    break;
                case "基金公司对比":
                    resId = R.drawable.ic_follow_fund_company_comparison;
                    break;
                case "基金经理对比":
                    resId = R.drawable.ic_follow_fund_manager_comparison;
                    break;
                default:
                    resId = R.drawable.ic_follow_fund_default;
                    break;
            }
            holder.setImageResource(R.id.iv_tool, resId);
        } else {
            holder.setImageResource(R.id.iv_tool, 0);
        }
    }

    /**
     * 绑定独立文章
     */
    private void bindIndependentArticle(CustomViewHolder holder, FollowBean item) {
        Date date;
        String dateString;
        // Unlike bindFollowTime, this always hides the delete icon and always writes the time,
        // whatever self, isNewStudio or isFollowing say.
        holder.setGone(R.id.tv_follow, true)
                .setGone(R.id.tv_time, false)
                .setGone(R.id.iv_delete, true);

        // Time comes from mp.dateAt; when mp or dateAt is missing, or parsing gives null, the raw
        // updatedAt string is shown instead of a relative span.
        date = (item.mp == null || TextUtils.isEmpty(item.mp.dateAt))
                ? null : DateUtils2.parseTime(item.mp.dateAt, resolveString(R.string.format_source_date_time));
        dateString = (date == null) ?
                item.updatedAt : DateUtils2.formatFriendlyTimeSpanByNow(getContext(), date.getTime());

        if (resolveString(R.string.just_now).equals(dateString)) {
            dateString = "刚刚更新";
        }
        // Avatar and name come from the bean's own studio fields rather than bindStudioInfo; cover
        // and title come from mp and fall back to empty.
        holder
                .loadImage(R.id.sdv_cover, item.mp != null && item.mp.cover != null ? item.mp.cover : "",
                        resolveDimensionPixelSize(R.dimen.new_main_independent_article_cover_size),
                        resolveDimensionPixelSize(R.dimen.new_main_independent_article_cover_size))
                .loadImage(R.id.sdv_avatar, nullToEmpty(item.studioLogo),
                        resolveDimensionPixelSize(R.dimen.new_main_avatar_size),
                        resolveDimensionPixelSize(R.dimen.new_main_avatar_size))
                .setText(R.id.tv_name, nullToEmpty(item.studioName))
                .setText(R.id.tv_content, item.mp != null && item.mp.name != null ? item.mp.name : "")
                .setText(R.id.tv_time, dateString);
    }

    /**
     * Uses the nested studio when present; otherwise the avatar comes from userItem and the name
     * from user, each falling back to empty when missing.
     */
    private void bindStudioInfo(CustomViewHolder holder, FollowBean item) {
        if (item.studio != null) {
            holder.loadImage(R.id.sdv_avatar,
                    !TextUtils.isEmpty(item.studio.logoUrl) ? item.studio.logoUrl : "",
                    resolveDimensionPixelSize(R.dimen.new_main_avatar_size),
                    resolveDimensionPixelSize(R.dimen.new_main_avatar_size))
                    .setText(R.id.tv_name, item.studio != null && !TextUtils.isEmpty(item.studio.name) ? item.studio.name : "");
        } else {
            holder.loadImage(R.id.sdv_avatar,
                    item.userItem != null && !TextUtils.isEmpty(item.userItem.avatar) ? item.userItem.avatar : "",
                    resolveDimensionPixelSize(R.dimen.new_main_avatar_size),
                    resolveDimensionPixelSize(R.dimen.new_main_avatar_size))
                    .setText(R.id.tv_name, item.user != null && !TextUtils.isEmpty(item.user.name) ? item.user.name : "");
        }
    }

    /**
     * Both static helpers return the same data position; they let the player callbacks and outside
     * code map a holder to its data index.
     */
    public static int getViewHolderPosition(NewMainFollowAdapter adapter, BaseViewHolder vh) {
        return adapter.getDataPosition(vh);
    }

    public static int getViewHolderIndex(final NewMainFollowAdapter adapter, final BaseViewHolder vh) {
        return adapter.getDataPosition(vh);
    }

    /**
     * Exposes the private listener to callers that hold only the adapter.
     */
    public static FollowListener getListener(NewMainFollowAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Course rows raise these callbacks: volume and video taps carry the holder's data position,
     * and tag taps carry the tapped label bean.
     */
    public interface FollowListener {
        void goFindClick();

        void onVolumeClick(boolean isOpen, int index);

        void onVideoClick(int index);

        void onLabelClick(CourseDetailResp.LabelsBean labelBean);
    }
}

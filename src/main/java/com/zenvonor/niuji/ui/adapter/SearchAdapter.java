/*
 * Binds a mixed search-result list in which each item's integer type picks one of six layouts and
 * one branch of convert: courses, a footer, section titles, funds, studios and community posts. In
 * every searchable text field, the first occurrence of the keyword stored by setSearchStr is
 * colored red. Community rows also build a nested horizontal photo list. Photo taps and touches on
 * that list's empty area go to the PhotoClickListener set by setOnPhotoClickListener. The last
 * item of a section, per isLastItem, gets a card background instead of plain white.
 */
package com.zenvonor.niuji.ui.adapter;

import android.graphics.Rect;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.MainPhotoBean;
import com.zenvonor.niuji.bean.common.SearchFooterBean;
import com.zenvonor.niuji.bean.common.SearchTitleBean;
import com.zenvonor.niuji.bean.response.SearchResp;
import com.zenvonor.niuji.listener.BlankTouchListener;
import com.zenvonor.niuji.ui.adapter.base.BaseMultiItemLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.AvatarLoader;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.StudioUtil;
import com.zenvonor.niuji.utils.TextHelper;
import com.zenvonor.niuji.widget.EllipsizeTextView;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends BaseMultiItemLoadMoreAdapter<MultiItemEntity, CustomViewHolder> {

    /**
     * Read at click time inside the listeners created in convert, so it can be set or replaced
     * after rows are bound; while it is null, photo and blank clicks are dropped.
     */
    private PhotoClickListener photoClickListener;

    /**
     * Both methods receive the community item and a position: for onPhotoClick it is the index
     * within the nested photo adapter, and for onBlankClick it is the row's data position.
     */
    public interface PhotoClickListener {

        void onPhotoClick(int position, SearchResp.CommunityDataBean data);

        void onBlankClick(int position, SearchResp.CommunityDataBean data);
    }

    /**
     * Null or empty turns highlighting off.
     */
    private String searchKeyword;

    /**
     * Each type number is tied to a layout here and to a matching cast in convert, so adding a
     * type needs both. The listed child ids are registered so that taps on them reach the
     * adapter's child click listener.
     */
    public SearchAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(31, R.layout.item_bought_course);
        addItemType(36, R.layout.item_footer_search);
        addItemType(30, R.layout.item_title_search);
        addItemType(34, R.layout.item_search_funds);
        addItemType(35, R.layout.item_my_follow);
        addItemType(33, R.layout.item_community);
        addChildClickViewIds(R.id.tv_follow, R.id.iv_community_avatar, R.id.tv_community_name, R.id.tv_community_time);
    }

    /**
     * Builds a local-resource URI from the living_anim drawable id and gives Fresco a controller
     * that autoplays it; a new controller is set on every call.
     */
    private void playLivingAnim(SimpleDraweeView sdvAnim) {
        Uri uri = new Uri.Builder()
                .scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                .path(String.valueOf(R.drawable.living_anim))
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();
        sdvAnim.setController(controller);
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, MultiItemEntity item) {
        // Each case casts item to the bean type registered for that number in the constructor. A
        // type with no case falls through the switch without touching the holder.
        switch (item.getItemType()) {
            case 31:
                SearchResp.CourseDataBean courseBean = (SearchResp.CourseDataBean) item;
                String courseName = nullToEmpty(courseBean.courseName);
                SpannableString spannableString = new SpannableString(courseName);
                // Highlight pattern used throughout: indexOf finds only the first match, and the
                // span covers the keyword's length from there. With keyword 基金 in 好基金基金, only
                // characters 1 and 2 turn red. The -1 default keeps the text plain when either
                // string is empty.
                int splitIndex = -1;
                if (!TextUtils.isEmpty(searchKeyword) && !TextUtils.isEmpty(courseBean.courseName)) {
                    splitIndex = courseBean.courseName.indexOf(searchKeyword);
                }
                if (splitIndex != -1) {
                    int color = resolveColor(R.color.color_red);
                    spannableString.setSpan(new ForegroundColorSpan(color), splitIndex, splitIndex + searchKeyword.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                String expertName = "";
                if (courseBean.expertUser != null && courseBean.expertUser.name != null) {
                    expertName = courseBean.expertUser.name;
                }
                SpannableString expertNameSpan = new SpannableString(expertName);
                splitIndex = -1;
                // The expert name gets the same highlight; a missing expert user gives empty text
                // and no span.
                if (!TextUtils.isEmpty(searchKeyword) && courseBean.expertUser != null && courseBean.expertUser.name != null && !TextUtils.isEmpty(courseBean.expertUser.name)) {
                    splitIndex = courseBean.expertUser.name.indexOf(searchKeyword);
                }
                if (splitIndex != -1) {
                    int color = resolveColor(R.color.color_red);
                    expertNameSpan.setSpan(new ForegroundColorSpan(color), splitIndex, splitIndex + searchKeyword.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                // For type 1 the count shows sign-ups, otherwise plays. While liveStatus is true
                // the static tag is hidden and the animated tag and drawee show; otherwise the
                // reverse.
                helper.loadImage(R.id.sdv_course, nullToEmpty(courseBean.courseCover), resolveDimensionPixelSize(R.dimen.bought_course_cover_width), resolveDimensionPixelSize(R.dimen.bought_course_cover_height))
                        .setText(R.id.tv_title, spannableString)
                        .setText(R.id.tv_name, expertNameSpan)
                        .setText(R.id.tv_num, TextHelper.formatNum(courseBean.type == 1 ? courseBean.openClassSignInCount : courseBean.play) + (courseBean.type == 1 ? "人报名" : "人观看"))
                        .setGone(R.id.tv_tag, courseBean.liveStatus)
                        .setText(R.id.tv_tag, courseBean.type == 1 ? "公开课" : "课程")
                        .setGone(R.id.tv_tag_anim, !courseBean.liveStatus)
                        .setGone(R.id.sdv_anim, !courseBean.liveStatus);
                // The animation is started only for live courses, and the controller is rebuilt on
                // each such bind.
                if (courseBean.liveStatus) {
                    playLivingAnim(helper.getView(R.id.sdv_anim));
                }
                // The background is set in both branches because holders are recycled; a row left
                // unset would keep the card or white background of an earlier item.
                if (courseBean.isLastItem()) {
                    helper.setBackgroundResource(R.id.fl_container, R.drawable.bg_card);
                } else {
                    helper.setBackgroundColor(R.id.fl_container, resolveColor(R.color.app_color_white));
                }
                break;
            case 36:
                // Footer and title rows only copy their text.
                SearchFooterBean footerBean = (SearchFooterBean) item;
                helper.setText(R.id.tv_more, footerBean.getDesc());
                break;
            case 30:
                SearchTitleBean titleBean = (SearchTitleBean) item;
                helper.setText(R.id.tv_title, titleBean.getTitle());
                break;
            case 34:
                SearchResp.FundDataBean fundBean = (SearchResp.FundDataBean) item;
                // Both values start as the placeholder "- -", which stays whenever a source field
                // is missing; desc is assigned only in the net value path.
                String netValue = "- -";
                String growth = "- -";
                String desc;
                // Weekly annualized return, when present, takes priority over the unit net value
                // path in the else branch. A parsed value gets four decimals and a percent sign,
                // so 3.14159 shows 3.1416%. It is green below zero, red above and gray at zero.
                // Text that BigDecimal cannot parse is shown raw in gray.
                if (fundBean.performance != null && !TextUtils.isEmpty(fundBean.performance.AnnualizedRRInSingleWeek)) {
                    String title;
                    try {
                        String weekProfitStr = fundBean.performance.AnnualizedRRInSingleWeek;
                        BigDecimal weekProfitDecimal = new BigDecimal(weekProfitStr).setScale(4, RoundingMode.HALF_UP);
                        netValue = weekProfitDecimal.toPlainString() + "%";
                        if (weekProfitDecimal.compareTo(BigDecimal.ZERO) < 0) {
                            helper.setTextColor(R.id.tv_value, resolveColor(R.color.color_green));
                        } else if (weekProfitDecimal.compareTo(BigDecimal.ZERO) > 0) {
                            helper.setTextColor(R.id.tv_value, resolveColor(R.color.color_red));
                        } else {
                            helper.setTextColor(R.id.tv_value, resolveColor(R.color.color_sub_text_secondary));
                        }
                    } catch (Exception e) {
                        netValue = fundBean.performance.AnnualizedRRInSingleWeek;
                        helper.setTextColor(R.id.tv_value, resolveColor(R.color.color_sub_text_secondary));
                    }
                    // Daily profit gets four decimals without a percent sign and, unlike the
                    // value, is always drawn in the main text color.
                    if (!TextUtils.isEmpty(fundBean.performance.DailyProfit)) {
                        try {
                            String dailyProfitStr = fundBean.performance.DailyProfit;
                            growth = new BigDecimal(dailyProfitStr).setScale(4, RoundingMode.HALF_UP).toPlainString();
                        } catch (Exception e) {
                            growth = fundBean.performance.DailyProfit;
                        }
                    }
                    // TradingDay is reformatted from the source date-time pattern into the
                    // daily-profit label string; without it a fixed no-date label is used.
                    if (TextUtils.isEmpty(fundBean.performance.TradingDay)) {
                        title = resolveString(R.string.studio_fund_daily_profit_no_date);
                    } else {
                        title = DateUtils2.formatTime(fundBean.performance.TradingDay, resolveString(R.string.format_source_date_time), resolveString(R.string.studio_fund_daily_profit));
                    }
                    helper.setText(R.id.tv_value_desc, R.string.studio_fund_week_annualize)
                            .setText(R.id.tv_growth_desc, nullToEmpty(title))
                            .setText(R.id.tv_value, netValue)
                            .setText(R.id.tv_growth, growth)
                            .setTextColor(R.id.tv_growth, resolveColor(R.color.color_main_text));
                } else {
                    // Fallback path: unit net value with four decimals and no percent sign,
                    // colored by sign like the weekly figure. A missing or unparseable value stays
                    // gray, with "- -" shown when it is absent.
                    if (fundBean.netValue != null && !TextUtils.isEmpty(fundBean.netValue.UnitNV)) {
                        try {
                            String netValueStr = fundBean.netValue.UnitNV;
                            BigDecimal netValueDecimal = new BigDecimal(netValueStr).setScale(4, RoundingMode.HALF_UP);
                            netValue = netValueDecimal.toPlainString();
                            if (netValueDecimal.compareTo(BigDecimal.ZERO) < 0) {
                                helper.setTextColor(R.id.tv_value, resolveColor(R.color.color_green));
                            } else if (netValueDecimal.compareTo(BigDecimal.ZERO) > 0) {
                                helper.setTextColor(R.id.tv_value, resolveColor(R.color.color_red));
                            } else {
                                helper.setTextColor(R.id.tv_value, resolveColor(R.color.color_sub_text_secondary));
                            }
                        } catch (Exception e) {
                            netValue = fundBean.netValue.UnitNV;
                            helper.setTextColor(R.id.tv_value, resolveColor(R.color.color_sub_text_secondary));
                        }
                    } else {
                        helper.setTextColor(R.id.tv_value, resolveColor(R.color.color_sub_text_secondary));
                    }
                    // Yearly growth uses two decimals and a percent sign, and positive values gain
                    // a leading plus: 5.678 becomes 5.68%, then +5.68% in red. Negative values
                    // keep their own minus and are green.
                    if (fundBean.netValuePerformance != null && !TextUtils.isEmpty(fundBean.netValuePerformance.RRInSingleYear)) {
                        try {
                            String growthStr = fundBean.netValuePerformance.RRInSingleYear;
                            BigDecimal growthDecimal = new BigDecimal(growthStr).setScale(2, RoundingMode.HALF_UP);
                            growth = growthDecimal.toPlainString() + "%";
                            if (growthDecimal.compareTo(BigDecimal.ZERO) < 0) {
                                helper.setTextColor(R.id.tv_growth, resolveColor(R.color.color_green));
                            } else if (growthDecimal.compareTo(BigDecimal.ZERO) > 0) {
                                growth = "+" + growth;
                                helper.setTextColor(R.id.tv_growth, resolveColor(R.color.color_red));
                            } else {
                                helper.setTextColor(R.id.tv_growth, resolveColor(R.color.color_sub_text_secondary));
                            }
                        } catch (Exception e) {
                            growth = fundBean.netValuePerformance.RRInSingleYear;
                            helper.setTextColor(R.id.tv_growth, resolveColor(R.color.color_sub_text_secondary));
                        }
                    } else {
                        helper.setTextColor(R.id.tv_growth, resolveColor(R.color.color_sub_text_secondary));
                    }

                    // EndDate becomes a month-day label ending in 净值; with no date only 净值 is
                    // shown.
                    if (fundBean.netValue != null && !TextUtils.isEmpty(fundBean.netValue.EndDate)) {
                        desc = DateUtils2.formatTime(fundBean.netValue.EndDate, resolveString(R.string.format_source_date_time), "MM-dd净值");
                    } else {
                        desc = "净值";
                    }
                    helper.setText(R.id.tv_value, netValue)
                            .setText(R.id.tv_value_desc, nullToEmpty(desc))
                            .setText(R.id.tv_growth_desc, R.string.studio_fund_year_growth)
                            .setText(R.id.tv_growth, growth);
                }
                // Fund name and security code are highlighted independently, so a keyword found in
                // either one is colored there.
                String chiNameAbbr = nullToEmpty(fundBean.ChiNameAbbr);
                SpannableString fundName = new SpannableString(chiNameAbbr);
                splitIndex = -1;
                if (!TextUtils.isEmpty(searchKeyword) && !TextUtils.isEmpty(fundBean.ChiNameAbbr)) {
                    splitIndex = fundBean.ChiNameAbbr.indexOf(searchKeyword);
                }
                if (splitIndex != -1) {
                    int color = resolveColor(R.color.color_red);
                    fundName.setSpan(new ForegroundColorSpan(color), splitIndex, splitIndex + searchKeyword.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                String secuCode = nullToEmpty(fundBean.SecuCode);
                SpannableString fundCode = new SpannableString(secuCode);
                splitIndex = -1;
                if (!TextUtils.isEmpty(searchKeyword) && !TextUtils.isEmpty(fundBean.SecuCode)) {
                    splitIndex = fundBean.SecuCode.indexOf(searchKeyword);
                }
                if (splitIndex != -1) {
                    int color = resolveColor(R.color.color_red);
                    fundCode.setSpan(new ForegroundColorSpan(color), splitIndex, splitIndex + searchKeyword.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                helper.setText(R.id.tv_fund_name, fundName)
                        .setText(R.id.tv_code, fundCode);
                // Same last-item card rule as for courses.
                if (fundBean.isLastItem()) {
                    helper.setBackgroundResource(R.id.fl_container, R.drawable.bg_card);
                } else {
                    helper.setBackgroundColor(R.id.fl_container, resolveColor(R.color.app_color_white));
                }
                break;
            case 35:
                SearchResp.StudioDataBean studioBean = (SearchResp.StudioDataBean) item;
                String studioName = nullToEmpty(studioBean.name);
                SpannableString studioNameSpan = new SpannableString(studioName);
                splitIndex = -1;
                if (!TextUtils.isEmpty(searchKeyword) && !TextUtils.isEmpty(studioBean.name)) {
                    splitIndex = studioBean.name.indexOf(searchKeyword);
                }
                if (splitIndex != -1) {
                    int color = resolveColor(R.color.color_red);
                    studioNameSpan.setSpan(new ForegroundColorSpan(color), splitIndex, splitIndex + searchKeyword.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                String intro = nullToEmpty(studioBean.introduction);
                SpannableString studioIntroSpan = new SpannableString(intro);
                splitIndex = -1;
                if (!TextUtils.isEmpty(searchKeyword) && !TextUtils.isEmpty(studioBean.introduction)) {
                    splitIndex = studioBean.introduction.indexOf(searchKeyword);
                }
                if (splitIndex != -1) {
                    int color = resolveColor(R.color.color_red);
                    studioIntroSpan.setSpan(new ForegroundColorSpan(color), splitIndex, splitIndex + searchKeyword.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                // An empty introduction, checked on the span's text, is replaced by a fixed
                // placeholder. setVipStatus gets type 0 when the studio has no user.
                helper.loadImage(R.id.sdv_follow_avatar, nullToEmpty(studioBean.logoUrl), resolveDimensionPixelSize(R.dimen.main_community_avatar_size), resolveDimensionPixelSize(R.dimen.main_community_avatar_size))
                        .setText(R.id.tv_community_name, studioNameSpan)
                        .setText(R.id.tv_community_time, TextUtils.isEmpty(studioIntroSpan) ? "TA什么都没留下" : studioIntroSpan);
                StudioUtil.INSTANCE.setVipStatus(studioBean.user == null ? 0 : studioBean.user.type, helper.getView(R.id.iv_vip));
                Button btnTagFollow = helper.getView(R.id.tv_follow);
                // Text, tint and text color are all set in both states, so a recycled button never
                // mixes the followed and unfollowed looks.
                if (studioBean.isFollowing) {
                    btnTagFollow.setText("已关注");
                    btnTagFollow.setBackgroundTintList(resolveColorStateList(R.color.app_background_gray));
                    btnTagFollow.setTextColor(resolveColor(R.color.color_sub_text_secondary));
                } else {
                    btnTagFollow.setText("+关注");
                    btnTagFollow.setBackgroundTintList(resolveColorStateList(R.color.color_red));
                    btnTagFollow.setTextColor(resolveColor(R.color.app_color_white));
                }
                if (studioBean.isLastItem()) {
                    helper.setBackgroundResource(R.id.fl_container, R.drawable.bg_card);
                } else {
                    helper.setBackgroundColor(R.id.fl_container, resolveColor(R.color.app_color_white));
                }
                break;
            case 33:
                // Community post content gets first-match highlighting, and the comment block and
                // tag flow are hidden in these rows.
                SearchResp.CommunityDataBean bean = (SearchResp.CommunityDataBean) item;
                String niuCont = nullToEmpty(bean.niuboCont);
                SpannableString dynamicSpan = new SpannableString(niuCont);
                splitIndex = -1;
                if (!TextUtils.isEmpty(searchKeyword) && !TextUtils.isEmpty(bean.niuboCont)) {
                    splitIndex = bean.niuboCont.indexOf(searchKeyword);
                }
                if (splitIndex != -1) {
                    int color = resolveColor(R.color.color_red);
                    dynamicSpan.setSpan(new ForegroundColorSpan(color), splitIndex, splitIndex + searchKeyword.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                String time = DateUtils2.formatTime(bean.createdAt, resolveString(R.string.format_source_date_time), resolveString(R.string.format_source_date_time_new));
                // 最多允许3行
                EllipsizeTextView etv = helper.getView(R.id.tv_dynamic_content);
                // The ellipsis suffix is ...全文, and only the characters from index 3, the 全文 part,
                // are blue; the dots keep the default color.
                etv.setMaxLines(3);
                String append = "...全文";
                SpannableString ss = new SpannableString(append);
                int colorBlue = resolveColor(R.color.color_blue);
                ss.setSpan(new ForegroundColorSpan(colorBlue), 3, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                etv.setEllipsizeText(ss, 0);
                etv.setText(dynamicSpan);

                // tv_dynamic_content is hidden when the raw content is empty, even though its text
                // was set above.
                helper.setGone(R.id.ll_comment, true)
                        .setText(R.id.tv_community_name, bean.user != null && bean.user.name != null ? bean.user.name : "")
                        .setText(R.id.tv_community_time, nullToEmpty(time))
                        .setGone(R.id.tv_dynamic_content, TextUtils.isEmpty(bean.niuboCont))
                        .setGone(R.id.tfl_community, true);
                StudioUtil.INSTANCE.setVipStatus(bean.user == null ? 0 : bean.user.type, helper.getView(R.id.iv_auth));
                // The avatar comes from userItem, while the name and VIP type come from user; each
                // missing object falls back to empty text or type 0.
                AvatarLoader.loadNormalAvatar(getContext(), helper.getView(R.id.iv_community_avatar), bean.userItem != null && bean.userItem.avatar != null ? bean.userItem.avatar : "");
                RecyclerView rvPhotos = helper.getView(R.id.rv_photos);
                // A new touch listener replaces the previous one on every bind. Touches on the
                // photo list's empty space report this row's data position from getDataPosition.
                rvPhotos.setOnTouchListener(new BlankTouchListener() {
                    @Override
                    public void onBlankTouch() {
                        if (photoClickListener != null) {
                            photoClickListener.onBlankClick(getDataPosition(helper), bean);
                        }
                    }
                });
                // Only a non-empty niuboImg list shows the photo row. Nested scrolling is turned
                // off so that the horizontal list does not take part in the outer list's nested
                // scroll.
                if (bean.niuboImg != null && bean.niuboImg.size() > 0) {
                    // 显示图片
                    rvPhotos.setVisibility(View.VISIBLE);
                    // 禁用嵌套滚动
                    rvPhotos.setNestedScrollingEnabled(false);

                    final int margin = resolveDimensionPixelSize(R.dimen.main_community_img_margin);
                    // The decoration and layout manager are added only on the first bind of this
                    // RecyclerView, so a recycled row does not stack another margin decoration
                    // each time. The decoration puts the margin on both the left and right of
                    // every photo.
                    if (rvPhotos.getLayoutManager() == null) {
                        rvPhotos.addItemDecoration(new RecyclerView.ItemDecoration() {
                            @Override
                            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                outRect.left = margin;
                                outRect.right = margin;
                            }
                        });

                        rvPhotos.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                    }

                    // Keeps at most four photos, and the fourth carries the size minus 3. With
                    // seven images the first three get 0 and the fourth gets 4. With three or
                    // fewer images every entry gets 0.
                    List<MultiItemEntity> photoData = new ArrayList<>();
                    for (int i = 0; i < bean.niuboImg.size(); i++) {
                        String photo = bean.niuboImg.get(i);
                        if (i == 3) {
                            // 第4张带上剩余图片数量，之后不再添加
                            photoData.add(new MainPhotoBean(photo, bean.niuboImg.size() - 3));
                            break;
                        } else {
                            photoData.add(new MainPhotoBean(photo, 0));
                        }
                    }

                    // A fresh photo adapter is built on each bind, so its listener captures this
                    // row's bean; the position it passes on is the index within the photo list.
                    MainCommunityPhotoAdapter adapter = new MainCommunityPhotoAdapter(photoData);
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            if (photoClickListener != null) {
                                photoClickListener.onPhotoClick(position, bean);
                            }
                        }
                    }, true);
                    rvPhotos.setAdapter(adapter);
                } else {
                    // 不显示图片
                    rvPhotos.setVisibility(View.GONE);
                }
                // The last post uses a bottom-rounded card background and hides the divider. Other
                // posts restore white and show the divider, since the holder may be reused.
                if (bean.isLastItem()) {
                    helper.setBackgroundResource(R.id.ll_container, R.drawable.bg_card_bottom)
                            .setVisible(R.id.view_divider, false);
                } else {
                    helper.setBackgroundColor(R.id.ll_container, resolveColor(R.color.app_color_white))
                            .setVisible(R.id.view_divider, true);
                }

                break;
        }
    }

    public void setOnPhotoClickListener(PhotoClickListener photoClickListener) {
        this.photoClickListener = photoClickListener;
    }

    /**
     * Stores the keyword that every highlight in convert matches case-sensitively, as indexOf
     * does. It is only stored here, so rows already bound show a new value on their next bind.
     */
    public void setSearchStr(String searchStr) {
        this.searchKeyword = searchStr;
    }
}

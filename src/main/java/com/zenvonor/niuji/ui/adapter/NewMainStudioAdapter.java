/*
 * Builds the studio home feed from a mixed list in which each entry's item type picks both its row
 * layout and the bean class convert casts it to, so an entry whose type and class disagree fails
 * with a ClassCastException. Rows for tools, merchants and course categories host nested
 * RecyclerViews whose adapters are rebuilt on every bind, and their clicks are relayed to the
 * single MainClickListener. The category row keeps its selected tab on the bound bean so the
 * highlight survives rebinding, and course rows style themselves by whether they are the last data
 * entry.
 */
package com.zenvonor.niuji.ui.adapter;

import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.MainAdviserDataBean;
import com.zenvonor.niuji.bean.common.NewMainStudioData;
import com.zenvonor.niuji.bean.common.ToolsBean;
import com.zenvonor.niuji.bean.response.MerchantListResp;
import com.zenvonor.niuji.bean.response.MorningNewsResp;
import com.zenvonor.niuji.bean.response.NewMainCourseResp;
import com.zenvonor.niuji.bean.response.PrivateCategoriesResp;
import com.zenvonor.niuji.ui.adapter.base.BaseMultiItemLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.ui.adapter.divider.CustomDecoration;
import com.zenvonor.niuji.utils.TextHelper;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 新教室板块
 */

public class NewMainStudioAdapter extends BaseMultiItemLoadMoreAdapter<MultiItemEntity, CustomViewHolder> {
    //教室点击回调
    private MainClickListener listener;

    /**
     * Callbacks raised by clicks inside the nested lists; every call site skips them while no
     * listener is set, so clicks before setOnMainClickListener are dropped.
     */
    public interface MainClickListener {
        void goDetail(MerchantListResp.MerchantBean bean);

        void onSpread(MerchantListResp.MerchantBean bean);

        void onSwitchCategory(PrivateCategoriesResp.CategoryBean bean);

        void onToolClick(ToolsBean bean);
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    public NewMainStudioAdapter(List<MultiItemEntity> data) {
        super(data);
        // These ids are the values getItemType must return; convert casts by the same id, e.g. 615
        // to RetailBean and 13 to CourseInfo.
        addItemType(21, R.layout.item_main_child_tools);
        addItemType(22, R.layout.item_new_main_studio_news);
        addItemType(615, R.layout.item_new_main_studio_retail);
        addItemType(614, R.layout.item_new_main_studio_setting);
        addItemType(13, R.layout.item_new_main_studio_course_content);
        addItemType(616, R.layout.item_new_main_studio_auth);
        addItemType(613, R.layout.item_new_main_studio_course);

        // Clicks on these view ids in any row go to the adapter's own item-child click listener,
        // not to MainClickListener.
        addChildClickViewIds(R.id.btn_edit, R.id.btn_preview, R.id.tv_more);
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 22:
                MorningNewsResp morningNewsResp = (MorningNewsResp) item;
                // An empty or null title shows the placeholder and hides the read-count line, so
                // the share numbers are formatted only when a title exists.
                helper.setText(R.id.tv_daily, TextUtils.isEmpty(morningNewsResp.title) ? "暂无早报" : morningNewsResp.title)
                        .setText(R.id.tv_read_num, TextUtils.isEmpty(morningNewsResp.title) ? "" : formatString(R.string.main_news_format,
                                morningNewsResp.shareUserNumber, morningNewsResp.shareNumber))
                        .setGone(R.id.tv_read_num, TextUtils.isEmpty(morningNewsResp.title));
                break;
            case 615:
                bindRetail(helper, (NewMainStudioData.RetailBean) item);
                break;
            case 21:
                MainAdviserDataBean.MainToolsBean toolsBean = (MainAdviserDataBean.MainToolsBean) item;
                RecyclerView rv_main_child_tools = helper.getView(R.id.rv_main_child_tools);
                if(rv_main_child_tools.getItemDecorationCount() == 0){
                    rv_main_child_tools.setNestedScrollingEnabled(false);
                    rv_main_child_tools.setItemAnimator(null);
                }
                // A new four-column grid manager and a new MainChildToolAdapter are set on each
                // bind, so a recycled row never keeps the tools of the entry it showed before.
                rv_main_child_tools.setLayoutManager(new GridLayoutManager(getContext(), 4));
                MainChildToolAdapter mainChildToolAdapter = new MainChildToolAdapter(toolsBean.tools);
                mainChildToolAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        if (listener != null)
                            listener.onToolClick(mainChildToolAdapter.getItem(position));
                    }
                }, true);
                rv_main_child_tools.setAdapter(mainChildToolAdapter);
                break;
            case 616:
                bindAuthBean(helper, (NewMainStudioData.NewMainStudioAuthBean) item);
                break;
            case 613:
                bindCourseHeader(helper, (NewMainStudioData.CourseHeaderBean) item);
                break;
            case 13:
                bindCourseInfo(helper, (NewMainCourseResp.CourseInfo) item);
                break;
        }
    }

    /**
     * Rebuilds the merchant list for one retail row over retailBean.data: a row click opens
     * detail, and a child click calls onSpread only when the view is btn_spread, ignoring any
     * other child.
     */
    private void bindRetail(CustomViewHolder helper, NewMainStudioData.RetailBean retailBean) {
        RecyclerView rv_retail = helper.getView(R.id.rv_retail);
        MerchantAdapter merchantAdapter = new MerchantAdapter(MerchantAdapter.MODE_ALL, false);
        merchantAdapter.setList(retailBean.data);
        merchantAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (listener != null) listener.goDetail(merchantAdapter.getItem(position));
            }
        }, true);
        merchantAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.btn_spread) {
                    if (listener != null) listener.onSpread(merchantAdapter.getItem(position));
                }
            }
        }, true);
        rv_retail.setLayoutManager(new LinearLayoutManager(getContext()));
        // A recycled RecyclerView keeps its decorations, so spacing is added only the first time;
        // without this check each rebind would add another and the gaps would grow.
        if (rv_retail.getItemDecorationCount() == 0) {
            int margin = resolveDimensionPixelSize(R.dimen.common_margin_start);
            rv_retail.addItemDecoration(new CustomDecoration(getContext(), margin, margin, true));
        }
        rv_retail.setAdapter(merchantAdapter);
    }

    /**
     * Copies title, text, background and image resources straight from the bean with no null
     * handling.
     */
    private void bindAuthBean(CustomViewHolder helper, NewMainStudioData.NewMainStudioAuthBean bean) {
        helper.setText(R.id.tv_title, bean.getTitle())
                .setBackgroundResource(R.id.ll_container, bean.getBackgroundRes())
                .setText(R.id.tv_content, bean.getText())
                .setImageResource(R.id.iv_desc, bean.getImgRes());
    }

    /**
     * Lays categories out horizontally with a right-hand gap after each item, added once per view
     * for the same reason as in bindRetail.
     */
    private void bindCourseHeader(CustomViewHolder helper, NewMainStudioData.CourseHeaderBean courseHeader) {
        RecyclerView rv_category = helper.getView(R.id.rv_category);
        rv_category.setItemAnimator(null);
        rv_category.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        if (rv_category.getItemDecorationCount() == 0) {
            int margin = resolveDimensionPixelSize(R.dimen.new_course_sub_category_margin);
            rv_category.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    outRect.right = margin;
                }
            });
        }
        NewStudioCategoryAdapter subAdapter = new NewStudioCategoryAdapter(courseHeader.category);
        // Tapping the tab already selected skips onSwitchCategory; another tab is first saved to
        // courseHeader.selectedTabIndex so a rebind restores it, e.g. selected 0, tap 2 gives
        // index 2, a callback with category 2, then the highlight moves.
        subAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (subAdapter.getSelectedItemPosition() != position) {
                    courseHeader.selectedTabIndex = position;
                    if (listener != null) listener.onSwitchCategory(subAdapter.getItem(position));
                }
                subAdapter.setSelected(position);
            }
        }, true);
        rv_category.setAdapter(subAdapter);
        // Runs after setAdapter to reapply the stored tab, since subAdapter is created anew on
        // every bind.
        subAdapter.setSelected(courseHeader.selectedTabIndex);
    }

    /**
     * The cover uses courseCoverSize when non-empty, else courseCover. Type 1 reads as an open
     * class with sign-up count, 人报名 and 公开课; other types show play count, 人在学 and 视频. A price
     * above zero shows as bold currency, zero or less as 免费 in normal weight.
     */
    private void bindCourseInfo(CustomViewHolder helper, NewMainCourseResp.CourseInfo courseInfo) {
        helper.loadImage(R.id.sdv_cover, nullToEmpty(!TextUtils.isEmpty(courseInfo.courseCoverSize) ? courseInfo.courseCoverSize : courseInfo.courseCover)
                , resolveDimensionPixelSize(R.dimen.edit_visiting_card_choose_image_width)
                , resolveDimensionPixelSize(R.dimen.edit_visiting_card_choose_image_width))
                .setText(R.id.tv_course, nullToEmpty(courseInfo.courseName))
                .setText(R.id.tv_price, courseInfo.coursePrice > 0 ? TextHelper.asCurrencyWithUnit(courseInfo.coursePrice) : "免费")
                .setText(R.id.tv_play_num, TextHelper.formatNum(courseInfo.type == 1 ? courseInfo.openClassSignInCount : courseInfo.play) + (courseInfo.type == 1 ? "人报名" : "人在学"))
                .setText(R.id.tv_tag, courseInfo.type == 1 ? "公开课" : "视频")
                .setGone(R.id.tv_tag, courseInfo.openClassLivingCount == 1)
                .setGone(R.id.tv_tag_anim, courseInfo.openClassLivingCount != 1)
                .setGone(R.id.sdv_anim,courseInfo.openClassLivingCount != 1);
        // Only openClassLivingCount equal to 1 swaps the static tag for the animated views and
        // starts the animation; any other value keeps the static tag.
        if (courseInfo.openClassLivingCount == 1) playLivingAnim(helper.getView(R.id.sdv_anim));
        ((TextView) helper.getView(R.id.tv_price)).getPaint().setFakeBoldText(courseInfo.coursePrice > 0);
        // Only the last data index gets the bottom card and loses its divider, e.g. with 6 entries
        // index 5 does while 0 to 4 get white and a divider; both branches set these so a recycled
        // row drops its old style.
        if (getDataPosition(helper) == getData().size() - 1) {
            helper.setBackgroundResource(R.id.fl_container, R.drawable.bg_card_bottom)
                    .setGone(R.id.view_divider, true);
        } else {
            helper.setBackgroundColor(R.id.fl_container, resolveColor(R.color.app_color_white))
                    .setGone(R.id.view_divider, false);
        }
    }

    /**
     * Loads the animated drawable through a res URI built from its resource id, with auto-play so
     * it starts once loaded.
     */
    private void playLivingAnim(SimpleDraweeView sdvAnim) {
        Uri uri = new Uri.Builder().scheme("res")
                .path(String.valueOf(R.drawable.living_anim))
                .build();

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();

        sdvAnim.setController(controller);
    }

    /**
     * Replaces any earlier listener; passing null silences all four callbacks.
     */
    public void setOnMainClickListener(MainClickListener onMainClickListener) {
        this.listener = onMainClickListener;
    }
}

/*
 * Binds a mixed fund feed, or an insurance feed when isInsure is true, in which each entry's item
 * type picks a layout: 21 is a tool grid, 24 a course block, 12 a discussion section title and 13
 * a community post. convert casts each entry to the bean class matching its type, so an entry must
 * carry the class its type implies or the cast fails. Nested RecyclerViews for photos, courses and
 * tools get fresh child adapters on each bind. Clicks inside them go to the single
 * OnMainClickListener, which is read when the click happens and skipped when null. The isInsure
 * flag is fixed at construction and switches the course layout, the course binding and the section
 * title.
 */
package com.zenvonor.niuji.ui.adapter;

import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.FundDataBean;
import com.zenvonor.niuji.bean.common.MainPhotoBean;
import com.zenvonor.niuji.bean.response.CommunityListResp;
import com.zenvonor.niuji.bean.response.CourseDetailResp;
import com.zenvonor.niuji.bean.response.CourseListResp;
import com.zenvonor.niuji.bean.response.FundToolsDetailResp;
import com.zenvonor.niuji.listener.BlankTouchListener;
import com.zenvonor.niuji.ui.adapter.base.BaseMultiItemLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.StudioUtil;
import com.zenvonor.niuji.utils.TextHelper;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.AvatarLoader;
import com.zenvonor.niuji.widget.EllipsizeTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 基金
 */

public class FundAdapter extends BaseMultiItemLoadMoreAdapter<MultiItemEntity, CustomViewHolder> {

    /**
     * Fixed at construction. It chooses between the insurance course card and the fund course grid
     * for type 24, and between the insurance and fund wording of the type 12 title.
     */
    private boolean isInsure;

    public FundAdapter(List<MultiItemEntity> data) {
        // Defaults to the fund variant, with isInsure false.
        this(data, false);
    }

    public FundAdapter(List<MultiItemEntity> data, boolean isInsure) {
        super(data);
        this.isInsure = isInsure;
        // Registers one layout per numeric item type. Type 24 gets a different layout per variant,
        // so the view IDs it binds differ between the two branches in convert.
        addItemType(21, R.layout.header_fund_tools);
        addItemType(24, isInsure ? R.layout.header_insure_course : R.layout.item_main_child_today_hot);
        addItemType(13, R.layout.item_community);
        addItemType(12, R.layout.item_main_community_title);

        // Clicks on these view IDs go to the adapter's item-child-click listener instead of being
        // handled here. IDs absent from a given row's layout never fire for that row.
        addChildClickViewIds(R.id.tv_hot_more, R.id.tv_community_more, R.id.tv_community_like
                , R.id.iv_like, R.id.iv_community_share, R.id.iv_community_avatar, R.id.tv_community_name
                , R.id.fl_course, R.id.tv_course_more, R.id.tv_community_time);
    }

    /**
     * Callbacks for clicks inside nested views, which the outer child-click IDs cannot reach. Each
     * is invoked from convert only when a listener is set.
     */
    public interface OnMainClickListener {
        void onBlankClick(int position, CommunityListResp.DataBean dataBean);

        void onCourseClick(CourseListResp.CourseBean courseBean);

        void onPhotoClick(int position, CommunityListResp.DataBean dataBean);

        void onLabelClick(CourseDetailResp.LabelsBean labelBean);

        void onToolClick(FundToolsDetailResp.FundToolsBean toolBean);
    }

    /**
     * Read when a click happens, not when a row is bound, so setting it after binding still takes
     * effect for rows already on screen.
     */
    private OnMainClickListener mainClickListener;

    public void setOnMainClickListener(OnMainClickListener mainClickListener) {
        this.mainClickListener = mainClickListener;
    }

    /*自定义空视图类型*/
    @Override
    public EmptyType getEmptyType() {
        return EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull final CustomViewHolder helper, MultiItemEntity item) {
        // Each case casts item to the bean its type was registered for. An unregistered type binds
        // nothing.
        switch (item.getItemType()) {
            case 12:
                // setGone with false makes the more link visible. The title text depends only on
                // isInsure.
                helper.setText(R.id.tv_title, isInsure ? "保险相关讨论" : "基金相关讨论")
                      .setGone(R.id.tv_community_more, false);
                break;
            case 13:
                final CommunityListResp.DataBean dataBean = (CommunityListResp.DataBean) item;
                // Converts createdAt using two format strings from resources. The result goes
                // through nullToEmpty before display.
                String formatTime = DateUtils2.formatTime(dataBean.createdAt,
                        resolveString(R.string.format_source_date_time)
                        , resolveString(R.string.format_source_date_time_new));

                EllipsizeTextView tvDynamicContent = helper.getView(R.id.tv_dynamic_content);
                //内容展开收起的实现
                tvDynamicContent.setMaxLines(3);
                // The span starts at index 3, so only the two characters after the three dots are
                // colored blue.
                final SpannableString spannableString = new SpannableString("...全文");
                spannableString.setSpan(new ForegroundColorSpan(resolveColor(R.color.color_blue))
                        , 3, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvDynamicContent.setEllipsizeText(spannableString, 0);
                tvDynamicContent.setText(nullToEmpty(dataBean.niuboCont));

                // A zero comment or like count shows the words 评论 and 点赞 instead of a number.
                // isPraise equal to 1 turns the like count red and switches to the liked icon.
                // setGone hides the content view when niuboCont is empty.
                helper.setText(R.id.tv_community_name, nullToEmpty(dataBean.name))
                        .setText(R.id.tv_community_time, nullToEmpty(formatTime))
                        .setGone(R.id.tv_dynamic_content, TextUtils.isEmpty(dataBean.niuboCont))
                        .setText(R.id.tv_community_comment,
                                0 == dataBean.commentNum ? "评论" : TextHelper.formatNum(dataBean.commentNum))
                        .setText(R.id.tv_community_like,
                                0 == dataBean.praiseNum ? "点赞" : TextHelper.formatNum(dataBean.praiseNum))
                        .setTextColor(R.id.tv_community_like, resolveColor(
                                dataBean.isPraise == 1 ? R.color.color_red : R.color.color_sub_text_secondary))
                        .setImageResource(R.id.iv_like,
                                dataBean.isPraise == 1 ? R.drawable.ic_community_liked : R.drawable.ic_community_like);

                //头像  资金权限标签
                StudioUtil.INSTANCE.setVipStatus(dataBean.type, helper.getView(R.id.iv_auth));
                // The avatar value goes through nullToEmpty, so a missing avatar is passed as an
                // empty string.
                AvatarLoader.loadNormalAvatar(getContext(), helper.getView(R.id.iv_community_avatar), nullToEmpty(dataBean.avatar));

                //设置label标签
                final TagFlowLayout tfLayout = helper.getView(R.id.tfl_community);
                List<CourseDetailResp.LabelsBean> labelsBeans = dataBean.label;
                // A null or empty label list hides the tag row. Otherwise a new CourseLabelAdapter
                // is attached on each bind, so a recycled row never shows the previous post's
                // labels.
                if (labelsBeans != null && !labelsBeans.isEmpty()) {
                    tfLayout.setVisibility(View.VISIBLE);
                    final CourseLabelAdapter labelAdapter = new CourseLabelAdapter(getContext(), dataBean.label);
                    tfLayout.setAdapter(labelAdapter);
                    tfLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            if (mainClickListener != null) {
                                // Looks up the label through the adapter created for this bind, so
                                // the click matches the labels currently shown.
                                mainClickListener.onLabelClick(labelAdapter.getItem(position));
                            }
                            return false;
                        }
                    });
                } else {
                    tfLayout.setVisibility(View.GONE);
                }


                RecyclerView rvPhotos = helper.getView(R.id.rv_photos);
                List<String> niuboImg = dataBean.niuboImg;
                // A post without images hides the photo strip entirely.
                if (niuboImg != null && niuboImg.size() > 0) {
                    rvPhotos.setVisibility(View.VISIBLE);
                    rvPhotos.setNestedScrollingEnabled(false);
                    // A touch on empty space in the strip is reported as onBlankClick with the
                    // row's data position. That position is computed from the holder at touch
                    // time, not at bind time.
                    rvPhotos.setOnTouchListener(new BlankTouchListener() {
                        @Override
                        public void onBlankTouch() {
                            if (mainClickListener != null) {
                                mainClickListener.onBlankClick(getHolderPosition(FundAdapter.this, helper), dataBean);
                            }
                        }
                    });

                    final int margin = resolveDimensionPixelSize(R.dimen.main_community_img_margin);
                    // A recycled row already has its layout manager and decoration. This guard
                    // adds both only once, so margins do not stack up on every bind.
                    if (null == rvPhotos.getLayoutManager()) {
                        rvPhotos.addItemDecoration(new RecyclerView.ItemDecoration() {
                            @Override
                            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                // Each photo gets the same margin on both sides, so adjacent
                                // photos are twice the margin apart.
                                outRect.left = outRect.right = margin;
                            }
                        });
                        rvPhotos.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                    }
                    List<MultiItemEntity> images = new ArrayList<>();
                    // At most four photo entries are built. Indices 0 to 2 carry a count of 0, and
                    // index 3 carries size minus 3 and ends the loop. For 6 images the fourth
                    // entry carries 3, for exactly 4 it carries 1, and with 3 or fewer the loop
                    // ends before index 3.
                    for (int i = 0; i < dataBean.niuboImg.size(); i++) {
                        String str = dataBean.niuboImg.get(i);
                        if (i == 3) {
                            images.add(new MainPhotoBean(str, dataBean.niuboImg.size() - 3));
                            break;
                        } else {
                            images.add(new MainPhotoBean(str, 0));
                        }
                    }
                    CustomMultiItemAdapter<MultiItemEntity, CustomViewHolder> photoAdapter = new MainCommunityPhotoAdapter(images);
                    photoAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            if (mainClickListener != null) {
                                // position indexes images, which was built in niuboImg order, so
                                // it matches the photo's index in niuboImg.
                                mainClickListener.onPhotoClick(position, dataBean);
                            }
                        }
                    }, true);
                    rvPhotos.setAdapter(photoAdapter);
                } else {
                    rvPhotos.setVisibility(View.GONE);
                }
                break;
            case 24:
                final FundDataBean.CourseBean courseBean = (FundDataBean.CourseBean) item;
                // The insurance layout shows the first course as a single card and any further
                // courses in a two-column grid. course must hold at least one entry, because
                // get(0) is called unconditionally.
                if (isInsure) {
                    //单层
                    CourseListResp.CourseBean course = courseBean.course.get(0);
                    ((SimpleDraweeView) helper.getView(R.id.sdv_cover)).setImageURI(nullToEmpty(course.courseCover));
                    // setGone hides the free badge whenever the price is above zero. For type 1
                    // the count shows sign-ups followed by 人报名, and for any other type it shows
                    // plays followed by 人观看.
                    helper.setGone(R.id.iv_free, course.coursePrice > 0.0)
                            .setText(R.id.tv_course, nullToEmpty(course.courseName))
                            .setText(R.id.tv_nickname, nullToEmpty(course.exPertName))
                            .setText(R.id.tv_play_num, TextHelper.formatNum(
                                    1 == course.type ? course.openClassSignInCount : course.play)
                                    + (1 == course.type ? "人报名" : "人观看"));
                    //双层
                    if (courseBean.course.size() > 1) {
                        // Everything after the first course goes to the grid. With 5 courses, one
                        // fills the card and four fill the grid.
                        final List<CourseListResp.CourseBean> beans = courseBean.course.subList(1, courseBean.course.size());
                        helper.setGone(R.id.rv_course, false);
                        RecyclerView recyclerView = helper.getView(R.id.rv_course);
                        // A zero decoration count marks a view not yet set up, so the setup inside
                        // runs once per view and recycled rows gain no extra margins.
                        if (0 == recyclerView.getItemDecorationCount()) {
                            //设置此项后，改列表无法滑动
                            recyclerView.setNestedScrollingEnabled(false);
                            recyclerView.setItemAnimator(null);

                            final int margin = resolveDimensionPixelSize(R.dimen.main_course_margin);
                            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                                @Override
                                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                    // Every side gets the same margin, so neighbouring grid cells
                                    // end up twice that margin apart.
                                    outRect.set(margin, margin, margin, margin);
                                }
                            });
                        }
                        // Unlike the one-time setup above, the layout manager is replaced on every
                        // bind.
                        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

                        final MainChildCourseAdapter childAdapter = new MainChildCourseAdapter();
                        childAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                if (mainClickListener != null) {
                                    // The child adapter holds only the courses after the first, so
                                    // position 0 here is the second course overall.
                                    mainClickListener.onCourseClick(childAdapter.getItem(position));
                                }
                            }
                        }, true);
                        recyclerView.setAdapter(childAdapter);
                        childAdapter.setList(beans);
                    } else {
                        // With a single course the grid stays hidden.
                        helper.setGone(R.id.rv_course, true);
                    }
                } else {
                    // The fund layout has no single card. Every course goes into the grid, using
                    // the same one-time setup as the insurance branch.
                    helper.setText(R.id.tv_title, "基金课程");
                    RecyclerView recyclerView = helper.getView(R.id.rv_main_child_hot);
                    if (0 == recyclerView.getItemDecorationCount()) {
                        //设置此项后，改列表无法滑动
                        recyclerView.setNestedScrollingEnabled(false);
                        recyclerView.setItemAnimator(null);

                        final int margin = resolveDimensionPixelSize(R.dimen.main_course_margin);
                        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                            @Override
                            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                outRect.set(margin, margin, margin, margin);
                            }
                        });
                    }
                    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

                    final MainChildCourseAdapter childAdapter = new MainChildCourseAdapter();
                    childAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            if (mainClickListener != null) {
                                mainClickListener.onCourseClick(childAdapter.getItem(position));
                            }
                        }
                    }, true);
                    recyclerView.setAdapter(childAdapter);
                    childAdapter.setList(courseBean.course);
                }
                break;
            case 21:
                final FundDataBean.ToolsBean toolsBean = (FundDataBean.ToolsBean) item;
                RecyclerView recyclerView = helper.getView(R.id.rv_tools);
                // No decoration is added in this branch, so the count stays zero and this setup
                // runs on every bind of the tools row.
                if (0 == recyclerView.getItemDecorationCount()) {
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setItemAnimator(null);
                }
                // Tools are laid out in four columns.
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));

                final FundChildToolAdapter toolAdapter = new FundChildToolAdapter(toolsBean.tools);
                // Tool clicks arrive as child clicks on tv_tool, the ID that FundChildToolAdapter
                // registers. Each is forwarded with the tool at that position.
                toolAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        if (mainClickListener != null) {
                            mainClickListener.onToolClick(toolAdapter.getItem(position));
                        }
                    }
                }, true);

                recyclerView.setAdapter(toolAdapter);
                break;
        }
    }

    /**
     * Static access to the private listener field. It returns null when no listener is set.
     */
    public static OnMainClickListener getMainClickListener(FundAdapter mainAdapter) {
        return mainAdapter.mainClickListener;
    }

    public static int getHolderPosition(FundAdapter mainAdapter, BaseViewHolder holder) {
        // Delegates to getDataPosition. This is the position that onBlankClick reports.
        return mainAdapter.getDataPosition(holder);
    }
}

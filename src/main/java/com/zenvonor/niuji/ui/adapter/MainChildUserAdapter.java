/*
 * Binds the rows of a home-screen list whose items carry integer type codes, each mapped in the
 * constructor to its own layout and handled by the matching case in convert. Tool, fund and course
 * rows each fill a nested RecyclerView with a child adapter built on every bind. Community rows
 * fill text, counters, tags and a photo strip. Taps inside these rows are passed to one
 * MainClickListener that the owner registers with setOnMainClickListener. The selected course tab
 * is kept in tabPosition across rebinds and reset to 0 whenever the whole list is replaced.
 */
package com.zenvonor.niuji.ui.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.bean.common.MainAdviserDataBean;
import com.zenvonor.niuji.bean.common.MainPhotoBean;
import com.zenvonor.niuji.bean.common.MainUserTopBean;
import com.zenvonor.niuji.bean.common.ToolsBean;
import com.zenvonor.niuji.bean.response.CommunityListResp;
import com.zenvonor.niuji.bean.response.CourseDetailResp;
import com.zenvonor.niuji.bean.response.CourseListResp;
import com.zenvonor.niuji.bean.response.HomeResp;
import com.zenvonor.niuji.bean.response.MainCourseResp;
import com.zenvonor.niuji.ui.adapter.base.BaseMultiItemLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.BasePagerAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.ui.main.fragment.EmptyFt;
import com.zenvonor.niuji.utils.StudioUtil;
import com.zenvonor.niuji.utils.TextHelper;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.AvatarLoader;
import com.zenvonor.niuji.widget.EllipsizeTextView;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zenvonor.niuji.listener.BlankTouchListener;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MainChildUserAdapter extends BaseMultiItemLoadMoreAdapter<MultiItemEntity, CustomViewHolder> {
    /**
     * 选择当前的标签
     */
    private int tabPosition;
    /**
     * Its child fragment manager backs the course-tab pager built in case 24.
     */
    private BaseFragment fragment;

    /**
     * Each code given to addItemType must also have a case in convert; an item with a code not
     * registered here has no layout to inflate.
     */
    public MainChildUserAdapter(BaseFragment fragment, List<MultiItemEntity> list) {
        super(list);
        this.fragment = fragment;
        addItemType(21, R.layout.item_main_child_tools);
        addItemType(42, R.layout.item_main_user_top);
        addItemType(23, R.layout.item_main_child_user_fund);
        addItemType(24, R.layout.item_main_child_course);
        addItemType(12, R.layout.item_main_community_title);
        addItemType(13, R.layout.item_community);
        // Taps on these view ids are reported as item child clicks on this adapter, so they reach
        // whatever child-click listener the owner sets, not MainClickListener.
        addChildClickViewIds(R.id.tv_course_more, R.id.tv_community_more,
                R.id.tv_fund_more,
                R.id.fl_course,
                R.id.fl_community,
                R.id.tv_community_like,
                R.id.iv_like,
                R.id.iv_community_share,
                R.id.iv_community_avatar,
                R.id.tv_community_name,
                R.id.tv_community_time);
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, MultiItemEntity item) {
        // Each case casts the item to the bean class it expects, so an item whose type code does
        // not match its class throws ClassCastException.
        switch (item.getItemType()) {
            case 21: {
                MainAdviserDataBean.MainToolsBean toolsBean = (MainAdviserDataBean.MainToolsBean) item;
                RecyclerView recyclerView = holder.getView(R.id.rv_main_child_tools);
                // Nested scrolling is turned off so the inner grid lays out at full height and
                // scrolls with the outer list instead of on its own.
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setItemAnimator(null);
                }
                // A new layout manager and adapter are set on every bind, so the inner list always
                // shows the tools of the current item, even in a recycled view.
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
                MainChildUserToolAdapter adapter = new MainChildUserToolAdapter(toolsBean.tools);
                // position belongs to the inner tool adapter, so it is mapped back to a ToolsBean
                // there before being reported.
                adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                    if (null != listener)
                        listener.onToolClick(adapter.getItem(position));
                }, true);
                recyclerView.setAdapter(adapter);

                break;
            }
            case 42: {
                MainUserTopBean bean = (MainUserTopBean) item;
                // setGone(id, true) hides the view. For the tool list ["course"], the spacer stays
                // visible, the course block is shown and the community block is hidden.
                holder.setGone(R.id.sp_top, bean.getToolsList().size() > 1);
                holder.setGone(R.id.fl_course, !bean.getToolsList().contains("course"));
                holder.setGone(R.id.fl_community, !bean.getToolsList().contains("community"));
                break;
            }
            case 23: {
                MainAdviserDataBean.HotFundBean hotFundBean = (MainAdviserDataBean.HotFundBean) item;
                RecyclerView recyclerView = holder.getView(R.id.rv_funds);
                // The decoration count works as a first-setup marker for this recycled
                // RecyclerView, so the divider decoration is added once instead of piling up on
                // every rebind.
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setItemAnimator(null);
                    // Pixel sizes and the paint are resolved once here and captured by the
                    // decoration below.
                    final int margin = resolveDimensionPixelSize(R.dimen.common_margin_start);
                    final int dl = resolveDimensionPixelSize(R.dimen.divider_height);
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setColor(resolveColor(R.color.color_divider));
                    recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            // Every fund row is inset by margin on both sides, which matches the
                            // horizontal span the divider is drawn across.
                            outRect.left = margin;
                            outRect.right = margin;
                        }

                        @Override
                        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            super.onDraw(c, parent, state);
                            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
                            if (null == layoutManager)
                                return;

                            // An empty list draws no dividers.
                            int childCount = layoutManager.getChildCount();
                            if (childCount == 0)
                                return;

                            int dleft;
                            int dright;

                            dleft = parent.getLeft() + margin;
                            dright = parent.getRight() - margin;

                            // A line dl pixels high is drawn at the top of each child except the
                            // child at adapter position 0, so lines fall only between rows. For
                            // example, three funds give two lines.
                            for (int i = 0; i < parent.getChildCount(); i++) {
                                View child = parent.getChildAt(i);
                                if (parent.getChildAdapterPosition(child) == 0)
                                    continue;
                                int dt;
                                int db;
                                dt = child.getTop();
                                db = dt + dl;
                                c.drawRect(dleft, dt, dright, db, paint);
                            }
                        }
                    });
                }
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                MainChildUserFundAdapter adapter = new MainChildUserFundAdapter(hotFundBean.hot);
                // position belongs to the inner fund adapter, which maps it to its HotFundBean.
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    if (null != listener)
                        listener.onFundClick(adapter.getItem(position));
                });
                recyclerView.setAdapter(adapter);
                break;
            }
            case 24: {
                MainCourseResp bean = (MainCourseResp) item;
                RecyclerView recyclerView = holder.getView(R.id.rv_main_child_course);
                // Same first-setup marker as the fund list, so the spacing decoration is added
                // only once.
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setItemAnimator(null);
                    final int margin = resolveDimensionPixelSize(R.dimen.main_course_margin);
                    recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            // Every cell gets margin on all four sides, so neighbouring cells end
                            // up 2 × margin apart.
                            outRect.set(margin, margin, margin, margin);
                        }
                    });
                }
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                // The grid adapter starts empty and is filled from the selected category at the
                // end of this case.
                MainChildCourseAdapter adapter = new MainChildCourseAdapter();
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    if (null != listener)
                        listener.onCourseClick(adapter.getItem(position));
                }, true);
                recyclerView.setAdapter(adapter);

                // The pager's pages are EmptyFt instances that exist so the tab strip can be
                // bound; the courses of the selected tab go into the grid above.
                ViewPager mViewPager = holder.getView(R.id.vp_empty);
                List<List<CourseListResp.CourseBean>> courseList = new ArrayList<>();
                List<BaseFragment> fragments = new ArrayList<>();
                ArrayList<String> tabTitles = new ArrayList<>();
                // Categories with a null or empty list are skipped, which keeps tab index i
                // aligned with courseList.get(i) and fragments.get(i). For data [A(3 courses),
                // B(0), C(2)], the tabs are A and C, and tab 1 shows C's list.
                for (MainCourseResp.CourseTypeBean typeBean : bean.data) {
                    if (null == typeBean.list || typeBean.list.isEmpty())
                        continue;
                    tabTitles.add(nullToEmpty(typeBean.name));
                    courseList.add(typeBean.list);
                    fragments.add(new EmptyFt());
                }
                SlidingTabLayout mTabLayout = holder.getView(R.id.tb_course);
                // With up to four tabs, the tabs share the width equally with padding 10 and width
                // 90. With more than four, the padding is 20 and the width is -1.
                mTabLayout.setTabSpaceEqual(fragments.size() <= 4);
                mTabLayout.setTabPadding(fragments.size() > 4 ? 20 : 10);
                mTabLayout.setTabWidth(fragments.size() > 4 ? -1 : 90);
                String[] titles = tabTitles.toArray(new String[tabTitles.size()]);
                // A new pager adapter is built on each bind from the fragment's child fragment
                // manager.
                mViewPager.setAdapter(new BasePagerAdapter(fragment.getChildFragmentManager(), fragments, titles));
                mTabLayout.setViewPager(mViewPager);
                // Restores the tab picked before this rebind; the list setters below reset it to 0
                // when new data arrives.
                mTabLayout.setCurrentTab(tabPosition);
                mTabLayout.setIndicatorColor(resolveColor(R.color.color_red));
                mTabLayout.setTextSelectColor(resolveColor(R.color.color_red));
                mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        // Saving the choice in the adapter field lets the next bind of this row
                        // reopen the same tab. The grid is refilled from the list at the same
                        // index.
                        tabPosition = position;
                        adapter.setList(courseList.get(position));
                    }

                    @Override
                    public void onTabReselect(int position) {

                    }
                });
                // The grid stays empty when there is no non-empty category for tabPosition.
                if (tabPosition < courseList.size())
                    adapter.setList(courseList.get(tabPosition));

                break;
            }
            // The title row's "more" view is always visible.
            case 12:
                holder.setGone(R.id.tv_community_more, false);
                break;
            case 13: {
                CommunityListResp.DataBean communityBean = (CommunityListResp.DataBean) item;
                // createdAt is formatted using the two date-format strings passed in.
                String dateString = DateUtils2.formatTime(communityBean.createdAt, resolveString(R.string.format_source_date_time), resolveString(R.string.format_source_date_time_new));
                EllipsizeTextView textView = holder.getView(R.id.tv_dynamic_content);
                textView.setMaxLines(3);
                // The span starts at index 3, so "..." keeps the default text colour and only the
                // two characters after it are blue; the total length is 5.
                SpannableString more = new SpannableString("...全文");
                more.setSpan(new ForegroundColorSpan(resolveColor(R.color.color_blue)), 3, more.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                textView.setEllipsizeText(more, 0);
                textView.setText(nullToEmpty(communityBean.niuboCont));
                // Zero comment or like counts show the placeholder words instead of a number.
                // isPraise == 1 switches the like text to red and the icon to the liked drawable.
                holder.setText(R.id.tv_community_name, nullToEmpty(communityBean.name))
                        .setText(R.id.tv_community_time, nullToEmpty(dateString))
                        .setGone(R.id.tv_dynamic_content, TextUtils.isEmpty(communityBean.niuboCont))
                        .setText(R.id.tv_community_comment, communityBean.commentNum == 0 ? "评论" :
                                TextHelper.formatNum(communityBean.commentNum))
                        .setText(R.id.tv_community_like, communityBean.praiseNum == 0 ? "点赞" :
                                TextHelper.formatNum(communityBean.praiseNum))
                        .setTextColor(R.id.tv_community_like, resolveColor(communityBean.isPraise == 1 ?
                                R.color.color_red : R.color.color_sub_text_secondary))
                        .setImageResource(R.id.iv_like, communityBean.isPraise == 1 ?
                                R.drawable.ic_community_liked : R.drawable.ic_community_like);

                StudioUtil.INSTANCE.setVipStatus(communityBean.type, holder.getView(R.id.iv_auth));
                AvatarLoader.loadNormalAvatar(getContext(), holder.getView(R.id.iv_community_avatar), nullToEmpty(communityBean.avatar));

                TagFlowLayout tagFlowLayout = holder.getView(R.id.tfl_community);
                // The tag row is hidden when the post has no labels; otherwise a new label adapter
                // is set on each bind.
                if (null == communityBean.label || communityBean.label.isEmpty())
                    tagFlowLayout.setVisibility(View.GONE);
                else {
                    tagFlowLayout.setVisibility(View.VISIBLE);
                    CourseLabelAdapter labelAdapter = new CourseLabelAdapter(getContext(), communityBean.label);
                    tagFlowLayout.setAdapter(labelAdapter);
                    // The tag position is mapped through the label adapter to the LabelsBean
                    // before being reported.
                    tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
                        if (listener != null)
                            listener.onLabelClick(labelAdapter.getItem(position));
                        return false;
                    });
                }

                RecyclerView rv = holder.getView(R.id.rv_photos);
                // The touch listener is replaced on every bind, so it always reports the post
                // currently bound to this holder, together with its position from getDataPosition.
                rv.setOnTouchListener(new BlankTouchListener() {
                    @Override
                    public void onBlankTouch() {
                        if (null != listener)
                            listener.onBlankClick(getDataPosition(holder), communityBean);
                    }
                });
                if (null != communityBean.niuboImg && communityBean.niuboImg.size() > 0) {
                    rv.setVisibility(View.VISIBLE);
                    rv.setNestedScrollingEnabled(false);
                    //圈子图片
                    final int margin = resolveDimensionPixelSize(R.dimen.main_community_img_margin);
                    // A missing layout manager marks a RecyclerView that has not been set up, so
                    // the spacing decoration and the horizontal layout are added only once.
                    if (null == rv.getLayoutManager()) {
                        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
                            @Override
                            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                // Both sides get margin, so adjacent photos are 2 × margin apart.
                                outRect.left = outRect.right = margin;
                            }
                        });
                        rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                    }

                    List<MultiItemEntity> photoList = new ArrayList<>();
                    // At most four photos are shown. The fourth is given the number of images from
                    // index 3 on, and all others get 0. For example, 6 images give counts 0, 0, 0,
                    // 3, and 4 images give 0, 0, 0, 1.
                    for (int i = 0; i < communityBean.niuboImg.size(); i++) {
                        String url = communityBean.niuboImg.get(i);
                        if (i == 3) {//表示需要加多图标记
                            photoList.add(new MainPhotoBean(url, communityBean.niuboImg.size() - 3));
                            break;
                        }
                        photoList.add(new MainPhotoBean(url, 0));
                    }
                    MainCommunityPhotoAdapter adapter = new MainCommunityPhotoAdapter(photoList);
                    // position is in the shortened photo list, so it is 0 to 3 even when the post
                    // has more images.
                    adapter.setOnItemClickListener((adapter1, view, position) -> {
                        if (null != listener)
                            listener.onPhotoClick(position, communityBean);
                    }, true);
                    rv.setAdapter(adapter);
                } else
                    rv.setVisibility(View.GONE);
                break;
            }
        }
    }

    private MainClickListener listener;

    /**
     * Replacing the whole list puts the course tabs back on the first category. setNewInstance and
     * setNewData below do the same.
     */
    @Override
    public void setList(@Nullable Collection<? extends MultiItemEntity> list) {
        super.setList(list);
        tabPosition = 0;
    }

    @Override
    public void setNewInstance(@Nullable List<MultiItemEntity> list) {
        super.setNewInstance(list);
        tabPosition = 0;
    }

    @Override
    public void setNewData(@Nullable List<MultiItemEntity> data) {
        super.setNewData(data);
        tabPosition = 0;
    }

    /**
     * Until a listener is set, every tap routed through it is dropped, because each call site
     * checks it for null.
     */
    public void setOnMainClickListener(MainClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for taps inside the nested lists, tags and photo strips of the rows; each passes
     * the bean behind the tap rather than a position in this adapter.
     */
    public interface MainClickListener {
        void onToolClick(ToolsBean ad);

        void onFundClick(HomeResp.HotFundBean bean);

        /**
         * 课程点击
         */
        void onCourseClick(CourseListResp.CourseBean bean);

        void onLabelClick(CourseDetailResp.LabelsBean bean);

        /**
         * position is the community post's data position from getDataPosition, not an index in the
         * photo strip.
         */
        void onBlankClick(int position, CommunityListResp.DataBean communityBean);

        /**
         * position is the index in the shown photos (at most four), and bean is the whole post.
         */
        void onPhotoClick(int position, CommunityListResp.DataBean bean);
    }
}

/*
 * Binds the home screen's mixed feed. The item type of each row picks its layout, and convert
 * fills the tools, morning news, hot fund, course and community rows. Those rows build nested
 * RecyclerView adapters and forward their clicks to one OnMainClickListener. The course row keeps
 * its chosen tab in selectedTab, which survives rebinding and is reset to 0 whenever the list is
 * replaced. A second path renders community rows off-screen: loadSyncBitmaps blocks on Glide away
 * from the main thread, then convertSync binds the row with those bitmaps and draws its photo
 * strip into one screen-wide bitmap, with buildSyncPhotos giving both steps the same strip
 * indices.
 */
package com.zenvonor.niuji.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.bean.common.MainAdviserDataBean;
import com.zenvonor.niuji.bean.common.MainPhotoBean;
import com.zenvonor.niuji.bean.common.ToolsBean;
import com.zenvonor.niuji.bean.response.CommunityListResp;
import com.zenvonor.niuji.bean.response.CourseDetailResp;
import com.zenvonor.niuji.bean.response.CourseListResp;
import com.zenvonor.niuji.bean.response.HomeResp;
import com.zenvonor.niuji.bean.response.MainCourseResp;
import com.zenvonor.niuji.bean.response.MorningNewsResp;
import com.zenvonor.niuji.listener.BlankTouchListener;
import com.zenvonor.niuji.ui.adapter.base.BaseMultiItemLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.BasePagerAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.ui.main.fragment.EmptyFt;
import com.zenvonor.niuji.utils.AvatarLoader;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.ScreenUtils2;
import com.zenvonor.niuji.utils.StudioUtil;
import com.zenvonor.niuji.utils.TextHelper;
import com.zenvonor.niuji.widget.EllipsizeTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Future;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Description: 首页列表
 */
public class MainChildAdapter extends BaseMultiItemLoadMoreAdapter<MultiItemEntity, CustomViewHolder> {

    /**
     * Host fragment whose child FragmentManager backs the course row's tab pager; while it is
     * null, course rows (type 24) are left as inflated.
     */
    private BaseFragment fragment;

    /**
     * Index of the course tab last chosen. It is re-applied to the tab layout and the course list
     * each time the course row is bound, so a row rebound on scroll keeps the user's tab.
     */
    private int selectedTab;

    /**
     * Single receiver for taps from every nested adapter; each callback checks it for null, so
     * taps are dropped until setOnMainClickListener is called.
     */
    private OnMainClickListener listener;

    public MainChildAdapter(List<MultiItemEntity> data) {
        // Builds an adapter with no host fragment, so course rows stay unbound.
        this(null, data);
    }

    public MainChildAdapter(BaseFragment fragment, List<MultiItemEntity> data) {
        super(data);
        this.fragment = fragment;
        // Item-type codes map to layouts: 21 tools, 22 morning news, 23 hot funds, 24 courses, 13
        // community post, 12 community title. The same numbers are switched on in convert and
        // checked by the sync paths.
        addItemType(21, R.layout.item_main_child_tools);
        addItemType(22, R.layout.item_main_child_daily);
        addItemType(23, R.layout.item_main_child_today_hot);
        addItemType(24, R.layout.item_main_child_course);
        addItemType(13, R.layout.item_community);
        addItemType(12, R.layout.item_main_community_title);
        // These ids go to whatever child-click listener is set on this adapter; taps inside the
        // nested adapters are routed to listener from convert instead.
        addChildClickViewIds(R.id.tv_course_more,
                R.id.tv_hot_more,
                R.id.tv_community_like,
                R.id.iv_like,
                R.id.ll_news,
                R.id.iv_community_share,
                R.id.iv_community_avatar,
                R.id.tv_community_name,
                R.id.tv_community_time);
    }

    /**
     * Each of the three list-replacing entry points resets selectedTab after the base class takes
     * the data, so a fresh course row opens on its first tab rather than indexing the new tabs
     * with an old position.
     */
    @Override
    public void setList(@Nullable Collection<? extends MultiItemEntity> list) {
        super.setList(list);
        selectedTab = 0;
    }

    @Override
    public void setNewData(@Nullable List<MultiItemEntity> data) {
        super.setNewData(data);
        selectedTab = 0;
    }

    @Override
    public void setNewInstance(@Nullable List<MultiItemEntity> list) {
        super.setNewInstance(list);
        selectedTab = 0;
    }

    /**
     * Same as {@link #convertSync(CustomViewHolder, MultiItemEntity, Bitmap[])} with the bitmaps
     * loaded right here by {@link #loadSyncBitmaps(MultiItemEntity)}. It blocks on the avatar and
     * photo downloads, so it must run where waiting is allowed (not the main thread).
     */
    public Bitmap convertSync(@NonNull final CustomViewHolder viewHolder, final MultiItemEntity item) {
        // Bitmaps are loaded first, then used for binding and drawing, so this call blocks for the
        // whole download time.
        return convertSync(viewHolder, item, loadSyncBitmaps(item));
    }

    /**
     * Loads, blocking, the bitmaps convertSync shows for a community row (type 13): index 0 holds
     * the avatar, the following indices the photo strip thumbnails in strip order. Returns null
     * for every other item type. Glide's future.get() waits for each load and throws on the main
     * thread unless the image is already in memory, so call this off the main thread. An entry is
     * null when its load failed, including interruption; convertSync then shows the default
     * avatar or img_failure.
     */
    @Nullable
    public Bitmap[] loadSyncBitmaps(MultiItemEntity item) {
        // Only community rows carry images to preload.
        if (item.getItemType() != 13) {
            return null;
        }
        final CommunityListResp.DataBean bean = (CommunityListResp.DataBean) item;
        List<MultiItemEntity> photos = buildSyncPhotos(bean);
        // Slot 0 holds the avatar, then one slot per strip item; for example, 7 images give 4
        // strip items and an array of 5.
        Bitmap[] bitmaps = new Bitmap[1 + photos.size()];
        // submit() starts the load and returns a Future that yields the avatar after center-crop
        // and then circle-crop, matching the round avatar used on screen.
        Future<Bitmap> future = Glide.with(getContext())
                .asBitmap()
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new CircleCrop())
                        .placeholder(R.drawable.ic_default_avatar)
                        .error(R.drawable.ic_default_avatar))
                .load(nullToEmpty(bean.avatar))
                .submit();
        try {
            bitmaps[0] = future.get();
        } catch (Exception e) {
            // null: the default avatar is shown
        }
        // The photo adapter loads the strip bitmaps in strip order; they are copied in from index
        // 1, so photo i lands at index i + 1 as convertSync expects.
        Bitmap[] photoBitmaps = MainCommunityPhotoAdapter.loadSyncBitmaps(getContext(), photos);
        System.arraycopy(photoBitmaps, 0, bitmaps, 1, photoBitmaps.length);
        return bitmaps;
    }

    /**
     * The photo strip items of a community row: at most four thumbnails. The fourth carries the
     * count of images from index 3 on; for example, 7 images give 4 items, the last carrying 4.
     * Empty when the row has no images.
     */
    private static List<MultiItemEntity> buildSyncPhotos(CommunityListResp.DataBean bean) {
        List<MultiItemEntity> photos = new ArrayList<>();
        if (bean.niuboImg != null) {
            for (int j = 0; j < bean.niuboImg.size(); j++) {
                String image = bean.niuboImg.get(j);
                // Index 3 is the last thumbnail shown. Its count is the total minus 3, so 5 images
                // give a count of 2, and the loop stops there.
                if (j == 3) {
                    photos.add(new MainPhotoBean(image, bean.niuboImg.size() - 3));
                    break;
                } else {
                    // Earlier thumbnails carry 0, meaning they show no count.
                    photos.add(new MainPhotoBean(image, 0));
                }
            }
        }
        return photos;
    }

    /**
     * Renders a community row (type 13) off-screen and returns a snapshot of its photo strip as
     * one bitmap. Returns null for every other item type, and for community items without images.
     * It does not wait on Glide: bitmaps is what {@link #loadSyncBitmaps(MultiItemEntity)}
     * returned for item, loaded beforehand (off the main thread). A null array or a null entry
     * shows the default avatar or img_failure in its place.
     */
    public Bitmap convertSync(@NonNull final CustomViewHolder viewHolder, final MultiItemEntity item, @Nullable final Bitmap[] bitmaps) {
        if (item.getItemType() == 13) {
            final CommunityListResp.DataBean bean = (CommunityListResp.DataBean) item;
            String format = DateUtils2.formatTime(bean.createdAt,
                    resolveString(R.string.format_source_date_time),
                    resolveString(R.string.format_source_date_time_new));
            EllipsizeTextView tvContent = viewHolder.getView(R.id.tv_dynamic_content);
            tvContent.setMaxLines(3);
            // The span starts at index 3, right after the three dots, so only the trailing label
            // is drawn blue.
            SpannableString str = new SpannableString("...全文");
            str.setSpan(new ForegroundColorSpan(resolveColor(R.color.color_blue)),
                    3,
                    str.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.setEllipsizeText(str, 0);
            tvContent.setText(nullToEmpty(bean.niuboCont));
            // A zero comment or like count shows a word label instead of a number. The like text
            // and icon switch to red and liked when isPraise is 1. The auth badge shows only for
            // type 1 (attestation icon) or type 2 (company icon) and is gone for any other type.
            viewHolder.setText(R.id.tv_community_name, nullToEmpty(bean.name))
                .setText(R.id.tv_community_time, nullToEmpty(format))
                .setGone(R.id.tv_dynamic_content, TextUtils.isEmpty(bean.niuboCont))
                .setGone(R.id.iv_auth, !(bean.type == 1 || bean.type == 2))
                .setImageResource(R.id.iv_auth,
                        bean.type == 1 ? R.drawable.ic_attestation : R.drawable.ic_attestation_company)
                .setText(R.id.tv_community_comment, bean.commentNum == 0 ? "评论" : TextHelper.formatNum(bean.commentNum))
                .setText(R.id.tv_community_like, bean.praiseNum == 0 ? "点赞" : TextHelper.formatNum(bean.praiseNum))
                .setTextColor(R.id.tv_community_like, resolveColor(bean.isPraise == 1 ? R.color.color_red : R.color.color_sub_text_secondary))
                .setImageResource(R.id.iv_like, bean.isPraise == 1 ? R.drawable.ic_community_liked : R.drawable.ic_community_like);
            ImageView ivAvatar = viewHolder.getView(R.id.iv_community_avatar);
            // A null array or a null slot 0 falls back to the default avatar, so binding never
            // waits on a load.
            Bitmap avatar = bitmaps != null ? bitmaps[0] : null;
            if (avatar != null) {
                ivAvatar.setImageBitmap(avatar);
            } else {
                ivAvatar.setImageResource(R.drawable.ic_default_avatar);
            }
            TagFlowLayout tagFlowLayout = viewHolder.getView(R.id.tfl_community);
            // Labels are bound here without a tag click listener.
            if (bean.label != null && !bean.label.isEmpty()) {
                tagFlowLayout.setVisibility(View.VISIBLE);
                CourseLabelAdapter labelAdapter = new CourseLabelAdapter(getContext(), bean.label);
                tagFlowLayout.setAdapter(labelAdapter);
            } else {
                tagFlowLayout.setVisibility(View.GONE);
            }
            final RecyclerView mRv = viewHolder.getView(R.id.rv_photos);
            // A row without images hides the strip, and the method then returns null below.
            if (bean.niuboImg != null && bean.niuboImg.size() > 0) {
                mRv.setVisibility(View.VISIBLE);
                List<MultiItemEntity> photos = buildSyncPhotos(bean);
                // This adapter is never attached to mRv; its view holders are created and bound by
                // hand below and serve only for drawing.
                MainCommunityPhotoAdapter photoAdapter = new MainCommunityPhotoAdapter(photos);
                mRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                // size is the strip height and the width of items whose view type is 13; moreSize
                // is the width of the other item type.
                int size = resolveDimensionPixelSize(R.dimen.main_community_img_size);
                int moreSize = resolveDimensionPixelSize(R.dimen.main_community_img_more_size);
                final int imgMargin = resolveDimensionPixelSize(R.dimen.main_community_img_margin);
                //缓存大小取最大可用内存（KB）的八分之一
                final int memoryCache = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
                // With LruCache's default sizeOf of 1 per entry, the limit counts entries, so
                // every strip bitmap (at most four) stays cached under its strip index.
                LruCache<String, Bitmap> mCache = new LruCache<>(memoryCache);
                for (int i = 0; i < photos.size(); i++) {
                    // Positions in the photo adapter are shifted by its header count, so the view
                    // type is read at i plus that count.
                    int type = photoAdapter.getItemViewType(i + photoAdapter.getHeaderLayoutCount());
                    CustomViewHolder itemHolder = photoAdapter.createViewHolder(mRv, type);
                    int itemWidth = type == 13 ? size : moreSize;
                    // Photo i is entry i + 1 of bitmaps, after the avatar.
                    Bitmap photo = bitmaps != null && i + 1 < bitmaps.length ? bitmaps[i + 1] : null;
                    // The preloaded bitmap for strip slot i is passed through as is, null
                    // included.
                    photoAdapter.convertSync(itemHolder, photoAdapter.getData().get(i), photo);
                    // A view that is never attached to a window gets no layout pass, so it is
                    // measured with exact specs and laid out at the origin here. Without this it
                    // has zero size and getDrawingCache returns null.
                    itemHolder.itemView.measure(View.MeasureSpec.makeMeasureSpec(itemWidth,
                            View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(size,
                                    View.MeasureSpec.EXACTLY));
                    itemHolder.itemView.layout(0,
                            0,
                            itemHolder.itemView.getMeasuredWidth(),
                            itemHolder.itemView.getMeasuredHeight());
                    // The drawing cache snapshots the laid-out view into a bitmap. A null result
                    // is skipped, and the drawing loop below then advances left only for cached
                    // items, so no gap is left.
                    itemHolder.itemView.setDrawingCacheEnabled(true);
                    itemHolder.itemView.buildDrawingCache();
                    Bitmap bitmap = itemHolder.itemView.getDrawingCache();
                    if (bitmap != null) {
                        mCache.put(String.valueOf(i), bitmap);
                    }
                }

                //根据布局文件大小初始化Bitmap
                Bitmap bitmap = Bitmap.createBitmap(getContext().getResources().getDisplayMetrics(),
                        ScreenUtils2.getScreenWidth(),
                        getContext().getResources().getDimensionPixelSize(R.dimen.main_community_img_size),
                        Bitmap.Config.RGB_565);
                //建立画布
                Canvas canvas = new Canvas(bitmap);
                // RGB_565 has no alpha and a new bitmap starts black, so the background is painted
                // white to fill the space to the right of the last thumbnail.
                canvas.drawColor(ContextCompat.getColor(getContext(), R.color.app_color_white));
                Paint paint = new Paint();
                // Thumbnails go left to right: the first starts at imgMargin, and each next one
                // starts after the previous width plus two margins, matching the left and right
                // decoration margins on screen. With width 100 and margin 5, they start at x = 5,
                // 115 and 225.
                int left = imgMargin;
                for (int i = 0; i < photos.size(); i++) {
                    Bitmap photoBitmap = mCache.get(String.valueOf(i));
                    if (photoBitmap != null) {
                        canvas.drawBitmap(photoBitmap, left, 0, paint);
                        photoBitmap.recycle();
                        left += photoBitmap.getWidth() + imgMargin * 2;
                    }
                }
                // The caller gets a new bitmap, screen-wide and main_community_img_size high,
                // however many thumbnails were drawn.
                return bitmap;
            } else {
                mRv.setVisibility(View.GONE);
            }
        }
        // Reached for non-community items.
        return null;
    }

    @Override
    public void convert(@NonNull final CustomViewHolder viewHolder, final MultiItemEntity item) {
        // Dispatches on the type codes registered in the constructor; any other type, including
        // 12, binds nothing here.
        switch (item.getItemType()) {
            case 21:
                final MainAdviserDataBean.MainToolsBean toolsBean = (MainAdviserDataBean.MainToolsBean) item;
                // The click listener reaches the adapter through this final one-slot array and
                // maps the tapped position back to its ToolsBean.
                final MainChildToolAdapter[] toolAdapter = new MainChildToolAdapter[1];
                RecyclerView mToolsRv = viewHolder.getView(R.id.rv_main_child_tools);
                // An item-decoration count of 0 marks a view not yet set up. The hot and course
                // blocks add a decoration, so they run once per recycled view; the tools block
                // adds none, so it repeats on each bind.
                if (mToolsRv.getItemDecorationCount() == 0) {
                    mToolsRv.setNestedScrollingEnabled(false);
                    mToolsRv.setItemAnimator(null);
                }
                // A new 4-column layout manager and a new adapter replace the previous ones on the
                // recycled view at every bind.
                mToolsRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
                toolAdapter[0] = new MainChildToolAdapter(toolsBean.tools);
                toolAdapter[0].setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        if (listener != null) {
                            listener.onToolClick(toolAdapter[0].getItem(position));
                        }
                    }
                }, true);
                mToolsRv.setAdapter(toolAdapter[0]);
                break;
            case 22:
                MorningNewsResp resp = (MorningNewsResp) item;
                // An empty title shows a placeholder message and hides the read-count line;
                // otherwise that line is formatted from shareUserNumber and shareNumber.
                viewHolder.setText(R.id.tv_daily, TextUtils.isEmpty(resp.title) ? "暂无早报" : resp.title)
                        .setText(R.id.tv_read_num, TextUtils.isEmpty(resp.title) ?
                                "" :
                                formatString(R.string.main_news_format, resp.shareUserNumber, resp.shareNumber))
                        .setGone(R.id.tv_read_num, TextUtils.isEmpty(resp.title));
                break;
            case 23:
                final MainAdviserDataBean.HotFundBean hotFundBean = (MainAdviserDataBean.HotFundBean) item;
                final MainChildHotAdapter[] hotAdapter = new MainChildHotAdapter[1];
                RecyclerView mHotFundRv = viewHolder.getView(R.id.rv_main_child_hot);
                if (mHotFundRv.getItemDecorationCount() == 0) {
                    mHotFundRv.setNestedScrollingEnabled(false);
                    mHotFundRv.setItemAnimator(null);
                    // Every cell gets the same margin on all four sides, so neighbouring cells are
                    // two margins apart.
                    int margin = resolveDimensionPixelSize(R.dimen.main_today_hot_margin);
                    mHotFundRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            outRect.set(margin, margin, margin, margin);
                        }
                    });
                }
                mHotFundRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
                hotAdapter[0] = new MainChildHotAdapter(hotFundBean.hot);
                hotAdapter[0].setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        if (listener != null) {
                            listener.onFundClick(hotAdapter[0].getItem(position));
                        }
                    }
                }, true);
                mHotFundRv.setAdapter(hotAdapter[0]);
                break;
            case 24:
                // Without a host fragment there is no FragmentManager for the tab pager, so the
                // course row stays as inflated.
                if (fragment == null) {
                    break;
                }
                MainCourseResp courseResp = (MainCourseResp) item;
                final MainChildCourseAdapter[] courseAdapter = new MainChildCourseAdapter[1];
                RecyclerView mCourseRv = viewHolder.getView(R.id.rv_main_child_course);
                if (mCourseRv.getItemDecorationCount() == 0) {
                    mCourseRv.setNestedScrollingEnabled(false);
                    mCourseRv.setItemAnimator(null);
                    final int margin = resolveDimensionPixelSize(R.dimen.main_course_margin);
                    mCourseRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            outRect.set(margin, margin, margin, margin);
                        }
                    });
                }
                mCourseRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
                courseAdapter[0] = new MainChildCourseAdapter();
                courseAdapter[0].setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        if (listener != null) {
                            listener.onCourseClick(courseAdapter[0].getItem(position));
                        }
                    }
                }, true);
                mCourseRv.setAdapter(courseAdapter[0]);
                // The pager's pages are EmptyFt fragments; it supplies tab titles and selection to
                // the SlidingTabLayout, while the course cards are shown in mCourseRv and swapped
                // on each tab change.
                ViewPager vpCourse = viewHolder.getView(R.id.vp_empty);
                final List<List<CourseListResp.CourseBean>> contents = new ArrayList<>();
                List<BaseFragment> fragments = new ArrayList<>();
                List<String> titles = new ArrayList<>();
                // Only categories with courses become tabs. titles, contents and fragments are
                // appended together, so index n means the same category in all three; with
                // categories of 3, 0 and 5 courses, tab 1 is the third category.
                for (MainCourseResp.CourseTypeBean courseType : courseResp.data) {
                    if (courseType.list != null && !courseType.list.isEmpty()) {
                        titles.add(nullToEmpty(courseType.name));
                        contents.add(courseType.list);
                        fragments.add(new EmptyFt());
                    }
                }

                SlidingTabLayout mSlidingTab = viewHolder.getView(R.id.tb_course);
                // Up to four tabs share the width equally, with width 90 and padding 10; more tabs
                // pass width -1 and padding 20.
                mSlidingTab.setTabSpaceEqual(fragments.size() <= 4);
                mSlidingTab.setTabPadding(fragments.size() <= 4 ? 10 : 20);
                mSlidingTab.setTabWidth(fragments.size() <= 4 ? 90 : -1);
                String[] s = new String[titles.size()];
                BasePagerAdapter adapter = new BasePagerAdapter(fragment.getChildFragmentManager(),
                        fragments,
                        titles.toArray(s));
                vpCourse.setAdapter(adapter);
                mSlidingTab.setViewPager(vpCourse);
                // Restores the tab chosen before this row was rebound.
                mSlidingTab.setCurrentTab(selectedTab);
                mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        // Remembers the tab for the next bind and fills the course list with that
                        // category's courses.
                        selectedTab = position;
                        courseAdapter[0].setList(contents.get(position));
                    }

                    @Override
                    public void onTabReselect(int position) {
                    }
                });
                // With no non-empty category there are no tabs and the new course adapter stays
                // empty; otherwise the remembered tab's courses fill it.
                if (!contents.isEmpty()) {
                    courseAdapter[0].setList(contents.get(selectedTab));
                }
                break;
            case 13:
                // Same content binding as convertSync, except that the avatar comes from
                // AvatarLoader and the badge from StudioUtil, and the labels, photos and blank
                // strip area take taps.
                final CommunityListResp.DataBean community = (CommunityListResp.DataBean) item;
                String communityTime = DateUtils2.formatTime(community.createdAt,
                        resolveString(R.string.format_source_date_time),
                        resolveString(R.string.format_source_date_time_new));
                EllipsizeTextView tvCommunity = viewHolder.getView(R.id.tv_dynamic_content);
                tvCommunity.setMaxLines(3);
                SpannableString communitySp = new SpannableString("...全文");
                communitySp.setSpan(new ForegroundColorSpan(resolveColor(R.color.color_blue)),
                        3,
                        communitySp.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvCommunity.setEllipsizeText(communitySp, 0);
                tvCommunity.setText(nullToEmpty(community.niuboCont));
                viewHolder.setText(R.id.tv_community_name, nullToEmpty(community.name))
                        .setText(R.id.tv_community_time, nullToEmpty(communityTime))
                        .setGone(R.id.tv_dynamic_content, TextUtils.isEmpty(community.niuboCont))
                        .setText(R.id.tv_community_comment, community.commentNum == 0 ? "评论" : TextHelper.formatNum(community.commentNum))
                        .setText(R.id.tv_community_like, community.praiseNum == 0 ? "点赞" : TextHelper.formatNum(community.praiseNum))
                        .setTextColor(R.id.tv_community_like, resolveColor(community.isPraise == 1 ? R.color.color_red : R.color.color_sub_text_secondary))
                        .setImageResource(R.id.iv_like, community.isPraise == 1 ? R.drawable.ic_community_liked : R.drawable.ic_community_like);
                StudioUtil.INSTANCE.setVipStatus(community.type, viewHolder.getView(R.id.iv_auth));
                AvatarLoader.loadNormalAvatar(getContext(), viewHolder.getView(R.id.iv_community_avatar), nullToEmpty(community.avatar));
                TagFlowLayout tagFlowLayout2 = viewHolder.getView(R.id.tfl_community);
                if (community.label != null && !community.label.isEmpty()) {
                    tagFlowLayout2.setVisibility(View.VISIBLE);
                    CourseLabelAdapter labelAdapter = new CourseLabelAdapter(getContext(), community.label);
                    tagFlowLayout2.setAdapter(labelAdapter);
                    tagFlowLayout2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            if (listener != null) {
                                listener.onLabelClick(labelAdapter.getItem(position));
                            }
                            return false;
                        }
                    });
                } else {
                    tagFlowLayout2.setVisibility(View.GONE);
                }
                RecyclerView recyclerView = viewHolder.getView(R.id.rv_photos);
                if (community.niuboImg != null && community.niuboImg.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.setNestedScrollingEnabled(false);
                    // Touches that BlankTouchListener treats as blank report this row's data
                    // position with the post; viewHolder is read at touch time, so the position
                    // reflects the row's current place.
                    recyclerView.setOnTouchListener(new BlankTouchListener() {
                        @Override
                        public void onBlankTouch() {
                            if (listener != null) {
                                listener.onBlankClick(getDataPosition(viewHolder), community);
                            }
                        }
                    });
                    // A null layout manager marks a strip not yet set up, so the left and right
                    // margin decoration and the horizontal manager are added once per recycled
                    // view; adding the decoration on every bind would stack margins.
                    final int margin = resolveDimensionPixelSize(R.dimen.main_community_img_margin);
                    if (recyclerView.getLayoutManager() == null) {
                        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                            @Override
                            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                outRect.left = outRect.right = margin;
                            }
                        });
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    }
                    // Same four-item cap and trailing count as buildSyncPhotos.
                    List<MultiItemEntity> mPhotos = new ArrayList<>();
                    for (int i = 0; i < community.niuboImg.size(); i++) {
                        String image = community.niuboImg.get(i);
                        if (i == 3) {
                            mPhotos.add(new MainPhotoBean(image, community.niuboImg.size() - 3));
                            break;
                        } else {
                            mPhotos.add(new MainPhotoBean(image, 0));
                        }
                    }
                    // A new photo adapter is made on each bind; its item taps report the tapped
                    // thumbnail's position together with the post.
                    CustomMultiItemAdapter<MultiItemEntity, CustomViewHolder> photoAdapter = new MainCommunityPhotoAdapter(mPhotos);
                    photoAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            if (listener != null) {
                                listener.onPhotoClick(position, community);
                            }
                        }
                    }, true);
                    recyclerView.setAdapter(photoAdapter);
                } else {
                    recyclerView.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Replaces any previous listener. The nested callbacks read this field at tap time, so a
     * listener set after binding still receives taps.
     */
    public void setOnMainClickListener(OnMainClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for taps on nested views of the feed rows, each delivered with the item that was
     * bound.
     */
    public interface OnMainClickListener {
        /**
         * 功能
         */
        void onToolClick(ToolsBean tool);

        /**
         * 热门基金
         */
        void onFundClick(HomeResp.HotFundBean fund);

        void onCourseClick(CourseListResp.CourseBean course);

        void onLabelClick(CourseDetailResp.LabelsBean label);

        /**
         * position is the index of the tapped thumbnail in the strip, 0 to 3.
         */
        void onPhotoClick(int position, CommunityListResp.DataBean bean);

        /**
         * position is the row's data position in this adapter.
         */
        void onBlankClick(int position, CommunityListResp.DataBean bean);
    }
}

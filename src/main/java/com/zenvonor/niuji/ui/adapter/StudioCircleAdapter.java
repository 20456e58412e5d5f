/*
 * Builds a two-level list for a studio page. The outer adapter maps item type 13 to a block
 * holding a nested list of recommended circles and type 14 to a block holding a nested list of
 * circle posts, and it builds a fresh child adapter over each block's data on every bind. Clicks
 * in the child lists travel upward: the post child adapter reports through its PostClickListener,
 * and the outer adapter forwards every child event to its StudioCircleListener. Each forward looks
 * the listener up and checks it for null when the click happens, so setOnStudioCircleListener may
 * be called before or after binding. Photos inside a post are shown through a third, horizontal
 * nested list.
 */
package com.zenvonor.niuji.ui.adapter;

import android.graphics.Rect;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.MainPhotoBean;
import com.zenvonor.niuji.bean.common.StudioCircleDataBean;
import com.zenvonor.niuji.bean.response.CircleDetailListResp;
import com.zenvonor.niuji.bean.response.RecommendCircleListResp;
import com.zenvonor.niuji.listener.BlankTouchListener;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.ClickUtils;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.TextHelper;
import com.zenvonor.niuji.utils.post.CircleContentSpanner;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Items must be StudioCircleDataBean.CircleBean for type 13 and StudioCircleDataBean.PostBean for
 * type 14, because convert casts by item type without checking.
 */
public class StudioCircleAdapter extends CustomMultiItemAdapter<MultiItemEntity, CustomViewHolder> {

    /**
     * Read in convert each time a circle block binds, so it decides the row layout of circle child
     * adapters built from then on.
     */
    private boolean showAddButton = false;

    /**
     * Optional receiver of all child-list events; while it is null, every forwarded event is
     * dropped.
     */
    private StudioCircleListener circleListener;

    /**
     * The two onAddCircle overloads are chosen by argument type: the circle list passes a
     * RecommendCircleListResp.CircleBean, and the post list passes the CircleDetailBean whose
     * circle name was tapped.
     */
    public interface StudioCircleListener {
        void onAddCircle(CircleDetailListResp.CircleDetailBean post);
        void onAddCircle(RecommendCircleListResp.CircleBean circle);
        void onCirclePostClick(CircleDetailListResp.CircleDetailBean post);
        void onContentFundClick(String fundName, String fundCode, String fundUserId);
        void onContentProductClick(String productId, String productName);
    }

    /**
     * The anonymous listeners inside convert use this accessor to read the current listener, not a
     * value captured at bind time.
     */
    public static StudioCircleListener getStudioCircleListener(StudioCircleAdapter adapter) {
        return adapter.circleListener;
    }

    public void setOnStudioCircleListener(StudioCircleListener listener) {
        this.circleListener = listener;
    }

    /**
     * Calls the one-argument constructor first so that the item types are registered, then stores
     * the flag.
     */
    public StudioCircleAdapter(List<MultiItemEntity> data, boolean showAddButton) {
        this(data);
        this.showAddButton = showAddButton;
    }

    /**
     * convert has branches only for types 13 and 14, so these are the two types an item may
     * report.
     */
    public StudioCircleAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(13, R.layout.item_studio_circle_circle);
        addItemType(14, R.layout.item_studio_circle_post);
    }

    @Override
    public EmptyType getEmptyType() {
        return EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, MultiItemEntity item) {
        if (item.getItemType() == 13) {
            StudioCircleDataBean.CircleBean circleBean = (StudioCircleDataBean.CircleBean) item;
            RecyclerView rvCircle = helper.getView(R.id.rv_circle);
            // Every bind sets a new layout manager and child adapter, replacing whatever a
            // recycled holder held. Nested scrolling is turned off so the inner list moves with
            // the outer one instead of scrolling on its own.
            rvCircle.setNestedScrollingEnabled(false);
            rvCircle.setLayoutManager(new LinearLayoutManager(getContext()));
            // showAddButton becomes the child's useNewLayout flag, which picks between two row
            // layouts in the child constructor.
            final StudioChildCircleAdapter childAdapter = new StudioChildCircleAdapter(circleBean.data, showAddButton);
            // StudioChildCircleAdapter registers only R.id.btn_add as a child click view, so this
            // fires for that button and passes the tapped circle.
            childAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                                             @NonNull View view, int position) {
                    if (getStudioCircleListener(StudioCircleAdapter.this) != null) {
                        getStudioCircleListener(StudioCircleAdapter.this).onAddCircle(childAdapter.getItem(position));
                    }
                }
            }, true);
            rvCircle.setAdapter(childAdapter);
        } else if (item.getItemType() == 14) {
            StudioCircleDataBean.PostBean circlePostBean = (StudioCircleDataBean.PostBean) item;
            RecyclerView rvCircle = helper.getView(R.id.rv_circle_post);
            rvCircle.setNestedScrollingEnabled(false);
            rvCircle.setLayoutManager(new LinearLayoutManager(getContext()));
            final StudioChildPostAdapter childAdapter = new StudioChildPostAdapter(circlePostBean.data);
            // The post child registers R.id.tv_circle_name, so tapping a post's circle name calls
            // the CircleDetailBean overload of onAddCircle.
            childAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                                             @NonNull View view, int position) {
                    if (getStudioCircleListener(StudioCircleAdapter.this) != null) {
                        getStudioCircleListener(StudioCircleAdapter.this).onAddCircle(childAdapter.getItem(position));
                    }
                }
            }, true);
            // A tap anywhere else on the post row opens that post.
            childAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (getStudioCircleListener(StudioCircleAdapter.this) != null) {
                        getStudioCircleListener(StudioCircleAdapter.this).onCirclePostClick(childAdapter.getItem(position));
                    }
                }
            }, true);
            // A blank touch on the photo strip and a tap on a photo both lead to the same
            // onCirclePostClick as a row tap. Fund and product link taps are passed on unchanged.
            childAdapter.setOnPostClickListener(new StudioChildPostAdapter.PostClickListener() {
                @Override
                public void onBlankClick(CircleDetailListResp.CircleDetailBean post) {
                    if (getStudioCircleListener(StudioCircleAdapter.this)!= null) {
                        getStudioCircleListener(StudioCircleAdapter.this).onCirclePostClick(post);
                    }
                }

                @Override
                public void onClick(CircleDetailListResp.CircleDetailBean post) {
                    if (getStudioCircleListener(StudioCircleAdapter.this)!= null) {
                        getStudioCircleListener(StudioCircleAdapter.this).onCirclePostClick(post);
                    }
                }

                @Override
                public void onContentProductClick(String productId, String productName) {
                    if (getStudioCircleListener(StudioCircleAdapter.this) != null) {
                        getStudioCircleListener(StudioCircleAdapter.this).onContentProductClick(productId, productName);
                    }
                }

                @Override
                public void onContentFundClick(String fundName, String fundCode, String fundUserId) {
                    if (getStudioCircleListener(StudioCircleAdapter.this) != null) {
                        getStudioCircleListener(StudioCircleAdapter.this).onContentFundClick(fundName, fundCode, fundUserId);
                    }
                }
            });
            rvCircle.setAdapter(childAdapter);
        }
    }

    /**
     * Rows of recommended circles, each showing cover, title, price and post and answer counts,
     * with the rows styled together as one card.
     */
    public static class StudioChildCircleAdapter extends CustomQuickAdapter<RecommendCircleListResp.CircleBean, CustomViewHolder> {
        private boolean useNewLayout = false;
        public StudioChildCircleAdapter(@Nullable List<RecommendCircleListResp.CircleBean> data, boolean useNewLayout) {
            super(useNewLayout ? R.layout.item_studio_circle_circle_child : R.layout.item_studio_circle_circle_child_new, data);
            addChildClickViewIds(R.id.btn_add);
            this.useNewLayout = useNewLayout;
        }

        @Override
        public void convert(@NonNull CustomViewHolder helper, RecommendCircleListResp.CircleBean item) {
            int price = item.cost;
            String priceString;
            // A cost of 1999 gives ¥19.99 and a cost of 5 gives ¥0.05. Dividing an integer by 100
            // is exact at two places, so the rounding mode never changes a digit. A cost of zero
            // or below shows the free label instead.
            if (price > 0) {
                // cost is in fen; shown in yuan with two decimals
                BigDecimal priceDec = BigDecimal.valueOf(price);
                priceString = "¥" + priceDec.divide(BigDecimal.valueOf(100), 2,
                        BigDecimal.ROUND_HALF_UP).toPlainString();
            } else {
                priceString = "免费";
            }
                // Card styling by position. With several rows, the first row gets the rounded top
                // and a divider, the last row gets the rounded bottom and no divider, and middle
                // rows get a white fill with a divider. A lone row gets the full rounded card and
                // no divider. With three rows, positions 0, 1 and 2 get top, white and bottom.
                if (getData().size() > 1) {
                    if (getDataPosition(helper) == 0) {
                        helper.setBackgroundResource(R.id.fl_container, R.drawable.bg_card_top)
                                .setGone(R.id.view_divider, false);
                    } else if (getDataPosition(helper) == getData().size() - 1) {
                        helper.setBackgroundResource(R.id.fl_container, R.drawable.bg_card_bottom)
                                .setGone(R.id.view_divider, true);
                    } else {
                        helper.setBackgroundColor(R.id.fl_container, resolveColor(R.color.app_color_white))
                                .setGone(R.id.view_divider, false);
                    }
                } else {
                    helper.setBackgroundResource(R.id.fl_container, R.drawable.bg_card)
                            .setGone(R.id.view_divider, true);
                }


                // The cover is requested as a square of R.dimen.studio_circle_cover_size; a null
                // logo URL or title becomes an empty string.
                helper.loadImage(R.id.sdv_cover, nullToEmpty(item.logoUrl),
                        resolveDimensionPixelSize(R.dimen.studio_circle_cover_size),
                        resolveDimensionPixelSize(R.dimen.studio_circle_cover_size))
                        .setText(R.id.tv_circle_name, nullToEmpty(item.title))
                        .setText(R.id.tv_price, priceString);
                // When a circle has neither posts nor answers, the post-count view is reused for a
                // join invitation and the answer-count view is hidden. Otherwise each count view
                // is hidden on its own when its count is zero, so a circle with 12 posts and 0
                // answers shows only the post count.
                if (item.countPost == 0 && item.countReply == 0) {
                    helper.setGone(R.id.tv_post_num, false)
                            .setText(R.id.tv_post_num, "加入圈子享专属服务")
                            .setGone(R.id.tv_ask_num, true);
                } else {

                    helper.setGone(R.id.tv_post_num, item.countPost == 0)
                            .setText(R.id.tv_post_num, TextHelper.formatNum(item.countPost) + "条帖子")
                            .setGone(R.id.tv_ask_num, item.countReply == 0)
                            .setText(R.id.tv_ask_num, TextHelper.formatNum(item.countReply) + "条问答");
                }
        }
    }

    /**
     * Rows of circle posts: author avatar, name and time, linked content text, circle name and up
     * to four photos. Link taps, photo taps and blank touches on the photo strip go out through
     * PostClickListener.
     */
    public static class StudioChildPostAdapter extends CustomQuickAdapter<CircleDetailListResp.CircleDetailBean, CustomViewHolder> {
        private PostClickListener postClickListener;

        public StudioChildPostAdapter(@Nullable List<CircleDetailListResp.CircleDetailBean> data) {
            super(R.layout.item_studio_circle_post_child, data);
            // Only the circle name is a child click view; StudioCircleAdapter turns that tap into
            // onAddCircle.
            addChildClickViewIds(R.id.tv_circle_name);
        }

        public static PostClickListener getPostClickListener(StudioChildPostAdapter adapter) {
            return adapter.postClickListener;
        }

        /**
         * Both position helpers return the holder's position within the data. They are called when
         * an event fires, so they follow the row's current position rather than its position at
         * bind time.
         */
        public static int getHolderPositionForClick(StudioChildPostAdapter adapter, BaseViewHolder holder) {
            return adapter.getDataPosition(holder);
        }

        public static int getHolderPositionForTouch(StudioChildPostAdapter adapter, BaseViewHolder holder) {
            return adapter.getDataPosition(holder);
        }

        @Override
        public void convert(@NonNull CustomViewHolder helper, final CircleDetailListResp.CircleDetailBean item) {

            // When the user item or avatar is missing, an empty string is loaded, and the default
            // avatar serves as both placeholder and error image. The image is center-cropped and
            // then clipped to a circle.
            Glide.with(getContext())
                    .load(item.userItem != null && item.userItem.avatar != null ? item.userItem.avatar : "")
                    .placeholder(R.drawable.ic_default_avatar)
                    .error(R.drawable.ic_default_avatar)
                    .transform(new CenterCrop(), new CircleCrop())
                    .into((ImageView) helper.getView(R.id.iv_community_avatar));

            String date;
            // createdAt is parsed with the format in R.string.format_source_date_time. If parsing
            // yields null, the raw string is shown as is; otherwise a span relative to now is
            // shown. A null result ends up as empty text through nullToEmpty below.
            Date time = DateUtils2.parseTime(item.createdAt, resolveString(R.string.format_source_date_time));
            if (time == null) {
                date = item.createdAt;
            } else {
                date = DateUtils2.formatFriendlyTimeSpanByNow(getContext(), time.getTime());
            }

            // Uses the same card scheme as the circle rows, except the divider is made invisible
            // rather than gone, so it keeps its space.
            if (getData().size() > 1) {
                if (getDataPosition(helper) == 0) {
                    helper.setBackgroundResource(R.id.ll_container, R.drawable.bg_card_top)
                            .setVisible(R.id.view_divider, true);
                } else if (getDataPosition(helper) == getData().size() - 1) {
                    helper.setBackgroundResource(R.id.ll_container, R.drawable.bg_card_bottom)
                            .setVisible(R.id.view_divider, false);
                } else {
                    helper.setBackgroundColor(R.id.ll_container,
                            resolveColor(R.color.app_color_white))
                            .setVisible(R.id.view_divider, true);
                }
            } else {
                helper.setBackgroundResource(R.id.ll_container, R.drawable.bg_card)
                        .setVisible(R.id.view_divider, false);
            }

            // The spanner builds the text from content and extend, with clickable fund and product
            // spans. Each span callback returns early when ClickUtils.isDoubleClick reports true;
            // otherwise it reaches the post listener, if one is set.
            CharSequence spannable = CircleContentSpanner.getInstance().getSpannableContent(
                    item.content, item.extend, new CircleContentSpanner.ContentClickListener() {
                        @Override
                        public void onContentFundClick(String fundName, String fundCode) {
                            if (ClickUtils.isDoubleClick()) {
                                return;
                            }
                            if (getPostClickListener(StudioChildPostAdapter.this) != null) {
                                // The fund callback adds the user id of the post's circle, or null
                                // when the post has no circle.
                                getPostClickListener(StudioChildPostAdapter.this).onContentFundClick(fundName,
                                        fundCode, item.chatCircle != null ? item.chatCircle.userId : null);
                            }
                        }

                        @Override
                        public void onContentProductClick(String productId, String productName) {
                            if (ClickUtils.isDoubleClick()) {
                                return;
                            }
                            if (getPostClickListener(StudioChildPostAdapter.this) != null) {
                                getPostClickListener(StudioChildPostAdapter.this).onContentProductClick(productId,
                                        productName);
                            }
                        }
                    });

            TextView textView = helper.getView(R.id.tv_dynamic_content);
            textView.setText(spannable != null ? spannable : "");
            // LinkMovementMethod is what makes the clickable spans respond to taps. Visibility
            // follows the raw content, so empty content hides the view even if the spanner
            // returned text.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setVisibility(!TextUtils.isEmpty(item.content) ? View.VISIBLE : View.GONE);

            helper.setText(R.id.tv_community_name, item.user != null && item.user.name != null ? item.user.name : "")
                    .setText(R.id.tv_community_time, nullToEmpty(date))
                    .setText(R.id.tv_circle_name, item.chatCircle != null && item.chatCircle.title != null ? item.chatCircle.title : "");

            final RecyclerView recyclerView = helper.getView(R.id.rv_photos);
            List<String> photoUrls = item.picture;
            // The photo strip is shown only for a non-empty picture list; a null or empty list
            // hides it.
            if (photoUrls != null && photoUrls.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setNestedScrollingEnabled(false);
                final int margin = resolveDimensionPixelSize(R.dimen.main_community_img_margin);
                // The layout manager doubles as a marker that this recycled strip was already set
                // up, so the margin decoration is added once. RecyclerView sums the offsets of all
                // its decorations, so adding one on every bind would widen the gaps each time.
                if (recyclerView.getLayoutManager() == null) {
                    RecyclerView.ItemDecoration photoItemDecoration = new RecyclerView.ItemDecoration() {

                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                                   @NonNull RecyclerView.State state) {
                            // Each photo gets the margin on both sides, so two neighbouring photos
                            // sit twice the margin apart.
                            outRect.left = margin;
                            outRect.right = margin;
                        }
                    };
                    recyclerView.addItemDecoration(photoItemDecoration);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                }
                // at most four photos; the fourth carries the count of the rest
                List<MultiItemEntity> photoDataList = new ArrayList<>();
                // With 6 pictures, the list holds indexes 0 to 2 with a count of 0 and index 3
                // with 6 - 3 = 3, and then the loop stops. With 2 pictures, both entries get 0.
                for (int i = 0; i < item.picture.size(); i++) {
                    String picUrl = item.picture.get(i);
                    if (i == 3) {
                        photoDataList.add(new MainPhotoBean(picUrl, item.picture.size() - 3));
                        break;
                    } else {
                        photoDataList.add(new MainPhotoBean(picUrl, 0));
                    }
                }
                CustomMultiItemAdapter<MultiItemEntity, CustomViewHolder> adapter = new MainCommunityPhotoAdapter(photoDataList);
                // A photo tap opens the whole post. The post is looked up by the row's data
                // position when the tap happens, not captured at bind time.
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        if (getPostClickListener(StudioChildPostAdapter.this) != null) {
                            getPostClickListener(StudioChildPostAdapter.this).onClick(getItem(getHolderPositionForClick(StudioChildPostAdapter.this, helper)));
                        }
                    }
                }, true);
                recyclerView.setAdapter(adapter);
                // A touch that BlankTouchListener classes as blank is reported as a blank click
                // for the same post, found the same way as for a photo tap.
                recyclerView.setOnTouchListener(new BlankTouchListener() {
                    @Override
                    public void onBlankTouch() {
                        if (getPostClickListener(StudioChildPostAdapter.this) != null) {
                            getPostClickListener(StudioChildPostAdapter.this).onBlankClick(getItem(getHolderPositionForTouch(StudioChildPostAdapter.this, helper)));
                        }
                    }
                });
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        }

        public void setOnPostClickListener(PostClickListener listener) {
            this.postClickListener = listener;
        }

        /**
         * onBlankClick comes from blank touches on the photo strip and onClick from a photo tap;
         * the two content callbacks come from spans in the post text.
         */
        public interface PostClickListener {
            void onBlankClick(CircleDetailListResp.CircleDetailBean post);

            void onClick(CircleDetailListResp.CircleDetailBean post);

            void onContentProductClick(String productId, String productName);

            void onContentFundClick(String fundName, String fundCode, String fundUserId);
        }
    }
}

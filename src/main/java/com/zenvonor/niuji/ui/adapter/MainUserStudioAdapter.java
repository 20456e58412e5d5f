/*
 * Binds one studio feed row per item: avatar, name, follow button, a relative update time, a type
 * tag, text, and either a horizontal strip of up to four photos or a single cover image. Type 4
 * rows with URLs get a nested RecyclerView backed by a MainCommunityPhotoAdapter. Other rows with
 * URLs show only the first URL as the cover. Taps on photos and on empty space in the strip go to
 * the StudioClickListener. Taps on the follow button, avatar, cover, name and position go through
 * the base class's child clicks.
 */
package com.zenvonor.niuji.ui.adapter;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.MainPhotoBean;
import com.zenvonor.niuji.bean.response.UserStudioResp;
import com.zenvonor.niuji.listener.BlankTouchListener;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.AvatarLoader;
import com.zenvonor.niuji.utils.CornerTransform;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.StudioUtil;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MainUserStudioAdapter extends BaseLoadMoreAdapter<UserStudioResp.ItemBean, CustomViewHolder> {

    /**
     * May be null; every callback checks it at the moment of the tap, so it can be set after
     * binding.
     */
    private StudioClickListener listener;

    public MainUserStudioAdapter() {
        super(R.layout.item_main_user_studio);

        addChildClickViewIds(R.id.btn_follow, R.id.iv_community_avatar, R.id.iv_cover, R.id.tv_community_name, R.id.ll_position);
    }

    public void setOnPhotoListener(StudioClickListener listener) {
        this.listener = listener;
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, UserStudioResp.ItemBean item) {
        // The avatar comes from userItem, while the name and VIP status below come from user. A
        // missing userItem or avatar loads an empty string.
        AvatarLoader.loadNormalAvatar(getContext(), helper.getView(R.id.iv_community_avatar), item.userItem == null || item.userItem.avatar == null ? "" : item.userItem.avatar);

        Button follow = helper.getView(R.id.btn_follow);

        // Both branches set text, tint and text colour, so a recycled button never keeps the other
        // state's look.
        if (item.isFollowing) {
            follow.setText("已关注");
            follow.setBackgroundTintList(resolveColorStateList(R.color.app_background_gray));
            follow.setTextColor(resolveColor(R.color.color_sub_text_secondary));
        } else {
            follow.setText("+关注");
            follow.setBackgroundTintList(resolveColorStateList(R.color.color_red));
            follow.setTextColor(resolveColor(R.color.app_color_white));
        }

        // If updatedAt does not parse with the source date format, date is null and the raw string
        // is shown unchanged.
        Date date = DateUtils2.parseTime(item.updatedAt, resolveString(R.string.format_source_date_time));
        String time = date == null ? item.updatedAt : DateUtils2.formatFriendlyTimeSpanByNow(getContext(), date.getTime());

        // The date check ensures only a freshly formatted "just now" is replaced, not a raw
        // updatedAt string that happens to match it.
        if (date != null && resolveString(R.string.just_now).equals(time)) {
            time = "刚刚更新";
        }

        // Types outside 1–4 leave tagBgRes at 0 and tagText empty, which hides the tag through the
        // setGone below.
        int tagBgRes = 0;
        String tagText = "";
        switch (item.type) {
            case 1:
                tagBgRes = R.drawable.bg_type_customer_clues_article;
                tagText = "文章";
                break;
            case 2:
                tagBgRes = R.drawable.bg_type_customer_clues_course;
                tagText = "课程";
                break;
            case 3:
                tagBgRes = R.drawable.bg_type_customer_clues_tools;
                tagText = "工具";
                break;
            case 4:
                tagBgRes = R.drawable.bg_type_customer_clues_dynamic;
                tagText = "动态";
                break;
        }

        // An empty or null position hides both the position text and its divider together. An
        // empty note hides tv_tools.
        helper.setText(R.id.tv_community_name, nullToEmpty(item.user != null && item.user.name != null ? item.user.name : ""))
                .setText(R.id.tv_position, nullToEmpty(item.position))
                .setText(R.id.tv_content, item.type == 3 ? "添加工具：" + item.text : nullToEmpty(item.text))
                .setGone(R.id.tv_tools, TextUtils.isEmpty(item.note))
                .setText(R.id.tv_tools, nullToEmpty(item.note))
                .setText(R.id.tv_time, nullToEmpty(time))
                .setBackgroundResource(R.id.tv_tag, tagBgRes)
                .setGone(R.id.tv_tag, tagBgRes == 0)
                .setText(R.id.tv_tag, tagText)
                .setGone(R.id.tv_position, TextUtils.isEmpty(item.position))
                .setGone(R.id.view_divider, TextUtils.isEmpty(item.position));

        // A missing user passes type 0.
        StudioUtil.INSTANCE.setVipStatus(item.user == null ? 0 : item.user.type, helper.getView(R.id.iv_auth));


        RecyclerView rvPhoto = helper.getView(R.id.rv_photos);
        ImageView cover = helper.getView(R.id.iv_cover);

        // Rows with no URL list, or an empty one, hide both the strip and the cover.
        if (item.url != null && !item.url.isEmpty()) {

            if (item.type == 4) {
                rvPhoto.setVisibility(View.VISIBLE);
                cover.setVisibility(View.GONE);

                rvPhoto.setNestedScrollingEnabled(false);
                // The touch listener is replaced on each bind so it reports the current item. The
                // row position is read at touch time, not at bind time.
                rvPhoto.setOnTouchListener(new BlankTouchListener() {
                    @Override
                    public void onBlankTouch() {
                        if (listener != null) {
                            listener.onBlankClick(getDataPosition(helper), item);
                        }
                    }
                });

                int margin = resolveDimensionPixelSize(R.dimen.main_community_img_margin);
                // A null layout manager means this RecyclerView has never been set up. The
                // decoration and layout manager are added only then, so rebinding a recycled
                // holder does not stack another margin decoration. The margin captured here stays
                // in effect for that view.
                if (rvPhoto.getLayoutManager() == null) {
                    rvPhoto.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            outRect.left = margin;
                            outRect.right = margin;
                        }
                    });
                    rvPhoto.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                }

                // At most four photos; the fourth carries the count of the remaining ones
                List<MultiItemEntity> imgList = new ArrayList<>();
                // Worked example with 6 URLs: indices 0–2 get moreNum 0 and index 3 gets 6 - 3 =
                // 3, so the strip holds four entries. With 3 URLs the loop ends without ever
                // reaching i == 3.
                for (int i = 0; i < item.url.size(); i++) {
                    String imgUrl = item.url.get(i);
                    if (i == 3) {
                        imgList.add(new MainPhotoBean(imgUrl, item.url.size() - 3));
                        break;
                    }
                    imgList.add(new MainPhotoBean(imgUrl, 0));
                }

                // A new inner adapter is built on every bind, so the strip always reflects the
                // current item's URLs.
                MainCommunityPhotoAdapter adapter = new MainCommunityPhotoAdapter(imgList);

                // position here is the index within the photo strip (0–3), not the row's position;
                // the whole row item is passed alongside it.
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    if (listener != null) {
                        listener.onPhotoClick(position, item);
                    }
                }, true);

                rvPhoto.setAdapter(adapter);

            } else {
                rvPhoto.setVisibility(View.GONE);
                cover.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .load(nullToEmpty(item.url.get(0)))
                        .placeholder(R.drawable.drawable_placeholder_image)
                        .error(R.drawable.img_failure)
                        .transform(new CornerTransform(4, 0, 15, 2))
                        .into(cover);

            }

        } else {
            rvPhoto.setVisibility(View.GONE);
            cover.setVisibility(View.GONE);
        }

    }

    /**
     * Callbacks from the photo strip. onPhotoClick receives the photo's index within the strip,
     * and onBlankClick receives the row's data position.
     */
    public interface StudioClickListener {
        void onPhotoClick(int position, UserStudioResp.ItemBean item);

        void onBlankClick(int position, UserStudioResp.ItemBean item);
    }
}

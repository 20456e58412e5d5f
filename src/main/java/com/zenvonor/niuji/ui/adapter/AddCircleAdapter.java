/*
 * Renders one circle post per row. The author's avatar, name and tag are styled differently when
 * the post's userId matches the manager id stored on the adapter. The creation time is shown
 * relative to now, and the content becomes clickable text through CircleContentSpanner. Fund and
 * product taps in that text are debounced and passed to OnAddCircleListener. Up to four picture
 * entries go into a nested horizontal RecyclerView, which gets a fresh MainCommunityPhotoAdapter
 * on each bind.
 */
package com.zenvonor.niuji.ui.adapter;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.MainPhotoBean;
import com.zenvonor.niuji.bean.response.CircleDetailListResp;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.BorderTransformation;
import com.zenvonor.niuji.utils.ClickUtils;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.post.CircleContentSpanner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 描述：关注页面-关注列表adapter
 * <p>
 */

public class AddCircleAdapter extends CustomQuickAdapter<CircleDetailListResp.CircleDetailBean, CustomViewHolder> {

    private String managerUserId;//大V用户id

    //点击回调
    private OnAddCircleListener listener;

    //构造方法
    public AddCircleAdapter() {
        // No child-click views are registered, and the delete icon is hidden in every row.
        super(R.layout.item_add_circle);
    }

    @Override
    public View createEmptyView() {
        return LayoutInflater
                .from(getContext())
                .inflate(R.layout.layout_empty_none_small, (ViewGroup) getRecyclerView().getParent(), false);
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.HEADER;
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, CircleDetailListResp.CircleDetailBean item) {
        //是否是大v或者管理员
        boolean isManager = item.userId != null && item.userId.equals(managerUserId);

        RequestManager requestManager = Glide.with(getContext());
        String avatar = "";
        // A missing avatar URL is loaded as an empty string; the placeholder and error images are
        // both the default avatar.
        if (!(item.userItem == null || item.userItem.avatar == null)) {
            avatar = item.userItem.avatar;
        }
        RequestBuilder<Drawable> requestBuilder = (requestManager.load(avatar))
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar);
        // The transformations run in order: centre-crop, then circle-crop, and for managers a
        // brown border of avatar_border_normal width on the circular result.
        if (isManager) {
            requestBuilder
                    .transform(new CenterCrop(), new CircleCrop(),
                            new BorderTransformation(resolveDimensionPixelSize(R.dimen.avatar_border_normal),
                                    resolveColor(R.color.color_brown)));
        } else {
            requestBuilder
                    .transform(new CenterCrop(), new CircleCrop());
        }
        requestBuilder
                .into((ImageView) holder.getView(R.id.iv_community_avatar));

        //添加时间
        String time = item.createdAt;
        //解析时间
        Date date = DateUtils2.parseTime(time, resolveString(R.string.format_source_date_time));
        //使用距离当前时间的格式进行格式化
        if (date != null) {
            // createdAt is replaced by the relative text only when it parses against
            // format_source_date_time. Otherwise the raw string is shown, or empty text when it is
            // null.
            time = DateUtils2.formatFriendlyTimeSpanByNow(
                    getContext(),
                    date.getTime());
        }
        //动态内容部分
        CharSequence spannableContent = CircleContentSpanner.getInstance().getSpannableContent(item.content, item.extend, new CircleContentSpanner.ContentClickListener() {
            // The callbacks read listener and managerUserId when tapped rather than when bound, so
            // later setter calls take effect without a rebind.
            @Override
            public void onContentFundClick(String code, String name) {
                //连续点击
                if (ClickUtils.isDoubleClick()) {
                    // A quick repeat tap reported by ClickUtils.isDoubleClick is dropped here.
                    return;
                }
                // The fund callback also passes the current manager id as its userId argument.
                if (listener != null) {
                    //基金点击
                    listener.onContentFundClick(code, name, managerUserId);
                }
            }

            @Override
            public void onContentProductClick(String code, String name) {
                //连续点击
                if (ClickUtils.isDoubleClick()) {
                    return;
                }
                if (listener != null) {
                    //理财产品点击
                    listener.onContentProductClick(code, name);
                }
            }
        });
        TextView contentView = holder.getView(R.id.tv_dynamic_content);
        contentView.setText(spannableContent == null ? "" : spannableContent);
        // LinkMovementMethod lets clickable spans in the text receive taps. Visibility below
        // depends on item.content itself, not on the spanned result.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        //内容不为空时，显示内容
        contentView.setVisibility(TextUtils.isEmpty(item.content) ? View.GONE : View.VISIBLE);

        String userName = "";
        if (!(item.user == null || (item.user.name == null))) {
            userName = item.user.name;
        }
        // The manager tag shows only for managers, while the cream, delete and comment views are
        // hidden in every row of this list.
        holder
                .setText(R.id.tv_community_name, userName)
                .setTextColor(R.id.tv_community_name, resolveColor(isManager ? R.color.color_brown : R.color.color_main_text))
                .setGone(R.id.tv_tag_manager, isManager == false)
                .setText(R.id.tv_community_time, nullToEmpty(time))
                .setGone(R.id.tv_cream, true)
                .setGone(R.id.iv_delete,true)
                .setGone(R.id.ll_comment,true);

        RecyclerView photosView = holder.getView(R.id.rv_photos);
        List<String> pictures = item.picture;
        // A null or empty picture list hides the nested list entirely.
        if (pictures == null || pictures.size() <= 0) {
            //如果图片数量为0
            photosView.setVisibility(View.GONE);
        } else {
            //如果存在图片
            photosView.setVisibility(View.VISIBLE);
            photosView.setNestedScrollingEnabled(false);
            // 获取 item 的间隔
            final int margin = resolveDimensionPixelSize(R.dimen.add_circle_img_margin);
            //添加图片adapter
            if (photosView.getLayoutManager() == null) {
                //间隔与布局管理器只在首次绑定时设置
                photosView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        // 填充间隔
                        outRect.left = outRect.right = margin;
                    }
                });
                // The decoration and layout manager are added only when no layout manager is set
                // yet, so a recycled holder does not stack another decoration. Each picture gets
                // the margin on both sides, so neighbours sit 2 × margin apart.
                photosView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            }
            List<MultiItemEntity> photos = new ArrayList<>();
            for (int i = 0; i < item.picture.size(); i++) {
                //获取图片
                String url = item.picture.get(i);
                // Indices 0 to 2 get a count of 0. Index 3 gets the number of pictures from index
                // 3 on and ends the loop; for example, 6 pictures give four entries, the last with
                // 3.
                if (i == 3) {
                    MainPhotoBean photo = new MainPhotoBean(url, item.picture.size() - 3);
                    photos.add(photo);
                    break;
                } else {
                    MainPhotoBean photo = new MainPhotoBean(url, 0);
                    photos.add(photo);
                }
            }
            // A new photo adapter is set on every bind, replacing whatever a recycled holder
            // showed.
            photosView.setAdapter(new MainCommunityPhotoAdapter(photos, 2));

        }
    }

    //设置管理员用户id
    public void setManagerUserId(String managerUserId) {
        // convert reads this value, so set it before data is bound; rows already on screen keep
        // their old manager styling until they are rebound.
        this.managerUserId = managerUserId;
    }

    //设置点击回调
    public void setOnAddCircleListener(OnAddCircleListener onMainCommunityListener) {
        // The listener is only stored. While it is null, content taps stop after the double-click
        // check.
        listener = onMainCommunityListener;
    }

    //回调
    public interface OnAddCircleListener {
        //基金点击
        void onContentFundClick(String code, String name, String userId);

        //理财产品点击
        void onContentProductClick(String shareCode, String shareName);

    }
}

/*
 * Binds diagnosis requests in two modes chosen by the constructor. The one-argument form shows the
 * current user's avatar and the given name; the no-argument history form uses another layout and
 * shows the teacher's avatar with the requesting user's name. Each row gets a colored status
 * label, a start time, optional question text with a styled prefix, and a horizontal strip of up
 * to four photos built with MainCommunityPhotoAdapter. Photo taps and taps on blank space in the
 * strip go to one OnDiagnoseClickListener, which is read at tap time, so it can be set after
 * binding.
 */
package com.zenvonor.niuji.ui.adapter;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.MainPhotoBean;
import com.zenvonor.niuji.bean.response.DiagnoseAnalyseResp;
import com.zenvonor.niuji.listener.BlankTouchListener;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.DateUtils2;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 诊断-解盘
 */
public class DiagnoseAnalyseAdapter extends BaseLoadMoreAdapter<DiagnoseAnalyseResp.DiagnoseAnalyseBean, CustomViewHolder> {

    /**
     * Set only by the no-argument constructor; it selects the data source and the avatar size in
     * convert.
     */
    private boolean isHistory;
    /**
     * Shown as the name on every row in non-history mode.
     */
    private String userName;
    private OnDiagnoseClickListener listener;

    public DiagnoseAnalyseAdapter(String userName) {
        super(R.layout.item_diagnose_analyse);
        this.userName = userName;
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, DiagnoseAnalyseResp.DiagnoseAnalyseBean item) {

        int statusColor;
        String status;
        // Status 1, 2 and 3 map to in progress, ended and rejected; any other value, including 0,
        // shows as awaiting diagnosis in green.
        switch (item.status) {
            case 1:
                statusColor = R.color.color_brown;
                status = "进行中";
                break;
            case 2:
                statusColor = R.color.color_sub_text_secondary;
                status = "已结束";
                break;
            case 3:
                statusColor = R.color.color_red;
                status = "已拒绝";
                break;
            default:
                statusColor = R.color.color_green;
                status = "待诊断";
                break;
        }

        String avatarUrl = "";
        // This local shadows the field, so the field is read explicitly as this.userName in the
        // non-history branch.
        String userName = "";
        if (isHistory) {
            DiagnoseAnalyseResp.MyItemBean myItemBean = item.teacherItem;
            if (myItemBean != null && myItemBean.avatar != null) {
                avatarUrl = myItemBean.avatar;
            }
            DiagnoseAnalyseResp.UserBean userBean = item.user;
            if (userBean != null && userBean.name != null) {
                userName = userBean.name;
            }
        } else {
            DiagnoseAnalyseResp.MyItemBean myItemBean = item.myItem;
            if (myItemBean != null && myItemBean.avatar != null) {
                avatarUrl = myItemBean.avatar;
            }
            userName = this.userName;
        }
        helper.loadImage(R.id.sdv_avatar, avatarUrl,
                resolveDimensionPixelSize(isHistory ? R.dimen.diagnose_analyse_history_avatar_size : R.dimen.diagnose_list_avatar_size),
                resolveDimensionPixelSize(isHistory ? R.dimen.diagnose_analyse_history_avatar_size : R.dimen.diagnose_list_avatar_size))
                .setText(R.id.tv_name, nullToEmpty(userName))
                .setText(R.id.tv_status, status)
                .setTextColor(R.id.tv_status, resolveColor(statusColor))
                .setText(R.id.tv_time, DateUtils2.formatTime(item.createdAt == null ? "" : item.createdAt,
                        resolveString(R.string.format_source_date_time),
                        resolveString(R.string.diagnose_analyse_start_time)));

        RecyclerView recyclerView = helper.getView(R.id.rv_photos);
        // The strip is hidden when the image list is null or empty.
        if (item.inquiryImg != null && item.inquiryImg.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setNestedScrollingEnabled(false);
            // Touches on empty space inside the strip are reported with the row's data position
            // and item.
            recyclerView.setOnTouchListener(new BlankTouchListener() {
                @Override
                public void onBlankTouch() {
                    if (listener != null) {
                        listener.onBlankClick(getDataPosition(helper), item);
                    }
                }
            });

            final int margin = resolveDimensionPixelSize(R.dimen.main_community_img_margin);
            // A null layout manager marks a strip that hasn't been set up yet; checking it keeps a
            // recycled row from stacking another spacing decoration on every bind.
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        // Each photo gets the margin on both sides, so adjacent photos sit two
                        // margins apart.
                        outRect.left = outRect.right = margin;
                    }
                });
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            }
            List<MultiItemEntity> data = new ArrayList<>();
            String imgUrl;
            // At most four photos are added, and the fourth carries the count of images from its
            // index on. With six images, indexes 0 to 2 get 0 and index 3 gets 6 − 3 = 3, then the
            // loop stops.
            for (int i = 0; i < item.inquiryImg.size(); i++) {
                imgUrl = item.inquiryImg.get(i);
                if (i == 3) {
                    data.add(new MainPhotoBean(imgUrl, item.inquiryImg.size() - 3));
                    break;
                } else {
                    data.add(new MainPhotoBean(imgUrl, 0));
                }
            }
            // A new photo adapter is built on every bind, so the strip never shows images left
            // from a previously bound row.
            CustomMultiItemAdapter<MultiItemEntity, CustomViewHolder> photoAdapter = new MainCommunityPhotoAdapter(data);
            photoAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (listener != null) {
                        // Here position is the photo's index in the strip, not the row's position.
                        listener.onPhotoClick(position, item);
                    }
                }
            }, true);
            recyclerView.setAdapter(photoAdapter);
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.inquiryCont)) {
            String desc = formatString(R.string.diagnose_analyse_format_content, item.inquiryCont);
            SpannableString spannableString = new SpannableString(desc);
            // The spans cover characters 0 to 3 of the formatted text, so that text has to be at
            // least four characters long.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(resolveColor(R.color.color_sub_text)), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setGone(R.id.tv_content, false)
                    .setText(R.id.tv_content, spannableString);
        } else {
            helper.setGone(R.id.tv_content, true);
        }

    }

    /**
     * The listener set here receives both photo clicks and blank-space clicks.
     */
    public void setOnPhotoClickListener(OnDiagnoseClickListener listener) {
        this.listener = listener;
    }

    /**
     * @Description 诊断-解盘-历史
     */
    public DiagnoseAnalyseAdapter() {
        // History mode: the history layout plus isHistory set to true switch convert to the
        // teacher avatar and the requesting user's name.
        super(R.layout.item_diagnose_analyse_history);
        isHistory = true;
    }

    /**
     * Callbacks from a row's photo strip: onPhotoClick gets the photo's index, and onBlankClick
     * gets the row's data position.
     */
    public interface OnDiagnoseClickListener {

        void onPhotoClick(int position, DiagnoseAnalyseResp.DiagnoseAnalyseBean diagnoseAnalyseBean);

        void onBlankClick(int position, DiagnoseAnalyseResp.DiagnoseAnalyseBean diagnoseAnalyseBean);
    }
}

/*
 * Builds a lesson detail page from a mixed list: a header with an optional empty notice, a
 * description with a nested image list, numbered live-lesson rows with a status label, a footer,
 * and a nested list of course files. Nested lists get a new adapter on every bind. File clicks go
 * from the nested file adapter through this adapter's stored download listener to the page, which
 * receives the file URL.
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.LessonDetailDataBean;
import com.zenvonor.niuji.bean.response.MyLessonListResp;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.DateUtils2;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class LessonDetailAdapter extends CustomMultiItemAdapter<MultiItemEntity, CustomViewHolder> {

    /**
     * Set by setOnLessonDetailListener and read on each file click rather than at bind time, so a
     * listener set after binding still receives clicks; while it is null, clicks are ignored.
     */
    private OnDownloadListener downloadListener;

    public LessonDetailAdapter(List<MultiItemEntity> data) {
        super(data);

        // Type 16 is registered with a footer layout, but convert binds nothing for it, so that
        // row shows its layout as inflated.
        addItemType(13, R.layout.item_lesson_detail_course_desc);
        addItemType(14, R.layout.item_lesson_detail_course_list_child);
        addItemType(11, R.layout.item_lesson_detail_course_header);
        addItemType(16, R.layout.item_lesson_detail_course_footer);
        addItemType(15, R.layout.item_lesson_detail_file_list);
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.HEADER;
    }

    @Override
    public void convert(@NonNull CustomViewHolder viewHolder, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 11:
                LessonDetailDataBean.HeaderBean headerBean = (LessonDetailDataBean.HeaderBean) item;
                // The empty-lesson notice shows only when the header bean's showEmpty flag is set.
                viewHolder.setGone(R.id.tv_empty_lesson, !headerBean.showEmpty);
                break;
            case 13:
                LessonDetailDataBean.CourseDescBean descBean = (LessonDetailDataBean.CourseDescBean) item;
                RecyclerView rvImage = viewHolder.getView(R.id.rv_image);
                // Nested scrolling is turned off so the inner image list moves with the outer list
                // instead of scrolling by itself.
                rvImage.setNestedScrollingEnabled(false);
                // A null or empty image list hides the nested list; otherwise a new layout manager
                // and image adapter are set on each bind.
                if (descBean.imgList == null || descBean.imgList.isEmpty()) {
                    rvImage.setVisibility(View.GONE);
                } else {
                    rvImage.setLayoutManager(new LinearLayoutManager(getContext()));
                    rvImage.setAdapter(new CourseImageAdapter(descBean.imgList));
                    rvImage.setVisibility(View.VISIBLE);
                }
                viewHolder.setText(R.id.tv_detail, nullToEmpty(descBean.desc));
                break;
            case 14:
                int dataPosition = getDataPosition(viewHolder);
                int nextType = getItem(dataPosition + 1).getItemType();
                // the divider shows only when another lesson or the footer follows
                viewHolder.setGone(R.id.view_divider, (nextType != 14 && nextType != 16));
                MyLessonListResp.LiveDataBean liveBean = (MyLessonListResp.LiveDataBean) item;
                // The number is the data position minus one, zero-padded below ten: position 3
                // shows 02 and position 12 shows 11.
                viewHolder.setText(R.id.tv_num, new StringBuilder((dataPosition - 1) < 10 ? "0" : "").append((dataPosition - 1))
                        .toString())
                        .setText(R.id.tv_title, nullToEmpty(liveBean.title))
                        .setText(R.id.tv_time, nullToEmpty(DateUtils2.formatLiveTime(getContext(), liveBean.liveBeginAt, liveBean.liveEndAt)));
                // This default label is kept for status 3, for unknown statuses, and for statuses
                // 0 and 5 when the start time is empty or not near; all of those cases color it
                // blue.
                String stateText = "等待直播";
                switch (liveBean.status) {
                    // Statuses 0 and 5 are handled the same way: a nonempty start time that
                    // DateUtils2.isToStart accepts switches the label and colors it brown.
                    case 0:
                        if (!TextUtils.isEmpty(liveBean.liveBeginAt)) {
                            if (DateUtils2.isToStart(getContext(), liveBean.liveBeginAt)) {
                                stateText = "即将开始";
                                viewHolder.setTextColor(R.id.tv_state, resolveColor(R.color.color_brown));
                            } else {
                                viewHolder.setTextColor(R.id.tv_state, resolveColor(R.color.color_blue));
                            }
                        } else {
                            viewHolder.setTextColor(R.id.tv_state, resolveColor(R.color.color_blue));
                        }
                        break;
                    // Statuses 1 and 4 use red, and status 2 uses the secondary text color.
                    case 1:
                        stateText = "直播中";
                        viewHolder.setTextColor(R.id.tv_state, resolveColor(R.color.color_red));
                        break;
                    case 2:
                        stateText = "回放";
                        viewHolder.setTextColor(R.id.tv_state, resolveColor(R.color.color_sub_text_secondary));
                        break;
                    case 3:
                        viewHolder.setTextColor(R.id.tv_state, resolveColor(R.color.color_blue));
                        break;
                    case 4:
                        stateText = "暂停直播";
                        viewHolder.setTextColor(R.id.tv_state, resolveColor(R.color.color_red));
                        break;
                    case 5:
                        if (!TextUtils.isEmpty(liveBean.liveBeginAt)) {
                            if (DateUtils2.isToStart(getContext(), liveBean.liveBeginAt)) {
                                stateText = "即将开始";
                                viewHolder.setTextColor(R.id.tv_state, resolveColor(R.color.color_brown));
                            } else {
                                viewHolder.setTextColor(R.id.tv_state, resolveColor(R.color.color_blue));
                            }
                        } else {
                            viewHolder.setTextColor(R.id.tv_state, resolveColor(R.color.color_blue));
                        }
                        break;
                    default:
                        viewHolder.setTextColor(R.id.tv_state, resolveColor(R.color.color_blue));
                        break;
                }
                // Text and color are both set on every bind, so a reused row never keeps another
                // lesson's status.
                viewHolder.setText(R.id.tv_state, nullToEmpty(stateText));
                break;
            case 15:
                LessonDetailDataBean.FileListBean fileList = (LessonDetailDataBean.FileListBean) item;
                // Unsigned users get a null list, so the file adapter shows its sign-up empty view
                // instead of the files.
                LessonFileListAdapter fileAdapter = new LessonFileListAdapter(
                        fileList.isSigned, fileList.isSigned ? fileList.ware : null);
                // The click looks up the file URL in the nested adapter at the clicked position
                // and forwards it to the download listener if one is set.
                fileAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        if (getOnDownloadListener(LessonDetailAdapter.this) != null) {
                            getOnDownloadListener(LessonDetailAdapter.this).onDownload(fileAdapter.getItem(position));
                        }
                    }
                }, true);
                RecyclerView rvList = viewHolder.getView(R.id.rv_file_list);
                rvList.setLayoutManager(new LinearLayoutManager(getContext()));
                rvList.setAdapter(fileAdapter);
                break;
            default:
                break;
        }
    }

    /**
     * Static accessor used from the anonymous click listener to read the instance's current
     * listener.
     */
    public static OnDownloadListener getOnDownloadListener(LessonDetailAdapter lessonDetailAdapter) {
        return lessonDetailAdapter.downloadListener;
    }

    public void setOnLessonDetailListener(OnDownloadListener listener) {
        downloadListener = listener;
    }

    /**
     * Implemented by the page to receive the URL of the file whose download button was tapped.
     */
    public interface OnDownloadListener {
        void onDownload(String fileUrl);
    }
}

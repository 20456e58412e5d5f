/*
 * Renders a diagnosis request bubble with three parts: a status line shown only on the sender's
 * side, the request text, and a grid of image thumbnails with at most three columns.
 * layoutVariableViews reads the text and image URLs from a DiagnoseMessageBean and builds a new
 * DiagnoseImageAdapter on every bind. A tap on an image opens the activity class registered in
 * TUIConfig and passes it a DiagnoseDealBean holding the tapped index and the full list. A message
 * bean of any other type shows empty text and no grid.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.diagnose;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.DiagnoseDealBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.diagnose.DiagnoseMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder;

import java.util.List;

public class DiagnoseHolder extends MessageContentHolder {

    private TextView tvContentDesc;
    private TextView tvDiagnose;
    private RecyclerView rvDiagnose;
    /**
     * Taken from the item view once, so the image click listener can build the Intent and start
     * the activity.
     */
    private Context context;
    public DiagnoseHolder(View itemView) {
        super(itemView);
        tvContentDesc = itemView.findViewById(R.id.tv_content_desc);
        tvDiagnose = itemView.findViewById(R.id.tv_diagnose);
        rvDiagnose = itemView.findViewById(R.id.rv_diagnose);
        context = itemView.getContext();
    }

    @Override
    public int getVariableLayout() {
        return R.layout.item_diagnose_holder;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // Only the sender's own copy shows the status line, so its text and color are set only in
        // the self branch.
        tvContentDesc.setVisibility(msg.isSelf() ? View.VISIBLE : View.GONE);
        if (msg.isSelf()){
            tvContentDesc.setText("等待老师接受诊断");
            tvContentDesc.setTextColor(Color.parseColor("#FF8E8E93"));
            msgContentFrame.setBackgroundResource(R.drawable.bg_bubble_r_w);
        }else {
            msgContentFrame.setBackgroundResource(R.drawable.bg_bubble_l_w);
        }
        // These defaults let a bean of another type render safely: it shows empty text, and the
        // null list falls through to the branch that hides the grid.
        String desc = "";
        List<String> imgList = null;
        if (msg instanceof DiagnoseMessageBean){
            DiagnoseMessageBean diagnoseMessageBean = (DiagnoseMessageBean) msg;
            desc = diagnoseMessageBean.getMsg();
            imgList = diagnoseMessageBean.getImgList();
        }
        tvDiagnose.setText(desc);

        // The column count is capped at three. One image gives one column, two images give two
        // columns, and five images give three columns over two rows.
        if (imgList != null && imgList.size() > 0){
            // 根据图片数量展示
            int spanCount = Math.min(imgList.size(), 3);
            rvDiagnose.setVisibility(View.VISIBLE);
            int margin;
            // The decoration is added only while none is attached, so rebinding a recycled holder
            // does not stack another set of offsets. The margin is read only here because only the
            // decoration uses it.
            if (rvDiagnose.getItemDecorationCount() == 0){
                margin = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.chat_diagnose_img_margin);
                RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                               @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
                        int adapterPosition = recyclerView.getChildAdapterPosition(view);
                        // A view that is being removed or is not yet bound reports a negative
                        // position, so it gets no offsets.
                        if (adapterPosition < 0) return;
                        int itemType = recyclerView.getAdapter().getItemViewType(adapterPosition);
                        // these special view types get no offsets
                        switch (itemType){
                            case BaseQuickAdapter.FOOTER_VIEW:
                            case BaseQuickAdapter.LOAD_MORE_VIEW:
                            case BaseQuickAdapter.EMPTY_VIEW:
                            case BaseQuickAdapter.HEADER_VIEW:
                                break;
                            default:
                                // Every grid item gets a top margin. It also gets a right margin
                                // at position 0 or when its position is not a multiple of
                                // spanCount. For example, with three images and spanCount 3,
                                // positions 0, 1 and 2 all get a right margin.
                                if (adapterPosition == 0 || adapterPosition % spanCount != 0){
                                    outRect.right = margin;
                                }
                                outRect.top = margin;
                                break;
                        }
                    }
                };
                rvDiagnose.addItemDecoration(itemDecoration);
            }
            // A new GridLayoutManager on each bind lets the column count follow the current
            // message's image count.
            rvDiagnose.setLayoutManager(new GridLayoutManager(itemView.getContext(), spanCount));
            DiagnoseImageAdapter diagnoseImageAdapter = new DiagnoseImageAdapter(imgList);
            diagnoseImageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // If no activity class is registered in TUIConfig, the tap does nothing.
                    if (TUIConfig.getDiagnoseDealActivity() != null){
                        Intent intent = new Intent(context, TUIConfig.getDiagnoseDealActivity());
                        DiagnoseDealBean diagnoseDealBean = new DiagnoseDealBean();
                        diagnoseDealBean.dealType = DiagnoseDealBean.TYPE_PHOTO;
                        // The listener supplies the adapter index, so the deal screen opens at the
                        // tapped image within the full list.
                        diagnoseDealBean.currentPhotoIndex = position;
                        List<String> data = diagnoseImageAdapter.getData();
                        diagnoseDealBean.imgList = data;
                        // The receiving activity must read the bean back from the "data" extra.
                        intent.putExtra("data",diagnoseDealBean);
                        context.startActivity(intent);
                    }
                }
            });
            rvDiagnose.setAdapter(diagnoseImageAdapter);
        }else {
            // The grid is hidden so a recycled holder does not keep showing the previous message's
            // images.
            rvDiagnose.setVisibility(View.GONE);
        }
    }
}

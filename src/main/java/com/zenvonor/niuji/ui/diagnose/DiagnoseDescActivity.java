/*
 * Shows one diagnose as a list. initIntent reads the bean, sets the title and wires an empty
 * DiagnoseDescAdapter to rvCommon, and initListener registers the image tap handler. Once the bean
 * is known to be non-null, initData adds a header filled from it and then sets diagnose.inquiryImg
 * as the list data. Header fields that may be missing, such as user or myItem, fall back to empty
 * text.
 */
package com.zenvonor.niuji.ui.diagnose;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.response.DiagnoseAnalyseResp;
import com.zenvonor.niuji.databinding.AcCommonBinding;
import com.zenvonor.niuji.ui.adapter.DiagnoseDescAdapter;
import com.zenvonor.niuji.ui.community.activity.PhotoActivity;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.ImageUtils;

import java.util.ArrayList;

/**
 * 问诊详情：诊断分析列表里点开的一条问诊，头部是提问人、状态、时间和完整的问诊内容，下面是全宽的问诊图片。
 * Needs the DiagnoseAnalyseBean in "intent_data"; tapping an image opens it in the photo viewer.
 */
public class DiagnoseDescActivity extends BaseActivity<AcCommonBinding> {

    /**
     * This is null when the extra is missing; initData checks it before any field is read, and the
     * header reads it only from there.
     */
    private DiagnoseAnalyseResp.DiagnoseAnalyseBean diagnose;
    private DiagnoseDescAdapter adapter;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_common;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        // An extra of another Serializable type throws ClassCastException here.
        diagnose = (DiagnoseAnalyseResp.DiagnoseAnalyseBean) getIntent().getSerializableExtra("intent_data");
        getBinding().topBar.setTitle("问诊详情");

        adapter = new DiagnoseDescAdapter();
        getBinding().rvCommon.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvCommon.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                // putStringArrayList needs an ArrayList, so the adapter's images are copied.
                bundle.putStringArrayList(PhotoActivity.EXTRA_IMAGE_PATH_LIST, new ArrayList<>(adapter.getData()));
                // position indexes the copied image list, so the viewer opens on the tapped image.
                bundle.putInt(PhotoActivity.EXTRA_CURRENT_POSITION, position);
                navigateTo(PhotoActivity.class, bundle);
            }
        }, true);
    }

    @Override
    public void initObserver() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without a diagnose there is nothing to show.
        if (diagnose == null) {
            finish();
            return;
        }
        // createHeader dereferences diagnose, so it must stay after the null check above.
        adapter.addHeaderView(createHeader());
        adapter.setList(diagnose.inquiryImg);
    }

    /**
     * The header reuses the diagnose row layout; the photo strip is hidden because the images
     * follow below at full width.
     */
    private View createHeader() {
        // Inflating against the list's parent with attachToRoot false only resolves the root's
        // layout_* attributes. The view is not added there, which leaves it free for the adapter's
        // header container.
        View header = getLayoutInflater().inflate(R.layout.item_diagnose_analyse,
                (ViewGroup) getBinding().rvCommon.getParent(), false);
        header.findViewById(R.id.rv_photos).setVisibility(View.GONE);

        // The avatar is loaded at the same pixel size in both dimensions, taken from
        // diagnose_list_avatar_size.
        int avatarSize = getResources().getDimensionPixelSize(R.dimen.diagnose_list_avatar_size);
        SimpleDraweeView avatar = header.findViewById(R.id.sdv_avatar);
        // The avatar comes from myItem while the name comes from user, and when either object is
        // null an empty value is used instead.
        ImageUtils.loadImage(avatar, diagnose.myItem != null ? checkEmptyText(diagnose.myItem.avatar) : "",
                avatarSize, avatarSize);
        ((TextView) header.findViewById(R.id.tv_name)).setText(
                diagnose.user != null ? checkEmptyText(diagnose.user.name) : "");

        TextView statusView = header.findViewById(R.id.tv_status);
        int statusColor;
        // Same labels as the diagnose list: 1 in progress, 2 ended, 3 refused, anything else waiting.
        switch (diagnose.status) {
            case 1:
                statusView.setText("进行中");
                statusColor = R.color.color_brown;
                break;
            case 2:
                statusView.setText("已结束");
                statusColor = R.color.color_sub_text_secondary;
                break;
            case 3:
                statusView.setText("已拒绝");
                statusColor = R.color.color_red;
                break;
            default:
                statusView.setText("待诊断");
                statusColor = R.color.color_green;
                break;
        }
        // statusColor holds the colour resource id chosen in the switch, resolved to a colour once
        // here.
        statusView.setTextColor(ContextCompat.getColor(this, statusColor));

        ((TextView) header.findViewById(R.id.tv_time)).setText(DateUtils2.formatTime(checkEmptyText(diagnose.createdAt),
                getString(R.string.format_source_date_time), getString(R.string.diagnose_analyse_start_time)));

        TextView contentView = header.findViewById(R.id.tv_content);
        // Null or empty content hides the line instead of showing the format string with nothing
        // in it.
        if (TextUtils.isEmpty(diagnose.inquiryCont)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setText(getString(R.string.diagnose_analyse_format_content, diagnose.inquiryCont));
        }
        return header;
    }
}

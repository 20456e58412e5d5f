/*
 * Renders each fund manager as a name chip in a FlowLayout, colouring the name's compound drawable
 * with the colour resource the bean carries. The adapter only tints the drawable from
 * item_tag_fund_manager and sets the text.
 */
package com.zenvonor.niuji.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.FundManagerColorBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * 基金经理TagAdapter
 */
public class FundManagerTagAdapter extends TagAdapter<FundManagerColorBean> {

    private final Context context;

    public FundManagerTagAdapter(Context context, List<FundManagerColorBean> labels) {
        super(labels);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, FundManagerColorBean labelsBean) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tag_fund_manager, parent, false);
        TextView tvName = view.findViewById(R.id.tv_name);
        // The colour state list is applied to the TextView's compound drawables, so getColorRes
        // must return a valid colour resource id, otherwise the resource lookup throws.
        TextViewCompat.setCompoundDrawableTintList(tvName, ContextCompat.getColorStateList(context, labelsBean.getColorRes()));
        tvName.setText(labelsBean.getName());
        return view;
    }

}

/*
 * Binds the customer management list. Each row shows the avatar, a name pulled from the item's
 * generic field list, an interaction count, a description, an update time, and risk and grade
 * tags. Tag text comes from CustomerLabels lookups on the raw risk and level codes, and each
 * optional text view is hidden when its text is empty. Forward, chat and call buttons are
 * registered for child clicks so the screen can act on the tapped customer.
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.CluesResp;
import com.zenvonor.niuji.bean.response.NewCustomerListResp;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.CustomerLabels;

import java.util.List;

/**
 * @Description 客户管理
 */

public class CustomerManageAdapter extends BaseLoadMoreAdapter<NewCustomerListResp.DataBean, CustomViewHolder> {

    public CustomerManageAdapter() {
        super(R.layout.item_customer_manage);
        addChildClickViewIds(R.id.tv_forward, R.id.tv_chat, R.id.tv_call);
    }

    @Override
    public View createEmptyView() {
        // Inflated against the RecyclerView's parent only for layout parameters; the false
        // argument keeps the view detached so the base adapter can place it.
        return LayoutInflater.from(getContext())
                .inflate(R.layout.layout_empty_small, (ViewGroup) getRecyclerView().getParent(), false);
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.BOTH;
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, NewCustomerListResp.DataBean item) {

        // Labels are looked up first so that the emptiness of the label, not of the raw code,
        // decides whether each tag is hidden.
        String riskTolerance = CustomerLabels.getName(CustomerLabels.PERSONALITY_TYPE, item.riskTolerance);
        String customerLevel = CustomerLabels.getName(CustomerLabels.GRADE_TYPE, item.level);

        String name = null;
        List<NewCustomerListResp.ResBean> dataBeanList = item.res;
        // The first entry titled 客户姓名 supplies the name; with no match or an empty list, the name
        // view shows an empty string.
        if (dataBeanList != null && !dataBeanList.isEmpty()) {
            for (NewCustomerListResp.ResBean dataBean : item.res) {
                if ("客户姓名".equals(dataBean.fieldTitle)) {
                    name = dataBean.value;
                    break;
                }
            }
        }

        CluesResp.UserItemBean userItem = item.userItem;
        String avatarUrl = userItem != null ? nullToEmpty(userItem.avatar) : "";
        NewCustomerListResp.CluesBean cluesBean = item.clue;
        // A missing clue record counts as zero interactions, and the counter is still shown with
        // that value.
        int times = cluesBean != null ? cluesBean.times : 0;
        // The update-time text is formatted even when time is empty, but the view is then hidden.
        helper.loadImage(R.id.sdv_avatar, avatarUrl,
                resolveDimensionPixelSize(R.dimen.main_community_avatar_size),
                resolveDimensionPixelSize(R.dimen.main_community_avatar_size))
                .setText(R.id.tv_name, nullToEmpty(name))
                .setText(R.id.tv_times, formatString(R.string.community_clues_interact_times, times))
                .setGone(R.id.tv_customer_desc, TextUtils.isEmpty(item.type))
                .setText(R.id.tv_customer_desc, nullToEmpty(item.type))
                .setText(R.id.tv_forward_time, formatString(R.string.customer_manage_update_time, item.time))
                .setGone(R.id.tv_forward_time, TextUtils.isEmpty(item.time))
                .setText(R.id.tv_risk_type, riskTolerance)
                .setText(R.id.tv_customer_type, customerLevel)
                .setGone(R.id.tv_risk_type, TextUtils.isEmpty(riskTolerance))
                .setGone(R.id.tv_customer_type, TextUtils.isEmpty(customerLevel));
    }
}

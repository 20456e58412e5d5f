/*
 * Shows a selectable search list that mixes two item types. Type 13 rows bind a FundCompareBean
 * and type 14 rows bind a TradeBean, and each has a check icon that follows isSelected. Taps on
 * that icon are registered as child clicks.
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.FundCompareSearchResp;
import com.zenvonor.niuji.bean.response.TradeResp;
import com.zenvonor.niuji.ui.adapter.base.BaseMultiItemLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 描述：选择基金adapter
 * <p>
 */

public class AddProductAdapter extends BaseMultiItemLoadMoreAdapter<MultiItemEntity, CustomViewHolder> {

    //构造方法
    public AddProductAdapter(List<MultiItemEntity> data) {
        super(data);
        // Each type number must match its bean class, because convert casts on it; a mismatched
        // item would throw ClassCastException.
        addItemType(13, R.layout.item_add_product_fund);
        addItemType(14, R.layout.item_add_product_security);
        addChildClickViewIds(R.id.iv_check);
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        // Uses the base adapter's EMPTY_ONLY mode, unlike the HEADER mode of the holding lists.
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, MultiItemEntity item) {
        //如果是基金对比选择
        if (item.getItemType() == 13) {
            //基金名称
            //获取数据
            FundCompareSearchResp.FundCompareBean fundBean = (FundCompareSearchResp.FundCompareBean) item;
            // The tag is hidden when Type is empty, but its text is still set, so a recycled row
            // never keeps an old tag.
            holder
                    .setText(R.id.tv_name, nullToEmpty(fundBean.SecuAbbr))
                    .setText(R.id.tv_code, nullToEmpty(fundBean.SecuCode))
                    .setGone(R.id.tv_tag, TextUtils.isEmpty(fundBean.Type))
                    .setText(R.id.tv_tag, nullToEmpty(fundBean.Type))
                    .setImageResource(R.id.iv_check, fundBean.isSelected ? R.drawable.ic_checked_user : R.drawable.ic_check);

        }//如果是理财产品选择
        else if (item.getItemType() == 14) {
            TradeResp.TradeBean tradeBean = (TradeResp.TradeBean) item;
            // The logo is requested at the cover size for both width and height. Items of any
            // other type leave the holder untouched.
            holder
                    .loadImage(R.id.sdv_cover, nullToEmpty(tradeBean.logoUrl),
                            resolveDimensionPixelSize(R.dimen.new_main_trade_securities_cover_size),
                            resolveDimensionPixelSize(R.dimen.new_main_trade_securities_cover_size))
                    .setText(R.id.tv_name, nullToEmpty(tradeBean.company))
                    .setText(R.id.tv_detail, nullToEmpty(tradeBean.brandDetail))
                    .setText(R.id.tv_desc, nullToEmpty(tradeBean.promotional))
                    .setImageResource(R.id.iv_check, tradeBean.isSelected ? R.drawable.ic_checked_user : R.drawable.ic_check);

        }
    }
}

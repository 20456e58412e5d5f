/*
 * Binds the edit list of watched funds: each row shows the fund's name and code, and a check icon
 * whose selected state follows the item's isSelect flag. The adapter reports the EMPTY_ONLY empty
 * type to its base.
 */
package com.zenvonor.niuji.ui.adapter;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.OptionalResp;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

public class OptionalFundEditAdapter extends BaseLoadMoreAdapter<OptionalResp.OptionalBean, CustomViewHolder> {

    public OptionalFundEditAdapter() {
        super(R.layout.item_optional_fund_edit);
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, OptionalResp.OptionalBean item) {
        helper.setText(R.id.tv_name, item.secuMain != null ?
                item.secuMain.ChiNameAbbr != null ? item.secuMain.ChiNameAbbr : "" : "")
                .setText(R.id.tv_code, item.secuMain != null ?
                        item.secuMain.SecuCode != null ? item.secuMain.SecuCode : "" : "");
        // The check's look comes from the view's selected state, so the row must be bound again to
        // show a change to isSelect.
        helper.getView(R.id.iv_check).setSelected(item.isSelect);
    }
}

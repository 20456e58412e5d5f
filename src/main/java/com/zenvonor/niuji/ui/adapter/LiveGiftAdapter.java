/*
 * Shows the selectable gift list, formatting each gift's price and mapping its numeric id to a
 * bundled icon. The row at the inherited selectedPosition swaps its large price and name for a
 * compact price, a selection overlay and the send button. Taps on the send button are reported as
 * child clicks.
 */
package com.zenvonor.niuji.ui.adapter;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.LiveGiftResp;
import com.zenvonor.niuji.ui.adapter.base.BaseSelectQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class LiveGiftAdapter extends BaseSelectQuickAdapter<LiveGiftResp.GiftData,CustomViewHolder> {

    public LiveGiftAdapter(List<LiveGiftResp.GiftData> data) {
        super(false,R.layout.item_gift, data);
        addChildClickViewIds(R.id.tv_send);
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, LiveGiftResp.GiftData data) {
        // stripTrailingZeros followed by toPlainString drops trailing zeros without scientific
        // notation. For example, 10.0 becomes 10 rather than 1E+1, and 9.5 stays 9.5. The same
        // string fills both the small and large price views.
        String price=   BigDecimal.valueOf(data.currentPrice).stripTrailingZeros().toPlainString()+"牛角";
        holder.setText(R.id.tv_price_small,price)
                .setText(R.id.tv_price,price)
                .setText(R.id.tv_name,data.note)
                .setImageResource(R.id.iv_gift,getGiftIcon(data.id));

        // The selection is matched by data position. Both branches set every toggled view, so a
        // recycled row never keeps the previous row's selection state.
        if(selectedPosition==getDataPosition(holder)){
            holder.setGone(R.id.tv_price,true) .setGone(R.id.tv_name,true)
                    .setGone(R.id.view_selected,false).setGone(R.id.tv_price_small,false)
                    .setGone(R.id.tv_send,false);
        }else{
            holder.setGone(R.id.tv_price,false) .setGone(R.id.tv_name,false)
                    .setGone(R.id.view_selected,true).setGone(R.id.tv_price_small,true)
                    .setGone(R.id.tv_send,true);
        }
    }

    private int getGiftIcon(int id) {
        int imgRes;
        // Unknown ids fall through the leading default into case 0 and return 0, so no gift
        // drawable is chosen. Ids 1 to 8 each map to one icon.
        switch (id) {
            default:
            case 0:
                imgRes = 0;
                break;
            case 1:
                imgRes = R.drawable.ic_gift_love;
                break;
            case 2:
                imgRes = R.drawable.ic_gift_like;
                break;
            case 3:
                imgRes = R.drawable.ic_gift_rose;
                break;
            case 4:
                imgRes = R.drawable.ic_gift_magic;
                break;
            case 5:
                imgRes = R.drawable.ic_gift_treasure;
                break;
            case 6:
                imgRes = R.drawable.ic_gift_rocket;
                break;
            case 7:
                imgRes = R.drawable.ic_gift_garden;
                break;
            case 8:
                imgRes = R.drawable.ic_gift_ferris_wheel;
                break;
        }
        return imgRes;
    }

}

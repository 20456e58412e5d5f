/*
 * Share entry with type 28 that opens KwaiShareActivity from the context given to the constructor,
 * marking the launch with a boolean extra.
 */
package com.zenvonor.niuji.bean.share;

import android.content.Context;
import android.content.Intent;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.fund.KwaiShareActivity;

public class TikTokShareAction implements IShareAction {

    public static final int TYPE_SESSION_TIKTOK = 28;

    private final Context mContext;

    public TikTokShareAction(Context context) {
        mContext = context;
    }

    @Override
    public int getImgRes() {
        return R.drawable.icon_share_tiktok;
    }

    @Override
    public String getText() {
        return "抖音";
    }

    @Override
    public int getActionType() {
        return TYPE_SESSION_TIKTOK;
    }

    @Override
    public void doAction() {
        Intent intent = new Intent(mContext, KwaiShareActivity.class);
        // The extra "intent_data" set to true is the only difference from KwaiShareAction's launch
        // of the same activity.
        intent.putExtra("intent_data", true);
        mContext.startActivity(intent);
    }
}

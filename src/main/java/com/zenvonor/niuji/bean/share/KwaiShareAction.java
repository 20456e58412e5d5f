/*
 * Share entry with type 27 that opens KwaiShareActivity from the context given to the constructor.
 */
package com.zenvonor.niuji.bean.share;

import android.content.Context;
import android.content.Intent;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.fund.KwaiShareActivity;

public class KwaiShareAction implements IShareAction {

    public static final int TYPE_SESSION_KWAI = 27;

    private final Context mContext;

    public KwaiShareAction(Context context) {
        mContext = context;
    }

    @Override
    public int getImgRes() {
        return R.drawable.icon_share_kwai;
    }

    @Override
    public String getText() {
        return "快手";
    }

    @Override
    public int getActionType() {
        return TYPE_SESSION_KWAI;
    }

    @Override
    public void doAction() {
        // No extras are added, which is how this launch differs from TikTokShareAction's launch of
        // the same activity with "intent_data" set to true.
        Intent intent = new Intent(mContext, KwaiShareActivity.class);
        mContext.startActivity(intent);
    }
}

/*
 * Share entry (type 24) that opens NewStudioActivity for the logged-in user's studio. It launches
 * from either an activity or a fragment, depending on which constructor built it.
 */
package com.zenvonor.niuji.bean.share;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.ui.main.activity.NewStudioActivity;

public class StudioPreviewShareAction implements IShareAction {

    public static final int TYPE_STUDIO_PREVIEW = 24;

    private String mUrl;
    /**
     * Exactly one of mContext and mFt is set, by whichever constructor ran; doAction uses mContext
     * when it is non-null and otherwise falls back to mFt.
     */
    private BaseActivity mContext;
    private BaseFragment mFt;

    public StudioPreviewShareAction(BaseActivity context, String url) {
        mUrl = url;
        mContext = context;
    }

    public StudioPreviewShareAction(BaseFragment fragment, String url) {
        mUrl = url;
        mFt = fragment;
    }

    @Override
    public int getImgRes() {
        return R.drawable.icon_share_studio_preview;
    }

    @Override
    public String getText() {
        return "预览工作室";
    }

    @Override
    public int getActionType() {
        return TYPE_STUDIO_PREVIEW;
    }

    @Override
    public void doAction() {
        UserInfoResp user = NiujiApp.getApp().getUserInfo();
        // Nothing happens unless the app holds user info with a studio whose url is non-empty.
        if (user != null && user.studio != null && !TextUtils.isEmpty(user.studio.url)) {
            if (mContext != null) {
                Intent intent = new Intent(mContext, NewStudioActivity.class);
                Bundle bundle = new Bundle();
                // Both branches send the same two extras: the current user's id under
                // "studio_user_id" and the studio url under "studio_url".
                bundle.putString("studio_user_id", NiujiApp.getApp().getNiujiUserId());
                bundle.putString("studio_url", user.studio.url);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            } else {
                // Fragment path: the intent is built against the fragment's host activity and
                // started through the fragment itself.
                Intent intent = new Intent(mFt.getActivity(), NewStudioActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("studio_user_id", NiujiApp.getApp().getNiujiUserId());
                bundle.putString("studio_url", user.studio.url);
                intent.putExtras(bundle);
                mFt.startActivity(intent);
            }
        }
    }
}

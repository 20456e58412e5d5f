/*
 * Routes share-dialog taps for X5WebActivity by action type and by toolType. On "fund" pages the
 * screenshot waits 300 ms through LongImageRunnable, add-to-studio follows the product, and WeChat
 * shares report the fund code. Other tool types save the page at once, add the tool to the studio
 * and report a tool name. Every path returns false.
 */
package com.zenvonor.niuji.ui.web;

import android.annotation.SuppressLint;

import com.zenvonor.niuji.bean.share.Add2StudioAction;
import com.zenvonor.niuji.bean.share.IShareAction;
import com.zenvonor.niuji.bean.share.ScreenShotAction;
import com.zenvonor.niuji.bean.share.WxCircleShareAction;
import com.zenvonor.niuji.bean.share.WxSessionShareAction;
import com.zenvonor.niuji.utils.FundToolUtils;

class ShareClickListener implements IShareAction.ShareClick {
    final X5WebActivity activity;
    final String toolType;
    final String shareUrl;

    public ShareClickListener(X5WebActivity activity, String toolType, String shareUrl) {
        this.activity = activity;
        this.toolType = toolType;
        this.shareUrl = shareUrl;
    }

    @SuppressLint("CheckResult")
    @Override
    public boolean onAction(int action) {
        if (action == ScreenShotAction.TYPE_SCREEN_SHOT) {
            if (toolType.equals("fund")) {
                activity.getBaseHandler().postDelayed(new LongImageRunnable(this), 300);
            } else {
                activity.saveWebPageWithPermission(shareUrl);
            }

        } else if (action == Add2StudioAction.TYPE_ADD_TO_STUDIO) {
            if (toolType.equals("fund")) {
                activity.addFocusOnProduct();
            } else {
                activity.addFundToolToStudio();
            }
        } else if (action == WxSessionShareAction.TYPE_SESSION_SHARE || action == WxCircleShareAction.TYPE_CIRCLE_SHARE) {
            if (toolType.equals("fund")) {
                activity.reportProductShare(activity.getFundCodeExtra());
            } else if ("fund_tools".equals(activity.getToolTypeExtra())) {
                activity.reportFundToolShare(activity.getTitleExtra());
            } else {
                activity.reportFundToolShare(FundToolUtils.getToolName(toolType));
            }
        }
        return false;
    }
}

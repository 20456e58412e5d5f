/*
 * Routes the share dialog's chosen action back into WebActivity, branching on the tool type
 * captured when the dialog was built. The screenshot action saves the page image, deferred through
 * SaveWebPageRunnable on fund pages. Add-to-studio follows the fund on fund pages and adds the
 * tool otherwise. Either WeChat share reports the share to the back end, and any other type does
 * nothing.
 */
package com.zenvonor.niuji.ui.web;

import android.annotation.SuppressLint;

import com.zenvonor.niuji.bean.share.Add2StudioAction;
import com.zenvonor.niuji.bean.share.IShareAction;
import com.zenvonor.niuji.bean.share.ScreenShotAction;
import com.zenvonor.niuji.bean.share.WxCircleShareAction;
import com.zenvonor.niuji.bean.share.WxSessionShareAction;
import com.zenvonor.niuji.utils.FundToolUtils;

class ShareActionCallback implements IShareAction.ShareClick {
    final WebActivity webActivity;
    final String toolType;
    final String shareUrl;

    ShareActionCallback(WebActivity webActivity, String toolType, String shareUrl) {
        this.webActivity = webActivity;
        this.toolType = toolType;
        this.shareUrl = shareUrl;
    }

    @SuppressLint("CheckResult")
    @Override
    public boolean onAction(int shareType) {
        if (shareType == ScreenShotAction.TYPE_SCREEN_SHOT) {//在这里需要下载
            if (toolType.equals("fund")) {
                // On fund pages the save waits 300 ms on the activity's handler and goes through
                // SaveWebPageRunnable, which hides the showPkBottom section before the capture.
                webActivity.getBaseHandler().postDelayed(new SaveWebPageRunnable(this), 300);
            } else {
                webActivity.saveWebPageImageWithPermission(shareUrl);
            }
        } else if (shareType == Add2StudioAction.TYPE_ADD_TO_STUDIO) {
            if (toolType.equals("fund")) {
                webActivity.focusOnProduct();
            } else {
                webActivity.addToolToStudio();
            }
        } else if (shareType == WxSessionShareAction.TYPE_SESSION_SHARE || shareType == WxCircleShareAction.TYPE_CIRCLE_SHARE) {
            if (toolType.equals("fund")) {
                webActivity.reportProductShare(webActivity.getIntentFundCode());
            } else if ("fund_tools".equals(webActivity.getIntentToolType())) {
                // Tool-list pages report the intent title; any other tool type is reported under
                // the name FundToolUtils derives from it.
                webActivity.reportToolShare(webActivity.getIntentTitle());
            } else {
                webActivity.reportToolShare(FundToolUtils.getToolName(toolType));
            }
        }
        // Returns false for every share type, including ones matched by no branch above.
        return false;
    }
}

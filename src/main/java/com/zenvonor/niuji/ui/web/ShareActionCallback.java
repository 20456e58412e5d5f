package com.zenvonor.niuji.ui.web;

import android.annotation.SuppressLint;

import com.zenvonor.niuji.bean.share.IShareAction;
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
        if (shareType == 26) {//在这里需要下载
            if (toolType.equals("fund")) {
                webActivity.getBaseHandler().postDelayed(new SaveWebPageRunnable(this), 300);
            } else {
                webActivity.saveWebPageImageWithPermission(shareUrl);
            }
        } else if (shareType == 25) {
            if (toolType.equals("fund")) {
                webActivity.focusOnProduct();
            } else {
                webActivity.addToolToStudio();
            }
        } else if (shareType == 21 || shareType == 20) {
            if (toolType.equals("fund")) {
                webActivity.reportProductShare(webActivity.getIntentFundCode());
            } else if ("fund_tools".equals(webActivity.getIntentToolType())) {
                webActivity.reportToolShare(webActivity.getIntentTitle());
            } else {
                webActivity.reportToolShare(FundToolUtils.getToolName(toolType));
            }
        }
        return false;
    }
}

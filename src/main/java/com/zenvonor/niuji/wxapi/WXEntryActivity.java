/*
 * Receives WeChat SDK results for a login authorization. initData and onNewIntent each hand the
 * current intent to the SDK, which calls back onReq or onResp on this activity. Denied, cancelled
 * and state-mismatch results show a toast and close the activity. A success whose state matches
 * what WechatAuthManager holds passes the code on to request an access token instead.
 */
package com.zenvonor.niuji.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.utils.WechatAuthManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        wxApi =  WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID");
        // Handing over the launching intent here is what lets the SDK deliver the first result to
        // onResp.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {

    }

    @Override
    public void initObserver() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current before the new result is dispatched to the SDK.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Incoming requests are not handled; the activity simply closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // The cast holds because the type check above admits only send-auth responses.
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            // Error codes other than these three cases show no toast and fall through to finish.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    showToast("用户拒绝授权");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    showToast("用户取消授权");
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    // Comparing the returned state with the stored one rejects replies that do not
                    // match this app's own request.
                    if (WechatAuthManager.getInstance().isSameState(authResp.state)) {
                        // the activity stays open while the access token is requested
                        WechatAuthManager.getInstance().getWechatAccessToken(this, "YOUR_WECHAT_APP_ID", authResp.code);
                        return;
                    } else {
                        showToast("校验错误");
                    }
                    break;
            }
        } else {
            resp.getType();
        }
        finish();
    }
}

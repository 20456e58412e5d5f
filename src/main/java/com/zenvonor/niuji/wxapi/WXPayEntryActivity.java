/*
 * Receives WeChat Pay results and turns each one into a PayResultEvent on the "pay_result"
 * LiveEventBus channel. Any observer of that channel learns the outcome without a direct link to
 * this activity. The SDK is given the intent at start and on each new intent, then calls onResp,
 * after which the activity closes. Each event carries an outcome string and the source flag
 * PayHelper holds at that moment.
 */
package com.zenvonor.niuji.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.broadcast.event.PayResultEvent;
import com.zenvonor.niuji.utils.PayHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler{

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
        setIntent(intent);
        // Same dispatch as in initData, so a result arriving while the activity is already open is
        // still handled.
        wxApi.handleIntent(intent, this);
    }
    @Override
    public void onReq(BaseReq baseReq) {}

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type post nothing and only close the activity.
        if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){

            // getPayFromFlag is read when the result arrives, not when payment started, so it
            // reports whatever was last stored there.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    //支付成功
                    LiveEventBus.get("pay_result", PayResultEvent.class)
                            .post(new PayResultEvent(PayResultEvent.RESULT_WECHAT_PAY, "on_pay_success", PayHelper.getInstance().getPayFromFlag()));
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    //取消支付
                    LiveEventBus.get("pay_result", PayResultEvent.class)
                            .post(new PayResultEvent(PayResultEvent.RESULT_WECHAT_PAY, "on_pay_cancel", PayHelper.getInstance().getPayFromFlag()));
                    break;
                // Any code other than success or cancel, including unrecognised ones, is reported
                // as a failure.
                default:
                    //支付失败
                    LiveEventBus.get("pay_result", PayResultEvent.class)
                            .post(new PayResultEvent(PayResultEvent.RESULT_WECHAT_PAY, "on_pay_failed", PayHelper.getInstance().getPayFromFlag()));
                    break;
            }

        }
        // finish runs for every response, whether or not it was a payment.
        finish();
    }
}

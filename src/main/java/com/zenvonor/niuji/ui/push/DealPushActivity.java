/*
 * Turns a tapped push notification into navigation. The DealActionBean under DEAL_ACTION picks the
 * route. The update-download type hands control to ApkDownloadNotifier. Every other type posts a
 * push-arrived event, reads two ids from the bean's JSON data and switches on the type. Some cases
 * open a screen at once. Others first call the API: the auth case checks the cached user or the
 * expert-info status, and the daily-remind case loads a programme. Each route closes this activity
 * with finish() once its screen is opened or its request ends.
 */
package com.zenvonor.niuji.ui.push;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.DealActionBean;
import com.zenvonor.niuji.bean.response.AuthResp;
import com.zenvonor.niuji.bean.response.ProgrammesListResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.im.sys.InviteMsgDetailActivity;
import com.zenvonor.niuji.im.sys.NotificationDetailActivity;
import com.zenvonor.niuji.ui.main.activity.MsgActivity;
import com.zenvonor.niuji.ui.mine.AuthActivity;
import com.zenvonor.niuji.ui.mine.AuthResultActivity;
import com.zenvonor.niuji.ui.mine.CompanyAuthActivity;
import com.zenvonor.niuji.ui.mine.PersonalAuthActivity;
import com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity;
import com.zenvonor.niuji.ui.tools.activity.AddCalendarActivity;
import com.zenvonor.niuji.ui.tools.activity.CustomerCluesActivity;
import com.zenvonor.niuji.utils.ApkDownloadNotifier;

import org.json.JSONObject;

/**
 * description: 推送消息处理类，处理后台推送类型的跳转
 */
public class DealPushActivity extends BaseActivity {

    /**
     * Intent extra key that getDealAction reads; the launching code must put a Serializable
     * DealActionBean under it.
     */
    public static final String DEAL_ACTION = "deal_action";


    @Override
    public int getLayoutId() {
        // Returns 0 because the activity shows no content of its own and exists only to dispatch.
        return 0;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).fullScreen(true).navigationBarColor(R.color.colorPrimary).navigationBarDarkIcon(true).statusBarColor(R.color.transparent).statusBarDarkFont(true, 0.2f)
                .flymeOSStatusBarFontColor(R.color.status_bar_font_color)
                .init();
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initObserver() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Null when the intent has no DEAL_ACTION extra; the activity then just finishes.
        DealActionBean bean = getDealAction();
        if (bean != null) {
            // The activity stays open while ApkDownloadNotifier handles the click, and closes on
            // whichever of the three listener callbacks fires.
            if (bean.getType() == DealActionBean.UPDATE_DOWNLOAD_ACTION) {
                ApkDownloadNotifier.getInstance().onNotificationClick(DealPushActivity.this, new ApkDownloadNotifier.DownloadActionListener() {
                    @Override
                    public void onCancelDownload() {
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }

                    @Override
                    public void onDownloadByBrowser() {
                        finish();
                    }

                });
            } else {
                // Posted before the data is parsed, so subscribers hear of the push even if
                // parsing throws below.
                LiveEventBus.get("event_on_push_message_arrived", String.class).post("event_on_push_message_arrived");

                try {
                    String data = bean.getData();
                    String msgId = null;
                    String relatedId = null;
                    // Data may be null, empty or the literal text "null"; in those cases both ids
                    // stay null and are passed to the switch as they are.
                    if (!TextUtils.isEmpty(data) && !data.equals("null")) {
                        JSONObject json = new JSONObject(data);
                        // optString gives "" for a missing key, so a JSON object without these
                        // keys yields empty ids, not null ones.
                        msgId = json.optString("message_id");
                        relatedId = json.optString("msg_id");
                    }

                    // Only the first two cases put anything in this bundle.
                    Bundle bundle = new Bundle();
                    switch (bean.getType()) {
                        case DealActionBean.PUSH_JUMP_TYPE_MSG_NOTIFICATION: {//系统消息
                            bundle.putString("intent_data", msgId);
                            navigateTo(NotificationDetailActivity.class, bundle);
                            finish();
                            break;
                        }
                        case DealActionBean.PUSH_JUMP_TYPE_INVITE_NOTIFICATION: { //邀请消息
                            bundle.putString("message_id", msgId);
                            navigateTo(InviteMsgDetailActivity.class, bundle);
                            finish();
                            break;
                        }
                        case DealActionBean.PUSH_JUMP_TYPE_AUTH_NOTIFICATION: { //认证相关
                            // The read request is fire-and-forget: routing starts at once, without
                            // waiting for it.
                            markMessageRead(msgId);
                            postSysMsgReadEvent();
                            routeByAuthStatus();
                            break;
                        }
                        case DealActionBean.PUSH_JUMP_TYPE_DAILY_REMIND: { //日程
                            // The same msg_id value is used both as the message to mark read and
                            // as the programme id to load.
                            markMessageRead(relatedId);
                            postSysMsgReadEvent();
                            openProgrammeCalendar(relatedId);
                            break;
                        }
                        case DealActionBean.PUSH_JUMP_TYPE_CLUES: { //客户线索
                            // CLEAR_TOP is passed so that an existing CustomerCluesActivity in the
                            // task is reused, and screens above it are removed.
                            navigateWithFlags(CustomerCluesActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            finish();
                            break;
                        }
                        // Other type values open nothing from here.
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // Catches a JSONException from malformed data and any exception raised while
                    // dispatching. Errors inside the later network callbacks happen outside this
                    // try.
                    finish();
                }
            }
        } else {
            finish();
        }
    }


    /**
     * A cached user of type 1 or 2 goes straight to the studio settings, with no request.
     * Otherwise the expert-info status picks the screen. Status 0 opens AuthResultActivity. Status
     * 2 opens the company form when type is 2 and the personal form otherwise. Status 3 refreshes
     * the user and then opens the studio. Any other status, or a null response, opens
     * AuthActivity. A request failure falls back to MsgActivity.
     */
    private void routeByAuthStatus() {
        UserInfoResp cache = NiujiApp.getApp().getUserInfo();
        if (cache != null && (cache.type == 1 || cache.type == 2)) {
            navigateTo(NewStudioSettingActivity.class);
            finish();
        } else {
            // notDismissLoadingWhenSuccess keeps the loading indicator up after success, so status
            // 3 can chain into fetchUserAndOpenStudio without a gap. Every other success branch
            // dismisses it explicitly.
            RetrofitHelper.with(this)
                    .get("api/v2/general/expert-infos")
                    .showLoading()
                    .notDismissLoadingWhenSuccess()
                    .callback(new BaseResponseCallback<AuthResp>() {

                        @Override
                        public void onSuccess(AuthResp response) {
                            if (response != null) {
                                if (response.status == 0) {
                                    dismissLoading();
                                    navigateTo(AuthResultActivity.class);
                                    finish();
                                } else {
                                    if (response.status == 2) {
                                        dismissLoading();
                                        if (response.type == 2) {
                                            navigateTo(CompanyAuthActivity.class);
                                        } else {
                                            navigateTo(PersonalAuthActivity.class);
                                        }
                                        finish();
                                    } else if (response.status == 3) {
                                        // The loading indicator is left up here; the chained users
                                        // request shows its own.
                                        fetchUserAndOpenStudio();
                                    } else {
                                        dismissLoading();
                                        navigateTo(AuthActivity.class);
                                        finish();
                                    }
                                }
                            } else {
                                dismissLoading();
                                navigateTo(AuthActivity.class);
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(BaseResult exception) {
                            // On a failed status lookup the user lands in the message list instead
                            // of an auth screen.
                            dismissLoading();
                            Bundle bundle = new Bundle();
                            navigateTo(MsgActivity.class);
                            finish();
                        }
                    })
                    .start();
        }
    }




    /**
     * The id is appended to the path as it is, so a null id is sent as the text "null". On success
     * the whole programme bean goes to AddCalendarActivity as a Serializable. Both callbacks end
     * with finish().
     */
    private void openProgrammeCalendar(String programmeId) {
        RetrofitHelper.with(this)
                .get("api/general/programmes/" + programmeId)
                .showLoading()
                .callback(new BaseResponseCallback<ProgrammesListResp.ProgrammesBean>() {
                    @Override
                    public void onSuccess(ProgrammesListResp.ProgrammesBean bean) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("intent_data", bean);
                        navigateTo(AddCalendarActivity.class, bundle);
                        finish();
                    }

                    @Override
                    public void onFailure(BaseResult exception) {
                        // A 404 means the programme is gone, so only a short toast is shown. Other
                        // errors fall through to the callback's default handling.
                        if (exception.getStatusCode() == ErrorCodes.HTTP_NOT_FOUND) {
                            showToast("该日程不存在");
                        } else {
                            super.onFailure(exception);
                        }
                        finish();
                    }
                })
                .start();
    }

    private DealActionBean getDealAction() {
        return (DealActionBean) getIntent().getSerializableExtra(DEAL_ACTION);
    }


    /**
     * Loading the message by id is how it gets marked read here. Both callbacks are empty, so the
     * result is ignored and nothing waits on it.
     */
    private void markMessageRead(String id) {
        RetrofitHelper.with(DealPushActivity.this)
                .get("api/general/messages/" + id)
                .callback(new BaseResponseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult response) {

                    }

                    @Override
                    public void onFailure(BaseResult exception) {

                    }
                }).start();
    }



    /**
     * Stores the fresh user in NiujiApp before opening the studio settings. A later
     * routeByAuthStatus then reads the updated cache instead of the stale one.
     */
    private void fetchUserAndOpenStudio() {
        RetrofitHelper.with(this)
                .get("api/general/users")
                .showLoading()
                .callback(new BaseResponseCallback<UserInfoResp>() {
                    @Override
                    public void onSuccess(UserInfoResp response) {
                        NiujiApp.getApp().setUser(response);
                        navigateTo(NewStudioSettingActivity.class);
                        finish();
                    }

                    @Override
                    public void onFailure(BaseResult exception) {
                        // Same fallback as a failed status lookup: the message list.
                        Bundle bundle = new Bundle();
                        navigateTo(MsgActivity.class);
                        finish();
                    }
                })
                .start();
    }

    /** 通知系统消息已读 */
    private void postSysMsgReadEvent() {
        // The event key and the payload are the same string; subscribers to this key refresh their
        // read state.
        LiveEventBus.get("event_on_sys_msg_detail_read", String.class).post("event_on_sys_msg_detail_read");
    }
}

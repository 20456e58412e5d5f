/*
 * Runs one diagnose action per launch. initIntent reads the bean and initData picks a path by
 * dealType: photos and the questionnaire open another screen directly. The other six types first
 * turn the chat's IM id into a user id with a request, and then deal switches on dealType again to
 * call operate or restart or to open the analysis page. Server-side changes end in onDealt, which
 * posts a DiagnoseEvent, shows a toast and finishes, and every path through this class's code ends
 * in finish().
 */
package com.zenvonor.niuji.ui.diagnose;

import android.os.Bundle;
import android.text.TextUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.qcloud.tuikit.tuichat.bean.DiagnoseDealBean;
import com.tencent.qcloud.tuikit.tuichat.bean.diagnose.DiagnoseEvent;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.response.ImIdToUserIdResp;
import com.zenvonor.niuji.ui.community.activity.PhotoActivity;
import com.zenvonor.niuji.ui.web.X5WebActivity;

import java.util.ArrayList;

/**
 * description: 问诊处理。聊天页里的问诊消息和问诊操作（TUIConfig 的 diagnose deal 页）都带着 DiagnoseDealBean（extra
 * "data"）打开这里，按 dealType 处理后关闭：查看问诊图片、打开风险评估问卷、查看对方账本，老师接受、拒绝、结束问诊和发送
 * 问卷，用户重新发起问诊。The operations post a DiagnoseEvent with the new state (0 waiting, 1 in progress,
 * 2 ended, 3 refused) so the chat page updates its actions.
 */
public class DiagnoseDealActivity extends BaseActivity {

    /**
     * These values are written to DiagnoseEvent.status, and DiagnoseDescActivity labels the same
     * numbers 1 进行中, 2 已结束, 3 已拒绝 and any other 待诊断.
     */
    private static final int STATUS_WAITING = 0;
    private static final int STATUS_IN_PROGRESS = 1;
    private static final int STATUS_ENDED = 2;
    private static final int STATUS_REFUSED = 3;

    /**
     * Set once in initIntent and read by every later step; if it is null, the screen ends at the
     * start of initData.
     */
    private DiagnoseDealBean dealBean;

    @Override
    public int getLayoutId() {
        // No layout of its own: this screen only handles one diagnose action and then closes.
        return 0;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).transparentStatusBar().init();
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        // A missing extra gives null, which initData handles, while an extra of another
        // Serializable type throws ClassCastException here.
        dealBean = (DiagnoseDealBean) getIntent().getSerializableExtra(DiagnoseDealBean.DATA);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initObserver() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (dealBean == null) {
            finish();
            return;
        }
        switch (dealBean.dealType) {
            case DiagnoseDealBean.TYPE_PHOTO:
                openPhotos();
                // The viewer starts before finish, so closing the viewer returns to the chat and
                // not to this empty screen.
                finish();
                break;
            case DiagnoseDealBean.TYPE_EVALUATION:
                openEvaluation();
                finish();
                break;
            case DiagnoseDealBean.TYPE_GO_ANALYSE:
            case DiagnoseDealBean.TYPE_AGREE:
            case DiagnoseDealBean.TYPE_REFUSE:
            case DiagnoseDealBean.TYPE_END:
            case DiagnoseDealBean.TYPE_SEND_EVALUATION:
            case DiagnoseDealBean.TYPE_RESTART:
                // These need the other side's user id, which the chat only knows as an IM id.
                resolveUserId();
                // No finish here: the screen stays open behind the loading dialog until the lookup
                // answers.
                break;
            default:
                finish();
                break;
        }
    }

    private void openPhotos() {
        if (dealBean.imgList == null || dealBean.imgList.isEmpty()) {
            // With no images no viewer opens, and initData still finishes the screen.
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(PhotoActivity.EXTRA_IMAGE_PATH_LIST, new ArrayList<>(dealBean.imgList));
        // currentPhotoIndex is passed on unchanged, with no check against the list size.
        bundle.putInt(PhotoActivity.EXTRA_CURRENT_POSITION, dealBean.currentPhotoIndex);
        navigateTo(PhotoActivity.class, bundle);
    }

    private void openEvaluation() {
        if (TextUtils.isEmpty(dealBean.evaluationUrl)) {
            showToast("问卷地址为空");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(X5WebActivity.EXTRA_TITLE, "风险评估问卷");
        bundle.putString(X5WebActivity.EXTRA_URL, dealBean.evaluationUrl);
        navigateTo(X5WebActivity.class, bundle);
    }

    private void resolveUserId() {
        if (TextUtils.isEmpty(dealBean.userImId)) {
            // With no IM id there is nothing to look up, so the screen closes without a toast.
            finish();
            return;
        }
        RetrofitHelper.with(this)
                .post("api/general/imid-for-userid")
                .param("im_id", dealBean.userImId)
                .showLoading()
                .callback(new BaseResponseCallback<ImIdToUserIdResp>() {
                    @Override
                    public void onSuccess(ImIdToUserIdResp resp) {
                        // A null response, null data or an empty userId all count as failure,
                        // giving a toast and then finish.
                        if (resp != null && resp.data != null && !TextUtils.isEmpty(resp.data.userId)) {
                            deal(resp.data.userId);
                        } else {
                            showToast(getString(R.string.customer_manage_customer_chat_fail));
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        // super.onFailure runs first so the base callback's own handling still
                        // happens before the screen closes.
                        super.onFailure(result);
                        finish();
                    }
                })
                .start();
    }

    private void deal(String userId) {
        // Only the six types that initData sent to resolveUserId reach here, so default is in
        // practice TYPE_RESTART.
        switch (dealBean.dealType) {
            case DiagnoseDealBean.TYPE_GO_ANALYSE:
                Bundle bundle = new Bundle();
                bundle.putString("intent_data", userId);
                if (!TextUtils.isEmpty(dealBean.nickName)) {
                    bundle.putString("customer_name", dealBean.nickName);
                }
                navigateTo(DiagnoseAnalyseActivity.class, bundle);
                finish();
                break;
            case DiagnoseDealBean.TYPE_AGREE:
                operate(userId, STATUS_IN_PROGRESS, "已接受问诊");
                break;
            case DiagnoseDealBean.TYPE_REFUSE:
                operate(userId, STATUS_REFUSED, "已拒绝问诊");
                break;
            case DiagnoseDealBean.TYPE_END:
                operate(userId, STATUS_ENDED, "已结束问诊");
                break;
            case DiagnoseDealBean.TYPE_SEND_EVALUATION:
                // Sending the questionnaire reports status 1, in progress, the same as accepting,
                // because the diagnose carries on.
                operate(userId, STATUS_IN_PROGRESS, "已发送风险评估问卷");
                break;
            default:
                restart(userId);
                break;
        }
    }

    /**
     * The teacher's answer to the user's diagnose; the deal type says which one.
     */
    private void operate(String userId, int newStatus, String doneText) {
        // dealType is sent as the server's type, so AGREE, REFUSE, END and SEND_EVALUATION share
        // this endpoint, and their constant values must match what the server expects.
        RetrofitHelper.with(this)
                .post("api/general/teacher-inquiry-opera")
                .showLoading()
                .param("from_user_id", userId)
                .param("type", dealBean.dealType)
                .callback(new BaseResponseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        // The callback captures newStatus and doneText, and they reach onDealt
                        // only after the server confirms the change.
                        onDealt(newStatus, doneText);
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                        finish();
                    }
                })
                .start();
    }

    /**
     * The user asks the same teacher for a new diagnose after an ended or refused one.
     */
    private void restart(String teacherUserId) {
        // The id comes from the chat's IM id, so the new request goes to the teacher of this chat.
        RetrofitHelper.with(this)
                .post("api/general/inquiries")
                .showLoading()
                .param("to_user_id", teacherUserId)
                .callback(new BaseResponseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        onDealt(STATUS_WAITING, "已重新发起问诊");
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                        finish();
                    }
                })
                .start();
    }

    /**
     * The event is posted before the toast and finish, so observers of DIAGNOSE_EVENT receive the
     * new status even though this screen closes at once.
     */
    private void onDealt(int newStatus, String doneText) {
        DiagnoseEvent event = new DiagnoseEvent();
        event.status = newStatus;
        LiveEventBus.get(DiagnoseEvent.DIAGNOSE_EVENT, DiagnoseEvent.class).post(event);
        showToast(doneText);
        finish();
    }
}

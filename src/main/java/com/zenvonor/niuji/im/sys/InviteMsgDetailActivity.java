/*
 * Shows an invitation to join a company and lets the user accept or refuse it. initData takes one
 * of two sources: a serialized invitation bean under "intent_data", turned into a title locally,
 * or a message id extra, whose detail is fetched and kept in `detail`. With neither, it toasts and
 * closes. Both sources also load the invitation note from the options endpoint. The data-bound
 * presenter's buttons call respondToInvitation, which PUTs the decision and, on success, updates
 * the buttons, posts an event when accepting, and reports the status to the message endpoint; the
 * ids and type sent depend on which source is present.
 */
package com.zenvonor.niuji.im.sys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.EmptyResp;
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.response.InvitationsListResp;
import com.zenvonor.niuji.bean.response.MsgDetailResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.databinding.AcInviteMsgDetailBinding;

/**
 * 邀请加入消息
 */
public class InviteMsgDetailActivity extends BaseActivity<AcInviteMsgDetailBinding> {

    /**
     * Intent extra naming the message whose detail is fetched when no invitation bean is supplied.
     */
    public static final String EXTRA_MESSAGE_ID = "message_id";

    /**
     * Set only when loadMessageDetail succeeds with non-null data. In the message-id path it
     * supplies msgId and id to the response requests, and the buttons stay invisible until that
     * same success callback shows them.
     */
    private MsgDetailResp detail;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_invite_msg_detail;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        InvitationsListResp.InvitationBean invitation = getInvitationBean();

        if (invitation != null) {
            // The company prefix stays empty when the nested company name is missing, so the title
            // then starts directly with the invitation wording.
            String company = "";
            if (invitation.companyName != null && invitation.companyName.companyName != null) {
                company = company + invitation.companyName.companyName;
            }

            String role = "其他";
            // Role codes 1 to 4 map to the four job titles; any other value keeps the "其他"
            // fallback.
            switch (invitation.role) {
                case 1:
                    role = "理财师";
                    break;
                case 2:
                    role = "顾问";
                    break;
                case 3:
                    role = "老师";
                    break;
                case 4:
                    role = "客户经理";
                    break;
                default:
                    break;
            }
            // For example, role 3 with an empty company name yields "邀请您为公司老师，请您确认是否加入".
            company = company + "邀请您为公司" + role + "，请您确认是否加入";

            getBinding().titleText.setText(company);

            // In the bean path no invitation status is checked, so both buttons are shown and
            // refuse is enabled with its default label.
            getBinding().acceptButton.setVisibility(View.VISIBLE);
            getBinding().refuseButton.setVisibility(View.VISIBLE);
            getBinding().refuseButton.setEnabled(true);
            getBinding().refuseButton.setText("不接受");

            loadOptions();

            // The invitation's own id is used as the message id when marking it read.
            markMessageRead(String.valueOf(invitation.id));

            postReadEvent();
        } else if (!TextUtils.isEmpty(getMessageId())) {
            loadMessageDetail();
        } else {
            showToast(getString(R.string.no_data));
            finish();
        }
    }

    //根据id获取信息
    private void loadMessageDetail() {
        // The loading indicator is left up after success; loadOptions is then started from
        // onSuccess with its own showLoading.
        RetrofitHelper.with(this).get("api/general/messages/" + getMessageId()).showLoading()
                .notDismissLoadingWhenSuccess()
                .callback(new BaseResponseCallback<MsgDetailResp>() {
                    @Override
                    public void onSuccess(MsgDetailResp data) {
                        if (data != null) {
                            loadOptions();
                            detail = data;

                            getBinding().titleText.setText(checkEmptyText(data.title));

                            // inviteStatus 0 means pending: accept is shown and refuse is active
                            // as "不接受". Status 1 or 2 hides accept and leaves refuse disabled,
                            // serving as a label that reads "已接受邀请" or "已拒绝".
                            getBinding().acceptButton.setVisibility(data.inviteStatus == 0 ? View.VISIBLE : View.GONE);

                            getBinding().refuseButton.setVisibility(View.VISIBLE);
                            getBinding().refuseButton.setEnabled(data.inviteStatus == 0);

                            switch (data.inviteStatus) {
                                case 1:
                                    getBinding().refuseButton.setText("已接受邀请");
                                    break;
                                case 2:
                                    getBinding().refuseButton.setText("已拒绝");
                                    break;
                                default:
                                    getBinding().refuseButton.setText("不接受");
                                    break;
                            }
                        }
                    }
                }).start();
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        ImmersionBar.setTitleBar(this, getBinding().topBar);

        // INVISIBLE rather than GONE keeps the buttons' layout space while the data decides their
        // state.
        getBinding().acceptButton.setVisibility(View.INVISIBLE);
        getBinding().refuseButton.setVisibility(View.INVISIBLE);
    }

    private InvitationsListResp.InvitationBean getInvitationBean() {
        // Returns null when the caller supplied only a message id, which selects the detail path
        // everywhere below.
        return (InvitationsListResp.InvitationBean) getIntent().getSerializableExtra("intent_data");
    }

    private String getMessageId() {
        return getIntent().getStringExtra(EXTRA_MESSAGE_ID);
    }

    //获取邀请说明
    private void loadOptions() {
        RetrofitHelper.with(this).get("api/general/options").showLoading()
                .callback(new BaseResponseCallback<OptionsResp>() {
                    @Override
                    public void onFailure(BaseResult base) {
                        super.onFailure(base);
                    }

                    @Override
                    public void onSuccess(OptionsResp data) {
                        getBinding().contentText.setText(checkEmptyText(data.invitationNote));
                    }
                }).start();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initObserver() {
        // The layout's click bindings call this presenter's accept and refuse methods.
        getBinding().setPresenter(new InvitationPresenter());
    }

    public class InvitationPresenter {

        public void accept(View view) {
            // Rapid repeat taps are dropped so that one decision is not sent twice.
            if (isDoubleClick()) {
                return;
            }

            respondToInvitation(true);
        }

        public void refuse(View view) {
            if (isDoubleClick()) {
                return;
            }

            respondToInvitation(false);
        }
    }

    private void respondToInvitation(final boolean accept) {

        InvitationsListResp.InvitationBean bean = getInvitationBean();

        boolean fromDetail = (bean == null);

        // Without a bean, the invitation id comes from the fetched detail's msgId; with one, it
        // comes from the bean's id. The decision is sent as a JSON boolean status.
        RetrofitHelper.with(this)
                .put("api/general/invitations/{mainId}".replace("{mainId}",
                        String.valueOf(fromDetail ? detail.msgId : bean.id)))
                .mediaType(RetrofitHelper.MEDIA_TYPE.JSON)
                .param("status", accept)
                .callback(new BaseResponseCallback<EmptyResp>() {
                    @Override
                    public void onFailure(BaseResult base) {
                        // A 404 means the invitation was already handled. A toast is shown, and an
                        // acceptance still posts the event so listeners can refresh; the buttons
                        // are left unchanged.
                        if (base.getStatusCode() == ErrorCodes.HTTP_NOT_FOUND) {
                            showToast("该邀请已处理");

                            if (accept) {
                                LiveEventBus.get("event_on_deal_invitation", String.class).post("event_on_deal_invitation");
                            }
                        } else {
                            super.onFailure(base);
                        }
                    }

                    @Override
                    public void onSuccess(EmptyResp data) {
                        // After success, refuse is disabled and relabelled with the outcome, and
                        // accept disappears, matching the already-handled states in
                        // loadMessageDetail.
                        getBinding().refuseButton.setEnabled(false);
                        getBinding().acceptButton.setVisibility(View.GONE);
                        getBinding().refuseButton.setText(accept ? "已接受邀请" : "已拒绝");

                        if (accept) {
                            LiveEventBus.get("event_on_deal_invitation", String.class).post("event_on_deal_invitation");
                        }

                        // The message status is reported only after the invitation PUT succeeds,
                        // and its result is ignored.
                        sendMessageStatus(accept);
                    }
                }).start();
    }

    private void sendMessageStatus(boolean accept) {

        InvitationsListResp.InvitationBean bean = getInvitationBean();

        boolean fromDetail = (bean == null);

        // The detail path uses the message id with type 1; the bean path uses the invitation id
        // with type 2. Status is 1 for accept and 2 for refuse.
        RetrofitHelper.with(this)
                .put("api/general/messages/{messageId}".replace("{messageId}",
                        String.valueOf(fromDetail ? detail.id : bean.id)))
                .param("type", fromDetail ? 1 : 2)
                .param("status", accept ? 1 : 2)
                .callback(new BaseResponseCallback<BaseResult>() {
                    @Override
                    public void onFailure(BaseResult base) {

                    }

                    @Override
                    public void onSuccess(BaseResult data) {

                    }
                }).start();
    }

    private void markMessageRead(String messageId) {
        // Uses the same endpoint as sendMessageStatus, but with status 3 to mark the message read;
        // the result is ignored.
        final int type = 2;
        //标记为已读
        final int status = 3;

        RetrofitHelper.with(this)
                .put("api/general/messages/{messageId}".replace("{messageId}", messageId))
                .param("type", type)
                .param("status", status)
                .callback(new BaseResponseCallback<BaseResult>() {
                    @Override
                    public void onFailure(BaseResult base) {

                    }

                    @Override
                    public void onSuccess(BaseResult data) {

                    }
                }).start();
    }

    private void postReadEvent() {
        // Same event key and payload as the read event in DailyRemindActivity.
        LiveEventBus.get("event_on_sys_msg_detail_read", String.class).post("event_on_sys_msg_detail_read");
    }

    @Override
    public void initImmersionBar() {
        // Sets the navigation bar to the primary color with dark icons.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.colorPrimary)
                .navigationBarDarkIcon(true)
                .init();
    }
}

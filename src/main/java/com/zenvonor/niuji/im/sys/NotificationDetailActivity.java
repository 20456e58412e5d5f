/*
 * Shows the title and body of one system notification, using the id passed in the "intent_data"
 * string extra. initIntent wraps the scroll container in an EmptyLayout and puts it in its loading
 * state. initData then either closes the screen with a toast, when there is no id, or requests the
 * message. The reply switches the layout to the content or to a retry view, and retry sends the
 * same request again.
 */
package com.zenvonor.niuji.im.sys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.banzhi.emptylibrary.EmptyLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.response.MsgDetailResp;
import com.zenvonor.niuji.databinding.AcNotificationDetailBinding;
import com.zenvonor.niuji.utils.EmptyViewHelper;

/**
 * 描述：系统通知查看详情
 */
public class NotificationDetailActivity extends BaseActivity<AcNotificationDetailBinding> {

    /**
     * Built in initIntent. showResult calls it on every reply, so initIntent must have run before
     * any reply arrives.
     */
    private EmptyLayout statusLayout;
    /**
     * Kept in a field because each failure rebinds the status code and the retry click on this
     * same view.
     */
    private View statusErrorView;

    @Override
    public void initData(Bundle savedInstanceState) {
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string, and in either
        // case no request is sent.
        if (TextUtils.isEmpty(getMessageId())) {
            showToast(getString(R.string.no_data));
            finish();
        } else {
            loadDetail();
        }
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        // The view is inflated against the container's parent without being attached, which gives
        // it matching layout params. It is handed to the builder as the loading view.
        View statusEmptyView = getLayoutInflater().inflate(R.layout.layout_empty_none, ((ViewGroup) getBinding().svContainer.getParent()), false);
        statusErrorView = getLayoutInflater().inflate(R.layout.layout_empty_retry, ((ViewGroup) getBinding().svContainer.getParent()), false);

        statusLayout = new EmptyLayout.Builder(this, getBinding().svContainer)
                .setLoadingView(statusEmptyView)
                .setErrorView(statusErrorView)
                .build();
        statusLayout.init(this);
        statusLayout.showLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_notification_detail;
    }

    @Override public boolean useDataBinding() {
        return true;
    }

    private void loadDetail() {
        // The id is the last path segment, e.g. id "42" requests api/general/messages/42.
        RetrofitHelper.with(this).get("api/general/messages/" + getMessageId())
                .showLoading()
                .callback(new BaseResponseCallback<MsgDetailResp>() {
                    @Override
                    public void onFailure(@NonNull BaseResult result) {
                        // 查看详情失败
                        showResult(false, result.getStatusCode());
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(@Nullable MsgDetailResp resp) {
                        if (resp != null) {
                            showResult(true, 0);

                            // A null content object and a null inner text both end as an empty
                            // body, not a NullPointerException.
                            getBinding().tvContent.setText(resp.content == null || resp.content.content == null ? "" : resp.content.content);
                            getBinding().tvTitle.setText(checkEmptyText(resp.title));
                        } else {
                            // A successful call with no body is shown as a server error, so the
                            // user still gets the retry view.
                            showResult(false, ErrorCodes.HTTP_SERVER_ERROR);
                        }
                    }
                }).start();
    }

    /**
     * 获取消息ID
     *
     * @return 消息ID
     */
    private String getMessageId() {
        return getIntent().getStringExtra("intent_data");
    }

    @Override
    public void initView() {/* Do nothing. */}

    private void onRetryClick(View v) {
        // Repeated taps return early here instead of starting overlapping requests.
        if (isDoubleClick()) {
            return;
        }
        loadDetail();
    }

    private void showResult(boolean isSuccess, int statusCode) {
        if (isSuccess) {
            statusLayout.showContent();
        } else {
            EmptyViewHelper.setRetryState(statusErrorView, statusCode, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRetryClick(v);
                }
            });
            statusLayout.showError();
        }
    }

    @Override public void initListener() {

    }

    @Override public void initObserver() {

    }

}

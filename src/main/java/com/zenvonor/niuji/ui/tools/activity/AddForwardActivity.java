/*
 * Lets the user write a follow-up note for one customer and post it to the server. The customer id
 * comes from the launching intent's integer extra, and without it the page closes at once. The
 * text box drives a live character counter. The top bar's right button runs postForward, which
 * checks, URL-encodes and sends the text, then broadcasts a refresh event and closes the page one
 * second later.
 */
package com.zenvonor.niuji.ui.tools.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.databinding.AcAddForwardBinding;
import com.zenvonor.niuji.listener.SimpleTextWatcher;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class AddForwardActivity extends BaseActivity<AcAddForwardBinding> {

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_add_forward;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // -1 is the default getCustomerId returns when the intent carries no id, so nothing could
        // be posted and the screen closes.
        if (getCustomerId() == -1) {
            showToast(getString(R.string.no_data));
            finish();
        }
    }

    @Override
    public void initIntent(Bundle bundle) {

    }

    @Override
    public void initObserver() {
        getBinding().edtForward.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The untrimmed text is counted, so spaces and line breaks add to the number
                // shown.
                getBinding().tvNum.setText(getString(R.string.dynamic_format_input_num, editable.toString().length()));
            }
        });
        getBinding().topbar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postForward();
            }
        });
    }

    @Override
    public void initListener() {

    }


    private void postForward() {
        // The trimmed copy is used only for the empty check: a note of only spaces is rejected,
        // but a valid note is sent untrimmed.
        String s = getBinding().edtForward.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            showToast("请输入跟进内容");
            return;
        }
        String content = getBinding().edtForward.getText().toString();
        try {
            // The body is URL-encoded in UTF-8 before it is handed to the request, so for example
            // "a b" is sent as "a+b".
            content = URLEncoder.encode(content, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {

        }

        // The id fills the {id} placeholder, so customer 42 gives
        // api/general/customers/42/dynamic.
        RetrofitHelper.with(this)
                .post("api/general/customers/{id}/dynamic".replace("{id}", String.valueOf(getCustomerId())))
                .param("content", content)
                .showLoading()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        showSuccess("添加跟进成功");
                        // Posts on the refresh key so screens observing it know this customer's
                        // data changed.
                        LiveEventBus.get("event_on_refresh_customer_data", String.class).post("event_on_refresh_customer_data");
                        // Closing waits 1000 ms, so the success message stays on screen before the
                        // page goes away.
                        getBaseHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    }
                })
                .start();

    }

    private int getCustomerId() {
        return getIntent().getIntExtra("intent_data", -1);
    }

}

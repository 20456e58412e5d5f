/*
 * Collects free text from an edit field, posts it to a complaints endpoint, and closes the screen
 * shortly after a successful reply. When the launching intent carries a "chatId" extra, the screen
 * changes its title and puts that id in front of the submitted text, so the same form files a
 * complaint about a chat user. The layout's submit action reaches submitSuggestion through the
 * SubmitPresenter bound in initObserver, and a text watcher keeps a character count in step with
 * the field.
 */
package com.zenvonor.niuji.ui.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.databinding.AcSuggestionBinding;
import com.zenvonor.niuji.listener.SimpleTextWatcher;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class SuggestionActivity extends BaseActivity<AcSuggestionBinding> {
    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_suggestion;
    }

    @Override
    public void initView() {
    }

    /**
     * Read from the intent on every call; a null or empty value means an ordinary suggestion
     * rather than a complaint.
     */
    private String getChatId() {
        return getIntent().getStringExtra("chatId");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (!TextUtils.isEmpty(getChatId())) {
            getBinding().topBar.setTitle("投诉");
        }
    }

    private void submitSuggestion() {
        // Trimmed first, so input made only of spaces counts as empty and is refused with a toast
        // before any request is built.
        final String input = getBinding().suggestionEdit.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            showToast("请输入内容");
            return;
        }
        String content = input;
        if (!TextUtils.isEmpty(getChatId())) {
            // With chatId "42" and input "hi", the text sent is the fixed complaint prefix, then
            // "42", then the separator, then "hi", all before encoding.
            content = "投诉IM id为" + getChatId() + "的用户：" + content;
        }
        try {
            // The whole text is percent-encoded as UTF-8 before it becomes the "content"
            // parameter; UTF-8 is always supported, so the empty catch leaves content unchanged
            // only in theory.
            content = URLEncoder.encode(content, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException ignored) {
        }
        RetrofitHelper.with(this)
                .post("api/general/complaints")
                .param("content", content)
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        showSuccess("提交成功");
                        // Finishing 1000 ms later leaves the success message on screen before the
                        // activity closes.
                        getBaseHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    }
                }).start();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initObserver() {
        getBinding().setPresenter(new SubmitPresenter());
        getBinding().suggestionEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Uses the full current length, so the count also drops on deletions, and spaces
                // are counted even though submit trims them.
                getBinding().numberText.setText(getString(R.string.dynamic_format_input_num, editable.toString().length()));
            }
        });
    }

    public class SubmitPresenter {
        public void onSubmit(View view) {
            // Repeated taps are dropped so one tap sends one request.
            if (isDoubleClick()) {
                return;
            }
            submitSuggestion();
        }
    }
}

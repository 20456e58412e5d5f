/*
 * Edits a studio's introduction. The text field is prefilled from the saved state, or else from
 * the "intent_data" extra. As the user types, the submit button's colour and a length counter
 * update. Submitting sends a PUT to "api/business/studios" with type 2 and the trimmed text; on
 * success it posts an edit event and closes the screen one second later.
 */
package com.zenvonor.niuji.ui.studio.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.databinding.AcStudioIntroductionEditBinding;
import com.zenvonor.niuji.listener.SimpleTextWatcher;

public class StudioIntroductionEditActivity extends BaseActivity<AcStudioIntroductionEditBinding> {
    @Override
    public void initData(Bundle savedInstanceState) {
        String introduction;
        // Saved state takes priority over the extra, so after recreation the user's edited text
        // comes back, not the original.
        if (savedInstanceState != null) {
            introduction = savedInstanceState.getString("intent_data");
        } else {
            introduction = getIntroductionExtra();
        }
        getBinding().edtIntroduction.setText(checkEmptyText(introduction));
        // The same checkEmptyText value feeds both calls, so the cursor lands at the end of
        // exactly the text that was set.
        getBinding().edtIntroduction.setSelection(checkEmptyText(introduction).length());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored trimmed, so leading and trailing spaces are lost when the activity is recreated.
        outState.putString("intent_data", getBinding().edtIntroduction.getText().toString().trim());
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        getBinding().topbar.setRightClick(v -> onSubmitClick());
        getBinding().edtIntroduction.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String remind = s.toString().trim();
                // Colour comes from the trimmed text, so whitespace-only input shows the disabled
                // red; only the colour changes, and onSubmitClick makes its own empty check.
                getBinding().topbar.setRightTextBackgroundColor(ContextCompat.getColorStateList(
                        StudioIntroductionEditActivity.this,
                        remind.length() > 0 ? R.color.color_red : R.color.color_button_red_disabled));
                // The counter uses the untrimmed length, so "ab " shows "3/200", and it is hidden
                // when the field is empty; 200 is only shown here, not enforced.
                getBinding().tvCount.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
                getBinding().tvCount.setText(s.toString().length() + "/" + 200);
            }
        });
    }

    /**
     * 获取工作室介绍
     */
    private String getIntroductionExtra() {
        return getIntent().getStringExtra("intent_data");
    }

    /**
     * 提交
     */
    private void onSubmitClick() {
        String introduction = getBinding().edtIntroduction.getText().toString().trim();
        // Whitespace-only input returns here without a request or a message.
        if (TextUtils.isEmpty(introduction)) {
            return;
        }
        RetrofitHelper.with(this)
                .put("api/business/studios")
                .param("type", 2)
                .param("introduction", introduction)
                .showLoading()
                .callback(new BaseResponseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(@Nullable BaseResult data) {
                        showSuccess("编辑成功");
                        // Posts the event key itself as the payload to observers of
                        // "event_on_studio_setting_edit".
                        LiveEventBus.get("event_on_studio_setting_edit", String.class).post("event_on_studio_setting_edit");
                        // The screen closes 1000 ms after the success message is shown.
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

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_studio_introduction_edit;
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
}

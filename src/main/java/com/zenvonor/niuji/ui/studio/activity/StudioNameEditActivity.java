/*
 * Edits a studio's name, following the same flow as the introduction editor. The field is
 * prefilled from the saved state or the "intent_data" extra, and the submit button's colour
 * follows whether the trimmed text is empty. Submitting sends a PUT to "api/business/studios" with
 * type 2 and the trimmed name, posts the studio edit event on success, and closes one second
 * later.
 */
package com.zenvonor.niuji.ui.studio.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.databinding.AcStudioNameEditBinding;
import com.zenvonor.niuji.listener.SimpleTextWatcher;

public class StudioNameEditActivity extends BaseActivity<AcStudioNameEditBinding> {
    @Override
    public void initData(Bundle savedInstanceState) {
        String name;
        // Saved state takes priority over the extra, so edits made before recreation survive.
        if (savedInstanceState != null) {
            name = savedInstanceState.getString("intent_data");
        } else {
            name = getNameExtra();
        }
        getBinding().edtName.setText(checkEmptyText(name));
        // The cursor goes to the end of the prefilled name.
        getBinding().edtName.setSelection(checkEmptyText(name).length());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored trimmed, so surrounding spaces are not restored after recreation.
        outState.putString("intent_data", getBinding().edtName.getText().toString().trim());
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        getBinding().topbar.setRightClick(v -> onSubmitClick());
        getBinding().edtName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String remind = s.toString().trim();
                // The colour reflects the trimmed text only; the button still responds to taps,
                // and onSubmitClick rejects empty input.
                getBinding().topbar.setRightTextBackgroundColor(ContextCompat.getColorStateList(
                        StudioNameEditActivity.this,
                        remind.length() > 0 ? R.color.color_red : R.color.color_button_red_disabled));
            }
        });
    }

    /**
     * 获取工作室名称
     */
    private String getNameExtra() {
        return getIntent().getStringExtra("intent_data");
    }

    /**
     * 提交
     */
    private void onSubmitClick() {
        String name = getBinding().edtName.getText().toString().trim();
        // Whitespace-only names return here without any request.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        RetrofitHelper.with(this)
                .put("api/business/studios")
                .param("type", 2)
                .param("name", name)
                .showLoading()
                .callback(new BaseResponseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(@Nullable BaseResult data) {
                        showSuccess("编辑成功");
                        // Notifies observers of the same key the introduction editor uses, so one
                        // subscription covers both edits.
                        LiveEventBus.get("event_on_studio_setting_edit", String.class).post("event_on_studio_setting_edit");
                        // Closes the screen 1000 ms after the success message.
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
        return R.layout.ac_studio_name_edit;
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

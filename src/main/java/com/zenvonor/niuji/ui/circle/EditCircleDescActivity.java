/*
 * Edits either the name or the introduction of a chat circle and saves it with a PUT request; a
 * boolean intent extra picks which one. initData shows the matching input group and fills its
 * field from the CircleDetailResp passed in the intent. It also attaches a watcher that turns the
 * top bar's right button red only while the trimmed text is non-empty. The right button calls
 * submit, which sends the trimmed text under the key title or notice. On success it posts the
 * circle-edit event on LiveEventBus and closes the screen one second later.
 */
package com.zenvonor.niuji.ui.circle;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.response.CircleDetailResp;
import com.zenvonor.niuji.databinding.AcEditCircleDescBinding;
import com.zenvonor.niuji.listener.SimpleTextWatcher;

public class EditCircleDescActivity extends BaseActivity<AcEditCircleDescBinding> {

    /**
     * Intent key for a boolean: true edits the title, while false or absent edits the notice.
     */
    public static final String EXTRA_EDIT_TITLE = "edit_title";

    /**
     * Reads from whichever field isEditTitle selects, so one method serves both modes; the
     * right-button handler has already rejected empty trimmed text. The path id comes from
     * getData, so the intent must carry a CircleDetailResp under intent_data.
     */
    private void submit() {
        final boolean editTitle = isEditTitle();
        final String content = (editTitle ? getBinding().edtTitle : getBinding().edtInfo).getText().toString().trim();

        RetrofitHelper.with(this)
            .put("api/general/chat-circles/{id}".replace("{id}", String.valueOf(getData().id)))
            .param(editTitle ? "title" : "notice", content)
            .showLoading()
            .callback(new BaseResponseCallback() {
                @Override
                public void onSuccess(BaseResult data) {
                    showToast("编辑成功");
                    // MyCircleActivity observes this same key and reloads its list, so the event
                    // name must stay in step with that observer.
                    LiveEventBus.get("event_on_circle_info_edit", String.class).post("event_on_circle_info_edit");
                    // 延迟1秒再finish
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

    public CircleDetailResp getData() {
        // Read fresh from the intent on each call rather than cached.
        return (CircleDetailResp) getIntent().getSerializableExtra("intent_data");
    }

    public boolean isEditTitle() {
        return getIntent().getBooleanExtra(EXTRA_EDIT_TITLE, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_edit_circle_desc;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initIntent(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        final boolean editTitle = isEditTitle();
        final CircleDetailResp data = getData();
        if (editTitle) {
            getBinding().gpTitle.setVisibility(View.VISIBLE);
            getBinding().gpInfo.setVisibility(View.GONE);
            // The watcher is added before setText below, so filling the field with the existing
            // title already runs it and sets the initial button color.
            getBinding().edtTitle.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    // Trimmed length decides the color, so input of only spaces counts as empty: "
                    // " gives 0 and the disabled color.
                    final int len = editable.toString().trim().length();
                    getBinding().topbar.setRightTextBackgroundColor(
                        ContextCompat.getColorStateList(EditCircleDescActivity.this, len > 0 ? R.color.color_red : R.color.color_button_disabled)
                    );
                }
            });
            getBinding().edtTitle.setText(checkEmptyText(data.title));
        } else {
            getBinding().gpTitle.setVisibility(View.GONE);
            getBinding().gpInfo.setVisibility(View.VISIBLE);
            getBinding().edtInfo.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    final int len = editable.toString().trim().length();
                    // The counter shows the trimmed length, so " ab " shows 2/200.
                    getBinding().tvNum.setText(len + "/" + 200);
                    getBinding().topbar.setRightTextBackgroundColor(
                        ContextCompat.getColorStateList(EditCircleDescActivity.this, len > 0 ? R.color.color_red : R.color.color_button_disabled)
                    );
                }
            });
            getBinding().edtInfo.setText(checkEmptyText(data.notice));
        }

        getBinding().topbar.setTitle(editTitle ? "修改圈子名称" : "圈子介绍")
                .setLeftVisible(!editTitle)
                .setEnableBackFinish(editTitle)
                .setLeftClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightTextClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empty trimmed text is ignored without feedback, matching the disabled
                        // color the watchers set for that case.
                        if (editTitle && getBinding().edtTitle.getText().toString().trim().length() == 0) {
                            return;
                        }

                        if (!editTitle && getBinding().edtInfo.getText().toString().trim().length() == 0) {
                            return;
                        }

                        submit();
                    }
                });
    }

    @Override
    public void initListener() {

    }


    @Override
    public void initObserver() {

    }
}

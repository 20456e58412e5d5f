/*
 * Lets the user record insurance holdings, either as a batch of new entries or as an edit of one
 * saved record, chosen by whether an insure id was passed in the arguments. A header form above
 * the list writes its values into insureBean, and product and platform picks come back from
 * chooser screens through LiveEventBus. In add mode each validated entry becomes a row in the
 * adapter, and the confirm button posts the pending rows one at a time. In edit mode the record is
 * fetched, the form is filled, and the add button sends a single PUT instead. Both paths end by
 * posting the same completion event. initView reads headerBinding and the adapter, which
 * initListener creates, so initListener must have run first.
 */
package com.zenvonor.niuji.ui.diagnose.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.bean.common.AddAccountInsureBean;
import com.zenvonor.niuji.bean.common.AddInsureSubmitBean;
import com.zenvonor.niuji.bean.common.PickerDataBean;
import com.zenvonor.niuji.bean.response.AccountInsureDetailResp;
import com.zenvonor.niuji.bean.response.SearchInsureResp;
import com.zenvonor.niuji.bean.response.SearchPlatformResp;
import com.zenvonor.niuji.databinding.FtAddAccountShareBinding;
import com.zenvonor.niuji.databinding.HeaderAddAccountInsureBinding;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.listener.SimpleTextWatcher;
import com.zenvonor.niuji.ui.adapter.AddAccountInsureAdapter;
import com.zenvonor.niuji.ui.diagnose.AccountChooseInsureActivity;
import com.zenvonor.niuji.ui.diagnose.AccountChoosePlatformActivity;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.EmptyViewHelper;
import com.zenvonor.niuji.utils.FundFormatUtils;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AddAccountInsureFt extends BaseFragment<FtAddAccountShareBinding> {

    /**
     * The id is stored under "intent_data". Passing 0 gives add mode, the same as passing no
     * arguments, because getInsureId reads a missing key as 0.
     */
    public static AddAccountInsureFt getInstance(int insureId) {
        AddAccountInsureFt ft = new AddAccountInsureFt();
        Bundle bundle = new Bundle();
        bundle.putInt("intent_data", insureId);
        ft.setArguments(bundle);
        return ft;
    }

    /**
     * Created only in edit mode, so only the detail-loading path may touch it.
     */
    private com.banzhi.emptylibrary.EmptyLayout emptyLayout;
    /**
     * Binding for the form header. It is inflated in initListener and handed to the adapter as its
     * header view, so it scrolls with the rows.
     */
    private HeaderAddAccountInsureBinding headerBinding;
    private AddAccountInsureAdapter adapter;
    /**
     * Held in a field so the custom layout's buttons can call returnData and dismiss on the picker
     * while it is still being built. It is replaced on every showPayTypePicker call.
     */
    private OptionsPickerView<PickerDataBean.PickerData> pickerView;
    private TimePickerView timePickerView;
    /**
     * The form's current values, shared by the text watchers, pickers, event observers and submit
     * logic. selectPos is the list row being edited, and -1 means a submit appends a new row.
     */
    private AddAccountInsureBean insureBean;
    /**
     * Error view for the edit-mode overlay. showLoadState re-binds it with the failing code and
     * the retry callback.
     */
    private View retryView;

    /**
     * Kept as fields so the same instances can be removed while the form is filled
     * programmatically and then added back afterwards.
     */
    private SimpleTextWatcher amountWatcher;
    private SimpleTextWatcher costWatcher;

    /**
     * Returns the first row, in list order, that has not been uploaded yet. It returns null when
     * the list is empty or every row is done. The confirm button and the upload chain both use it
     * to pick the next row to post.
     */
    private AddInsureSubmitBean findPendingInsure() {
        List<AddInsureSubmitBean> beanList = adapter.getData();
        for (AddInsureSubmitBean bean : beanList) {
            if (!bean.isUpload) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Checks the form in a fixed order and toasts only the first failure: product, amount, cost,
     * the 100000000 cap on each, cost below amount, term, pay type, then duplicates. For example,
     * amount 500000 with cost 600000 passes the cap checks but stops at the cost-versus-amount
     * rule. An entry that passes is turned into a fresh row bean.
     */
    private void submitNewInsure() {
        SearchInsureResp.SearchInsureBean selectInsure = insureBean.selectInsure;
        if (selectInsure == null || TextUtils.isEmpty(selectInsure.FinProCode)) {
            showToast("请选择产品");
            return;
        }
        if (TextUtils.isEmpty(insureBean.holdAmount)) {
            showToast("请输入保险金额");
            return;
        }

        // A null result and a zero result are both treated as missing input, so an amount that
        // formats to 0 gets the same toast as an empty field.
        BigDecimal amount = FundFormatUtils.formatFund(insureBean.holdAmount, 2);
        if (amount == null || amount.compareTo(BigDecimal.ZERO) == 0) {
            showToast("请输入保险金额");
            return;
        }

        if (TextUtils.isEmpty(insureBean.holdCost)) {
            showToast("请输入保费");
            return;
        }

        BigDecimal cost = FundFormatUtils.formatFund(insureBean.holdCost, 2);
        if (cost == null || cost.compareTo(BigDecimal.ZERO) == 0) {
            showToast("请输入保费");
            return;
        }

        // The cap is exclusive: 100000000 itself is rejected and 99999999.99 passes.
        BigDecimal limit = new BigDecimal("100000000");
        if (amount.compareTo(limit) >= 0) {
            showToast("保险金额需小于1亿");
            return;
        }

        if (cost.compareTo(limit) >= 0) {
            showToast("保费需小于1亿");
            return;
        }

        // Uses compareTo so that equal values with different scales, such as 100 and 100.00, also
        // count as not smaller.
        if (cost.compareTo(amount) >= 0) {
            showToast("保费应小于保险金额");
            return;
        }

        boolean checked = headerBinding.cbHold.isChecked();
        // The cbHold checkbox means the policy has no fixed term. Only when it is unchecked are
        // both dates required.
        if (!checked && (TextUtils.isEmpty(insureBean.startAt) || TextUtils.isEmpty(insureBean.endAt))) {
            showToast("请选择保险期限");
            return;
        }
        // A payType of 0 means nothing has been picked; resetForm puts it back to 0 after each row
        // is added.
        if (insureBean.payType == 0) {
            showToast("请选择缴费方式");
            return;
        }

        // Rejects an entry whose product and platform match another row. The row at selectPos is
        // skipped, so re-saving a tapped row does not clash with itself. With no platform, or
        // platform code 0, it matches rows saved with platform 0, which is the value
        // submitNewInsure stores in that case.
        List<AddInsureSubmitBean> beans = adapter.getData();
        int size = beans.size();
        for (int i = 0; i < size; i++) {
            AddInsureSubmitBean bean = beans.get(i);
            if (insureBean.selectPos != i) {
                boolean samePlatform;
                SearchPlatformResp.SearchPlatformBean platform = insureBean.selectPlatform;
                if (platform != null && platform.code != 0) {
                    samePlatform = (bean.platform == platform.code);
                } else {
                    samePlatform = (bean.platform == 0);
                }

                if (insureBean.selectInsure.FinProCode.equals(bean.innerCode) && samePlatform) {
                    showToast("您已提交过相同平台的相同产品");
                    return;
                }
            }
        }

        // The submit bean copies the form as strings. A missing platform becomes code 0 with the
        // name "其他". The dates are copied as-is: null after the no-term box was ticked, or empty
        // after a reset.
        AddInsureSubmitBean submitBean = new AddInsureSubmitBean();
        submitBean.cost = insureBean.holdCost;
        submitBean.sumInsured = insureBean.holdAmount;
        submitBean.innerCode = selectInsure.FinProCode;
        submitBean.insureName = selectInsure.SecuAbbr;
        SearchPlatformResp.SearchPlatformBean platform = insureBean.selectPlatform;
        submitBean.platform = platform != null ? platform.code : 0;
        submitBean.platformName = platform != null ? platform.abbrChiName : "其他";
        submitBean.style = insureBean.payType;
        submitBean.startAt = insureBean.startAt;
        submitBean.endAt = insureBean.endAt;
        // Every new or replaced row starts as not uploaded. A row that was already posted and is
        // then edited will be posted again on confirm.
        submitBean.isUpload = false;

        // In edit mode the entry goes straight to the server and never enters the list.
        int insureId = getInsureId();
        if (insureId != 0) {
            updateInsure(submitBean);
        } else {
            addToList(submitBean);
        }
    }

    /**
     * Fetches the record named by the argument id. A failed request, a null body, or a body with
     * id 0 shows the retry overlay; an id of 0 is reported as a server error. Only a real record
     * removes the overlay and fills the form.
     */
    private void loadInsureDetail() {
        String url = "api/general/insurance-books/{id}".replace("{id}", String.valueOf(getInsureId()));
        RetrofitHelper.with(this)
                .get(url)
                .showLoading()
                .callback(new BaseResponseCallback<AccountInsureDetailResp>() {
                    @Override
                    public void onFailure(BaseResult baseResult) {
                        super.onFailure(baseResult);
                        showLoadState(false, baseResult.getStatusCode());
                    }

                    @Override
                    public void onSuccess(AccountInsureDetailResp accountInsureDetailResp) {
                        if (accountInsureDetailResp == null || accountInsureDetailResp.id == 0) {
                            showLoadState(false, ErrorCodes.HTTP_SERVER_ERROR);
                        } else {
                            showLoadState(true, 0);
                            fillForm(accountInsureDetailResp);
                        }
                    }
                }).start();
    }

    /**
     * Bundle.getInt gives 0 for a missing key, so "no arguments" and "id 0" both mean add mode.
     */
    private int getInsureId() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getInt("intent_data");
        }
        return 0;
    }

    /**
     * Bound as the retry callback of the error view. The double-click guard keeps repeated taps
     * from starting parallel requests.
     */
    private void onRetryClick(View view) {
        if (isDoubleClick()) {
            return;
        }
        loadInsureDetail();
    }

    /**
     * A selectPos of 0 or more means a tapped row is being edited, so that row is replaced in
     * place; otherwise the bean is appended. resetForm then sets selectPos back to -1, so the next
     * submit appends again.
     */
    private void addToList(AddInsureSubmitBean submitBean) {
        final int selectPos = insureBean.selectPos;
        if (selectPos >= 0) {
            adapter.setData(selectPos, submitBean);
        } else {
            adapter.addData(submitBean);
        }
        headerBinding.viewDivider.setVisibility(View.VISIBLE);
        headerBinding.layoutDate.setVisibility(View.VISIBLE);
        headerBinding.layoutStyle.setVisibility(View.VISIBLE);
        resetForm();
        refreshCountTitle();
    }

    /**
     * Loads the fetched record into insureBean and the header. selectPos is set to 0, so the
     * duplicate check skips index 0. The platform is only replaced when the response carries one.
     */
    private void fillForm(AccountInsureDetailResp detailResp) {
        insureBean.selectPos = 0;
        insureBean.selectInsure = new SearchInsureResp.SearchInsureBean();
        SearchInsureResp.SearchInsureBean selectInsure = insureBean.selectInsure;
        String insureName = detailResp.fpSecuMain != null ? detailResp.fpSecuMain.SecuAbbr : null;
        selectInsure.SecuAbbr = insureName;
        selectInsure.FinProCode = detailResp.innerCode;
        insureBean.holdCost = detailResp.cost;
        insureBean.holdAmount = detailResp.sumInsured;
        insureBean.payType = detailResp.style;
        insureBean.startAt = detailResp.startAt;
        insureBean.endAt = detailResp.endAt;

        headerBinding.tvInsureName.setText(checkEmptyText(insureName));
        if (detailResp.platform != null) {
            insureBean.selectPlatform = new SearchPlatformResp.SearchPlatformBean();
            String platformName = insureBean.selectPlatform.abbrChiName = detailResp.platform.abbrChiName;
            insureBean.selectPlatform.code = detailResp.platform.code;
            headerBinding.tvPlatformName.setText(checkEmptyText(platformName));
        }

        // With the watchers removed, setText leaves the server strings in holdAmount and holdCost
        // as they are, instead of re-deriving them from the parsed text.
        headerBinding.edtAmount.removeTextChangedListener(amountWatcher);
        headerBinding.edtCost.removeTextChangedListener(costWatcher);
        headerBinding.edtAmount.setText(checkEmptyText(insureBean.holdAmount));
        headerBinding.edtCost.setText(checkEmptyText(insureBean.holdCost));

        // Both dates must be present to show a fixed term; they are converted from the source
        // pattern to the display pattern. Otherwise ticking cbHold also runs its change listener,
        // which nulls both dates and clears their labels.
        if (!TextUtils.isEmpty(insureBean.startAt) && !TextUtils.isEmpty(insureBean.endAt)) {
            headerBinding.tvStartTime.setEnabled(true);
            headerBinding.tvEndTime.setEnabled(true);
            headerBinding.tvStartTime.setText(DateUtils2.formatTime(insureBean.startAt, getString(R.string.format_source_year), getString(R.string.format_pattern_date_coupon)));
            headerBinding.tvEndTime.setText(DateUtils2.formatTime(insureBean.endAt, getString(R.string.format_source_year), getString(R.string.format_pattern_date_coupon)));
        } else {
            headerBinding.cbHold.setChecked(true);
            headerBinding.tvStartTime.setEnabled(false);
            headerBinding.tvEndTime.setEnabled(false);
        }
        refreshPayTypeLabel();
        headerBinding.edtAmount.addTextChangedListener(amountWatcher);
        headerBinding.edtCost.addTextChangedListener(costWatcher);
    }

    /**
     * Click handlers bound to the header through data binding. Each one is guarded by
     * isDoubleClick. The two choosers return their choice through the LiveEventBus observers set
     * up in registerLiveEvent, not through a return value.
     */
    public class AddInsurePresenter {
        public void onChooseShare(View view) {
            if (isDoubleClick()) {
                return;
            }
            navigateTo(AccountChooseInsureActivity.class);
        }

        public void onChoosePlatform(View view) {
            if (isDoubleClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            // Tells the platform chooser which kind of platform list to show.
            bundle.putInt("intent_data", AccountChoosePlatformActivity.TYPE_INSURANCE);
            navigateTo(AccountChoosePlatformActivity.class, bundle);
        }

        public void onChooseStyle(View view) {
            if (isDoubleClick()) {
                return;
            }
            showPayTypePicker();
        }

        public void onChooseTime(View view, boolean isEnd) {
            if (isDoubleClick()) {
                return;
            }
            showTimePicker(isEnd);
        }

        public void onAddClick(View view) {
            if (isDoubleClick()) {
                return;
            }
            submitNewInsure();
        }
    }

    /**
     * Clears the form and puts the selection state back to defaults after a row is added.
     * holdAmount and holdCost are not reset here; they follow the cleared edit texts through the
     * watchers. Unticking cbHold runs its listener, and the date fields are then enabled
     * explicitly as well. Dates become empty strings, not null.
     */
    private void resetForm() {
        headerBinding.tvInsureName.setText("");
        headerBinding.tvPlatformName.setText("");
        headerBinding.edtAmount.setText("");
        headerBinding.edtCost.setText("");
        headerBinding.edtAmount.clearFocus();
        headerBinding.edtCost.clearFocus();
        headerBinding.tvStyle.setText("");
        headerBinding.tvStartTime.setText("");
        headerBinding.tvEndTime.setText("");
        headerBinding.cbHold.setChecked(false);
        insureBean.selectPlatform = null;
        insureBean.selectInsure = null;
        insureBean.selectPos = -1;
        insureBean.payType = 0;
        insureBean.startAt = "";
        insureBean.endAt = "";
        headerBinding.tvStartTime.setEnabled(true);
        headerBinding.tvEndTime.setEnabled(true);
    }

    /**
     * Wires the watchers, the confirm button, the no-term checkbox and the row listeners. The
     * watchers keep insureBean in step with the two edit texts by parsing and normalising each
     * change.
     */
    private void initListeners() {
        headerBinding.edtCost.setMax(99999999.99);
        headerBinding.edtCost.setLimit(8, 2);
        headerBinding.edtAmount.setMax(99999999.99);
        headerBinding.edtAmount.setLimit(8, 2);

        amountWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                Double value = headerBinding.edtAmount.getDecimalValue();
                if (value != null) {
                    // The Double goes through its string form and stripTrailingZeros. For example,
                    // typing 1000 gives 1000.0, which becomes 1E+3, and toPlainString turns that
                    // into "1000"; 1200.50 becomes "1200.5". Text that does not parse clears the
                    // stored value to null.
                    insureBean.holdAmount = new BigDecimal(value.toString()).stripTrailingZeros().toPlainString();
                } else {
                    insureBean.holdAmount = null;
                }
            }
        };

        costWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                Double value = headerBinding.edtCost.getDecimalValue();
                if (value != null) {
                    insureBean.holdCost = new BigDecimal(value.toString()).stripTrailingZeros().toPlainString();
                } else {
                    insureBean.holdCost = null;
                }
            }
        };

        headerBinding.edtAmount.addTextChangedListener(amountWatcher);
        headerBinding.edtCost.addTextChangedListener(costWatcher);

        // With an empty list it only toasts. With rows it starts the upload chain at the first
        // pending row, or, if every row is already uploaded, posts the completion event at once.
        getBinding().btnConfirm.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter.getData().isEmpty()) {
                    showToast("请先录入产品");
                } else {
                    AddInsureSubmitBean bean = findPendingInsure();
                    if (bean == null) {
                        LiveEventBus.get("event_on_account_fund_insure_add", String.class)
                                .post("event_on_account_fund_insure_add");
                    } else {
                        uploadInsure(bean);
                    }
                }
            }
        }));

        // A ticked box means the policy has no fixed term. The date fields are disabled and both
        // dates are nulled, so submit skips the date check and the upload sends no dates.
        headerBinding.cbHold.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                headerBinding.tvStartTime.setEnabled(!isChecked);
                headerBinding.tvEndTime.setEnabled(!isChecked);
                if (isChecked) {
                    insureBean.startAt = null;
                    insureBean.endAt = null;
                    headerBinding.tvStartTime.setText("");
                    headerBinding.tvEndTime.setText("");
                }
            }
        });

        // Deleting a row keeps selectPos pointing at the same entry. For example, with selectPos
        // 3, deleting row 1 moves it to 2. Deleting the selected row itself sets it to -1, so the
        // next submit appends instead of overwriting a different row.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                int id = view.getId();
                if (id == R.id.iv_delete) {
                    AddAccountInsureFt.this.adapter.removeAt(position);
                    if (position == insureBean.selectPos) {
                        insureBean.selectPos = -1;
                    } else if (position < insureBean.selectPos) {
                        insureBean.selectPos--;
                    }
                    refreshCountTitle();
                }
            }
        });

        // Tapping a row copies it into the form and records its position in selectPos, so the next
        // submit replaces that row. The steps mirror fillForm, including pausing the watchers
        // while the edit texts are set. The platform is only replaced when the row has a platform
        // name.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                AddInsureSubmitBean bean = AddAccountInsureFt.this.adapter.getItem(position);
                insureBean.selectPos = position;
                insureBean.selectInsure = new SearchInsureResp.SearchInsureBean();
                insureBean.selectInsure.SecuAbbr = bean.insureName;
                insureBean.selectInsure.FinProCode = bean.innerCode;
                insureBean.holdCost = bean.cost;
                insureBean.holdAmount = bean.sumInsured;
                insureBean.payType = bean.style;
                insureBean.startAt = bean.startAt;
                insureBean.endAt = bean.endAt;

                headerBinding.tvInsureName.setText(checkEmptyText(insureBean.selectInsure.SecuAbbr));
                if (!TextUtils.isEmpty(bean.platformName)) {
                    insureBean.selectPlatform = new SearchPlatformResp.SearchPlatformBean();
                    insureBean.selectPlatform.abbrChiName = bean.platformName;
                    insureBean.selectPlatform.code = bean.platform;
                    headerBinding.tvPlatformName.setText(checkEmptyText(insureBean.selectPlatform.abbrChiName));
                }

                headerBinding.edtAmount.removeTextChangedListener(amountWatcher);
                headerBinding.edtCost.removeTextChangedListener(costWatcher);
                headerBinding.edtAmount.setText(checkEmptyText(insureBean.holdAmount));
                headerBinding.edtCost.setText(checkEmptyText(insureBean.holdCost));

                if (!TextUtils.isEmpty(insureBean.startAt) && !TextUtils.isEmpty(insureBean.endAt)) {
                    headerBinding.tvStartTime.setEnabled(true);
                    headerBinding.tvEndTime.setEnabled(true);
                    headerBinding.tvStartTime.setText(DateUtils2.formatTime(insureBean.startAt, getString(R.string.format_source_year), getString(R.string.format_pattern_date_coupon)));
                    headerBinding.tvEndTime.setText(DateUtils2.formatTime(insureBean.endAt, getString(R.string.format_source_year), getString(R.string.format_pattern_date_coupon)));
                } else {
                    headerBinding.cbHold.setChecked(true);
                    headerBinding.tvStartTime.setEnabled(false);
                    headerBinding.tvEndTime.setEnabled(false);
                }
                refreshPayTypeLabel();
                headerBinding.edtAmount.addTextChangedListener(amountWatcher);
                headerBinding.edtCost.addTextChangedListener(costWatcher);
            }
        });
    }

    /**
     * Maps the stored pay-type constant to its label. Any value without a case, including 0 after
     * a reset, shows an empty label.
     */
    private void refreshPayTypeLabel() {
        String typeStr = "";
        switch (insureBean.payType) {
            case PickerDataBean.FILTER_TYPE_ADD_ACCOUNT_INSURE_PAY_TYPE_YEAR:
                typeStr = "按年";
                break;
            case PickerDataBean.FILTER_TYPE_ADD_ACCOUNT_INSURE_PAY_TYPE_MONTH:
                typeStr = "按月";
                break;
            case PickerDataBean.FILTER_TYPE_ADD_ACCOUNT_INSURE_PAY_TYPE_QUARTER:
                typeStr = "按季度";
                break;
            case PickerDataBean.FILTER_TYPE_ADD_ACCOUNT_INSURE_PAY_TYPE_SINGLE_PREMIUM:
                typeStr = "趸交";
                break;
        }
        headerBinding.tvStyle.setText(typeStr);
    }

    /**
     * The error state needs retryView to be set up again each time, so it shows the current code
     * and keeps the retry callback.
     */
    private void showLoadState(boolean success, int code) {
        if (success) {
            emptyLayout.showContent();
        } else {
            EmptyViewHelper.setRetryState(retryView, code, this::onRetryClick);
            emptyLayout.showError();
        }
    }

    /**
     * Both observers are tied to this fragment's lifecycle through observe(this), so they stop
     * when it is destroyed.
     */
    private void registerLiveEvent() {
        LiveEventBus.get("event_on_add_account_insure_choose_insure", SearchInsureResp.SearchInsureBean.class).observe(this, new Observer<SearchInsureResp.SearchInsureBean>() {
            @Override
            public void onChanged(SearchInsureResp.SearchInsureBean insureBean) {
                // The lambda parameter shadows the field of the same name, which is why the field
                // is reached through AddAccountInsureFt.this.
                headerBinding.tvInsureName.setText(checkEmptyText(insureBean.SecuAbbr));
                AddAccountInsureFt.this.insureBean.selectInsure = insureBean;
            }
        });

        LiveEventBus.get("event_on_add_account_insure_choose_platform", SearchPlatformResp.SearchPlatformBean.class).observe(this, new Observer<SearchPlatformResp.SearchPlatformBean>() {
            @Override
            public void onChanged(SearchPlatformResp.SearchPlatformBean platformBean) {
                AddAccountInsureFt.this.insureBean.selectPlatform = platformBean;
                headerBinding.tvPlatformName.setText(checkEmptyText(platformBean.abbrChiName));
            }
        });
    }

    /**
     * Builds a new bottom-dialog picker on each call, preselecting the current pay type. An index
     * of -1, meaning no match, falls back to the first option. Only the confirm button calls
     * returnData, which passes the wheel position to the select listener; cancel only closes the
     * dialog.
     */
    private void showPayTypePicker() {
        PickerDataBean pickerData = new PickerDataBean(PickerDataBean.PickerType.ADD_ACCOUNT_INSURE_PAY_TYPE);
        int select = pickerData.getTypeIndex(insureBean.payType);
        pickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(getActivity(), new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                PickerDataBean.PickerData data = pickerData.getPickerData().get(options1);
                insureBean.payType = data.getType();
                refreshPayTypeLabel();
            }
        }).setLayoutRes(R.layout.layout_pickerview_common, new com.bigkoo.pickerview.listener.CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText("请选择缴费方式");
                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.tv_confirm) {
                            pickerView.returnData();
                        }
                        pickerView.dismiss();
                    }
                };
                v.findViewById(R.id.tv_confirm).setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.color_red));
                v.findViewById(R.id.tv_confirm).setOnClickListener(clickListener);
                v.findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
            }
        }).setBgColor(ContextCompat.getColor(getActivity(), R.color.top_bar_background))
                .setTextColorCenter(ContextCompat.getColor(getActivity(), R.color.color_sub_text))
                .setTextColorOut(ContextCompat.getColor(getActivity(), R.color.color_main_text))
                .setDividerColor(ContextCompat.getColor(getActivity(), R.color.color_divider))
                .setLineSpacingMultiplier(2.0f)
                .setItemVisibleCount(7)
                .setSelectOptions(select == -1 ? 0 : select)
                .isDialog(true)
                .setOutSideCancelable(true)
                .build();
        pickerView.setPicker(pickerData.getPickerData());
        pickerView.getDialogContainerLayout().setLayoutParams(DialogHelper.showBottomDialog(pickerView.getDialog(), R.dimen.report_filter_height));
        pickerView.show();
    }

    /**
     * Opens a year-month-day picker on the stored start or end date, or on today if none is stored
     * or it does not parse. The range only sets the years to 1990 and 2100, keeping today's month
     * and day. The chosen date is stored in the source pattern, which is what the server receives,
     * and shown in the display pattern. Start and end are not checked against each other.
     */
    private void showTimePicker(boolean isEnd) {
        String timeStr = isEnd ? insureBean.endAt : insureBean.startAt;
        Date date = null;
        if (!TextUtils.isEmpty(timeStr)) {
            date = DateUtils2.parseTime(timeStr, getString(R.string.format_source_year));
        }
        Calendar selectedDate = Calendar.getInstance();
        if (date != null) {
            selectedDate.setTime(date);
        }
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.YEAR, 1990);

        Calendar endDate = Calendar.getInstance();
        endDate.set(Calendar.YEAR, 2100);

        timePickerView = new com.bigkoo.pickerview.builder.TimePickerBuilder(getActivity(), new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String select = DateUtils2.formatTime(date.getTime(), getString(R.string.format_source_year));
                if (isEnd) {
                    headerBinding.tvEndTime.setText(DateUtils2.formatTime(date.getTime(), getString(R.string.format_pattern_date_coupon)));
                    insureBean.endAt = select;
                } else {
                    headerBinding.tvStartTime.setText(DateUtils2.formatTime(date.getTime(), getString(R.string.format_pattern_date_coupon)));
                    insureBean.startAt = select;
                }
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.layout_timepickerview_common, new com.bigkoo.pickerview.listener.CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        View.OnClickListener clickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (v.getId() == R.id.tv_confirm) {
                                    timePickerView.returnData();
                                }
                                timePickerView.dismiss();
                            }
                        };
                        v.findViewById(R.id.tv_confirm).setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.color_red));
                        v.findViewById(R.id.tv_confirm).setOnClickListener(clickListener);
                        v.findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
                    }
                }).setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.0f)
                .setItemVisibleCount(7)
                .isDialog(true)
                .isCenterLabel(false)
                .setBgColor(ContextCompat.getColor(getActivity(), R.color.top_bar_background))
                .setTextColorCenter(ContextCompat.getColor(getActivity(), R.color.color_sub_text))
                .setTextColorOut(ContextCompat.getColor(getActivity(), R.color.color_main_text))
                .setDividerColor(ContextCompat.getColor(getActivity(), R.color.color_divider))
                .build();
        timePickerView.getDialogContainerLayout().setLayoutParams(DialogHelper.showBottomDialog(timePickerView.getDialog(), R.dimen.report_filter_height));
        timePickerView.show();
    }

    /**
     * Posts one row. The dates are sent only when both are present. The loading dialog stays up
     * after each success so the chain of posts shows a single spinner. Each success marks the row
     * uploaded and recurses into the next pending row. When none are left, it closes the dialog,
     * toasts, and posts the completion event after 1000 ms. On a failure the chain stops; rows
     * already marked stay done, so the next confirm resumes from the first unsent row.
     */
    private void uploadInsure(AddInsureSubmitBean submitBean) {
        RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this)
                .post("api/general/insurance-books")
                .param("platform", submitBean.platform)
                .param("inner_code", submitBean.innerCode)
                .param("sum_insured", submitBean.sumInsured)
                .param("cost", submitBean.cost)
                .param("style", submitBean.style);
        if (!TextUtils.isEmpty(submitBean.startAt) && !TextUtils.isEmpty(submitBean.endAt)) {
            builder.param("start_at", submitBean.startAt)
                    .param("end_at", submitBean.endAt);
        }
        builder.showLoading()
                .notDismissLoadingWhenSuccess()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        submitBean.isUpload = true;
                        AddInsureSubmitBean bean = findPendingInsure();
                        if (bean == null) {
                            dismissLoading();
                            showToast("编辑成功");
                            getBaseHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    LiveEventBus.get("event_on_account_fund_insure_add", String.class)
                                            .post("event_on_account_fund_insure_add");
                                }
                            }, 1000);
                        } else {
                            uploadInsure(bean);
                        }
                    }
                }).start();
    }

    /**
     * Sends the edited record as a JSON PUT to the same id it was loaded from, with the same
     * optional date rule as the POST. On success it toasts and posts the completion event after
     * 1000 ms, letting the toast show first.
     */
    private void updateInsure(AddInsureSubmitBean submitBean) {
        String url = "api/general/insurance-books/{id}".replace("{id}", String.valueOf(getInsureId()));
        RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this)
                .put(url)
                .mediaType(RetrofitHelper.MEDIA_TYPE.JSON)
                .param("platform", submitBean.platform)
                .param("inner_code", submitBean.innerCode)
                .param("sum_insured", submitBean.sumInsured)
                .param("cost", submitBean.cost)
                .param("style", submitBean.style);
        if (!TextUtils.isEmpty(submitBean.startAt) && !TextUtils.isEmpty(submitBean.endAt)) {
            builder.param("start_at", submitBean.startAt)
                    .param("end_at", submitBean.endAt);
        }
        builder
                .showLoading()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        showToast("编辑成功");
                        getBaseHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                LiveEventBus.get("event_on_account_fund_insure_add", String.class)
                                        .post("event_on_account_fund_insure_add");
                            }
                        }, 1000);
                    }
                })
                .start();
    }

    /**
     * The resource string holds HTML markup plus the row count and type label, so it is rendered
     * through Html.fromHtml.
     */
    private void refreshCountTitle() {
        String format = getString(R.string.add_account_fund_format_fund_num, adapter.getData().size(), getString(R.string.add_account_type_insure));
        getBinding().tvFundNum.setText(Html.fromHtml(format));
    }

    /**
     * Add mode only needs the count title. Edit mode first covers the list with a loading overlay,
     * then relabels the add button, hides the bottom bar and shadow, and starts the fetch.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        insureBean = new AddAccountInsureBean();
        registerLiveEvent();
        // In edit mode, a loading/error overlay covers the list until the detail arrives. The
        // add button reads "确定", and viewShadow and layoutBottom are hidden.
        if (getInsureId() == 0) {
            refreshCountTitle();
        } else {
            View loadView = getLayoutInflater().inflate(R.layout.layout_empty_none, (ViewGroup) getBinding().recyclerView.getParent(), false);
            retryView = getLayoutInflater().inflate(R.layout.layout_empty_retry, (ViewGroup) getBinding().recyclerView.getParent(), false);
            emptyLayout = new com.banzhi.emptylibrary.EmptyLayout.Builder(getActivity(), getBinding().recyclerView)
                    .setLoadingView(loadView)
                    .setErrorView(retryView)
                    .build();
            emptyLayout.init(this);
            emptyLayout.showLoading();
            headerBinding.btnAdd.setText("确定");
            getBinding().viewShadow.setVisibility(View.GONE);
            getBinding().layoutBottom.setVisibility(View.GONE);
            loadInsureDetail();
        }
    }

    @Override
    public void initListener(View fragmentView, Bundle savedInstanceState) {
        // Inflated with the list's parent as the layout-params source but not attached to it; the
        // adapter attaches it as a header.
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.header_add_account_insure, (ViewGroup) getBinding().recyclerView.getParent(), false);
        headerBinding.setPresenter(new AddInsurePresenter());
        // These limits are set again in initListeners, which runs at the end of this method.
        headerBinding.edtCost.setMax(99999999.9999);
        headerBinding.edtCost.setLimit(8, 4);
        adapter = new AddAccountInsureAdapter();
        adapter.addHeaderView(headerBinding.getRoot());
        // With no item animator, replacing a row through setData or removing one updates at once
        // without animation.
        getBinding().recyclerView.setItemAnimator(null);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().recyclerView.setAdapter(adapter);

        final int margin = getResources().getDimensionPixelSize(R.dimen.live_item_margin);
        final int topSpacing = getResources().getDimensionPixelSize(R.dimen.divider_height);
        // Data rows get side margins. Every row after the first is pulled up by the divider
        // height, so neighbours overlap by that amount. For example, data row 0 keeps a top offset
        // of 0, while data row 1 gets minus topSpacing. The header and the adapter's other special
        // rows get no offsets.
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                if (pos >= 0) {
                    int viewType = parent.getAdapter().getItemViewType(pos);
                    // the adapter's special view types get no offsets
                    if (viewType == BaseQuickAdapter.FOOTER_VIEW
                            || viewType == BaseQuickAdapter.LOAD_MORE_VIEW
                            || viewType == BaseQuickAdapter.EMPTY_VIEW
                            || viewType == BaseQuickAdapter.HEADER_VIEW) {
                        return;
                    }
                    // The adapter position counts the header, so the header layout count is
                    // subtracted to get the index within the rows.
                    int dataPos = pos - adapter.getHeaderLayoutCount();
                    if (dataPos > 0) {
                        outRect.top = -topSpacing;
                    }
                    outRect.left = outRect.right = margin;
                }
            }
        });
        initListeners();
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_add_account_share;
    }
}

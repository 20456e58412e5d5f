/*
 * Builds a form for adding a new customer, or editing the record passed in the "intent_data"
 * extra, from field definitions fetched from the server at load time. loadFormConfig fetches the
 * definitions, and bindFormFields and addFieldView create one tagged row per field. Every text
 * watcher, picker and dialog writes the user's choice into editData.savedMap, keyed by field
 * title, and updateFieldText refreshes the matching row's display text. editData also holds the
 * follow-up schedule and is saved with the instance state. submitCustomer validates, merges saved
 * and existing values, sends a PUT for an edit or a POST for a new customer, and broadcasts the
 * result on event_on_customer_edit.
 */
package com.zenvonor.niuji.ui.tools.activity;

import android.app.Dialog;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.AddressBean;
import com.zenvonor.niuji.bean.common.CustomerEditSubmitBean;
import com.zenvonor.niuji.bean.common.CustomerMultiCheckBean;
import com.zenvonor.niuji.bean.common.EditCustomerPickerBean;
import com.zenvonor.niuji.bean.common.ForwardTimeBean;
import com.zenvonor.niuji.bean.common.ProvinceBean;
import com.zenvonor.niuji.bean.response.CluesResp;
import com.zenvonor.niuji.bean.response.CustomFiledConfigResp;
import com.zenvonor.niuji.bean.response.NewCustomerListResp;
import com.zenvonor.niuji.bean.response.ParentCustomerResp;
import com.zenvonor.niuji.databinding.AcAddCustomerBinding;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.listener.DecimalInputFilter;
import com.zenvonor.niuji.listener.SimpleTextWatcher;
import com.zenvonor.niuji.ui.mine.MyInfoActivity;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.EmptyViewHelper;
import com.zenvonor.niuji.utils.JsonUtils;
import com.zenvonor.niuji.widget.dialog.ChooseParentCustomerDialogFt;
import com.zenvonor.niuji.widget.dialog.ViewDialog;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class AddCustomerActivity extends BaseActivity<AcAddCustomerBinding> {
    /**
     * intent 参数 用户id
     */
    public static final String CUSTOMER_USER_ID_EXTRA = "customer_user_id";
    /**
     * 用户数据
     */
    public static final String CUSTOMER_USER_ITEM_EXTRA = "customer_user_item";
    /**
     * Bundle key under which editData is serialized in onSaveInstanceState and read back in
     * initData.
     */
    private static final String SAVED_DATA_KEY = "saved_data";
    /**
     * Ties the city-parsing stream in showChooseCity to this activity's lifecycle so that it is
     * disposed at ON_STOP.
     */
    private final LifecycleProvider<Lifecycle.Event> lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
    /**
     * Field definitions from the last successful load. The field stays null until then, and
     * submitCustomer ignores taps while it is null.
     */
    private CustomFiledConfigResp formConfig;
    /**
     * Wraps svContainer and switches it between the loading view, the form content and retryView;
     * built in initIntent.
     */
    private com.banzhi.emptylibrary.EmptyLayout loadingLayout;
    /**
     * Error view whose retry action updateLoadState rebinds with the failure status code on each
     * failure.
     */
    private View retryView;
    /**
     * One picker field shared by the single-select, region and follow-up time pickers. Each
     * builder replaces it, and the confirm and cancel handlers act on whichever picker was built
     * last, so only one can be open at a time.
     */
    private OptionsPickerView optionsPicker;
    /**
     * Form state for the whole screen. In savedMap, a field title that is present means the field
     * was touched in this session, even when its value is empty, and its value then replaces the
     * record's existing one on submit. The field is package-private so MultiCheckConfirmListener
     * can write into savedMap.
     */
    CustomerEditSubmitBean editData;
    /**
     * Date picker for type-3 fields, held in a field so its custom confirm handler can call
     * returnData on it.
     */
    private TimePickerView timePicker;

    /**
     * On success it shows the form content. On failure it rebinds the retry view for statusCode
     * with onRetryClick, then switches to the error view.
     */
    private void updateLoadState(boolean isSuccess, int statusCode) {
        if (isSuccess) {
            loadingLayout.showContent();
        } else {
            EmptyViewHelper.setRetryState(retryView, statusCode, this::onRetryClick);
            loadingLayout.showError();
        }
    }

    /**
     * 单选选择器
     */
    private void showSingleSelectPicker(CustomFiledConfigResp.ConfigBean configBean, NewCustomerListResp.ResBean existValue) {
        // The current value comes from savedMap first and from the existing record second. Blank
        // option strings are dropped, so picker positions index the filtered list, not
        // configBean.value.
        String defaultValue = null;
        final ArrayList<EditCustomerPickerBean> options = new ArrayList<>();
        for (String value : configBean.value) {
            if (!TextUtils.isEmpty(value)) {
                options.add(new EditCustomerPickerBean(value));
            }
        }
        // Stays 0 when there is no current value or when it matches no option, so the first option
        // is preselected. Example: options [A, B, C] with saved value "B" give initPosition 1.
        int initPosition = 0;
        if (editData.savedMap.containsKey(configBean.fieldTitle)) {
            defaultValue = editData.savedMap.get(configBean.fieldTitle);
        } else if (existValue != null && !TextUtils.isEmpty(existValue.value)) {
            defaultValue = existValue.value;
        }
        // Matching is an exact comparison with each option's picker text.
        if (defaultValue != null) {
            for (int i = 0; i < options.size(); i++) {
                if (options.get(i).getPickerViewText().equals(defaultValue)) {
                    initPosition = i;
                    break;
                }
            }
        }
        optionsPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Stores the chosen option text under the field title and mirrors it into the
                // row's display text.
                editData.savedMap.put(configBean.fieldTitle, options.get(options1).getPickerViewText());
                updateFieldText(configBean, options.get(options1).getPickerViewText());
            }
        }).setLayoutRes(R.layout.layout_pickerview_common, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText(checkEmptyText(configBean.fieldTitle));
                final View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm and cancel share this handler. Only confirm pushes the selection
                        // through returnData to onOptionsSelect, and both close the picker.
                        if (v.getId() == R.id.tv_confirm) {
                            optionsPicker.returnData();
                        }
                        optionsPicker.dismiss();
                    }
                };
                v.findViewById(R.id.tv_confirm).setOnClickListener(onClickListener);
                v.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
            }
        }).setLineSpacingMultiplier(2)
                .setSelectOptions(initPosition)
                .isDialog(true)
                .setOutSideCancelable(true)
                .build();
        optionsPicker.setPicker(options);
        // DialogHelper.showBottomDialog sizes the picker dialog from the dimension resource and
        // returns the layout params that are applied to its container.
        optionsPicker.getDialogContainerLayout().setLayoutParams(DialogHelper.showBottomDialog(optionsPicker.getDialog(), R.dimen.add_customer_choose_city_dialog_height));
        optionsPicker.show();
    }

    /**
     * 多选选择器
     */
    private void showMultiCheckDialog(CustomFiledConfigResp.ConfigBean configBean, NewCustomerListResp.ResBean existValue) {
        // Works out which options start checked, with savedMap's comma-joined string winning over
        // the record's value. A saved but empty string leaves every option unchecked, even if the
        // record has a value.
        String defaultValue = null;
        List<String> values = null;
        if (editData.savedMap.containsKey(configBean.fieldTitle)) {
            defaultValue = editData.savedMap.get(configBean.fieldTitle);
            if (!TextUtils.isEmpty(defaultValue)) {
                values = Arrays.asList(defaultValue.split(","));
            }
        } else if (existValue != null && !TextUtils.isEmpty(existValue.value)) {
            values = Arrays.asList(existValue.value.split(","));
        }
        // A fresh bean list is built on every open. Toggles made in a dialog that is then
        // cancelled are discarded with it.
        final List<CustomerMultiCheckBean> multiCheckBeans = new ArrayList<>();
        // A null or empty option list gives an empty dialog.
        if (configBean.value != null && !configBean.value.isEmpty()) {
            for (String value : configBean.value) {
                multiCheckBeans.add(new CustomerMultiCheckBean(value, values != null && values.contains(value)));
            }
        }
        // MultiCheckDialogAction fills the dialog. Its confirm listener writes the result back
        // through editData.savedMap and updateFieldText.
        DialogHelper.showBottomDialog(this, R.layout.dialog_add_customer_multi_check, true,
                new MultiCheckDialogAction(this, configBean, multiCheckBeans));
    }

    /**
     * 显示日期选择
     */
    private void showDatePicker(CustomFiledConfigResp.ConfigBean configBean, NewCustomerListResp.ResBean existValue) {
        // The selectable range runs from time 0 to twenty years from now. The picker opens on
        // today unless a current value parses.
        java.util.Calendar c = java.util.Calendar.getInstance();
        java.util.Calendar minCalendar = java.util.Calendar.getInstance();
        minCalendar.setTimeInMillis(0L);
        java.util.Calendar maxCalendar = java.util.Calendar.getInstance();
        maxCalendar.add(java.util.Calendar.YEAR, 20);

        // 获取历史值
        String value = null;
        if (editData.savedMap.containsKey(configBean.fieldTitle)) {
            value = editData.savedMap.get(configBean.fieldTitle);
        } else if (existValue != null && !TextUtils.isEmpty(existValue.value)) {
            value = existValue.value;
        }
        if (value != null) {
            // Values are parsed with the format_source_year string resource. A null result, such
            // as from a value that does not parse, leaves the picker on today.
            Date valueDate = DateUtils2.parseTime(value, getString(R.string.format_source_year));
            if (valueDate != null) {
                c.setTime(valueDate);
            }
        }

        // setType enables only the year, month and day columns, and the labels for the other
        // columns are not shown.
        timePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formats with the same resource format used for parsing, so reopening the picker
                // preselects the stored date.
                final String finalValue = DateUtils2.formatTime(date.getTime(), getString(R.string.format_source_year));
                editData.savedMap.put(configBean.fieldTitle, finalValue);
                updateFieldText(configBean, finalValue);
            }
        }).setDate(c)
                .setRangDate(minCalendar, maxCalendar)
                .setLayoutRes(R.layout.layout_timepickerview_common, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        v.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (v.getId() == R.id.tv_confirm) {
                                    timePicker.returnData();
                                }
                                timePicker.dismiss();
                            }
                        });
                        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (v.getId() == R.id.tv_confirm) {
                                    timePicker.returnData();
                                }
                                timePicker.dismiss();
                            }
                        });
                        TextView tvTitle = v.findViewById(R.id.tv_title);
                        tvTitle.setText(checkEmptyText(configBean.fieldTitle));
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2)
                .setItemVisibleCount(7)
                .isDialog(true)
                .isCenterLabel(false)
                .setBgColor(ContextCompat.getColor(this, R.color.top_bar_background))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.color_sub_text))
                .setTextColorOut(ContextCompat.getColor(this, R.color.color_main_text))
                .setDividerColor(ContextCompat.getColor(this, R.color.color_divider))
                .build();

        // Sized with the report_filter_height dimension, unlike the option pickers, which use the
        // city dialog height.
        timePicker.getDialogContainerLayout().setLayoutParams(DialogHelper.showBottomDialog(timePicker.getDialog(), R.dimen.report_filter_height));
        timePicker.show();
    }

    /**
     * 提交
     */
    private void submitCustomer() {
        // Without loaded field definitions there is nothing to validate or send, so the tap is
        // ignored without a message.
        if (formConfig == null || formConfig.data == null) {
            return;
        }
        // Primary and secondary definitions are merged into one list. That list drives both the
        // required checks and the building of parameters.
        List<CustomFiledConfigResp.ConfigBean> fields = new ArrayList<>();
        final List<CustomFiledConfigResp.ConfigBean> primary = formConfig.data.primaryConfigs;
        if (primary != null && !primary.isEmpty()) {
            fields.addAll(formConfig.data.primaryConfigs);
        }
        final List<CustomFiledConfigResp.ConfigBean> secondary = formConfig.data.secondaryConfigs;
        if (secondary != null && !secondary.isEmpty()) {
            fields.addAll(formConfig.data.secondaryConfigs);
        }
        // 必填项校验
        final NewCustomerListResp.DataBean dataBean = getIntentDataBean();
        // Stops at the first required field that has no usable value and shows one toast for it.
        if (!fields.isEmpty()) {
            for (CustomFiledConfigResp.ConfigBean configBean : fields) {
                // A required field counts as empty when savedMap has no entry for it or an empty
                // one.
                if (configBean.isRequired == 1
                        && TextUtils.isEmpty(editData.savedMap.get(configBean.fieldTitle))) {
                    // 校验当前列表是否存在此必填项
                    boolean has = false;
                    // The record's existing value only rescues an untouched field. If the user
                    // cleared the field, savedMap holds an empty string and the check fails even
                    // though the record had a value.
                    if (dataBean != null && !editData.savedMap.containsKey(configBean.fieldTitle)) {
                        final List<NewCustomerListResp.ResBean> resList = dataBean.res;
                        if (resList != null && !resList.isEmpty()) {
                            for (NewCustomerListResp.ResBean resBean : dataBean.res) {
                                if (resBean.fieldTitle != null && resBean.fieldTitle.equals(configBean.fieldTitle)
                                        && !TextUtils.isEmpty(resBean.value)) {
                                    has = true;
                                    break;
                                }
                            }
                        }
                    }
                    // A non-empty record value under the same title satisfies the requirement.
                    if (has) {
                        continue;
                    }
                    // 必填项提示
                    if ("所在地区".equals(configBean.fieldTitle)) {
                        showToast("请选择" + configBean.fieldTitle);
                    } else if ("上级客户".equals(configBean.fieldTitle)) {
                        showToast("请选择" + configBean.fieldTitle);
                    } else {
                        showToast((configBean.type == 3
                                || configBean.type == 4
                                || configBean.type == 5 ? "请选择" : "请填写") + configBean.fieldTitle);
                    }
                    return;
                }
            }
        }
        // 跟进内容
        if (!TextUtils.isEmpty(editData.programme_text)) {
            if (editData.programme_text.trim().isEmpty()) {
                editData.programme_text = "";
            }
        }
        // 跟进校验
        if (editData.is_programme) {
            if (TextUtils.isEmpty(editData.programme_start_at)) {
                showToast("请选择跟进时间");
                return;
            }
            if (TextUtils.isEmpty(editData.programme_text)) {
                showToast("请输入跟进内容");
                return;
            }
        }
        // 拼接参数值
        final RetrofitHelper.RequestBuilder requestBuilder = RetrofitHelper.with(this);
        if (dataBean != null) {
            final List<NewCustomerListResp.ResBean> resList = dataBean.res;
            if (resList != null && !resList.isEmpty()) {
                for (NewCustomerListResp.ResBean resBean : dataBean.res) {
                    // Fields the user has set are skipped here, because the next pass sends them
                    // instead.
                    if (!editData.savedMap.containsKey(resBean.fieldTitle)) {
                        CustomFiledConfigResp.ConfigBean configBean = null;
                        // Looks up the definition with the same title to learn the field's type.
                        for (CustomFiledConfigResp.ConfigBean item : fields) {
                            if (item.fieldTitle != null && item.fieldTitle.equals(resBean.fieldTitle)) {
                                configBean = item;
                                break;
                            }
                        }
                        final String origValue = resBean.value;
                        // 多选项转化为数组
                        if (configBean != null && configBean.type == 5) {
                            final List<String> values = new ArrayList<>();
                            if (!TextUtils.isEmpty(origValue)) {
                                values.addAll(Arrays.asList(origValue.split(",")));
                            }
                            requestBuilder.param(configBean.fieldTitle, values);
                        } else {
                            requestBuilder.param(resBean.fieldTitle, checkEmptyText(origValue));
                        }
                    }
                }
            }
        }
        // savedMap keys that match no field definition are not sent. The parent customer id, for
        // example, only goes out when a field titled 上级客户 is configured.
        if (!fields.isEmpty()) {
            for (CustomFiledConfigResp.ConfigBean configBean : fields) {
                if (editData.savedMap.containsKey(configBean.fieldTitle)) {
                    final String value = editData.savedMap.get(configBean.fieldTitle);
                    if (configBean.type == 5) { // 多选项转化为数组
                        final List<String> values = new ArrayList<>();
                        if (!TextUtils.isEmpty(value)) {
                            values.addAll(Arrays.asList(value.split(",")));
                        }
                        requestBuilder.param(configBean.fieldTitle, values);
                    } else {
                        String finalValue = value;
                        // 提交前去掉浮点数末尾的小数点
                        if (configBean.type == 2) {
                            if (finalValue != null && finalValue.endsWith(".")) {
                                finalValue = finalValue.substring(0, finalValue.length() - 1);
                            }
                        }
                        requestBuilder.param(configBean.fieldTitle, checkEmptyText(finalValue));
                    }
                }
            }
        }
        // An intent record means edit mode. The request is a PUT to the record's id, after which
        // the method returns, skipping the add-only parameters below.
        if (dataBean != null) {
            // 更新客户数据
            requestBuilder.put("api/business/customers/" + dataBean.id)
                    .mediaType(RetrofitHelper.MEDIA_TYPE.JSON)
                    .showLoading()
                    .callback(new BaseResponseCallback<BaseResult>() {
                        @Override
                        public void onSuccess(BaseResult result) {
                            // 手动更新电话和姓名
                            if (editData.savedMap.containsKey("客户电话")) {
                                if (dataBean.res != null) {
                                    boolean hasPhone = false;
                                    for (NewCustomerListResp.ResBean resBean : dataBean.res) {
                                        if ("客户电话".equals(resBean.fieldTitle)) {
                                            hasPhone = true;
                                            resBean.value = editData.savedMap.get("客户电话");
                                            break;
                                        }
                                    }
                                    if (!hasPhone) {
                                        final NewCustomerListResp.ResBean item = new NewCustomerListResp.ResBean();
                                        item.fieldTitle = "客户电话";
                                        item.value = editData.savedMap.get("客户电话");
                                        dataBean.res.add(item);
                                    }
                                } else {
                                    dataBean.res = new ArrayList<>();
                                    final NewCustomerListResp.ResBean item = new NewCustomerListResp.ResBean();
                                    item.fieldTitle = "客户电话";
                                    item.value = editData.savedMap.get("客户电话");
                                    dataBean.res.add(item);
                                }
                            }
                            // The name is patched the same way.
                            if (editData.savedMap.containsKey("客户姓名")) {
                                if (dataBean.res != null) {
                                    boolean hasName = false;
                                    for (NewCustomerListResp.ResBean resBean : dataBean.res) {
                                        if ("客户姓名".equals(resBean.fieldTitle)) {
                                            hasName = true;
                                            resBean.value = editData.savedMap.get("客户姓名");
                                            break;
                                        }
                                    }
                                    if (!hasName) {
                                        final NewCustomerListResp.ResBean item = new NewCustomerListResp.ResBean();
                                        item.fieldTitle = "客户姓名";
                                        item.value = editData.savedMap.get("客户姓名");
                                        dataBean.res.add(item);
                                    }
                                } else {
                                    dataBean.res = new ArrayList<>();
                                    final NewCustomerListResp.ResBean item = new NewCustomerListResp.ResBean();
                                    item.fieldTitle = "客户姓名";
                                    item.value = editData.savedMap.get("客户姓名");
                                    dataBean.res.add(item);
                                }
                            }
                            // Listeners on event_on_customer_edit receive the patched record.
                            LiveEventBus.get("event_on_customer_edit", NewCustomerListResp.DataBean.class)
                                    .post(dataBean);
                            showToast("编辑成功");
                            // Finishes after 1000 ms rather than at once, while the success toast
                            // is showing.
                            getBaseHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 1000);
                        }
                    })
                    .start();
            return;
        }
        // Add mode only: the customer id extra, the follow-up user and, when the switch is on, the
        // follow-up schedule with its reminder styles.
        if (!TextUtils.isEmpty(editData.customer_id)) {
            requestBuilder.param("customer_id", editData.customer_id);
        }
        // The follow-up user id goes under the 跟进人 key, alongside the field-title keys.
        requestBuilder.param("跟进人", editData.follow_up_user_id);
        if (editData.is_programme) {
            requestBuilder.param("is_programme", true)
                    .param("programme_start_at", editData.programme_start_at)
                    .param("programme_text", editData.programme_text)
                    .param("programme_style", editData.programme_style);
        }
        // The created record from the response is broadcast. navigateToDetail then decides whether
        // to open its analysis page or just finish.
        requestBuilder.post("api/business/customers")
                .mediaType(RetrofitHelper.MEDIA_TYPE.JSON)
                .showLoading()
                .callback(new BaseResponseCallback<NewCustomerListResp.DataBean>() {
                    @Override
                    public void onSuccess(NewCustomerListResp.DataBean dataBean) {
                        LiveEventBus.get("event_on_customer_edit", NewCustomerListResp.DataBean.class)
                                .post(dataBean);
                        showToast("添加成功");
                        navigateToDetail(dataBean.id);
                    }
                })
                .start();
    }

    /**
     * 更新选择项文本
     */
    void updateFieldText(CustomFiledConfigResp.ConfigBean configBean, String value) {
        // Picks llBasic for module 1 and llAttend for module 2. Any other module, or no row whose
        // tag has the same title, changes nothing.
        ViewGroup parent = null;
        if (configBean.belongModule == 1) {
            parent = getBinding().llBasic;
        } else if (configBean.belongModule == 2) {
            parent = getBinding().llAttend;
        }
        if (parent != null) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View view = parent.getChildAt(i);
                // Rows from addFieldView carry their ConfigBean as tag, and the null check skips
                // untagged children. Only selector rows have tv_choose, and this is called for
                // picker-based fields.
                final CustomFiledConfigResp.ConfigBean tag = (CustomFiledConfigResp.ConfigBean) view.getTag();
                if (tag != null) {
                    if (tag.fieldTitle != null && tag.fieldTitle.equals(configBean.fieldTitle)) {
                        final TextView tvChoose = view.findViewById(R.id.tv_choose);
                        tvChoose.setText(value);
                        return;
                    }
                }
            }
        }
    }

    /**
     * 跳转客户分析页
     */
    private void navigateToDetail(int newCustomerId) {
        // Only when the screen was opened with a customer id extra is the new record fetched and
        // shown in CustomerAnalyseActivity. Either way this activity finishes, including when the
        // fetch fails.
        if (!TextUtils.isEmpty(getCustomerIdExtra())) {
            // Posts a plain notice on event_on_add_customer_form_analyse before the fetch starts.
            LiveEventBus.get("event_on_add_customer_form_analyse", String.class)
                    .post("event_on_add_customer_form_analyse");
            RetrofitHelper.with(this).get("api/business/customers/" + newCustomerId)
                    .showLoading()
                    .callback(new BaseResponseCallback<NewCustomerListResp.DataBean>() {
                        @Override
                        public void onFailure(BaseResult result) {
                            super.onFailure(result);
                            finish();
                        }

                        @Override
                        public void onSuccess(NewCustomerListResp.DataBean data) {
                            Bundle bundle = new Bundle();
                            // The fetched record goes to the analysis page under the same
                            // intent_data key that this screen reads.
                            bundle.putSerializable("intent_data", data);
                            navigateTo(CustomerAnalyseActivity.class, bundle);
                            finish();
                        }
                    }).start();
        } else {
            finish();
        }
    }

    private void onRetryClick(View v) {
        // Ignores rapid repeat taps, then reloads the field definitions.
        if (isDoubleClick()) {
            return;
        }
        loadFormConfig();
    }

    /**
     * 绑定表单数据
     */
    private void bindFormFields(CustomFiledConfigResp configResp, NewCustomerListResp.DataBean dataBean) {
        // Secondary definitions are added first, then primary ones. The container for each row
        // comes from its definition's belongModule, not from the list it came from.
        final CustomFiledConfigResp.DataBean configData = configResp.data;
        if (configData != null) {
            // The attend section and its title are hidden when there are no secondary definitions,
            // or no config data at all.
            if (configData.secondaryConfigs == null || configData.secondaryConfigs.isEmpty()) {
                getBinding().llAttend.setVisibility(View.GONE);
                getBinding().tvAttend.setVisibility(View.GONE);
            } else {
                getBinding().llAttend.setVisibility(View.VISIBLE);
                getBinding().tvAttend.setVisibility(View.VISIBLE);
                for (CustomFiledConfigResp.ConfigBean temp : configResp.data.secondaryConfigs) {
                    NewCustomerListResp.ResBean matchedValue = null;
                    // Blank record titles never match. When several record entries share a title,
                    // the last one becomes the row's existing value.
                    if (dataBean != null && dataBean.res != null && !dataBean.res.isEmpty()) {
                        for (NewCustomerListResp.ResBean resBean : dataBean.res) {
                            if (!TextUtils.isEmpty(resBean.fieldTitle) &&
                                    resBean.fieldTitle.equals(temp.fieldTitle)) {
                                matchedValue = resBean;
                            }
                        }
                    }
                    addFieldView(temp, matchedValue);
                }
            }
            if (configData.primaryConfigs != null && !configData.primaryConfigs.isEmpty()) {
                for (CustomFiledConfigResp.ConfigBean temp : configResp.data.primaryConfigs) {
                    NewCustomerListResp.ResBean matchedValue = null;
                    if (dataBean != null && dataBean.res != null && !dataBean.res.isEmpty()) {
                        for (NewCustomerListResp.ResBean resBean : dataBean.res) {
                            if (!TextUtils.isEmpty(resBean.fieldTitle) &&
                                    resBean.fieldTitle.equals(temp.fieldTitle)) {
                                matchedValue = resBean;
                            }
                        }
                    }
                    addFieldView(temp, matchedValue);
                }
            }
        } else { // fallback
            getBinding().llAttend.setVisibility(View.GONE);
            getBinding().tvAttend.setVisibility(View.GONE);
        }
    }

    /**
     * 动态添加字段
     */
    private void addFieldView(final CustomFiledConfigResp.ConfigBean configBean,
                              final NewCustomerListResp.ResBean existValue) {
        // Rows are only created for modules 1 and 2, and definitions with any other module are
        // skipped.
        ViewGroup parent = null;
        if (configBean.belongModule == 1) {
            parent = getBinding().llBasic;
        } else if (configBean.belongModule == 2) {
            parent = getBinding().llAttend;
        } else { // not found
            return;
        }
        View itemView = null;
        // Region and parent customer rows are matched by title before the type switch, so their
        // configured type and required flag are not applied.
        if ("所在地区".equals(configBean.fieldTitle)) {
            itemView = getLayoutInflater().inflate(R.layout.item_add_customer_selector, parent, false);
            TextView tvTitle = itemView.findViewById(R.id.tv_title);
            tvTitle.setText(checkEmptyText(configBean.fieldTitle));
            TextView tvChoose = itemView.findViewById(R.id.tv_choose);
            // The hint falls back to the choose wording when alertText is empty.
            tvChoose.setHint(!TextUtils.isEmpty(configBean.alertText) ? configBean.alertText : "请选择");
            if (existValue != null && !TextUtils.isEmpty(existValue.value)) {
                // The stored "province,city,area" value is shown with the commas removed, so
                // "P,C,A" displays as "PCA". The address picker displays a new choice the same
                // way.
                final List<String> existValues = Arrays.asList(existValue.value.split(","));
                final StringBuilder sb = new StringBuilder();
                for (String s : existValues) {
                    sb.append(s);
                }
                tvChoose.setText(sb);
            }
            // 点击展开城市
            tvChoose.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The captured existing value is only used for preselection while savedMap has
                    // no entry for this field.
                    showChooseCity(configBean, existValue);
                }
            }));
        } else if ("上级客户".equals(configBean.fieldTitle)) {
            itemView = getLayoutInflater().inflate(R.layout.item_add_customer_selector, parent, false);
            TextView tvTitle = itemView.findViewById(R.id.tv_title);
            tvTitle.setText(checkEmptyText(configBean.fieldTitle));
            TextView tvChoose = itemView.findViewById(R.id.tv_choose);
            tvChoose.setHint(!TextUtils.isEmpty(configBean.alertText) ? configBean.alertText : "请选择");
            // The displayed parent name comes from the intent record's mainUserName, not from
            // editData.
            if (getIntentDataBean() != null) {
                tvChoose.setText(checkEmptyText(getIntentDataBean().mainUserName));
            }
            tvChoose.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fetches candidates and opens the chooser. The choice arrives later through
                    // the event observed in initListener.
                    loadParentCustomers();
                }
            }));
        } else {
            switch (configBean.type) {
                case 1: // 单行文本
                    // Limits of 15 characters or more get the larger edit layout.
                    itemView = getLayoutInflater().inflate(configBean.stringLimit >= 15
                            ? R.layout.item_add_customer_edit_big
                            : R.layout.item_add_customer_edit, parent, false);
                    final TextView tvTitle1 = itemView.findViewById(R.id.tv_title);
                    tvTitle1.setText(checkEmptyText(configBean.fieldTitle));
                    TextView tvRequired1 = itemView.findViewById(R.id.tv_required);
                    // The required marker is visible only when isRequired is 1.
                    tvRequired1.setVisibility(configBean.isRequired == 1 ? View.VISIBLE : View.GONE);
                    final EditText edtValue = itemView.findViewById(R.id.edt_value);
                    edtValue.setHint(checkEmptyText(configBean.alertText));
                    // The watcher is attached before the initial setText below. The prefilled
                    // value is therefore written into savedMap at once, and the field counts as
                    // touched from then on.
                    edtValue.addTextChangedListener(new SimpleTextWatcher() {
                        @Override
                        public void afterTextChanged(Editable s) {
                            editData.savedMap.put(configBean.fieldTitle, s.toString());
                        }
                    });
                    // A limit of 0 or less leaves the length unrestricted.
                    if (configBean.stringLimit > 0) {
                        edtValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(configBean.stringLimit)});
                    }
                    // Restored session values take precedence over the record's value.
                    if (editData.savedMap.containsKey(configBean.fieldTitle)) {
                        edtValue.setText(checkEmptyText(editData.savedMap.get(configBean.fieldTitle)));
                    } else if (existValue != null) {
                        edtValue.setText(checkEmptyText(existValue.value));
                    }
                    break;
                case 2: // 浮点数
                    itemView = getLayoutInflater().inflate(R.layout.item_add_customer_edit, parent, false);
                    final TextView tvTitle2 = itemView.findViewById(R.id.tv_title);
                    tvTitle2.setText(checkEmptyText(configBean.fieldTitle));
                    TextView tvRequired2 = itemView.findViewById(R.id.tv_required);
                    tvRequired2.setVisibility(configBean.isRequired == 1 ? View.VISIBLE : View.GONE);
                    final EditText edtValue2 = itemView.findViewById(R.id.edt_value);
                    edtValue2.setHint(checkEmptyText(configBean.alertText));
                    // Numeric keyboard that allows a decimal point and a sign.
                    edtValue2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                            | InputType.TYPE_NUMBER_FLAG_SIGNED);
                    edtValue2.addTextChangedListener(new SimpleTextWatcher() {
                        @Override
                        public void afterTextChanged(Editable s) {
                            editData.savedMap.put(configBean.fieldTitle, s.toString());
                        }
                    });
                    // DecimalInputFilter receives the limit in both cases, but the length filter
                    // is added only for a positive limit.
                    if (configBean.stringLimit > 0) {
                        edtValue2.setFilters(new InputFilter[]{new DecimalInputFilter(configBean.stringLimit),
                                new InputFilter.LengthFilter(configBean.stringLimit)});
                    } else {
                        edtValue2.setFilters(new InputFilter[]{new DecimalInputFilter(configBean.stringLimit)});
                    }
                    if (editData.savedMap.containsKey(configBean.fieldTitle)) {
                        edtValue2.setText(checkEmptyText(editData.savedMap.get(configBean.fieldTitle)));
                    } else if (existValue != null) {
                        edtValue2.setText(checkEmptyText(existValue.value));
                    }
                    break;
                case 3: // 时间
                case 4: // 单选项
                case 5: // 多选项
                    // Date, single and multi selects share one selector row, and the tap
                    // dispatches on type to the matching picker.
                    itemView = getLayoutInflater().inflate(R.layout.item_add_customer_selector, parent, false);
                    TextView tvTitle3 = itemView.findViewById(R.id.tv_title);
                    TextView tvRequired3 = itemView.findViewById(R.id.tv_required);
                    tvRequired3.setVisibility(configBean.isRequired == 1 ? View.VISIBLE : View.GONE);
                    tvTitle3.setText(checkEmptyText(configBean.fieldTitle));
                    final TextView tvChoose = itemView.findViewById(R.id.tv_choose);
                    tvChoose.setHint(!TextUtils.isEmpty(configBean.alertText) ? configBean.alertText : "请选择");
                    tvChoose.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dispatch happens at tap time, and each picker rereads savedMap for
                            // its initial selection.
                            switch (configBean.type) {
                                case 3:
                                    showDatePicker(configBean, existValue);
                                    break;
                                case 4:
                                    showSingleSelectPicker(configBean, existValue);
                                    break;
                                case 5:
                                    showMultiCheckDialog(configBean, existValue);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }));
                    // Multi-select values are shown with "；" between items, so "A,B" becomes
                    // "A；B", as MultiCheckConfirmListener does after a choice. Other selectors
                    // show the raw value.
                    if (configBean.type == 5) { // 多选项
                        // 赋值
                        if (existValue != null && !TextUtils.isEmpty(existValue.value)) {
                            final List<String> existValues = Arrays.asList(existValue.value.split(","));
                            final StringBuilder sb = new StringBuilder();
                            for (String s : existValues) {
                                if (sb.length() > 0) sb.append("；");
                                sb.append(s);
                            }
                            tvChoose.setText(sb);
                        }
                    } else {
                        if (existValue != null) {
                            tvChoose.setText(checkEmptyText(existValue.value));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        // A non-special definition whose type is outside 1 to 5 leaves itemView null, and no row
        // is added.
        if (itemView != null) {
            // The ConfigBean tag is how updateFieldText and updateParentCustomerView find this row
            // later.
            itemView.setTag(configBean);
            parent.addView(itemView);
        }
    }

    /**
     * 更新 上级客户名称
     *
     * @param customerName 名称
     */
    private void updateParentCustomerView(String customerName) {
        // Looks for the row titled 上级客户 in llBasic first, then in llAttend, and sets its display
        // text. Nothing happens when neither section has such a row.
        TextView textView = null;
        if (getBinding().llBasic.getChildCount() > 0) {
            for (int i = 0; i < getBinding().llBasic.getChildCount(); i++) {
                View view = getBinding().llBasic.getChildAt(i);
                final CustomFiledConfigResp.ConfigBean tag = (CustomFiledConfigResp.ConfigBean) view.getTag();
                if (tag != null) {
                    if ("上级客户".equals(tag.fieldTitle)) {
                        textView = view.findViewById(R.id.tv_choose);
                        break;
                    }
                }
            }
        }
        // Skipped when the row was already found in llBasic.
        if (textView == null && getBinding().llAttend.getChildCount() > 0) {
            for (int i = 0; i < getBinding().llAttend.getChildCount(); i++) {
                View view = getBinding().llAttend.getChildAt(i);
                final CustomFiledConfigResp.ConfigBean tag = (CustomFiledConfigResp.ConfigBean) view.getTag();
                if (tag != null) {
                    if ("上级客户".equals(tag.fieldTitle)) {
                        textView = view.findViewById(R.id.tv_choose);
                        break;
                    }
                }
            }
        }
        if (textView != null) {
            textView.setText(customerName);
        }
    }

    /**
     * 显示提醒方式
     */
    private void updateRemindText(CustomerEditSubmitBean bean) {
        String value = "";
        // Maps inner, email and sms to their display names joined with "，". An empty or null list
        // clears the label.
        if (editData.programme_style != null && !editData.programme_style.isEmpty()) {
            for (int i = 0; i < editData.programme_style.size(); i++) {
                if (i > 0) value += "，";
                String temp = editData.programme_style.get(i);
                switch (temp) {
                    case "inner":
                        value += "系统消息";
                        break;
                    case "email":
                        value += "邮件通知";
                        break;
                    case "sms":
                        value += "短信通知";
                        break;
                }
            }
        }
        getBinding().tvRemindType.setText(value);
    }

    /**
     * 显示邮箱提示
     */
    private void showEmailBindDialog() {
        // Confirm closes the dialog and opens MyInfoActivity to bind an email; cancel just closes
        // it.
        final ViewDialog dialog = new ViewDialog.ViewDialogBuilder(this, R.style.NiujiDialogStyle, inflate(R.layout.dialog_content_confirm)).build();
        dialog.setText(R.id.tv_content, "您还未绑定邮箱，绑定后才能使用该功能")
                .setText(R.id.tv_confirm, "去配置邮箱")
                .setClick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        navigateTo(MyInfoActivity.class);
                    }
                }).setText(R.id.tv_cancel, "关闭")
                .setClick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 展示城市选择
     */
    private void showAddressPicker(final AddressBean addressBean,
                                   final CustomFiledConfigResp.ConfigBean configBean,
                                   final NewCustomerListResp.ResBean existValue) {
        // Builds the three parallel lists the picker expects, indexed [province][city][area]:
        // provinces, each province's districts as cities, and each city's districts as areas.
        List<ProvinceBean> options1Items = new ArrayList<>();
        List<List<ProvinceBean>> options2Items = new ArrayList<>();
        List<List<List<ProvinceBean>>> options3Items = new ArrayList<>();

        // Each province's districts list must be non-null, since it is iterated for its cities.
        for (ProvinceBean provinceBean : addressBean.data) {
            // 添加省份
            options1Items.add(provinceBean);

            // 该省的城市列表（第二级）
            options2Items.add(provinceBean.districts);

            // 添加城市对应的区列表（第三级）
            List<List<ProvinceBean>> provinceAreaList = new ArrayList<>();
            for (ProvinceBean cityBean : provinceBean.districts) {
                provinceAreaList.add(cityBean.districts);
            }
            options3Items.add(provinceAreaList);
        }
        // The current value comes from savedMap first and from the record second. It is stored as
        // "province,city" or "province,city,area".
        String defaultValue = null;
        if (editData.savedMap.containsKey(configBean.fieldTitle)) {
            defaultValue = editData.savedMap.get(configBean.fieldTitle);
        } else if (existValue != null && !TextUtils.isEmpty(existValue.value)) {
            defaultValue = existValue.value;
        }
        // 寻找初始值位置

        int options1 = 0, options2 = 0, options3 = 0;
        if (!TextUtils.isEmpty(defaultValue)) {
            final String[] arrs = defaultValue.split(",");
            if (arrs.length > 0) {
                for (int i = 0; i < options1Items.size(); i++) {
                    if (options1Items.get(i).name.equals(arrs[0])) {
                        options1 = i;
                        if (arrs.length > 1) {
                            for (int j = 0; j < options2Items.get(i).size(); j++) {
                                if (options2Items.get(i).get(j).name.equals(arrs[1])) {
                                    options2 = j;
                                    if (arrs.length > 2) {
                                        for (int k = 0; k < options3Items.get(i).get(j).size(); k++) {
                                            if (options3Items.get(i).get(j).get(k).name.equals(arrs[2])) {
                                                options3 = k;
                                                break;
                                            }
                                        }
                                    }
                                    break;
                                }
                            }

                        }
                        break;
                    }
                }
            }
        }
        optionsPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String displayText;
                // Cities with no areas produce a null or empty third level, so the area is
                // optional and the stored value is then "P,C".
                ProvinceBean provinceBean = options1Items.get(options1);
                ProvinceBean cityBean = options2Items.get(options1).get(option2);
                List<ProvinceBean> temp = options3Items.get(options1).get(option2);
                ProvinceBean areaBean = null;
                if (temp != null && !temp.isEmpty()) {
                    areaBean = options3Items.get(options1).get(option2).get(options3);
                }
                // 省份选其他时只显示省份
                displayText = "其他".equals(provinceBean.name)
                        ? provinceBean.name :
                        provinceBean.name + cityBean.name + (areaBean != null ? areaBean.name : "");
                // The comma-joined value is what gets stored and sent. The display drops the
                // separators, and a province named 其他 displays only its own name while still
                // storing its city.
                final String finalValue = provinceBean.name + "," + cityBean.name + (areaBean != null ? "," + areaBean.name : "");
                editData.savedMap.put(configBean.fieldTitle, finalValue);
                updateFieldText(configBean, displayText);
            }
        }).setLayoutRes(R.layout.layout_pickerview_common, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText("所在地区");
                final View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.tv_confirm) {
                            optionsPicker.returnData();
                        }
                        optionsPicker.dismiss();
                    }
                };
                v.findViewById(R.id.tv_confirm).setOnClickListener(onClickListener);
                v.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
            }
        }).setLineSpacingMultiplier(2)
                .setSelectOptions(options1, options2, options3)
                .isDialog(true)
                .setOutSideCancelable(true)
                .build();
        optionsPicker.setPicker(options1Items, options2Items, options3Items);
        optionsPicker.getDialogContainerLayout().setLayoutParams(DialogHelper.showBottomDialog(optionsPicker.getDialog(), R.dimen.add_customer_choose_city_dialog_height));
        optionsPicker.show();
    }

    /**
     * 加载全部客户
     */
    private void loadParentCustomers() {
        // Loads the first page of all customers, with page size PagingState.PAGE_SIZE, for the
        // parent chooser.
        RetrofitHelper.with(this).get("api/business/customers/all-customer")
                .param("page", 1)
                .param("page_size", com.zenvonor.niuji.utils.PagingState.PAGE_SIZE)
                .showLoading()
                .callback(new BaseResponseCallback<ParentCustomerResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(ParentCustomerResp data) {
                        // The chooser gets the current parent id, or null when there is none, and
                        // the id of the record being edited, or 0 when adding.
                        final String selectedId = !TextUtils.isEmpty(editData.parent_customer_id) ? editData.parent_customer_id : null;
                        ChooseParentCustomerDialogFt ft = ChooseParentCustomerDialogFt.newInstance(data, selectedId,
                                getIntentDataBean() != null ? getIntentDataBean().id : 0);
                        FragmentManager fm = getSupportFragmentManager();
                        FragmentTransaction tran = fm.beginTransaction();
                        tran.add(ft, null);
                        // commitAllowingStateLoss lets the dialog be added even if the response
                        // arrives after the activity has saved its state.
                        tran.commitAllowingStateLoss();
                    }
                }).start();
    }

    /**
     * 显示提醒类型
     */
    private void showRemindTypeDialog() {
        DialogHelper.showBottomDialog(this, R.layout.dialog_choose_remind_type, new DialogHelper.DialogInitializer() {
            @Override
            public void setAction(Dialog dialog, View content) {
                final CheckBox cbSysMsg = content.findViewById(R.id.cb_sys_msg);
                final CheckBox cbEmail = content.findViewById(R.id.cb_email);
                final CheckBox cbSms = content.findViewById(R.id.cb_sms);
                // 赋值
                if (editData.programme_style != null && !editData.programme_style.isEmpty()) {
                    for (String type : editData.programme_style) {
                        switch (type) {
                            case "inner":
                                cbSysMsg.setChecked(true);
                                break;
                            case "email":
                                cbEmail.setChecked(true);
                                break;
                            case "sms":
                                cbSms.setChecked(true);
                                break;
                        }
                    }
                }
                //  邮箱未绑定 提示
                cbEmail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // When the user profile has no email, the box is forced back off and the
                        // bind prompt is shown.
                        if (TextUtils.isEmpty(NiujiApp.getApp().getUserInfo().email)) {
                            cbEmail.setChecked(false);
                            showEmailBindDialog();
                        }
                    }
                });
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm rebuilds programme_style from the boxes in the fixed order
                        // inner, email, sms and refreshes the label. Cancel keeps the previous
                        // list, and both buttons close the dialog.
                        if (v.getId() == R.id.tv_confirm) {
                            editData.programme_style = new ArrayList<>();
                            if (cbSysMsg.isChecked()) { // 系统消息
                                editData.programme_style.add("inner");
                            }
                            if (cbEmail.isChecked()) { // 邮箱
                                editData.programme_style.add("email");
                            }
                            if (cbSms.isChecked()) { // 短信
                                editData.programme_style.add("sms");
                            }
                            updateRemindText(editData);
                        }
                        dialog.dismiss();
                    }
                };
                content.findViewById(R.id.tv_confirm).setOnClickListener(onClickListener);
                content.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A restored editData keeps the user's in-progress input. Otherwise a fresh one is seeded
        // with the logged-in user as follow-up owner, the customer id extra (null when blank) and
        // the record's parent id.
        if (savedInstanceState != null) {
            editData = (CustomerEditSubmitBean) savedInstanceState.getSerializable(SAVED_DATA_KEY);
        }
        if (editData == null) {
            editData = new CustomerEditSubmitBean();
            editData.savedMap = new HashMap<>();
            editData.follow_up_user_id = NiujiApp.getApp().getNiujiUserId();
            editData.customer_id = !TextUtils.isEmpty(getCustomerIdExtra()) ? getCustomerIdExtra() : null;
            final NewCustomerListResp.DataBean dataBean = getIntentDataBean();
            if (dataBean != null) {
                editData.parent_customer_id = dataBean.parentCustomerId;
            }
        }
        // Field definitions are fetched here whether or not editData was restored. Rows are then
        // rebuilt from the definitions and savedMap.
        loadFormConfig();
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        // The loading and retry views are inflated against svContainer's parent and attached
        // through EmptyLayout. EmptyLayout starts in the loading state until loadFormConfig
        // reports back.
        final View loadingView = getLayoutInflater().inflate(R.layout.layout_empty_none,
                (ViewGroup) getBinding().svContainer.getParent(), false);
        retryView = getLayoutInflater().inflate(R.layout.layout_empty_retry,
                (ViewGroup) getBinding().svContainer.getParent(), false);
        loadingLayout = new com.banzhi.emptylibrary.EmptyLayout.Builder(this, getBinding().svContainer)
                .setLoadingView(loadingView)
                .setErrorView(retryView)
                .build();
        loadingLayout.init(this);
        loadingLayout.showLoading();
        // The title reflects edit or add mode, and the top bar's right action submits.
        getBinding().topbar
                .setTitle(getIntentDataBean() != null ? "编辑客户" : "添加客户")
                .setRightClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitCustomer();
                    }
                });
        // The follow-up section is add-only, so it is hidden when editing.
        if (getIntentDataBean() != null) {
            getBinding().tvForwardTitle.setVisibility(View.GONE);
            getBinding().llForwardSwitch.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        // Receives the parent chosen in ChooseParentCustomerDialogFt, and a null payload clears
        // the parent. savedMap gets the id or an empty string, so the parent field counts as
        // touched either way.
        LiveEventBus.get("event_on_parent_customer_selected",
                ParentCustomerResp.ParentCustomerBean.class).observe(this, new Observer<ParentCustomerResp.ParentCustomerBean>() {
            @Override
            public void onChanged(ParentCustomerResp.ParentCustomerBean parentCustomerBean) {
                if (parentCustomerBean != null) {
                    editData.parentCustomerName = parentCustomerBean.name;
                    editData.parent_customer_id = parentCustomerBean.id;
                    editData.savedMap.put("上级客户", parentCustomerBean.id);
                    updateParentCustomerView(checkEmptyText(editData.parentCustomerName));
                } else {
                    editData.parentCustomerName = null;
                    editData.parent_customer_id = null;
                    editData.savedMap.put("上级客户", "");
                    updateParentCustomerView("");
                }
            }
        });
    }

    @Override
    public void initObserver() {
        // ClickActions is the data-binding presenter for the remind-type and follow-up-time rows.
        getBinding().setPresenter(new ClickActions());
        getBinding().swAddCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch state is read after the click, so it is already the new state. It
                // drives both the expand animation and is_programme.
                toggleForward(getBinding().swAddCalendar.isOpened());
                editData.is_programme = getBinding().swAddCalendar.isOpened();
            }
        });
        getBinding().edtForward.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Follow-up text is saved raw; submitCustomer reduces whitespace-only text to
                // empty.
                editData.programme_text = s.toString();
            }
        });
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_add_customer;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves editData so that typed and picked values, follow-up settings included, survive
        // recreation. formConfig is not saved and is fetched again.
        outState.putSerializable(SAVED_DATA_KEY, editData);
    }

    @Override
    public void initView() {
    }

    /**
     * 加载表单配置
     */
    private void loadFormConfig() {
        RetrofitHelper.with(this).get("api/business/customers/custom-field-config")
                .showLoading()
                .callback(new BaseResponseCallback<CustomFiledConfigResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        // The retry view is set up before the base callback's own failure handling
                        // runs.
                        updateLoadState(false, result.getStatusCode());
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(CustomFiledConfigResp data) {
                        // A null body is treated as a server error so the retry view appears. On
                        // success the definitions are stored before rows are built from them.
                        if (data != null) {
                            formConfig = data;
                            updateLoadState(true, 0);
                            // 绑定表单数据
                            bindFormFields(data, getIntentDataBean());
                        } else {
                            updateLoadState(false, ErrorCodes.HTTP_SERVER_ERROR);
                        }
                    }
                })
                .start();
    }

    /**
     * 读取城市json
     */
    private String readCitiesJson() {
        // Reads cities.json from assets line by line, joining the lines without separators. An
        // IOException is printed, and whatever was read so far, possibly nothing, is returned.
        StringBuilder builder = new StringBuilder();
        AssetManager manager = getAssets();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(manager.open("cities.json"), "utf-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    /**
     * Customer id extra. When it is non-empty, it is sent as customer_id on add, and
     * navigateToDetail opens the new record's analysis page.
     */
    private String getCustomerIdExtra() {
        return getIntent().getStringExtra(CUSTOMER_USER_ID_EXTRA);
    }

    private CluesResp.UserItemBean getUserItemExtra() {
        return (CluesResp.UserItemBean) getIntent().getSerializableExtra(CUSTOMER_USER_ITEM_EXTRA);
    }

    /**
     * Record to edit; a non-null value puts the whole screen into edit mode.
     */
    private NewCustomerListResp.DataBean getIntentDataBean() {
        return (NewCustomerListResp.DataBean) getIntent().getSerializableExtra("intent_data");
    }

    /**
     * 显示跟进时间选择器
     */
    private void showTimePicker() {
        // Day options are each local midnight from today through the same date one year later,
        // inclusive, because the do-while adds a day before comparing. This gives 366 entries when
        // the span holds no 29 February.
        final java.util.Calendar minCalendar = java.util.Calendar.getInstance();
        minCalendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
        minCalendar.set(java.util.Calendar.MINUTE, 0);
        minCalendar.set(java.util.Calendar.SECOND, 0);
        minCalendar.set(java.util.Calendar.MILLISECOND, 0);
        final java.util.Calendar maxCalendar = java.util.Calendar.getInstance();
        // The end is exactly one year after today's midnight.
        maxCalendar.setTimeInMillis(minCalendar.getTimeInMillis());
        maxCalendar.add(java.util.Calendar.YEAR, 1);

        final List<ForwardTimeBean> dayItems = new ArrayList<>();
        do {
            final ForwardTimeBean item = new ForwardTimeBean();
            item.date = minCalendar.getTime();
            dayItems.add(item);
            minCalendar.add(java.util.Calendar.DAY_OF_YEAR, 1);
        } while (!minCalendar.getTime().after(maxCalendar.getTime()));

        // Hours 0 to 23 and minutes 0 to 59, so list positions equal the values.
        final List<ForwardTimeBean.HourBean> hourItems = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            final ForwardTimeBean.HourBean hourBean = new ForwardTimeBean.HourBean();
            hourBean.hour = i;
            hourItems.add(hourBean);
        }

        final List<ForwardTimeBean.MinuteBean> minuteItems = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            final ForwardTimeBean.MinuteBean minuteBean = new ForwardTimeBean.MinuteBean();
            minuteBean.minute = i;
            minuteItems.add(minuteBean);
        }

        int initDay = 0;
        int initHour = 0;
        int initMinute = 0;
        // A stored start time preselects its hour and minute, and its day is found by matching
        // midnight millis. A day outside the list leaves the day at position 0, while the hour and
        // minute still apply.
        if (!TextUtils.isEmpty(editData.programme_start_at)) {
            final Date startTime = DateUtils2.parseTime(editData.programme_start_at, getString(R.string.format_source_date_time));
            if (startTime != null) {
                final java.util.Calendar temp = java.util.Calendar.getInstance();
                temp.setTime(startTime);
                initHour = temp.get(java.util.Calendar.HOUR_OF_DAY);
                initMinute = temp.get(java.util.Calendar.MINUTE);
                temp.set(java.util.Calendar.HOUR_OF_DAY, 0);
                temp.set(java.util.Calendar.MINUTE, 0);
                temp.set(java.util.Calendar.SECOND, 0);
                temp.set(java.util.Calendar.MILLISECOND, 0);
                long dayStartMillis = temp.getTimeInMillis();
                for (int z = 0; z < dayItems.size(); z++) {
                    if (dayStartMillis == dayItems.get(z).date.getTime()) {
                        initDay = z;
                        break;
                    }
                }
            }
        }
        optionsPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The three positions index the day, hour and minute lists directly.
                ForwardTimeBean day = dayItems.get(options1);
                ForwardTimeBean.HourBean hour = hourItems.get(option2);
                ForwardTimeBean.MinuteBean minute = minuteItems.get(options3);

                // Compared at minute precision, since both calendars have their seconds and
                // milliseconds zeroed, so the current minute is still accepted.
                java.util.Calendar nowCalendar = java.util.Calendar.getInstance();
                nowCalendar.set(java.util.Calendar.SECOND, 0);
                nowCalendar.set(java.util.Calendar.MILLISECOND, 0);

                java.util.Calendar choiceCalendar = java.util.Calendar.getInstance();
                choiceCalendar.setTime(day.date);
                choiceCalendar.set(java.util.Calendar.HOUR_OF_DAY, hour.hour);
                choiceCalendar.set(java.util.Calendar.MINUTE, minute.minute);
                choiceCalendar.set(java.util.Calendar.SECOND, 0);
                choiceCalendar.set(java.util.Calendar.MILLISECOND, 0);
                // A past time shows a toast and keeps the picker open; only a valid choice
                // dismisses it.
                if (choiceCalendar.before(nowCalendar)) {
                    showToast("跟进时间不得早于当前时间");
                    return;
                }
                optionsPicker.dismiss();
                // Stored with the format_source_date_time resource, the same format that is parsed
                // when the picker reopens.
                editData.programme_start_at = DateUtils2.formatTime(choiceCalendar.getTimeInMillis(), getString(R.string.format_source_date_time));
                // The label joins the picker texts of the day, hour and minute beans.
                getBinding().tvChooseTime.setText(day.getPickerViewText() + " " + hour.getPickerViewText() + minute.getPickerViewText());
            }
        }).setLayoutRes(R.layout.layout_pickerview_common, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText("跟进时间");
                final View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike the other pickers, confirm does not dismiss here, and
                        // onOptionsSelect decides whether to close.
                        if (v.getId() == R.id.tv_confirm) {
                            optionsPicker.returnData();
                        } else {
                            optionsPicker.dismiss();
                        }
                    }
                };
                v.findViewById(R.id.tv_confirm).setOnClickListener(onClickListener);
                v.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
            }
        }).setLineSpacingMultiplier(2)
                .setSelectOptions(initDay, initHour, initMinute)
                .isDialog(true)
                .setOutSideCancelable(true)
                .build();
        optionsPicker.setNPicker(dayItems, hourItems, minuteItems);
        optionsPicker.getDialogContainerLayout().setLayoutParams(DialogHelper.showBottomDialog(optionsPicker.getDialog(), R.dimen.add_customer_choose_city_dialog_height));
        optionsPicker.show();
    }

    /**
     * Parses cities.json on an io thread and opens the address picker on the main thread. The
     * loading indicator shows on subscribe and is hidden on completion or error.
     */
    public void showChooseCity(final CustomFiledConfigResp.ConfigBean configBean,
                               final NewCustomerListResp.ResBean existValue) {
        //子线程解析Json
        Observable.create(new ObservableOnSubscribe<AddressBean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<AddressBean> emitter) {
                final String json = readCitiesJson();
                AddressBean addressBean = JsonUtils.toObject(json, AddressBean.class);
                // When parsing yields null, nothing is emitted and the stream just completes, so
                // no picker opens.
                if (addressBean != null) {
                    emitter.onNext(addressBean);
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_STOP))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<AddressBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        showLoading();
                    }

                    @Override
                    public void onNext(@NonNull AddressBean addressBean) {
                        // 展示省市选择
                        showAddressPicker(addressBean, configBean, existValue);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    public void toggleForward(boolean isOpen) {
        // Measuring with UNSPECIFIED specs gives the section's natural height, even while it is
        // GONE. That height is the target of the 200 ms height animation.
        final View view = getBinding().llForward;
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Closing sets GONE only once the shrink ends, while opening sets VISIBLE as the growth
        // starts.
        if (!isOpen) { // 关闭动画
            ViewAnimator.animate(view)
                    .height(view.getMeasuredHeight(), 0)
                    .duration(200)
                    .onStop(new AnimationListener.Stop() {
                        @Override
                        public void onStop() {
                            view.setVisibility(View.GONE);
                        }
                    })
                    .start();
        } else { // 开启动画
            ViewAnimator.animate(view)
                    .height(0, view.getMeasuredHeight())
                    .duration(200)
                    .onStart(new AnimationListener.Start() {
                        @Override
                        public void onStart() {
                            view.setVisibility(View.VISIBLE);
                        }
                    })
                    .start();
        }
    }

    /**
     * Data-binding click handlers. Each one ignores a double click before opening its picker.
     */
    public class ClickActions {
        public void chooseRemindType(View view) {
            if (isDoubleClick()) {
                return;
            }
            showRemindTypeDialog();
        }

        public void chooseTime(View view) {
            if (isDoubleClick()) {
                return;
            }
            showTimePicker();
        }
    }
}

/*
 * Shows one customer's detail as two lists of labelled fields, built by pairing the server's field
 * configuration with the customer's field values. A refresh first fetches the configuration, then
 * the customer detail, and bindFieldValues fills the primary and secondary adapters only after
 * both arrive. The customer being shown is held in one field. It is seeded from the arguments or
 * from saved state, then replaced by edit events and by each detail response, and it supplies the
 * id for the detail request. The first resume triggers the refresh, and initListener creates the
 * adapters that any response is bound into.
 */
package com.zenvonor.niuji.ui.tools.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.bean.response.CustomDetailDataBean;
import com.zenvonor.niuji.bean.response.CustomFiledConfigResp;
import com.zenvonor.niuji.bean.response.NewCustomerListResp;
import com.zenvonor.niuji.databinding.FtCustomerDetailBinding;
import com.zenvonor.niuji.ui.adapter.CustomerDetailAdapter;
import com.zenvonor.niuji.ui.tools.activity.AddCustomerActivity;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import com.zenvonor.niuji.utils.PagingState;

public class CustomerDetailFt extends BaseFragment<FtCustomerDetailBinding> {

    /**
     * Stays loading across both chained requests, from the configuration call until the detail
     * call ends or the configuration call fails, so refreshes cannot overlap.
     */
    private final PagingState loadState = new PagingState();

    /**
     * Not saved in instance state, so a recreated fragment auto-refreshes again on its first
     * resume.
     */
    private boolean hasAutoRefreshed;

    /**
     * Rows built from primaryConfigs; created in initListener, so it is null before then.
     */
    private CustomerDetailAdapter primaryFieldAdapter;

    /**
     * Rows built from secondaryConfigs, shown under secondaryFieldHeader.
     */
    private CustomerDetailAdapter secondaryFieldAdapter;

    /**
     * Null until resolveCustomer reads the arguments, unless initView restores it; later replaced
     * by edit events and by each detail response.
     */
    private NewCustomerListResp.DataBean customer;

    public class CustomerDetailPresenter {
        /**
         * Passes the current customer, which after a refresh is the detail response rather than
         * the object given to newInstance; isDoubleClick drops repeated taps.
         */
        public void editCustomer(View view) {
            if (isDoubleClick()) return;
            Bundle bundle = new Bundle();
            bundle.putSerializable("intent_data", resolveCustomer());
            navigateTo(AddCustomerActivity.class, bundle);
        }
    }

    /**
     * Step one of a refresh: on success the configuration goes straight to loadCustomerDetail
     * without clearing the loading flag, so the two requests run strictly in order. A call made
     * while loading returns at once, and the running request's callback stops the spinner.
     */
    private void loadFieldConfig() {
        if (loadState.isLoading()) return;
        loadState.setLoading(true);
        RetrofitHelper.with(this)
                .get("api/business/customers/custom-field-config")
                .callback(new BaseResponseCallback<CustomFiledConfigResp>() {
                    @Override
                    public void onFailure(BaseResult baseResult) {
                        super.onFailure(baseResult);
                        // A failed configuration call never reaches loadCustomerDetail, so the
                        // flag and spinner are cleared here.
                        loadState.setLoading(false);
                        getBinding().refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSuccess(CustomFiledConfigResp fieldConfig) {
                        loadCustomerDetail(fieldConfig);
                    }
                })
                .start();
    }

    /**
     * Step two: the id comes from resolveCustomer, so it is whichever customer was set last by an
     * edit event, saved state or the arguments. The configuration reaches bindFieldValues through
     * this closure.
     */
    private void loadCustomerDetail(CustomFiledConfigResp fieldConfig){
        String url = "api/business/customers/{id}";
        RetrofitHelper.with(this)
                .get(url.replace("{id}", String.valueOf(resolveCustomer().id)))
                .callback(new BaseResponseCallback<NewCustomerListResp.DataBean>() {

                    @Override
                    public void onFailure(BaseResult baseResult) {
                        super.onFailure(baseResult);
                        // Either outcome ends the refresh that loadFieldConfig started.
                        loadState.setLoading(false);
                        getBinding().refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSuccess(NewCustomerListResp.DataBean detail) {
                        // Set before bindFieldValues, which reads customer.mainUserName, so
                        // customer and detail are the same object there.
                        customer = detail;
                        loadState.setLoading(false);
                        getBinding().refreshLayout.finishRefresh();
                        bindFieldValues(fieldConfig, detail);
                    }
                }).start();
    }


    /**
     * Reads the arguments only while customer is null; once set, that object is returned. Yields
     * null if the arguments hold no customer.
     */
    private NewCustomerListResp.DataBean resolveCustomer() {
        if (customer != null) return customer;

        customer = (NewCustomerListResp.DataBean) getArguments().getSerializable("intent_data");
        return customer;
    }


    /**
     * Builds one row per configured field, in configuration order, and attaches the first value
     * whose fieldTitle equals the config's title; a config with no match still gets a row with no
     * value. For example, configs [Phone, Email] with values [Email=x] give two rows, Phone empty
     * and Email x. When the customer has no values or the configuration has no data, both lists
     * and the secondary header are hidden.
     */
    private void bindFieldValues(CustomFiledConfigResp customFiledConfigResp, NewCustomerListResp.DataBean dataBean) {
        getBinding().contentLayout.setVisibility(View.VISIBLE);
        if (dataBean.res != null && !dataBean.res.isEmpty() && customFiledConfigResp.data != null) {
            if (customFiledConfigResp.data.primaryConfigs != null && !customFiledConfigResp.data.primaryConfigs.isEmpty()) {
                getBinding().primaryFieldList.setVisibility(View.VISIBLE);

                List<CustomDetailDataBean> dataBeanList = new ArrayList<>();
                for (CustomFiledConfigResp.ConfigBean configBean : customFiledConfigResp.data.primaryConfigs) {
                    CustomDetailDataBean detailDataBean = new CustomDetailDataBean(configBean);

                    for (NewCustomerListResp.ResBean resBean : dataBean.res) {

                        // Null titles never match, and the break keeps only the first matching
                        // value.
                        if (resBean.fieldTitle != null && resBean.fieldTitle.equals(configBean.fieldTitle)) {

                            // The parent customer field shows the customer's main user name
                            if (resBean.fieldTitle.equals("上级客户")) {
                                // A fresh bean carries the substituted value, so the server's own
                                // entry is not written to.
                                NewCustomerListResp.ResBean r = new NewCustomerListResp.ResBean();
                                r.fieldTitle = resBean.fieldTitle;
                                r.value = customer.mainUserName;
                                detailDataBean.setResBean(r);
                            } else {
                                detailDataBean.setResBean(resBean);
                            }

                            break;

                        }

                    }

                    dataBeanList.add(detailDataBean);

                }

                primaryFieldAdapter.setList(dataBeanList);



            } else {
                // With no primary configs the list is emptied, but its visibility is left as it
                // was.
                primaryFieldAdapter.setList(null);
            }

            if (customFiledConfigResp.data.secondaryConfigs != null && !customFiledConfigResp.data.secondaryConfigs.isEmpty()) {
                getBinding().secondaryFieldList.setVisibility(View.VISIBLE);
                getBinding().secondaryFieldHeader.setVisibility(View.VISIBLE);
                List<CustomDetailDataBean> dataBeanList=new ArrayList<>();
                for (CustomFiledConfigResp.ConfigBean configBean : customFiledConfigResp.data.secondaryConfigs) {

                    CustomDetailDataBean detailDataBean=new CustomDetailDataBean(configBean);

                    for (NewCustomerListResp.ResBean resBean : dataBean.res) {

                        if (resBean.fieldTitle != null&&resBean.fieldTitle.equals(configBean.fieldTitle)) {


                            // Same substitution as in the primary loop.
                            if (resBean.fieldTitle.equals("上级客户")) {
                                NewCustomerListResp.ResBean r = new NewCustomerListResp.ResBean();
                                r.fieldTitle = resBean.fieldTitle;
                                r.value = customer.mainUserName;
                                detailDataBean.setResBean(r);
                            } else {
                                detailDataBean.setResBean(resBean);
                            }
                            break;

                        }
                    }

                    dataBeanList.add(detailDataBean);
                }

                secondaryFieldAdapter.setList(dataBeanList);

            } else {
                // The secondary list and its header are hidden here, and the adapter keeps
                // whatever rows it had before.
                getBinding().secondaryFieldList.setVisibility(View.GONE);
                getBinding().secondaryFieldHeader.setVisibility(View.GONE);
            }
        } else {
            getBinding().primaryFieldList.setVisibility(View.GONE);
            getBinding().secondaryFieldList.setVisibility(View.GONE);
            getBinding().secondaryFieldHeader.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the customer under the key resolveCustomer reads; the fragment shows this object
     * until a refresh replaces it.
     */
    public static CustomerDetailFt newInstance(NewCustomerListResp.DataBean customer) {
        CustomerDetailFt customerDetailFt = new CustomerDetailFt();
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_data", customer);
        customerDetailFt.setArguments(bundle);
        return customerDetailFt;
    }

    private void registerLiveEvent() {
        // Observed with this fragment as lifecycle owner, so events arrive only while it is
        // active. The edited customer is stored before autoRefresh, so the detail request that
        // follows uses its id.
        LiveEventBus.get("event_on_customer_edit", NewCustomerListResp.DataBean.class).observe(this, new Observer<NewCustomerListResp.DataBean>() {
            @Override
            public void onChanged(NewCustomerListResp.DataBean customer) {
                CustomerDetailFt.this.customer = customer;
                getBinding().refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume refreshes; autoRefresh is posted through the base handler 200 ms
        // later instead of running inside onResume.
        if (!hasAutoRefreshed) {
            hasAutoRefreshed = true;
            getBaseHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getBinding().refreshLayout.autoRefresh();
                }
            }, 200);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the latest customer, possibly the detail response, so initView can restore it
        // ahead of the arguments.
        outState.putSerializable("intent_data", customer);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A restored customer takes priority, so resolveCustomer never falls back to the
        // arguments.
        if (savedInstanceState != null) {
            customer = (NewCustomerListResp.DataBean) savedInstanceState.getSerializable("intent_data");
        }

        registerLiveEvent();

    }

    @Override
    public void initListener(View view, Bundle savedInstanceState) {
        ((MaterialHeader) getBinding().refreshLayout.getRefreshHeader()).setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        // Every pull or autoRefresh starts the two-step load.
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadFieldConfig();
            }
        });
        getBinding().setPresenter(new CustomerDetailPresenter());
        primaryFieldAdapter = new CustomerDetailAdapter();
        secondaryFieldAdapter = new CustomerDetailAdapter();
        // Both lists are laid out inside one content layout and do not take part in nested
        // scrolling.
        getBinding().primaryFieldList.setNestedScrollingEnabled(false);
        getBinding().secondaryFieldList.setNestedScrollingEnabled(false);
        getBinding().primaryFieldList.setAdapter(primaryFieldAdapter);
        getBinding().secondaryFieldList.setAdapter(secondaryFieldAdapter);
        getBinding().primaryFieldList.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().secondaryFieldList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }


    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_customer_detail;
    }
}

/*
 * Edits a customer's two label groups, a level and a risk-tolerance type, each shown as a
 * three-column grid of choices. The customer arrives as a parcelable CustomerLabelBean, and
 * without it the page closes. initIntent builds the loading/error overlay, the grids and their
 * adapters. loadAllTags then fetches every available tag, fills both grids and preselects the
 * customer's current values by matching display names. The save button stays hidden until that
 * load succeeds; submitLabels sends the selected positions, then after one second writes them into
 * the bean, broadcasts it and closes.
 */
package com.zenvonor.niuji.ui.tools.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.banzhi.emptylibrary.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.common.CustomerLabelBean;
import com.zenvonor.niuji.bean.response.AllTagsResp;
import com.zenvonor.niuji.databinding.AcAddLabelBinding;
import com.zenvonor.niuji.ui.adapter.AddLabelAdapter;
import com.zenvonor.niuji.utils.CustomerLabels;
import com.zenvonor.niuji.utils.EmptyViewHelper;

/**
 * 添加客户标签
 */
public class AddLabelActivity extends BaseActivity<AcAddLabelBinding> {
    /**
     * Grid of level choices; its selected position is what submitLabels sends as level.
     */
    private AddLabelAdapter levelAdapter;

    /**
     * Grid of risk-tolerance choices; its selected position is sent as risk_tolerance.
     */
    private AddLabelAdapter riskAdapter;

    /**
     * Overlay on llContent that switches between the loading, error and content views.
     */
    private EmptyLayout emptyLayout;

    /**
     * Error view reused on every failure; updateViewState rebinds its error code and retry action
     * each time.
     */
    private View retryView;


    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_add_label;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only the bean's presence is checked here; loadAllTags and submitLabels read it again
        // from the intent.
        final CustomerLabelBean bean = getLabelFromIntent();
        if (bean == null) {
            showToast(getString(R.string.no_data));
            finish();
            return;
        }
        loadAllTags();
    }

    @Override
    public void initIntent(Bundle bundle) {
        // Save is hidden here and only made visible by a successful tag load, so nothing can be
        // submitted before the grids have data.
        getBinding().topbar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitLabels();
            }
        }).setRightVisible(false);
        // Both status views are inflated against llContent's parent without attaching them, and
        // EmptyLayout swaps them in.
        final View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_none, (ViewGroup) getBinding().llContent.getParent(), false);
        retryView = getLayoutInflater().inflate(R.layout.layout_empty_retry, (ViewGroup) getBinding().llContent.getParent(), false);
        emptyLayout = new EmptyLayout.Builder(this, getBinding().llContent)
                .setLoadingView(emptyView)
                .setErrorView(retryView)
                .build();
        emptyLayout.init(this);
        // The loading view shows at once and is replaced when loadAllTags finishes.
        emptyLayout.showLoading();
        final int marginLeft = getResources().getDimensionPixelSize(R.dimen.add_label_margin_left);
        final int marginBottom = getResources().getDimensionPixelSize(R.dimen.add_label_margin_bottom);

        getBinding().rvLevel.setLayoutManager(new GridLayoutManager(this, 3));
        getBinding().rvLevel.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every cell gets the same margin on all four sides, so neighbouring cells sit
                // twice that margin apart.
                outRect.set(marginLeft, marginBottom, marginLeft, marginBottom);
            }
        });

        getBinding().rvRiskType.setLayoutManager(new GridLayoutManager(this, 3));
        getBinding().rvRiskType.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(marginLeft, marginBottom, marginLeft, marginBottom);
            }
        });
        riskAdapter = new AddLabelAdapter();
        levelAdapter = new AddLabelAdapter();

        // A click only changes the adapter's selection; nothing is sent until save is pressed.
        riskAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                riskAdapter.setSelected(position);
            }
        });

        levelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                levelAdapter.setSelected(position);
            }
        });

        getBinding().rvLevel.setAdapter(levelAdapter);
        getBinding().rvRiskType.setAdapter(riskAdapter);
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void initListener() {

    }

    private CustomerLabelBean getLabelFromIntent() {
        // Returns null when the launching intent has no bean under this key.
        return getIntent().getParcelableExtra("intent_data");
    }

    /**
     * 加载所有的标签
     */
    private void loadAllTags() {
        RetrofitHelper.with(this).get("api/general/customers/all-tag")
                .showLoading()
                .callback(new BaseResponseCallback<AllTagsResp>() {

                    @Override
                    public void onFailure(BaseResult result) {
                        // Shows the error view with the response status code, then runs the base
                        // class's failure handling.
                        updateViewState(false, result.getStatusCode());
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(AllTagsResp resp) {
                        // A null body is treated as a server error, so the retry view appears
                        // instead of empty grids.
                        if (resp != null) {
                            updateViewState(true, 0);
                            riskAdapter.setList(resp.riskToleance);
                            levelAdapter.setList(resp.level);
                            CustomerLabelBean customerLabelBean = getLabelFromIntent();
                            // The stored level is a code. CustomerLabels turns it into a display
                            // name, and the adapter's items are searched for that name: if the
                            // code's name is the item at position 1, position 1 becomes selected.
                            if (!TextUtils.isEmpty(customerLabelBean.level)) {
                                String level = CustomerLabels.getName(CustomerLabels.GRADE_TYPE, customerLabelBean.level);
                                int size = levelAdapter.getData().size();
                                for (int i = 0; i < size; i++) {
                                    String s = levelAdapter.getItem(i);
                                    if (level.equals(s)) {
                                        levelAdapter.setSelected(i);
                                    }
                                }
                            }
                            // Same name matching for the risk-tolerance group, using the
                            // personality-type table.
                            if (!TextUtils.isEmpty(customerLabelBean.selectedRiskTolerance)) {
                                String risk = CustomerLabels.getName(CustomerLabels.PERSONALITY_TYPE, customerLabelBean.selectedRiskTolerance);
                                int size = riskAdapter.getData().size();
                                for (int i = 0; i < size; i++) {
                                    String s = riskAdapter.getItem(i);
                                    if (risk.equals(s)) {
                                        riskAdapter.setSelected(i);
                                    }
                                }
                            }
                        } else {
                            updateViewState(false, ErrorCodes.HTTP_SERVER_ERROR);
                        }
                    }
                })
                .start();
    }

    private void onRetry(View v) {
        // Taps that count as a double click are ignored, so only one reload starts.
        if (isDoubleClick()) return;
        loadAllTags();
    }

    private void updateViewState(boolean isSuccess, int errorCode) {
        if (isSuccess) {
            getBinding().topbar.setRightVisible(true);
            emptyLayout.showContent();
        } else {
            // Each failure rebinds the retry view with the latest error code, with onRetry as its
            // click action.
            EmptyViewHelper.setRetryState(retryView, errorCode, this::onRetry);
            emptyLayout.showError();
        }
    }

    private void submitLabels() {
        // The id of the bean from the intent fills the {id} placeholder in the path.
        final RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this)
                .put("api/general/customers/{id}/tag".replace("{id}", String.valueOf(getLabelFromIntent().id)));
        // The value sent is the grid position, not the tag's name or code; an empty string is sent
        // when a group has no selection.
        if (riskAdapter.getSelectedItemPosition() != -1) {
            builder.param("risk_tolerance", String.valueOf(riskAdapter.getSelectedItemPosition()));
        } else {
            builder.param("risk_tolerance", "");
        }
        if (levelAdapter.getSelectedItemPosition() != -1) {
            builder.param("level", String.valueOf(levelAdapter.getSelectedItemPosition()));
        } else {
            builder.param("level", "");
        }
        builder.showLoading()
                .callback(new BaseResponseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult resp) {
                        // The bean update, broadcast and close run one second after the server
                        // accepts the change.
                        getBaseHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showToast("编辑成功");
                                CustomerLabelBean bean = getLabelFromIntent();
                                if (riskAdapter.getSelectedItemPosition() != -1) {
                                    // The intent's bean gets the same positions that were
                                    // submitted, or null for a group with no selection, and is
                                    // posted on the label-edit key.
                                    bean.selectedRiskTolerance = String.valueOf(riskAdapter.getSelectedItemPosition());
                                } else {
                                    bean.selectedRiskTolerance = null;
                                }
                                if (levelAdapter.getSelectedItemPosition() != -1) {
                                    bean.level = String.valueOf(levelAdapter.getSelectedItemPosition());
                                } else {
                                    bean.level = null;
                                }
                                LiveEventBus.get("event_on_customer_label_edit", CustomerLabelBean.class).post(bean);
                                finish();
                            }
                        }, 1000);
                    }
                })
                .start();
    }

}

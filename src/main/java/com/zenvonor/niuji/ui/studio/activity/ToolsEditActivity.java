/*
 * Lets the user reorder and switch fund tools on or off, then save the result. The refresh started
 * in initData triggers the listener set in initIntent, which calls loadTools to fetch the tool
 * map. renderTools filters that map into adapter rows, adds a footer and shows the top bar save
 * button. Tapping a row's set-top control moves it to the front, and the save button calls
 * saveTools, which posts the rows in their current order, announces the edit on the event bus and
 * closes the screen a second later. The PagingState serves only as a busy flag that drops
 * overlapping loads.
 */
package com.zenvonor.niuji.ui.studio.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.FundToolsResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.databinding.AcToolsEditBinding;
import com.zenvonor.niuji.ui.adapter.ToolsEditAdapter;
import com.zenvonor.niuji.utils.FundToolUtils;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.zenvonor.niuji.utils.PagingState;

public class ToolsEditActivity extends BaseActivity<AcToolsEditBinding> {

    private ToolsEditAdapter adapter;

    private FundToolsResp toolsResp;

    /**
     * Only its loading flag is used in this screen; the page counter plays no part.
     */
    private final PagingState pageState = new PagingState();

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Fires the refresh header, whose listener set in initIntent runs loadTools, so the first
        // load follows the same path as a manual pull.
        getBinding().srlCommon.autoRefresh();
    }

    private void loadTools() {
        // A refresh arriving while a request is pending is ignored; both callbacks clear the flag
        // so the next pull can load again.
        if (pageState.isLoading()) return;

        pageState.setLoading(true);
        RetrofitHelper.with(this)
                .get("api/general/fund-tools")
                .callback(new BaseResponseCallback<FundToolsResp>() {
                    @Override
                    public void onSuccess(FundToolsResp resp) {
                        toolsResp = resp;
                        pageState.setLoading(false);
                        getBinding().srlCommon.finishRefresh();
                        // A null body still ends the refresh animation but leaves the current rows
                        // untouched.
                        if (resp != null) renderTools(resp);
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                        pageState.setLoading(false);
                        getBinding().srlCommon.finishRefresh();
                    }
                }).start();
    }

    private void renderTools(FundToolsResp response) {
        // Dropping the old footer first keeps repeated refreshes from stacking one footer per
        // load.
        adapter.removeAllFooterView();

        List<FundToolsResp.ToolBean> list = new ArrayList<>();
        if (response.data != null) {
            for (Map.Entry<String, Boolean> entry : response.data.entrySet()) {
                if (entry.getKey() == null) continue;
                if (!FundToolUtils.isSupportUserTool(entry.getKey())) continue;
                // The diagnosis books tool is kept only when cached user info exists and allows
                // it; otherwise it is left out of the rows, and therefore also out of the map
                // saveTools sends.
                if ("diagnosis_books".equals(entry.getKey())) {
                    UserInfoResp userInfoResp = NiujiApp.getApp().getUserInfo();
                    if (userInfoResp == null || !userInfoResp.isVisibleDiagnosisBooks) continue;
                    boolean isChecked = entry.getValue() != null ? entry.getValue() : false;
                    list.add(new FundToolsResp.ToolBean(entry.getKey(), isChecked));
                    continue;
                }
                // A missing value counts as unchecked, so an entry like "x": null becomes a row
                // for x with isChecked false.
                boolean isChecked = entry.getValue() != null ? entry.getValue() : false;
                list.add(new FundToolsResp.ToolBean(entry.getKey(), isChecked));
            }
        }
        adapter.setList(list);

        // The footer and save button appear only when at least one tool survived filtering; an
        // empty list hides the button so there is nothing to save.
        if (list.size() > 0) {
            View footerView = getLayoutInflater()
                    .inflate(R.layout.footer_tools_edit, (ViewGroup) getBinding().rvCommon.getParent(), false);
            adapter.addFooterView(footerView);
            getBinding().topbar.setRightVisible(true);
        } else {
            getBinding().topbar.setRightVisible(false);
        }
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_tools_edit;
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        // The button starts hidden, and renderTools reveals it once there are rows to save.
        getBinding().topbar.setRightVisible(false).setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveTools();
            }
        });

        ((MaterialHeader) getBinding().srlCommon.getRefreshHeader())
                .setColorSchemeColors(
                        ContextCompat.getColor(this, R.color.color_red));
        getBinding().srlCommon.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadTools();
            }
        });

        getBinding().rvCommon.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvCommon.setHasFixedSize(true);
        adapter = new ToolsEditAdapter();
        getBinding().rvCommon.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                FundToolsResp.ToolBean item = ToolsEditActivity.this.adapter.getItem(position);
                if (view.getId() == R.id.tv_set_top) {
                    // Moving the tapped row to index 0 shifts the rows above it down by one. For
                    // position 3, the rows formerly at 0, 1 and 2 now sit at 1, 2 and 3, which is
                    // exactly the range notified from index 1 with count 3, so their views rebind.
                    ToolsEditActivity.this.adapter.removeAt(position);
                    ToolsEditActivity.this.adapter.addData(0, item);
                    ToolsEditActivity.this.adapter.notifyItemRangeChanged(1, position);
                }
            }
        });
    }

    @Override
    public void initObserver() {
    }

    @Override
    public void initListener() {
    }

    private void saveTools() {
        // LinkedHashMap keeps insertion order, so the server receives the tools in the order
        // currently shown, including any set-top moves, each with its checked flag.
        LinkedHashMap<String, Boolean> map = new LinkedHashMap<>();
        for (FundToolsResp.ToolBean toolBean : adapter.getData()) {
            map.put(toolBean.getKey(), toolBean.isSelect());
        }
        // This key is present in every payload, sent as false when no row carried it.
        if (!map.containsKey("bull_stock_base_selection")) {
            map.put("bull_stock_base_selection", false);
        }

        // Only success is handled here; a failure falls back to the default handling in
        // BaseResponseCallback, and the screen stays open.
        RetrofitHelper.with(this).post("api/general/fund-tools")
                .mediaType(RetrofitHelper.MEDIA_TYPE.JSON)
                .param("data", map)
                .showLoading()
                .callback(new BaseResponseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        showSuccess("修改成功");
                        // 通知工作室已编辑
                        LiveEventBus.get("event_on_studio_edit", String.class).post("event_on_studio_edit");
                        // Closing is deferred by 1000 ms on the base handler, so the success
                        // message is shown before finish runs.
                        getBaseHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // 成功后退出编辑界面
                                finish();
                            }
                        }, 1000);
                    }
                }).start();
    }

}

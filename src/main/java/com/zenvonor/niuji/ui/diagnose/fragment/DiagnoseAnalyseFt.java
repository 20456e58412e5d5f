/*
 * Shows one customer's diagnosis analysis: inquiry counters, a risk radar chart, a holding-history
 * link and a paged list of inquiries, all requested with the "intent_data" argument as the user
 * id. Pull-to-refresh, triggered once automatically on first resume, cancels any pending list
 * call, resets the pager and starts four independent requests. The list request and the adapter's
 * load-more share one PagingState: its loading flag blocks overlapping page requests, and the page
 * advances after each successful response. Risk strings are mapped to 20–100 bands by
 * computeRiskScore before plotting and choosing the level text. The entrances response is kept in
 * a field so the presenter's click handler can later open its url.
 */
package com.zenvonor.niuji.ui.diagnose.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.Request;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.bean.response.DiagnoseAnalyseResp;
import com.zenvonor.niuji.bean.response.DiagnoseEntrancesResp;
import com.zenvonor.niuji.bean.response.DiagnoseScoreResp;
import com.zenvonor.niuji.bean.response.InquiryDetailResp;
import com.zenvonor.niuji.databinding.FtDiagnoseAnalyseBinding;
import com.zenvonor.niuji.ui.adapter.DiagnoseAnalyseAdapter;
import com.zenvonor.niuji.ui.community.activity.PhotoActivity;
import com.zenvonor.niuji.ui.diagnose.DiagnoseDescActivity;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import com.zenvonor.niuji.utils.PagingState;

/**
 * 诊断分析页面
 */
public class DiagnoseAnalyseFt extends BaseFragment<FtDiagnoseAnalyseBinding> {

    /**
     * 持仓记录入口数据
     */
    private DiagnoseEntrancesResp entrances;
    /**
     * 数据适配器
     */
    private DiagnoseAnalyseAdapter adapter;
    /**
     * 标记是否自动刷新过
     */
    private boolean autoRefreshed;
    /**
     * 分页状态类
     */
    private final PagingState pager = new PagingState();
    /**
     * Most recent list request, reassigned on every loadInquiryList, kept only so a refresh can
     * cancel its underlying call.
     */
    private Request listRequest;

    /**
     * 获取页面传递的数据参数
     * @return 页面数据参数
     */
    private String getIntentData() {
        // Arguments are only set by newInstance; without them this returns null and null is sent
        // as the user id in every request.
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getString("intent_data");
        }
        return null;
    }

    /**
     * 获取页面传递的客户名称
     * @return 客户名称
     */
    private String getCustomerName() {
        // Same lookup as getIntentData, for the name handed to the adapter's constructor.
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getString("customer_name");
        }
        return null;
    }

    /**
     * 加载分析列表
     */
    private void loadInquiryList() {
        // Skips the call while a list request is pending; both callbacks clear the flag, so a
        // failed or finished request never blocks later loads.
        if (pager.isLoading()) {
            return;
        }
        pager.setLoading(true);
        // The page number comes from the pager at call time, so the refresh listener must reset
        // the pager before calling this.
        listRequest = RetrofitHelper.with(this).
            get("api/general/teacher-inquiries").
            param("user_id", getIntentData()).
            param("page", pager.getPage()).
            param("page_size", PagingState.pageSize).
            callback(new BaseResponseCallback<DiagnoseAnalyseResp>() {
            /**
             * 请求错误时执行
             * @param result 错误结果
             */
            @Override
            public void onFailure(BaseResult result) {
                // The page is not advanced on failure, so the next load-more retry asks for the
                // same page again; load-more is re-enabled because the refresh listener disables
                // it.
                super.onFailure(result);
                pager.setLoading(false);
                getBinding().refreshLayout.finishRefresh();
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                adapter.getLoadMoreModule().loadMoreFail();
            }

            /**
             * 成功后执行
             * @param resp 成功的结果
             */
            @Override
            public void onSuccess(DiagnoseAnalyseResp resp) {
                // nextPage runs after applyAnalyseList, so isFirstPage inside it still refers to
                // the page that was just loaded. A null response is handled like an empty page.
                pager.setLoading(false);
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                getBinding().refreshLayout.finishRefresh();
                if (resp != null) {
                    applyAnalyseList(resp);
                } else if (pager.isFirstPage()) {
                    adapter.setList(null);
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                }
                // Advances even when the page was empty or marked as the end.
                pager.nextPage();
            }
        }).start();
    }

    /**
     * 加载问诊应答
     */
    private void loadInquiryDetail() {
        // Failures are ignored, so the counters keep whatever they last showed; a successful but
        // empty response shows zeros.
        RetrofitHelper.with(this).
            get("api/general/teacher-inquiry-detail").
            param("from_user_id", getIntentData()).
            callback(new BaseResponseCallback<InquiryDetailResp>() {
            /**
             * 成功后执行
             * @param resp 返回数据
             */
            @Override
            public void onSuccess(InquiryDetailResp resp) {
                showInquiryStats(resp);
            }

            /**
             * 请求失败
             * @param result 失败结果
             */
            @Override
            public void onFailure(BaseResult result) {
            }
        }).start();
    }

    /**
     * 加载入口
     */
    private void loadEntrances() {
        // A failure leaves both the stored entrances and the label visibility as they were.
        RetrofitHelper.with(this).
            get("api/general/inquiring-entrances").
            param("show_type", 2).
            param("user_id", getIntentData()).
            callback(new BaseResponseCallback<DiagnoseEntrancesResp>() {
            @Override
            public void onSuccess(DiagnoseEntrancesResp resp) {
                // Stored so goHoldHistory can read the url later; the label is shown only when
                // that url is non-empty.
                entrances = resp;
                getBinding().tvHoldHistory.setVisibility(resp != null && !TextUtils.isEmpty(resp.url) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(BaseResult result){
            }
        }).start();
    }

    /**
     * 加载用户分析
     */
    private void loadUserScore() {
        // Failures are ignored, leaving the radar or empty text as last set.
        RetrofitHelper.with(this).
            post("api/general/show-user-analysis").
            param("customer_user_id", getIntentData()).
            callback(new BaseResponseCallback<DiagnoseScoreResp>() {
            @Override
            public void onSuccess(DiagnoseScoreResp resp) {
                updateRiskScore(resp);
            }

            @Override
            public void onFailure(BaseResult result) {
            }
        }).start();
    }

    /**
     * 计算百分比
     * @param type 分项类型（1~4），其他类型返回0
     * @param value 实际得分，无法解析时按最低档处理
     * @return 百分比例
     */
    private float computeRiskScore(int type, String value) {
        // The value is parsed before the type is checked. An unparseable value (null, empty,
        // "abc") therefore returns 20 for any type, while a parseable value with a type outside 1
        // to 4 returns 0. Each lower bound belongs to the next band up. Example: type 3 with "10"
        // gives 80, because 10 < 10 is false and 10 < 13 is true, so the result is 80. Types 1 and
        // 2 use the same bands.
        try {
            float score = Float.parseFloat(value);
            if (type == 1) {
                if (score < 3) {
                    return 20.0f;
                } else if (score < 5) {
                    return 40.0f;
                } else if (score < 7) {
                    return 60.0f;
                } else if (score < 9) {
                    return 80.0f;
                } else {
                    return 100.0f;
                }
            } else if (type == 2) {
                if (score < 3) {
                    return 20.0f;
                } else if (score < 5) {
                    return 40.0f;
                } else if (score < 7) {
                    return 60.0f;
                } else if (score < 9) {
                    return 80.0f;
                } else {
                    return 100.0f;
                }
            } else if (type == 3) {
                if (score < 4) {
                    return 20.0f;
                } else if (score < 7) {
                    return 40.0f;
                } else if (score < 10) {
                    return 60.0f;
                } else if (score < 13) {
                    return 80.0f;
                } else {
                    return 100.0f;
                }
            } else if (type == 4) {
                // Example for type 4: "30" gives 60, since 30 < 15 and 30 < 25 are false and 30 <
                // 35 is true.
                if (score < 15) {
                    return 20.0f;
                } else if (score < 25) {
                    return 40.0f;
                } else if (score < 35) {
                    return 60.0f;
                } else if (score < 45) {
                    return 80.0f;
                } else {
                    return 100.0f;
                }
            }
        } catch (Exception e) {
            return 20.0f;
        }
        return 0f;
    }

    /**
     * 更新分析列表数据
     * @param resp 更新列表数据
     */
    private void applyAnalyseList(DiagnoseAnalyseResp resp) {
        // First page replaces the list; a later page appends. Example with a page size of 10: a
        // later page of 4 rows ends loading, a later page of 10 calls loadMoreComplete so
        // scrolling fetches the next one.
        if (resp.data != null && resp.data.size() > 0) {
            if (!pager.isFirstPage()) {
                adapter.addData(resp.data);
                if (resp.data.size() < PagingState.pageSize) {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // A full first page needs no load-more call; a short one ends loading with true,
                // so the end footer is not shown under a list that fits in one page.
                adapter.setList(resp.data);
                if (resp.data.size() < PagingState.pageSize) {
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } else if (pager.isFirstPage()) {
            adapter.setList(null);
        } else {
            adapter.getLoadMoreModule().loadMoreEnd(false);
        }
    }

    /**
     * 显示问诊统计数据
     * @param resp 问诊统计数据
     */
    private void showInquiryStats(InquiryDetailResp resp) {
        // A missing response or body shows zeros rather than leaving stale counts; otherwise each
        // field is printed with String.valueOf.
        if (resp == null || resp.data == null) {
            getBinding().tvQuestionNum.setText("0");
            getBinding().tvDiagnosedNum.setText("0");
            getBinding().tvInquiringNum.setText("0");
            getBinding().tvRefuseNum.setText("0");
        } else {
            getBinding().tvQuestionNum.setText(String.valueOf(resp.data.question));
            getBinding().tvDiagnosedNum.setText(String.valueOf(resp.data.diagnosed));
            getBinding().tvInquiringNum.setText(String.valueOf(resp.data.inquiring));
            getBinding().tvRefuseNum.setText(String.valueOf(resp.data.refuse));
        }
    }

    /**
     * 显示用户分析数据
     * @param resp 显示用户分析数据
     */
    private void updateRiskScore(DiagnoseScoreResp resp) {
        // Any empty risk string hides the whole radar block. Non-numeric strings pass this check
        // and are mapped to 20 by computeRiskScore.
        if (resp == null || resp.data == null ||
                TextUtils.isEmpty(resp.data.risk_score) || TextUtils.isEmpty(resp.data.risk_a) ||
                TextUtils.isEmpty(resp.data.risk_b) || TextUtils.isEmpty(resp.data.risk_c)) {
            getBinding().layoutRisk.setVisibility(View.GONE);
            getBinding().tvRiskEmpty.setVisibility(View.VISIBLE);
        } else {
            String centreText;
            getBinding().layoutRisk.setVisibility(View.VISIBLE);
            getBinding().tvRiskEmpty.setVisibility(View.GONE);
            // The type passed for each value selects its band table: risk_a and risk_b share one,
            // risk_c and risk_score have their own. The values go to setData in the order B, C,
            // score, A.
            float riskB = computeRiskScore(2, resp.data.risk_b);
            float riskC = computeRiskScore(3, resp.data.risk_c);
            float riskScore = computeRiskScore(4, resp.data.risk_score);
            float riskA = computeRiskScore(1, resp.data.risk_a);
            getBinding().radarView.setData(riskB, riskC, riskScore, riskA);
            //显示分析的结果
            if (riskScore == 20.0f) {
                centreText = getString(R.string.diagnose_analyse_format_risk_level, getString(R.string.diagnose_analyse_risk_level_c1), getString(R.string.diagnose_analyse_risk_level_c1_desc));
            } else if (riskScore == 40.0f) {
                centreText = getString(R.string.diagnose_analyse_format_risk_level, getString(R.string.diagnose_analyse_risk_level_c2), getString(R.string.diagnose_analyse_risk_level_c2_desc));
            } else if (riskScore == 60.0f) {
                centreText = getString(R.string.diagnose_analyse_format_risk_level, getString(R.string.diagnose_analyse_risk_level_c3), getString(R.string.diagnose_analyse_risk_level_c3_desc));
            } else if (riskScore == 80.0f) {
                centreText = getString(R.string.diagnose_analyse_format_risk_level, getString(R.string.diagnose_analyse_risk_level_c4), getString(R.string.diagnose_analyse_risk_level_c4_desc));
            } else {
                centreText = getString(R.string.diagnose_analyse_format_risk_level, getString(R.string.diagnose_analyse_risk_level_c5), getString(R.string.diagnose_analyse_risk_level_c5_desc));
            }
            // fromHtml renders any markup in the formatted level text instead of showing it
            // literally.
            getBinding().tvRiskLevel.setText(Html.fromHtml(centreText));
        }
    }

    /**
     * 新建实例
     * @param data 页面数据
     * @param customerName 客户名称
     * @return 新建的页面
     */
    public static DiagnoseAnalyseFt newInstance(@NonNull String data, String customerName) {
        // Both values go into the arguments bundle under the keys that getIntentData and
        // getCustomerName read back.
        DiagnoseAnalyseFt ft = new DiagnoseAnalyseFt();
        Bundle bundle = new Bundle();
        bundle.putString("intent_data", data);
        bundle.putString("customer_name", customerName);
        ft.setArguments(bundle);
        return ft;
    }

    /**
     * 首次显示时自动刷新
     */
    @Override
    public void onResume() {
        super.onResume();
        // The flag limits the automatic refresh to the first resume; later resumes keep the loaded
        // data. autoRefresh(100) starts the refresh after 100 ms, which runs the refresh listener
        // set in initListener.
        if (!autoRefreshed) {
            autoRefreshed = true;
            getBinding().refreshLayout.autoRefresh(100);
        }
    }

    /**
     * 布局资源Id
     * @return 资源Id
     */
    @Override
    public int getLayoutId() {
        return R.layout.ft_diagnose_analyse;
    }

    /**
     * 是否使用DataBinding
     * @return 返回true则使用，反之则不使用
     */
    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    /**
     * 初始化控件事件监听器，例如OnClickListener等
     */
    @Override
    public void initListener(View contentView, Bundle savedInstanceState) {
        // 下拉刷新的颜色
        MaterialHeader refreshHeader = (MaterialHeader) getBinding().refreshLayout.getRefreshHeader();
        // The cast throws if the layout's refresh header is not a MaterialHeader.
        refreshHeader.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.color_red));
        // 添加下拉刷新的监听器
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Disabling load-more during a refresh keeps a scroll-triggered page fetch from
                // mixing with the page-one reload. Cancelling the pending call stops an older
                // page's response from being applied after the reset.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                if (listRequest != null && listRequest.getCall() != null) {
                    listRequest.getCall().cancel();
                }
                // Reset happens before loadInquiryList so the new request asks for the first page.
                pager.reset();
                loadInquiryDetail();
                loadEntrances();
                loadUserScore();
                loadInquiryList();
            }
        });
        // 初始化数据适配器
        adapter = new DiagnoseAnalyseAdapter(getCustomerName());
        adapter.setOnPhotoClickListener(new DiagnoseAnalyseAdapter.OnDiagnoseClickListener() {
            @Override
            public void onPhotoClick(int position, DiagnoseAnalyseResp.DiagnoseAnalyseBean bean) {
                Bundle bundle = new Bundle();
                // The image list is copied into an ArrayList because putStringArrayList takes that
                // type; the reported position is passed on as current_position.
                bundle.putStringArrayList("image_path_list", new ArrayList<>(bean.inquiryImg));
                bundle.putInt("current_position", position);
                navigateTo(PhotoActivity.class, bundle);
            }

            @Override
            public void onBlankClick(int position, DiagnoseAnalyseResp.DiagnoseAnalyseBean bean) {
                Bundle bundle = new Bundle();
                // Reads the row from the adapter by position rather than using the bean argument.
                bundle.putSerializable("intent_data", adapter.getItem(position));
                navigateTo(DiagnoseDescActivity.class, bundle);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                // The qualified field is needed because the listener's adapter parameter shadows
                // the fragment's field.
                bundle.putSerializable("intent_data", DiagnoseAnalyseFt.this.adapter.getItem(position));
                navigateTo(DiagnoseDescActivity.class, bundle);
            }
        }, true);
        // With false, load-more is not triggered when the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadInquiryList();
            }
        });
        // 初始化分隔条
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Read once here and captured by the decoration below instead of looking up the resource
        // for every item.
        final int viewTopBottomMargin = getResources().getDimensionPixelSize(R.dimen.diagnose_analyse_margin);
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Views that no longer have an adapter position (-1) get no offsets.
                int position = parent.getChildAdapterPosition(view);
                if (position >= 0) {
                    int itemType = parent.getAdapter().getItemViewType(position);
                    switch (itemType) {
                        case BaseQuickAdapter.HEADER_VIEW:
                        case BaseQuickAdapter.EMPTY_VIEW:
                        case BaseQuickAdapter.LOAD_MORE_VIEW:
                        case BaseQuickAdapter.FOOTER_VIEW: break;
                        // Only data rows get the margin, on both top and bottom, so two adjacent
                        // rows are separated by twice the dimension.
                        default: outRect.top = outRect.bottom = viewTopBottomMargin; break;
                    }
                }
            }
        });
        getBinding().recyclerView.setAdapter(adapter);
        // The layout calls the presenter's methods through data binding.
        getBinding().setPresenter(new HoldPresenter());
    }

    /**
     * 持仓管理
     */
    public class HoldPresenter {
        /**
         * 跳转到持仓记录
         * @param view 点击控件
         */
        public void goHoldHistory(View view) {
            // Returns early when isDoubleClick reports true, so a repeated tap does not open the
            // page twice.
            if (isDoubleClick()) {
                return;
            }
            // Guards taps made before the entrances response arrives or when it carried no url.
            if (entrances == null || TextUtils.isEmpty(entrances.url)) {
                return;
            }
            Bundle bundle = new Bundle();
            // The page title is passed as a fixed string, while the url comes from the stored
            // entrances response.
            bundle.putString("title", "持仓记录");
            bundle.putString("url", entrances.url);
            navigateTo(X5WebActivity.class, bundle);
        }
    }
}

/*
 * Shows the products a live room's cart focuses on and lets a teacher pin or unpin them, while a
 * viewer opens a fund detail page. The cart arrives through newInstance arguments, is kept in
 * cartResp across state saves, and reaches the adapter in initView or later through setData, both
 * of which need the adapter that initListener creates. Pin changes go to the same cart endpoint as
 * courses, with type 1, and success posts a studio-edit event instead of changing this list.
 */
package com.zenvonor.niuji.ui.live.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.LiveCartResp;
import com.zenvonor.niuji.databinding.FtCommonPaddingBinding;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.ui.adapter.CartProductAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;
import com.zenvonor.niuji.ui.fund.PrivateFundDetailActivity;
import com.zenvonor.niuji.ui.studio.activity.SuggestFundActivity;

/**
 * 直播间购物车产品
 */
public class LiveCartProductFt extends BaseFragment<FtCommonPaddingBinding> {
    /**
     * Latest cart data, replaced by setData and written out in onSaveInstanceState.
     */
    private LiveCartResp cartResp;
    private CartProductAdapter adapter;
    private RecyclerView recyclerView;

    private LiveCartResp readCartData() {
        return (LiveCartResp) getArguments().getSerializable("intent_data");
    }

    /**
     * Picks the page by whether a registration number is present. With basicInfo.RegNum "X1" it
     * opens the private fund page with "X1" and the abbreviated product name. With no basicInfo or
     * an empty RegNum it opens the fund page with SecuCode and SecuAbbr, using "" for the name
     * when item is null.
     */
    private void openFundDetail(LiveCartResp.FocusOnProductBean item) {
        Bundle intent = new Bundle();
        FundDetailActivity.SimpleFundInfo fundInfo;
        if (item.basicInfo != null && !TextUtils.isEmpty(item.basicInfo.RegNum)) {
            fundInfo = new FundDetailActivity.SimpleFundInfo(item.basicInfo.RegNum, item.basicInfo.ProductNameAbbr);
            intent.putParcelable("intent_data", fundInfo);
            navigateTo(PrivateFundDetailActivity.class, intent);
        } else {
            fundInfo = new FundDetailActivity.SimpleFundInfo(
                    item.SecuCode, item.item != null ? item.item.SecuAbbr : "");
            intent.putParcelable("intent_data", fundInfo);
            navigateTo(FundDetailActivity.class, intent);
        }
    }

    private boolean readIsTeacher() {
        return getArguments().getBoolean("is_teacher");
    }

    /**
     * op_type is 1 to pin and 2 to unpin; type 1 marks a product, unlike type 2 for courses. The
     * list refreshes only when someone reacts to the posted event and calls setData.
     */
    private void sendProductOp(String opId, boolean top) {
        RetrofitHelper.with(this)
                .put("api/general/open-courses/{userId}/cart"
                        .replace("{userId}", NiujiApp.getApp().getNiujiUserId()))
                .param("op_id", opId)
                .param("type", 1)
                .param("op_type", top ? 1 : 2)
                .showLoading()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        LiveEventBus.get("event_on_studio_edit", String.class)
                                    .post("event_on_studio_edit");
                    }
                })
                .start();
    }

    public static LiveCartProductFt newInstance(boolean isTeacher, LiveCartResp resp) {
        LiveCartProductFt ft = new LiveCartProductFt();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_teacher", isTeacher);
        bundle.putSerializable("intent_data", resp);
        ft.setArguments(bundle);
        return ft;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored state takes priority because it reflects any setData after creation.
        if (savedInstanceState != null) {
            cartResp = (LiveCartResp) savedInstanceState.getSerializable("intent_data");
        } else
            cartResp = readCartData();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("intent_data", cartResp);
    }

    @Override
    public void initView(Bundle bundle) {
        // adapter is assigned in initListener, so that must run before this; a null response or
        // null data shows the empty state.
        if (cartResp != null && cartResp.data != null) {
            adapter.setList(cartResp.data.focusOnProduct);
        } else {
            adapter.setList(null);
        }
    }

    /**
     * Has the same null rules as initView; calling it before initListener fails on the null
     * adapter.
     */
    public void setData(LiveCartResp data) {
        this.cartResp = data;
        if (cartResp != null && cartResp.data != null) {
            adapter.setList(cartResp.data.focusOnProduct);
        } else {
            adapter.setList(null);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_common_padding;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initListener(View view, Bundle bundle) {
        recyclerView = rootView.findViewById(R.id.rv_common);
        (adapter = new CartProductAdapter(readIsTeacher()) {
            @Override
            public View createEmptyView() {
                View emptyView = LayoutInflater.from(LiveCartProductFt.this.getActivity()).inflate(
                        R.layout.layout_empty_cart, (ViewGroup) getRecyclerView().getParent(), false);
                ((TextView) emptyView.findViewById(R.id.tv_empty)).setText(
                        readIsTeacher() ? "暂未关注产品" : "暂未上架商品");
                View btnEdit = emptyView.findViewById(R.id.btn_empty_retry);
                // Only teachers get the button, which opens the fund suggestion screen to add
                // products.
                btnEdit.setVisibility(readIsTeacher() ? View.VISIBLE : View.GONE);
                btnEdit.setOnClickListener(new DebouncedClickListener(v -> {
                    navigateTo(SuggestFundActivity.class);
                }));
                return emptyView;
            }

            @Override
            public CustomMultiItemAdapter.EmptyType getEmptyType() {
                // Chooses the adapter's EMPTY_ONLY empty mode.
                return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
            }
        }).setOnItemChildClickListener((adapter1, view1, position) -> {
            LiveCartResp.FocusOnProductBean bean = adapter.getItem(position);
            if (view1.getId() == R.id.tv_cancel_top) {
                sendProductOp(bean.id, false);
            } else if (view1.getId() == R.id.iv_set_top) {
                sendProductOp(bean.id, true);
            } else if (view1.getId() == R.id.btn_detail) {
                openFundDetail(bean);
            }
        }, true);
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            LiveCartResp.FocusOnProductBean bean = adapter.getItem(position);
            // Teachers ignore row taps, so they only pin, unpin or open details through the
            // buttons.
            if (readIsTeacher())
                return;
            openFundDetail(bean);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }
}

/*
 * Shows a bottom-sheet list of customers so the user can pick a parent customer, then broadcasts
 * the choice. The first page comes pre-fetched through the arguments and is rendered in initView
 * by handleCustomers. Later pages are requested by loadCustomers whenever the adapter's load-more
 * module fires, and each response goes back through handleCustomers. Both paths share pageState:
 * its first-page check decides between replacing and appending, and its loading flag blocks
 * overlapping requests. Confirm posts the adapter's selected item on the event bus and dismisses.
 */
package com.zenvonor.niuji.widget.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.bean.response.ParentCustomerResp;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.ui.adapter.ChooseParentCustomerAdapter;

import com.zenvonor.niuji.utils.PagingState;

public class ChooseParentCustomerDialogFt extends BaseBottomDialogFt {

  private static final String defaultSelectedIdKey = "default_selected_id";
  private static final String currentCustomerIdKey = "current_customer_id";

  /**
   * RecyclerView
   */
  private RecyclerView recyclerView;

  private ChooseParentCustomerAdapter adapter;

  /**
   * 分页
   */
  private final PagingState pageState = new PagingState();

  /**
   * Packs the pre-loaded first page (nullable), the id to preselect and the current customer id
   * into the arguments; the private getters read them back and fall back to null or 0 when there
   * are no arguments.
   */
  public static ChooseParentCustomerDialogFt newInstance(@Nullable ParentCustomerResp datas, String defaultSelectedId, int currentCustomerId) {
    ChooseParentCustomerDialogFt dialogFt = new ChooseParentCustomerDialogFt();
    Bundle bundle = new Bundle();
    bundle.putSerializable("intent_data", datas);
    bundle.putString(defaultSelectedIdKey, defaultSelectedId);
    bundle.putInt(currentCustomerIdKey, currentCustomerId);
    dialogFt.setArguments(bundle);
    return dialogFt;
  }

  @Override
  public void initView() {
    recyclerView = contentView.findViewById(R.id.rv_customer);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    adapter = new ChooseParentCustomerAdapter(getCurrentCustomerId());
    recyclerView.setAdapter(adapter);
    // Only ordinary data rows get top and bottom margins, so the header, empty, load-more and
    // footer rows keep their own layout.
    recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int type = parent.getAdapter()
            .getItemViewType(position);
        int margin = getResources()
            .getDimensionPixelSize(R.dimen.add_customer_dialog_choose_parent_customer_margin);
        // 特殊条目类型不加边距
        switch (type) {
          case BaseQuickAdapter.HEADER_VIEW:
          case BaseQuickAdapter.EMPTY_VIEW:
          case BaseQuickAdapter.LOAD_MORE_VIEW:
          case BaseQuickAdapter.FOOTER_VIEW:
            break;
          default:
            outRect.top = margin;
            outRect.bottom = margin;
            break;
        }
      }
    });

    // When the first page does not fill the screen, load-more does not fire by itself; further
    // pages then load only once the user scrolls to the end.
    adapter.getLoadMoreModule()
        .setEnableLoadMoreIfNotFullPage(false);
    adapter.getLoadMoreModule()
        .setOnLoadMoreListener(new OnLoadMoreListener() {
          @Override
          public void onLoadMore() {
            loadCustomers();
          }
        });

    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The listener's own parameter shadows the field, so the outer adapter is named explicitly
        // to call its setSelected.
        ChooseParentCustomerDialogFt.this.adapter.setSelected(position);
      }
    });

    // The pre-fetched page is handled while pageState is still on the first page, so the list is
    // replaced rather than appended; nextPage afterwards makes the first load-more request ask for
    // the following page.
    ParentCustomerResp customers = getIntentData();
    handleCustomers(customers);
    pageState.nextPage();

    // One debounced listener serves both buttons and dispatches by view id.
    View.OnClickListener l = new DebouncedClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
          LiveEventBus.get("event_on_parent_customer_selected", ParentCustomerResp.ParentCustomerBean.class)
              .post(adapter.getSelectedItem());
          dismiss();
        } else if (v.getId() == R.id.tv_cancel) {
          dismiss();
        }
      }
    });
    contentView.findViewById(R.id.tv_cancel).setOnClickListener(l);
    contentView.findViewById(R.id.tv_confirm).setOnClickListener(l);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Gives the dialog full width and a fixed height taken from a dimension resource.
    int dialogHeight = getResources().getDimensionPixelSize(R.dimen.add_customer_dialog_choose_parent_customer_height);
    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, dialogHeight);
    Dialog dialog = getDialog();
    window = dialog.getWindow();
    dialog.setCanceledOnTouchOutside(true);
    dialog.setCancelable(true);
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_choose_parent_customer;
  }

  private ParentCustomerResp getIntentData() {
    Bundle arguments = getArguments();
    ParentCustomerResp respData = null;
    if (arguments != null) {
      respData = (ParentCustomerResp) arguments.getSerializable("intent_data");
    }
    return respData;
  }

  private String getDefaultSelectedId() {
    Bundle arguments = getArguments();
    String id = null;
    if (arguments != null) {
      id = arguments.getString(defaultSelectedIdKey);
    }
    return id;
  }

  private int getCurrentCustomerId() {
    Bundle arguments = getArguments();
    int id = 0;
    if (arguments != null) {
      id = arguments.getInt(currentCustomerIdKey);
    }
    return id;
  }

  /**
   * On an empty or null page, a first page clears the list and a later page ends load-more with
   * its end footer. A non-empty later page is appended, and load-more ends if the page is short,
   * otherwise it completes so the next page can load. For example, 3 items when PAGE_SIZE is
   * larger ends paging. A short first page ends with the footer hidden (loadMoreEnd(true)).
   */
  private void handleCustomers(ParentCustomerResp respData) {
    if (respData == null || respData.data == null || respData.data.size() <= 0) {
      if (pageState.isFirstPage()) {
        adapter.setList(null);
      } else {
        adapter.getLoadMoreModule()
            .loadMoreEnd(false);
      }
    } else {
      if (!pageState.isFirstPage()) {
        adapter.addData(respData.data);
        if (respData.data.size() < PagingState.PAGE_SIZE) {
          adapter.getLoadMoreModule()
              .loadMoreEnd(false);
        } else {
          adapter.getLoadMoreModule()
              .loadMoreComplete();
        }
      } else {
        adapter.setList(respData.data);
        if (respData.data.size() < PagingState.PAGE_SIZE) {
          adapter.getLoadMoreModule()
              .loadMoreEnd(true);
        }
      }
    }


    // The default selection is applied at most once. When the default customer is not in the
    // loaded data yet, the scan runs again after each later page until a matching id string is
    // found.
    String defaultSelectedId = getDefaultSelectedId();
    // 默认被选中客户的id
    if (TextUtils.isEmpty(defaultSelectedId) || adapter.isDefaultSelectedSet()) {
      return;
    }

    // 默认被选中的客户在第几个位置
    for (int i = 0; i < adapter.getData()
        .size(); i++) {
      if (defaultSelectedId.equals(adapter.getItem(i).id)) {
        adapter.setSelected(i);
        break;
      }
    }
  }

  private void loadCustomers() {
    // Load-more can fire again while a request is in flight; the flag drops those repeat calls so
    // a page is never requested twice at once.
    if (pageState.isLoading()) {
      return;
    }

    pageState.setLoading(true);
    RetrofitHelper.with(this)
        .get("api/business/customers/all-customer")
        .param("page", pageState.getPage())
        .param("page_size", PagingState.PAGE_SIZE)
        .callback(new BaseResponseCallback<ParentCustomerResp>() {
          @Override
          public void onFailure(BaseResult result) {
            super.onFailure(result);
            // The page is not advanced on failure, so the retry offered by the failure footer asks
            // for the same page again.
            pageState.setLoading(false);
            adapter.getLoadMoreModule()
                .setEnableLoadMore(true);
            adapter.getLoadMoreModule()
                .loadMoreFail();
          }

          @Override
          public void onSuccess(ParentCustomerResp respData) {
            pageState.setLoading(false);
            adapter.getLoadMoreModule()
                .setEnableLoadMore(true);
            if (respData != null) {
              handleCustomers(respData);
            } else {
              if (pageState.isFirstPage()) {
                adapter.setList(null);
              } else {
                adapter.getLoadMoreModule()
                    .loadMoreEnd(false);
              }
            }
            // Advances after every successful response, including a null body, so the next
            // load-more requests the following page.
            pageState.nextPage();
          }
        })
        .start();
  }
}

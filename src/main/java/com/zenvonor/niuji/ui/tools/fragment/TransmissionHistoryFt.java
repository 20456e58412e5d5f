/*
 * Lists the user's forwarded articles page by page in a single column. Pull-to-refresh and
 * load-more both go to requestHistory, which shares a PagingState with the refresh listener to
 * pick the page and drop replies from a superseded request. Tapping a row opens the article
 * editor, first fetching the options and caching them in the fragment so later taps skip that
 * request. A row's delete button asks for confirmation, deletes on the server and removes the row
 * on success. The first onResume schedules the initial refresh.
 */
package com.zenvonor.niuji.ui.tools.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.TransmissionHistoryResp;
import com.zenvonor.niuji.databinding.FtCommonRefreshBinding;
import com.zenvonor.niuji.ui.adapter.TransmissionHistoryAdapter;
import com.zenvonor.niuji.ui.tools.activity.ArticleEditActivity;
import com.zenvonor.niuji.widget.dialog.ViewDialog;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import com.zenvonor.niuji.utils.PagingState;

public class TransmissionHistoryFt extends BaseFragment<FtCommonRefreshBinding> {

  private final PagingState pager = new PagingState();
  private TransmissionHistoryAdapter adapter;
  private boolean autoRefreshed;
  /**
   * Cached result of api/general/options; null until the first successful fetch in openArticle.
   * openEditor reads its h5Url, so it may only run after this is set.
   */
  private OptionsResp options;

  @Override
  public int getLayoutId() {
    return R.layout.ft_common_refresh;
  }

  @Override
  public boolean useDataBinding() {
    return true;
  }

  @Override
  public void initView(Bundle savedInstanceState) {

  }

  /**
   * The position is the one captured when the dialog was built; the row is removed only after the
   * server reports success.
   */
  private void deleteArticle(int position) {
    TransmissionHistoryResp.TransmissionBean bean = adapter.getItem(position);
    // The path is the collection plus the id, e.g. id 7 gives api/general/forward-articles/7.
    RetrofitHelper.with(this).delete("api/general/forward-articles/" + bean.id)
        .showLoading()
        .callback(new BaseResponseCallback<BaseResult>() {
          @Override
          public void onSuccess(BaseResult baseResult) {
            showToast("文章已删除");
            adapter.removeAt(position);
          }
        })
        .start();
  }

  /**
   * Refresh and load-more both come through here. A load-more made while a request is in flight is
   * ignored, and a refresh supersedes it: only the latest request's reply is used.
   */
  private void requestHistory() {
    if (pager.isLoading()) return;
    pager.setLoading(true);
    // Callbacks whose captured generation no longer matches return at once, leaving the list, the
    // flag and the refresh header to the newer request.
    final int seq = pager.getGeneration();
    RetrofitHelper.with(this).get("api/general/forward-articles")
        .param("page", pager.getPage())
        .param("page_size", PagingState.PAGE_SIZE)
        .callback(new BaseResponseCallback<TransmissionHistoryResp>() {
          @Override
          public void onFailure(BaseResult baseResult) {
            if (seq != pager.getGeneration()) return;
            super.onFailure(baseResult);
            pager.setLoading(false);
            getBinding().refreshLayout.finishRefresh();
            // Re-enables load-more, which a refresh switches off, and marks the footer as failed.
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.getLoadMoreModule().loadMoreFail();
          }

          @Override
          public void onSuccess(TransmissionHistoryResp transmissionHistoryResp) {
            if (seq != pager.getGeneration()) return;
            pager.setLoading(false);
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            getBinding().refreshLayout.finishRefresh();
            // A null body is handled like an empty page: the first page clears the list, later
            // pages end paging with the end footer shown.
            if (transmissionHistoryResp != null) {
              showHistory(transmissionHistoryResp);
            } else {
              if (pager.isFirstPage()) {
                adapter.setList(null);
              } else {
                adapter.getLoadMoreModule().loadMoreEnd(false);
              }
            }
            // Advances after every accepted reply, so the next load-more asks for the following
            // page.
            pager.nextPage();
          }
        }).start();
  }

  // The editor needs the h5 url from the options, which are fetched once and cached
  private void openArticle(final TransmissionHistoryResp.TransmissionBean bean) {
    // With options cached, the editor opens at once without a request.
    if (options != null) {
      dismissLoading();
      openEditor(bean);
    } else {
      RetrofitHelper.with(this).get("api/general/options")
          .showLoading()
          .callback(new BaseResponseCallback<OptionsResp>() {
            @Override
            public void onSuccess(OptionsResp optionsResp) {
              // Stored before opening the editor so later taps take the cached branch.
              options = optionsResp;
              openEditor(bean);
            }
          }).start();
    }
  }

  private void openEditor(TransmissionHistoryResp.TransmissionBean bean) {
    Bundle b = new Bundle();
    // Copies the h5 url onto the bean, which is the adapter's own item, before the bean is
    // serialized into the extras with is_history set.
    bean.h5Url = options.h5Url;
    b.putSerializable("intent_data", bean);
    b.putBoolean("is_history", true);
    navigateTo(ArticleEditActivity.class, b);
  }

  /**
   * The first page replaces the list and later pages append. A page shorter than PAGE_SIZE ends
   * paging: loadMoreEnd(true) hides the end footer on page one, loadMoreEnd(false) shows it later;
   * a full later page calls loadMoreComplete.
   */
  private void showHistory(TransmissionHistoryResp historyResp) {
    List<TransmissionHistoryResp.TransmissionBean> histories = historyResp.data;
    if (histories != null && histories.size() > 0) {
      if (!pager.isFirstPage()) {
        adapter.addData(historyResp.data);
        if (historyResp.data.size() < PagingState.PAGE_SIZE) {
          adapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
          adapter.getLoadMoreModule().loadMoreComplete();
        }
      } else {
        adapter.setList(historyResp.data);
        if (historyResp.data.size() < PagingState.PAGE_SIZE) {
          adapter.getLoadMoreModule().loadMoreEnd(true);
        }
      }
    } else {
      if (pager.isFirstPage()) {
        // setList(null) empties the adapter when the first page has no rows.
        adapter.setList(null);
      } else {
        adapter.getLoadMoreModule().loadMoreEnd(false);
      }
    }
  }

  /**
   * Confirm closes the dialog first, then starts the delete, whose request shows a loading
   * indicator.
   */
  private void showDeleteDialog(final int position) {
    final ViewDialog dialog =
        new ViewDialog.ViewDialogBuilder(getActivity(), R.style.NiujiDialogStyle,
            inflate(R.layout.dialog_titled_comfirm)).build();
    dialog.setText(R.id.tv_title, "删除提示")
        .setText(R.id.tv_content, "删除后，文章将不可访问，是否确认删除？")
        .setText(R.id.tv_confirm, "删除")
        .setText(R.id.tv_cancel, "取消")
        .setClick(R.id.tv_confirm, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dialog.dismiss();
            deleteArticle(position);
          }
        })
        .setClick(R.id.tv_cancel, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dialog.dismiss();
          }
        })
        .show();
  }

  @Override public void onResume() {
    super.onResume();
    // Only the first resume schedules a refresh, 100 ms later; autoRefresh animates the header and
    // fires the refresh listener, which loads page one.
    if (!autoRefreshed) {
      autoRefreshed = true;
      getBaseHandler().postDelayed(new Runnable() {
        @Override public void run() {
          getBinding().refreshLayout.autoRefresh();
        }
      }, 100);
    }
  }

  @Override
  public void initListener(View root, Bundle savedInstanceState) {
    // Built first because the recycler view and every listener below use it.
    adapter = new TransmissionHistoryAdapter();

    MaterialHeader header = (MaterialHeader) getBinding().refreshLayout.getRefreshHeader();
    header.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorAccent));
    getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    getBinding().recyclerView.setAdapter(adapter);
    getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Load-more stays off during a refresh; either callback in requestHistory turns it back
        // on.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        pager.reset();
        requestHistory();
      }
    });
    adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        requestHistory();
      }
    });
    adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
          int position) {
        switch (view.getId()) {
          case R.id.tv_delete:
            showDeleteDialog(position);
            break;
        }
      }
    }, true);
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
          int position) {
        TransmissionHistoryResp.TransmissionBean bean = TransmissionHistoryFt.this.adapter.getItem(position);
        openArticle(bean);
      }
    }, true);
  }
}

/*
 * Shows a paged two-column grid of posters, either the recommended set or the user's own, chosen
 * by the int argument stored under TYPE_ARG. Pull-to-refresh and the adapter's load-more both call
 * requestPosters, which uses the shared PagingState to pick the page, block overlapping loads and
 * drop replies from a superseded request; showPosters then replaces or extends the adapter's list.
 * On the own tab an "add" placeholder bean goes first in the list and opens the poster editor, and
 * that tab also reloads when a poster-upload event arrives. The first onResume schedules the
 * initial refresh, so initListener must have built the adapter by then.
 */
package com.zenvonor.niuji.ui.tools.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.bean.response.PosterResp;
import com.zenvonor.niuji.databinding.FtCommonRefreshBinding;
import com.zenvonor.niuji.ui.adapter.PosterAdapter;
import com.zenvonor.niuji.ui.tools.activity.CreatePosterActivity;
import com.zenvonor.niuji.widget.dialog.ViewDialog;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import com.zenvonor.niuji.utils.PagingState;

public class PosterFt extends BaseFragment<FtCommonRefreshBinding> {

  /**
   * Argument key and its two accepted values; getPosterType falls back to TYPE_RECOMMEND when the
   * key is absent.
   */
  public static final String TYPE_ARG = "type";
  public static final int TYPE_RECOMMEND = 1;
  public static final int TYPE_OWN = 2;

  /**
   * Holds the page number, the in-flight flag and the generation used by requestPosters; the
   * refresh listener resets it before each refresh.
   */
  private final PagingState pager = new PagingState();
  private PosterAdapter adapter;
  /**
   * Set on the first onResume so the delayed auto refresh runs once per fragment instance, not on
   * every return to the screen.
   */
  private boolean autoRefreshed;

  /**
   * Deletes the poster at an adapter position on the server and, on success, removes that row
   * locally; the position is the one captured when the delete dialog was built.
   */
  private void deletePoster(int position) {
    PosterResp.PosterBean poster = adapter.getItem(position);
    // The id is spliced into the path template, e.g. id 42 gives api/general/adviser/posters/42.
    RetrofitHelper.with(this).delete("api/general/adviser/posters/{id}".replace("{id}", String.valueOf(poster.id)))
        .showLoading()
        .callback(new BaseResponseCallback<BaseResult>() {
          @Override
          public void onFailure(BaseResult baseResult) {
            // Hides the loading indicator started by showLoading before handing off to the base
            // callback's failure handling.
            dismissLoading();
            super.onFailure(baseResult);
          }

          @Override
          public void onSuccess(BaseResult baseResult) {
            // The row is removed only on success, so a failed delete leaves the grid unchanged.
            adapter.removeAt(position);
          }
        })
        .start();
  }

  /**
   * Refresh and load-more both come through here. A load-more made while a request is in flight is
   * ignored, a refresh supersedes it, and both callbacks of the latest request clear the flag.
   */
  private void requestPosters() {
    if (pager.isLoading()) return;
    pager.setLoading(true);
    // The generation at send time is captured here; each callback compares it with the current one
    // and returns early on a mismatch, leaving the list, the loading flag and the refresh header
    // to the newer request.
    final int seq = pager.getGeneration();
    RetrofitHelper.with(this).get("api/general/adviser/posters")
        .param("page", pager.getPage())
        .param("page_size", PagingState.PAGE_SIZE)
        .param("filter[status]", getPosterType() == TYPE_RECOMMEND ? 1 : 2)
        .callback(new BaseResponseCallback<PosterResp>() {
          @Override
          public void onFailure(BaseResult baseResult) {
            if (seq != pager.getGeneration()) return;
            super.onFailure(baseResult);
            pager.setLoading(false);
            getBinding().refreshLayout.finishRefresh();
            // If an own-tab load fails while nothing is shown, the add placeholder is still added
            // so the user can create a poster.
            if (getPosterType() == TYPE_OWN && adapter.getData().isEmpty()) {
              PosterResp.PosterBean addBean = new PosterResp.PosterBean(true, null);
              adapter.addData(addBean);
            }
            // Load-more is re-enabled because a refresh turns it off before requesting;
            // loadMoreFail then marks the footer as failed.
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.getLoadMoreModule().loadMoreFail();
          }

          @Override
          public void onSuccess(PosterResp posterResp) {
            if (seq != pager.getGeneration()) return;
            pager.setLoading(false);
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            getBinding().refreshLayout.finishRefresh();
            // A null body is handled like an empty list: on the first page the own tab gets only
            // the placeholder, and on later pages paging ends with the end footer shown.
            if (posterResp != null) {
              showPosters(posterResp);
            } else {
              if (pager.isFirstPage()) {
                if (getPosterType() == TYPE_OWN) {
                  PosterResp.PosterBean addBean = new PosterResp.PosterBean(true, null);
                  List<PosterResp.PosterBean> data = new ArrayList<>();
                  data.add(addBean);
                  adapter.setList(data);
                  adapter.getLoadMoreModule().loadMoreEnd(true);
                }
              } else {
                adapter.getLoadMoreModule().loadMoreEnd(false);
              }
            }
            // The page advances after every accepted reply, empty or not, so the next load-more
            // asks for the following page.
            pager.nextPage();
          }
        }).start();
  }

  /**
   * getArguments is dereferenced directly, so the fragment must be built through newInstance or
   * otherwise given arguments.
   */
  private int getPosterType() {
    return getArguments().getInt(TYPE_ARG, TYPE_RECOMMEND);
  }

  /**
   * Applies one page of results: the first page replaces the list, later pages append. A page
   * shorter than PAGE_SIZE ends paging, on the first page with loadMoreEnd(true), which hides the
   * end footer, and on later pages with loadMoreEnd(false), which shows it; a full later page
   * calls loadMoreComplete so the next scroll can load again.
   */
  private void showPosters(PosterResp posterResp) {
    List<PosterResp.PosterBean> posters = posterResp.data;
    if (posters != null && posters.size() > 0) {
      if (!pager.isFirstPage()) {
        adapter.addData(posterResp.data);
        if (posterResp.data.size() < PagingState.PAGE_SIZE) {
          adapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
          adapter.getLoadMoreModule().loadMoreComplete();
        }
      } else {
        // Copies the response list so inserting the placeholder leaves posterResp.data unchanged;
        // the size check below uses the server's count, so the placeholder does not count toward
        // PAGE_SIZE.
        List<PosterResp.PosterBean> data = new ArrayList<>(posterResp.data);
        // Own posters always start with the "add" placeholder item
        if (getPosterType() == TYPE_OWN) {
          PosterResp.PosterBean addBean = new PosterResp.PosterBean(true, null);
          data.add(0, addBean);
        }
        adapter.setList(data);
        if (posterResp.data.size() < PagingState.PAGE_SIZE) {
          adapter.getLoadMoreModule().loadMoreEnd(true);
        }
      }
    } else {
      // An empty first page leaves the own tab with just the placeholder and paging ended; on the
      // recommend tab the adapter is not touched.
      if (pager.isFirstPage()) {
        if (getPosterType() == TYPE_OWN) {
          PosterResp.PosterBean addBean = new PosterResp.PosterBean(true, null);
          List<PosterResp.PosterBean> data = new ArrayList<>();
          data.add(addBean);
          adapter.setList(data);
          adapter.getLoadMoreModule().loadMoreEnd(true);
        }
      } else {
        adapter.getLoadMoreModule().loadMoreEnd(false);
      }
    }
  }

  /**
   * Asks for confirmation before calling deletePoster; the position is fixed when the dialog is
   * built.
   */
  private void showDeleteDialog(final int position) {
    final ViewDialog dialog =
        new ViewDialog.ViewDialogBuilder(getActivity(), R.style.NiujiDialogStyle,
            inflate(R.layout.dialog_content_confirm)).build();
    dialog.setText(R.id.tv_content, "删除后不可恢复，是否确定删除？")
        .setText(R.id.tv_confirm, R.string.confirm)
        .setClick(R.id.tv_confirm, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            deletePoster(position);
            dialog.dismiss();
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

  /**
   * Stores the type in the arguments Bundle, where getPosterType reads it; the annotation limits
   * it to TYPE_RECOMMEND through TYPE_OWN.
   */
  public static PosterFt newInstance(@IntRange(from = TYPE_RECOMMEND, to = TYPE_OWN) int type) {
    PosterFt posterFt = new PosterFt();
    Bundle bundle = new Bundle();
    bundle.putInt(TYPE_ARG, type);
    posterFt.setArguments(bundle);
    return posterFt;
  }

  /**
   * Subscribes, bound to this fragment's lifecycle, to the upload event; the string payload is
   * ignored and only the own tab reloads.
   */
  private void registerLiveEvent() {
    LiveEventBus.get("event_on_poster_upload", String.class)
        .observe(this, new Observer<String>() {
          @Override
          public void onChanged(String s) {
            if (getPosterType() == TYPE_OWN) {
              getBinding().refreshLayout.autoRefresh();
            }
          }
        });
  }

  @Override public void onResume() {
    super.onResume();
    if (!autoRefreshed) {
      autoRefreshed = true;
      // Runs autoRefresh 100 ms later on the base handler; autoRefresh animates the header and
      // fires the OnRefreshListener set in initListener, which loads page one.
      getBaseHandler().postDelayed(new Runnable() {
        @Override public void run() {
          getBinding().refreshLayout.autoRefresh();
        }
      }, 100);
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.ft_common_refresh;
  }

  @Override
  public boolean useDataBinding() {
    return true;
  }

  @Override public void initView(Bundle savedInstanceState) {
    registerLiveEvent();
  }

  @Override
  public void initListener(View root, Bundle savedInstanceState) {

    // The cast requires the layout's refresh header to be a MaterialHeader; its spinner is tinted
    // with colorAccent.
    MaterialHeader header = (MaterialHeader) getBinding().refreshLayout.getRefreshHeader();
    header.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorAccent));

    getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Load-more is switched off so the footer cannot start a request while page one reloads;
        // either callback in requestPosters turns it back on.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        pager.reset();
        requestPosters();
      }
    });

    getBinding().recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    final int margin = getResources().getDimensionPixelSize(R.dimen.poster_post_margin);
    final int marginLeft = getResources().getDimensionPixelSize(R.dimen.poster_post_margin_left);
    // Two-column grid: outer edges and first row use the larger margin
    getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
          @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Example: positions 0 and 1 form the first row and get marginLeft on top. Even positions
        // get marginLeft on the left and margin on the right, odd positions the mirror, so
        // position 3 gets margin on top and left and marginLeft on the right. Every item gets
        // margin at the bottom.
        int pos = parent.getChildAdapterPosition(view);
        if (pos == 0 || pos == 1) {
          outRect.top = marginLeft;
        } else {
          outRect.top = margin;
        }
        if (pos % 2 == 0) {
          outRect.left = marginLeft;
          outRect.right = margin;
        } else {
          outRect.right = marginLeft;
          outRect.left = margin;
        }
        outRect.bottom = margin;
      }
    });
    final int type = getPosterType();
    adapter = new PosterAdapter(type == TYPE_OWN);
    View emptyView =
        LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, (ViewGroup) getBinding().recyclerView.getParent(),
            false);
    adapter.setEmptyView(emptyView);
    // Load-more does not fire while the list is shorter than one screen.
    adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        requestPosters();
      }
    });
    // Shows the add placeholder before the first load so the own tab has it while page one is
    // fetched; the first page's setList replaces it with a new placeholder at index 0.
    if (type == TYPE_OWN) {
      PosterResp.PosterBean addPoster = new PosterResp.PosterBean(true, "");
      adapter.addData(addPoster);
    }
    adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter,
          @NonNull View view, int position) {
        switch (view.getId()) {
          case R.id.iv_delete_poster:
            showDeleteDialog(position);
            break;
        }
      }
    }, true);
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,
          @NonNull View view, int position) {
        PosterResp.PosterBean bean = PosterFt.this.adapter.getItem(position);
        // The placeholder opens the editor with no extras; a real poster passes its image url and
        // whether it came from the recommend tab.
        if (bean.isAdd) {
          navigateTo(CreatePosterActivity.class);
        } else {
          Bundle b = new Bundle();
          b.putString("intent_data", bean.imgUrl);
          b.putBoolean("IS_FROM_RECOMMEND", getPosterType() == TYPE_RECOMMEND);
          navigateTo(CreatePosterActivity.class, b);
        }
      }
    }, true);
    getBinding().recyclerView.setAdapter(adapter);
  }
}

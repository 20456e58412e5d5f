/*
 * Shows a paged list of the user's open courses inside a pull-to-refresh layout, first filling it
 * with a skeleton placeholder and swapping in the real list after the first response. A refresh
 * disables load-more, resets the shared PagingState and calls loadLessons. Load-more calls the
 * same method for the next page, and showLessonList decides whether to replace the list, append to
 * it or end paging. The pager is the state shared by refresh, load-more and the network callbacks,
 * and the generation each request captures gates its response. Tapping a row opens its detail;
 * tapping its bottom area checks the IM login, then camera and microphone permissions, and then
 * opens the live screen.
 */
package com.zenvonor.niuji.ui.live.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.SimpleLiveData;
import com.zenvonor.niuji.bean.common.SkeletonBean;
import com.zenvonor.niuji.bean.response.MyLessonListResp;
import com.zenvonor.niuji.databinding.AcMyLessonBinding;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.ui.adapter.MyLessonAdapter;
import com.zenvonor.niuji.ui.adapter.SkeletonAdapter;
import com.zenvonor.niuji.utils.IMHelper;
import com.zenvonor.niuji.utils.PermissionUtils;
import com.zenvonor.niuji.widget.dialog.ViewDialog;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import com.zenvonor.niuji.utils.PagingState;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 我的课程列表
 */
public class MyLessonActivity extends BaseActivity<AcMyLessonBinding> {
	/**
	 * Created in initIntent and read by the refresh listener and the network callbacks, so it is
	 * set before any refresh runs.
	 */
	private MyLessonAdapter adapter;
	private final PagingState pager = new PagingState();
	/**
	 * True once the real RecyclerView is the refresh layout's content; showSkeleton sets it back
	 * to false.
	 */
	private boolean contentShown;
	
	@Override
	public int getLayoutId() {
		return R.layout.ac_my_lesson;
	}
	
	@Override
	public boolean useDataBinding() {
		return true;
	}
	
	@Override
	public void initView() {
	
	}
	
	@Override
	public void initIntent(Bundle savedInstanceState) {
		((MaterialHeader) getBinding().refreshLayout.getRefreshHeader()).setColorSchemeColors(ContextCompat.getColor(this, R.color.color_red));
		getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
		// The side margin and vertical gap for each row; showSkeleton uses the same values so the
		// placeholder rows line up with the real ones.
		int ler = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
		int mt = getResources().getDimensionPixelSize(R.dimen.sys_msg_item_margin_top);
		getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
				int position = parent.getChildAdapterPosition(view);
				if (position >= 0) {
					int type = parent.getAdapter().getItemViewType(position);
					// no offsets for the adapter's special view types
					if (type == BaseQuickAdapter.FOOTER_VIEW || type == BaseQuickAdapter.LOAD_MORE_VIEW
							|| type == BaseQuickAdapter.EMPTY_VIEW || type == BaseQuickAdapter.HEADER_VIEW) {
						return;
					}
					// Only the first row gets a top gap and every row gets a bottom gap, so rows
					// are spaced by one gap and not two; with mt = 10px, row 0 has 10 above and 10
					// below, and row 1 has 0 above and 10 below.
					outRect.top = position == 0 ? mt: 0;
					outRect.bottom = mt;
					outRect.left = ler;
					outRect.right = ler;
				}
			}
		});
		getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				// Load-more is switched off so it cannot fire while page one is being fetched
				// again; both response callbacks switch it back on.
				adapter.getLoadMoreModule().setEnableLoadMore(false);
				pager.reset();
				loadLessons();
			}
		});
		// When the list is empty, its button leads to the open-class editor and is wrapped in a
		// debounced listener to block repeat taps.
		adapter = new MyLessonAdapter() {
			@Override
			public View createEmptyView() {
				LayoutInflater inflater = LayoutInflater.from(getContext());
				View empty = inflater.inflate(R.layout.layout_empty_my_lesson, (ViewGroup) getRecyclerView().getParent(), false);
				empty.findViewById(R.id.btn_empty_retry).setOnClickListener(
						new DebouncedClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								navigateTo(OpenClassEditActivity.class);
							}
						})
				);
				return empty;
			}
		};
		// A first page too short to fill the screen will not trigger load-more by itself.
		adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
		adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				loadLessons();
			}
		});
		adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
			@Override
			public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
				MyLessonListResp.SignedLiveBean item = MyLessonActivity.this.adapter.getItem(position);
				// Only the bottom area reacts, and only when the item has live data whose status
				// is not 2; startLive dereferences liveData, and this check is what keeps it
				// non-null there.
				if (view.getId() == R.id.fl_bottom) {
					if (item.liveData != null && item.liveData.status != 2) {
						IMHelper.INSTANCE.checkBeforeLive(MyLessonActivity.this, new IMHelper.LoginCallback() {
							@Override
							public void onLogin(boolean isLogin) {
								if (!isLogin) {
									return;
								}
								// Reached only after the IM login check reports a logged-in user;
								// otherwise nothing happens.
								checkPermissionsThenJoin(item);
							}
						});
					}
				}
			}
		}, true);
		adapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
				MyLessonListResp.SignedLiveBean item = MyLessonActivity.this.adapter.getItem(position);
				Bundle args = new Bundle();
				// The whole list item is serialized under "intent_data" for the detail screen.
				args.putSerializable("intent_data", item);
				navigateTo(LiveDetailActivity.class, args);
			}
		}, true);
		getBinding().recyclerView.setAdapter(adapter);
	}
	
	@Override
	public void initData(Bundle savedInstanceState) {
		// The skeleton goes in first so the placeholder shows until the first response;
		// autoRefresh then fires onRefresh, which loads page one.
		showSkeleton();
		getBinding().refreshLayout.autoRefresh();
	}
	
	@Override
	public void initObserver() {
		getBinding().setPresenter(new TipPresenter());
	}
	
	@Override
	public void initListener() {
		// Both events just refresh the list again; the String payload is ignored.
		LiveEventBus.get("event_on_live_finished", String.class).observe(this, new Observer<String>() {
			@Override
			public void onChanged(String courseId) {
				getBinding().refreshLayout.autoRefresh();
			}
		});
		LiveEventBus.get("event_on_open_class_edit", String.class).observe(this, new Observer<String>() {
			@Override
			public void onChanged(String s) {
				getBinding().refreshLayout.autoRefresh();
			}
		});
	}
	
	/**
	 * Builds a separate placeholder RecyclerView and makes it the refresh layout's content,
	 * replacing the real list until showContent swaps it back.
	 */
	private void showSkeleton() {
		contentShown = false;
		View loading = getLayoutInflater().inflate(R.layout.layout_skeleton, (ViewGroup) getBinding().recyclerView.getParent(), false);
		RecyclerView rvLoading = loading.findViewById(R.id.rv_loading);
		int ler = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
		int mt = getResources().getDimensionPixelSize(R.dimen.sys_msg_item_margin_top);
		rvLoading.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
				int position = parent.getChildAdapterPosition(view);
				if (position >= 0) {
					int type = parent.getAdapter().getItemViewType(position);
					// no offsets for the adapter's special view types
					if (type == BaseQuickAdapter.FOOTER_VIEW || type == BaseQuickAdapter.LOAD_MORE_VIEW
							|| type == BaseQuickAdapter.EMPTY_VIEW || type == BaseQuickAdapter.HEADER_VIEW) {
						return;
					}
					outRect.top = position == 0 ? mt: 0;
					outRect.bottom = mt;
					outRect.left = ler;
					outRect.right = ler;
				}
			}
		});
		rvLoading.setLayoutManager(new LinearLayoutManager(this));
		List<MultiItemEntity> loadingList = new ArrayList<>();
		// Twenty placeholder rows of one skeleton type fill the screen while loading.
		for (int i = 0; i < 20; i++) {
			loadingList.add(new SkeletonBean(512));
		}
		SkeletonAdapter loadingAdapter = new SkeletonAdapter(loadingList);
		rvLoading.setAdapter(loadingAdapter);
		getBinding().refreshLayout.setRefreshContent(loading);
	}
	
	/**
	 * Guarded by contentShown, so the content view is set again only after showSkeleton has reset
	 * the flag.
	 */
	private void showContent() {
		if (contentShown) {
			return;
		}
		contentShown = true;
		getBinding().refreshLayout.setRefreshContent(getBinding().recyclerView);
	}
	
	private void loadLessons() {
		// Only one page request runs at a time. A load-more that arrives while a request is in
		// flight is dropped, not queued. A refresh supersedes it and its response is ignored.
		if (pager.isLoading()) {
			return;
		}
		pager.setLoading(true);
		// Each callback compares this captured generation with the current one and drops the
		// response on a mismatch, leaving the loading flag and refresh state untouched.
		final int seq = pager.getGeneration();
		RetrofitHelper.with(this)
				.get("api/general/open-course-list")
				.param("page", pager.getPage())
				.param("page_size", PagingState.PAGE_SIZE)
				.callback(new BaseResponseCallback<MyLessonListResp>() {
					@Override
					public void onFailure(BaseResult result) {
						super.onFailure(result);
						if (seq != pager.getGeneration()) {
							return;
						}
						// Even a failed first load replaces the skeleton, so the user is not left
						// looking at placeholders.
						showContent();
						pager.setLoading(false);
						getBinding().refreshLayout.finishRefresh();
						// Load-more is re-enabled here because onRefresh disabled it. The page is
						// not advanced on failure, so a retry requests the same page again.
						adapter.getLoadMoreModule().setEnableLoadMore(true);
						adapter.getLoadMoreModule().loadMoreFail();
					}
					
					@Override
					public void onSuccess(MyLessonListResp data) {
						if (seq != pager.getGeneration()) {
							return;
						}
						showContent();
						pager.setLoading(false);
						adapter.getLoadMoreModule().setEnableLoadMore(true);
						getBinding().refreshLayout.finishRefresh();
						// A null body on page one clears the list and hides the action button; on
						// a later page it ends paging.
						if (data != null) {
							showLessonList(data);
						} else if (pager.isFirstPage()) {
							adapter.setList(null);
							getBinding().actionButton.setVisibility(View.GONE);
						} else {
							adapter.getLoadMoreModule().loadMoreEnd(false);
						}
						// The page advances after every accepted success, including empty ones,
						// which is why the branches above test isFirstPage before it moves on.
						pager.nextPage();
					}
				})
				.start();
	}
	
	private void showLessonList(MyLessonListResp data) {
		List<MyLessonListResp.SignedLiveBean> lessonList = data.data;
		// An empty page one shows the adapter's empty view and hides the action button; an empty
		// later page only ends load-more.
		if (lessonList == null || lessonList.size() <= 0) {
			if (pager.isFirstPage()) {
				getBinding().actionButton.setVisibility(View.GONE);
				adapter.setList(null);
			} else {
				adapter.getLoadMoreModule().loadMoreEnd(false);
			}
		} else {
			if (!pager.isFirstPage()) {
				adapter.addData(data.data);
				// A page shorter than PAGE_SIZE means there are no more rows, so load-more ends
				// with the end footer shown; a full page marks this load as complete so the next
				// one can fire.
				if (data.data.size() < PagingState.PAGE_SIZE) {
					adapter.getLoadMoreModule().loadMoreEnd(false);
				} else {
					adapter.getLoadMoreModule().loadMoreComplete();
				}
			} else {
				// A non-empty page one replaces the whole list; if it is short, loadMoreEnd(true)
				// ends paging and hides the end footer.
				getBinding().actionButton.setVisibility(View.VISIBLE);
				adapter.setList(data.data);
				if (data.data.size() < PagingState.PAGE_SIZE) {
					adapter.getLoadMoreModule().loadMoreEnd(true);
				}
			}
		}
	}
	
	/**
	 * Bound to the layout through setPresenter in initObserver; the isDoubleClick guard drops
	 * rapid repeat taps.
	 */
	public class TipPresenter {
		public void showTip(final View view) {
			if (isDoubleClick()) {
				return;
			}
			navigateTo(OpenClassEditActivity.class);
		}
	}
	
	private void showCopyLinkDialog() {
		final ViewDialog dialog = new ViewDialog.ViewDialogBuilder(this, R.style.NiujiDialogStyle,
				inflate(R.layout.dialog_delete_circle)).build();
		dialog.setText(R.id.tv_content,
				Html.fromHtml(getString(R.string.my_lesson_create_tip)))
				.setText(R.id.btn_delete, "关闭")
				.setText(R.id.btn_cancel, "复制链接")
				.setClick(R.id.btn_cancel, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						ClipData mClipData = ClipData.newPlainText("link", "https://www.courses.example");
						ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
						cm.setPrimaryClip(mClipData);
						showToast("链接已复制");
					}
				})
				.setClick(R.id.btn_delete, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				})
				.show();
	}
	
	/**
	 * The camera and microphone are both required; denial goes to
	 * PermissionUtils.checkAlwaysDenied and the live screen is not opened.
	 */
	private void checkPermissionsThenJoin(final MyLessonListResp.SignedLiveBean bean) {
		AndPermission.with(this)
				.runtime()
				.permission("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
				.onGranted(new Action<List<String>>() {
					@Override
					public void onAction(List<String> permissions) {
						startLive(bean);
					}
				})
				.onDenied(new Action<List<String>>() {
					@Override
					public void onAction(List<String> permissions) {
						PermissionUtils.checkAlwaysDenied(MyLessonActivity.this, permissions);
					}
				})
				.start();
	}
	
	/**
	 * Copies the course and live-session fields into a SimpleLiveData for LiveActivity; the
	 * caller's liveData null check makes the bean.liveData reads here valid.
	 */
	private void startLive(MyLessonListResp.SignedLiveBean bean) {
		SimpleLiveData data = new SimpleLiveData();
		data.courseId = bean.id;
		data.subCourseId = bean.liveData.id;
		data.title = bean.liveData.title;
		data.startTime = bean.liveData.liveBeginAt;
		data.endTime = bean.liveData.liveEndAt;
		data.courseName = bean.courseName;
		data.coverSize = bean.courseCoverSize;
		data.userId = bean.expertId;
		data.status = bean.liveData.status;
		// The avatar and user name are filled only when user info is present, and the avatar also
		// needs its items object; otherwise those fields stay unset.
		if (NiujiApp.getApp().getUserInfo() != null) {
			if (NiujiApp.getApp().getUserInfo().items != null) {
				data.avatar = NiujiApp.getApp().getUserInfo().items.avatar;
			}
			data.userName = NiujiApp.getApp().getUserInfo().name;
		}
		Bundle args = new Bundle();
		args.putSerializable("intent_data", data);
		navigateTo(LiveActivity.class, args);
	}
}

/*
 * Shows an open course's detail screen: a header with cover, tagged title, live count, price and
 * sign-up count, above a paged list of the course's live sessions. The course bean passed under
 * "intent_data" fills the header at once, and loadCourseDetail then refetches the course and
 * writes the same header views again. Session pages come through loadLiveList, which both
 * pull-to-refresh and the adapter's load-more module drive, with one PagingState shared between
 * them. A skeleton list stands in until the first reply arrives. Tapping a session's start button
 * checks IM login, then camera and microphone permission, then opens the live room.
 */
package com.zenvonor.niuji.ui.live.activity;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.SimpleLiveData;
import com.zenvonor.niuji.bean.common.SkeletonBean;
import com.zenvonor.niuji.bean.response.LessonDetailResp;
import com.zenvonor.niuji.bean.response.LiveDetailResp;
import com.zenvonor.niuji.bean.response.MyLessonListResp;
import com.zenvonor.niuji.databinding.AcLiveDetailBinding;
import com.zenvonor.niuji.databinding.HeaderLiveDetailBinding;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.listener.StateScrollListener;
import com.zenvonor.niuji.ui.adapter.LiveDetailAdapter;
import com.zenvonor.niuji.ui.adapter.SkeletonAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.IMHelper;
import com.zenvonor.niuji.utils.ImageUtils;
import com.zenvonor.niuji.utils.PermissionUtils;
import com.zenvonor.niuji.utils.TextHelper;
import com.zenvonor.niuji.widget.CenterImageSpan;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenvonor.niuji.utils.PagingState;

/**
 * @description: 公开课详情
 */
public class LiveDetailActivity extends BaseActivity<AcLiveDetailBinding> {

    /**
     * Created in initData. The refresh listener set in initIntent and the item-click handler both
     * dereference it, so a refresh must not fire before initData has assigned it; the autoRefresh
     * at the end of initData comes after the assignment.
     */
    private LiveDetailAdapter liveAdapter;
    /**
     * Holds the page to request, the in-flight flag and a generation value. The callbacks in
     * loadLiveList compare the generation captured at request time against the current one, so
     * replies from before a reset are ignored.
     */
    private final PagingState paging = new PagingState();
    /**
     * Inflated in initData and handed to the adapter as its header. Both header-fill methods write
     * into it, so neither may run before initData has created it.
     */
    private HeaderLiveDetailBinding headerBinding;
    /**
     * False while the skeleton is showing. hideSkeleton sets it, so the real list is swapped back
     * in only once per showSkeleton.
     */
    private boolean listShown;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_live_detail;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        // The course id is read from the intent bean at click time and passed to the edit screen
        // under "intent_data".
        getBinding().topBar.setRightTextClick(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("intent_data", readSignedLiveFromIntent().id);
            navigateTo(OpenClassEditActivity.class, bundle);
        });
        ImmersionBar.setTitleBar(this, getBinding().topBar);
        // The cast throws ClassCastException unless the refresh layout's header is a
        // MaterialHeader.
        MaterialHeader header = (MaterialHeader) getBinding().srlCommon.getRefreshHeader();
        header.setColorSchemeColors(ContextCompat.getColor(this, R.color.color_red));
        getBinding().rvCommon.setLayoutManager(new LinearLayoutManager(this));
        getBinding().srlCommon.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is switched off for the duration of a refresh so that reaching the
                // bottom cannot start a page request against the old list. The reply handlers in
                // loadLiveList switch it back on.
                liveAdapter.getLoadMoreModule().setEnableLoadMore(false);
                paging.reset();
                loadLiveList();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        MyLessonListResp.SignedLiveBean signedLiveBean = readSignedLiveFromIntent();
        // Every request needs the course id from this bean, so without it the screen closes before
        // any view or request is set up.
        if (signedLiveBean == null) {
            showToast(getString(R.string.no_data));
            finish();
            return;
        }
        // An openType of 1 selects the offline variant here, in the tag icon and in the sign-up
        // screen chosen below. The adapter receives it as a boolean.
        liveAdapter = new LiveDetailAdapter(signedLiveBean.openType == 1);
        // Load-more is not triggered automatically when the first page is too short to fill the
        // screen.
        liveAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        liveAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadLiveList();
            }
        });
        // The header is inflated with rvCommon's parent only for layout params and is not attached
        // (false). The adapter adds it as a header row.
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.header_live_detail, (ViewGroup) getBinding().rvCommon.getParent(), false);
        headerBinding.numText.setOnClickListener(new DebouncedClickListener(v -> {
            Bundle bundle = new Bundle();
            MyLessonListResp.SignedLiveBean signedLiveBean1 = readSignedLiveFromIntent();
            bundle.putString("intent_data", signedLiveBean1.id);
            // Opens the sign-up list for this course: OfflineSignedUserActivity when openType is
            // 1, SignedLiveActivity otherwise.
            navigateTo(signedLiveBean1.openType == 1 ? OfflineSignedUserActivity.class : SignedLiveActivity.class, bundle);
        }));
        liveAdapter.addHeaderView(headerBinding.getRoot());
        // The top overlay's opacity follows the scroll position over alpha_scroll_distance pixels.
        // The color callback is left empty.
        getBinding().rvCommon.addOnScrollListener(new StateScrollListener(getResources().getDimensionPixelSize(R.dimen.alpha_scroll_distance)) {
            @Override
            public void setAlpha(float alpha) {
                getBinding().viewTop.setAlpha(alpha);
            }

            @Override
            public void changeColor(boolean is_black) {

            }
        });
        getBinding().rvCommon.setAdapter(liveAdapter);
        liveAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The item is captured at click time and carried through the IM login and
                // permission callbacks to startLiveRoom. Clicks on any child other than tv_start
                // are ignored.
                final MyLessonListResp.LiveDataBean item = liveAdapter.getItem(position);
                if (view.getId() == R.id.tv_start) {
                    IMHelper.INSTANCE.checkBeforeLive(LiveDetailActivity.this, new IMHelper.LoginCallback() {
                        @Override
                        public void onLogin(boolean isSuccess) {
                            if (!isSuccess) {
                                return;
                            }
                            requestLivePermissions(item);
                        }
                    });
                }
            }
        }, true);
        // The intent bean fills the header at once so the screen is not blank. loadCourseDetail
        // replaces the same fields when its reply arrives.
        applySignedLiveHeader(signedLiveBean);
        loadCourseDetail();
        // The skeleton goes in before autoRefresh. autoRefresh fires onRefresh, which resets
        // paging and calls loadLiveList, and that request's reply removes the skeleton again.
        showSkeleton();
        getBinding().srlCommon.autoRefresh();
    }

    @Override
    public void initListener() {
        // Both observers are tied to this activity's lifecycle and ignore their String payload. A
        // finished live reloads only the session list, while a course edit reloads both the header
        // and the list.
        LiveEventBus.get("event_on_live_finished", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                getBinding().srlCommon.autoRefresh();
            }
        });
        LiveEventBus.get("event_on_open_class_edit", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                loadCourseDetail();
                getBinding().srlCommon.autoRefresh();
            }
        });
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.colorPrimary)
                .navigationBarDarkIcon(true)
                .init();
    }

    private void loadLiveList() {
        // Refresh and load-more share this method; a request already in flight makes any second
        // call a no-op. A refresh supersedes an earlier request, whose reply is then dropped.
        if (paging.isLoading()) {
            return;
        }
        paging.setLoading(true);
        // The generation is captured before the request goes out, so each callback can tell
        // whether a refresh has reset paging while the request was pending.
        final int generation = paging.getGeneration();
        RetrofitHelper.with(this)
                .get("api/general/open-course-sub-list/{courseId}".replace("{courseId}", readSignedLiveFromIntent().id))
                .param("page", paging.getPage())
                .param("page_size", PagingState.PAGE_SIZE)
                .callback(new BaseResponseCallback<LiveDetailResp>() {
                    @Override
                    public void onSuccess(LiveDetailResp data) {
                        // A superseded reply changes nothing, not even the loading flag, because
                        // that flag now belongs to the newer request.
                        if (generation != paging.getGeneration()) {
                            return;
                        }
                        // Every accepted reply first removes the skeleton, clears the loading
                        // flag, re-enables load-more and stops the refresh spinner, and only then
                        // applies the data.
                        hideSkeleton();
                        paging.setLoading(false);
                        liveAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        getBinding().srlCommon.finishRefresh();
                        if (data != null) {
                            applyLiveList(data);
                        } else {
                            // A null body on the first page empties the list. On a later page it
                            // marks load-more as ended.
                            if (paging.isFirstPage()) {
                                liveAdapter.setList(null);
                            } else {
                                liveAdapter.getLoadMoreModule().loadMoreEnd(false);
                            }
                        }
                        // Paging advances after every accepted success, including a null or empty
                        // body, so the next load-more asks for the following page. The isFirstPage
                        // checks above still see the page that was just fetched.
                        paging.nextPage();
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        // The base failure handling runs before the stale check, so it also runs
                        // for superseded requests.
                        super.onFailure(result);
                        if (generation != paging.getGeneration()) {
                            return;
                        }
                        // A failure also removes the skeleton and ends the refresh. Paging is not
                        // advanced, so a retry from the load-more footer asks for the same page
                        // again.
                        hideSkeleton();
                        paging.setLoading(false);
                        getBinding().srlCommon.finishRefresh();
                        liveAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        liveAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }).start();
    }

    private MyLessonListResp.SignedLiveBean readSignedLiveFromIntent() {
        // Returns null when the extra is missing. Each call reads the intent again, and the
        // callers other than initData dereference the result without checking it.
        return (MyLessonListResp.SignedLiveBean) getIntent().getSerializableExtra("intent_data");
    }

    /**
     * Failures are ignored, and a reply whose data is null leaves the header as the intent bean
     * filled it.
     */
    private void loadCourseDetail() {
        RetrofitHelper.with(this)
                .get("api/general/open-courses/{courseId}".replace("{courseId}", readSignedLiveFromIntent().id))
                .callback(new BaseResponseCallback<LessonDetailResp>() {
                    @Override
                    public void onSuccess(LessonDetailResp data) {
                        if (data != null && data.data != null) {
                            applyCourseDetail(data);
                        }
                    }

                    @Override
                    public void onFailure(BaseResult result) {

                    }
                }).start();
    }

    private void applyCourseDetail(LessonDetailResp data) {
        getBinding().topBar.setTitle(checkEmptyText(data.data.courseName));
        // The cover prefers courseCoverSize and falls back to courseCover only when
        // courseCoverSize is null or empty.
        String coverSize = TextUtils.isEmpty(data.data.courseCoverSize) ? data.data.courseCover : data.data.courseCoverSize;
        ImageUtils.loadImage(headerBinding.coverImage, checkEmptyText(coverSize)
                , getResources().getDimensionPixelSize(R.dimen.live_detail_avatar_size)
                , getResources().getDimensionPixelSize(R.dimen.live_detail_avatar_size));
        String name = checkEmptyText(data.data.courseName);
        // The five characters of "[tag]" sit at indices 0 to 4 and are covered by the image span
        // set on 0..5. The space after them keeps a gap before the name. For example, "[tag]
        // Intro" draws the icon and then " Intro".
        String titleWithTag = "[tag] " + name;
        SpannableString spannableString = new SpannableString(titleWithTag);
        Drawable drawable = ContextCompat.getDrawable(this, data.data.openType == 1 ? R.drawable.ic_lesson_tag_offline : R.drawable.ic_lesson_tag_online);
        CenterImageSpan centerImageSpan = new CenterImageSpan(drawable);
        // An ImageSpan draws using the drawable's bounds, so they are set to its intrinsic size
        // before the text is shown.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        spannableString.setSpan(centerImageSpan, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        headerBinding.titleText.setText(spannableString);
        headerBinding.descText.setText(getString(R.string.my_lesson_format_live_count, data.data.livedCount, data.data.openClassNum));
        // A price of zero or less shows the literal "免费". Any other price goes through the
        // currency formatter.
        headerBinding.priceText.setText(data.data.coursePrice > 0 ? TextHelper.asCurrencyWithUnit(data.data.coursePrice) : "免费");
        headerBinding.numText.setText(getString(R.string.my_lesson_format_signed_num, TextHelper.formatNum(data.data.signUpCount)));
    }

    /**
     * Fills the header from the bean the list screen passed in, using the same steps and fields as
     * applyCourseDetail.
     */
    private void applySignedLiveHeader(MyLessonListResp.SignedLiveBean data) {
        getBinding().topBar.setTitle(checkEmptyText(data.courseName));
        String coverSize = TextUtils.isEmpty(data.courseCoverSize) ? data.courseCover : data.courseCoverSize;
        ImageUtils.loadImage(headerBinding.coverImage, checkEmptyText(coverSize)
                , getResources().getDimensionPixelSize(R.dimen.live_detail_avatar_size)
                , getResources().getDimensionPixelSize(R.dimen.live_detail_avatar_size));
        String name = checkEmptyText(data.courseName);
        String titleWithTag = "[tag] " + name;
        SpannableString spannableString = new SpannableString(titleWithTag);
        Drawable drawable = ContextCompat.getDrawable(this, data.openType == 1 ? R.drawable.ic_lesson_tag_offline : R.drawable.ic_lesson_tag_online);
        CenterImageSpan centerImageSpan = new CenterImageSpan(drawable);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        spannableString.setSpan(centerImageSpan, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        headerBinding.titleText.setText(spannableString);
        headerBinding.descText.setText(getString(R.string.my_lesson_format_live_count, data.livedCount, data.openClassNum));
        headerBinding.priceText.setText(data.coursePrice > 0 ? TextHelper.asCurrencyWithUnit(data.coursePrice) : "免费");
        headerBinding.numText.setText(getString(R.string.my_lesson_format_signed_num, TextHelper.formatNum(data.signUpCount)));
    }

    private void showSkeleton() {
        listShown = false;
        // The refresh layout's content is replaced by a separate RecyclerView holding 20
        // placeholder rows and a skeleton header. rvCommon stays configured and is put back by
        // hideSkeleton.
        View view = getLayoutInflater().inflate(R.layout.layout_skeleton, (ViewGroup) getBinding().rvCommon.getParent(), false);
        RecyclerView rvLoading = view.findViewById(R.id.rv_loading);
        rvLoading.setLayoutManager(new LinearLayoutManager(this));
        List<MultiItemEntity> items = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            // Every placeholder is built with the same value, 513, which SkeletonAdapter receives.
            items.add(new SkeletonBean(513));
        }
        BaseQuickAdapter<MultiItemEntity, CustomViewHolder> adapter = new SkeletonAdapter(items);
        adapter.addHeaderView(getLayoutInflater().inflate(R.layout.header_live_detail_skeleton, (ViewGroup) getBinding().rvCommon.getParent(), false));
        rvLoading.setAdapter(adapter);
        getBinding().srlCommon.setRefreshContent(view);
    }

    private void hideSkeleton() {
        // Only the first reply after showSkeleton swaps the content back. Later replies return
        // here without touching the layout.
        if (listShown) {
            return;
        }
        listShown = true;
        getBinding().srlCommon.setRefreshContent(getBinding().rvCommon);
    }

    private void applyLiveList(LiveDetailResp data) {
        // On the first page, setList replaces the rows. A page shorter than PAGE_SIZE there ends
        // load-more with true. On later pages the rows are appended: a short page ends load-more
        // and a full page completes it. For example, if PAGE_SIZE were 10 and page three returned
        // 4 rows, they would be appended and load-more would end.
        if (data.data != null && data.data.size() > 0) {
            if (!paging.isFirstPage()) {
                liveAdapter.addData(data.data);
                if (data.data.size() < PagingState.PAGE_SIZE) {
                    liveAdapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    liveAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                liveAdapter.setList(data.data);
                if (data.data.size() < PagingState.PAGE_SIZE) {
                    liveAdapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } else {
            // An empty or missing list empties the adapter on the first page and only ends
            // load-more on later pages.
            if (paging.isFirstPage()) {
                liveAdapter.setList(null);
            } else {
                liveAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    private void requestLivePermissions(final MyLessonListResp.LiveDataBean bean) {
        // Camera and microphone are requested together. Only the grant opens the room, and the
        // list of denied permissions goes to checkAlwaysDenied.
        AndPermission.with(LiveDetailActivity.this)
                .runtime()
                .permission(Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        startLiveRoom(bean);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        PermissionUtils.checkAlwaysDenied(LiveDetailActivity.this, data);
                    }
                }).start();
    }

    private void startLiveRoom(MyLessonListResp.LiveDataBean bean) {
        // Session fields come from the tapped item, and the course name, cover and expert id come
        // from the intent bean. The avatar and name come from the signed-in user when there is
        // one, and the avatar only when its items holder is present. The result goes to
        // LiveActivity under "intent_data".
        MyLessonListResp.SignedLiveBean signedLiveBean = readSignedLiveFromIntent();
        SimpleLiveData liveData = new SimpleLiveData();
        liveData.courseId = bean.courseId;
        liveData.subCourseId = bean.id;
        liveData.title = bean.title;
        liveData.startTime = bean.liveBeginAt;
        liveData.endTime = bean.liveEndAt;
        liveData.status = bean.status;
        liveData.courseName = signedLiveBean.courseName;
        liveData.coverSize = signedLiveBean.courseCoverSize;
        liveData.userId = signedLiveBean.expertId;
        if (NiujiApp.getApp().getUserInfo() != null) {
            if (NiujiApp.getApp().getUserInfo().items != null) {
                liveData.avatar = NiujiApp.getApp().getUserInfo().items.avatar;
            }
            liveData.userName = NiujiApp.getApp().getUserInfo().name;
        }
        Bundle startBundle = new Bundle();
        startBundle.putSerializable("intent_data", liveData);
        navigateTo(LiveActivity.class, startBundle);
    }
}

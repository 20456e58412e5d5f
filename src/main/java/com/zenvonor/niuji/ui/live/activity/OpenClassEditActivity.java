/*
 * Creates or edits an open class through a three-item RecyclerView form: item 0 holds the course
 * info, item 1 the periods and the total period count, and item 2 the courseware files. With a
 * course id in the intent, it loads the course detail, then the periods, then the category tree.
 * Without one, it loads only the categories. On confirm, validateForm runs first. Pending detail
 * photos then upload to COS one by one, then pending files, then the course is submitted, and
 * finally the periods and files go in a second request. COS credentials are cached in tencentKey
 * after the first fetch, and the three beans are saved to and restored from the instance-state
 * bundle.
 */
package com.zenvonor.niuji.ui.live.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.banzhi.emptylibrary.EmptyLayout;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.CommonTabBean;
import com.zenvonor.niuji.bean.common.OpenClassEditBean;
import com.zenvonor.niuji.bean.common.OpenClassFileBean;
import com.zenvonor.niuji.bean.common.OpenClassPeriodSubmitBean;
import com.zenvonor.niuji.bean.common.OpenClassPhotoBean;
import com.zenvonor.niuji.bean.common.PickerDataBean;
import com.zenvonor.niuji.bean.response.CourseCategoryResp;
import com.zenvonor.niuji.bean.response.LessonDetailEditResp;
import com.zenvonor.niuji.bean.response.OpenClassPeriodResp;
import com.zenvonor.niuji.bean.response.TencentKeyResp;
import com.zenvonor.niuji.databinding.AcOpenClassEditBinding;
import com.zenvonor.niuji.listener.StateScrollListener;
import com.zenvonor.niuji.ui.adapter.OpenClassEditAdapter;
import com.zenvonor.niuji.utils.CosUploader;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.EmptyViewHelper;
import com.zenvonor.niuji.utils.FilePathUtil;
import com.zenvonor.niuji.utils.GlideEngineFactory;
import com.zenvonor.niuji.utils.ImageCompressEngine;
import com.zenvonor.niuji.utils.ImageUtils;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.utils.PermissionUtils;
import com.zenvonor.niuji.widget.dialog.TipDialog;
import com.zenvonor.niuji.widget.dialog.ViewDialog;
import com.tencent.cos.xml.common.ClientErrorCode;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;
import com.tencent.qcloud.tuicore.util.FileUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/**
 * The form is always read by fixed adapter position: getItem(0) is cast to InfoBean, getItem(1) to
 * CourseBean and getItem(2) to FileBean. The order in which initData adds them must therefore stay
 * as it is, and the tab indices depend on it too.
 */
public class OpenClassEditActivity extends BaseActivity<AcOpenClassEditBinding> {
    private OpenClassEditAdapter adapter;
    /**
     * Wraps the RecyclerView to switch between the loading, error and content views. It is built
     * in initIntent, so it is null before that runs.
     */
    private EmptyLayout statusLayoutManager;
    /**
     * Error view whose retry action setLoadState binds to onRetryClick each time the error state
     * is shown.
     */
    private View retryView;

    /**
     * Credentials from api/general/sts. They stay null until the first fetch succeeds, then cover,
     * photo and file uploads all reuse them without fetching again.
     */
    private TencentKeyResp tencentKey;
    /**
     * The photo or file upload currently running, replaced for every file in the chain so the
     * cancel dialog reaches the current one. Cover uploads never set it.
     */
    private COSXMLUploadTask uploadTask;
    /**
     * The three pickers are rebuilt on every show. They are kept as fields only so the custom
     * layout's button listener can call returnData and dismiss on the current instance.
     */
    private OptionsPickerView<PickerDataBean.PickerData> typePicker;
    private TimePickerView datePicker;
    private OptionsPickerView<CourseCategoryResp.CategoryBean> categoryPicker;
    /**
     * Null until loadCategories gets a non-empty list. The category taps test it to decide between
     * opening the picker and loading first.
     */
    private CourseCategoryResp categoryResp;
    private LinearLayoutManager layoutManager;
    /**
     * True from the start of a user drag until the scroll state leaves dragging. While it is set,
     * onTabSelect does not scroll the list.
     */
    private boolean isScrolling;
    /**
     * Progress dialog shared by the photo and file upload chains. The upload callbacks find its
     * tv_progress view to show counts such as "2/5".
     */
    private TipDialog loadingDialog2;

    /**
     * Bundle keys for the three form beans. InfoBean is stored as a Parcelable and the other two
     * as Serializable, matching how initData reads them back.
     */
    public static String infoBeanKey = "saved_info_bean";
    public static String courseBeanKey = "saved_course_bean";
    public static String fileBeanKey = "saved_file_bean";

    /**
     * An empty or missing "intent_data" extra means create mode, and any value is the id of the
     * course being edited. Titles, which picker taps are allowed, HTTP verbs and how periods are
     * sent all branch on this.
     */
    private String getCourseIdFromIntent() {
        return getIntent().getStringExtra("intent_data");
    }

    /**
     * Package-private so UploadSuccessRunnable can write the uploaded cover URL into item 0 and
     * refresh it.
     */
    OpenClassEditAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Uses adapter and statusLayoutManager, which initIntent creates, so initIntent must have
        // run first. In create mode the tabs, bottom bar and content show at once. In edit mode
        // they stay hidden until setLoadState(true, ...) reveals them.
        String id = getCourseIdFromIntent();
        if (TextUtils.isEmpty(id)) {
            getBinding().topBar.setTitle("新增公开课");
            getBinding().tabLayout.setVisibility(View.VISIBLE);
            getBinding().bottomGroup.setVisibility(View.VISIBLE);
            statusLayoutManager.showContent();
        } else {
            getBinding().topBar.setTitle("编辑公开课");
            getBinding().tabLayout.setVisibility(View.GONE);
            getBinding().bottomGroup.setVisibility(View.GONE);
        }

        List beans = new ArrayList<>();
        OpenClassEditBean.InfoBean infoBean = null;
        OpenClassEditBean.CourseBean courseBean = null;
        OpenClassEditBean.FileBean fileBean = null;

        // After a process or configuration restart the beans come back from the bundle with the
        // user's unsaved edits. A bean that is missing stays null and is replaced by a new one
        // below.
        if (savedInstanceState != null) {
            infoBean = savedInstanceState.getParcelable(infoBeanKey);
            courseBean = (OpenClassEditBean.CourseBean) savedInstanceState.getSerializable(courseBeanKey);
            fileBean = (OpenClassEditBean.FileBean) savedInstanceState.getSerializable(fileBeanKey);
        }

        // Only an edit whose info bean was not restored goes to the network chain. A restored edit
        // shows the content straight away, because the beans already hold the course. Both
        // restored and create cases then reload categories quietly.
        if (!TextUtils.isEmpty(id) && infoBean == null) {
            loadCourseDetail();
        } else {
            if (!TextUtils.isEmpty(id)) {
                setLoadState(true, 0);
            }
            loadCategories(false, false);
        }

        // Blank beans keep the adapter at exactly three items, so the fixed-position casts
        // elsewhere always find a bean.
        if (infoBean == null) {
            infoBean = new OpenClassEditBean.InfoBean();
        }
        if (courseBean == null) {
            courseBean = new OpenClassEditBean.CourseBean();
        }
        if (fileBean == null) {
            fileBean = new OpenClassEditBean.FileBean();
        }

        beans.add(infoBean);
        beans.add(courseBean);
        beans.add(fileBean);
        // loadCourseDetail is asynchronous, so this list is in place before fillCourseInfo later
        // reads and fills items 0 to 2 in place.
        adapter.setList(beans);
    }

    @Override
    public void initIntent(Bundle bundle) {
        // While the soft keyboard is up, the bottom button group is hidden and comes back when the
        // keyboard closes.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        getBinding().bottomGroup.setVisibility(isPopup ? View.GONE : View.VISIBLE);
                    }
                }).init();
        // Both views are inflated with the RecyclerView's parent for layout params but not
        // attached; EmptyLayout places them itself.
        View loadingView = getLayoutInflater().inflate(R.layout.layout_empty_none, (ViewGroup) getBinding().recyclerView.getParent(), false);
        retryView = getLayoutInflater().inflate(R.layout.layout_empty_retry, (ViewGroup) getBinding().recyclerView.getParent(), false);
        statusLayoutManager = new EmptyLayout.Builder(this, getBinding().recyclerView)
                .setLoadingView(loadingView)
                .setErrorView(retryView)
                .build();
        statusLayoutManager.init(this);
        // The loading view stays up until initData shows content in create mode, or setLoadState
        // settles an edit load.
        statusLayoutManager.showLoading();

        // One tab per title in the resource array. Tab index i scrolls to adapter item i, so the
        // array order must match the bean order.
        ArrayList<CustomTabEntity> list = new ArrayList<>();
        String[] tabs = getResources().getStringArray(R.array.open_class_edit_tabs);
        for (String barString : tabs) {
            list.add(new CommonTabBean(barString));
        }

        getBinding().tabLayout.setTabData(list);
        getBinding().tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selections that happen while the user is dragging are not turned into a scroll,
                // so the list and the tab don't fight over the position.
                if (isScrolling) {
                    return;
                }
                scrollToTabPosition(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Starts with no data; initData sets the three beans after this listener wiring is done.
        adapter = new OpenClassEditAdapter(null);
        adapter.setOnOpenClassEditListener(new OpenClassEditAdapter.OpenClassEditListener() {
            @Override
            public void onAddDetailPhoto(List<OpenClassPhotoBean> dataList) {
                OpenClassEditActivity.this.openPhotoPicker(dataList);
            }

            @Override
            public void onDetailPhotoClick(OpenClassPhotoBean bean) {

            }

            @Override
            public void onAddFile() {
                OpenClassEditActivity.this.openFilePicker();
            }

            @Override
            public void onAddOpenClass() {
                OpenClassEditBean.CourseBean courseBean = (OpenClassEditBean.CourseBean) adapter.getItem(1);
                String openClassNumStr = courseBean.openClassNum;
                // A blank total is not checked here. Otherwise the add is blocked once the list
                // already holds that many periods not marked deleted. For example, with a total
                // of "3" and 3 such periods, a 4th is refused.
                if (openClassNumStr != null && !TextUtils.isEmpty(openClassNumStr.trim())) {
                    int openClassNumInt = Integer.parseInt(courseBean.openClassNum.trim());
                    if (courseBean.data != null && (countActivePeriods(courseBean.data) >= openClassNumInt)) {
                        OpenClassEditActivity.this.showToast("添加的课时不能超过总课时数");
                        return;
                    }
                }
                OpenClassEditActivity.this.showPeriodDialog(null);
            }

            @Override
            public void onOpenClassClick(OpenClassPeriodResp.PeriodBean bean) {
                // Editing an existing period opens the same dialog as adding one, but prefilled
                // from that bean, which is changed in place on save.
                OpenClassEditActivity.this.showPeriodDialog(bean);
            }

            @Override
            public void onDeleteCourse(OpenClassPeriodResp.PeriodBean bean) {
                OpenClassEditBean.CourseBean courseBean = (OpenClassEditBean.CourseBean) adapter.getItem(1);
                // A period with no server id exists only locally, so it is dropped from the list.
                // One with an id stays in the list flagged isDelete = 1. countActivePeriods then
                // skips it, and submitPeriodsAndFiles sends it as an EditBean carrying the flag.
                if (TextUtils.isEmpty(bean.id)) {
                    courseBean.data.remove(bean);
                } else {
                    bean.isDelete = 1;
                }
                adapter.refreshNotifyItemChanged(1);
            }

            @Override
            public void onPreviewClick(OpenClassFileBean bean) {
                // A file picked in this session is opened from local disk. A file loaded from the
                // server has only its URL, which is handed to whatever app handles ACTION_VIEW.
                if (bean.file != null) {
                    FileUtil.openFile(bean.file.getAbsolutePath(), bean.file.getName());
                } else {
                    Uri uri = Uri.parse(bean.uploadAddress);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // The square cover tap passes true, so the uploaded URL lands in courseCoverSize;
                // the large cover tap passes false and fills courseCover.
                if (view.getId() == R.id.sdv_cover_sq) {
                    pickCoverImage(true);
                } else if (view.getId() == R.id.sdv_cover) {
                    pickCoverImage(false);
                } else if (view.getId() == R.id.tv_type) {
                    // The class type can be chosen only in create mode; editing a course shows a
                    // toast instead.
                    if (TextUtils.isEmpty(getCourseIdFromIntent())) {
                        showTypePicker();
                    } else {
                        OpenClassEditActivity.this.showToast("创建后不可修改");
                    }
                } else if (view.getId() == R.id.tv_section_1) {
                    // The quiet category load at start may have failed. A tap then loads again
                    // with the loading dialog shown and opens the picker when the data arrives.
                    if (categoryResp != null) {
                        showCategoryPicker(false);
                    } else {
                        loadCategories(true, false);
                    }
                } else if (view.getId() == R.id.tv_section_2) {
                    OpenClassEditBean.InfoBean bean = (OpenClassEditBean.InfoBean) adapter.getItem(0);
                    // The second-level picker needs a first-level category; parentCourseType 0
                    // means none is chosen yet, so the tap is ignored.
                    if (bean.parentCourseType == 0) {
                        return;
                    }
                    if (categoryResp != null) {
                        showCategoryPicker(true);
                    } else {
                        loadCategories(true, true);
                    }
                }
            }
        }, true);
        getBinding().recyclerView.setAdapter(adapter);

        layoutManager = new LinearLayoutManager(this);
        getBinding().recyclerView.setLayoutManager(layoutManager);
        // With no item animator, refreshNotifyItemChanged redraws an item in place without change
        // animations.
        getBinding().recyclerView.setItemAnimator(null);
        final int margin = getResources().getDimensionPixelSize(R.dimen.main_user_studio_margin_bottom);
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // A view that is leaving the adapter reports position -1
                // (RecyclerView.NO_POSITION), which is skipped before asking the adapter for its
                // type.
                int position = parent.getChildAdapterPosition(view);
                if (position >= 0) {
                    int type = parent.getAdapter().getItemViewType(position);
                    // Only real form items get the top margin; header, footer, empty and load-more
                    // views keep zero offset.
                    if (type != BaseQuickAdapter.FOOTER_VIEW
                            && type != BaseQuickAdapter.LOAD_MORE_VIEW
                            && type != BaseQuickAdapter.EMPTY_VIEW
                            && type != BaseQuickAdapter.HEADER_VIEW) {
                        outRect.top = margin;
                    }
                }
            }
        });

        // Only the scroll-state callback is used here; the alpha and color hooks of
        // StateScrollListener are left empty.
        getBinding().recyclerView.addOnScrollListener(new StateScrollListener(getResources().getDimensionPixelSize(R.dimen.alpha_scroll_distance)) {
            @Override
            public void setAlpha(float alpha) {

            }

            @Override
            public void changeColor(boolean dark) {

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Both guards keep the code below from reading a tab or an item before the tabs
                // are set and the beans are added.
                if (getBinding().tabLayout.getTabCount() == 0) {
                    return;
                }
                if (adapter.getData().isEmpty()) {
                    return;
                }
                int pos = layoutManager.findFirstVisibleItemPosition();
                // The tab is synced once, when a drag starts, from the item that is first visible
                // at that moment. Settling and idle states only clear isScrolling.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true;
                    int currentPosition = getBinding().tabLayout.getCurrentTab();
                    int type = adapter.getItem(pos).getItemType();
                    // map the first visible item type to its tab
                    int position = -1;
                    // Each of the three item type values picks a tab index; any other type leaves
                    // position at -1, so the current tab is kept.
                    switch (type) {
                        case 12:
                            position = 0;
                            break;
                        case 13:
                            position = 1;
                            break;
                        case 15:
                            position = 2;
                            break;
                    }
                    if (position != -1 && currentPosition != position) {
                        getBinding().tabLayout.setCurrentTab(position);
                    }
                } else {
                    isScrolling = false;
                }
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_open_class_edit;
    }

    @Override
    public void initObserver() {
        // Hands a ConfirmClickPresenter to the data-binding layout as its presenter, which is how
        // onConfirm is reached.
        getBinding().setPresenter(new ConfirmClickPresenter());
    }

    /**
     * First step of loading an edit. The loading dialog is kept open on success so loadPeriods can
     * run under the same dialog. Any failure or empty body ends in the error state, whose retry
     * starts this step again.
     */
    private void loadCourseDetail() {
        RetrofitHelper.with(this)
                .get("api/business/open-courses/" + getCourseIdFromIntent())
                .showLoading()
                .notDismissLoadingWhenSuccess()
                .callback(new BaseResponseCallback<LessonDetailEditResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                        setLoadState(false, result.getStatusCode());
                    }

                    @Override
                    public void onSuccess(LessonDetailEditResp resp) {
                        // A null body or null data counts as a server error. The dialog is
                        // dismissed by hand here because notDismissLoadingWhenSuccess leaves it
                        // open on success.
                        if (resp == null || resp.data == null) {
                            OpenClassEditActivity.this.dismissLoading();
                            setLoadState(false, ErrorCodes.HTTP_SERVER_ERROR);
                        } else {
                            loadPeriods(resp);
                        }
                    }
                })
                .start();
    }

    /**
     * Second step of the edit load. The detail from step one is passed along, so fillCourseInfo
     * can fill all three beans from both responses at once.
     */
    private void loadPeriods(LessonDetailEditResp detail) {
        RetrofitHelper.with(this)
                .get("api/business/open-course-info/" + getCourseIdFromIntent())
                .showLoading()
                .callback(new BaseResponseCallback<OpenClassPeriodResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                        setLoadState(false, result.getStatusCode());
                    }

                    @Override
                    public void onSuccess(OpenClassPeriodResp resp) {
                        if (resp == null || resp.data == null) {
                            OpenClassEditActivity.this.dismissLoading();
                            setLoadState(false, ErrorCodes.HTTP_SERVER_ERROR);
                        } else {
                            // Content is shown before the beans are filled; fillCourseInfo then
                            // notifies the whole adapter.
                            setLoadState(true, 0);
                            fillCourseInfo(detail, resp);
                            // Runs after fillCourseInfo has set courseType, because
                            // fillCategoryParents derives parentCourseType from it.
                            loadCategories(false, false);
                        }
                    }
                })
                .start();
    }

    /**
     * showLoading true marks a load started by a tap: the dialog shows, failures and empty results
     * are reported, and the picker opens on success, at child level if openPicker is true. With
     * false it is a background load, failures stay silent, and only the cache and parent category
     * are filled.
     */
    private void loadCategories(boolean showLoading, boolean openPicker) {
        RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this);
        if (showLoading) {
            builder.showLoading();
        }
        builder.get("api/v2/general/discovers-hobby")
                .callback(new BaseResponseCallback<CourseCategoryResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        // Only a load started by a tap hands the failure to super.onFailure; the
                        // background loads at start give no feedback.
                        if (showLoading) {
                            super.onFailure(result);
                        }
                    }

                    @Override
                    public void onSuccess(CourseCategoryResp resp) {
                        if (resp == null || resp.data == null || resp.data.isEmpty()) {
                            if (showLoading) {
                                showToast("未获取到公开课类别");
                            }
                        } else {
                            // Cached so later taps open the picker without another request;
                            // fillCategoryParents then fixes the parent id and gives the list to
                            // the adapter.
                            categoryResp = resp;
                            fillCategoryParents(resp);
                            if (showLoading) {
                                showCategoryPicker(openPicker);
                            }
                        }
                    }
                })
                .start();
    }

    /**
     * true shows the content, the top bar's right image, the tabs and the bottom bar. false hides
     * them and shows the retry view, with status passed to EmptyViewHelper to set up that view.
     */
    private void setLoadState(boolean loadSuccess, int status) {
        if (loadSuccess) {
            getBinding().topBar.setRightImageVisible(true);
            statusLayoutManager.showContent();
            getBinding().bottomGroup.setVisibility(View.VISIBLE);
            getBinding().tabLayout.setVisibility(View.VISIBLE);
        } else {
            EmptyViewHelper.setRetryState(retryView, status, view -> onRetryClick(view));
            getBinding().topBar.setRightImageVisible(false);
            getBinding().bottomGroup.setVisibility(View.GONE);
            getBinding().tabLayout.setVisibility(View.GONE);
            statusLayoutManager.showError();
        }
    }

    /**
     * Ignores quick repeated taps. A retry restarts the whole edit load from the course detail,
     * since only that chain reaches the error state with this view.
     */
    private void onRetryClick(View view) {
        if (isDoubleClick()) {
            return;
        }
        loadCourseDetail();
    }

    /**
     * Finds the top-level category that has a child whose id equals courseType and stores that
     * category's id as parentCourseType. Example: if category 3 lists a child with id 7 and
     * courseType is 7, parentCourseType becomes 3. When no child matches, parentCourseType keeps
     * its old value. The break only leaves the inner loop.
     */
    private void fillCategoryParents(CourseCategoryResp resp) {
        OpenClassEditBean.InfoBean infoBean = (OpenClassEditBean.InfoBean) adapter.getItem(0);
        for (CourseCategoryResp.CategoryBean bean : resp.data) {
            if (bean.children != null && !bean.children.isEmpty()) {
                for (CourseCategoryResp.CategoryBean child : bean.children) {
                    if (child.id == infoBean.courseType) {
                        infoBean.parentCourseType = bean.id;
                        break;
                    }
                }
            }
        }
        adapter.setCategoryList(resp.data);
    }

    /**
     * Copies the server values into the three beans already in the adapter rather than replacing
     * them, then redraws everything.
     */
    private void fillCourseInfo(LessonDetailEditResp resp, OpenClassPeriodResp periodResp) {
        OpenClassEditBean.InfoBean infoBean = (OpenClassEditBean.InfoBean) adapter.getItem(0);
        OpenClassEditBean.CourseBean courseBean = (OpenClassEditBean.CourseBean) adapter.getItem(1);
        OpenClassEditBean.FileBean fileBean = (OpenClassEditBean.FileBean) adapter.getItem(2);
        infoBean.openType = resp.data.openType;
        infoBean.courseName = resp.data.courseName;
        infoBean.courseCover = resp.data.courseCover;
        infoBean.courseCoverSize = resp.data.courseCoverSize;
        infoBean.courseDescription = resp.data.courseDescription;
        infoBean.courseType = resp.data.courseType;
        infoBean.expertId = resp.data.expertId;
        // An unlimited course arrives as 0, which gives the text "0" and turns the limit switch
        // off; any positive value turns it on.
        infoBean.numLimit = String.valueOf(resp.data.numLimit);
        infoBean.isNumLimit = resp.data.numLimit > 0;
        infoBean.place = resp.data.place;
        infoBean.coursePrice = String.valueOf(resp.data.coursePrice);
        // A strike price of 0 or less becomes null, which validateForm reads as no strike price
        // and skips the price comparison.
        infoBean.originalPrice = resp.data.originalPrice > 0 ? String.valueOf(resp.data.originalPrice) : null;
        // Loaded detail photos get only uploadAddress and no local photo, so uploadPhotosIfNeeded
        // treats them as already uploaded and openPhotoPicker keeps them.
        if (resp.data.courseDetails != null && !resp.data.courseDetails.isEmpty()) {
            infoBean.data = new ArrayList<>();
            for (String photo : resp.data.courseDetails) {
                OpenClassPhotoBean photoBean = new OpenClassPhotoBean();
                photoBean.uploadAddress = photo;
                infoBean.data.add(photoBean);
            }
        }
        courseBean.openClassNum = String.valueOf(periodResp.data.openClassNum);
        // The period list from the response is used as is. Its items carry server ids, so deleting
        // marks them isDelete = 1 instead of removing them.
        courseBean.data = periodResp.data.open;
        // Loaded courseware gets only its URL, with no local file. Preview then opens the URL, and
        // uploadFilesIfNeeded skips it.
        if (periodResp.data.ware != null && !periodResp.data.ware.isEmpty()) {
            fileBean.data = new ArrayList<>();
            for (String file : periodResp.data.ware) {
                OpenClassFileBean fileData = new OpenClassFileBean();
                fileData.uploadAddress = file;
                fileBean.data.add(fileData);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Asks for the storage permissions, lets the user pick one image, and refuses anything over 10
     * MB before starting uploadCoverImage. The flag travels through to UploadSuccessRunnable to
     * choose the square or the large cover field.
     */
    private void pickCoverImage(final boolean isCoverSizeImage) {
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        PictureSelector.create(OpenClassEditActivity.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngineFactory.createGlideEngine())
                                .setSelectionMode(SelectModeConfig.SINGLE)
                                .isOriginalControl(false)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        if (result == null || result.isEmpty()) {
                                            OpenClassEditActivity.this.showToast("读取图片失败");
                                        } else {
                                            if (checkPhotoSize(result.get(0))) {
                                                OpenClassEditActivity.this.showToast("图片大小不可大于10M");
                                            } else {
                                                uploadCoverImage(result.get(0), isCoverSizeImage);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Denied permissions go to PermissionUtils.checkAlwaysDenied, and no
                        // picker opens.
                        PermissionUtils.checkAlwaysDenied(OpenClassEditActivity.this, permissions);
                    }
                })
                .start();
    }

    /**
     * The picker starts at the index of the current openType. Choosing a different type turns the
     * limit switch off and clears numLimit, since the limit is only checked and sent for openType
     * 1. Choosing the same type changes nothing.
     */
    private void showTypePicker() {
        OpenClassEditBean.InfoBean bean = (OpenClassEditBean.InfoBean) adapter.getItem(0);
        final PickerDataBean pickerData = new PickerDataBean(PickerDataBean.PickerType.OPEN_CLASS_TYPE);
        typePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                PickerDataBean.PickerData data = pickerData.getPickerData().get(options1);
                OpenClassEditBean.InfoBean infoBean = (OpenClassEditBean.InfoBean) adapter.getItem(0);
                if (infoBean.openType != data.getType()) {
                    infoBean.isNumLimit = false;
                    infoBean.numLimit = null;
                    infoBean.openType = data.getType();
                    adapter.refreshNotifyItemChanged(0);
                }
            }
        })
                .setLayoutRes(R.layout.layout_pickerview_common, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvTitle = v.findViewById(R.id.tv_title);
                        tvTitle.setText("公开课类型");
                        // Confirm calls returnData, which delivers the current wheel position to
                        // onOptionsSelect; confirm and cancel both close the dialog.
                        final View.OnClickListener onClickListener = v1 -> {
                            if (v1.getId() == R.id.tv_confirm) {
                                typePicker.returnData();
                            }
                            typePicker.dismiss();
                        };
                        v.findViewById(R.id.tv_confirm).setBackgroundTintList(ContextCompat.getColorStateList(OpenClassEditActivity.this, R.color.color_red));
                        v.findViewById(R.id.tv_confirm).setOnClickListener(onClickListener);
                        v.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
                    }
                })
                .setBgColor(ContextCompat.getColor(this, R.color.top_bar_background))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.color_sub_text))
                .setTextColorOut(ContextCompat.getColor(this, R.color.color_main_text))
                .setDividerColor(ContextCompat.getColor(this, R.color.color_divider))
                .setLineSpacingMultiplier(2.0f)
                .setItemVisibleCount(7)
                .setSelectOptions(pickerData.getTypeIndex(bean.openType))
                .isDialog(true)
                .setOutSideCancelable(true)
                .build();
        typePicker.setPicker(pickerData.getPickerData());
        // DialogHelper.showBottomDialog gives the layout params that place the picker as a bottom
        // dialog of the report_filter_height size.
        typePicker.getDialogContainerLayout().setLayoutParams(DialogHelper.showBottomDialog(typePicker.getDialog(), R.dimen.report_filter_height));
        typePicker.show();
    }

    /**
     * Opens a date-and-time wheel limited to the range from now to one year ahead. On confirm, the
     * TextView shows the time in display format, and its tag stores the same time in the source
     * format that showPeriodDialog reads back.
     */
    private void openDatePicker(TextView textView, String timeStr) {
        Date date = null;
        if (!TextUtils.isEmpty(timeStr)) {
            date = DateUtils2.parseTime(timeStr, getString(R.string.format_source_date));
        }
        Calendar selectedDate = Calendar.getInstance();
        // A stored time earlier than now, or one that fails to parse, falls back to now, so the
        // initial selection is always inside the allowed range.
        if (date != null && !date.before(selectedDate.getTime())) {
            selectedDate.setTime(date);
        }
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 1);

        datePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date dateS, View v) {
                String timeStr = DateUtils2.formatTime(dateS.getTime(), getString(R.string.format_source_date_time_new));
                textView.setText(timeStr);
                // The tag, not the shown text, is the value saved into a period, so display format
                // and stored format can differ.
                textView.setTag(DateUtils2.formatTime(dateS.getTime(), getString(R.string.format_source_date_time)));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.layout_timepickerview_common, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final View.OnClickListener click = v1 -> {
                            if (v1.getId() == R.id.tv_confirm) {
                                datePicker.returnData();
                            }
                            datePicker.dismiss();
                        };
                        v.findViewById(R.id.tv_confirm).setBackgroundTintList(ContextCompat.getColorStateList(OpenClassEditActivity.this, R.color.color_red));
                        v.findViewById(R.id.tv_confirm).setOnClickListener(click);
                        v.findViewById(R.id.tv_cancel).setOnClickListener(click);
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.0f)
                .setItemVisibleCount(7)
                .isDialog(true)
                .isCenterLabel(false)
                .setBgColor(ContextCompat.getColor(this, R.color.top_bar_background))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.color_sub_text))
                .setTextColorOut(ContextCompat.getColor(this, R.color.color_main_text))
                .setDividerColor(ContextCompat.getColor(this, R.color.color_divider))
                .build();
        datePicker.getDialogContainerLayout().setLayoutParams(DialogHelper.showBottomDialog(datePicker.getDialog(), R.dimen.report_filter_height));
        datePicker.show();
    }

    /**
     * Bound as the layout presenter; a double tap is ignored, and the upload and submit chain
     * starts only through validateForm.
     */
    public class ConfirmClickPresenter {
        public void onConfirm(View view) {
            if (isDoubleClick()) {
                return;
            }
            validateForm();
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with its toast. If every
     * check passes it starts the chain uploadPhotosIfNeeded, then uploadFilesIfNeeded, then
     * submitCourseInfo, then submitPeriodsAndFiles.
     */
    private void validateForm() {
        OpenClassEditBean.InfoBean info = (OpenClassEditBean.InfoBean) adapter.getItem(0);
        OpenClassEditBean.CourseBean editBean = (OpenClassEditBean.CourseBean) adapter.getItem(1);
        OpenClassEditBean.FileBean fileBean = (OpenClassEditBean.FileBean) adapter.getItem(2);
        // A name made only of spaces counts as empty; the same trim test is used for the price,
        // place, description and total.
        if (TextUtils.isEmpty(info.courseName) || info.courseName.trim().isEmpty()) {
            showToast("请输入公开课名称");
            return;
        } else if (TextUtils.isEmpty(info.coursePrice) || info.coursePrice.trim().isEmpty()) {
            showToast("请输入公开课价格");
            return;
        } else if (info.courseType == 0) {
            showToast("请选择公开课类别");
            return;
        }
        // The count is required only for openType 1 with the limit switch on; other types send
        // num_limit 0 in submitCourseInfo.
        if (info.openType == 1 && info.isNumLimit) {
            if (TextUtils.isEmpty(info.numLimit)) {
                showToast("请输入人数限制");
                return;
            }
            if (Integer.parseInt(info.numLimit) == 0) {
                showToast("限制人数范围1-100000");
                return;
            }
        }
        // A class place is required only for openType 1.
        if (info.openType == 1 && (TextUtils.isEmpty(info.place) || info.place.trim().isEmpty())) {
            showToast("请输入上课地点");
            return;
        } else if (TextUtils.isEmpty(info.courseCover) || TextUtils.isEmpty(info.courseCover)) {
            showToast("请上传课程封面");
            return;
        } else if (TextUtils.isEmpty(info.courseDescription) || info.courseDescription.trim().isEmpty()) {
            showToast("请输入课程介绍");
            return;
        } else if (TextUtils.isEmpty(editBean.openClassNum) || editBean.openClassNum.trim().isEmpty()) {
            showToast("请输入总课时数");
            return;
        } else if (Integer.parseInt(editBean.openClassNum.trim()) == 0) {
            showToast("总课时数不能为0");
            return;
        } else if (!TextUtils.isEmpty(info.originalPrice)
                && Double.parseDouble(info.originalPrice) <= Double.parseDouble(info.coursePrice)) {
            showToast("划线价格不能低于实际价格");
            return;
        } else if (editBean.data != null && (countActivePeriods(editBean.data) > Integer.parseInt(editBean.openClassNum.trim()))) {
            showToast("添加的课时不能超过总课时数");
            return;
        }
        uploadPhotosIfNeeded();
    }

    /**
     * Uploads photos[index], stores its URL, then calls itself with index + 1. After the last one
     * it closes the dialog and starts the file step on the handler. A failure stops the chain, so
     * nothing is submitted. It needs tencentKey to be set, which uploadPhotosIfNeeded makes sure
     * of.
     */
    private void uploadPhotosFrom(final List<OpenClassPhotoBean> photos, final int index) {
        // showUploadProgress returns early while the dialog is showing, so each call after the
        // first keeps the same dialog and its progress text.
        showUploadProgress("正在上传图片");
        // Each photo replaces uploadTask, so the cancel dialog always cancels the upload in
        // progress.
        uploadTask = new CosUploader.UploadBuilder(OpenClassEditActivity.this)
                .config(tencentKey)
                .filePath(ImageUtils.getPhotoPath(photos.get(index).photo))
                .fileFolderName("image")
                .progressListener(new CosXmlProgressListener() {
                    @Override
                    public void onProgress(long complete, long target) {
                        LogUtils.d("CosXmlProgressListener", "onProgress complete=" + complete + " target=" + target);
                    }
                })
                .stateListener(new TransferStateListener() {
                    @Override
                    public void onStateChanged(TransferState state) {

                    }
                })
                .resultListener(new CosXmlResultListener() {
                    @Override
                    public void onFail(CosXmlRequest request, @Nullable CosXmlClientException clientException, @Nullable CosXmlServiceException serviceException) {
                        // The dialog is closed through the activity handler, as the success path
                        // does for every dialog change.
                        if (loadingDialog2 != null) {
                            getBaseHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    loadingDialog2.dismiss();
                                }
                            });
                        }
                        if (clientException != null) {
                            clientException.printStackTrace();
                            // A cancel from showCancelUploadDialog ends here as USER_CANCELLED and
                            // gets the cancel toast instead of the failure message.
                            if (clientException.errorCode == ClientErrorCode.USER_CANCELLED.getCode()) {
                                showToast("已取消上传");
                            } else {
                                showFailure("图片上传失败");
                            }
                        } else {
                            showFailure("图片上传失败");
                            serviceException.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                        COSXMLUploadTask.COSXMLUploadTaskResult uploadResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                        // pendingPhotos holds the same bean objects as InfoBean.data, so the URL
                        // is stored in the form itself. Photos already uploaded are then skipped
                        // if the user confirms again after a failure.
                        photos.get(index).uploadAddress = uploadResult.accessUrl;
                        LogUtils.d("CosXmlResultListener", "onSuccess");
                        if (loadingDialog2 != null) {
                            getBaseHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    TextView progressView = loadingDialog2.findViewById(R.id.tv_progress);
                                    // index is zero-based, so after the second of three photos the
                                    // text reads "2/3".
                                    progressView.setText((index + 1) + "/" + photos.size());
                                }
                            });
                        }
                        if (index + 1 < photos.size()) {
                            uploadPhotosFrom(photos, index + 1);
                        } else {
                            if (loadingDialog2 != null) {
                                getBaseHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingDialog2.dismiss();
                                        // The file step starts inside the posted runnable, after
                                        // the dialog is closed, so showUploadProgress opens a new
                                        // dialog for the files.
                                        uploadFilesIfNeeded();
                                    }
                                });
                            }
                        }
                    }
                })
                .start();
    }

    /**
     * Splits the current detail photos into local ones not yet uploaded, which are preselected in
     * the gallery, and uploaded ones, which are kept. The selection cap is 10 minus the kept
     * count. Example: 3 uploaded and 2 local give a cap of 7 with the 2 preselected; picking 4
     * leaves 3 + 4 = 7 photos.
     */
    private void openPhotoPicker(final List<OpenClassPhotoBean> dataList) {
        List<OpenClassPhotoBean> list = dataList;
        List<LocalMedia> pendingMedia = null;
        int max = 10;
        List<OpenClassPhotoBean> uploadedPhotos = null;
        // With no photo list yet, nothing is preselected and the cap stays at 10.
        if (list != null) {
            pendingMedia = new ArrayList<>();
            uploadedPhotos = new ArrayList<>();
            for (OpenClassPhotoBean bean : dataList) {
                // A bean that has both a local photo and an upload address counts as kept, not as
                // pending.
                if (bean.photo != null && TextUtils.isEmpty(bean.uploadAddress)) {
                    pendingMedia.add(bean.photo);
                } else {
                    uploadedPhotos.add(bean);
                }
            }
            max = 10 - uploadedPhotos.size();
        }
        final List<LocalMedia> selectedData = pendingMedia;
        final List<OpenClassPhotoBean> keptPhotos = uploadedPhotos;
        final int maxSelectNum = max;
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        PictureSelector.create(OpenClassEditActivity.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngineFactory.createGlideEngine())
                                .setSelectionMode(SelectModeConfig.MULTIPLE)
                                .setMaxSelectNum(maxSelectNum)
                                .setCompressEngine(new ImageCompressEngine())
                                .setSelectedData(selectedData)
                                .isOriginalControl(false)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        if (result == null || result.isEmpty()) {
                                            OpenClassEditActivity.this.showToast("读取图片失败");
                                        } else {
                                            OpenClassEditBean.InfoBean bean = (OpenClassEditBean.InfoBean) adapter.getItem(0);
                                            if (bean.data == null) {
                                                bean.data = new ArrayList<>();
                                            } else {
                                                // keptPhotos and selectedData are separate lists
                                                // built earlier, so clearing bean.data here does not
                                                // empty them, even when dataList is that same list.
                                                bean.data.clear();
                                            }
                                            if (keptPhotos != null && !keptPhotos.isEmpty()) {
                                                bean.data.addAll(keptPhotos);
                                            }
                                            // Every picked image, including preselected ones
                                            // picked again, becomes a new pending bean with no
                                            // upload address.
                                            for (LocalMedia media : result) {
                                                OpenClassPhotoBean openClassPhotoBean = new OpenClassPhotoBean();
                                                openClassPhotoBean.photo = media;
                                                bean.data.add(openClassPhotoBean);
                                            }
                                            adapter.refreshNotifyItemChanged(0);
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        PermissionUtils.checkAlwaysDenied(OpenClassEditActivity.this, permissions);
                    }
                })
                .start();
    }

    private boolean checkPhotoSize(LocalMedia media) {
        // 1024 * 1024 * 10 = 10485760 bytes. Only a file strictly larger than that is refused, and
        // a path with no file gives length 0, which passes.
        long mb = 1024 * 1024 * 10;
        return new File(ImageUtils.getPhotoPath(media)).length() > mb;
    }

    /**
     * Counts every period not flagged isDelete == 1, so periods marked for deletion on the server
     * don't use up the total.
     */
    private int countActivePeriods(List<OpenClassPeriodResp.PeriodBean> periods) {
        int count = 0;
        for (OpenClassPeriodResp.PeriodBean period : periods) {
            if (period.isDelete != 1) {
                count++;
            }
        }
        return count;
    }

    /**
     * Opens the system picker for any openable file type. The result arrives in onActivityResult
     * under request code 102.
     */
    private void openFilePicker() {
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.READ_EXTERNAL_STORAGE")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("*/*");
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        startActivityForResult(intent, 102);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        PermissionUtils.checkAlwaysDenied(OpenClassEditActivity.this, permissions);
                    }
                })
                .start();
    }

    /**
     * Reuses the dialog while it is showing, which keeps the chain under one dialog. The back key
     * is consumed and asks whether to cancel.
     */
    private void showUploadProgress(String title) {
        if (loadingDialog2 != null && loadingDialog2.isShowing()) {
            return;
        }
        loadingDialog2 = new TipDialog.TipContentBuilder(this)
                .setContent(R.layout.tip_dialog_upload_progress)
                .create();
        loadingDialog2.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back asks whether to cancel, once per press, and is consumed. Other keys are
                // left to the dialog's default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        showCancelUploadDialog();
                    }
                    return true;
                }
                return false;
            }
        });
        // tv_title holds the step name, and the upload callbacks update tv_progress with counts.
        TextView tvProgress = loadingDialog2.findViewById(R.id.tv_title);
        tvProgress.setText(title);
        try {
            // If the window is already gone, show throws BadTokenException, which is only printed,
            // and the upload goes on without a dialog.
            loadingDialog2.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirming closes both dialogs and cancels uploadTask; the task's onFail then shows the
     * cancel toast. Continuing only closes this prompt.
     */
    private void showCancelUploadDialog() {
        ViewDialog dialog = new ViewDialog.ViewDialogBuilder(this, R.style.NiujiDialogStyle, inflate(R.layout.dialog_titled_comfirm)).build();
        dialog.setText(R.id.tv_content, "是否取消上传？")
                .setText(R.id.tv_confirm, "取消上传")
                .setText(R.id.tv_cancel, "继续上传")
                .setClick(R.id.tv_confirm, view -> {
                    dialog.dismiss();
                    if (loadingDialog2 != null) {
                        loadingDialog2.dismiss();
                    }
                    if (uploadTask != null) {
                        uploadTask.cancel();
                    }
                })
                .setClick(R.id.tv_cancel, view -> dialog.dismiss())
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick gives null data or a null URI and adds nothing. Otherwise the URI is
        // resolved to a path, and a local file bean pending upload is appended to item 2.
        if (requestCode == 102) {
            if (data != null && data.getData() != null) {
                String path = FilePathUtil.getFileAbsolutePath(this, data.getData());
                OpenClassFileBean fileBean = new OpenClassFileBean();
                fileBean.file = new File(path);
                OpenClassEditBean.FileBean bean = (OpenClassEditBean.FileBean) adapter.getItem(2);
                if (bean.data == null) {
                    bean.data = new ArrayList<>();
                }
                bean.data.add(fileBean);
                adapter.refreshNotifyItemChanged(2);
            }
        }
    }

    /**
     * Shows the loading dialog, then uploads with the cached credentials or fetches them first. A
     * failed fetch closes the dialog before super reports the error.
     */
    private void uploadCoverImage(LocalMedia media, boolean isCoverSizeImage) {
        showLoading("正在上传图片");
        if (tencentKey != null) {
            uploadCoverWithKey(tencentKey, media, isCoverSizeImage);
        } else {
            RetrofitHelper.with(this)
                    .get("api/general/sts")
                    .callback(new BaseResponseCallback<TencentKeyResp>() {
                        @Override
                        public void onFailure(BaseResult result) {
                            OpenClassEditActivity.this.dismissLoading();
                            super.onFailure(result);
                        }

                        @Override
                        public void onSuccess(TencentKeyResp resp) {
                            // Cached here, so later cover, photo and file uploads skip the fetch.
                            tencentKey = resp;
                            uploadCoverWithKey(resp, media, isCoverSizeImage);
                        }
                    })
                    .start();
        }
    }

    /**
     * The result goes to UploadResultListener, which posts the success or failure runnables to the
     * handler. The task is not stored in uploadTask, so the cancel dialog cannot reach it.
     */
    private void uploadCoverWithKey(TencentKeyResp resp, LocalMedia media, boolean isCoverSizeImage) {
        new CosUploader.UploadBuilder(this)
                .config(resp)
                .filePath(ImageUtils.getPhotoPath(media))
                .fileFolderName("image")
                .progressListener(new CosXmlProgressListener() {
                    @Override
                    public void onProgress(long complete, long target) {
                        LogUtils.d("CosXmlProgressListener", "onProgress complete=" + complete + " target=" + target);
                    }
                })
                .stateListener(new TransferStateListener() {
                    @Override
                    public void onStateChanged(TransferState state) {

                    }
                })
                .resultListener(new UploadResultListener(this, isCoverSizeImage))
                .start();
    }

    /**
     * Tab index equals adapter position because the three beans sit at positions 0 to 2 in tab
     * order; an index beyond the data is ignored.
     */
    private void scrollToTabPosition(int position) {
        if (position < adapter.getData().size()) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * Works like uploadPhotosFrom but for courseware under the "file" folder. After the last file
     * it calls uploadFilesIfNeeded again, which now finds every file with an address and moves on
     * to submitCourseInfo.
     */
    private void uploadFilesFrom(final List<OpenClassFileBean> files, final int index) {
        showUploadProgress("正在上传课件");
        uploadTask = new CosUploader.UploadBuilder(OpenClassEditActivity.this)
                .config(tencentKey)
                .filePath(files.get(index).file.getAbsolutePath())
                .fileFolderName("file")
                .progressListener(new CosXmlProgressListener() {
                    @Override
                    public void onProgress(long complete, long target) {
                        LogUtils.d("CosXmlProgressListener", "onProgress complete=" + complete + " target=" + target);
                    }
                })
                .stateListener(new TransferStateListener() {
                    @Override
                    public void onStateChanged(TransferState state) {

                    }
                })
                .resultListener(new CosXmlResultListener() {
                    @Override
                    public void onFail(CosXmlRequest request, @Nullable CosXmlClientException clientException, @Nullable CosXmlServiceException serviceException) {
                        if (loadingDialog2 != null) {
                            getBaseHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    loadingDialog2.dismiss();
                                }
                            });
                        }
                        // A user cancel again shows the cancel toast, and other client errors or
                        // service errors show the courseware failure message.
                        if (clientException != null) {
                            clientException.printStackTrace();
                            if (clientException.errorCode == ClientErrorCode.USER_CANCELLED.getCode()) {
                                showToast("已取消上传");
                            } else {
                                showFailure("课件上传失败");
                            }
                        } else {
                            showFailure("课件上传失败");
                            serviceException.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                        COSXMLUploadTask.COSXMLUploadTaskResult uploadResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                        // The URL goes into the bean shared with FileBean.data, so files already
                        // uploaded are skipped if the user confirms again.
                        files.get(index).uploadAddress = uploadResult.accessUrl;
                        LogUtils.d("CosXmlResultListener", "onSuccess");
                        if (loadingDialog2 != null) {
                            getBaseHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    TextView progressView = loadingDialog2.findViewById(R.id.tv_progress);
                                    progressView.setText((index + 1) + "/" + files.size());
                                }
                            });
                        }
                        if (index + 1 < files.size()) {
                            uploadFilesFrom(files, index + 1);
                        } else {
                            if (loadingDialog2 != null) {
                                getBaseHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingDialog2.dismiss();
                                        // Running the check again, instead of submitting directly,
                                        // reuses the one path that reaches submitCourseInfo.
                                        uploadFilesIfNeeded();
                                    }
                                });
                            }
                        }
                    }
                })
                .start();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saves the three beans with any unsaved edits. initData uses a restored info bean to skip
        // the network load in edit mode.
        super.onSaveInstanceState(outState);
        OpenClassEditBean.InfoBean infoBean = (OpenClassEditBean.InfoBean) adapter.getItem(0);
        OpenClassEditBean.CourseBean courseBean = (OpenClassEditBean.CourseBean) adapter.getItem(1);
        OpenClassEditBean.FileBean fileBean = (OpenClassEditBean.FileBean) adapter.getItem(2);
        outState.putParcelable(infoBeanKey, infoBean);
        outState.putSerializable(courseBeanKey, courseBean);
        outState.putSerializable(fileBeanKey, fileBean);
    }

    /**
     * With isChild false it lists the top-level categories and preselects parentCourseType; with
     * true it lists the current parent's children and preselects courseType. Both fall back to
     * index 0 when nothing matches. Callers only call it when categoryResp is set.
     */
    private void showCategoryPicker(final boolean isChild) {
        OpenClassEditBean.InfoBean infoBean = (OpenClassEditBean.InfoBean) adapter.getItem(0);
        List<CourseCategoryResp.CategoryBean> list;
        int selectIndex = 0;
        if (isChild) {
            list = null;
            for (CourseCategoryResp.CategoryBean bean : categoryResp.data) {
                if (infoBean.parentCourseType == bean.id) {
                    // If the parent has no children, or no top-level category matches the parent,
                    // the list stays empty or null.
                    list = bean.children;
                    if (list == null || list.isEmpty()) {
                        break;
                    }
                    for (int i = 0; i < bean.children.size(); i++) {
                        if (bean.children.get(i).id == infoBean.courseType) {
                            selectIndex = i;
                            break;
                        }
                    }
                    break;
                }
            }
        } else {
            list = categoryResp.data;
            for (int i = 0; i < list.size(); i++) {
                CourseCategoryResp.CategoryBean bean = list.get(i);
                if (infoBean.parentCourseType == bean.id) {
                    selectIndex = i;
                    break;
                }
            }
        }
        // A null list becomes empty, so the picker is built with no items.
        if (list == null) {
            list = new ArrayList<>();
        }
        final List<CourseCategoryResp.CategoryBean> categories = list;
        categoryPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                CourseCategoryResp.CategoryBean bean = categories.get(options1);
                OpenClassEditBean.InfoBean infoBean = (OpenClassEditBean.InfoBean) adapter.getItem(0);
                if (isChild) {
                    infoBean.courseType = bean.id;
                } else {
                    // Picking the same parent keeps the chosen child. A new parent clears
                    // courseType to 0, so validateForm asks for a category until a child is
                    // chosen.
                    if (infoBean.parentCourseType != bean.id) {
                        infoBean.parentCourseType = bean.id;
                        infoBean.courseType = 0;
                    }
                }
                adapter.refreshNotifyItemChanged(0);
            }
        })
                .setLayoutRes(R.layout.layout_pickerview_common, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final View.OnClickListener onClickListener = v1 -> {
                            if (v1.getId() == R.id.tv_confirm) {
                                categoryPicker.returnData();
                            }
                            categoryPicker.dismiss();
                        };
                        v.findViewById(R.id.tv_confirm).setBackgroundTintList(ContextCompat.getColorStateList(OpenClassEditActivity.this, R.color.color_red));
                        v.findViewById(R.id.tv_confirm).setOnClickListener(onClickListener);
                        v.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
                    }
                })
                .setBgColor(ContextCompat.getColor(this, R.color.top_bar_background))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.color_sub_text))
                .setTextColorOut(ContextCompat.getColor(this, R.color.color_main_text))
                .setDividerColor(ContextCompat.getColor(this, R.color.color_divider))
                .setLineSpacingMultiplier(2.0f)
                .setItemVisibleCount(7)
                .setSelectOptions(selectIndex)
                .isDialog(true)
                .setOutSideCancelable(true)
                .build();
        categoryPicker.setPicker(categories);
        categoryPicker.getDialogContainerLayout().setLayoutParams(DialogHelper.showBottomDialog(categoryPicker.getDialog(), R.dimen.report_filter_height));
        categoryPicker.show();
    }

    /**
     * bean null adds a period; otherwise the given bean is edited in place. The time tags are
     * empty until the user picks a time, so an edit falls back to the bean's stored times. Save
     * needs a name and, for a new period, both times, with the end strictly after the start.
     */
    private void showPeriodDialog(final OpenClassPeriodResp.PeriodBean bean) {
        final ViewDialog dialog = new ViewDialog.ViewDialogBuilder(this, R.style.NiujiDialogStyle, inflate(R.layout.dialog_edit_period)).build();
        final EditText editText = dialog.getView(R.id.edt_period_name);
        final TextView tvStart = dialog.getView(R.id.tv_time_start);
        final TextView tvEnd = dialog.getView(R.id.tv_time_end);
        if (bean != null) {
            editText.setText(checkEmptyText(bean.title));
            // Stored times are converted from the source format to the display format; a null
            // value appears as empty text.
            tvStart.setText(checkEmptyText(DateUtils2.formatTime(bean.liveBeginAt, getString(R.string.format_source_date_time), getString(R.string.format_source_date_time_new))));
            tvEnd.setText(checkEmptyText(DateUtils2.formatTime(bean.liveEndAt, getString(R.string.format_source_date_time), getString(R.string.format_source_date_time_new))));
        }
        editText.requestFocus();
        // Puts the cursor after any prefilled name before the keyboard opens.
        editText.setSelection(editText.getText().toString().length());
        showSoftInput(this, editText);
        dialog.setClick(R.id.iv_close, v -> dialog.dismiss())
                .setClick(R.id.btn_save, v -> {
                    // The tags hold source-format times set by openDatePicker, and stay null until
                    // a time is picked in this dialog.
                    String startTime = (String) tvStart.getTag();
                    String endTime = (String) tvEnd.getTag();
                    String name = editText.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        showToast("请输入课程名称");
                        return;
                    } else if (bean == null && TextUtils.isEmpty(startTime)) {
                        showToast("请选择直播开始时间");
                        return;
                    } else if (bean == null && TextUtils.isEmpty(endTime)) {
                        showToast("请选择直播结束时间");
                        return;
                    }
                    OpenClassEditBean.CourseBean courseBean = (OpenClassEditBean.CourseBean) adapter.getItem(1);
                    if (bean == null) {
                        Date startDate = DateUtils2.parseTime(startTime, getString(R.string.format_source_date_time));
                        Date endDate = DateUtils2.parseTime(endTime, getString(R.string.format_source_date_time));
                        // Equal times are refused as well. Example: a 10:00 start with a 10:00 end
                        // shows the toast.
                        if (!endDate.after(startDate)) {
                            showToast("结束时间不得低于开始时间");
                            return;
                        }
                        if (courseBean.data == null) {
                            courseBean.data = new ArrayList<>();
                        }
                        OpenClassPeriodResp.PeriodBean period = new OpenClassPeriodResp.PeriodBean();
                        period.liveBeginAt = startTime;
                        period.liveEndAt = endTime;
                        period.title = name;
                        // A new period has no id, so delete removes it outright and submit sends
                        // it as an AddBean.
                        courseBean.data.add(period);
                    } else {
                        bean.title = name;
                        Date startDate = DateUtils2.parseTime(!TextUtils.isEmpty(startTime) ? startTime : bean.liveBeginAt, getString(R.string.format_source_date_time));
                        Date endDate = DateUtils2.parseTime(!TextUtils.isEmpty(endTime) ? endTime : bean.liveEndAt, getString(R.string.format_source_date_time));
                        if (!endDate.after(startDate)) {
                            showToast("结束时间不得低于开始时间");
                            return;
                        }
                        // Only times picked in this dialog overwrite the stored ones.
                        if (!TextUtils.isEmpty(startTime)) {
                            bean.liveBeginAt = startTime;
                        }
                        if (!TextUtils.isEmpty(endTime)) {
                            bean.liveEndAt = endTime;
                        }
                    }
                    adapter.refreshNotifyItemChanged(1);
                    dialog.dismiss();
                })
                .setClick(R.id.iv_time_start, v -> {
                    // The wheel opens at the time picked in this dialog, or else at the period's
                    // stored time.
                    String time = (String) tvStart.getTag();
                    if (TextUtils.isEmpty(time)) {
                        time = bean != null ? bean.liveBeginAt : null;
                    }
                    openDatePicker(tvStart, time);
                })
                .setClick(R.id.iv_time_end, v -> {
                    String time = (String) tvEnd.getTag();
                    if (TextUtils.isEmpty(time)) {
                        time = bean != null ? bean.liveEndAt : null;
                    }
                    openDatePicker(tvEnd, time);
                })
                .show();
    }

    /**
     * Sends the course info as JSON: a POST in create mode, a PUT with edit=1 in edit mode. The
     * loading dialog stays open on success for submitPeriodsAndFiles. The id is taken from the
     * response, or in edit mode from the intent if the response has none; in create mode a missing
     * id stops with the network error toast.
     */
    private void submitCourseInfo() {
        OpenClassEditBean.InfoBean infoBean = (OpenClassEditBean.InfoBean) adapter.getItem(0);
        RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this);
        if (TextUtils.isEmpty(getCourseIdFromIntent())) {
            builder.post("api/business/open-courses");
        } else {
            builder.put("api/business/open-courses/" + getCourseIdFromIntent())
                    .param("edit", 1);
        }
        builder.param("course_name", infoBean.courseName.trim())// 课程名称
                .param("expert_id", NiujiApp.getApp().getNiujiUserId())// 专家ID
                .param("course_price", infoBean.coursePrice);// 公开课价格
        if (!TextUtils.isEmpty(infoBean.coursePrice)) {
            builder.param("original_price", infoBean.originalPrice);// 划线价格
        }
        // By now every detail photo has an upload address, because the photo step runs before this
        // request.
        List<String> details = new ArrayList<>();
        if (infoBean.data != null) {
            for (OpenClassPhotoBean photoBean : infoBean.data) {
                details.add(photoBean.uploadAddress);
            }
        }
        builder.param("course_details", details)// 课程详情图片
                .param("place", infoBean.place != null ? infoBean.place.trim() : "");// 上课地点
        // num_limit is sent from the text only for openType 1, where empty or "0" means 0; every
        // other type sends 0.
        if (infoBean.openType == 1) {
            int num;
            if (TextUtils.isEmpty(infoBean.numLimit) || infoBean.numLimit.equals("0")) {
                num = 0;
            } else {
                num = Integer.parseInt(infoBean.numLimit);
            }
            builder.param("num_limit", num);// 人数限制
        } else {
            builder.param("num_limit", 0);
        }
        builder.param("course_type", infoBean.courseType)// 公开课类别
                .param("open_type", infoBean.openType)// 公开课类型
                .param("course_cover", infoBean.courseCover)// 封面大图
                .param("course_cover_size", infoBean.courseCoverSize)// 封面方图
                .param("course_description", infoBean.courseDescription.trim())// 课程介绍
                .mediaType(RetrofitHelper.MEDIA_TYPE.JSON)
                .showLoading()
                .notDismissLoadingWhenSuccess()
                .callback(new BaseResponseCallback<LessonDetailEditResp.LessonDetailBean>() {
                    @Override
                    public void onSuccess(LessonDetailEditResp.LessonDetailBean bean) {
                        if (bean != null && !TextUtils.isEmpty(bean.id)) {
                            submitPeriodsAndFiles(bean.id);
                        } else {
                            if (TextUtils.isEmpty(getCourseIdFromIntent())) {
                                dismissLoading();
                                showToast(getString(R.string.network_net_error));
                            } else {
                                submitPeriodsAndFiles(getCourseIdFromIntent());
                            }
                        }
                    }
                })
                .start();
    }

    /**
     * In create mode every period is sent as an AddBean. In edit mode a period with a real id
     * (neither empty nor "0") goes as an EditBean with its isDelete flag, and any other as an
     * AddBean. The total, course id and courseware URLs go in the same JSON body.
     */
    private void submitPeriodsAndFiles(String courseId) {
        OpenClassEditBean.CourseBean courseBean = (OpenClassEditBean.CourseBean) adapter.getItem(1);
        OpenClassEditBean.FileBean fileBean = (OpenClassEditBean.FileBean) adapter.getItem(2);
        RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this);
        if (TextUtils.isEmpty(getCourseIdFromIntent())) {
            builder.post("api/business/open-course-info");
            List<OpenClassPeriodSubmitBean.AddBean> opens = new ArrayList<>();
            if (courseBean.data != null) {
                for (OpenClassPeriodResp.PeriodBean bean : courseBean.data) {
                    opens.add(new OpenClassPeriodSubmitBean.AddBean(bean.title, bean.liveBeginAt, bean.liveEndAt));
                }
            }
            builder.param("opens", opens);
        } else {
            builder.put("api/business/open-course-info/" + courseId);
            List<Object> opens = new ArrayList<>();
            if (courseBean.data != null) {
                for (OpenClassPeriodResp.PeriodBean bean : courseBean.data) {
                    // An id of "0" counts as no id, so that period is sent as a new one.
                    if (!TextUtils.isEmpty(bean.id) && !bean.id.equals("0")) {
                        opens.add(new OpenClassPeriodSubmitBean.EditBean(bean.id, bean.title, bean.liveBeginAt, bean.liveEndAt, bean.isDelete));
                    } else {
                        opens.add(new OpenClassPeriodSubmitBean.AddBean(bean.title, bean.liveBeginAt, bean.liveEndAt));
                    }
                }
            }
            builder.param("opens", opens);
        }
        // The total is sent as the text the user typed; validateForm has already checked it is not
        // blank or zero.
        builder.param("open_class_num", courseBean.openClassNum)// 总课时
                .param("course_id", courseId);// 课程id

        List<String> files = new ArrayList<>();
        if (fileBean.data != null) {
            for (OpenClassFileBean bean : fileBean.data) {
                files.add(bean.uploadAddress);
            }
        }
        builder.param("wares", files)// 课件
                .mediaType(RetrofitHelper.MEDIA_TYPE.JSON)
                .showLoading()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        showToast("编辑成功");
                        // The success toast shows first; 1000 ms later the edit event is posted
                        // and the activity finishes.
                        getBaseHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Observers of the "event_on_open_class_edit" key on LiveEventBus
                                // are told the edit is saved.
                                LiveEventBus.get("event_on_open_class_edit", String.class).post("event_on_open_class_edit");
                                OpenClassEditActivity.this.finish();
                            }
                        }, 1000);
                    }
                })
                .start();
    }

    /**
     * Collects the local photos that still lack an upload address. With none, it goes straight to
     * the file step. Otherwise it uploads them in order from index 0, fetching credentials first
     * when none are cached.
     */
    private void uploadPhotosIfNeeded() {
        OpenClassEditBean.InfoBean infoBean = (OpenClassEditBean.InfoBean) adapter.getItem(0);
        final List<OpenClassPhotoBean> pendingPhotos = new ArrayList<>();
        if (infoBean.data != null && !infoBean.data.isEmpty()) {
            for (int i = 0; i < infoBean.data.size(); i++) {
                OpenClassPhotoBean photoBean = infoBean.data.get(i);
                if (photoBean.photo != null && TextUtils.isEmpty(photoBean.uploadAddress)) {
                    pendingPhotos.add(photoBean);
                }
            }
        }
        if (pendingPhotos.isEmpty()) {
            uploadFilesIfNeeded();
        } else {
            if (tencentKey != null) {
                uploadPhotosFrom(pendingPhotos, 0);
            } else {
                RetrofitHelper.with(this)
                        .get("api/general/sts")
                        .showLoading()
                        .callback(new BaseResponseCallback<TencentKeyResp>() {
                            @Override
                            public void onSuccess(TencentKeyResp resp) {
                                tencentKey = resp;
                                uploadPhotosFrom(pendingPhotos, 0);
                            }
                        })
                        .start();
            }
        }
    }

    /**
     * Collects the local files that still lack an upload address. With none, it submits the
     * course. Otherwise it uploads them from index 0, fetching credentials first if needed. The
     * file chain calls this again after its last upload, when nothing is pending any more.
     */
    private void uploadFilesIfNeeded() {
        OpenClassEditBean.FileBean fileBean = (OpenClassEditBean.FileBean) adapter.getItem(2);
        final List<OpenClassFileBean> pendingFiles = new ArrayList<>();
        if (fileBean.data != null && !fileBean.data.isEmpty()) {
            for (int i = 0; i < fileBean.data.size(); i++) {
                OpenClassFileBean fileItem = fileBean.data.get(i);
                if (fileItem.file != null && TextUtils.isEmpty(fileItem.uploadAddress)) {
                    pendingFiles.add(fileItem);
                }
            }
        }
        if (pendingFiles.isEmpty()) {
            submitCourseInfo();
        } else {
            if (tencentKey != null) {
                uploadFilesFrom(pendingFiles, 0);
            } else {
                RetrofitHelper.with(this)
                        .get("api/general/sts")
                        .showLoading()
                        .callback(new BaseResponseCallback<TencentKeyResp>() {
                            @Override
                            public void onSuccess(TencentKeyResp resp) {
                                tencentKey = resp;
                                uploadFilesFrom(pendingFiles, 0);
                            }
                        })
                        .start();
            }
        }
    }

}

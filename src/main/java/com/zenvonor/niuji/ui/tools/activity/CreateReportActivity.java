/*
 * Screen for writing a weekly or monthly work report, or for viewing a submitted one in read-only
 * form. The intent decides the mode: an "intent_data" id other than -1 loads an existing report,
 * and the month flag picks month or week labels, endpoints and field names. In write mode, the
 * layout-bound ReportPresenter adds up to three attachments from the file chooser or the photo
 * album. On submit, the text is checked, temporary storage credentials are fetched, and pending
 * attachments are uploaded one at a time through CosUploader. Only after the last upload succeeds
 * does sendReport post the report with the uploaded names and URLs.
 */
package com.zenvonor.niuji.ui.tools.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.EmptyResp;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.common.AppendixBean;
import com.zenvonor.niuji.bean.common.PickerDataBean;
import com.zenvonor.niuji.bean.response.DefaultReportResp;
import com.zenvonor.niuji.bean.response.ReportDetailResp;
import com.zenvonor.niuji.bean.response.ReportListResp;
import com.zenvonor.niuji.bean.response.TencentKeyResp;
import com.zenvonor.niuji.databinding.AcCreateReportBinding;
import com.zenvonor.niuji.ui.adapter.AppendixAdapter;
import com.zenvonor.niuji.utils.CosUploader;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.FilePathUtil;
import com.zenvonor.niuji.utils.GlideEngineFactory;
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
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class CreateReportActivity extends BaseActivity<AcCreateReportBinding> {

    /**
     * Intent extra read by isMonthReport; when it is missing the screen treats the report as
     * weekly.
     */
    public static final String EXTRA_IS_MONTH_REPORT = "is_month_report";
    /**
     * Request code that onActivityResult matches to recognise the result of the system file
     * chooser started in openFileChooserIntent.
     */
    public static final int REQUEST_FILE = 102;
    private AppendixAdapter appendixAdapter;
    /**
     * The upload currently in flight. It is replaced for each attachment so the cancel dialog can
     * stop whichever file is uploading.
     */
    private COSXMLUploadTask uploadTask;
    /**
     * Shared upload progress dialog. It is created lazily by showUploadProgressDialog and is
     * dismissed from upload callbacks and from the cancel dialog, so every use checks for null.
     */
    private @Nullable
    TipDialog progressDialog;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_create_report;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A real id means an existing report is being viewed, so its stored content is fetched;
        // otherwise the form is prefilled from the default report summary.
        if (getDetailId() != -1) {
            loadReportDetail();
        } else {
            loadDefaultReport();
        }
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        // In view mode the text fields get a "none" hint so that empty sections still read as
        // intentionally blank.
        if (getDetailId() != -1) {
            getBinding().edtOthers.setHint("无");
            getBinding().edtWeek.setHint("无");
            getBinding().edtNextWeek.setHint("无");
            getBinding().tvNone.setVisibility(View.VISIBLE);
        }
        getBinding().tvWorkNextWeek.setText(isMonthReport() ? "下月计划" : "下周计划");
        getBinding().tvWorkWeek.setText(isMonthReport() ? "本月工作" : "本周工作");

        // The adapter flag is true only when writing a new report. A child click on an item
        // removes that attachment from the list.
        appendixAdapter = new AppendixAdapter(getDetailId() == -1);
        appendixAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            appendixAdapter.removeAt(position);
        }, true);
        getBinding().rvAppendix.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvAppendix.setAdapter(appendixAdapter);
        getBinding().rvAppendix.setNestedScrollingEnabled(false);

        // View mode makes the form read-only: editing is disabled, and the attachment picker,
        // shadow and bottom submit bar are hidden.
        if (getDetailId() != -1) {
            getBinding().topBar.setTitle(isMonthReport() ? "月报详情" : "周报详情");
            getBinding().edtNextWeek.setEnabled(false);
            getBinding().edtOthers.setEnabled(false);
            getBinding().edtWeek.setEnabled(false);
            getBinding().tvAppendix.setVisibility(View.GONE);
            getBinding().ivAppendix.setVisibility(View.GONE);
            getBinding().viewShadow.setVisibility(View.GONE);
            getBinding().flBottom.setVisibility(View.GONE);
        } else {
            getBinding().topBar.setTitle(isMonthReport() ? "写月报" : "写周报");
        }
    }

    @Override
    public void initObserver() {
        // Layout click handlers call the presenter's methods, so the presenter must be set before
        // the user can tap add or submit.
        getBinding().setPresenter(new ReportPresenter());
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {

    }

    /**
     * Reads the three text fields and refuses to continue when the main work content is blank or
     * only whitespace. With no attachments it submits at once. With attachments it first checks
     * the total size, then fetches storage credentials and starts the upload chain.
     */
    private void validateAndSubmit() {
        String content = getBinding().edtWeek.getText().toString();
        String nextContent = getBinding().edtNextWeek.getText().toString();
        String otherMatter = getBinding().edtOthers.getText().toString();
        if (content.trim().isEmpty()) {
            showToast("请输入工作内容");
            return;
        }
        if (appendixAdapter.getData().isEmpty()) {
            sendReport(content, nextContent, otherMatter);
        } else {
            if (isAttachmentSizeExceeded()) {
                showToast("文件总大小不能超过100M");
                return;
            }
            // Counts only attachments that have no submitBean yet. After an earlier attempt failed
            // partway, files that already uploaded keep their submitBean, so a retry uploads just
            // the remaining ones. For example, with 3 files of which 1 already uploaded, count is
            // 2.
            int uploadFileCount = 0;
            for (AppendixBean bean : appendixAdapter.getData()) {
                if (bean.submitBean == null) {
                    uploadFileCount++;
                }
            }
            final int count = uploadFileCount;
            // The credentials returned here are passed unchanged to every upload in the chain, so
            // they are fetched only once per submit.
            RetrofitHelper.with(CreateReportActivity.this)
                    .get("api/general/sts")
                    .showLoading()
                    .callback(new BaseResponseCallback<TencentKeyResp>() {
                        @Override
                        public void onSuccess(TencentKeyResp config) {
                            uploadAttachments(count, 0, config, content, nextContent, otherMatter);
                        }
                    })
                    .start();
        }

    }

    /**
     * 加载默认的周报
     */
    private void loadDefaultReport() {
        // The type parameter selects month or week summaries. The form is filled only when the
        // response holds at least one entry; otherwise the work field keeps whatever it had.
        RetrofitHelper.with(CreateReportActivity.this)
                .get("api/general/adviser/work-report/week-infos")
                .param("type", isMonthReport() ? PickerDataBean.FILTER_TYPE_REPORT_MONTH : PickerDataBean.FILTER_TYPE_REPORT_WEEK)
                .showLoading()
                .callback(new BaseResponseCallback<DefaultReportResp>() {
                    @Override
                    public void onSuccess(DefaultReportResp defaultReport) {
                        if (defaultReport != null && defaultReport.data != null && !defaultReport.data.isEmpty()) {
                            fillDefaultReport(defaultReport);
                        }
                    }
                })
                .start();
    }

    private void loadReportDetail() {
        // The report id is substituted into the path template, e.g. id 42 gives
        // "api/general/adviser/work-reports/42".
        RetrofitHelper.with(CreateReportActivity.this)
                .get("api/general/adviser/work-reports/{detailId}".replace("{detailId}", String.valueOf(getDetailId())))
                .param("type", isMonthReport() ? PickerDataBean.FILTER_TYPE_REPORT_MONTH : PickerDataBean.FILTER_TYPE_REPORT_WEEK)
                .showLoading()
                .callback(new BaseResponseCallback<ReportDetailResp>() {
                    @Override
                    public void onSuccess(ReportDetailResp result) {
                        if (result != null && result.data != null) {
                            // Monthly and weekly reports store their content under different
                            // response fields, so the month flag chooses which pair fills the two
                            // main text boxes.
                            if (isMonthReport()) {
                                getBinding().edtWeek.setText(checkEmptyText(result.data.month));
                                getBinding().edtNextWeek.setText(checkEmptyText(result.data.nextMonth));
                            } else {
                                getBinding().edtWeek.setText(checkEmptyText(result.data.week));
                                getBinding().edtNextWeek.setText(checkEmptyText(result.data.nextWeek));
                            }
                            getBinding().edtOthers.setText(checkEmptyText(result.data.otherMatter));
                            // Stored attachments are wrapped with submitBean already set and no
                            // local file, which marks them as uploaded. The "none" label is hidden
                            // only when at least one exists.
                            List<ReportListResp.AppendixSubmitBean> list = result.data.enclosure;
                            if (list != null && !list.isEmpty()) {
                                getBinding().tvNone.setVisibility(View.GONE);
                                List<AppendixBean> appendixBeans = new ArrayList<>();
                                for (ReportListResp.AppendixSubmitBean bean : result.data.enclosure) {
                                    AppendixBean appendixBean = new AppendixBean();
                                    appendixBean.submitBean = bean;
                                    appendixBeans.add(appendixBean);
                                }
                                appendixAdapter.setList(appendixBeans);
                            }
                        }

                    }
                })
                .start();
    }

    private int getDetailId() {
        // Returns -1 when the extra is absent, which is how the whole class tells write mode from
        // view mode.
        return getIntent().getIntExtra("intent_data", -1);
    }

    /**
     * Sums the byte length of every attachment's file, whether or not it has been uploaded, and
     * compares the total with 100 * 1024 * 1024 = 104,857,600 bytes. For example, three files of
     * 40 MB give 120 MB and fail the check. File.length returns 0 for a file that does not exist.
     */
    private boolean isAttachmentSizeExceeded() {
        long size = 0;
        for (AppendixBean bean : appendixAdapter.getData()) {
            size += bean.file.length();
        }
        return size > 100 * 1024 * 1024;
    }

    private boolean isMonthReport() {
        return getIntent().getBooleanExtra(EXTRA_IS_MONTH_REPORT, false);
    }

    /**
     * Builds one line per entry and joins the lines with "\n"; the separator is added only once
     * the builder already holds text. The result replaces the work content field.
     */
    private void fillDefaultReport(DefaultReportResp defaultReport) {
        boolean isMonthReport = isMonthReport();
        StringBuilder builder = new StringBuilder();
        for (DefaultReportResp.DefaultReportBean reportBean : defaultReport.data) {
            if (!TextUtils.isEmpty(builder)) {
                builder.append("\n");
            }
            // For monthly reports, nthWeek values 2 to 5 get the matching week label, and any
            // other value, including 1, 0 or 6, falls back to the first-week label. The label is
            // followed by a space and the entry's week text. Weekly reports instead use "startAt
            // title".
            if (isMonthReport) {
                builder.append(
                        reportBean.nthWeek == 2 ? "第二周"
                                : reportBean.nthWeek == 3 ? "第三周"
                                : reportBean.nthWeek == 4 ? "第四周"
                                : reportBean.nthWeek == 5 ? "第五周" : "第一周")
                        .append(" ").append(reportBean.week);
            } else {
                builder.append(reportBean.startAt).append(" ").append(reportBean.title);
            }
        }
        getBinding().edtWeek.setText(builder.toString());
    }

    /**
     * 打开系统文件选取
     */
    private void openFileChooserIntent() {
        // Asks for read storage permission at runtime. When it is granted, the chooser accepts any
        // MIME type, limited to openable content, and the result arrives in onActivityResult under
        // REQUEST_FILE. When it is denied, PermissionUtils handles the permanently-denied case.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("*/*");
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        startActivityForResult(intent, REQUEST_FILE);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        PermissionUtils.checkAlwaysDenied(CreateReportActivity.this, data);
                    }
                })
                .start();
    }

    /**
     * 打开相册
     */
    private void pickImageFromAlbum() {
        // Requests both storage permissions before opening the gallery in single-selection image
        // mode. Only the first returned item is used, and its resolved photo path becomes the
        // attachment file. An empty or null result shows a read-failure toast; cancelling does
        // nothing.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        PictureSelector.create(CreateReportActivity.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngineFactory.createGlideEngine())
                                .setSelectionMode(SelectModeConfig.SINGLE)
                                .isOriginalControl(false)
                                .forResult(
                                        new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(ArrayList<LocalMedia> result) {
                                                if (result != null && !result.isEmpty()) {
                                                    AppendixBean bean = new AppendixBean();
                                                    bean.file = new File(ImageUtils.getPhotoPath(result.get(0)));
                                                    appendixAdapter.addData(bean);
                                                } else {
                                                    showToast("读取图片失败");
                                                }
                                            }

                                            @Override
                                            public void onCancel() {
                                            }
                                        }
                                );
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        PermissionUtils.checkAlwaysDenied(CreateReportActivity.this, data);
                    }
                })
                .start();
    }

    /**
     * Confirming closes both dialogs and cancels the running upload task. The task then reports
     * through the upload onFail callback with the user-cancelled error code, which shows the
     * cancelled toast. The other button only closes this confirmation, so the upload keeps
     * running.
     */
    private void showCancelUploadDialog() {
        ViewDialog dialog = new ViewDialog.ViewDialogBuilder(this, R.style.NiujiDialogStyle, inflate(R.layout.dialog_content_confirm)).build();
        dialog.setText(R.id.tv_content, "是否取消上传？")
                .setText(R.id.tv_confirm, "取消上传")
                .setText(R.id.tv_cancel, "继续上传")
                .setClick(R.id.tv_confirm, v -> {
                    dialog.dismiss();
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (uploadTask != null) {
                        uploadTask.cancel();
                    }
                })
                .setClick(R.id.tv_cancel, v -> {
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * Reuses the camera bottom-sheet layout but relabels it: the gallery row opens the file
     * chooser and the camera row opens the photo album. The cancel row shares the same listener,
     * matches neither id, and therefore only dismisses the sheet.
     */
    private void showPickSourceDialog() {
        DialogHelper.showBottomDialog(this, R.layout.dialog_camera, true, (ad, view) -> {
            TextView tvGallery = view.findViewById(R.id.tv_gallery);
            TextView tvCamera = view.findViewById(R.id.tv_camera);
            tvGallery.setText("从文件选取");
            tvCamera.setText("从相册选取");
            View.OnClickListener imagePickListener = v -> {
                int id = v.getId();
                if (id == R.id.tv_gallery) {
                    openFileChooserIntent();
                } else if (id == R.id.tv_camera) {
                    pickImageFromAlbum();
                }
                ad.dismiss();
            };
            view.findViewById(R.id.tv_gallery).setOnClickListener(imagePickListener);
            view.findViewById(R.id.tv_camera).setOnClickListener(imagePickListener);
            view.findViewById(R.id.tv_cancel).setOnClickListener(imagePickListener);
        });
    }

    private void showUploadProgressDialog() {
        // uploadAttachments calls this once per file, so an already visible dialog is kept and
        // reused instead of being stacked.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }

        progressDialog = new TipDialog.TipContentBuilder(this)
                .setContent(R.layout.tip_dialog_upload_progress)
                .create();
        // Back opens the cancel confirmation once, on key up; back events are consumed so the
        // progress dialog stays open.
        progressDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    showCancelUploadDialog();
                }
                return true;
            }
            return false;
        });
        TextView tvTitle = progressDialog.findViewById(R.id.tv_title);
        tvTitle.setText("正在上传文件");
        // Showing a dialog after the activity window has gone throws BadTokenException; it is
        // caught and logged so a late upload callback cannot crash the screen.
        try {
            progressDialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the report as JSON to the month or week endpoint, using field names that match the
     * mode. It must run only after every attachment has a submitBean, because those beans are
     * copied directly into the enclosure list.
     */
    private void sendReport(String content, String nextContent, String otherMatter) {
        showLoading("正在提交");
        try {
            // All three texts are URL-encoded as UTF-8 before they are put in the request, so the
            // server receives percent-encoded strings even in a JSON body. UTF-8 is always
            // available, so the empty catch leaves the raw text only in a case that cannot occur
            // with StandardCharsets.
            content = URLEncoder.encode(content, StandardCharsets.UTF_8.name());
            nextContent = URLEncoder.encode(nextContent, StandardCharsets.UTF_8.name());
            otherMatter = URLEncoder.encode(otherMatter, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
        }
        RetrofitHelper.RequestBuilder builder = RetrofitHelper
                .with(CreateReportActivity.this)
                .mediaType(RetrofitHelper.MEDIA_TYPE.JSON)
                .post(isMonthReport() ? "api/general/adviser/work-report/months" : "api/general/adviser/work-report/weeks")
                .param("other_matter", otherMatter)
                .param(isMonthReport() ? "month" : "week", content)
                .param(isMonthReport() ? "next_month" : "next_week", nextContent);
        // Attachments are sent in adapter order; the enclosure parameter is left out entirely when
        // the list is empty.
        if (!appendixAdapter.getData().isEmpty()) {
            List<ReportListResp.AppendixSubmitBean> submitBeans = new ArrayList<>(appendixAdapter.getData().size());
            for (AppendixBean bean : appendixAdapter.getData()) {
                submitBeans.add(bean.submitBean);
            }
            builder.param("enclosure", submitBeans);
        }
        builder.callback(
                new BaseResponseCallback<EmptyResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        // The "正在提交" loading indicator is closed before the default failure
                        // handling runs, on both the failure and the success path.
                        dismissLoading();
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(EmptyResp result) {
                        dismissLoading();
                        showSuccess("提交成功");
                        // On Android Q and later, attachment files whose path lies under the app's
                        // external cache directory are deleted after a successful submit. Files
                        // elsewhere are left in place.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            for (AppendixBean bean : appendixAdapter.getData()) {
                                String absolutePath = bean.file.getAbsolutePath();
                                if (absolutePath.contains(getExternalCacheDir().getAbsolutePath())) {
                                    FilePathUtil.delFile(absolutePath);
                                }
                            }
                        }
                        // Broadcasts the submit event so other screens can refresh, then closes
                        // this screen after 1000 ms so the success message stays visible briefly.
                        LiveEventBus.get("event_on_report_submit", String.class).post("event_on_report_submit");
                        getBaseHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    }
                })
                .start();
    }

    /**
     * 逐个上传未上传的附件，全部上传完成后提交报告
     */
    private void uploadAttachments(int count, int index, TencentKeyResp config, String content, String nextContent, String otherMatter) {
        // The count argument is the number of pending files computed before the chain started, and
        // index is how many have finished. The loop below always picks the first bean still
        // lacking a submitBean, so index is used only for the progress text and to decide when to
        // stop.
        if (count == 0) {
            sendReport(content, nextContent, otherMatter);
            return;
        }
        for (AppendixBean bean : appendixAdapter.getData()) {
            if (bean.submitBean == null) {
                showUploadProgressDialog();

                // Starts one upload and returns right away. The next file starts only from this
                // upload's success callback, so uploads run strictly one after another.
                uploadTask = new CosUploader.UploadBuilder(CreateReportActivity.this)
                        .config(config)
                        .filePath(bean.file.getAbsolutePath())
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
                            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                                // The result is cast to the upload-task result type to read
                                // accessUrl. Setting submitBean here is what makes the next
                                // recursive call skip this file.
                                COSXMLUploadTask.COSXMLUploadTaskResult uploadResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                                bean.submitBean = new ReportListResp.AppendixSubmitBean();
                                bean.submitBean.name = bean.file.getName();
                                bean.submitBean.url = uploadResult.accessUrl;
                                LogUtils.d("CosXmlResultListener", "onSuccess");
                                if (progressDialog != null) {
                                    getBaseHandler().post(() -> {
                                        TextView tvProgress = progressDialog.findViewById(R.id.tv_progress);
                                        // Shows completed/total, e.g. index 0 with count 3 shows
                                        // "1/3"; it is posted to the main thread because the view
                                        // is touched from the upload callback.
                                        tvProgress.setText((index + 1) + "/" + (count));
                                    });
                                }
                                // More files remain while index + 1 < count; with count 3, the
                                // chain runs for index 0, 1 and 2, and the third success goes to
                                // the else branch.
                                if (index + 1 < count) {
                                    uploadAttachments(count, index + 1, config, content, nextContent, otherMatter);
                                } else {
                                    if (progressDialog != null) {
                                        // Dismissing the dialog and sending the report are posted
                                        // together to the main thread, so the submit request
                                        // starts from there.
                                        getBaseHandler().post(() -> {
                                            progressDialog.dismiss();
                                            sendReport(content, nextContent, otherMatter);
                                        });
                                    }
                                }
                            }

                            @Override
                            public void onFail(CosXmlRequest request, @Nullable CosXmlClientException clientException, @Nullable CosXmlServiceException serviceException) {
                                // Any failure, including a user cancel, ends the whole chain: no
                                // later file is started and the report is not sent. Files that
                                // already uploaded keep their submitBean for a later retry.
                                if (progressDialog != null) {
                                    getBaseHandler().post(() -> {
                                        progressDialog.dismiss();
                                    });
                                }
                                if (clientException != null) {
                                    clientException.printStackTrace();
                                    // A user-cancelled client error gets its own toast; every
                                    // other client error and every service error show the same
                                    // failure message.
                                    if (clientException.errorCode == ClientErrorCode.USER_CANCELLED.getCode()) {
                                        showToast("已取消上传");
                                    } else {
                                        showFailure("文件上传失败");
                                    }
                                } else {
                                    showFailure("文件上传失败");
                                    serviceException.printStackTrace();
                                }
                            }
                        })
                        .start();
                return;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FILE) {
            if (data != null) {
                if (data.getData() != null) {
                    Uri uri = data.getData();
                    // The content URI from the chooser is converted to a file-system path so the
                    // attachment can be measured and uploaded as a File like album picks.
                    String path = FilePathUtil.getFileAbsolutePath(this, uri);
                    AppendixBean bean = new AppendixBean();
                    bean.file = new File(path);
                    appendixAdapter.addData(bean);
                }
            }
        }
    }


    /**
     * Target of the layout's click bindings, set in initObserver. As an inner class it works
     * directly on the activity's adapter and dialogs.
     */
    public class ReportPresenter {

        public void addAppendix(View view) {
            // Ignores rapid repeated taps so the picker sheet cannot open twice.
            if (isDoubleClick()) {
                return;
            }
            // A size above 2 blocks adding, so at most 3 attachments are allowed; the limit is
            // enforced only here, at the point of adding.
            if (appendixAdapter.getData().size() > 2) {
                showToast("最多可添加3个附件");
                return;
            }
            showPickSourceDialog();
        }

        public void submit(View view) {
            // All checks, credential fetching and uploading happen in validateAndSubmit; this
            // binding only forwards the tap.
            validateAndSubmit();
        }
    }
}

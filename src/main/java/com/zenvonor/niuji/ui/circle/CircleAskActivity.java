/*
 * A screen for writing either a question to a circle or, in reply mode, an answer to a question,
 * with text, images and an inline product mention. Picked images go into selectedMedia. On submit,
 * if some images still lack an uploaded URL, it fetches temporary storage credentials, and
 * uploadNextImage uploads the remaining images one at a time to Tencent COS, appending each access
 * URL to uploadedUrls. Once every image has a URL, it posts the question or answer. The two lists
 * stay index-aligned (URL i belongs to image i), and any change to the selection trims or clears
 * the URLs so uploads restart correctly. Products chosen on the search screen arrive over an event
 * bus and are inserted as spans in the edit text.
 */
package com.zenvonor.niuji.ui.circle;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.EmptyResp;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.common.AtProductBean;
import com.zenvonor.niuji.bean.common.PostProductSubmitBean;
import com.zenvonor.niuji.bean.response.CircleDetailResp;
import com.zenvonor.niuji.bean.response.TencentKeyResp;
import com.zenvonor.niuji.bean.response.TradeResp;
import com.zenvonor.niuji.databinding.AcCircleAskBinding;
import com.zenvonor.niuji.listener.SimpleTextWatcher;
import com.zenvonor.niuji.ui.adapter.DynamicPhotoAdapter;
import com.zenvonor.niuji.ui.community.activity.PhotoActivity;
import com.zenvonor.niuji.ui.search.SearchSecuritiesActivity;
import com.zenvonor.niuji.utils.CosUploader;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.ImageCompressEngine;
import com.zenvonor.niuji.utils.ImageUtils;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.utils.PermissionUtils;
import com.zenvonor.niuji.utils.GlideEngineFactory;
import com.zenvonor.niuji.utils.post.method.MentionMethodDelegate;
import com.zenvonor.niuji.utils.post.method.SpannedMentionMethod;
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

import java.util.ArrayList;
import java.util.List;

public class CircleAskActivity extends BaseActivity<AcCircleAskBinding> {
    /**
     * Bundle keys used by onSaveInstanceState and initData to carry both lists across activity
     * recreation.
     */
    private static final String UPLOAD_LIST_KEY = "upload_list_data";
    private static final String LOCAL_LIST_KEY = "local_list_data";
    /**
     * Boolean intent extra that switches the screen between asking a question (false or absent)
     * and answering one (true).
     */
    public final static String EXTRA_IS_REPLY = "is_reply";


    private DynamicPhotoAdapter photoAdapter;
    /**
     * Images chosen by the user, in the same order as the grid items; the delete handler removes
     * from both at the same position to keep them matched.
     */
    private List<LocalMedia> selectedMedia;
    /**
     * Access URLs of the images uploaded so far, always a prefix of selectedMedia by index; equal
     * sizes mean nothing is left to upload, including the case of zero images.
     */
    private List<String> uploadedUrls;
    private TipDialog progressDialog;
    /**
     * The upload currently running, kept so the cancel dialog can stop it.
     */
    private COSXMLUploadTask uploadTask;

    /**
     * Created lazily by createProductSpannable on the first product insert and bound to the edit
     * text from then on.
     */
    private MentionMethodDelegate atHelper;

    @Override
    public int getLayoutId() {
        return R.layout.ac_circle_ask;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        // Resizes the window for the soft keyboard and keeps it shown so the input area stays
        // above it.
        ImmersionBar.with(this).keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE).init();
        // The top bar's right action is the submit button.
        getBinding().topBar.setRightClick(view -> validateAndSubmit());
        getBinding().dynamicRecycler.setNestedScrollingEnabled(false);
        getBinding().dynamicRecycler.setHasFixedSize(true);
        // Three-column grid; the decoration below adds the same margin on all four sides of every
        // cell.
        getBinding().dynamicRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        final int margin = getResources().getDimensionPixelSize(R.dimen.dynamic_photos_margin);
        getBinding().dynamicRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                outRect.set(margin, margin, margin, margin);
            }
        });

        photoAdapter = new DynamicPhotoAdapter();
        // Delete keeps URLs aligned with images. With 3 images all uploaded, deleting position 1
        // drops URL 1 too, so nothing needs re-uploading. With 3 images and only 1 URL, removing
        // by position could mismatch them, so all URLs are dropped and every remaining image
        // uploads again on submit.
        photoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                int uploadedNum = uploadedUrls.size();
                int selectedNum = selectedMedia.size();
                if (uploadedNum == selectedNum) {
                    uploadedUrls.remove(position);
                } else {
                    uploadedUrls.clear();
                }
                photoAdapter.removeAt(position);
                selectedMedia.remove(position);
            }
        }, true);

        photoAdapter.setOnItemClickListener((adapter, view, position) -> {
            LocalMedia localMedia = photoAdapter.getItem(position);
            // Chooses the file to preview: a cropped but uncompressed image shows its crop path,
            // an image that is neither cropped nor compressed shows its original path, and any
            // compressed image shows its compressed path.
            String currentPath = localMedia.isCut() && !localMedia.isCompressed() ? localMedia.getCutPath() :
                    (!localMedia.isCut() && !localMedia.isCompressed() ? localMedia.getPath() : localMedia.getCompressPath());
            Bundle bundle = new Bundle();
            List<String> pathList = new ArrayList<>();
            pathList.add(currentPath);
            // Only the tapped image's path is sent, together with its grid position.
            bundle.putStringArrayList("image_path_list", new ArrayList<>(pathList));
            bundle.putInt("current_position", position);
            navigateTo(PhotoActivity.class, bundle);
        }, true);

        getBinding().dynamicRecycler.setAdapter(photoAdapter);
        // The add-product control is shown only when answering.
        getBinding().addProductView.setVisibility(isReplyMode() ? View.VISIBLE : View.GONE);

    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initObserver() {
        getBinding().dynamicEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Refreshes the length counter on every edit, counting the characters of the full
                // text, spans included.
                getBinding().numText.setText(getString(R.string.post_circle_format_num, s.toString().length()));
            }
        });
        // Binds the presenter whose methods the layout's click handlers call.
        getBinding().setPresenter(new CircleAskPresenter());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The cast needs selectedMedia to be an ArrayList, which initData ensures by creating one
        // or restoring one from the bundle.
        outState.putParcelableArrayList(LOCAL_LIST_KEY, (ArrayList<? extends Parcelable>) selectedMedia);
        //上传完全才保存uploadedUrls
        if (selectedMedia.size() == uploadedUrls.size()) {
            // A partial URL list is not saved, so after restore uploadedUrls starts empty and
            // every image uploads again.
            outState.putStringArrayList(UPLOAD_LIST_KEY, (ArrayList<String>) uploadedUrls);
        }
    }

    @Override
    public void initData(Bundle bundle) {
        // In reply mode, "intent_data" holds the int id of the question being answered; -1 means
        // it was not supplied, so the screen closes.
        if (isReplyMode()) {
            if (getAnswerId() == -1) {
                showToast(getString(R.string.no_data));
                finish();
                return;
            }
            getBinding().dynamicEdit.setHint("请输入回答的内容");
            getBinding().askGroup.setVisibility(View.GONE);
            getBinding().topBar.setTitle("文字回答");
            getBinding().hideNameCheckBox.setVisibility(View.GONE);
        } else {
            // In ask mode, the same "intent_data" extra holds a serialized CircleDetailResp, so
            // the extra's type depends on the mode.
            final CircleDetailResp data = getData();
            if (data == null) {
                showToast(getString(R.string.no_data));
                finish();
                return;
            }
            // Missing user data falls back to an empty string for both the avatar and the name.
            ImageUtils.loadImage(getBinding().avatar,
                    data.chatCircleUserItem != null && data.chatCircleUserItem.avatar != null ? data.chatCircleUserItem.avatar : "",
                    getResources().getDimensionPixelSize(R.dimen.main_community_avatar_size_new),
                    getResources().getDimensionPixelSize(R.dimen.main_community_avatar_size_new));
            getBinding().nameText.setText(data.chatCircleUser != null && data.chatCircleUser.name != null ? data.chatCircleUser.name :
                    "");
        }

        // A non-null bundle means the activity was recreated; either key may be absent, which the
        // null checks below cover.
        if (bundle != null) {
            selectedMedia = bundle.getParcelableArrayList(LOCAL_LIST_KEY);
            uploadedUrls = bundle.getStringArrayList(UPLOAD_LIST_KEY);
        }
        if (selectedMedia == null) {
            selectedMedia = new ArrayList<>();
        }
        if (uploadedUrls == null) {
            uploadedUrls = new ArrayList<>();
        }
        // photoAdapter must already have been created in initIntent for this call to work.
        photoAdapter.setList(selectedMedia);
    }

    @Override
    public void initListener() {
        // Receives the product picked on the search screen opened by addProduct; the observer is
        // tied to this activity's lifecycle.
        LiveEventBus.get("event_on_select_product", TradeResp.TradeBean.class).observe(this, new Observer<TradeResp.TradeBean>() {
            @Override
            public void onChanged(@Nullable TradeResp.TradeBean tradeBean) {
                insertProductSpan(tradeBean);
            }
        });
    }

    private boolean hasNoProductSpans() {
        // Counts AtProductBean spans over the whole text; having none means a product may still be
        // added.
        AtProductBean[] spans = getBinding().dynamicEdit.getText().getSpans(0, getBinding().dynamicEdit.length(), AtProductBean.class);
        return spans == null || spans.length <= 0;
    }

    private Spannable createProductSpannable(TradeResp.TradeBean tradeBean) {
        // Sets up the mention delegate on the edit text once, on the first insert.
        if (atHelper == null) {
            atHelper = new MentionMethodDelegate();
            atHelper.setMethod(SpannedMentionMethod.INSTANCE);
            atHelper.init(getBinding().dynamicEdit);
        }
        // The label is the company plus its promotional text when that is non-empty; with an empty
        // promotional part, the label is the company alone.
        AtProductBean bean = new AtProductBean(this, String.valueOf(tradeBean.id), tradeBean.company +
                (!TextUtils.isEmpty(tradeBean.promotional) ? tradeBean.promotional : ""));
        return atHelper.newSpannable(bean);
    }

    private void insertProductSpan(TradeResp.TradeBean tradeBean) {
        if (tradeBean == null) {
            return;
        }
        // Uses the cursor position as the insertion point.
        int index = getBinding().dynamicEdit.getSelectionStart();
        // Edits the edit text's own Editable in place, which requires it to be a
        // SpannableStringBuilder.
        SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) getBinding().dynamicEdit.getText();
        Spannable spannable = createProductSpannable(tradeBean);
        // No cursor (negative) or a cursor at the end appends and moves to the end. Otherwise the
        // span is inserted at the cursor and the cursor moves past it: with a cursor at 4 and a
        // span of length 6, the cursor ends at 10.
        if (index < 0 || index >= spannableStringBuilder.length()) {
            spannableStringBuilder.append(spannable);
            index = spannableStringBuilder.length();
        } else {
            spannableStringBuilder.insert(index, spannable);
            index += spannable.length();
        }
        // setText resets the cursor, so the selection is restored afterwards.
        getBinding().dynamicEdit.setText(spannableStringBuilder);
        getBinding().dynamicEdit.setSelection(index);
    }

    private int getAnswerId() {
        return getIntent().getIntExtra("intent_data", -1);
    }

    private boolean isReplyMode() {
        return getIntent().getBooleanExtra(EXTRA_IS_REPLY, false);
    }

    private CircleDetailResp getData() {
        return (CircleDetailResp) getIntent().getSerializableExtra("intent_data");
    }

    private void captureCameraPhoto() {
        // The camera needs camera and storage permissions. If they are denied, PermissionUtils
        // handles the denied list.
        AndPermission.with(this).runtime().permission(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> list) {
                PictureSelector.create(CircleAskActivity.this).openCamera(SelectMimeType.ofImage())
                        .setCompressEngine(new ImageCompressEngine()).isOriginalControl(false).
                        setSelectedData(selectedMedia.size() > 0 ? selectedMedia : null).
                        forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> arrayList) {
                                // A new photo invalidates earlier uploads, so all URLs are dropped
                                // and only the first captured item is appended to the selection.
                                uploadedUrls.clear();
                                selectedMedia.add(arrayList.get(0));
                                photoAdapter.setList(selectedMedia);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

            }
        }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> list) {
                PermissionUtils.checkAlwaysDenied(CircleAskActivity.this, list);
            }
        }).start();
    }

    private void pickGalleryPhotos() {
        // The gallery needs only the storage permissions.
        AndPermission.with(this).runtime().permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> list) {
                // Multi-select is capped at nine, with the current selection passed in as
                // preselected.
                PictureSelector.create(CircleAskActivity.this).openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngineFactory.createGlideEngine()).setSelectionMode(SelectModeConfig.MULTIPLE).
                        setMaxSelectNum(9).setCompressEngine(new ImageCompressEngine()).
                        setSelectedData(selectedMedia.size() > 0 ? selectedMedia : null).
                        isOriginalControl(false).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> arrayList) {
                        // The gallery result replaces the whole selection, so the old URLs no
                        // longer match and are cleared.
                        uploadedUrls.clear();
                        selectedMedia.clear();
                        selectedMedia.addAll(arrayList);
                        photoAdapter.setList(selectedMedia);
                    }

                    @Override
                    public void onCancel() {

                    }
                });

            }
        }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> list) {
                PermissionUtils.checkAlwaysDenied(CircleAskActivity.this, list);
            }
        }).start();
    }

    private void validateAndSubmit() {
        // Blank or whitespace-only text is rejected, with a toast worded for answering or asking.
        if (getBinding().dynamicEdit.getText().toString().trim().isEmpty()) {
            if (isReplyMode()) {
                showToast("回答内容不能为空");
            } else {
                showToast("提问内容不能为空");
            }
            return;
        }

        AtProductBean[] spans = getBinding().dynamicEdit.getText().getSpans(0, getBinding().dynamicEdit.length(), AtProductBean.class);
        // An answer may mention at most one product; questions are not limited here.
        if (isReplyMode() && spans != null && spans.length > 1) {
            showToast("只能添加一个关注产品");
            return;
        }
        // When every image already has a URL (0 of 0 when there are no images), it posts right
        // away. Otherwise it fetches temporary COS credentials and starts the upload chain with
        // them.
        if (selectedMedia.size() == uploadedUrls.size()) {
            if (isReplyMode()) {
                postAnswer();
            } else {
                postQuestion();
            }
        } else {
            RetrofitHelper.with(CircleAskActivity.this).get("api/general/sts").showLoading().callback(new BaseResponseCallback<TencentKeyResp>() {
                @Override
                public void onSuccess(TencentKeyResp response) {
                    uploadNextImage(response);
                }
            }).start();
        }
    }

    /**
     * Confirming dismisses this dialog and the progress dialog and cancels the running task.
     * onFail then recognises the cancellation by its client error code and clears the URLs.
     * Continuing just closes the confirmation.
     */
    private void showCancelUploadDialog() {
        ViewDialog dialog = new ViewDialog.ViewDialogBuilder(this,
                R.style.NiujiDialogStyle, inflate(R.layout.dialog_content_confirm)).build();
        dialog.setText(R.id.tv_content, "是否取消上传？").setText(R.id.tv_confirm, "取消上传")
                .setText(R.id.tv_cancel, "继续上传")
                .setClick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        if (uploadTask != null) {
                            uploadTask.cancel();
                        }
                    }
                }).setClick(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        }).show();
    }

    private void showPhotoSourceDialog() {
        // Bottom sheet with gallery, camera and cancel. Every option, cancel included, goes
        // through the same listener and dismisses the sheet after the switch.
        DialogHelper.showBottomDialog(this, R.layout.dialog_camera, true, new DialogHelper.DialogInitializer() {
            @Override
            public void setAction(Dialog dialog, View view) {
                TextView gallery = view.findViewById(R.id.tv_gallery);
                TextView camera = view.findViewById(R.id.tv_camera);
                gallery.setText("从相册选取");
                camera.setText("拍照");
                View.OnClickListener onClickListener = (View v) -> {
                    switch (v.getId()) {
                        case R.id.tv_gallery:
                            pickGalleryPhotos();
                            break;
                        case R.id.tv_camera:
                            captureCameraPhoto();
                            break;
                        default:
                            break;
                    }
                    dialog.dismiss();
                };
                view.findViewById(R.id.tv_gallery).setOnClickListener(onClickListener);
                view.findViewById(R.id.tv_camera).setOnClickListener(onClickListener);
                view.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
            }
        });


    }

    private void showUploadProgressDialog() {
        // Called before each image upload, so an already visible progress dialog is reused rather
        // than stacked.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        progressDialog = new TipDialog.TipContentBuilder(this).setContent(
                R.layout.tip_dialog_upload_progress).create();
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back opens the cancel confirmation once per press and is consumed. Other keys
                // are left to the dialog's default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    //取消上传
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        showCancelUploadDialog();
                    }
                    return true;
                }
                return false;
            }
        });
        ((TextView) progressDialog.findViewById(R.id.tv_title)).setText("正在上传图片");
        // show() can throw BadTokenException if the activity window is gone; it is caught so the
        // upload still proceeds.
        try {
            progressDialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    private void postQuestion() {
        // Text is trimmed before sending; validateAndSubmit has already rejected blank text.
        String text = getBinding().dynamicEdit.getText().toString().trim();
        // JSON post carrying the circle id from the CircleDetailResp extra. Pictures and hide-name
        // are added only when they apply.
        RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this).post("api/general/chat-circles-ask")
                .mediaType(RetrofitHelper.MEDIA_TYPE.JSON)
                .param("chat_circle_id", getData().id);
        if (!uploadedUrls.isEmpty()) {
            builder.param("picture", uploadedUrls);
        }
        if (!TextUtils.isEmpty(text)) {
            builder.param("content", text);
        }
        if (getBinding().hideNameCheckBox.isChecked()) {
            builder.param("is_hidden", true);
        }
        builder.showLoading().callback(new BaseResponseCallback<EmptyResp>() {
            @Override
            public void onSuccess(EmptyResp response) {
                showSuccess("发布成功");
                // Tells other screens a question was posted, then closes after one second so the
                // success message is visible first.
                LiveEventBus.get("event_on_post_circle", String.class).post("event_on_post_circle");
                getBaseHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            }
        }).start();
    }

    private void postAnswer() {
        String text = getBinding().dynamicEdit.getText().toString().trim();
        List<PostProductSubmitBean> productList = null;
        // Repeats the single-product check because this method is also called from the end of the
        // upload chain.
        AtProductBean[] spans = getBinding().dynamicEdit.getText().getSpans(0, getBinding().dynamicEdit.length(), AtProductBean.class);
        if (spans != null) {
            if (spans.length > 1) {
                showToast("只能添加一个关注产品");
                return;
            } else if (spans.length == 1) {
                // For one product span, strips the "[tag]" marker from the span text both in the
                // sent content and in the product name. If the span reads "[tag]ABC", the content
                // shows "ABC" and extend becomes one entry with the span's id and "ABC".
                String spannedName = spans[0].getSpannedName().toString();
                String resultName = spannedName.replace("[tag]", "");
                text = text.replace(spannedName, resultName);
                productList = new ArrayList<>();
                productList.add(new PostProductSubmitBean(spans[0].getId(), resultName));
            }
        }
        // Puts the answer id from the intent into the path's {id} placeholder.
        RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this).post("api/general/chat-circles-ask/{id}/answer"
                .replace("{id}", String.valueOf(getAnswerId())))
                .mediaType(RetrofitHelper.MEDIA_TYPE.JSON);
        if (!uploadedUrls.isEmpty()) {
            builder.param("picture", uploadedUrls);
        }
        if (!TextUtils.isEmpty(text)) {
            builder.param("content", text);
        }
        if (productList != null) {
            builder.param("extend", productList);
        }
        builder.showLoading().callback(new BaseResponseCallback<EmptyResp>() {
            @Override
            public void onSuccess(EmptyResp response) {
                showSuccess("发送成功");
                // Tells other screens a reply was posted, then closes after one second.
                LiveEventBus.get("event_on_circle_reply", String.class).post("event_on_circle_reply");
                getBaseHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            }
        }).start();
    }


    /**
     * Uploads the image at index uploadedUrls.size(), so the chain resumes after those already
     * uploaded: with 3 images and 1 URL, it uploads image 1.
     */
    private void uploadNextImage(final TencentKeyResp keyResp) {
        showUploadProgressDialog();
        // The same credentials are reused for every image in one submit, and each upload is placed
        // under the "image" folder.
        uploadTask = new CosUploader.UploadBuilder(CircleAskActivity.this).config(keyResp).
                filePath(ImageUtils.getPhotoPath(selectedMedia.get(uploadedUrls.size()))).fileFolderName("image")
                .progressListener(new CosXmlProgressListener() {
                    @Override
                    public void onProgress(long complete, long target) {
                        LogUtils.d("CosXmlProgressListener", "onProgress complete=" + complete + " target=" + target);
                    }
                }).stateListener(new TransferStateListener() {
                    @Override
                    public void onStateChanged(TransferState state) {

                    }
                }).resultListener(new CosXmlResultListener() {
                    @Override
                    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                        COSXMLUploadTask.COSXMLUploadTaskResult cosxmlUploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                        //上传文件的唯一访问地址
                        uploadedUrls.add(cosxmlUploadTaskResult.accessUrl);
                        LogUtils.d("CosXmlResultListener", "onSuccess");
                        if (progressDialog != null) {
                            // UI updates go through the base handler. The dialog text shows
                            // progress as uploaded count over total, e.g. 2/3.
                            getBaseHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    ((TextView) progressDialog.findViewById(R.id.tv_progress)).setText(uploadedUrls.size() + "/" + selectedMedia.size());
                                }
                            });
                        }
                        // Starts the next upload from this callback until every image has a URL.
                        // The last one dismisses the dialog and submits the question or answer,
                        // posted through the handler.
                        if (uploadedUrls.size() < selectedMedia.size()) {
                            uploadNextImage(keyResp);
                        } else {
                            if (progressDialog != null) {
                                getBaseHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog.dismiss();
                                        if (isReplyMode()) {
                                            postAnswer();
                                        } else {
                                            postQuestion();
                                        }
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onFail(CosXmlRequest request, @Nullable CosXmlClientException exception, @Nullable CosXmlServiceException serviceException) {
                        // Any failure closes the progress dialog.
                        if (progressDialog != null) {
                            getBaseHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.dismiss();
                                }
                            });
                        }
                        if (exception != null) {
                            exception.printStackTrace();
                            // A cancel from the confirmation dialog shows a plain toast; any other
                            // client or service error shows a failure message.
                            if (exception.errorCode == ClientErrorCode.USER_CANCELLED.getCode()) {
                                //用户取消
                                showToast("已取消上传");
                            } else {
                                showFailure("图片上传失败");
                            }
                        } else {
                            showFailure("图片上传失败");
                            serviceException.printStackTrace();
                        }
                        // All URLs are dropped, so the next submit uploads every image from the
                        // first one.
                        uploadedUrls.clear();
                    }
                }).start();
    }

    /**
     * Click targets bound through data binding; each method ignores rapid repeat taps.
     */
    public class CircleAskPresenter {
        public CircleAskPresenter() {
        }

        /**
         * Opens the gallery-or-camera chooser.
         */
        public void choosePhoto(View view) {
            if (isDoubleClick()) {
                return;
            }
            showPhotoSourceDialog();
        }

        public void chooseEmoji(View view) {
            if (isDoubleClick()) {
                return;
            }

        }

        /**
         * Allows only one product mention in the text. If none is present, it opens the security
         * search with "intent_data" set to true; the chosen product returns through the event
         * observed in initListener.
         */
        public void addProduct(View view) {
            if (isDoubleClick()) {
                return;
            }
            if (!hasNoProductSpans()) {
                showToast("只能添加一个关注产品，删除后可再添加");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("intent_data", true);
            navigateTo(SearchSecuritiesActivity.class, bundle);
        }
    }
}

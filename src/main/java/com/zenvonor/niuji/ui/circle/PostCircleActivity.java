/*
 * Lets a user write a post for a chat circle, named by the int extra intent_data, with text, up to
 * nine gallery images or camera shots, and at most one product mention, then publishes it. Picked
 * images live in selectedMedia. uploadedUrls holds the storage URLs of the first
 * uploadedUrls.size() of those images, in the same order, and any change to the selection empties
 * it. On submit the code fetches storage credentials if none are cached, then uploads the images
 * one at a time through CosUploader, each success starting the next; only when every image has a
 * URL does it send the post request. A product chosen in SearchSecuritiesActivity comes back
 * through a LiveEventBus event and is inserted into the text as an AtProductBean span.
 */
package com.zenvonor.niuji.ui.circle;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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
import com.zenvonor.niuji.bean.response.TencentKeyResp;
import com.zenvonor.niuji.bean.response.TradeResp;
import com.zenvonor.niuji.databinding.AcPostCircleBinding;
import com.zenvonor.niuji.listener.SimpleTextWatcher;
import com.zenvonor.niuji.ui.adapter.DynamicPhotoAdapter;
import com.zenvonor.niuji.ui.community.activity.PhotoActivity;
import com.zenvonor.niuji.ui.search.SearchSecuritiesActivity;
import com.zenvonor.niuji.utils.CosUploader;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.GlideEngineFactory;
import com.zenvonor.niuji.utils.ImageCompressEngine;
import com.zenvonor.niuji.utils.ImageUtils;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.utils.PermissionUtils;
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The init hooks set up listeners, the photo grid and the lists. initIntent must run before
 * initData, because initData fills photoAdapter and only initIntent creates it.
 */
public class PostCircleActivity extends BaseActivity<AcPostCircleBinding> {

    /**
     * Boolean extra read by isCircleManager; when it is absent it counts as false.
     */
    public static final String KEY_IS_CIRCLE_MANAGER = "is_circle_manager";
    /**
     * Saved-state keys. Uploaded URLs are stored only when every picked image already has one; see
     * onSaveInstanceState.
     */
    private static final String KEY_UPLOAD_LIST_DATA = "upload_list_data";
    private static final String KEY_LOCAL_LIST_DATA = "local_list_data";
    /**
     * Created on the first product insert and attached to edtContent once.
     */
    private MentionMethodDelegate mentionHelper;
    private DynamicPhotoAdapter photoAdapter;
    /**
     * Index i holds the URL of selectedMedia[i]. The size is the index of the next image to
     * upload, and a size equal to selectedMedia's means nothing is left to upload.
     */
    private List<String> uploadedUrls;
    private List<LocalMedia> selectedMedia;
    /**
     * Task of the upload in progress, kept so the cancel dialog can stop it.
     */
    private COSXMLUploadTask uploadTask;
    /**
     * Upload progress dialog. Once the first upload has started it stays non-null, and the success
     * callback relies on that to publish.
     */
    private TipDialog progressDialog;
    /**
     * STS credentials from api/general/sts. Later submits reuse them; they are dropped after any
     * upload failure, so the next attempt fetches fresh ones.
     */
    private TencentKeyResp tencentKey;


    /**
     * Circle id sent as chat_circle_id; -1 means the extra is missing.
     */
    private int getIntentDataId() {
        return getIntent().getIntExtra("intent_data", -1);
    }

    private boolean isCircleManager() {
        return getIntent().getBooleanExtra(KEY_IS_CIRCLE_MANAGER, false);
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_post_circle;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without a circle id there is nothing to post to, so the screen closes before the lists
        // are touched.
        if (this.getIntentDataId() == -1) {
            showToast(getString(R.string.no_data));
            finish();
            return;
        }
        // After a restart both lists come back from onSaveInstanceState; the URL list is absent if
        // the upload had not finished.
        if (savedInstanceState != null) {
            selectedMedia = savedInstanceState.getParcelableArrayList(KEY_LOCAL_LIST_DATA);
            uploadedUrls = savedInstanceState.getStringArrayList(KEY_UPLOAD_LIST_DATA);
        }
        // On a fresh start, or when a key is missing, the fields are null. Empty lists keep the
        // size comparisons in submitPost and onSaveInstanceState valid.
        if (selectedMedia == null) {
            selectedMedia = new ArrayList<>();
        }
        if (uploadedUrls == null) {
            uploadedUrls = new ArrayList<>();
        }
        // photoAdapter must already exist here; it is built in initIntent.
        photoAdapter.setList(selectedMedia);
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        getBinding().topBar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPost();
            }
        });
        // Three-column grid with the same margin on all four sides of every cell, so neighbouring
        // cells end up two margins apart.
        getBinding().rvPhotos.setNestedScrollingEnabled(false);
        getBinding().rvPhotos.setHasFixedSize(true);
        getBinding().rvPhotos.setLayoutManager(new GridLayoutManager(this, 3));
        int margin = getResources().getDimensionPixelSize(R.dimen.dynamic_photos_margin);
        getBinding().rvPhotos.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(margin, margin, margin, margin);
            }
        });
        photoAdapter = new DynamicPhotoAdapter();
        photoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Removing one image shifts the index of every later image, so URLs matched by
                // index would no longer line up. The whole URL list is therefore cleared rather
                // than trimmed.
                if (view.getId() == R.id.iv_delete) {
                    int deleteSize = uploadedUrls.size() - 1;
                    int selectSize = selectedMedia.size() - 1;
                    photoAdapter.removeAt(position);
                    //同步移除本地数据
                    selectedMedia.remove(position);
                    // 图片有变动，已上传的地址作废，发布时重新上传
                    uploadedUrls.clear();
                }
            }
        }, true);
        photoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Picks the file to preview from the crop and compress flags: compressed wins over
                // cropped, and cropped wins over the original. For example, a cropped but
                // uncompressed image shows getCutPath.
                LocalMedia localMedia = photoAdapter.getItem(position);
                String path;
                if (localMedia.isCut() && !localMedia.isCompressed()) {
                    // 裁剪过
                    path = localMedia.getCutPath();
                } else if (!localMedia.isCut() && !localMedia.isCompressed()) {
                    // 原图
                    path = localMedia.getPath();
                } else {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = localMedia.getCompressPath();
                }
                // PhotoActivity receives a list holding only the tapped image, together with the
                // tapped grid position.
                Bundle bundle = new Bundle();
                List<String> imageUrls = new ArrayList<>();
                imageUrls.add(path);
                bundle.putStringArrayList("image_path_list", new ArrayList<>(imageUrls));
                bundle.putInt("current_position", position);
                navigateTo(PhotoActivity.class, bundle);
            }
        }, true);
        getBinding().rvPhotos.setAdapter(photoAdapter);
        // The ivThirdPhoto view is shown only when the circle-manager extra is true.
        getBinding().ivThirdPhoto.setVisibility(isCircleManager() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initObserver() {
        getBinding().edtContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the raw character count, spaces and mention text included,
                // formatted through post_circle_format_num.
                getBinding().tvSubmit.setText(getString(R.string.post_circle_format_num, s.toString().length()));
            }
        });
        // Hands the presenter to the binding so the layout can reach its click methods.
        getBinding().setPresenter(new PostCirclePresenter());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The ArrayList casts hold because both lists are either created as ArrayList in initData
        // or restored from the Bundle as ArrayList.
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(KEY_LOCAL_LIST_DATA, (ArrayList<LocalMedia>) selectedMedia);
        // Partial progress is not saved. For example, with 2 of 3 images uploaded no URLs are
        // stored, so after a restore all three are uploaded again.
        if (selectedMedia.size() == uploadedUrls.size()) {
            outState.putStringArrayList(KEY_UPLOAD_LIST_DATA, (ArrayList<String>) uploadedUrls);
        }
    }

    @Override
    public void initListener() {
        // Receives the product picked in SearchSecuritiesActivity. The observer is bound to this
        // activity's lifecycle, and each pick is inserted at the cursor.
        LiveEventBus.get("event_on_select_product", TradeResp.TradeBean.class)
                .observe(this, new Observer<TradeResp.TradeBean>() {
                    @Override
                    public void onChanged(TradeResp.TradeBean tradeBean) {
                        insertProductSpan(tradeBean);
                    }
                });
    }


    /**
     * Click handlers used by the layout; each one first drops repeated taps through isDoubleClick.
     */
    public class PostCirclePresenter {
        public void choosePhoto(View view) {
            if (isDoubleClick()) return;
            showPhotoSourceDialog();
        }

        public void chooseEmoji(View view) {
            if (isDoubleClick()) return;
        }

        public void addProduct(View view) {
            if (isDoubleClick()) return;
            // A post may carry only one product mention; submitPost and publishPost check the same
            // limit again.
            if (!hasNoProductMention()) {
                showToast("只能添加一个关注产品，删除后可再添加");
                return;
            }
            Bundle bundle = new Bundle();
            // Opens the search screen with intent_data set to true; the pick returns through the
            // event_on_select_product event, not through an activity result.
            bundle.putBoolean("intent_data", true);
            navigateTo(SearchSecuritiesActivity.class, bundle);
        }
    }

    private boolean hasNoProductMention() {
        // Scans the whole text for AtProductBean spans; finding none means a product may still be
        // added.
        AtProductBean[] spans = getBinding().edtContent.getText().getSpans(0, getBinding().edtContent.length(), AtProductBean.class);
        return spans == null || spans.length <= 0;
    }

    private Spannable buildProductSpannable(TradeResp.TradeBean tradeBean) {
        // The delegate is set up and attached to edtContent on first use only; later inserts reuse
        // it.
        if (mentionHelper == null) {
            mentionHelper = new MentionMethodDelegate();
            mentionHelper.setMethod(SpannedMentionMethod.INSTANCE);
            mentionHelper.init(getBinding().edtContent);
        }
        // The span text is the company name followed by the promotional text when that is
        // non-empty. With an empty promotional text it is the company name alone.
        String spanName = tradeBean.company + (!TextUtils.isEmpty(tradeBean.promotional) ? tradeBean.promotional : "");
        AtProductBean tag = new AtProductBean(this, String.valueOf(tradeBean.id), spanName);
        return mentionHelper.newSpannable(tag);
    }

    /**
     * 在当前光标位置插入 @ tag；否则插入到文末，并移动光标。
     *
     * @param tradeBean select product bean
     */
    private void insertProductSpan(TradeResp.TradeBean tradeBean) {
        if (tradeBean == null) {
            return;
        }
        // getSelectionStart is -1 when there is no cursor and equals the length when the cursor
        // sits at the end; both cases fall to the append branch.
        int selection = getBinding().edtContent.getSelectionStart();
        SpannableStringBuilder editable =
                (SpannableStringBuilder) getBinding().edtContent.getText();
        Spannable productSpannable = buildProductSpannable(tradeBean);
        int newSelection;
        // Example: with text of length 5, the cursor at 2 and a span of length 4, the span is
        // inserted at 2 and the cursor moves to 6.
        if (selection >= 0 && selection < editable.length()) {
            editable.insert(selection, productSpannable);
            newSelection = selection + productSpannable.length();
        } else {
            editable.append(productSpannable);
            newSelection = editable.length();
        }
        // The builder is set back into the field and the cursor is placed after the span, so
        // typing continues after the mention.
        getBinding().edtContent.setText(editable);
        getBinding().edtContent.setSelection(newSelection);
    }

    private void showPhotoSourceDialog() {
        // Bottom sheet with gallery, camera and cancel entries sharing one listener. Cancel
        // matches neither branch, so it only dismisses the sheet.
        DialogHelper.showBottomDialog(this, R.layout.dialog_camera, true, new DialogHelper.DialogInitializer() {
            @Override
            public void setAction(final Dialog dialog, View view) {
                TextView tvGallery = view.findViewById(R.id.tv_gallery);
                TextView tvCamera = view.findViewById(R.id.tv_camera);
                tvGallery.setText("从相册选取");
                tvCamera.setText("拍照");
                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int id = view.getId();
                        if (id == R.id.tv_gallery) {
                            openGalleryWithPermission();
                        } else if (id == R.id.tv_camera) {
                            openCameraWithPermission();
                        }
                        dialog.dismiss();
                    }
                };
                view.findViewById(R.id.tv_gallery).setOnClickListener(clickListener);
                view.findViewById(R.id.tv_camera).setOnClickListener(clickListener);
                view.findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
            }
        });
    }

    private void openCameraWithPermission() {
        // The camera needs the camera and storage permissions; on denial, the rejected list goes
        // to PermissionUtils.checkAlwaysDenied.
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.CAMERA",
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // The current picks are passed as preselected data, or null when there are
                        // none.
                        PictureSelector.create(PostCircleActivity.this)
                                .openCamera(SelectMimeType.ofImage())
                                .setCompressEngine(new ImageCompressEngine())
                                .isOriginalControl(false)
                                .setSelectedData(selectedMedia.size() > 0 ? selectedMedia : null)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // Any change to the selection voids the uploaded URLs.
                                        // Only the first camera result is then appended after the
                                        // existing picks.
                                        uploadedUrls.clear();
                                        selectedMedia.add(result.get(0));
                                        photoAdapter.setList(selectedMedia);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });

                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        PermissionUtils.checkAlwaysDenied(PostCircleActivity.this, data);
                    }
                }).start();
    }


    private void openGalleryWithPermission() {
        AndPermission.with(this)
                .runtime()
                .permission(
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // Multi-select capped at 9, with the current picks preselected so the user
                        // edits the existing set.
                        PictureSelector.create(PostCircleActivity.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngineFactory.createGlideEngine())
                                .setSelectionMode(SelectModeConfig.MULTIPLE)
                                .setMaxSelectNum(9)
                                .setCompressEngine(new ImageCompressEngine())
                                .setSelectedData(selectedMedia.size() > 0 ? selectedMedia : null)
                                .isOriginalControl(false)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // The gallery result is the whole new selection, so it
                                        // replaces selectedMedia rather than being appended.
                                        uploadedUrls.clear();
                                        selectedMedia.clear();
                                        selectedMedia.addAll(result);
                                        photoAdapter.setList(selectedMedia);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        PermissionUtils.checkAlwaysDenied(PostCircleActivity.this, data);
                    }
                }).start();
    }

    /**
     * 检查发布条件着手发布
     */
    private void submitPost() {
        // Rejected only when the trimmed text is empty and no image is picked. Whitespace-only
        // text with at least one image passes.
        if (getBinding().edtContent.getText().toString().trim().isEmpty()
                && selectedMedia.isEmpty()) {
            showToast("帖子内容不能为空");
        } else {
            AtProductBean[] spans = getBinding().edtContent.getText().getSpans(0, getBinding().edtContent.length(), AtProductBean.class);
           // The single-product rule is enforced again before any upload starts.
           if(spans != null && spans.length > 1) {
                showToast("只能添加一个关注产品");
                return;
            }
            // Equal sizes include a text-only post where both lists are empty. With cached
            // credentials, the upload resumes at image uploadedUrls.size(); for example, 1 of 3
            // done resumes at index 1.
            if (selectedMedia.size() == uploadedUrls.size()) {
                //图片已全部上传，直接发布
                publishPost();
            } else if (tencentKey != null) {
                //图片未上传，最新钥匙在手，接着上传图片
                uploadNextImage(tencentKey);
            } else {
                // Credentials are requested from api/general/sts with a loading indicator. Only
                // success is handled, so on failure no upload starts.
                RetrofitHelper.with(this)
                        .get("api/general/sts")
                        .showLoading()
                        .callback(new BaseResponseCallback<TencentKeyResp>() {
                            @Override
                            public void onSuccess(TencentKeyResp response) {
                                //请求加密配置成功，保存好以便复用
                                tencentKey = response;
                                uploadNextImage(tencentKey);
                            }
                        }).start();

            }

        }
    }

    private void showCancelUploadDialog() {
        // Confirmation shown while uploading. Confirm closes the progress dialog and cancels the
        // task; the task's failure callback then reports the cancel and resets the upload state.
        ViewDialog tipDialog = new ViewDialog.ViewDialogBuilder(this,
                R.style.NiujiDialogStyle, inflate(R.layout.dialog_content_confirm)).build();
        tipDialog.setText(R.id.tv_content, "是否取消上传？")
                .setText(R.id.tv_confirm, "取消上传")
                .setText(R.id.tv_cancel, "继续上传")
                .setClick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        if (uploadTask != null) {
                            //cancel the request
                            uploadTask.cancel();
                        }
                    }
                })
                .setClick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                })
                .show();
    }

    private void showUploadProgressDialog() {
        // uploadNextImage calls this before every image, so this check keeps a single dialog open
        // across the whole chain.
        if (progressDialog != null && progressDialog.isShowing()) {
            //防止重入
            return;
        }
        // The tv_progress text is filled in later by the upload success callback.
        progressDialog = new TipDialog.TipContentBuilder(this)
                .setContent(R.layout.tip_dialog_upload_progress)
                .create();
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back shows the confirmation once per press and is consumed. Other keys are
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
        ((TextView) progressDialog.findViewById(R.id.tv_title)).setText("正在上传图片");
        // show can throw BadTokenException when the window is no longer valid, for example after
        // the activity has finished; the error is only logged.
        try {
            progressDialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    private void publishPost() {
        // The field's plain text, mention text included, is what becomes cont.
        String content = getBinding().edtContent.getText().toString();
        List<PostProductSubmitBean> products = null;

        // The same one-product limit is checked again right before sending.
        AtProductBean[] spans = getBinding().edtContent.getText().getSpans(0, getBinding().edtContent.length(), AtProductBean.class);
        if(spans != null) {
            if(spans.length > 1) {
                showToast("只能添加一个关注产品");
                return;
            } else if(spans.length == 1) {
                // Every literal [tag] is removed from the span's name, both in the content and in
                // the product sent as extend. For example, a name [tag]X becomes X.
                String name = spans[0].getSpannedName().toString();
                String newName = name.replace("[tag]", "");
                content = content.replace(name, newName);
                products = new ArrayList<>();
                products.add(new PostProductSubmitBean(spans[0].getId(), newName));
            }
        }

        try {
            // Content is URL-encoded as UTF-8, which is always supported, so the catch does not
            // run. Spaces become +, so whitespace-only text is non-empty here and is sent as cont.
            content = URLEncoder.encode(content, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException ignore) {
        }

        // chat_circle_id is always sent; img_url, cont and extend are added only when they have
        // content.
        final RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this)
                .post("api/general/chat-circles-post")
                .mediaType(RetrofitHelper.MEDIA_TYPE.JSON)
                .param("chat_circle_id", this.getIntentDataId());
        if (!uploadedUrls.isEmpty()) {
            builder.param("img_url", uploadedUrls);
        }
        if (!TextUtils.isEmpty(content)) {
            builder.param("cont", content);
        }
        if (products != null) {
            // 添加关注产品
            builder.param("extend", products);
        }
        builder.showLoading().callback(new BaseResponseCallback<EmptyResp>() {
            @Override
            public void onSuccess(EmptyResp response) {
                showSuccess("发布成功");
                // Broadcasts event_on_post_circle, then finishes the screen 1000 ms later through
                // the base handler.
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

    /**
     * Uploads the image at index uploadedUrls.size(). Each success appends its URL and calls this
     * again with the same credentials until the counts match, and then publishPost runs. With 3
     * images the uploads go to index 0, then 1, then 2, after which 3/3 shows and the post is
     * sent.
     */
    private void uploadNextImage(final TencentKeyResp keyResp) {
        showUploadProgressDialog();
        // uploadTask is replaced on every round, so the cancel dialog always targets the image
        // currently uploading.
        uploadTask = new CosUploader.UploadBuilder(this)
                .config(keyResp)
                .filePath(ImageUtils.getPhotoPath(selectedMedia.get(uploadedUrls.size())))
                .fileFolderName("image")
                .progressListener(new CosXmlProgressListener() {
                    @Override
                    public void onProgress(long complete, long target) {
                        // Byte progress is only logged; the dialog shows counts of finished images
                        // instead.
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
                    public void onFail(CosXmlRequest cosXmlRequest, @Nullable CosXmlClientException clientException, @Nullable CosXmlServiceException serviceException) {
                        // Dialog changes are posted through getBaseHandler rather than made
                        // directly inside the callback.
                        if (progressDialog != null) {
                            getBaseHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.dismiss();
                                }
                            });

                        }
                        if (clientException != null) {
                            clientException.printStackTrace();
                            // USER_CANCELLED marks a cancel, such as the one from the cancel
                            // dialog. It gets a neutral toast instead of the failure message.
                            if (clientException.errorCode == ClientErrorCode.USER_CANCELLED.getCode()) {
                                showToast("已取消上传");
                            } else {
                                showFailure("图片上传失败");
                            }
                        } else {
                            showFailure("图片上传失败");
                            serviceException.printStackTrace();
                        }
                        // Clearing after any failure, including a user cancel, makes the next
                        // submit restart from the first image instead of resuming, with newly
                        // requested credentials.
                        uploadedUrls.clear();
                        tencentKey = null;
                    }

                    @Override
                    public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                        COSXMLUploadTask.COSXMLUploadTaskResult cosxmlUploadTaskResult =
                                (COSXMLUploadTask.COSXMLUploadTaskResult) cosXmlResult;
                        // The URL is appended, so its index matches the image just uploaded.
                        uploadedUrls.add(cosxmlUploadTaskResult.accessUrl);
                        LogUtils.d("CosXmlResultListener", "onSuccess");
                        // The progress text counts finished images, for example 2/3 after the
                        // second of three.
                        if (progressDialog != null) {
                            getBaseHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    ((TextView) progressDialog.findViewById(R.id.tv_progress))
                                            .setText(uploadedUrls.size() + "/" + selectedMedia.size());
                                }
                            });

                        }
                        // If images remain, the next upload is chained. Otherwise the dialog
                        // closes and the post is published. progressDialog was set by
                        // showUploadProgressDialog at the start of this call, so the publishing
                        // branch is reached.
                        if (uploadedUrls.size() < selectedMedia.size()) {
                            uploadNextImage(keyResp);
                        } else if (progressDialog != null) {
                            getBaseHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.dismiss();
                                    publishPost();
                                }
                            });

                        }
                    }
                })
                .start();
    }


}

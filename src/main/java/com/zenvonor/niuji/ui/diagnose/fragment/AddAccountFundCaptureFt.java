/*
 * Lets the user pick one image, upload it, send its URL for recognition and show the returned
 * counts. A ViewPager2 of three sample images and three radio buttons are kept in step, and the
 * checked button sets the platform description. The add action asks for storage permission and
 * opens a single-image picker. uploadMedia then gets an upload config from api/general/sts, which
 * is cached in tencentKeyResp after the first success. uploadToCos sends the file to the
 * image/capture folder, and recognizeImage posts the resulting URL to api/general/upload-discerns.
 * A successful parsed reply shows a count dialog and is broadcast on the
 * event_on_account_fund_capture key, while failed recognition or parsing shows a tip dialog.
 */
package com.zenvonor.niuji.ui.diagnose.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseRequestListener;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.bean.response.AccountFundResp;
import com.zenvonor.niuji.bean.response.TencentKeyResp;
import com.zenvonor.niuji.databinding.FtAddAccountFundCaptureBinding;
import com.zenvonor.niuji.ui.adapter.AddAccountCaptureAdapter;
import com.zenvonor.niuji.utils.CosUploader;
import com.zenvonor.niuji.utils.GlideEngineFactory;
import com.zenvonor.niuji.utils.ImageCompressEngine;
import com.zenvonor.niuji.utils.ImageUtils;
import com.zenvonor.niuji.utils.JsonUtils;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.utils.PermissionUtils;
import com.zenvonor.niuji.widget.dialog.ViewDialog;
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

public class AddAccountFundCaptureFt extends BaseFragment<FtAddAccountFundCaptureBinding> {

    /**
     * Upload config from api/general/sts, kept after the first successful fetch so later uploads
     * from this fragment skip that request; null until then.
     */
    private TencentKeyResp tencentKeyResp;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_add_account_fund_capture;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // One sample image per pager page; indices 0, 1 and 2 match rbZfb, rbCft and rbTt, and
        // onLeft/onRight keep the pager inside that range.
        List<Integer> images = new ArrayList<>();
        images.add(R.drawable.ic_add_account_capture_zfb);
        images.add(R.drawable.ic_add_account_capture_lct);
        images.add(R.drawable.ic_add_account_capture_tt);
        AddAccountCaptureAdapter addAccountCaptureAdapter = new AddAccountCaptureAdapter(images);
        getBinding().vpPlatform.setAdapter(addAccountCaptureAdapter);
        // Swiping checks the matching radio button so both controls show the same platform; any
        // position other than 1 or 2 falls back to rbZfb.
        getBinding().vpPlatform.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (position == 1) {
                    getBinding().rbCft.setChecked(true);
                } else if (position == 2) {
                    getBinding().rbTt.setChecked(true);
                } else {
                    getBinding().rbZfb.setChecked(true);
                }
            }
        });

        CompoundButton.OnCheckedChangeListener tabCheckListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Buttons in a group also fire when they become unchecked; only the newly checked
                // one should move the pager and change the text.
                if (!isChecked) {
                    return;
                }
                int rbDescId;
                if (buttonView.getId() == R.id.rb_cft) {
                    rbDescId = R.string.add_account_capture_desc_lct;
                    getBinding().vpPlatform.setCurrentItem(1);
                } else if (buttonView.getId() == R.id.rb_tt) {
                    rbDescId = R.string.add_account_capture_desc_tt;
                    getBinding().vpPlatform.setCurrentItem(2);
                } else {
                    rbDescId = R.string.add_account_capture_desc_zfb;
                    getBinding().vpPlatform.setCurrentItem(0);
                }
                // The platform description is inserted into a format string and rendered as HTML,
                // so markup in either resource shows as styled text in tvDesc.
                String tip = getString(R.string.add_account_capture_format_platform, getString(rbDescId));
                getBinding().tvDesc.setText(Html.fromHtml(tip));
            }
        };
        getBinding().rbCft.setOnCheckedChangeListener(tabCheckListener);
        getBinding().rbTt.setOnCheckedChangeListener(tabCheckListener);
        getBinding().rbZfb.setOnCheckedChangeListener(tabCheckListener);
        // Checking only after the listeners are attached runs the shared listener once, which
        // selects page 0 and fills tvDesc for the initial state.
        getBinding().rbZfb.setChecked(true);

        // Hands CapturePresenter to the data-binding layout; each of its methods takes the clicked
        // View.
        getBinding().setPresenter(new CapturePresenter());
    }

    @Override
    public void initListener(View root, Bundle savedInstanceState) {

    }

    /**
     * 绑定事件处理函数
     */
    public class CapturePresenter {

        public void onLeft(View view) {
            // Each presenter action returns early when isDoubleClick reports a repeated tap.
            if (isDoubleClick()) {
                return;
            }
            int index = getBinding().vpPlatform.getCurrentItem();
            // Stops at the first page: from index 1 it moves to 0, and at index 0 nothing happens.
            if (index > 0) {
                getBinding().vpPlatform.setCurrentItem(index - 1);
            }
        }

        public void onRight(View view) {
            if (isDoubleClick()) {
                return;
            }
            int index = getBinding().vpPlatform.getCurrentItem();
            // 2 is the last of the three pages added in initView, so a tap there does nothing.
            if (index < 2) {
                getBinding().vpPlatform.setCurrentItem(index + 1);
            }
        }

        public void addCapture(View view) {
            if (isDoubleClick()) {
                return;
            }
            openGalleryPicker();
        }
    }

    private void openGalleryPicker() {
        // Requests both storage permissions at runtime; the picker opens only in onGranted, and a
        // denial passes the denied list to PermissionUtils.checkAlwaysDenied.
        AndPermission
                .with(getActivity())
                .runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        PictureSelector.create(getActivity())
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngineFactory.createGlideEngine())
                                // single selection
                                .setSelectionMode(SelectModeConfig.SINGLE)
                                .setCompressEngine(new ImageCompressEngine())
                                .isOriginalControl(false)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // A null or empty result shows a toast and uploads
                                        // nothing; otherwise only the first item is used, matching
                                        // single selection mode.
                                        if (result == null || result.isEmpty()) {
                                            showToast("读取图片失败");
                                            return;
                                        }
                                        LocalMedia media = result.get(0);
                                        uploadMedia(media);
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
                        PermissionUtils.checkAlwaysDenied(getActivity(), data);
                    }
                })
                .start();
    }

    private void uploadMedia(final LocalMedia media) {
        // Both failure paths below dismiss this indicator: the key request here and the upload in
        // uploadToCos; on success the flow continues into recognition.
        showLoading("正在上传图片");
        // With a cached config the network request is skipped and the upload starts at once.
        if (tencentKeyResp != null) {
            uploadToCos(tencentKeyResp, media);
            return;
        }
        RetrofitHelper.with(this)
                .get("api/general/sts")
                .callback(new BaseResponseCallback<TencentKeyResp>() {
                    @Override
                    public void onFailure(BaseResult reply) {
                        // Dismissed before the default failure handling so the indicator does not
                        // stay up after the config request fails.
                        dismissLoading();
                        super.onFailure(reply);
                    }

                    @Override
                    public void onSuccess(final TencentKeyResp result) {
                        // Cached here so the next pick in this fragment goes straight to
                        // uploadToCos.
                        tencentKeyResp = result;
                        uploadToCos(result, media);
                    }
                })
                .start();
    }

    private void uploadToCos(TencentKeyResp response, LocalMedia localMedia) {
        // The builder gets the upload config, the local path from ImageUtils.getPhotoPath and the
        // remote folder image/capture.
        CosUploader.UploadBuilder uploadBuilder = new CosUploader.UploadBuilder(getActivity())
                .config(response)
                .filePath(ImageUtils.getPhotoPath(localMedia))
                .fileFolderName("image/capture");
        uploadBuilder.progressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(final long complete, final long target) {
                // Progress is only logged; nothing on screen shows it.
                LogUtils.d("CosXmlProgressListener", "onProgress complete=" + complete + " target=" + target);
            }
        }).stateListener(new TransferStateListener() {
            @Override
            public void onStateChanged( TransferState state) {

            }
        }).resultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(final CosXmlRequest request, final CosXmlResult result) {
                // The cast exposes accessUrl, the uploaded file's address that recognition needs.
                final COSXMLUploadTask.COSXMLUploadTaskResult cosXmlResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                LogUtils.d("CosXmlResultListener", "onSuccess");
                // Posting to the base handler runs recognition on that handler's thread rather
                // than on the upload callback's thread.
                getBaseHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        recognizeImage(cosXmlResult.accessUrl);
                    }
                });
            }

            @Override
            public void onFail(CosXmlRequest request, @Nullable CosXmlClientException clientException, @Nullable CosXmlServiceException serviceException) {
                // The same handler hop applies to the failure UI, which closes the loading
                // indicator and shows a failure message.
                getBaseHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        showFailure("图片上传失败");
                    }
                });
            }
        }).start();
    }

    private void recognizeImage(String fileUrl) {
        RetrofitHelper.with(this)
                .post("api/general/upload-discerns")
                .param("url", fileUrl)
                .showLoading()
                .callbackForStringResult(new BaseRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        parseAccountFundResponse(result);
                    }

                    @Override
                    public void onFailure(BaseResult baseResult) {
                        // A server-error status gets the image tip dialog; every other failure
                        // goes to the default handler.
                        if (baseResult.getStatusCode() == ErrorCodes.HTTP_SERVER_ERROR) {
                            showTipDialog();
                        } else {
                            super.onFailure(baseResult);
                        }
                    }
                })
                .start();
    }

    private void parseAccountFundResponse(String reply) {
        // Uses the shared Gson from JsonUtils.getSetting; any exception thrown while parsing or
        // building the dialog falls to the catch and shows the tip dialog.
        Gson gson = JsonUtils.getSetting();
        try {
            AccountFundResp response = gson.fromJson(reply, AccountFundResp.class);
            AccountFundResp.MessageBean messageBean;
            // A null response, a null message or a false status each show the tip dialog; only a
            // true status goes on to the count dialog.
            if (response == null || response.message == null) {
                showTipDialog();
            } else if (!(messageBean = response.message).status) {
                showTipDialog();
            } else {
                showAccountFundDialog(messageBean.newX, messageBean.old);
                // AddAccountFundFt observes this key, stores the response for its manual tab and
                // switches to that tab.
                LiveEventBus.get("event_on_account_fund_capture", AccountFundResp.class).post(response);
            }
        } catch (Exception e) {
            showTipDialog();
        }
    }

    private void showAccountFundDialog(int newAccount, int oldAccount) {
        ViewDialog dialog = new ViewDialog.ViewDialogBuilder(getActivity(), R.style.NiujiDialogStyle, inflate(R.layout.dialog_add_account_fund)).build();
        // The title shows the sum of both counts; for example, newX 3 and old 2 give 5 in the
        // title, with 3 and 2 in their own fields.
        dialog.setText(R.id.tv_title, getString(R.string.add_account_fund_capture_format_fund_num, newAccount + oldAccount))
                .setText(R.id.tv_new_num, String.valueOf(newAccount))
                .setText(R.id.tv_replace_num, String.valueOf(oldAccount))
                .setText(R.id.tv_confirm, "我知道了")
                .setClick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void showTipDialog() {
        // Shown on every failed recognition or parse path, with fixed text in tv_content and a
        // button that only closes the dialog.
        ViewDialog dialog = new ViewDialog.ViewDialogBuilder(getActivity(), R.style.NiujiDialogStyle, inflate(R.layout.dialog_titled_ok)).build();
        dialog.setText(R.id.tv_content, "请保证图片清晰可见，最好使用直接截图")
                .setText(R.id.tv_confirm, "我知道了")
                .setClick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}

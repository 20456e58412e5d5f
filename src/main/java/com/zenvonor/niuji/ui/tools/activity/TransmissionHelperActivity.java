/*
 * Screen that takes a shared public-account article link, from the text box or a recently copied
 * clipboard entry, and opens it in an H5 editor. It first loads cloud storage credentials and
 * keeps the page behind a loading or retry view until they arrive. It then fetches the article. If
 * the server returns HTML but no image list, the image addresses are scraped from that HTML. Each
 * image is downloaded and uploaded to COS one at a time through UploadResultListener and
 * UploadRetryRunnable, and the new addresses are then posted through AddImgRunnable. The editor is
 * opened once the options holding the H5 base URL are cached.
 */
package com.zenvonor.niuji.ui.tools.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.banzhi.emptylibrary.EmptyLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.TransmissionBean;
import com.zenvonor.niuji.bean.response.ArticleDetailResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.TencentKeyResp;
import com.zenvonor.niuji.databinding.AcTransmissionHelperBinding;
import com.zenvonor.niuji.listener.SimpleTextWatcher;
import com.zenvonor.niuji.ui.adapter.base.BasePagerAdapter;
import com.zenvonor.niuji.ui.tools.fragment.TransmissionHelperDescFt;
import com.zenvonor.niuji.ui.tools.fragment.TransmissionHistoryFt;
import com.zenvonor.niuji.utils.CosUploader;
import com.zenvonor.niuji.utils.EmptyViewHelper;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.utils.PreferencesUtil;
import com.zenvonor.niuji.utils.TextHelper;
import com.zenvonor.niuji.widget.dialog.ViewDialog;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class TransmissionHelperActivity extends BaseActivity<AcTransmissionHelperBinding> {
    /**
     * Creation time of the last clip that already raised the dialog on API 26 and above; it lives
     * only in memory, so a recreated activity can show the same clip once more.
     */
    private long lastClipTimestamp;
    /**
     * Only one article dialog is kept; showArticleDialog dismisses the previous one before
     * building a new one.
     */
    private ViewDialog articleDialog;
    /**
     * Images scraped from the current article, in page order. Duplicates are kept, and each bean
     * gains a new URL once uploaded.
     */
    private List<TransmissionBean> imgList;

    @Override
    public int getLayoutId() {
        return R.layout.ac_transmission_helper;
    }

    @Override
    public void initView() {

    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Credentials load first; the clipboard check and content display wait for them.
        getTencentKey();
    }

    /**
     * Cached after the first options request so later editor opens skip the network call.
     */
    private OptionsResp optionsResp;
    /**
     * COS credentials; null until getTencentKey succeeds, and onResume skips the clipboard check
     * while it is null.
     */
    private TencentKeyResp tencentKeyResp;

    @Override
    public void initIntent(Bundle intent) {
        final View loading = getLayoutInflater().inflate(R.layout.layout_empty_none, (ViewGroup) getBinding().clContainer.getParent(), false);
        errorView = getLayoutInflater().inflate(R.layout.layout_empty_retry, (ViewGroup) getBinding().clContainer.getParent(), false);
        // The loading and retry views sit over clContainer and are shown until the credential
        // request settles.
        loadingLayout = new EmptyLayout.Builder(this, getBinding().clContainer)
                .setLoadingView(loading)
                .setErrorView(errorView)
                .build();
        loadingLayout.init(this);
        loadingLayout.showLoading();

        // A limit of 2 keeps both tab fragments alive while switching.
        getBinding().vpTransmissionHelper.setOffscreenPageLimit(2);
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new TransmissionHelperDescFt());
        fragments.add(new TransmissionHistoryFt());

        final String[] titles = getResources().getStringArray(R.array.transmission_helper_tabs);
        BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager(), fragments, titles);
        getBinding().vpTransmissionHelper.setAdapter(adapter);
        getBinding().tabTransmissionHelper.setViewPager(getBinding().vpTransmissionHelper);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initObserver() {
        getBinding().setPresenter(new EditArticlePresenter());
        // The scraped images belong to whatever article was processed last, so any edit to the
        // link text discards them.
        getBinding().edtArticle.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TransmissionHelperActivity.this.imgList != null && !TransmissionHelperActivity.this.imgList.isEmpty()) {
                    TransmissionHelperActivity.this.imgList.clear();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (tencentKeyResp != null) {
            // Delays the check by 200 ms after resuming. The very first check happens in the
            // credential success path instead.
            getBaseHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkClipboard();
                }
            }, 200);
        }
    }

    /**
     * Raises the article dialog for a newly copied article link. ClipDescription.getTimestamp
     * exists only from API 26. Older devices therefore dedupe by storing the last shown text in
     * preferences, and the same text never prompts twice. Newer devices dedupe by the clip's
     * timestamp and also need the copy to be under 60 000 ms old. For example, a copy made 30 s
     * ago prompts, but one made 90 s ago does not.
     */
    private void checkClipboard() {
        ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null && manager.hasPrimaryClip()) {
            ClipData data = manager.getPrimaryClip();
            if (data.getItemCount() > 0) {
                // Only the first clip item is read; String.valueOf turns a null text into "null",
                // which has no article prefix and is ignored.
                String text = String.valueOf(data.getItemAt(0).getText());
                String url = extractArticleUrl(text);
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
                    String link = PreferencesUtil.getString(TransmissionHelperActivity.this,
                        "preference_transfer_copy_link", null);
                    if (!TextUtils.isEmpty(url) && !text.equals(link)) {
                        PreferencesUtil.putString(TransmissionHelperActivity.this,
                            "preference_transfer_copy_link", text);
                        showArticleDialog(text);
                    }

                }else {
                    long timestamp = data.getDescription().getTimestamp();
                    if (!TextUtils.isEmpty(url) && timestamp != lastClipTimestamp) {
                        if (System.currentTimeMillis() - timestamp < 60000) {
                            lastClipTimestamp = timestamp;
                            showArticleDialog(text);
                        }
                    }
                }

            }
        }
    }

    /**
     * One failure counter shared by download failures here and upload failures in
     * UploadRetryRunnable. It is checked against 3 before each retry and reset to 0 only after the
     * final failure.
     */
    private int retryCount;

    int getRetryCount() {
        return retryCount;
    }

    void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    List<TransmissionBean> getImgList() {
        return imgList;
    }

    /**
     * Drives a one-image-at-a-time loop. It finds the first bean without a new URL, starts its
     * download and returns. The upload success callback calls this method again, so the images
     * advance in list order. Once none is pending, the list is submitted on the UI thread. imgList
     * must be non-null here; parseArticleImages only gets here with a filled list.
     */
    void uploadPendingImages(final String url) {
        showLoading("正在处理图片");
        for (TransmissionBean transmissionBean : imgList) {
            if (TextUtils.isEmpty(transmissionBean.getNewUrl())) {
                downloadAndPreloadImage(url, transmissionBean);
                return;
            }
        }
        runOnUiThread(new AddImgRunnable(this, url));
    }

    /**
     * downloadOnly caches the original image as a file. On failure the whole loop is re-entered,
     * which retries this same bean. The fourth failure in a row, when the counter reaches 3, gives
     * up and resets the counter.
     */
    private void downloadAndPreloadImage(final String url, final TransmissionBean transmissionBean) {
        Glide.with(this)
                .downloadOnly()
                .load(transmissionBean.getOldUrl())
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        if (retryCount == 3) {
                            dismissLoading();
                            showFailure("图片加载失败");
                            retryCount = 0;
                        } else {
                            retryCount++;
                            uploadPendingImages(url);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        uploadImageToCos(url, transmissionBean, resource);
                        return false;
                    }
                })
                .preload();
    }

    /**
     * Uploads the downloaded file under chat_img, using the image's wx_fmt value as the prefix.
     * The result listener stores the new address and resumes the loop.
     */
    private void uploadImageToCos(final String url, final TransmissionBean transmissionBean, File resource) {
        new CosUploader.UploadBuilder(this)
                .config(tencentKeyResp)
                .cosPath("chat_img")
                .filePath(resource.getAbsolutePath())
                .prefix(getImageFormat(transmissionBean.getOldUrl()))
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
                .resultListener(new UploadResultListener(this, transmissionBean, url))
                .start();
    }

    String extractArticleUrl(String s) {
        String prefixUrl = "https://mp.weixin.qq.com/s/";
        if (!TextUtils.isEmpty(s) && s.contains(prefixUrl)) {
            final String url = s.substring(s.indexOf(prefixUrl) + prefixUrl.length(), s.length());
            if (!TextUtils.isEmpty(url)) {
                return url;
            }
        }
        return null;
    }

    /**
     * Sends the full pasted text, not the extracted part. notDismissLoadingWhenSuccess keeps the
     * spinner up through the parsing and uploading that may follow. HTML with no server image list
     * triggers local image scraping. Any other non-null result goes straight to the editor with
     * the server's img value.
     */
    private void fetchArticleDetail(final String articleUrl) {
        RetrofitHelper.with(this)
                .post("api/general/forward-articles/data")
                .param("url", articleUrl)
                .showLoading()
                .notDismissLoadingWhenSuccess()
                .callback(new BaseResponseCallback<ArticleDetailResp>() {
                    @Override
                    public void onSuccess(ArticleDetailResp data) {
                        if (data != null && data.data != null) {
                            if (!TextUtils.isEmpty(data.data.html)
                                    && TextUtils.isEmpty(data.data.img)) {
                                dismissLoading();
                                parseArticleImages(articleUrl, data);
                            } else {
                                ensureOptionsThenOpenEditor(extractArticleUrl(articleUrl), data.data.img);
                            }
                            return;
                        }
                        dismissLoading();
                        showFailure("获取文章失败");
                    }
                }).start();
    }

    // Reads the clip's timestamp through the hidden mTimeStamp field
    @SuppressLint("SoonBlockedPrivateApi")
    private long getClipboardTimestamp() {
        long timestamp = 0L;
        ClipboardManager cm = (ClipboardManager) getSystemService(
                Context.CLIPBOARD_SERVICE);
        if (cm != null && cm.hasPrimaryClip()) {
            ClipData cd = cm.getPrimaryClip();
            if (cd != null) {
                ClipDescription cdesc = cd.getDescription();
                Class cl = cdesc.getClass();
                try {
                    Field field = cl.getDeclaredField("mTimeStamp");
                    field.setAccessible(true);
                    timestamp = (Long) field.get(cdesc);
                } catch (Exception e) {
                }
            }
        }
        return timestamp;
    }

    /**
     * Collects image addresses from both data-src attributes and inline background urls. In the
     * latter, the quotes are HTML-escaped as &quot;.
     */
    private void parseArticleImages(String articleUrl, ArticleDetailResp data) {
        // Clears images from any earlier article before collecting this one's.
        if (imgList != null) {
            imgList.clear();
        }
        // data-src matches come first and background urls second, which fixes their order in the
        // list.
        List<String> list = TextHelper.getSubUtil(data.data.html, "data-src=\"http(.*?)\"");
        List<String> list2 = TextHelper.getSubUtil(data.data.html, "background: url\\(&quot;http(.*?)&quot;\\)");
        if (!list.isEmpty()) {
            if (imgList == null) {
                imgList = new ArrayList<>();
            }
            for (String imgUrl : list) {
                imgUrl = imgUrl.replace("data-src=\"", "");
                if (imgUrl.endsWith("\"")) {
                    imgUrl = imgUrl.substring(0, imgUrl.length() - 1);
                }
                imgList.add(new TransmissionBean(imgUrl));
            }
        }
        if (!list2.isEmpty()) {
            if (imgList == null) {
                imgList = new ArrayList<>();
            }
            for (String imgUrl : list2) {
                imgUrl = imgUrl.replace("background: url(&quot;", "")
                        .replace("&quot;)", "");
                imgList.add(new TransmissionBean(imgUrl));
            }
        }
        // An article with no images skips uploading and opens the editor without an image list.
        if (imgList == null || imgList.isEmpty()) {
            ensureOptionsThenOpenEditor(extractArticleUrl(articleUrl), null);
            return;
        }
        uploadPendingImages(articleUrl);
    }

    /**
     * The imgList parameter is the server's image list string and shadows the field of the same
     * name. With cached options the editor opens at once. Otherwise the options are fetched first,
     * and the callback caches them and then opens the editor.
     */
    void ensureOptionsThenOpenEditor(final String articleUrl, final String imgList) {
        if (optionsResp != null) {
            dismissLoading();
            openArticleEditor(articleUrl, imgList);
            return;
        }
        RetrofitHelper.with(this)
                .get("api/general/options")
                .showLoading()
                .callback(new BaseResponseCallback<OptionsResp>() {
                    @Override
                    public void onSuccess(OptionsResp data) {
                        optionsResp = data;
                        openArticleEditor(articleUrl, imgList);
                    }
                })
                .start();
    }

    /**
     * Returns the text after the last "wx_fmt=" (7 characters long), e.g. "...?wx_fmt=png" gives
     * "png". Any later query parameters stay attached. Without the marker it returns an empty
     * string.
     */
    private String getImageFormat(String oldUrl) {
        if (null != oldUrl && oldUrl.contains("wx_fmt=")) {
            int index = oldUrl.lastIndexOf("wx_fmt=");
            if (index != -1) {
                return oldUrl.substring(index + 7);
            }
        }
        return "";
    }

    /**
     * On success with data, stores the credentials, reveals the content and checks the clipboard
     * at once. A null body or a failed request shows the retry view, whose button repeats this
     * call.
     */
    private void getTencentKey() {
        RetrofitHelper.with(this)
                .get("api/general/sts")
                .showLoading()
                .callback(new BaseResponseCallback<TencentKeyResp>() {
                    @Override
                    public void onSuccess(TencentKeyResp data) {
                        if (data != null) {
                            tencentKeyResp = data;
                            showContentOrError(true, 0);
                            checkClipboard();
                        } else {
                            showContentOrError(false, ErrorCodes.HTTP_SERVER_ERROR);
                        }
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        dismissLoading();
                        super.onFailure(result);
                        showContentOrError(false, ErrorCodes.HTTP_SERVER_ERROR);
                    }
                }).start();
    }

    /**
     * optionsResp must already be set; both callers set or check it first. With base H and article
     * path abc the result is H/pages/forward/forward?url=abc&state=app&token=T, plus &img_list=...
     * only when an image list is present.
     */
    private void openArticleEditor(String url, String imgList) {
        String newUrl = optionsResp.h5Url
                + "/pages/forward/forward"
                + "?url=" + url
                + "&state=app"
                + "&token=" + NiujiApp.getApp().getUserToken();
        if (!TextUtils.isEmpty(imgList)) {
            newUrl = newUrl + "&img_list=" + imgList;
        }
        Bundle bundle = new Bundle();
        bundle.putString("intent_data", newUrl);
        navigateTo(ArticleEditActivity.class, bundle);
    }

    /**
     * Bound through data binding. editArticle validates the link with extractArticleUrl but passes
     * the full trimmed text on, matching the clipboard path.
     */
    public class EditArticlePresenter {
        public void editArticle(View view) {
            if (isDoubleClick()) return;
            String url = getBinding().edtArticle.getText().toString().trim();
            final String articleUrl = extractArticleUrl(url);
            if (!TextUtils.isEmpty(articleUrl)) {
                fetchArticleDetail(url);
            } else {
                showToast("请粘贴正确的文章链接");
            }
        }
    }

    private EmptyLayout loadingLayout;
    private View errorView;

    /**
     * Registered as the retry view's click handler; a double click is ignored so the credential
     * request is not sent twice.
     */
    private void onRetryClicked(View v) {
        if (isDoubleClick()) return;
        getTencentKey();
    }

    /**
     * The dialog shows the raw clip text; confirming dismisses it and fetches that text as the
     * article.
     */
    private void showArticleDialog(final String url) {
        if (articleDialog != null && articleDialog.isShowing()) {
            articleDialog.dismiss();
            articleDialog = null;
        }
        articleDialog = new ViewDialog.ViewDialogBuilder(this,
                R.style.NiujiDialogStyle,
                inflate(R.layout.dialog_article),
                true)
                .build();
        articleDialog.setText(R.id.tv_content, url)
                .setClick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        articleDialog.dismiss();
                        fetchArticleDetail(url);
                    }
                })
                .show();
    }

    /**
     * When show is false, the error code and retry handler are bound to the error view before it
     * is displayed.
     */
    private void showContentOrError(boolean show, int error) {
        if (show) {
            loadingLayout.showContent();
        } else {
            EmptyViewHelper.setRetryState(errorView, error,
                    this::onRetryClicked);
            loadingLayout.showError();
        }
    }
}

/*
 * Shows a studio's details. It reads a studio id from the intent extra "intent_data", and if the
 * id is empty it shows a toast and closes. Otherwise it draws a watermark and requests the studio
 * details. initIntent wraps svContent in an EmptyLayout that starts on its loading view; the
 * request callback then switches it to the content, or to a retry view when the request fails or
 * returns null data, and a retry runs the same request again. On success the text fields are
 * filled and shown or hidden one by one, the labels are picked by studio type, and up to two
 * images are loaded, each resized to keep its aspect ratio at the view's current width.
 */
package com.zenvonor.niuji.ui.studio.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.banzhi.emptylibrary.EmptyLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.response.StudioInfoResp;
import com.zenvonor.niuji.databinding.AcStudioInfoBinding;
import com.zenvonor.niuji.utils.EmptyViewHelper;
import com.zenvonor.niuji.utils.WatermarkManager;

import java.util.List;

public class StudioInfoActivity extends BaseActivity<AcStudioInfoBinding> {
    /**
     * Wraps svContent to switch between the loading, error and content views; created in
     * initIntent and switched only through showState.
     */
    private EmptyLayout emptyLayout;
    /**
     * Error view inflated in initIntent; showState binds its retry handler and status code again
     * each time an error is shown.
     */
    private View retryView;

    @Override
    public void initData(Bundle savedInstanceState) {
        // getStudioId returns null when the extra is absent, and TextUtils.isEmpty treats null and
        // "" alike, so both cases end the screen before any request is made.
        if (TextUtils.isEmpty(getStudioId())) {
            showToast(getString(R.string.no_data));
            finish();
            return;
        }
        // Watermark with fixed text, size s16, a -30 degree rotation and the remark colour, shown
        // over this activity before the request starts.
        WatermarkManager
                .getInstance()
                .setText("仅供云帆平台展示")
                .setTextSize(getResources().getDimensionPixelSize(R.dimen.s16))
                .setRotation(-30f)
                .setTextColor(ContextCompat.getColor(this, R.color.color_remark))
                .show(this);
        loadDetails();
    }

    /**
     * 设置加载状态
     *
     * @param isOkService 是否连接服务
     * @param status      失败的状态码
     */
    private void showState(boolean isOkService, int status) {
        // The status argument is ignored on success, so callers pass 0.
        if (isOkService) {
            emptyLayout.showContent();
        } else {
            // The retry click is bound to onRetryClick here, together with the status code of this
            // failure.
            EmptyViewHelper.setRetryState(retryView, status, this::onRetryClick);
            emptyLayout.showError();
        }
    }

    /**
     * 加载详情
     */
    private void loadDetails() {
        // The id is placed in the path as it is: an id "42" gives
        // "api/general/studios/details/42".
        String url = "api/general/studios/details/{id}".replace("{id}", getStudioId());
        RetrofitHelper.with(this)
                .get(url)
                .showLoading()
                .callback(new BaseResponseCallback<StudioInfoResp>() {
                    @Override
                    public void onFailure(BaseResult error) {
                        // The error view is shown first, then super.onFailure runs the base
                        // callback's own failure handling.
                        showState(false, error.getStatusCode());
                        super.onFailure(error);
                    }

                    @Override
                    public void onSuccess(@Nullable StudioInfoResp data) {
                        if (data != null) {
                            showState(true, 0);
                            getBinding().tvName.setText(checkEmptyText(data.name));
                            // Only type 2 gets the enterprise label; any other value, including 0,
                            // gets the personal label.
                            getBinding().tvType.setText(data.type == 2 ? "企业" : "个人");
                            getBinding().tvCompany.setText(checkEmptyText(data.company));
                            // tvCompanyDesc and tvCompany share one rule: both hide when company
                            // is empty. tvCode and tvCodeDesc below follow the same rule for no.
                            getBinding().tvCompanyDesc.setVisibility(TextUtils.isEmpty(data.company) ? View.GONE : View.VISIBLE);
                            getBinding().tvCompany.setVisibility(TextUtils.isEmpty(data.company) ? View.GONE : View.VISIBLE);
                            getBinding().tvCode.setText(checkEmptyText(data.no));
                            getBinding().tvCode.setVisibility(TextUtils.isEmpty(data.no) ? View.GONE : View.VISIBLE);
                            getBinding().tvCodeDesc.setVisibility(TextUtils.isEmpty(data.no) ? View.GONE : View.VISIBLE);
                            // Type 2 always hides tvTitle and tvTitleDesc. For any other type they
                            // show only when title is non-empty. tvCompanyDesc and tvCodeDesc get
                            // labels that match the type.
                            if (data.type == 2) {
                                // 类型是企业
                                getBinding().tvTitle.setVisibility(View.GONE);
                                getBinding().tvTitleDesc.setVisibility(View.GONE);
                                getBinding().tvCompanyDesc.setText("公司名称：");
                                getBinding().tvCodeDesc.setText("营业执照号：");
                            } else {
                                getBinding().tvTitle.setText(checkEmptyText(data.title));
                                getBinding().tvTitle.setVisibility(TextUtils.isEmpty(data.title) ? View.GONE : View.VISIBLE);
                                getBinding().tvTitleDesc.setVisibility(TextUtils.isEmpty(data.title) ? View.GONE : View.VISIBLE);
                                getBinding().tvCompanyDesc.setText("所属公司：");
                                getBinding().tvCodeDesc.setText("执业证书号：");
                            }
                            // With a null or empty image list the method returns here, after the
                            // text fields are already filled, and both image views stay unchanged.
                            List<StudioInfoResp.ImgBean> list = data.img;
                            if (list == null || list.isEmpty()) {
                                return;
                            }
                            // Loads the first image as a Bitmap; if it fails, the error request
                            // loads img_failure as a Bitmap into the same target, so the fallback
                            // is sized the same way.
                            Glide.with(StudioInfoActivity.this)
                                    .asBitmap()
                                    .load(data.img.get(0).url)
                                    .error(Glide.with(StudioInfoActivity.this)
                                            .asBitmap()
                                            .load(R.drawable.img_failure))
                                    .into(new CustomViewTarget<View, Bitmap>(getBinding().ivImageFirst) {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            // The sizing is posted to the handler rather than done
                                            // inline, so it runs as a later message on the
                                            // handler's thread.
                                            getBaseHandler().post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    int intrinsicWidth = resource.getWidth();
                                                    int intrinsicHeight = resource.getHeight();
                                                    // Height keeps the bitmap's aspect ratio at the
                                                    // view's width, with integer division: an 800x600
                                                    // bitmap in a 1080 px wide view gives 600 * 1080 /
                                                    // 800 = 810.
                                                    int heightImage = intrinsicHeight * getBinding().ivImageFirst.getWidth() / intrinsicWidth;
                                                    ViewGroup.LayoutParams layoutParams = getBinding().ivImageFirst.getLayoutParams();
                                                    layoutParams.height = heightImage;
                                                    // Width is pinned to the same value the height was
                                                    // computed from, so the set ratio matches the
                                                    // bitmap.
                                                    layoutParams.width = getBinding().ivImageFirst.getWidth();
                                                    getBinding().ivImageFirst.setLayoutParams(layoutParams);
                                                    // The bitmap is loaded again through Glide so the
                                                    // CenterCrop transform applies when it goes into a.
                                                    Glide.with(StudioInfoActivity.this)
                                                            .load(resource)
                                                            .transform(new CenterCrop())
                                                            .into(getBinding().ivImageFirst);
                                                }
                                            });
                                        }

                                        @Override
                                        public void onResourceCleared(@Nullable Drawable placeholder) {

                                        }

                                        // Left empty, since a failed first load is covered by the
                                        // img_failure error request above.
                                        @Override
                                        public void onLoadFailed(@Nullable Drawable errorDrawable) {

                                        }
                                    });
                            // A second image loads only when the list has at least two entries;
                            // entries after index 1 are never shown.
                            if (data.img.size() > 1) {
                                Glide.with(StudioInfoActivity.this)
                                        .asBitmap()
                                        .load(data.img.get(1).url)
                                        .into(new CustomViewTarget<View, Bitmap>(getBinding().ivImageSecond) {
                                            // Same sizing as the first image, applied to
                                            // ivImageSecond; this request has no error fallback,
                                            // so a failed load leaves the view as it was.
                                            @Override
                                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                getBaseHandler().post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        int intrinsicWidth = resource.getWidth();
                                                        int intrinsicHeight = resource.getHeight();
                                                        int heightImage = intrinsicHeight * getBinding().ivImageSecond.getWidth() / intrinsicWidth;
                                                        ViewGroup.LayoutParams layoutParams = getBinding().ivImageSecond.getLayoutParams();
                                                        layoutParams.height = heightImage;
                                                        layoutParams.width = getBinding().ivImageSecond.getWidth();
                                                        getBinding().ivImageSecond.setLayoutParams(layoutParams);
                                                        Glide.with(StudioInfoActivity.this)
                                                                .load(resource)
                                                                .transform(new CenterCrop())
                                                                .into(getBinding().ivImageSecond);
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onResourceCleared(@Nullable Drawable placeholder) {

                                            }

                                            @Override
                                            public void onLoadFailed(@Nullable Drawable errorDrawable) {

                                            }
                                        });

                            }

                        } else {
                            // Null data on a successful response is shown as a server error, so
                            // the retry view still appears.
                            showState(false, ErrorCodes.HTTP_SERVER_ERROR);
                        }
                    }
                })
                .start();
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        // The parent of svContent is passed only for layout params. attachToRoot is false, so
        // EmptyLayout decides where the views go.
        View loadingView = getLayoutInflater()
                .inflate(R.layout.layout_empty_none, (ViewGroup) getBinding().svContent.getParent(), false);
        retryView = getLayoutInflater()
                .inflate(R.layout.layout_empty_retry, (ViewGroup) getBinding().svContent.getParent(), false);
        // EmptyLayout is built around svContent with the empty layout as its loading view and the
        // retry layout as its error view.
        emptyLayout = new EmptyLayout.Builder(this, getBinding().svContent)
                .setLoadingView(loadingView)
                .setErrorView(retryView)
                .build();
        emptyLayout.init(this);
        // Loading shows until the details request answers and showState replaces it.
        emptyLayout.showLoading();
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_studio_info;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initObserver() {

    }

    @Override
    public void initListener() {

    }

    /**
     * 获取详情的id信息
     */
    private String getStudioId() {
        // Returns null when the intent has no "intent_data" extra.
        return getIntent().getStringExtra("intent_data");
    }

    /**
     * 重试
     */
    private void onRetryClick(View view) {
        // Repeated taps are dropped, so a quick double tap starts only one request.
        if (isDoubleClick()) {
            return;
        }
        loadDetails();
    }
}

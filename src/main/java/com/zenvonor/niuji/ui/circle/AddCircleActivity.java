/*
 * Shows a circle's details before the user joins: two chained requests fetch the circle detail and
 * then its posts, and the results fill a list header, a post list and a bottom price bar.
 * initIntent builds the status layout, adapter and header binding, which the later network
 * callbacks write into. initData checks that the intent carries circle info and then starts the
 * detail request. Its success stores circleDetail, which later drives sharing and buying. The
 * screen then either opens an order screen for paid circles or joins free ones. It closes whenever
 * the "event_on_circle_bought" bus event arrives.
 */
package com.zenvonor.niuji.ui.circle;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.banzhi.emptylibrary.EmptyLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.SimpleCircleInfoBean;
import com.zenvonor.niuji.bean.response.CircleDetailListResp;
import com.zenvonor.niuji.bean.response.CircleDetailResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.PromotionUrlResp;
import com.zenvonor.niuji.bean.share.IShareAction;
import com.zenvonor.niuji.bean.share.WxCircleShareAction;
import com.zenvonor.niuji.bean.share.WxSessionShareAction;
import com.zenvonor.niuji.databinding.AcAddCircleBinding;
import com.zenvonor.niuji.databinding.HeaderAddCircleBinding;
import com.zenvonor.niuji.ui.adapter.AddCircleAdapter;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;
import com.zenvonor.niuji.ui.tools.activity.CourseOrderActivity;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.utils.BorderTransformation;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.EmptyViewHelper;
import com.zenvonor.niuji.utils.ImageUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @class: AddCircleActivity
 * @description: 加入社群的页面
 */
public class AddCircleActivity extends BaseActivity<AcAddCircleBinding> {

    /**
     * Public key under which buyCircle puts the circle info in the bundle for the order screen.
     */
    public static final String CIRCLE_DATA_KEY = "circle_data";
    /**
     * Wraps rvCircle and switches it between the loading view, the error view and the content.
     */
    private EmptyLayout statusLayout;
    /**
     * Kept as a field so showContentState can rebind the retry action and error code on each
     * failure.
     */
    private View retryView;
    private HeaderAddCircleBinding headerBinding;
    private AddCircleAdapter adapter;
    /**
     * Cached after the first successful options request, so later share taps open the dialog
     * without a request.
     */
    private OptionsResp options;
    /**
     * Set only when the detail request succeeds with a non-null body. onShareClick returns early
     * while it is null.
     */
    private CircleDetailResp circleDetail;

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getCircleInfo reads the Serializable extra "intent_data". Every request below
        // dereferences it without a check, so a missing extra closes the screen here.
        SimpleCircleInfoBean circleInfo = getCircleInfo();
        if (circleInfo == null) {
            showToast(getString(R.string.no_data));
            finish();
            return;
        }

        loadCircleDetail();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.colorPrimary)
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(true, 0.2f)
                .flymeOSStatusBarFontColor(R.color.status_bar_font_color)
                .init();
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        // The list's parent is passed only so the inflated views get layout params. attachToRoot
        // is false because EmptyLayout places them itself.
        ViewGroup list = (ViewGroup) getBinding().rvCircle.getParent();
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_none, list, false);
        retryView = getLayoutInflater().inflate(R.layout.layout_empty_retry, list, false);
        statusLayout = new EmptyLayout.Builder(this, getBinding().rvCircle)
                .setLoadingView(emptyView)
                .setErrorView(retryView)
                .build();
        statusLayout.init(this);
        // Loading stays on screen until one of the request callbacks calls showContentState.
        statusLayout.showLoading();

        // The bottom bar stays hidden until both requests succeed, and showContentState toggles it
        // from then on.
        getBinding().groupBottom.setVisibility(View.GONE);

        getBinding().rvCircle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddCircleAdapter();
        // Fund items record a click and then open fund detail. Product items go through the
        // promotion-URL chain.
        adapter.setOnAddCircleListener(new AddCircleAdapter.OnAddCircleListener() {
            @Override
            public void onContentFundClick(String fundCode, String fundName, String userId) {
                recordProductClick(fundCode, fundName, userId);
            }

            @Override
            public void onContentProductClick(String productId, String productName) {
                openPromotionUrl(productId);
            }
        });
        getBinding().rvCircle.setAdapter(adapter);
        // Added as an adapter header so the circle info scrolls together with the posts.
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.header_add_circle,
                (ViewGroup) getBinding().rvCircle.getParent(), false);
        adapter.addHeaderView(headerBinding.getRoot());

        // scrollY accumulates every dy, and the background moves up by the total. For example,
        // scrolls of 30 and then 20 give setY(-50), and scrolling back 50 returns it to 0.
        getBinding().rvCircle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int scrollY;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY += dy;
                getBinding().ivBackground.setY(-scrollY);
            }
        });
    }

    @Override
    public void initObserver() {
        // The layout binds its close, share and buy buttons to this presenter's methods.
        getBinding().setPresenter(new CircleActionPresenter());
    }

    @Override
    public void initListener() {
        // Any post of this event while the screen is observing closes it, including the one
        // joinCircle sends.
        LiveEventBus.get("event_on_circle_bought", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        finish();
                    }
                });
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_add_circle;
    }

    /**
     * Ignores rapid repeat taps, then restarts the whole chain from the detail request.
     */
    private void onRetryClick(View view) {
        if (isDoubleClick()) {
            return;
        }
        loadCircleDetail();
    }

    /**
     * notDismissLoadingWhenSuccess keeps the loading dialog up after success so it carries on into
     * the posts request. On failure the error view is set before the base callback's own handling
     * runs.
     */
    private void loadCircleDetail() {
        RetrofitHelper.with(this)
                .get("api/general/chat-circles/{id}"
                        .replace("{id}", String.valueOf(getCircleInfo().getCircleId())))
                .showLoading()
                .notDismissLoadingWhenSuccess()
                .callback(new BaseResponseCallback<CircleDetailResp>() {
                    @Override
                    public void onFailure(BaseResult baseResp) {
                        showContentState(false, baseResp.getStatusCode());
                        super.onFailure(baseResp);
                    }

                    @Override
                    public void onSuccess(CircleDetailResp resp) {
                        if (resp != null) {
                            circleDetail = resp;
                            loadTenPosts(resp);
                        } else {
                            // A successful call with no body is shown like a server error, so the
                            // retry view still appears.
                            showContentState(false, ErrorCodes.HTTP_SERVER_ERROR);
                        }
                    }
                })
                .start();
    }

    /**
     * Takes the detail as a parameter and passes it on to bindCircleDetail. Success shows content
     * even when resp is null, because bindCircleDetail accepts a null list.
     */
    private void loadTenPosts(CircleDetailResp detail) {
        RetrofitHelper.with(this)
                .get("api/general/chat-circles/{id}/ten-post"
                        .replace("{id}", String.valueOf(getCircleInfo().getCircleId())))
                .showLoading()
                .callback(new BaseResponseCallback<CircleDetailListResp>() {
                    @Override
                    public void onFailure(BaseResult baseResp) {
                        showContentState(false, baseResp.getStatusCode());
                        super.onFailure(baseResp);
                    }

                    @Override
                    public void onSuccess(CircleDetailListResp resp) {
                        showContentState(true, 0);
                        bindCircleDetail(detail, resp);
                    }
                })
                .start();
    }

    private void bindCircleDetail(CircleDetailResp detail, CircleDetailListResp postList) {
        // The manager id is set before the list so that rows are bound with it available.
        adapter.setManagerUserId(detail.userId);
        adapter.setList(postList != null ? postList.data : null);
        // The posts title is shown only when the list is non-null and non-empty.
        headerBinding.titleText.setVisibility(postList != null && postList.data != null
                && !postList.data.isEmpty() ?
                View.VISIBLE : View.GONE);

        headerBinding.circleNameText.setText(checkEmptyText(detail.title));
        headerBinding.nameText.setText(detail.chatCircleUser == null
                || detail.chatCircleUser.name == null ?
                "" : detail.chatCircleUser.name);
        // A missing avatar is loaded as an empty string rather than null, and the default avatar
        // serves as both placeholder and error image. The transforms run in order: crop to fill,
        // crop to a circle, then draw a white border of the normal avatar border width.
        Glide.with(this)
                .load(detail.chatCircleUserItem == null
                || detail.chatCircleUserItem.avatar == null ?
                        "" : detail.chatCircleUserItem.avatar)
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar)
                .transform(
                        new CenterCrop(),
                        new CircleCrop(),
                        new BorderTransformation(getResources().getDimensionPixelSize(R.dimen.avatar_border_normal),
                                ContextCompat.getColor(this, R.color.app_color_white))
                )
                .into(headerBinding.avatarImage);
        // The cover is requested at a square size taken from one dimension resource.
        ImageUtils.loadImage(headerBinding.coverImage, checkEmptyText(detail.logoUrl),
                getResources()
                        .getDimensionPixelSize(R.dimen.circle_detail_circle_cover_size),
                getResources()
                        .getDimensionPixelSize(R.dimen.circle_detail_circle_cover_size));
        // The validity window runs from the current moment to one year later. Each end is
        // formatted twice: the dotted form is used in the bottom bar and the slashed form in the
        // header.
        Calendar calendar = Calendar.getInstance();
        String startSlashDate = DateUtils2.formatTime(calendar.getTimeInMillis(),
                "yyyy/MM/dd");
        String startDotDate = DateUtils2.formatTime(calendar.getTimeInMillis(),
                "yyyy.MM.dd");
        calendar.add(Calendar.YEAR, 1);
        String endSlashDate = DateUtils2.formatTime(calendar.getTimeInMillis(),
                "yyyy/MM/dd");
        String endDotDate = DateUtils2.formatTime(calendar.getTimeInMillis(),
                "yyyy.MM.dd");
        // An empty or null notice falls back to fixed placeholder text.
        headerBinding.circleDescText.setText(
                TextUtils.isEmpty(detail.notice) ? "TA还未填写" : detail.notice);
        // cost is held in hundredths of the shown amount and divided by 100 to two places,
        // rounding half up. For example, 1999 shows "¥19.99" and 5 shows "¥0.05".
        if (detail.cost > 0) {
            String money = "¥" + BigDecimal.valueOf(detail.cost)
                    .divide(BigDecimal.valueOf(100L), 2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString();
            getBinding().tvPrice.setText(money);
            getBinding().tvDeadline.setText(getString(R.string.add_circle_deadline, startDotDate, endDotDate));
            headerBinding.deadlineText.setText(getString(R.string.add_circle_deadline, startSlashDate, endSlashDate));
        } else {
            // Zero or negative cost counts as free. The price text size is set in pixels from a
            // dimension resource, and both deadline lines are hidden.
            getBinding().tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.s19));
            getBinding().tvPrice.setText("免费");
            getBinding().tvDeadline.setVisibility(View.GONE);
            headerBinding.deadlineText.setVisibility(View.GONE);
        }
    }

    private SimpleCircleInfoBean getCircleInfo() {
        // Read from the intent on every call, not cached, so each request uses the same extra the
        // screen was started with.
        return (SimpleCircleInfoBean) getIntent().getSerializableExtra("intent_data");
    }

    /**
     * Success shows the list and bottom bar. Failure passes the status code to EmptyViewHelper, so
     * the retry view reflects it and retrying calls onRetryClick.
     */
    private void showContentState(boolean showContent, int code) {
        if (showContent) {
            statusLayout.showContent();
            getBinding().groupBottom.setVisibility(View.VISIBLE);
        } else {
            EmptyViewHelper.setRetryState(retryView, code, this::onRetryClick);
            statusLayout.showError();
            getBinding().groupBottom.setVisibility(View.GONE);
        }
    }

    /**
     * 加载分享的信息
     */
    private void loadOptions() {
        // Cached options skip the request and open the dialog directly.
        if (options != null) {
            showShareDialog();
            return;
        }

        RetrofitHelper.with(this)
                .get("api/general/options")
                .showLoading()
                .callback(new BaseResponseCallback<OptionsResp>() {
                    // On failure only the base handling runs, and no dialog opens.
                    @Override
                    public void onFailure(BaseResult baseResp) {
                        super.onFailure(baseResp);

                    }

                    @Override
                    public void onSuccess(OptionsResp resp) {
                        options = resp;
                        showShareDialog();
                    }
                }).start();
    }

    /**
     * Needs options and circleDetail to be non-null. loadOptions sets the first, and onShareClick
     * checks the second. The link joins h5Url, a fixed page path, the circle id and the current
     * user's id as share_user_id. Without a logo URL a bundled bitmap is decoded, and the session
     * action and the timeline action always get the same image.
     */
    private void showShareDialog() {
        List<IShareAction> list = new ArrayList<>();
        String url = options.h5Url + "/pages/faction/home?id="
                + getCircleInfo().getCircleId()
                + "&share_user_id="
                + NiujiApp.getApp().getNiujiUserId();
        String title = circleDetail.title;
        String des = !TextUtils.isEmpty(circleDetail.notice) ?
                circleDetail.notice : "优质知识社群，邀您加入";
        String logo = circleDetail.logoUrl;
        if (TextUtils.isEmpty(logo)) {
            Bitmap defLogo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_default_circle);
            list.add(new WxSessionShareAction(this, url, title, des, defLogo));
            list.add(new WxCircleShareAction(this, url, title, des, defLogo));
        } else {
            list.add(new WxSessionShareAction(this, url, title, des, logo));
            list.add(new WxCircleShareAction(this, url, title, des, logo));
        }

        DialogHelper.showShareDialog(this, list, new IShareAction.ShareClick() {
            @Override
            public boolean onAction(int type) {
                return false;
            }
        });
    }

    /**
     * Opens the web screen with a fixed title and the given URL.
     */
    private void openAccountWebPage(String promotionUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "开户");
        bundle.putString("url", promotionUrl);
        navigateTo(X5WebActivity.class, bundle);
    }

    /**
     * Sends code_id with type 4. Both outcomes open the web page, so a failed record never blocks
     * navigation.
     */
    private void openAccountAggregation(String codeId, String promotionUrl) {
        RetrofitHelper.with(this)
                .post("api/general/account-open-aggregations")
                .showLoading()
                .param("code_id", codeId)
                .param("type", 4)
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onFailure(BaseResult baseResp) {
                        openAccountWebPage(promotionUrl);
                    }

                    @Override
                    public void onSuccess(BaseResult baseResp) {
                        openAccountWebPage(promotionUrl);
                    }
                })
                .start();
    }

    /**
     * The loading dialog is kept after success so it covers the following aggregation request. The
     * branches that stop here dismiss it themselves before showing a toast.
     */
    private void openPromotionUrl(String codeId) {
        RetrofitHelper.with(this)
                .get("api/general/promotion-url")
                .showLoading()
                .notDismissLoadingWhenSuccess()
                .param("code_id", codeId)
                .callback(new BaseResponseCallback<PromotionUrlResp>() {
                    @Override
                    public void onSuccess(PromotionUrlResp resp) {
                        // A missing body or data shows the network error text. A present but empty
                        // URL shows a separate toast and opens nothing.
                        if (resp != null && resp.data != null) {
                            if (!TextUtils.isEmpty(resp.data.promotionUrl)) {
                                openAccountAggregation(codeId, resp.data.promotionUrl);
                            } else {
                                dismissLoading();
                                showToast("功能已关闭，暂时无法跳转");
                            }
                        } else {
                            dismissLoading();
                            showToast(getString(R.string.network_net_error));
                        }
                    }
                })
                .start();
    }

    /**
     * Fund code and name are passed as a parcelable under "intent_data".
     */
    private void openFundDetail(String fundCode, String fundName) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("intent_data", new FundDetailActivity.SimpleFundInfo(fundCode, fundName));
        navigateTo(FundDetailActivity.class, bundle);
    }

    /**
     * 记录商品点击
     *
     * @param fundCode 基金代码
     * @param fundName 基金名称
     */
    private void recordProductClick(String fundCode, String fundName, String userId) {
        // product_user_id is added only when userId is non-empty, and type 1 is always sent.
        RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this)
                .post("api/general/record-clicks")
                .showLoading()
                .param("product_id", fundCode);
        if (!TextUtils.isEmpty(userId)) {
            builder.param("product_user_id", userId);
        }
        builder.param("type", 1)
                .callback(new BaseResponseCallback() {
                    // Fund detail opens only after the click is recorded. On failure only the base
                    // callback's handling runs.
                    @Override
                    public void onSuccess(BaseResult baseResp) {
                        openFundDetail(fundCode, fundName);
                    }
                })
                .start();
    }

    /**
     * Joins a free circle. On success it opens the circle detail with the same circle info, posts
     * the joined event and closes this screen.
     */
    private void joinCircle() {
        RetrofitHelper.with(this)
                .get("api/general/chat-circles/{id}/join".replace("{id}", String.valueOf(getCircleInfo().getCircleId())))
                .showLoading()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult baseResp) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("intent_data", getCircleInfo());
                        navigateTo(CircleDetailActivity.class, bundle);
                        //发送社群已加入的事件
                        LiveEventBus.get("event_on_circle_bought", String.class)
                                .post("event_on_circle_bought");
                        finish();
                    }
                })
                .start();
    }

    /**
     * Instance inner class so that its handlers can reach the activity's state and navigation.
     */
    public class CircleActionPresenter {

        public void onClose(View view) {
            if (isDoubleClick()) {
                return;
            }
            finish();
        }

        /**
         * Sharing waits until the detail has loaded, because the dialog reads circleDetail.
         */
        public void onShareClick(View view) {
            if (isDoubleClick()) {
                return;
            }

            if (circleDetail == null) {
                return;
            }

            loadOptions();
        }

        /**
         * cost > 0 opens the order screen with the circle id as a string, order_type 1 and the
         * circle info under CIRCLE_DATA_KEY. Other values join directly.
         */
        public void buyCircle(View view) {
            if (isDoubleClick()) {
                return;
            }

            if (circleDetail.cost > 0) {
                Bundle bundle = new Bundle();
                bundle.putString("intent_data", String.valueOf(getCircleInfo().getCircleId()));
                bundle.putInt("order_type", 1);
                bundle.putSerializable(CIRCLE_DATA_KEY, getCircleInfo());
                navigateTo(CourseOrderActivity.class, bundle);
            } else {
                //加入社群
                joinCircle();
            }
        }

    }
}

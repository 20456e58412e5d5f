/*
 * Shows the share history of one clue item passed in the launching intent and lets the user share
 * that item again. initData reads the item, fills the header and triggers a refresh. The refresh
 * and load-more listeners set up in initIntent both call loadShares, which pages through the
 * clue's share records, with pagingState blocking overlapping requests and showShareList feeding
 * the adapter. The share button goes through SharePresenter to loadOptionsAndShare, which fetches
 * options once and caches them; shareByType then builds a type-specific link, title and image,
 * sometimes after another request, and opens a share dialog whose WeChat actions post a share
 * record. List rows offer chat, after a studio-setting check, and phone dialing.
 */
package com.zenvonor.niuji.ui.tools.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.EmptyResp;
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.CluesShareResp;
import com.zenvonor.niuji.bean.response.CourseDetailResp;
import com.zenvonor.niuji.bean.response.LessonDetailResp;
import com.zenvonor.niuji.bean.response.MorningNewsResp;
import com.zenvonor.niuji.bean.response.NewStudioSettingsResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.ShareAnalyseResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.bean.share.IShareAction;
import com.zenvonor.niuji.bean.share.WxCircleShareAction;
import com.zenvonor.niuji.bean.share.WxSessionShareAction;
import com.zenvonor.niuji.databinding.AcShareAnalyseBinding;
import com.zenvonor.niuji.ui.adapter.ShareAnalyseAdapter;
import com.zenvonor.niuji.ui.main.activity.MainActivity;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.FundFormatUtils;
import com.zenvonor.niuji.utils.FundToolUtils;
import com.zenvonor.niuji.utils.IMHelper;
import com.zenvonor.niuji.utils.ShareUtil;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import com.zenvonor.niuji.utils.PagingState;

public class ShareAnalyseActivity extends BaseActivity<AcShareAnalyseBinding> {

    /**
     * Paging cursor and in-flight flag shared by loadShares, showShareList and the refresh
     * listener; loadShares reads the page from it, and the result handling asks it whether the
     * current page is the first one.
     */
    private final PagingState pagingState = new PagingState();

    /**
     * Adapter for the share rows; the refresh listener and the load-more callbacks also use it to
     * switch load-more on and off.
     */
    private ShareAnalyseAdapter adapter;

    /**
     * Options from the first successful options request, kept so later share taps skip the
     * request; the value also holds the h5Url that every share link starts with.
     */
    private OptionsResp options;

    @Override
    public void initIntent(Bundle bundle) {

        //downDown刷新
        MaterialHeader mh = (MaterialHeader) getBinding().srlShareAnalyse.getRefreshHeader();

        // Tints the refresh spinner with the accent color.
        mh.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorAccent));

        getBinding().srlShareAnalyse.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Turns load-more off during a pull refresh so a load-more cannot start alongside
                // the first-page request; both loadShares callbacks turn it back on.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                // Resets paging before loading so the result counts as the first page and
                // showShareList replaces the list instead of appending to it.
                pagingState.reset();
                loadShares();
            }
        });

        getBinding().rvShareAnalyse.setLayoutManager(new LinearLayoutManager(this));

        getBinding().rvShareAnalyse.setHasFixedSize(true);

        int marginLeft = getResources().getDimensionPixelSize(R.dimen.customer_analyse_margin_left);
        int marginTop = getResources().getDimensionPixelSize(R.dimen.customer_analyse_margin_top);

        getBinding().rvShareAnalyse.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item gets the margin on all four sides, so neighbouring items are two
                // margins apart; with a top margin of 8px, for example, the vertical gap between
                // rows is 16px.
                outRect.set(marginLeft, marginTop, marginLeft, marginTop);
            }
        });

        adapter = new ShareAnalyseAdapter();

        // A first page too short to fill the screen does not trigger a load-more by itself; more
        // pages load only when the user scrolls to the footer.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadShares();
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?,?> adapter, @NonNull View view, int position) {
                // The listener's own adapter parameter hides the field, so the typed item is read
                // through the outer instance.
                ShareAnalyseResp.ShareAnalyseBean bean = ShareAnalyseActivity.this.adapter.getItem(position);

                if (view.getId() == R.id.iv_chat) {
                    if (TextUtils.isEmpty(bean.chatName)) {
                        showToast("该客户没有即时通讯账号");

                    } else {
                        // The row user's name may be null here; checkDiagnoseAndChat passes it
                        // through checkEmptyText before opening the chat.
                        checkDiagnoseAndChat(bean.chatName, bean.user != null ? bean.user.name : null);
                    }

                } else if (view.getId() == R.id.iv_call) {
                    // Rows without a customer have no number to dial, so the tap is ignored.
                    if(bean.customer == null){
                        return;
                    }

                    // ACTION_DIAL only opens the dialer with the number filled in, so the user
                    // still has to confirm the call and no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri uri = Uri.parse("tel:" + bean.customer.phoneNumber);
                    intent.setData(uri);

                    startActivity(intent);
                }
            }
        }, true);

        getBinding().rvShareAnalyse.setAdapter(adapter);
    }

    @Override
    public void initData(Bundle bundle) {

        // Without the intent extra the screen has nothing to show, so it shows a toast and closes;
        // the extra is read again on the next line and on every later use.
        if (readShareDataFromIntent() == null) {
            showToast(getString(R.string.no_data));
            finish();
            return;
        }

        CluesShareResp.DataBean bean = readShareDataFromIntent();

        // With no type the header stays empty and no refresh starts, so the list is never loaded.
        if (bean.type == null) {
            return;
        }

        // An unknown type leaves the label empty and the id at 0, and setBackgroundResource(0)
        // clears the label's background.
        int backgroundId = 0;
        String typeStr = "";

        if ("article".equals(bean.type)) {
            typeStr = "文章";
            backgroundId = R.drawable.bg_type_customer_clues_article;
        } else if ("morning_paper".equals(bean.type)) {
            typeStr = "早报";
            backgroundId = R.drawable.bg_type_customer_clues_news;
        } else if ("product".equals(bean.type)) {
            typeStr = "产品";
            backgroundId = R.drawable.bg_type_customer_clues_product;
        } else if ("course".equals(bean.type)) {
            typeStr = "课程";
            backgroundId = R.drawable.bg_type_customer_clues_course;
        } else if ("fund_tool".equals(bean.type)) {
            typeStr = "工具";
            backgroundId = R.drawable.bg_type_customer_clues_tools;
        } else if ("open_course".equals(bean.type)) {
            typeStr = "公开课";
            backgroundId = R.drawable.bg_type_customer_clues_open_course;
        }

        // For article, morning paper and course, an empty item hides the background image and
        // shows a placeholder title; the other types always show the image and the item text.
        if ("article".equals(bean.type)) {
            getBinding().ivShareBackground.setVisibility(TextUtils.isEmpty(bean.item) ? View.GONE : View.VISIBLE);

            getBinding().tvTitle.setText(TextUtils.isEmpty(bean.item) ? "文章不存在" : bean.item);

        } else if ("morning_paper".equals(bean.type)) {
            getBinding().ivShareBackground.setVisibility(TextUtils.isEmpty(bean.item) ? View.GONE : View.VISIBLE);

            getBinding().tvTitle.setText(TextUtils.isEmpty(bean.item) ? "早报不存在" : bean.item);

        } else if ("course".equals(bean.type)) {
            getBinding().ivShareBackground.setVisibility(TextUtils.isEmpty(bean.item) ? View.GONE : View.VISIBLE);

            getBinding().tvTitle.setText(TextUtils.isEmpty(bean.item) ? "课程不存在" : bean.item);

        } else {
            getBinding().ivShareBackground.setVisibility(View.VISIBLE);
            getBinding().tvTitle.setText(checkEmptyText(bean.item));
        }

        // tvViewNum receives the type label and tvCustomerNum and tvType receive the counts, as
        // the bindings are named in the layout.
        getBinding().tvViewNum.setText(typeStr);
        getBinding().tvViewNum.setBackgroundResource(backgroundId);

        getBinding().tvCustomerNum.setText(checkEmptyText(bean.viewsNumber));
        getBinding().tvType.setText(checkEmptyText(bean.visitorUserCount));

        // Starts the refresh animation, which calls the refresh listener and so loads the first
        // page.
        getBinding().srlShareAnalyse.autoRefresh();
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
        return R.layout.ac_share_analyse;
    }

    /**
     * Requests one page of share records for the intent item's id. Both callbacks clear the
     * loading flag, end the refresh animation and turn load-more back on; success hands the
     * response to showShareList, and failure marks the load-more as failed so the footer can
     * retry.
     */
    private void loadShares() {
        // Drops a call while a request is in flight, so a refresh and a load-more cannot both send
        // requests and advance the page twice.
        if (pagingState.isLoading()) {
            return;
        }

        pagingState.setLoading(true);

        RetrofitHelper.with(this)
                .get("api/general/clues/{id}/shares".replace("{id}", String.valueOf(readShareDataFromIntent().id)))
                .param("page", pagingState.getPage())
                .param("page_size", PagingState.PAGE_SIZE)
                .callback(new BaseResponseCallback<ShareAnalyseResp>() {
                    @Override
                    public void onFailure(BaseResult baseResult) {
                        super.onFailure(baseResult);
                        pagingState.setLoading(false);
                        getBinding().srlShareAnalyse.finishRefresh();
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        adapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onSuccess(ShareAnalyseResp resp) {
                        pagingState.setLoading(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        getBinding().srlShareAnalyse.finishRefresh();

                        if (resp != null) {
                            showShareList(resp);
                        } else {
                            // A null body on the first page clears the list; on a later page it
                            // only ends load-more.
                            if (pagingState.isFirstPage()) {
                                adapter.setList(null);
                            } else {
                                adapter.getLoadMoreModule().loadMoreEnd(false);
                            }
                        }
                        // The page advances after every successful response, including an empty
                        // one, so the next load-more asks for the following page.
                        pagingState.nextPage();
                    }
                })
                .start();
    }

    /**
     * 显示分享记录
     */
    private void showShareList(ShareAnalyseResp resp) {

        // Chooses among three outcomes: append, replace or empty. For example, with a PAGE_SIZE of
        // 10, a first page of 10 rows replaces the list and leaves load-more on, a later page of 4
        // rows is appended and ends the list, and an empty later page only ends the list.
        if (resp.data != null && resp.data.size() > 0) {
            if (!pagingState.isFirstPage()){
                adapter.addData(resp.data);
                if (resp.data.size() < PagingState.PAGE_SIZE){
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                adapter.setList(resp.data);

                if (resp.data.size() < PagingState.PAGE_SIZE) {
                    // Passing true hides the end-of-list footer, so a list that fits in a single
                    // page shows no footer at all.
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }

        } else {
            if ((pagingState.isFirstPage())) {
                adapter.setList(null);
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    @Override
    public void initObserver() {
        // The layout binds its share button to this presenter, so the binding must be set before
        // the button can be used.
        getBinding().setPresenter(new SharePresenter());
    }

    public class SharePresenter {

        public void shareContent(View view) {
            // Ignores a second tap in quick succession so only one options request and one dialog
            // open.
            if (isDoubleClick()) return;

            loadOptionsAndShare();
        }
    }

    /**
     * 加载分享选项并展示分享dialog
     */
    private void loadOptionsAndShare() {
        // After the first success the cached options are reused and no request is sent.
        if (options != null) {
            shareByType(options,readShareDataFromIntent());
            return;
        }

        RetrofitHelper.with(this)
                .get("api/general/options")
                .showLoading()
                .callback(new BaseResponseCallback<OptionsResp>() {
                    @Override
                    public void onFailure(BaseResult baseResult) {
                        super.onFailure(baseResult);
                    }

                    @Override
                    public void onSuccess(OptionsResp resp) {
                        options = resp;
                        // Also stores the options in ShareUtil, because shareLessonDetail reads
                        // h5Url from there rather than from a parameter.
                        ShareUtil.INSTANCE.setOptions(resp);
                        shareByType(options,readShareDataFromIntent());
                    }
                })
                .start();
    }

    /**
     * 根据类型分享
     */
    private void shareByType(OptionsResp options, CluesShareResp.DataBean shareBean) {

        String type = shareBean.type;
        if (type == null) {
            showToast("分享失败");
            return;
        }

        // Each type builds its own link and image; course, morning paper and open course first
        // load details, so their dialog opens only after that request succeeds.
        switch (type) {
            case "article":
                shareArticle(options, shareBean);
                break;
            case "morning_paper":
                shareMorningPaper(options, shareBean);
                break;
            case "product":
                shareFundProduct(options, shareBean);
                break;
            case "course":
                shareCourse(options, shareBean);
                break;
            case "fund_tool":
                shareFundTool(options, shareBean);
                break;
            case "open_course"://公开课
                // The open-course path does not take the options argument; its link is built from
                // the options stored in ShareUtil.
                fetchOpenCourseAndShare(shareBean);
                break;
            default:
                showToast("分享失败");
                break;
        }
    }

    /**
     * 公开课分享
     */
    private void fetchOpenCourseAndShare(CluesShareResp.DataBean bean){

        RetrofitHelper.with(this)
                .get("api/general/open-courses/{courseId}".replace("{courseId}", bean.contentId))
                .showLoading()
                .callback(new BaseResponseCallback<LessonDetailResp>() {
                    @Override
                    public void onSuccess(LessonDetailResp obj) {
                        // An empty body shows the network error toast and no dialog opens.
                        if(obj != null && obj.data != null){
                            shareLessonDetail(obj);
                        }else {
                            showToast(getString(R.string.network_net_error));
                        }
                    }
                })
                .start();
    }

    /**
     * 文章
     */
    private void shareArticle(OptionsResp options, CluesShareResp.DataBean bean) {
        UserInfoResp user = NiujiApp.getApp().getUserInfo();
        // The link is h5Url plus the forward page with the content id; a studio adds its id and
        // its newUrl, or its url when newUrl is empty. With content 42 and studio 7, the link ends
        // in forward?id=42&user_id=7&url=... .
        String h5Url = options.h5Url + "/pages/forward/forward?id=" + bean.contentId;

        if (user != null && user.studio != null) {
            h5Url += "&user_id=" + user.studio.id + "&url=" + (TextUtils.isEmpty(user.studio.newUrl) ? user.studio.url : user.studio.newUrl);
        }

        String studioName = user != null && user.studio != null && user.studio.name != null ? user.studio.name : "";

        String title = studioName + "工作室分享";

        Bitmap bitmap;
        String imgUrl = user != null && user.studio != null ? user.studio.logoUrl : null;

        // Without a studio logo a bundled image is decoded and shared as a bitmap; with one, the
        // logo address is handed to the share actions.
        if (TextUtils.isEmpty(imgUrl)) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_article_share);
            // The item text goes into the title slot and the studio line into the content slot,
            // given the parameter order of shareWithBitmap.
            shareWithBitmap(h5Url,bean.item, title, bitmap, bean.contentId, bean.type, bean.content);

        } else {
            shareWithLogoUrl(h5Url, bean.item, title, imgUrl, bean.contentId, bean.type, bean.content);
        }
    }

    /**
     * 课程
     */
    private void shareCourse(OptionsResp options, CluesShareResp.DataBean bean) {
        // The user type picks between the user endpoint and the adviser endpoint for the course
        // detail.
        String url = NiujiApp.getApp().getUserType() == 1 ?
                "api/general/user/{courseId}/courses".replace("{courseId}", bean.contentId) :
                "api/general/adviser/{courseId}/course".replace("{courseId}", bean.contentId);

        RetrofitHelper.with(this)
                .get(url)
                .showLoading()
                .callback(new BaseResponseCallback<CourseDetailResp>() {
                    @Override
                    public void onFailure(BaseResult baseResult) {
                        super.onFailure(baseResult);
                    }

                    @Override
                    public void onSuccess(CourseDetailResp obj) {
                        if (obj != null && obj.data != null) {
                            UserInfoResp user = NiujiApp.getApp().getUserInfo();
                            String url = options.h5Url + "/pages/courseMain/detail/detail?courseId=" + bean.contentId;
                            // Only user type 2 gets the studio part appended, and it uses
                            // studio.userId, where the article link uses studio.id.
                            if (NiujiApp.getApp().getUserType() == 2 && user != null && user.studio != null) {
                                url += "&user_id=" + user.studio.userId + "&url=" + (TextUtils.isEmpty(user.studio.newUrl) ? user.studio.url : user.studio.newUrl);
                            }

                            String title = obj.data.courseName;
                            String content = obj.data.courseDescription;
                            String imgUrl = obj.data.courseCover;

                            // The course name, description and cover come from the fetched detail,
                            // not from the clue item.
                            shareWithLogoUrl(url, title, content, imgUrl, bean.contentId, bean.type, bean.content);

                        } else {
                            showToast("分享失败");
                        }
                    }
                })
                .start();
    }

    private void shareFundProduct(OptionsResp options, CluesShareResp.DataBean bean) {
        UserInfoResp user = NiujiApp.getApp().getUserInfo();

        String content = bean.item;

        // FundToolUtils builds the fund detail link from h5Url and the content id.
        String url = FundToolUtils.getFundShareDetail(options.h5Url, bean.contentId);

        String studioName = user != null && user.studio != null && user.studio.name != null ? user.studio.name  : "";
        String title = studioName + "工作室分享";

        //根据涨跌返回相应的图片和字体颜色
        Bitmap originBitmap;
        // The daily growth rate picks the background and text color: a negative rate gives the
        // negative image with green text, and zero, a positive rate or a null result gives the
        // positive image with red text.
        BigDecimal percentNum;
        String percentStr = null;
        int percentColor = 0;
        if (!TextUtils.isEmpty(bean.NVDailyGrowthRate)) {
            try {
                percentNum = FundFormatUtils.formatDailyGrowthRatePercent(bean.NVDailyGrowthRate, true);
                if (percentNum != null) {
                    percentStr = percentNum.toPlainString();
                }

                if (percentNum != null && percentNum.signum() == -1) {
                    originBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_bg_share_fund_negative);
                    percentColor = ContextCompat.getColor(this, R.color.color_green);
                } else {
                    originBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_bg_share_fund_positive);
                    percentColor = ContextCompat.getColor(this, R.color.color_red);
                }
            } catch (Exception e) {
                originBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_bg_share_fund_positive);
            }
        } else {
            originBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_bg_share_fund_positive);
        }

        // Draws onto a new RGB_565 bitmap the size of the background; RGB_565 has no alpha, so the
        // white fill below stands in for any transparent pixels of the source.
        Bitmap bitmap = Bitmap.createBitmap(getResources().getDisplayMetrics(), originBitmap.getWidth(), originBitmap.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);

        //将底图绘制上
        canvas.drawColor(ContextCompat.getColor(this, R.color.app_color_white));
        canvas.drawBitmap(originBitmap,
                0, 0,
                paint);
        // The source bitmap is recycled once it has been copied onto the new one, and only the
        // composed bitmap is shared.
        originBitmap.recycle();

        //绘制百分比上去
        if (percentStr != null) {
            paint.setColor(percentColor);

            paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.s27));
            // Font metrics follow the current text size, so the number's metrics are read at size
            // s27 and the percent sign's at s18 before drawing.
            Paint.FontMetrics numberMetrics = paint.getFontMetrics();//需要在后面再次计算
            float numberWidth = paint.measureText(percentStr);

            paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.s18));
            float percentSignWidth = paint.measureText("%");
            Paint.FontMetrics percentSignMetrics = paint.getFontMetrics();

            paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.s27));
            // Centers number and sign as one run: with a width of 600, a number 120 wide and a
            // sign 30 wide, startX is 225, the number spans 225 to 345 and the sign starts at 345.
            float startX = (bitmap.getWidth() - numberWidth - percentSignWidth) / 2;
            // Centers the glyphs vertically, since ascent is negative: with ascent -30 and descent
            // 8 the baseline sits 11px below the middle.
            float numDrawY = -(numberMetrics.ascent + numberMetrics.descent) / 2.0f + bitmap.getHeight() / 2.0f;
            canvas.drawText(percentStr, startX, numDrawY, paint);

            paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.s18));
            // The smaller percent sign is centered the same way and then moved down by a dimension
            // offset.
            float percentSignDrawY = -(percentSignMetrics.ascent + percentSignMetrics.descent) / 2.0f + bitmap.getHeight() / 2.0f + getResources().getDimensionPixelSize(R.dimen.web_save_img_text_offset);
            canvas.drawText("%", startX + numberWidth, percentSignDrawY, paint);
        }

        shareWithBitmap(url, content, title, bitmap, bean.contentId, bean.type, bean.content);
    }

    private void shareFundTool(OptionsResp options, CluesShareResp.DataBean bean) {
        Bitmap bitmap;

        // The tool name in the item's content is mapped to a key that selects the tool's link,
        // description and image.
        String invest = FundToolUtils.getToolStrByName(bean.content);

        String url = FundToolUtils.getToolShareUrl(options.h5Url, invest);

        String content = bean.item;
        String title = FundToolUtils.getToolDesc(invest) + "，赶紧来体验下";

        int shareResId = FundToolUtils.getToolImgRes(invest);

        bitmap = BitmapFactory.decodeResource(getResources(), shareResId);

        shareWithBitmap(url, content, title, bitmap, bean.contentId, bean.type, bean.content);
    }

    /**
     * 早报
     */
    private void shareMorningPaper(OptionsResp options, CluesShareResp.DataBean bean) {
        String url = "api/general/adviser/{id}/morning-news".replace("{id}", bean.contentId);

        RetrofitHelper.with(this)
                .get(url)
                .showLoading()
                .callback(new BaseResponseCallback<MorningNewsResp>() {

                    @Override
                    public void onFailure(BaseResult baseResult) {
                        // A not-found answer shows a no-data toast instead of the default error
                        // handling.
                        if (baseResult.getStatusCode() == ErrorCodes.HTTP_NOT_FOUND) {
                            showToast("没有数据");
                        } else {
                            super.onFailure(baseResult);
                        }
                    }

                    @Override
                    public void onSuccess(MorningNewsResp obj) {
                        // Clears the list's loading flag from this share request's success
                        // callback.
                        pagingState.setLoading(false);
                        // A missing body or an empty title means there is nothing to share, so no
                        // dialog opens.
                        if (obj == null || TextUtils.isEmpty(obj.title)) {
                            showToast("没有数据");
                            return;
                        }

                        shareMorningNewsDetail(options,bean,obj);
                    }
                })
                .start();
    }

    private void shareMorningNewsDetail(OptionsResp options, CluesShareResp.DataBean bean, MorningNewsResp resp) {
        UserInfoResp user = NiujiApp.getApp().getUserInfo();

        // Builds the news page link with the content id; a studio adds its id as domain, its
        // userId and its newUrl, or url when newUrl is empty.
        String url = options.h5Url + "/pages/new/new";
        url += "?news_id=" + bean.contentId;
        if (user != null && user.studio != null) {
            url += "&domain=" + user.studio.id + "&user_id=" + user.studio.userId + "&url=" + (TextUtils.isEmpty(user.studio.newUrl) ? user.studio.url : user.studio.newUrl);
        }

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_news_share);

        String title = resp.title;
        // The share text falls back to the title when the news has no share text.
        String content = TextUtils.isEmpty(resp.share) ? title : resp.share;

        shareWithBitmap(url, title, content, bitmap, bean.contentId, bean.type, bean.content);
    }

    /**
     * 公开课
     */
    private void shareLessonDetail(LessonDetailResp lessonDetail) {
        List<IShareAction> shareActions = new ArrayList<>();

        // Reads h5Url from the options stored in ShareUtil, which loadOptionsAndShare fills before
        // any share is dispatched, and adds the current user as the sharer.
        String shareUrl = ShareUtil.INSTANCE.getOptions().h5Url + "/pages/openClass/index?id=" + lessonDetail.data.id;

        shareUrl = shareUrl + "&share_user_id=" + NiujiApp.getApp().getNiujiUserId();

        //先读coverSize图片
        String shareImgUrl = TextUtils.isEmpty(lessonDetail.data.courseCoverSize) ? lessonDetail.data.courseCover : lessonDetail.data.courseCoverSize;

        //微信好友
        shareActions.add(new WxSessionShareAction(this,shareUrl, lessonDetail.data.courseName, lessonDetail.data.courseDescription, shareImgUrl));

        //微信朋友圈
        shareActions.add(new WxCircleShareAction(this,shareUrl, lessonDetail.data.courseName, lessonDetail.data.courseDescription, shareImgUrl));

        DialogHelper.showShareDialog(this,
                shareActions,
                new IShareAction.ShareClick() {
                    @SuppressLint("CheckResult")
                    @Override
                    public boolean onAction(int shareAction) {

                        // A share record is posted only when the current user is the course's
                        // expert and a WeChat action was chosen; it carries the lesson id and no
                        // detail text.
                        if (NiujiApp.getApp().getNiujiUserId().equals(lessonDetail.data.expertId) &&
                                (shareAction == WxCircleShareAction.TYPE_CIRCLE_SHARE || shareAction == WxSessionShareAction.TYPE_SESSION_SHARE)) {
                            postShareRecord(lessonDetail.data.id, "open_course", null);
                        }

                        return false;
                    }
                });
    }


    /**
     * Shares with an image already in memory: the dialog offers WeChat session and moments
     * actions, and picking either posts a share record for the given id, type and detail.
     */
    private void shareWithBitmap(String url, String title, String content, Bitmap bitmap,
                                 final String contentId, final String type, final String detailInfo) {

        List<IShareAction> shareActions = new ArrayList<>();

        //微信好友
        shareActions.add(new WxSessionShareAction(this,url, title, content, bitmap));

        //微信朋友圈
        shareActions.add(new WxCircleShareAction(this,url, title, content, bitmap));

        DialogHelper.showShareDialog(this,
                shareActions,
                new IShareAction.ShareClick() {
                    @Override
                    public boolean onAction(int shareAction) {
                        if (shareAction == WxCircleShareAction.TYPE_CIRCLE_SHARE || shareAction == WxSessionShareAction.TYPE_SESSION_SHARE) {
                            postShareRecord(contentId, type, detailInfo);
                        }
                        return false;
                    }
                });
    }

    /**
     * 分享链接
     */
    private void shareWithLogoUrl(final String url, String title, String content, String logoUrl,
                                  final String contentId, final String type, final String detailInfo) {

        List<IShareAction> shareActions = new ArrayList<>();

        //微信好友
        shareActions.add(new WxSessionShareAction(this,url, title, content, logoUrl));

        //微信朋友圈
        shareActions.add(new WxCircleShareAction(this,url, title, content, logoUrl));

        DialogHelper.showShareDialog(this,
                shareActions,
                new IShareAction.ShareClick() {
                    @Override
                    public boolean onAction(int shareAction) {
                        if (shareAction == WxCircleShareAction.TYPE_CIRCLE_SHARE || shareAction == WxSessionShareAction.TYPE_SESSION_SHARE) {
                            postShareRecord(contentId, type, detailInfo);
                        }
                        return false;
                    }
                });
    }

    /**
     * 分享反馈
     */
    private void postShareRecord(String contentId, String shareStr, String infoStr) {
        RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this)
                .post("api/general/clues/shares");
        if (!TextUtils.isEmpty(contentId)) {
            builder.param("content_id", contentId);
        }
        if(!TextUtils.isEmpty(infoStr)){
            builder.param("content", infoStr);
        }

        builder.param("type", shareStr)
                .callback(new BaseResponseCallback<EmptyResp>() {
                    @Override
                    public void onFailure(BaseResult baseResult) {

                    }

                    @Override
                    public void onSuccess(EmptyResp obj) {

                    }
                })
                .start();
    }

    /**
     * 读取数据
     */
    private CluesShareResp.DataBean readShareDataFromIntent() {
        // Returns null when the intent has no "intent_data" extra; callers other than initData
        // rely on initData having finished the screen in that case.
        return (CluesShareResp.DataBean) getIntent().getSerializableExtra("intent_data");
    }


    /**
     * 检查诊断，然后聊天
     */
    private void checkDiagnoseAndChat(String chatId, String name) {
        // Loads the current user's studio home settings before opening a chat; an empty body shows
        // the network error toast instead.
        RetrofitHelper.with(this)
                .get("api/v3/general/studios/{userId}/home-setting".replace("{userId}", NiujiApp.getApp().getNiujiUserId()))
                .showLoading()
                .callback(new BaseResponseCallback<NewStudioSettingsResp>() {
                    @Override
                    public void onSuccess(NewStudioSettingsResp obj) {
                        if (obj != null && obj.data != null) {
                            // Records the setting in MainActivity's static flag, set for status 1
                            // and cleared otherwise; status 1 also blocks the chat with a toast,
                            // and any other value opens a one-to-one chat.
                            MainActivity.sPendingFlag = obj.data.inquiringEntranceStatus == 1;
                            if (obj.data.inquiringEntranceStatus == 1) {
                                showToast(getString(R.string.studio_disable_chat_diagnose_open));
                            } else {
                                IMHelper.INSTANCE.startSingleChat(ShareAnalyseActivity.this, chatId, checkEmptyText(name));
                            }
                        } else {
                            showToast(getString(R.string.network_net_error));
                        }
                    }
                })
                .start();
    }
}

/*
 * Shows the course home screen: a banner carousel, a tab strip with one CourseFt page per course
 * type from the server, and pull-to-refresh. initView registers event-bus observers, shows a
 * placeholder banner and fetches the course types. Once the tabs exist, a refresh posts a
 * draw-refresh event carrying the current tab's type and fetches the banners. Sharing fetches the
 * options once, then offers WeChat share actions. The screenshot choice posts the current tab's
 * type; a RecyclerView arriving on the bus leads, through the storage permission, to
 * saveCourseImage and renderCourseImage, which compose a long poster with a QR code of the course
 * URL.
 */
package com.zenvonor.niuji.ui.main.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.CourseTabBean;
import com.zenvonor.niuji.bean.common.DrawRefreshEvent;
import com.zenvonor.niuji.bean.response.CourseDetailResp;
import com.zenvonor.niuji.bean.response.CourseListResp;
import com.zenvonor.niuji.bean.response.CourseTypeResp;
import com.zenvonor.niuji.bean.response.MainBannerResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.PromotionUrlResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.bean.share.IShareAction;
import com.zenvonor.niuji.bean.share.ScreenShotAction;
import com.zenvonor.niuji.bean.share.WxCircleShareAction;
import com.zenvonor.niuji.bean.share.WxSessionShareAction;
import com.zenvonor.niuji.databinding.FtMainCourseBinding;
import com.zenvonor.niuji.ui.adapter.CourseAdapter;
import com.zenvonor.niuji.ui.adapter.MainBannerAdapter;
import com.zenvonor.niuji.ui.adapter.base.BasePagerAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.ui.course.fragment.CourseFt;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;
import com.zenvonor.niuji.ui.fund.FundManagerDetailActivity;
import com.zenvonor.niuji.ui.search.SearchActivity;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.utils.ImageUtils;
import com.zenvonor.niuji.utils.ClickTracker;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.utils.PermissionUtils;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.QrCodeUtils;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class MainCourseFt extends BaseFragment<FtMainCourseBinding> {
    /**
     * Set only after a successful banner fetch, so later pull-to-refresh calls skip the request.
     * Nothing in this class resets it, and a failed fetch leaves it false so the next refresh
     * tries again.
     */
    private boolean isBannerLoaded;
    /**
     * Filled lazily by shareCourse from "api/general/options". Its h5Url is the base of
     * getCourseUrl, which returns null until this arrives.
     */
    private OptionsResp options;
    /**
     * Bound to this fragment's lifecycle; saveCourseImage uses it to dispose the image chain at
     * ON_STOP.
     */
    private final LifecycleProvider<Lifecycle.Event> lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
    /**
     * One entry per tab, in pager order, built by showCourseTabs. The current vpCourse index looks
     * up the course type posted on the bus, so it is null until the course types have loaded.
     */
    private ArrayList<CourseTabBean> courseTabs;

    /**
     * The course covers are loaded first on the io scheduler, because Glide's blocking get may not
     * run on the main thread. The image is then rendered from the list's views on the main
     * thread, where they live. The chain is disposed on ON_STOP, and loading is dismissed on both
     * success and error.
     */
    @SuppressLint("CheckResult")
    private void saveCourseImage(String url, RecyclerView recyclerView) {
        showLoading("正在生成图片");
        // The courses whose covers are loaded are read here, on the main thread where the
        // adapter's data lives: the first six, as many as renderCourseImage draws. Without a
        // CourseAdapter nothing is loaded, and renderCourseImage reports it as before.
        RecyclerView.Adapter<?> shownAdapter = recyclerView.getAdapter();
        // Any other adapter type, or none, gives null; the list below then stays empty and
        // loadCourseCovers never touches the adapter.
        CourseAdapter courseAdapter = shownAdapter instanceof CourseAdapter ? (CourseAdapter) shownAdapter : null;
        List<CourseListResp.CourseBean> courses = new ArrayList<>();
        if (courseAdapter != null) {
            List<CourseListResp.CourseBean> data = courseAdapter.getData();
            // The first six references are copied into a new list, so the io thread walks this
            // copy and not the adapter's own list. For example, 9 courses give 6 entries and 4
            // courses give all 4.
            courses.addAll(data.subList(0, Math.min(data.size(), 6)));
        }
        // fromCallable runs on io because of subscribeOn; observeOn switches before map, so
        // renderCourseImage runs on the main thread. In RxJava 2 a null from map becomes a
        // NullPointerException, so a missing adapter ends in the error handler below.
        Observable.fromCallable(() -> loadCourseCovers(courseAdapter, courses))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(covers -> renderCourseImage(url, recyclerView, covers))
                .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_STOP))
                .subscribe(bitmap -> {
                    dismissLoading();
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) { // Android 10 及以上用第二种方法保存
                        ImageUtils.saveImageToGallery(getActivity(), bitmap);
                    } else {
                        ImageUtils.saveImageToGallery2(getActivity(), bitmap);
                    }
                }, throwable -> {
                    // Any failure along the chain, whether loading, rendering or saving, ends here
                    // with a toast and a log line.
                    dismissLoading();
                    showToast(getString(R.string.save_file_failed));
                    LogUtils.e("Throwable", throwable.getMessage());
                });
    }

    /**
     * Loads the covers convertSync shows for the given courses, keyed by the course object. Each
     * load blocks on Glide, so saveCourseImage calls this on the io scheduler. A failed load maps
     * to null, and convertSync then leaves that cover unchanged.
     */
    private Map<CourseListResp.CourseBean, Bitmap> loadCourseCovers(CourseAdapter adapter, List<CourseListResp.CourseBean> courses) {
        // Keys are compared by reference, so renderCourseImage must look covers up with the same
        // objects it gets from adapter.getData(). Two equal but distinct beans each keep their own
        // entry.
        Map<CourseListResp.CourseBean, Bitmap> covers = new IdentityHashMap<>();
        for (CourseListResp.CourseBean course : courses) {
            // A null course is left to convertSync, which fails on it as before.
            if (course != null) {
                // loadCoverSync may return null for a failed load; that null is stored as the
                // value.
                covers.put(course, adapter.loadCoverSync(course));
            }
        }
        return covers;
    }

    @Deprecated
    private Bitmap renderCourseImage(String url, RecyclerView recyclerView, Map<CourseListResp.CourseBean, Bitmap> covers) {
        // Returns null when the RecyclerView has no adapter. The top and bottom captures are used
        // without a null check, so both must be laid out with a size.
        Bitmap bitmap = null;
        // The cast requires a CourseAdapter; any other adapter type throws ClassCastException
        // here, before the null check.
        CourseAdapter adapter = (CourseAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            int width = recyclerView.getWidth();
            Paint paint = new Paint();

            List<CourseListResp.CourseBean> list = adapter.getData();

            // Six items make at most three rows of two columns.
            int count = Math.min(list.size(), 6);

            // Both captures come from the views' drawing caches and set the header's height, so
            // the banner and tab strip must already be laid out.
            Bitmap bitmapCourseTop = captureTopView();
            Bitmap bitmapCourseBottom = captureBottomView();

            int margin = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_margin);
            int topHeight = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_top_height);
            int topHeight2 = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_top_height2);
            int marginTop = getResources().getDimensionPixelSize(R.dimen.customer_analyse_margin_left);

            // The height starts with the slanted band, the gap and both captures; the item loop
            // then adds one row at a time. For example, 200 + 20 + 400 + 100 gives 720.
            int height = topHeight + marginTop + bitmapCourseTop.getHeight() + bitmapCourseBottom.getHeight();

            // 最大允许的内存数量，使用是KB，所以要除以1024
            int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
            // With LruCache's default sizeOf, each entry counts as one, so this limit is a count
            // of entries and all six item bitmaps fit.
            int cacheSize = maxMemory / 8;
            // 采用LruCache缓存各条目的截图
            LruCache<String, Bitmap> mMemoryCache = new LruCache<>(cacheSize);

            // The same spacing serves as the gap between the two columns and the gap between rows.
            int rowSpacing = getResources().getDimensionPixelSize(R.dimen.customer_analyse_margin_top) * 2;
            int marginStart = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
            // 两列排列，每列的宽度
            int itemWidth = (recyclerView.getWidth() - marginStart * 2 - rowSpacing) / 2;
            int itemHeight = getResources().getDimensionPixelSize(R.dimen.course_item_height);
            int iHeight = height;

            for (int i = 0; i < count; i++) {
                // A fresh holder is created for each item and is never attached to the
                // RecyclerView, so what is on screen is not disturbed.
                CustomViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i) + adapter.getHeaderLayoutCount());
                // The cover was loaded beforehand by loadCourseCovers, off the main thread; a
                // course without one (a failed load, or one not in the list when the loads began)
                // keeps the layout's image.
                adapter.convertSync(holder, list.get(i), covers.get(list.get(i)));
                // The item is measured to the exact column width and item height and laid out at
                // the origin; without a layout the view has no size to draw into a cache.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(itemHeight, View.MeasureSpec.EXACTLY);
                holder.itemView.measure(widthSpec, heightSpec);
                holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
                holder.itemView.setDrawingCacheEnabled(true);
                holder.itemView.buildDrawingCache();
                // A null cache skips the item when drawing, but the row height below is still
                // reserved.
                Bitmap itemBitmap = holder.itemView.getDrawingCache();
                if (null != itemBitmap) {
                    mMemoryCache.put(String.valueOf(i), itemBitmap);
                }
                // Height grows once per row, on the even (left column) index. For example, 5 items
                // add rows at i = 0, 2 and 4, which makes three rows.
                if (i % 2 == 0) {
                    height = height + holder.itemView.getMeasuredHeight() + rowSpacing; // 边距
                    LogUtils.d("MeasureSpec", "i=" + i + " itemHeight=" + holder.itemView.getMeasuredHeight());
                    LogUtils.d("MeasureSpec", "i=" + i + " height=" + height);
                }
            }

            int bottomHeight = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_bottom_height);
            int bottomHeight2 = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_bottom_height2);

            // RGB_565 has no alpha and uses two bytes per pixel. The height is the reserved height
            // plus the footer band.
            bitmap = Bitmap.createBitmap(this.getResources().getDisplayMetrics(), recyclerView.getMeasuredWidth(), height + bottomHeight, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            // The whole canvas is painted gray first; the white rectangle then covers only the
            // header area.
            canvas.drawColor(ContextCompat.getColor(getActivity(), R.color.app_background_gray));
            paint.setColor(ContextCompat.getColor(getActivity(), R.color.app_color_white));
            // 矩形下部分
            canvas.drawRect(0, 0, width, topHeight + bitmapCourseTop.getHeight() + bitmapCourseBottom.getHeight(), paint);

            // 坡度
            // 使用path绘制路径
            Path path = new Path();
            // The quadrilateral spans the full width at the top and runs down to topHeight2 on the
            // right and topHeight on the left, which gives a slanted lower edge.
            path.moveTo(0, 0);// 此点为多边形的起点
            path.lineTo(width, 0);
            path.lineTo(width, topHeight2);
            path.lineTo(0, topHeight);
            path.close(); // 使这些点构成封闭的多边形
            paint.setColor(ContextCompat.getColor(getActivity(), R.color.course_detail_save_img_top));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, paint);

            // logo
            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.logo_splash);
            int logoMarginLeft = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_logo_margin_left);
            int logoMarginTop = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_logo_margin_top);
            // The logo is drawn after the band so that it sits on top of it.
            canvas.drawBitmap(logo, logoMarginLeft, logoMarginTop, paint);
            // The banner starts right below the band, and the tab strip follows directly under it.
            // The marginTop gap comes next, because iHeight began at the full header height.
            canvas.drawBitmap(bitmapCourseTop, 0, topHeight, paint);
            canvas.drawBitmap(bitmapCourseBottom, 0, topHeight + bitmapCourseTop.getHeight(), paint);

            // 右列条目的左边距
            int itemLeft = marginStart + itemWidth + rowSpacing;
            // 当前行的顶部
            int rowTop = iHeight;

            // rowTop carries the current row's top to the odd item. For example, with iHeight 720,
            // items 300 high and spacing 30: i=0 is drawn at y 720 and iHeight becomes 1050; i=1
            // is drawn at y 720 and rowTop becomes 1050; i=2 is drawn at y 1050.
            for (int i = 0; i < count; i++) {
                Bitmap itemBitmap = mMemoryCache.get(String.valueOf(i));
                LogUtils.d("drawBitmap", "i=" + i + " iHeight=" + iHeight);
                if (itemBitmap != null) {
                    canvas.drawBitmap(itemBitmap, (i % 2 == 0 ? marginStart : itemLeft), (i % 2 == 0 ? iHeight : rowTop), paint);
                    rowTop = iHeight;
                    if (i % 2 == 0) {
                        iHeight += itemBitmap.getHeight() + rowSpacing;
                    }
                    LogUtils.d("drawBitmap", "bitmap.getHeight()=" + itemBitmap.getHeight() + " bitmap.getWidth()=" + itemBitmap.getWidth());
                    itemBitmap.recycle();
                }
            }

            // The footer starts margin below the last drawn row. It is based on iHeight, the rows
            // actually drawn, and not on the reserved height.
            int footerTop = iHeight + margin;

            // 坡度
            // 使用path绘制路径
            Path path2 = new Path();
            // The right side has the full bottomHeight and the left side is shorter by
            // bottomHeight2, which slants the top edge to echo the header.
            path2.moveTo(width, footerTop); // 此点为多边形的起点
            path2.lineTo(width, footerTop + bottomHeight);
            path2.lineTo(0, footerTop + bottomHeight);
            path2.lineTo(0, bottomHeight - bottomHeight2 + footerTop);
            path2.close(); // 使这些点构成封闭的多边形
            paint.setColor(ContextCompat.getColor(getActivity(), R.color.course_detail_save_img_top));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path2, paint);

            // 生成二维码
            int qrCodeSize = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_code_size);
            // Error correction level L is the lowest QR level; it keeps the code less dense for a
            // given size.
            Bitmap qrCodeImg = QrCodeUtils.createQRCode(url, qrCodeSize, ErrorCorrectionLevel.L);
            int qrMarginRight = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_margin_right);
            int qrTop = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_margin_top);
            int qrDesMarginRight = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_text_margin_right);
            Matrix matrix = new Matrix();
            // The code is scaled to half size with filtering. The x offset subtracts half of
            // qrCodeSize, which is the scaled width, so the right edge sits qrMarginRight in from
            // the canvas edge. For example, 1080 - 40 - 100 = 940.
            matrix.postScale(0.5f, 0.5f);
            Bitmap newQrCodeImg = Bitmap.createBitmap(qrCodeImg, 0, 0, qrCodeImg.getWidth(), qrCodeImg.getHeight(), matrix, true);
            canvas.drawBitmap(newQrCodeImg, width - qrMarginRight - (qrCodeSize / (float) 2), qrTop + footerTop, paint);

            // text
            String text = getString(R.string.course_detail_save_img_text_desc);
            String text2 = getString(R.string.course_detail_save_img_text_desc2);
            int s12 = getResources().getDimensionPixelSize(R.dimen.s12);
            paint.setTextSize(s12);
            paint.setColor(ContextCompat.getColor(getActivity(), R.color.color_sub_text_secondary));
            float descWidth = paint.measureText(text);
            float descWidth2 = paint.measureText(text2);
            int descMarginTop = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_text_desc_margin_top);
            int descMarginTop2 = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_text_desc2_margin_top);
            // Each line is right-aligned by subtracting its measured width; the y coordinate is
            // the text baseline.
            canvas.drawText(text, width - descWidth - qrDesMarginRight, descMarginTop + footerTop, paint);
            canvas.drawText(text2, width - descWidth2 - qrDesMarginRight, footerTop + descMarginTop2, paint);
            // Only the intermediate bitmaps are recycled; the composed bitmap is returned to the
            // caller.
            logo.recycle();
            newQrCodeImg.recycle();
            qrCodeImg.recycle();
        }
        return bitmap;
    }

    /**
     * Set on the binding in initListener, so the layout's click bindings call these methods. The
     * isDoubleClick guard drops rapid repeat taps.
     */
    public class ClickPresenter {
        public void onSearch(View view) {
            if (isDoubleClick()) {
                return;
            }
            navigateTo(SearchActivity.class);
        }

        public void onShare(View view) {
            if (isDoubleClick()) {
                return;
            }
            shareCourse();
        }
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        // Fits the content to the system windows and uses a white navigation bar with dark icons,
        // and dark status bar text.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .navigationBarColor(android.R.color.white)
                .navigationBarDarkIcon(true)
                .statusBarColor(R.color.status_bar_color)
                .statusBarDarkFont(true, 0.2f)
                .flymeOSStatusBarFontColor(R.color.status_bar_font_color)
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_main_course;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The observers are registered before any fetch, so bus events that follow the first load
        // are not missed. The placeholder banner shows until the first refresh loads real banners.
        registerLiveEvent();
        showDefaultBanner();
        loadCourseTypes();
    }

    @Override
    public void initListener(View view, Bundle savedInstanceState) {
        // The share icon stays hidden until showCourseTabs shows it, because the screenshot path
        // reads courseTabs.
        getBinding().ivShare.setVisibility(View.GONE);
        // The cast requires the layout's refresh header to be a MaterialHeader.
        MaterialHeader header = (MaterialHeader) getBinding().srlCourse.getRefreshHeader();
        header.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        // The spinner is red for user type 1 and the accent color otherwise.
        header.setColorSchemeColors(ContextCompat.getColor(getActivity(),
                NiujiApp.getApp().getUserType() == 1 ? R.color.color_red : R.color.colorAccent));
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // rebuild them.
        getBinding().vpCourse.setOffscreenPageLimit(4);
        getBinding().setPresenter(new ClickPresenter());
    }

    /**
     * 截图
     */
    private void requestStoragePermissionAndCapture(String url, RecyclerView recyclerView) {
        // saveCourseImage runs only when the storage permissions are granted. On denial,
        // PermissionUtils handles the permissions that were refused.
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        saveCourseImage(url, recyclerView);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        PermissionUtils.checkAlwaysDenied(MainCourseFt.this, data);
                    }
                }).start();
    }

    private Bitmap captureTopView() {
        // The view's drawing cache is turned on and built, then returned. It may be null if the
        // view has no size, and renderCourseImage uses it without a check. The cache is left
        // enabled.
        getBinding().flBanner.setDrawingCacheEnabled(true);
        getBinding().flBanner.buildDrawingCache();
        return getBinding().flBanner.getDrawingCache();
    }

    private Bitmap captureBottomView() {
        getBinding().stlCourse.setDrawingCacheEnabled(true);
        getBinding().stlCourse.buildDrawingCache();
        return getBinding().stlCourse.getDrawingCache();
    }

    private void loadBanners() {
        // Called only from onRefresh, so real banners appear after the first refresh, and only
        // once.
        if (isBannerLoaded) {
            return;
        }
        RetrofitHelper.with(this)
                .get("api/general/banners")
                .param("filter[id]", 4)
                .callback(new BaseResponseCallback<MainBannerResp>() {
                    @Override
                    public void onSuccess(MainBannerResp resp) {
                        // The empty onFailure below leaves the flag false, so the placeholder
                        // stays and a later refresh fetches again.
                        isBannerLoaded = true;
                        showBanners(resp);
                    }

                    @Override
                    public void onFailure(BaseResult baseResult) {

                    }
                }).start();
    }

    private void showDefaultBanner() {
        List<MainBannerResp.BannerBean> banners = new ArrayList<>();
        MainBannerResp.BannerBean mainBanner = new MainBannerResp.BannerBean();
        // A single placeholder entry; no click listener is set here, and the indicator is hidden
        // because there is only one page.
        mainBanner.img = "default_course";
        banners.add(mainBanner);
        MainBannerAdapter adapter = new MainBannerAdapter(banners);
        getBinding().bannerCourse.setAdapter(adapter);
        getBinding().indicatorBanner.setVisibility(View.GONE);
    }

    /**
     * 获取课程链接
     */
    private String getCourseUrl() {
        // Null until options arrive; the screenshot observer treats a null URL as a failure.
        return this.options != null ? (this.options.h5Url + "/pages/courseMain/courseMain") : null;
    }

    private void loadCourseTypes() {
        // The type parameter is 1 for user type 1 and 0 for any other user type.
        RetrofitHelper.with(this)
                .get("api/general/course-configs")
                .param("type", NiujiApp.getApp().getUserType() == 1 ? 1 : 0)
                .showLoading()
                .callback(new BaseResponseCallback<CourseTypeResp>() {
                    @Override
                    public void onSuccess(CourseTypeResp resp) {
                        // A null or empty list leaves the screen without tabs, and the share icon
                        // stays hidden.
                        if (resp != null && resp.data != null && !resp.data.isEmpty()) {
                            showCourseTabs(resp);
                        }
                    }

                    @Override
                    public void onFailure(BaseResult baseResult) {
                        super.onFailure(baseResult);
                    }
                }).start();
    }

    private void shareCourse() {
        // Options are fetched once with a loading dialog and then cached. A failure leaves them
        // null, so the next tap fetches again.
        if (options != null) {
            showShareDialog();
        } else {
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
                            showShareDialog();
                        }
                    }).start();
        }
    }

    /**
     * 展示支持的分享平台集合
     */
    private void showShareDialog() {
        List<IShareAction> shareItemList = new ArrayList<>();
        UserInfoResp user = NiujiApp.getApp().getUserInfo();
        String url = getCourseUrl();
        // Only user type 2 with a studio gets studio parameters; newUrl is used unless it is
        // empty, in which case url is used.
        if (NiujiApp.getApp().getUserType() == 2 && user != null && user.studio != null) {
            url += "&user_id=" + user.studio.userId + "&url=" + (TextUtils.isEmpty(user.studio.newUrl) ? user.studio.url : user.studio.newUrl);
        }
        // The same decoded thumbnail is passed to both WeChat actions.
        Bitmap courseShareBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_course_share);
        shareItemList.add(new WxSessionShareAction(getActivity(), url, "示例课堂", "财富管理课程上线了，赶紧过来看看~", courseShareBitmap));
        shareItemList.add(new WxCircleShareAction(getActivity(), url, "示例课堂", "财富管理课程上线了，赶紧过来看看~", courseShareBitmap));
        DialogHelper.showShareDialog(getActivity(), shareItemList, new IShareAction.ShareClick() {
            @SuppressLint("CheckResult")
            @Override
            public boolean onAction(int id) {
                // 保存图片时通知当前课程页截图
                if (id == ScreenShotAction.TYPE_SCREEN_SHOT) {
                    // The current page index picks the tab's course type. The RecyclerView that
                    // comes back is handled by the event_on_course_screen_shot_course observer in
                    // registerLiveEvent.
                    LiveEventBus.get("event_on_course_screen_shot", Integer.class)
                            .post(courseTabs.get(getBinding().vpCourse.getCurrentItem()).getType());
                }
                return false;
            }
        });
    }

    private void requestPromotion(final String codeId, String id) {
        // The loading dialog stays up after success, so it carries on into submitAccountOpen. Each
        // branch that stops here dismisses it itself.
        RetrofitHelper.with(this)
                .get("api/general/promotion-url")
                .showLoading()
                .notDismissLoadingWhenSuccess()
                .param("code_id", codeId)
                .callback(new BaseResponseCallback<PromotionUrlResp>() {
                    @Override
                    public void onSuccess(PromotionUrlResp resp) {
                        if (resp != null && resp.data != null) {
                            // An empty promotion URL means the feature is off; the loading is
                            // dismissed and a toast is shown instead of navigating.
                            if (resp.data.promotionUrl == null || TextUtils.isEmpty(resp.data.promotionUrl)) {
                                MainCourseFt.this.dismissLoading();
                                MainCourseFt.this.showToast("功能已关闭，暂时无法跳转");
                                return;
                            }
                            submitAccountOpen(codeId, resp.data.promotionUrl, id);
                        } else {
                            MainCourseFt.this.dismissLoading();
                            MainCourseFt.this.showToast(MainCourseFt.this.getString(R.string.network_net_error));
                        }
                    }
                }).start();
    }

    private void registerLiveEvent() {
        // Every observer is bound to this fragment's lifecycle, so events stop reaching it when it
        // is destroyed.
        LiveEventBus.get("event_on_draw_refresh", DrawRefreshEvent.class).observe(this, this::onDrawRefresh);
        LiveEventBus
                .get("event_on_course_screen_shot_course", RecyclerView.class)
                .observe(this, new Observer<RecyclerView>() {
                    @Override
                    public void onChanged(RecyclerView recyclerView) {
                        // Both a RecyclerView and a course URL are required; either one missing
                        // shows "截图失败".
                        if (recyclerView != null && getCourseUrl() != null) {
                            requestStoragePermissionAndCapture(getCourseUrl(), recyclerView);
                        } else {
                            showFailure("截图失败");
                        }
                    }
                });
        LiveEventBus
                .get("event_on_favorite_changed", UserInfoResp.class)
                .observe(this, new Observer<UserInfoResp>() {
                    @Override
                    public void onChanged(UserInfoResp info) {
                        // autoRefresh runs the refresh listener set in showCourseTabs, which
                        // reloads the current tab.
                        getBinding().srlCourse.autoRefresh();
                    }
                });
        LiveEventBus
                .get("event_on_course_bought", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String id) {
                        getBinding().srlCourse.autoRefresh();
                    }
                });
    }

    /**
     * 请求开户聚合
     *
     * @param url 跳转地址
     */
    private void submitAccountOpen(final String codeId, final String url, String id) {
        // The web page opens whether the post succeeds or fails, so navigation never waits on this
        // record being accepted.
        RetrofitHelper.with(this)
                .post("api/general/account-open-aggregations")
                .showLoading()
                .param("code_id", codeId)
                .param("type", 2)
                .param("extra", id)
                .callback(new BaseResponseCallback<BaseResult>() {
                    @Override
                    public void onFailure(BaseResult baseResult) {
                        openAccountWeb(url);
                    }

                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        openAccountWeb(url);
                    }
                }).start();
    }

    /**
     * 跳转到H5
     *
     * @param url 跳转H5链接
     */
    private void openAccountWeb(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "开户");
        bundle.putString("url", url);
        navigateTo(X5WebActivity.class, bundle);
    }

    private void onDrawRefresh(DrawRefreshEvent event) {
        if (event == null) {
            return;
        }
        // Events carry the name of the activity class they target, so events meant for another
        // activity are ignored.
        if (getActivity() == null || !getActivity().getClass().getName().equals(event.getTag())) {
            return;
        }
        switch (event.getState()) {
            case DrawRefreshEvent.STATE_ON_REFRESH_COMPLETE:
                getBinding().srlCourse.finishRefresh();
                break;
            // A refresh still in progress is finished first, so autoRefresh starts a new cycle.
            // The START and CANCEL states that this class posts fall through and do nothing here.
            case DrawRefreshEvent.STATE_ON_REFRESH_FIRST_START:
                if (getBinding().srlCourse.isRefreshing()) {
                    getBinding().srlCourse.finishRefresh();
                }
                getBinding().srlCourse.autoRefresh();
                break;
        }
    }

    private void showBanners(MainBannerResp mainBanners) {
        if (mainBanners.data == null || mainBanners.data.isEmpty()) {
            //无banner展示默认
            showDefaultBanner();
        } else {
            // 最多显示5张
            List<MainBannerResp.BannerBean> banners = new ArrayList<>();
            // At most five banners are shown. For example, 7 banners give the first 5 and 3
            // banners give all 3.
            if (mainBanners.data.size() > 5) {
                for (int i = 0; i < 5; i++) {
                    banners.add(mainBanners.data.get(i));
                }
            } else {
                banners.addAll(mainBanners.data);
            }
            // A browse is recorded for each shown banner, and the clues are then uploaded in one
            // call.
            for (MainBannerResp.BannerBean bannerBean : banners) {
                ClickTracker.getInstance().addBrowse(2, String.valueOf(bannerBean.id), 1);
            }
            ClickTracker.getInstance().uploadClues();
            MainBannerAdapter adapter = new MainBannerAdapter(banners);
            adapter.setOnBannerListener(new OnBannerListener<MainBannerResp.BannerBean>() {
                @Override
                public void OnBannerClick(MainBannerResp.BannerBean data, int position) {
                    if ("default".equals(data.img))
                        return;
                    ClickTracker.getInstance().addClick(2, String.valueOf(data.id), 1);
                    // Routing by type: 1 with an http URL opens a web page titled with the banner
                    // name; 2 passes the URL as the fund manager's data; 3 opens fund detail; 4
                    // treats the URL as a promotion code id. Other types only record the click.
                    if (data.type == 1 && data.url != null && data.url.startsWith("http")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", data.name);
                        bundle.putString("url", data.url);
                        navigateTo(X5WebActivity.class, bundle);
                    } else if (data.type == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putString("intent_data", data.url);
                        navigateTo(FundManagerDetailActivity.class, bundle);
                    } else if (data.type == 3) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("intent_data",
                                new FundDetailActivity.SimpleFundInfo(data.url, "基金详情"));
                        navigateTo(FundDetailActivity.class, bundle);
                    } else if (data.type == 4) {
                        requestPromotion(data.url, String.valueOf(data.id));
                    }
                }
            });
            getBinding().bannerCourse.setAdapter(adapter);
            // The indicator shows for more than one banner, judged on the full response size.
            if (mainBanners.data.size() > 1) {
                getBinding().indicatorBanner.setVisibility(View.VISIBLE);
                getBinding().bannerCourse.setIndicator(getBinding().indicatorBanner, false);
            } else {
                getBinding().indicatorBanner.setVisibility(View.GONE);
            }
        }
    }

    private void showCourseTabs(CourseTypeResp result) {
        // Tabs now exist, so sharing and the screenshot path can read courseTabs.
        getBinding().ivShare.setVisibility(View.VISIBLE);
        getBinding().stlCourse.setVisibility(View.VISIBLE);
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        String[] titles = new String[result.data.size()];
        courseTabs = new ArrayList<>();
        List<CourseTypeResp.CourseTabBean> tabs = result.data;
        for (int i = 0, size = tabs.size(); i < size; i++) {
            CourseTypeResp.CourseTabBean tabBean = tabs.get(i);
            // One CourseFt per course type, with no label filter.
            fragments.add(CourseFt.newInstance(tabBean.id, (CourseDetailResp.LabelsBean) null));
            titles[i] = checkEmptyText(tabBean.name);
            courseTabs.add(new CourseTabBean(tabBean.name, tabBean.id));
        }

        // Four or fewer tabs get equal spacing, a width of 90 and padding 10; more tabs get
        // padding 20 and a width of -1.
        getBinding().stlCourse.setTabSpaceEqual(courseTabs.size() <= 4);
        getBinding().stlCourse.setTabPadding(courseTabs.size() <= 4 ? 10.0f : 20.0f);
        getBinding().stlCourse.setTabWidth(courseTabs.size() <= 4 ? 90.0f : -1.0f);
        // The child fragment manager makes the pages belong to this fragment.
        BasePagerAdapter mAdapter = new BasePagerAdapter(getChildFragmentManager(), fragments, titles);
        getBinding().vpCourse.setAdapter(mAdapter);
        getBinding().stlCourse.setViewPager(getBinding().vpCourse);

        getBinding().vpCourse.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Any refresh in progress stops on a page change, and CANCEL is posted with the
                // newly selected tab's type.
                getBinding().srlCourse.finishRefresh();

                LiveEventBus.get("event_on_draw_refresh", DrawRefreshEvent.class)
                        .post(new DrawRefreshEvent(DrawRefreshEvent.STATE_ON_REFRESH_CANCEL, courseTabs.get(position).getType()));
            }
        });

        getBinding().srlCourse.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The current tab's type is posted with START, then loadBanners runs, which does
                // nothing after the first success.
                LiveEventBus.get("event_on_draw_refresh", DrawRefreshEvent.class)
                        .post(new DrawRefreshEvent(DrawRefreshEvent.STATE_ON_REFRESH_START, courseTabs.get(getBinding().vpCourse.getCurrentItem()).getType()));
                MainCourseFt.this.loadBanners();
            }
        });
    }
}

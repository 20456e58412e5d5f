/*
 * Shows a paged list of orders for one order type, with pull-to-refresh and scroll-to-load-more.
 * The first onResume starts a single automatic refresh. The refresh listener resets pageState and
 * calls loadOrders, and the adapter's load-more listener calls loadOrders for the next page. Each
 * response goes through bindOrders, which replaces or appends rows depending on whether pageState
 * is still on the first page, and then pageState advances. Tapping a row or its buttons opens
 * course, lesson, circle or ticket screens, first fetching circle details or cached H5 options
 * where they are needed.
 */
package com.zenvonor.niuji.ui.mine.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.SimpleCircleInfoBean;
import com.zenvonor.niuji.bean.response.CircleDetailResp;
import com.zenvonor.niuji.bean.response.CourseListResp;
import com.zenvonor.niuji.bean.response.MyOrdersResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.databinding.FtCommonRefreshBinding;
import com.zenvonor.niuji.ui.adapter.MyOrdersAdapter;
import com.zenvonor.niuji.ui.circle.AddCircleActivity;
import com.zenvonor.niuji.ui.circle.CircleDetailActivity;
import com.zenvonor.niuji.ui.live.activity.LessonDetailActivity;
import com.zenvonor.niuji.ui.tools.activity.CourseDetailActivity;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.utils.ShareUtil;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.zenvonor.niuji.utils.PagingState;

/**
 * 我的订单
 */
public class MyOrdersFt extends BaseFragment<FtCommonRefreshBinding> {
    /**
     * Order type values sent as the type query parameter. newInstance stores one in the arguments
     * and getOrderType reads it back.
     */
    public final static int TYPE_DEFAULT = 1;
    public final static int TYPE_SECOND  = 2;
    public final static int TYPE_THIRD   = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface OrdersMarker{}

    private MyOrdersAdapter adapter;
    /**
     * Set on the first onResume so the automatic refresh runs once per fragment instance, not
     * every time the screen comes back.
     */
    private boolean autoRefreshed;
    private boolean loaded;
    /**
     * Holds the page number and the in-flight flag, shared by the refresh path and the load-more
     * path.
     */
    private final PagingState pageState = new PagingState();

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_common_refresh;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The refresh is posted 100 ms later rather than run directly. autoRefresh animates the
        // header and fires the refresh listener, which does the actual load.
        if(!autoRefreshed) {
            autoRefreshed = true;
            getBaseHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getBinding().refreshLayout.autoRefresh();
                }
            }, 100);
        }
    }

    @Override
    public void initListener(View view, Bundle savedInstanceState) {
        ((MaterialHeader)getBinding().refreshLayout.getRefreshHeader()).setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.color_red));

        // Without an item animator, refreshNotifyItemChanged on a toggled row redraws it in place
        // with no change animation.
        getBinding().recyclerView.setItemAnimator(null);

        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is switched off while the list restarts, so a scroll cannot request a
                // later page against the old rows. The reset makes bindOrders treat the response
                // as the first page and replace the list.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                pageState.reset();
                loadOrders();
            }
        });

        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        final int marginTop = getResources().getDimensionPixelSize(R.dimen.customer_analyse_margin_top);
        final int marginStart = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        // Every item gets the same inset on all four sides, so two neighbouring rows are separated
        // by twice marginTop. For example, a 10 px dimension gives a 20 px gap.
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(marginStart, marginTop, marginStart, marginTop);
            }
        });

        adapter = new MyOrdersAdapter(null);
        // With this off, a first page that does not fill the screen does not start a load-more by
        // itself.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadOrders();
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The detail icon flips the order's expanded flag and redraws only that row.
                if(view.getId() == R.id.iv_detail) {
                    MyOrdersResp.MyOrdersBean order = (MyOrdersResp.MyOrdersBean) MyOrdersFt.this.adapter.getItem(position);
                    order.isOpen = !order.isOpen;
                    MyOrdersFt.this.adapter.refreshNotifyItemChanged(position);
                } else if (view.getId() == R.id.btn_code) {
                    MyOrdersResp.MyOrdersBean order = (MyOrdersResp.MyOrdersBean) MyOrdersFt.this.adapter.getItem(position);
                    MyOrdersResp.CourseBean course = order.course;
                    // The ticket opens only for orders that carry a course. Other orders ignore
                    // the code button.
                    if (course != null) {
                        openTicket(course);
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MyOrdersResp.MyOrdersBean order = (MyOrdersResp.MyOrdersBean) MyOrdersFt.this.adapter.getItem(position);
                // Item types 13, 14 and 15 each lead to a different screen. A tap on any other
                // type does nothing.
                if (order.getItemType() == 13) {
                    CourseListResp.CourseBean courseBean = new CourseListResp.CourseBean();
                    MyOrdersResp.CourseBean course = order.course;
                    // Both id and courseId of the detail bean get the order's course id. Only the
                    // id, name and cover are copied over.
                    courseBean.id = courseBean.courseId = course.id;
                    courseBean.courseName = course.courseName;
                    courseBean.courseCover = course.courseCover;

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("intent_data", courseBean);
                    bundle.putBoolean("is_studio_course", false);
                    navigateTo(CourseDetailActivity.class, bundle);
                } else if (order.getItemType() == 14) {
                    openCircle(order.chatCircle.id);
                } else if (order.getItemType() == 15) {
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_data", order.course.id);
                    navigateTo(LessonDetailActivity.class, bundle);
                }
            }
        });
        // Load-more starts disabled, so nothing is requested before the first refresh has run.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        getBinding().recyclerView.setAdapter(adapter);
    }

   private void finishLoading() {

   }

   private void loadOrders() {
       // A second call while a request is in flight, such as load-more during a refresh, is
       // dropped. Both callbacks clear the flag again.
       if(pageState.isLoading()) {
           return;
       }
       pageState.setLoading(true);
       RetrofitHelper.with(this)
               .get("api/general/orders")
               .param("page", pageState.getPage())
               .param("page_size", PagingState.PAGE_SIZE)
               .param("type", getOrderType())
               .callback(new BaseResponseCallback<MyOrdersResp>() {
                   @Override
                   public void onFailure(BaseResult result) {
                       super.onFailure(result);
                       finishLoading();
                       // On failure the header closes but the page does not advance, so the next
                       // attempt asks for the same page.
                       getBinding().refreshLayout.finishRefresh();
                       pageState.setLoading(false);
                   }

                   @Override
                   public void onSuccess(MyOrdersResp data) {
                       pageState.setLoading(false);
                       getBinding().refreshLayout.finishRefresh();
                       finishLoading();
                       // A null body is handled like an empty list: the rows are cleared on the
                       // first page, and paging is marked as ended on later pages.
                       if(data != null) {
                           bindOrders(data);
                       } else {
                           if(pageState.isFirstPage()) {
                               adapter.setList(null);
                           } else {
                               adapter.getLoadMoreModule().loadMoreEnd(false);
                           }
                       }
                       // The page advances only after binding, because bindOrders uses isFirstPage
                       // to choose between replacing and appending. It advances even when the page
                       // came back empty.
                       pageState.nextPage();
                   }
               })
               .start();
   }

   private void openTicket(MyOrdersResp.CourseBean bean) {
       // When options are already cached, the ticket URL is built at once with no request.
       if(ShareUtil.INSTANCE.getOptions() != null) {
           // The URL joins the H5 base address, the ticket path, the course id and the current
           // user token as query parameters.
           String url = ShareUtil.INSTANCE.getOptions().h5Url + "/pages/openClass/ticket" + "?id=" + bean.id + "&token=" + NiujiApp.getApp().getUserToken();
           openTicketWeb(url);
       } else {
           RetrofitHelper.with(this)
                   .get("api/general/options")
                   .showLoading()
                   .callback(new BaseResponseCallback<OptionsResp>() {
                       @Override
                       public void onFailure(BaseResult result) {
                           super.onFailure(result);
                       }

                       @Override
                       public void onSuccess(OptionsResp data) {
                           // Options are cached before the null check. After one non-null
                           // response, later ticket taps skip this request.
                           ShareUtil.INSTANCE.setOptions(data);
                           if(data != null) {
                               String url = ShareUtil.INSTANCE.getOptions().h5Url + "/pages/openClass/ticket" + "?id=" + bean.id + "&token=" + NiujiApp.getApp().getUserToken();
                               openTicketWeb(url);
                           }  else {
                               showToast(getString(R.string.network_server_data_error));
                           }
                       }
                   })
                   .start();
       }
   }

    private void openTicketWeb(String url) {
        Bundle bundle = new Bundle();
        // The web screen receives a fixed title and the built ticket URL.
        bundle.putString("title", "电子票");
        bundle.putString("url", url);
        navigateTo(X5WebActivity.class, bundle);
    }


    private int getOrderType() {
        Bundle arguments = getArguments();
        if(arguments != null) {
            // Arguments exist but hold no type, or there are no arguments at all: both cases fall
            // back to TYPE_DEFAULT.
            return arguments.getInt("intent_data", TYPE_DEFAULT);
        }
        return TYPE_DEFAULT;
    }

   private void bindOrders(MyOrdersResp data) {
       List<MyOrdersResp.MyOrdersBean> beans = data.data;
       if(beans != null && beans.size() > 0) {
           // Later pages are appended. A page shorter than PAGE_SIZE is the last one, so
           // loadMoreEnd(false) keeps the end-of-list footer visible. A full page calls
           // loadMoreComplete so the next scroll can load again.
           if(!pageState.isFirstPage()) {
               adapter.addData(data.data);
               if(data.data.size() < PagingState.PAGE_SIZE) {
                   adapter.getLoadMoreModule().loadMoreEnd(false);
               } else {
                   adapter.getLoadMoreModule().loadMoreComplete();
               }
           } else {
               // The first page replaces all rows. If it holds fewer than PAGE_SIZE items,
               // loadMoreEnd(true) ends paging and hides the end footer, so a short list shows no
               // end marker.
               adapter.setList(data.data);
               if(data.data.size() < PagingState.PAGE_SIZE) {
                   adapter.getLoadMoreModule().loadMoreEnd(true);
               }
           }
       } else {
           if(pageState.isFirstPage()) {
               adapter.setList(null);
           } else {
               adapter.getLoadMoreModule().loadMoreEnd(false);
           }
       }
   }

    /**
     * Puts the order type under intent_data, the key getOrderType reads. A fragment created
     * another way stays on TYPE_DEFAULT.
     */
    public static MyOrdersFt newInstance(int type) {
        MyOrdersFt ft = new MyOrdersFt();
        Bundle bundle = new Bundle();
        bundle.putInt("intent_data", type);
        ft.setArguments(bundle);
        return ft;
    }


    private void openCircle(int circleId) {
        RetrofitHelper.with(this)
                .get("api/general/chat-circles/{id}".replace("{id}", String.valueOf(circleId)))
                .showLoading()
                .callback(new BaseResponseCallback<CircleDetailResp>() {
                    @Override
                    public void onSuccess(CircleDetailResp data) {
                        if (data != null) {
                            Bundle bundle = new Bundle();
                            SimpleCircleInfoBean info = new SimpleCircleInfoBean(data.userId, data.id);
                            bundle.putSerializable("intent_data", info);
                            // isInto picks the screen: the circle detail when set, otherwise the
                            // join screen. Both get the same owner-and-circle info.
                            if (data.isInto) {
                                navigateTo(CircleDetailActivity.class, bundle);
                            } else {
                                navigateTo(AddCircleActivity.class, bundle);
                            }
                        } else {
                            // A null body shows a server error toast and does not navigate.
                            showToast(getString(R.string.network_server_error));
                        }
                    }
                })
                .start();
    }
}

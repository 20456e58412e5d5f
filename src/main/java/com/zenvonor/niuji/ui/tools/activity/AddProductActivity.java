/*
 * Edits the products linked to a forwarded article; fund and trade products are picked in two
 * tabbed AddProductFt pages. The article id comes from a string intent extra. loadArticle fetches
 * the article, seeds the shared selection with its existing products, and only then builds the
 * tabs. Each product the fragments toggle arrives on an event bus key, where it is added to or
 * removed from postBean.selectedList and the save button's count is updated. Typing in the name
 * box debounces a search broadcast, and saving puts the whole article back with the selected
 * products as its extend list.
 */
package com.zenvonor.niuji.ui.tools.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.banzhi.emptylibrary.EmptyLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.EmptyResp;
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.bean.common.AddProductPostBean;
import com.zenvonor.niuji.bean.response.ArticleDataResp;
import com.zenvonor.niuji.databinding.AcAddProductBinding;
import com.zenvonor.niuji.listener.SimpleTextWatcher;
import com.zenvonor.niuji.ui.adapter.base.BasePagerAdapter;
import com.zenvonor.niuji.ui.tools.fragment.AddProductFt;
import com.zenvonor.niuji.utils.EmptyViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加产品
 */
public class AddProductActivity extends BaseActivity<AcAddProductBinding> {

    /**
     * Selection handed to both fragments through newInstance; its list is cleared and refilled
     * from the article on each successful load.
     */
    private AddProductPostBean postBean;

    /**
     * Last loaded article; submitEdit sends its title, text, author, card flag and old URL back
     * unchanged.
     */
    private ArticleDataResp articleData;

    private EmptyLayout statusLayout;

    private View retryView;


    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_add_product;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (TextUtils.isEmpty(getArticleId())) {
            showToast(getString(R.string.no_data));
            finish();
            return;
        }
        postBean = new AddProductPostBean();
        postBean.selectedList = new ArrayList<>();
        getBinding().setPresenter(new ClickHandler());
        getBinding().edtName.addTextChangedListener(searchWatcher);
        loadArticle();
    }

    @Override
    public void initIntent(Bundle intent) {
        // Content and tabs stay hidden until showContent reports a successful load.
        getBinding().groupContent.setVisibility(View.GONE);
        getBinding().tabLayout.setVisibility(View.GONE);

        final View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_none, (ViewGroup) getBinding().viewFourth.getParent(), false);
        //loading 空白页背景
        emptyView.findViewById(R.id.container_empty).setBackgroundColor(ContextCompat.getColor(this, R.color.app_background_gray));
        retryView = getLayoutInflater().inflate(R.layout.layout_empty_retry, (ViewGroup) getBinding().viewFourth.getParent(), false);
        //错误 空白页背景
        retryView.findViewById(R.id.container_empty).setBackgroundColor(ContextCompat.getColor(this, R.color.app_background_gray));

        //防止点击穿透至 content
        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        statusLayout = new EmptyLayout.Builder(this, getBinding().viewFourth)
                .setLoadingView(emptyView)
                .setErrorView(retryView)
                .build();
        statusLayout.init(this);
        // The loading view covers viewFourth until loadArticle returns.
        statusLayout.showLoading();
    }

    @Override
    public void initObserver() {
    }

    @Override
    public void initListener() {
        //选中状态改变事件
        LiveEventBus.get("event_on_add_product_fund_checked_changed", AddProductPostBean.ProductBean.class).observe(this, new Observer<AddProductPostBean.ProductBean>() {
            @Override
            public void onChanged(AddProductPostBean.ProductBean productBean) {
                // A null payload is ignored, so nothing null enters the selection.
                if (productBean == null) {
                    return;
                }
                // Each event toggles membership, so a product reported twice is removed again;
                // contains and remove depend on how ProductBean defines equality.
                if (postBean.selectedList.contains(productBean)) {
                    postBean.selectedList.remove(productBean);
                } else {
                    postBean.selectedList.add(productBean);
                }
                refreshConfirmText();
            }
        });
    }

    private String getArticleId() {
        return getIntent().getStringExtra("intent_data");
    }

    /**
     * 加载文章内容
     */
    private void loadArticle() {
        RetrofitHelper.with(this)
                .get("api/general/forward-articles/" + getArticleId())
                .callback(new BaseResponseCallback<ArticleDataResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        // The status code decides what the retry view shows.
                        showContent(false, result.getStatusCode());
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(ArticleDataResp resp) {
                        if (resp != null) {
                            articleData = resp;
                            // The selection is filled before the count is refreshed and before
                            // showContent creates the fragments, so both start from the article's
                            // existing products.
                            fillSelectedProducts();
                            refreshConfirmText();
                            showContent(true, 0);
                        } else {
                            showContent(false, ErrorCodes.HTTP_SERVER_ERROR);
                        }
                    }
                })
                .start();
    }

    /**
     * 是否达到最大限制
     */
    public boolean isFull() {
        // The limit is ten: with ten products selected this returns true, with nine false.
        return postBean.selectedList.size() >= 10;
    }

    /**
     * 更新文案数量
     */
    private void refreshConfirmText() {
        // With three products selected the button reads 确定（3）; with none it shows the bare label.
        if (postBean.selectedList.size() > 0) {
            getBinding().btnSave.setText("确定（" + postBean.selectedList.size() + "）");
        } else {
            getBinding().btnSave.setText("确定");
        }
    }

    /**
     * 填充已选中的产品
     */
    private void fillSelectedProducts() {
        // Clearing first keeps a reload from adding the article's products a second time.
        postBean.selectedList.clear();
        List<ArticleDataResp.ExtendBean> extend = articleData.extend;
        if (extend == null || extend.isEmpty()) {
            return;
        }

        for (ArticleDataResp.ExtendBean bean : articleData.extend) {
            // Fund entries take SecuCode as their id and entries of every other type take Code.
            postBean.selectedList.add(new AddProductPostBean.ProductBean(bean.Type,
                    bean.Type == AddProductFt.TYPE_FUND ? bean.SecuCode : bean.Code));
        }
    }

    private void onRetry(View v) {
        // Taps that count as a double click are ignored, so only one reload starts.
        if (isDoubleClick()) return;
        loadArticle();
    }

    private void showContent(boolean isSuccess, int errorCode) {
        if (isSuccess) {
            getBinding().groupContent.setVisibility(View.VISIBLE);
            getBinding().tabLayout.setVisibility(View.VISIBLE);
            statusLayout.showContent();
            // A new pair of fragments and a new pager adapter are built on each successful load,
            // fund first and trade second, paired by index with the add_product_tabs strings.
            final ArrayList<BaseFragment> fragments = new ArrayList<>();
            fragments.add(AddProductFt.newInstance(AddProductFt.TYPE_FUND, postBean));
            fragments.add(AddProductFt.newInstance(AddProductFt.TYPE_TRADE, postBean));
            final String[] tabs = getResources().getStringArray(R.array.add_product_tabs);
            final BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager(), fragments, tabs);
            getBinding().viewPager.setAdapter(adapter);
            getBinding().tabLayout.setViewPager(getBinding().viewPager);
        } else {
            EmptyViewHelper.setRetryState(retryView, errorCode, this::onRetry);
            statusLayout.showError();
            // On failure the content and tabs are hidden again behind the error view.
            getBinding().groupContent.setVisibility(View.GONE);
            getBinding().tabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 提交编辑
     */
    private void submitEdit() {
        // Each selected product is reduced to its type and id; with nothing selected, an empty
        // extend list is sent.
        final List<AddProductPostBean.ProductSubmitBean> products = new ArrayList<>();
        if (!postBean.selectedList.isEmpty()) {
            for (AddProductPostBean.ProductBean bean : postBean.selectedList) {
                products.add(new AddProductPostBean.ProductSubmitBean(bean.getType(), bean.getId()));
            }
        }
        RetrofitHelper.with(this)
                .put("api/general/forward-articles/" + getArticleId())
                .mediaType(RetrofitHelper.MEDIA_TYPE.JSON)
                .showLoading()
                .param("title", articleData.title)
                .param("text", articleData.text)
                .param("author", articleData.author)
                .param("is_business_card", articleData.isBusinessCard)
                .param("old_url", articleData.oldUrl)
                .param("extend", products)
                .callback(new BaseResponseCallback<EmptyResp>() {
                    @Override
                    public void onSuccess(EmptyResp resp) {
                        // Broadcasts that the article's products changed, then shows success and
                        // closes one second later.
                        LiveEventBus.get("event_on_transfer_product_edit", String.class)
                                .post("event_on_transfer_product_edit");
                        showSuccess("编辑成功");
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
     * Click handlers bound to the layout through setPresenter in initData; each ignores double
     * clicks.
     */
    public class ClickHandler {
        public void save(View v) {
            if (isDoubleClick()) return;
            submitEdit();
        }

        public void onCancel(View v) {
            if (isDoubleClick()) return;
            finish();
        }

        public void clearInput(View v) {
            if (isDoubleClick()) return;
            // Clearing the text fires searchWatcher, which hides the clear icon and schedules a
            // search for an empty key.
            getBinding().edtName.setText("");
        }
    }

    /*---------------------------- ClickHandler END ----------------------------*/

    private final SimpleTextWatcher searchWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            // The clear icon shows only while the box holds text.
            getBinding().ivImage.setVisibility(editable.toString().isEmpty() ? View.GONE : View.VISIBLE);
            // A cancel is broadcast and any pending search is pushed back, so typing "ab" quickly
            // drops the search for "a" and runs one for "ab" 600 ms after the last key.
            LiveEventBus.get("event_on_cancel_search_merchant_popularize", String.class)
                    .post("event_on_cancel_search_merchant_popularize");
            getBaseHandler().removeCallbacks(searchRunnable);
            getBaseHandler().postDelayed(searchRunnable, 600);
        }
    };

    private final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // The trimmed text, which may be empty, is posted as the search key for listeners of
            // this event.
            String key = getBinding().edtName.getText().toString().trim();
            LiveEventBus.get("event_on_search_merchant_popularize", String.class).post(key);
        }
    };
}

/*
 * Shows two tabs, limit-up stocks and bull stock search, in a ViewPager under a collapsible app
 * bar, set up through the BaseActivity lifecycle hooks. The top bar's share button first makes
 * sure share options are loaded and cached in ShareUtil, then opens a WeChat share dialog. Picking
 * either WeChat action posts a share record. When the launching intent carries studio extras, the
 * share link and dialog title switch to the studio variant, and a clue uploader is bound to the
 * lifecycle. A limit-up count received over the event bus relabels the first tab.
 */
package com.zenvonor.niuji.ui.bullstock.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.google.android.material.appbar.AppBarLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.EmptyResp;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.share.IShareAction;
import com.zenvonor.niuji.bean.share.WxCircleShareAction;
import com.zenvonor.niuji.bean.share.WxSessionShareAction;
import com.zenvonor.niuji.databinding.AcBullStockBinding;
import com.zenvonor.niuji.listener.AppBarLayoutStateChangeListener;
import com.zenvonor.niuji.ui.adapter.base.BasePagerAdapter;
import com.zenvonor.niuji.ui.bullstock.fragment.LimitUpFt;
import com.zenvonor.niuji.ui.bullstock.fragment.SearchBullStockFt;
import com.zenvonor.niuji.utils.CluesUploader;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.FundToolUtils;
import com.zenvonor.niuji.utils.ShareUtil;

import java.util.ArrayList;
import java.util.List;

public class BullStockActivity extends BaseActivity<AcBullStockBinding> {
    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_bull_stock;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The top bar's right image acts as the share button, and taps go through shareWithOptions
        // so that options exist before the dialog builds its URL.
        getBinding().topBar.setRightImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWithOptions();
            }
        });
        // The clue uploader is bound to this activity's lifecycle only when a studio user id was
        // passed in; its text_id is the studio index of this screen's tool string.
        if (!TextUtils.isEmpty(getStudioUserId())) {
            CluesUploader.getInstance().bind(getLifecycle())
                    .param("user_id", getStudioUserId())
                    .param("type", "fund_tool")
                    .param("text_id", FundToolUtils.getStudioToolIndex(getToolString()));
        }
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        // Fragment order must match the bull_stock_tabs titles, and LimitUpFt must stay first
        // because initListener relabels tab title 0 with the limit-up count.
        ArrayList<BaseFragment> fragmentList = new ArrayList<>();
        LimitUpFt limitUpFt = new LimitUpFt();
        fragmentList.add(limitUpFt);
        fragmentList.add(new SearchBullStockFt());
        String[] titles = getResources().getStringArray(R.array.bull_stock_tabs);
        BasePagerAdapter pagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        getBinding().vpBullStock.setAdapter(pagerAdapter);
        getBinding().tabBullStock.setViewPager(getBinding().vpBullStock);
        // Swaps the tab strip background as the app bar moves: a flat gray once it is fully
        // collapsed, and the bottom drawable in every other state.
        getBinding().appBarBullStock.addOnOffsetChangedListener(new AppBarLayoutStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.COLLAPSED) {
                    getBinding().flTab.setBackgroundColor(ContextCompat.getColor(BullStockActivity.this, R.color.app_background_gray));
                } else {
                    getBinding().flTab.setBackgroundResource(R.drawable.bg_bull_stock_bottom);
                }
            }
        });
    }

    @Override
    public void initObserver() {
        // The layout binds its search entry to this presenter, whose onSearch opens
        // SearchShareActivity.
        getBinding().setPresenter(new SearchPresenter());
    }

    @Override
    public void initListener() {
        // Each count posted under this key relabels the first tab, and the observer is tied to
        // this activity's lifecycle.
        LiveEventBus.get("event_on_get_limit_up_num"
                , Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer limitUpCount) {
                // A positive count such as 12 is formatted into the title, and characters from
                // index 5 to the end are painted red, so the format must produce at least five
                // characters before the count; zero or a negative count restores the fixed title.
                if (limitUpCount > 0) {
                    String content = getString(R.string.bull_stock_format_ceiling, limitUpCount);
                    SpannableString spannableString = new SpannableString(content);
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.
                            getColor(BullStockActivity.this, R.color.color_red)), 5, content.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    getBinding().tabBullStock.getTitleView(0).setText(spannableString);
                } else {
                    getBinding().tabBullStock.getTitleView(0).setText("今日涨停股");
                }
            }
        });
    }

    // Data-binding presenter for the search entry
    public class SearchPresenter {
        public void onSearch(View view) {
            // Returns early when isDoubleClick reports a repeated tap, so rapid taps do not open
            // the search screen twice.
            if (isDoubleClick()) {
                return;
            }
            navigateTo(SearchShareActivity.class);
        }
    }

    private void shareWithOptions() {
        // Options already cached in ShareUtil open the dialog directly; otherwise the request runs
        // with a loading indicator and stores the result before showing the dialog.
        if (ShareUtil.INSTANCE.getOptions() != null) {
            showShareDialog();
            return;
        }
        RetrofitHelper.with(this)
                .get("api/general/options")
                .showLoading()
                .callback(new BaseResponseCallback<OptionsResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        // On failure only the base callback's handling runs, and no dialog is
                        // shown.
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(OptionsResp entity) {
                        ShareUtil.INSTANCE.setOptions(entity);
                        showShareDialog();
                    }
                }).start();
    }

    private String getShareUrl() {
        // Requires ShareUtil options, which shareWithOptions ensures. If either studio extra is
        // missing or empty, the generic tool link is built; the studio link, with the user id and
        // studio URL, is built only when both are present.
        String studioUrl = getStudioUrl();
        String studioUserId = getStudioUserId();
        if (TextUtils.isEmpty(studioUrl) || TextUtils.isEmpty(studioUserId))
            return FundToolUtils.getToolShareUrl(ShareUtil.INSTANCE.getOptions().h5Url,
                    FundToolUtils.getToolStringByToolId(13));
        else
            return FundToolUtils.getStudioToolShareUrl(studioUserId, studioUrl, ShareUtil.INSTANCE.getOptions().h5Url,
                    FundToolUtils.getToolStringByToolId(13));
    }

    private String getStudioUrl() {
        // Either studio extra may be absent, and callers treat null or empty as the non-studio
        // case.
        return getIntent().getStringExtra("studio_url");
    }

    private String getStudioUserId() {
        return getIntent().getStringExtra("studio_user_id");
    }

    private String getToolString() {
        // Tool id 13 keys this screen's name, description, image, clue index and share links.
        return FundToolUtils.getToolStringByToolId(13);
    }

    private void showShareDialog() {
        // Both WeChat actions get the same URL, tool title, tool description with a fixed suffix,
        // and icon decoded from the tool's image resource; the dialog title changes when a studio
        // user id was passed.
        List<IShareAction> mShareActionList = new ArrayList<>();
        String shareUrl = getShareUrl();
        String toolKey = getToolString();
        String toolTitle = FundToolUtils.getToolName(toolKey);
        String toolContent = FundToolUtils.getToolDesc(toolKey) + "，赶紧来体验下";
        int imgId = FundToolUtils.getToolImgRes(toolKey);
        Bitmap iconBp = BitmapFactory.decodeResource(getResources(), imgId);
        mShareActionList.add(new WxSessionShareAction(this, shareUrl, toolTitle, toolContent, iconBp));
        mShareActionList.add(new WxCircleShareAction(this, shareUrl, toolTitle, toolContent, iconBp));
        DialogHelper.showShareDialog(this, mShareActionList, TextUtils.isEmpty(getStudioUserId()) ? "分享" : "分享获客", new IShareAction.ShareClick() {
            @SuppressLint("CheckResult")
            @Override
            public boolean onAction(int actionType) {
                // Only the WeChat session and moments actions send a share record; any other action
                // records nothing.
                if (actionType == WxSessionShareAction.TYPE_SESSION_SHARE || actionType == WxCircleShareAction.TYPE_CIRCLE_SHARE) {
                    sendShareRecord(FundToolUtils.getToolName(toolKey));
                }
                return false;
            }
        });
    }

    private void sendShareRecord(String toolName) {
        // Posts a record of the share, with the tool name under type fund_tool, and neither
        // outcome changes the screen.
        RetrofitHelper.with(this)
                .post("api/general/clues/shares")
                .param("type", "fund_tool")
                .param("content", toolName)
                .callback(new BaseResponseCallback<EmptyResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        // failures are ignored
                    }

                    @Override
                    public void onSuccess(EmptyResp entity) {

                    }
                }).start();
    }
}

/*
 * Guards navigation to another user's studio, or to a private fund detail screen, behind a
 * server-side unlock check, and shows an unlock dialog when the check does not pass. Callers pass
 * a LoadingView that must also be a FragmentActivity or a Fragment, because every path casts it in
 * order to start screens. The studio flow first fetches user info and runs the unlock check only
 * for another user whose category name matches the private-fund string; the fund flow goes
 * straight to the unlock check. The singleton keeps the last unlock response and the user id it
 * belongs to, so a passing result is reused until the logged-in user id changes.
 */
package com.zenvonor.niuji.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.LoadingView;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.PrivateFundUnlockCheckResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;
import com.zenvonor.niuji.ui.fund.PrivateFundDetailActivity;
import com.zenvonor.niuji.ui.fund.PrivateFundUnlockActivity;
import com.zenvonor.niuji.ui.main.activity.NewStudioActivity;
import com.zenvonor.niuji.ui.main.activity.SearchStudioActivity;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.widget.dialog.ViewDialog;

/**
 * A process-wide singleton, so fundUnlockData and cachedUserId are shared by every screen that
 * calls it; an unlock cached by the studio flow also lets the fund flow skip its request, and the
 * reverse is also true.
 */
public class PrivateFundUnlockManager {

    /**
     * volatile makes double-checked locking work: another thread cannot see a non-null reference
     * to an object that is not yet fully built.
     */
    private static volatile PrivateFundUnlockManager instance = null;

    public static PrivateFundUnlockManager getInstance() {
        // The first null check avoids taking the lock once the instance exists; the second check,
        // made inside the lock, stops two threads that both saw null from each creating an
        // instance.
        if (instance == null) {
            synchronized (PrivateFundUnlockManager.class) {
                if (instance == null) {
                    instance = new PrivateFundUnlockManager();
                }
            }
        }
        return instance;
    }

    /**
     * 检查是否为私募管理人
     *
     * @param loadingView
     * @param userId
     * @param studioUrl
     */
    public void checkPrivateFundSetting(LoadingView loadingView, String userId, String studioUrl) {
        // Uses the defaults: open the studio when allowed, and pass true as
        // showDialogWhenUnlocked, which hides the switch-account button if the unlock dialog
        // appears.
        checkPrivateFundSetting(loadingView, userId, studioUrl, true, true);
    }

    /**
     * 检查私募基金详情的解锁状态
     *
     * @param loadingView
     * @param fundDetailData
     */
    public void checkPrivateFundDetailSetting(LoadingView loadingView, FundDetailActivity.SimpleFundInfo fundDetailData, boolean isProduct) {
        // The cache is used only when it was filled for the user who is logged in now and both
        // isPrivate and question are true; the screen then opens with no request. Unlike the
        // network path, this cached path posts no LiveEventBus event.
        if (cachedUserId != null && cachedUserId.equals(NiujiApp.getApp().getNiujiUserId())) {
            /**
             * 未切换用户
             */
            if (fundUnlockData != null
                    && fundUnlockData.data != null
                    && fundUnlockData.data.isPrivate
                    && fundUnlockData.data.question) {
                // An Activity is cast to FragmentActivity, so an Activity passed here must be a
                // FragmentActivity; a LoadingView that is neither opens nothing.
                if (loadingView instanceof Activity) {
                    openPrivateFundDetailActivity((FragmentActivity) loadingView, fundDetailData);
                } else if (loadingView instanceof Fragment) {
                    openPrivateFundDetailFragment((Fragment) loadingView, fundDetailData);
                }
                return;
            }

        } else {
            /**
             * 已切换用户
             */
            cachedUserId = NiujiApp.getApp().getNiujiUserId();
            // This branch is reached on the first call or after the logged-in id has changed.
            // cachedUserId now holds the current id, and the old response is dropped so one user's
            // unlock state cannot carry over to another. If the user is the same but not unlocked,
            // the code falls through to the request and keeps the stale data until onSuccess
            // replaces it.
            fundUnlockData = null;
        }
        RetrofitHelper.with(loadingView)
                .get("api/general/check-unlock-information")
                .showLoading()
                .callback(new BaseResponseCallback<PrivateFundUnlockCheckResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(PrivateFundUnlockCheckResp parseData) {
                        // The response is stored before handling because handleUnlockResultForFund
                        // and the dialog click handlers read the field, not parseData.
                        setFundUnlockData(parseData);
                        handleUnlockResultForFund(loadingView, fundDetailData, isProduct);
                    }
                }).start();
    }

    /**
     * 检查是否为私募管理人
     *
     * @param loadingView
     * @param userId
     * @param studioUrl
     * @param needOpenStudio 是否需要直接打开工作室
     * @param showDialogWhenUnlocked 未解锁时传给解锁弹窗，为 true 时隐藏切换账号按钮
     */
    public void checkPrivateFundSetting(LoadingView loadingView, String userId, String studioUrl, boolean needOpenStudio,
                                        boolean showDialogWhenUnlocked) {
        // notDismissLoadingWhenSuccess keeps the spinner up while the flow may go on into the
        // unlock check, so each success branch that ends here must call dismissLoading itself.
        RetrofitHelper.with(loadingView)
                .get("api/general/users/" + userId)
                .showLoading()
                .notDismissLoadingWhenSuccess()
                .callback(new BaseResponseCallback<UserInfoResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(UserInfoResp parseData) {
                        // The unlock check runs only when the studio belongs to someone else and
                        // their category name equals the private-fund string. Example: if user "a"
                        // is logged in, userId "b" with that category goes to checkUnlockStatus;
                        // userId "a", a null response or any other category opens the studio at
                        // once.
                        if (!NiujiApp.getApp().getNiujiUserId().equals(userId)
                                && parseData != null
                                && parseData.userCategory != null
                                && "私募".equals(parseData.userCategory.name)) {
                            /**
                             * 他人的私募工作室，需检查解锁状态
                             */
                            checkUnlockStatus(loadingView, userId, studioUrl, needOpenStudio, showDialogWhenUnlocked);

                        } else {
                            loadingView.dismissLoading();
                            // With needOpenStudio false, this branch only hides the spinner and
                            // nothing opens.
                            if (needOpenStudio) {
                                if (loadingView instanceof Activity) {
                                    openStudioActivity((FragmentActivity) loadingView, userId, studioUrl);
                                } else if (loadingView instanceof Fragment) {
                                    openStudioFragment((Fragment) loadingView, userId, studioUrl);
                                }
                            }
                        }
                    }
                }).start();
    }

    /**
     * Holds the last unlock-check response, shared by the studio and fund flows; it is null before
     * the first successful check and after a user switch.
     */
    private PrivateFundUnlockCheckResp fundUnlockData;
    /**
     * Holds the logged-in user id that fundUnlockData belongs to; each check compares it with the
     * current id to decide whether the cache is still valid.
     */
    private String cachedUserId;

    /**
     * Replaces the response but leaves cachedUserId as it is, so the new value counts as belonging
     * to whichever user id is cached.
     */
    public void setFundUnlockData(PrivateFundUnlockCheckResp respData) {
        this.fundUnlockData = respData;
    }

    /**
     * 检测风险测试问卷解锁状态
     *
     * @param loadingView
     * @param userId
     * @param studioUrl
     */
    private void checkUnlockStatus(LoadingView loadingView, String userId, String studioUrl, boolean needOpenStudio,
                                   boolean showDialogWhenUnlocked) {
        // Same cache rule as the fund flow. Here the user-info request left its spinner showing,
        // so the cached path dismisses it before navigating.
        if (cachedUserId != null && cachedUserId.equals(NiujiApp.getApp().getNiujiUserId())) {
            /**
             * 未切换用户
             */
            if (fundUnlockData != null
                    && fundUnlockData.data != null
                    && fundUnlockData.data.isPrivate
                    && fundUnlockData.data.question) {
                loadingView.dismissLoading();
                if (needOpenStudio) {
                    if (loadingView instanceof Activity) {
                        openStudioActivity((FragmentActivity) loadingView, userId, studioUrl);
                    } else if (loadingView instanceof Fragment) {
                        openStudioFragment((Fragment) loadingView, userId, studioUrl);
                    }
                }
                return;
            }

        } else {
            /**
             * 已切换用户
             */
            cachedUserId = NiujiApp.getApp().getNiujiUserId();
            fundUnlockData = null;
        }
        // A fresh request with its own loading indicator; a failure is handled only by the base
        // callback, so no screen or dialog opens.
        RetrofitHelper.with(loadingView)
                .get("api/general/check-unlock-information")
                .showLoading()
                .callback(new BaseResponseCallback<PrivateFundUnlockCheckResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(PrivateFundUnlockCheckResp parseData) {
                        setFundUnlockData(parseData);
                        // Decides from the just-stored response, passing showDialogWhenUnlocked on
                        // to the dialog.
                        handleUnlockResult(loadingView, userId, studioUrl, needOpenStudio, showDialogWhenUnlocked);
                    }
                }).start();
    }

    /**
     * 处理解锁结果（基金详情）
     *
     * @param loadingView
     */
    private void handleUnlockResultForFund(LoadingView loadingView, FundDetailActivity.SimpleFundInfo fundDetailData,
                                           boolean isProduct) {
        // Unlocked means both isPrivate and question are true. In that case the
        // event_on_private_fund_unlocked string is posted on LiveEventBus so observers learn of
        // the unlock, then the detail screen opens; any other combination shows the dialog.
        if (fundUnlockData.data.isPrivate
                && fundUnlockData.data.question) {
            /**
             * 直接打开私募基金详情
             */
            LiveEventBus.get("event_on_private_fund_unlocked", String.class).post("event_on_private_fund_unlocked");
            if (loadingView instanceof Activity) {
                openPrivateFundDetailActivity((FragmentActivity) loadingView, fundDetailData);
            } else if (loadingView instanceof Fragment) {
                openPrivateFundDetailFragment((Fragment) loadingView, fundDetailData);
            }
        } else {
            /**
             * 弹出弹框，根据status判断是”立即解锁“还是”切换账号“，调整文案
             */
            showUnlockDialogForFund(loadingView, fundDetailData, isProduct);
        }
    }

    /**
     * 处理解锁结果
     *
     * @param loadingView
     */
    private void handleUnlockResult(LoadingView loadingView, String userId, String studioUrl, boolean needOpenStudio,
                                    boolean showDialogWhenUnlocked) {
        // When unlocked but needOpenStudio is false, nothing happens. When not unlocked, the
        // dialog always shows, with showDialogWhenUnlocked filling the dialog's needOpenStudio
        // parameter.
        if (fundUnlockData.data.isPrivate
                && fundUnlockData.data.question) {
            if (needOpenStudio) {
                /**
                 * 直接打开工作室
                 */
                if (loadingView instanceof Activity) {
                    openStudioActivity((FragmentActivity) loadingView, userId, studioUrl);
                } else if (loadingView instanceof Fragment) {
                    openStudioFragment((Fragment) loadingView, userId, studioUrl);
                }
            }
        } else {
            /**
             * 弹出弹框，根据status判断是”立即解锁“还是”切换账号“，调整文案
             */
            showUnlockDialog(loadingView, userId, studioUrl, showDialogWhenUnlocked);
        }
    }

    /**
     * 显示解锁弹窗
     *
     * @param loadingView
     */
    private void showUnlockDialog(LoadingView loadingView, String userId, String studioUrl, boolean needOpenStudio) {
        Context context;
        // The dialog needs a Context, which is resolved from the activity or the fragment's host
        // activity; any other LoadingView returns with no dialog. Later casts in the click
        // handlers rely on this guard.
        if (loadingView instanceof FragmentActivity) {
            context = (Context) loadingView;
        } else if (loadingView instanceof Fragment) {
            context = ((Fragment) loadingView).getActivity();
        } else {
            return;
        }
        ViewDialog dialog = new ViewDialog.ViewDialogBuilder(context, R.style.NiujiDialogStyle,
                LayoutInflater.from(context).inflate(R.layout.dialog_private_fund_unlock, null),
                needOpenStudio)
                .build();
        // The flag is applied inverted to the spacers sp_1 and sp_2 and directly to tv_switch, so
        // the spacers and the switch button toggle in opposite directions; the same flag also goes
        // to the builder.
        dialog.setGone(R.id.sp_1, !needOpenStudio)
                .setGone(R.id.sp_2, !needOpenStudio)
                .setGone(R.id.tv_switch, needOpenStudio)
                .setClick(R.id.tv_confirm, (View.OnClickListener) v -> {
                    dialog.dismiss();
                    // The dialog shows only when the two flags are not both true, so a true
                    // isPrivate here means question is false. Example: isPrivate=false opens
                    // PrivateFundUnlockActivity with the studio extras whatever question is;
                    // isPrivate=true with question=false loads options and opens the
                    // questionnaire.
                    if (!fundUnlockData.data.isPrivate) {
                        Bundle bundle = new Bundle();
                        bundle.putString("studio_user_id", userId);
                        bundle.putString("studio_url", studioUrl);
                        Intent intent = new Intent(context, PrivateFundUnlockActivity.class);
                        intent.putExtras(bundle);
                        // Only a FragmentActivity or a Fragment gets past the context guard, so
                        // the else branch can cast to Fragment.
                        if (loadingView instanceof FragmentActivity) {
                            ((FragmentActivity) loadingView).startActivity(intent);
                        } else {
                            ((Fragment) loadingView).startActivity(intent);
                        }
                    } else {
                        loadOptionsAndOpenQuestionnaire(loadingView, userId, studioUrl);
                    }
                }).setClick(R.id.tv_switch, (View.OnClickListener) v -> {
                    dialog.dismiss();
                    // The switch action opens SearchStudioActivity with no extras.
                    Intent intent = new Intent(context, SearchStudioActivity.class);
                    if (loadingView instanceof FragmentActivity) {
                        ((FragmentActivity) loadingView).startActivity(intent);
                    } else {
                        ((Fragment) loadingView).startActivity(intent);
                    }
                }).show();
    }

    /**
     * 显示解锁弹窗
     * @param loadingView
     * @param fundDetailData
     */
    private void showUnlockDialogForFund(LoadingView loadingView, FundDetailActivity.SimpleFundInfo fundDetailData,
                                         boolean isProduct) {
        Context context;
        if (loadingView instanceof FragmentActivity) {
            // Mirrors showUnlockDialog for the fund flow: isProduct drives the same visibility and
            // builder flag, and the fund info goes along as the intent_data parcelable instead of
            // the studio id and url.
            context = (Context) loadingView;
        } else if (loadingView instanceof Fragment) {
            context = ((Fragment) loadingView).getActivity();
        } else {
            return;
        }
        ViewDialog dialog = new ViewDialog.ViewDialogBuilder(context, R.style.NiujiDialogStyle,
                LayoutInflater.from(context).inflate(R.layout.dialog_private_fund_unlock, null),
                isProduct)
                .build();
        dialog.setGone(R.id.sp_1, !isProduct)
                .setGone(R.id.sp_2, !isProduct)
                .setGone(R.id.tv_switch, isProduct)
                .setClick(R.id.tv_confirm, (View.OnClickListener) v -> {
                    dialog.dismiss();
                    // Same branching as the studio dialog: with isPrivate false the unlock screen
                    // opens with the fund info, and otherwise the questionnaire opens with it.
                    if (!fundUnlockData.data.isPrivate) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("intent_data", fundDetailData);
                        Intent intent = new Intent(context, PrivateFundUnlockActivity.class);
                        intent.putExtras(bundle);
                        if (loadingView instanceof FragmentActivity) {
                            ((FragmentActivity) loadingView).startActivity(intent);
                        } else {
                            ((Fragment) loadingView).startActivity(intent);
                        }
                    } else {
                        loadOptionsAndOpenQuestionnaireWithFund(loadingView, fundDetailData);
                    }
                }).setClick(R.id.tv_switch, (View.OnClickListener) v -> {
                    dialog.dismiss();
                    Intent intent = new Intent(context, SearchStudioActivity.class);
                    if (loadingView instanceof FragmentActivity) {
                        ((FragmentActivity) loadingView).startActivity(intent);
                    } else {
                        ((Fragment) loadingView).startActivity(intent);
                    }
                }).show();
    }

    /**
     * 加载风险问卷选项
     *
     * @param loadingView
     * @param studioUserId
     * @param studioUrl
     */
    private void loadOptionsAndOpenQuestionnaire(LoadingView loadingView, String studioUserId, String studioUrl) {
        // Options held in ShareUtil are reused, so the options request runs only once while they
        // stay set; the loading indicator is dismissed before navigating.
        if (ShareUtil.INSTANCE.getOptions() != null) {
            loadingView.dismissLoading();
            if (loadingView instanceof FragmentActivity) {
                openQuestionnaireActivity((FragmentActivity) loadingView, studioUserId, studioUrl);
            } else if (loadingView instanceof Fragment) {
                openQuestionnaireFragment((Fragment) loadingView, studioUserId, studioUrl);
            }
            return;
        }
        // Fetches the options that supply h5Url for the questionnaire url; on failure nothing
        // opens.
        RetrofitHelper.with(loadingView)
                .get("api/general/options")
                .showLoading()
                .callback(new BaseResponseCallback<OptionsResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(OptionsResp parseData) {
                        // The options must be stored before opening, because the openQuestionnaire
                        // methods read h5Url from ShareUtil, not from parseData.
                        ShareUtil.INSTANCE.setOptions(parseData);
                        if (loadingView instanceof FragmentActivity) {
                            openQuestionnaireActivity((FragmentActivity) loadingView, studioUserId, studioUrl);
                        } else if (loadingView instanceof Fragment) {
                            openQuestionnaireFragment((Fragment) loadingView, studioUserId, studioUrl);
                        }
                    }
                }).start();
    }

    /**
     * 加载风险问卷选项
     *
     * @param loadingView
     */
    private void loadOptionsAndOpenQuestionnaireWithFund(LoadingView loadingView,
                                                         FundDetailActivity.SimpleFundInfo fundDetailData) {
        // Same cache-or-fetch logic as loadOptionsAndOpenQuestionnaire, but the fund info is
        // carried on instead of the studio id and url.
        if (ShareUtil.INSTANCE.getOptions() != null) {
            loadingView.dismissLoading();
            if (loadingView instanceof FragmentActivity) {
                openQuestionnaireActivityWithFund((FragmentActivity) loadingView, fundDetailData);
            } else if (loadingView instanceof Fragment) {
                openQuestionnaireFragmentWithFund((Fragment) loadingView, fundDetailData);
            }
            return;
        }
        RetrofitHelper.with(loadingView)
                .get("api/general/options")
                .showLoading()
                .callback(new BaseResponseCallback<OptionsResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(OptionsResp parseData) {
                        // Store first for the same reason: openQuestionnaire*WithFund reads h5Url
                        // from ShareUtil.
                        ShareUtil.INSTANCE.setOptions(parseData);
                        if (loadingView instanceof FragmentActivity) {
                            openQuestionnaireActivityWithFund((FragmentActivity) loadingView, fundDetailData);
                        } else if (loadingView instanceof Fragment) {
                            openQuestionnaireFragmentWithFund((Fragment) loadingView, fundDetailData);
                        }
                    }
                }).start();
    }

    public void openQuestionnaireFragment(Fragment fragment, String studioUserId, String studioUrl) {
        Bundle bundle = new Bundle();
        // The url is h5Url + "/pages/consult/questionnaire/index?type=2&token=" + the user token.
        // With h5Url H and token T it becomes H followed by that path and T. ShareUtil options
        // must be non-null before this is called, which the loadOptions methods ensure; a public
        // caller must ensure it too.
        bundle.putString("url", ShareUtil.INSTANCE.getOptions().h5Url
                + "/pages/consult/questionnaire/index?type=2&token="
                + NiujiApp.getApp().getUserToken());
        bundle.putString("title", "风险评估问卷");
        // The studio id and url travel to X5WebActivity under the same keys used for
        // NewStudioActivity and PrivateFundUnlockActivity.
        bundle.putString("studio_user_id", studioUserId);
        bundle.putString("studio_url", studioUrl);
        Intent intent = new Intent(fragment.getActivity(), X5WebActivity.class);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }

    /**
     * Activity variant of openQuestionnaireFragment: same url, title and studio extras, started
     * from the activity itself.
     */
    public void openQuestionnaireActivity(FragmentActivity activity, String studioUserId, String studioUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("url", ShareUtil.INSTANCE.getOptions().h5Url
                + "/pages/consult/questionnaire/index?type=2&token="
                + NiujiApp.getApp().getUserToken());
        bundle.putString("title", "风险评估问卷");
        Intent intent = new Intent(activity, X5WebActivity.class);
        bundle.putString("studio_user_id", studioUserId);
        bundle.putString("studio_url", studioUrl);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Same questionnaire url and title, but the fund info goes under intent_data, the key the
     * detail and unlock screens also use.
     */
    public void openQuestionnaireFragmentWithFund(Fragment fragment, FundDetailActivity.SimpleFundInfo fundDetailData) {
        Bundle bundle = new Bundle();
        bundle.putString("url", ShareUtil.INSTANCE.getOptions().h5Url
                + "/pages/consult/questionnaire/index?type=2&token="
                + NiujiApp.getApp().getUserToken());
        bundle.putString("title", "风险评估问卷");
        bundle.putParcelable("intent_data", fundDetailData);
        Intent intent = new Intent(fragment.getActivity(), X5WebActivity.class);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }

    /**
     * Activity variant of openQuestionnaireFragmentWithFund, with the same options precondition.
     */
    public void openQuestionnaireActivityWithFund(FragmentActivity activity,
                                                  FundDetailActivity.SimpleFundInfo fundDetailData) {
        Bundle bundle = new Bundle();
        bundle.putString("url", ShareUtil.INSTANCE.getOptions().h5Url
                + "/pages/consult/questionnaire/index?type=2&token="
                + NiujiApp.getApp().getUserToken());
        bundle.putString("title", "风险评估问卷");
        Intent intent = new Intent(activity, X5WebActivity.class);
        bundle.putParcelable("intent_data", fundDetailData);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Starts NewStudioActivity with the studio_user_id and studio_url extras; used by every studio
     * path once access is allowed.
     */
    private void openStudioActivity(FragmentActivity activity, String studioUserId, String studioUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("studio_user_id", studioUserId);
        bundle.putString("studio_url", studioUrl);
        Intent intent = new Intent(activity, NewStudioActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Fragment variant; the intent's context is the fragment's host activity.
     */
    public void openStudioFragment(Fragment fragment, String studioUserId, String studioUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("studio_user_id", studioUserId);
        bundle.putString("studio_url", studioUrl);
        Intent intent = new Intent(fragment.getActivity(), NewStudioActivity.class);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }

    /**
     * Starts PrivateFundDetailActivity with the fund info under intent_data; reached from both the
     * cached path and the network path.
     */
    public void openPrivateFundDetailFragment(Fragment fragment, FundDetailActivity.SimpleFundInfo fundDetailData) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("intent_data", fundDetailData);
        Intent intent = new Intent(fragment.getActivity(), PrivateFundDetailActivity.class);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }

    /**
     * Activity variant of openPrivateFundDetailFragment, called after the Activity check and cast.
     */
    private void openPrivateFundDetailActivity(FragmentActivity activity, FundDetailActivity.SimpleFundInfo fundDetailData) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("intent_data", fundDetailData);
        Intent intent = new Intent(activity, PrivateFundDetailActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}

/*
 * Runs the app's main tabbed screen. A bottom bar picks one of five fragment slots (indices 0 to
 * 4), and setTabSelection swaps them inside content_container by hiding every known fragment and
 * then showing or adding the chosen one. On start, initData picks the first tab from the saved
 * switch flag or the cached user. It then refreshes the user, logs in to the IM SDK if it is
 * logged out, registers IM listeners, loads message counts and options, and two seconds later
 * loads invitations, whose callback runs the update check. Other screens drive the activity
 * through LiveEventBus events and through onNewIntent action codes. The activity also owns two
 * overlays, the course filter panel built by applyCourseFilter and the post panel toggled by
 * toggleBottomPanel, and the back key closes whichever overlay is open before it reaches the
 * two-press exit.
 */
package com.zenvonor.niuji.ui.main.activity;

import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.JPushInterface;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.florent37.viewanimator.AnimationBuilder;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.manager.PictureCacheManager;
import com.maning.updatelibrary.InstallUtils;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.SearchTypeBean;
import com.zenvonor.niuji.bean.response.IMKeyResp;
import com.zenvonor.niuji.bean.response.InvitationsListResp;
import com.zenvonor.niuji.bean.response.MsgCountResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.UpdateResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.broadcast.event.CourseFilterEvent;
import com.zenvonor.niuji.databinding.AcMainBinding;
import com.zenvonor.niuji.im.sys.InviteMsgDetailActivity;
import com.zenvonor.niuji.im.ui.CustomConversationFragment;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.listener.SimpleTextWatcher;
import com.zenvonor.niuji.ui.adapter.MainCourseFilterAdapter;
import com.zenvonor.niuji.ui.adapter.MainSortAdapter;
import com.zenvonor.niuji.ui.adapter.MainTypeAdapter;
import com.zenvonor.niuji.ui.adapter.base.BaseSelectQuickAdapter;
import com.zenvonor.niuji.ui.community.activity.DynamicActivity;
import com.zenvonor.niuji.ui.login.LoginActivity;
import com.zenvonor.niuji.ui.main.fragment.FindFt;
import com.zenvonor.niuji.ui.main.fragment.MainAdviserFt;
import com.zenvonor.niuji.ui.main.fragment.MainCourseFt;
import com.zenvonor.niuji.ui.main.fragment.MineFt;
import com.zenvonor.niuji.ui.main.fragment.NewCourseFt;
import com.zenvonor.niuji.ui.main.fragment.NewMainFt;
import com.zenvonor.niuji.ui.main.fragment.OptionalFt;
import com.zenvonor.niuji.ui.main.fragment.TradeFt;
import com.zenvonor.niuji.ui.main.fragment.UserMainFt;
import com.zenvonor.niuji.ui.mine.AuthActivity;
import com.zenvonor.niuji.ui.mine.SettingsActivity;
import com.zenvonor.niuji.ui.search.SearchActivity;
import com.zenvonor.niuji.ui.tools.fragment.VisitingCardFt;
import com.zenvonor.niuji.utils.AppVersionUtil;
import com.zenvonor.niuji.utils.ApkDownloadNotifier;
import com.zenvonor.niuji.utils.ClickTracker;
import com.zenvonor.niuji.utils.CluesUploader;
import com.zenvonor.niuji.utils.IMHelper;
import com.zenvonor.niuji.utils.IMUtils;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.utils.NotificationHelper;
import com.zenvonor.niuji.utils.PreferencesUtil;
import com.zenvonor.niuji.utils.ShareUtil;
import com.zenvonor.niuji.utils.TextHelper;
import com.zenvonor.niuji.widget.BottomBar;
import com.zenvonor.niuji.widget.dialog.ViewDialog;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.OfflineMessageBean;

import com.zenvonor.niuji.utils.BadgeUtils;

/**
 * 主页
 */

public class MainActivity extends BaseActivity<AcMainBinding> {
    /**
     * The static block sets this value, and loginIm uses it as the log tag when an IM login fails.
     */
    public static final String TAG;
    /**
     * onNewIntent reads the action code stored under this intent extra key; when the extra is
     * missing it falls back to -1, which matches no branch, so nothing happens.
     */
    public static final String MAIN_ACTION_EXTRA = "main_action";
    /**
     * onNewIntent handles these action codes. ACTION_TAB_USER selects tab 0, ACTION_TAB_FIND and
     * ACTION_TAB_DISCOVER both select tab 1, and ACTION_TAB_CATEGORY and ACTION_OPEN_CLASS select
     * tab 2 after passing extra state to NewCourseFt.
     */
    public static final int ACTION_TAB_USER = 11;
    public static final int ACTION_TAB_FIND = 12;
    public static final int ACTION_TAB_CATEGORY = 13;
    /**
     * With this action the user type is set to 2 and the switch event is posted. The activity's
     * own observer answers that event with recreate(), so the whole screen is rebuilt.
     */
    public static final int ACTION_SWITCH_CLIENT = 14;
    public static final int ACTION_TAB_DISCOVER = 15;
    /**
     * Does not select a tab; it calls fetchUserAndCheckStudio, which may open the auth screen.
     */
    public static final int ACTION_REFRESH_USER = 22; // 刷新用户信息
    public static final int ACTION_OPEN_CLASS = 16; // 选中课程Tab并进入公开课Tab
    /**
     * The bundle key that carries clientSwitched across a recreate(). onSaveInstanceState writes
     * it and initData reads it back.
     */
    public static final String KEY_SAVE_SWITCH_STATE = "save_switch_state";
    public static Boolean sPendingFlag;
    /**
     * Wall-clock milliseconds of the last back press that showed the exit toast. It starts at 0,
     * so the first press always shows the toast, because the current time minus 0 is far more than
     * 2000.
     */
    public long lastBackPressTime = 0L; // 后退键点击时间
    /**
     * ACTION_SWITCH_CLIENT sets this to true just before the recreate is triggered, so the saved
     * state carries it. initData then opens tab 1 and clears it, so a later save stores false
     * again.
     */
    private boolean clientSwitched;
    /**
     * Cached response of the IM key request. Once it holds a non-empty sign, later logins in
     * loginImIfNeeded reuse it and skip the network call.
     */
    private IMKeyResp imKeyResp;
    /**
     * True while an IM login is in flight, from the key request through the SDK callback. It stops
     * a second trigger from starting a parallel login, and every failure or success path resets
     * it.
     */
    private boolean imInitializing;
    /**
     * Controls whether the IM login shows a loading dialog, failure toasts and the tab switch on
     * success. initData sets it to false for a silent startup login; the "go to messages" event
     * sets it to true because the user asked for it.
     */
    private boolean imShowProgress;
    /**
     * Stores the last message-count response, but only while the conversation fragment does not
     * exist yet (see loadMessageCounts).
     */
    private MsgCountResp msgCountResp;
    /**
     * Kept so that onDestroy can remove the same listener instance from the singleton IM manager.
     */
    private V2TIMSDKListener imSdkListener;

    /**
     * These fragment slots are filled in one of three ways: by onAttachFragment when the manager
     * attaches an instance, by restoreFragments looking up tags, or by setTabSelection creating a
     * new instance. hideAllFragments hides every slot that is non-null.
     */
    private Fragment userMainFragment;
    private Fragment findFragment;
    private Fragment newMainFragment;
    private Fragment optionalFragment;
    private Fragment adviserFragment;
    private Fragment mainCourseFragment;
    private Fragment conversationFragment;
    private Fragment newCourseFragment;
    private Fragment mineFragment;
    private Fragment visitingCardFragment;
    private Fragment tradeFragment;

    /**
     * Set by the guide builder; stays non-null after a guide has been shown.
     */
    private Controller guideController;
    /**
     * Held in a field so the click handlers built in showUpdateDialog can dismiss the dialog they
     * belong to.
     */
    private ViewDialog updateDialog;
    /**
     * Built once by applyCourseFilter and attached to both price inputs. Any edit by the user
     * clears the highlighted price tag. Code that sets the text itself detaches it first so the
     * selection survives.
     */
    private SimpleTextWatcher searchTextWatcher;
    /**
     * Replaced with a fresh adapter each time the filter panel opens; the price-tag click handler
     * and the confirm handler read its current selection.
     */
    private MainCourseFilterAdapter courseFilterAdapter;

    /**
     * initView assigns these two views and toggleBottomPanel animates them: panelContent fades in
     * and out, and panelMask slides up and down by 100dp.
     */
    private View panelContent;
    private View panelMask;

    static {
        TAG = "MainActivity";
    }

    /**
     * Chooses the first tab before any network call. A pending client switch wins. Otherwise a
     * user of type 1 or 2, or one with hasFollowStudio, gets tab 0, and everyone else, including a
     * null user, gets tab 1. Example: type 3 without hasFollowStudio goes to tab 1; type 2 goes to
     * tab 0.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        UserInfoResp user = NiujiApp.getApp().getCurrentUser();
        applyUserInfo(user);
        // Only non-null after a recreate, such as the one started by the client-switch event; the
        // saved flag then overrides the user-based choice below.
        if (savedInstanceState != null) {
            clientSwitched = savedInstanceState.getBoolean(KEY_SAVE_SWITCH_STATE, false);
        }
        if (clientSwitched) {
            getBinding().bottomBar.setSelected(1);
            // Cleared at once so that a later save-and-restore does not force tab 1 again.
            clientSwitched = false;
        } else {
            if (user != null) {
                if ((user.type == 1 || user.type == 2) || user.hasFollowStudio) {
                    getBinding().bottomBar.setSelected(0);
                } else {
                    getBinding().bottomBar.setSelected(1);
                }
            } else {
                getBinding().bottomBar.setSelected(1);
            }

        }

        // 这里取得最新的用户信息
        refreshUserInfo();

        // IM未登录时重新登录
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGOUT) {
            // This startup login is silent, so a failure gives no toast and a success does not
            // jump to the messages tab.
            imShowProgress = false;
            // Runs before loginImIfNeeded so the IM helper's initialisation check happens before
            // any login attempt.
            IMHelper.INSTANCE.checkInitStatus();
            loginImIfNeeded();
        }

        registerImSdkListener();
        bindImPush();
        loadMessageCounts();
        loadOptions();
        // Delays the invitation request by 2000 ms. checkAppUpdate runs from both callbacks of
        // that request, so the update prompt is delayed too and follows any invitation dialog.
        getBaseHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadInvitations();
            }
        }, 2000L);
    }

    /**
     * Handles ACTION_REFRESH_USER. It loads the user with a loading indicator and stores the
     * result in the application object. A user without a studio is sent to AuthActivity; anyone
     * else is put on tab 1. No onFailure is overridden here, so failures get only the callback's
     * base behaviour.
     */
    private void fetchUserAndCheckStudio() {
        RetrofitHelper.with(MainActivity.this).get("api/general/users")
                .showLoading()
                .callback(new BaseResponseCallback<UserInfoResp>() {
                    @Override
                    public void onSuccess(UserInfoResp response) {
                        NiujiApp.getApp().setUser(response);
                        if (response.studio == null) {
                            navigateTo(AuthActivity.class); // 跳转认证界面
                        } else {
                            getBinding().bottomBar.setSelected(1);
                        }
                    }
                })
                .start();
    }

    private void applyUserInfo(UserInfoResp user) {
    }

    @Override
    public void initImmersionBar() {
        // Sets navigation bar and status bar colours with dark icons and fonts. The 0.2f passed
        // with statusBarDarkFont is handed to the immersion bar library.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.colorPrimary)
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(true, 0.2f) // 状态栏字体是深色
                .flymeOSStatusBarFontColor(R.color.status_bar_font_color) // 修改flyme OS状态栏字体颜色
                .init();
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_main;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initIntent(Bundle intent) {
        observeEvents();
    }

    @Override
    public void initView() {
        // Both views come from the included post panel binding. initObserver dereferences
        // panelMask, so it relies on this method having run first.
        panelContent = getBinding().postPanelBinding.viewBg;
        panelMask = getBinding().postPanelBinding.llPanel;
    }

    @Override
    public void initObserver() {
        // 底部发布面板的点击处理
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the view with id layout_panel just toggles the panel. A tap on
                // tv_panel_post first passes the isDoubleClick check, then closes the panel and
                // opens DynamicActivity.
                if (v.getId() == R.id.layout_panel) {
                    toggleBottomPanel();
                } else if (v.getId() == R.id.tv_panel_post) {
                    if (isDoubleClick()) return;
                    toggleBottomPanel();
                    navigateTo(DynamicActivity.class);
                }
            }
        };
        // The same listener is attached to the mask, the whole frame and the post button; each
        // branch of the listener routes by view id.
        panelMask.setOnClickListener(clickListener);
        getBinding().postPanelBinding.panelFrame.setOnClickListener(clickListener);
        getBinding().postPanelBinding.tvPanelPost.setOnClickListener(clickListener);

        getBinding().bottomBar.setOnSelectListener(new BottomBar.OnSelectListener() {
            @Override
            public boolean onSelected(int position, View view) {
                if (getBinding().postPanelBinding.panelFrame.getVisibility() == View.VISIBLE) {
                    toggleBottomPanel();
                } else {
                    setTabSelection(position);
                }
                return false;
            }

            @Override
            public void onPostClick() {
                navigateTo(DynamicActivity.class);
            }
        });

        //初始化推送
        JPushInterface.init(this);
    }

    public void observeEvents() {
        // Observers for invitation handling, auth submission and hobby edits or deletes all just
        // re-fetch the user silently through refreshUserInfo.
        LiveEventBus.get("event_on_deal_invitation", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                refreshUserInfo();
            }
        });
        LiveEventBus.get("event_on_sys_msg_num_changed", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
            }
        });
        LiveEventBus.get("event_on_auth_submit", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                refreshUserInfo();
            }
        });
        // This is the second half of ACTION_SWITCH_CLIENT. recreate() saves state, which includes
        // clientSwitched, so the new instance opens on tab 1.
        LiveEventBus.get("event_on_switch_client_type", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                recreate();
            }
        });
        // This one is sticky, so a registration id posted before this activity started observing
        // is still delivered and uploaded.
        LiveEventBus.get("event_on_get_registration_id", String.class).observeSticky(this, new Observer<String>() {
            @Override
            public void onChanged(String regId) {
                uploadRegistrationId(regId);
            }
        });
        // When a system message detail is read, the counts are reloaded so the badge numbers drop.
        LiveEventBus.get("event_on_sys_msg_detail_read", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                loadMessageCounts();
            }
        });
        LiveEventBus.get("event_on_favorite_changed", UserInfoResp.class).observe(this, new Observer<UserInfoResp>() {
            @Override
            public void onChanged(UserInfoResp response) {
                applyUserInfo(response);
            }
        });
        // Lets other screens open or close the course filter panel. An event whose "from" is this
        // activity's simple name is skipped, because this activity posts such events itself after
        // each filter change; without the check it would act on its own updates. fromPrice is
        // false, so a visible panel is collapsed instead of switched.
        LiveEventBus.get("event_on_show_main_course_filter", CourseFilterEvent.class)
                .observe(this, new Observer<CourseFilterEvent>() {
                    @Override
                    public void onChanged(CourseFilterEvent event) {
                        // 忽略本界面发出的事件
                        if (event.getFrom().equals(MainActivity.this.getClass().getSimpleName())) {
                            return;
                        }
                        applyCourseFilter(event.getFilterType(), event, false);
                    }
                });
        // If IM is logged out, the login runs with visible progress and a successful login selects
        // tab 2. If it is logged in, MsgActivity opens straight away.
        LiveEventBus.get("event_on_go_msg", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGOUT) {
                    imShowProgress = true;
                    loginImIfNeeded();
                } else {
                    navigateTo(MsgActivity.class);
                }
            }
        });
        LiveEventBus.get("event_on_hobby_edit", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                refreshUserInfo();
            }
        });
        LiveEventBus.get("event_on_hobby_delete", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                refreshUserInfo();
            }
        });
    }

    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        if (adviserFragment == null && fragment instanceof MainAdviserFt) {
            adviserFragment = fragment;
        }

        if (userMainFragment == null && fragment instanceof UserMainFt) {
            userMainFragment = fragment;
        }

        if (findFragment == null && fragment instanceof FindFt) {
            findFragment = fragment;
        }

        if (newMainFragment == null && fragment instanceof NewMainFt) {
            newMainFragment = fragment;
        }

        if (optionalFragment == null && fragment instanceof OptionalFt) {
            optionalFragment = fragment;
        }

        if (mainCourseFragment == null && fragment instanceof MainCourseFt) {
            mainCourseFragment = fragment;
        }

        if (conversationFragment == null && fragment instanceof CustomConversationFragment) {
            conversationFragment = fragment;
        }

        if (newCourseFragment == null && fragment instanceof NewCourseFt) {
            newCourseFragment = fragment;
        }

        if (mineFragment == null && fragment instanceof MineFt) {
            mineFragment = fragment;
        }

        if (visitingCardFragment == null && fragment instanceof VisitingCardFt) {
            visitingCardFragment = fragment;
        }

        if (tradeFragment == null && fragment instanceof TradeFt) {
            tradeFragment = fragment;
        }
    }

    @Override
    public void onBackPressed() {
        if (getBinding().courseFilterBinding.filterContainer.getVisibility() == View.VISIBLE) {
            applyCourseFilter(getBinding().courseFilterBinding.llPrice.getVisibility() == View.VISIBLE ? CourseFilterEvent.FILTER_TYPE_PRICE : CourseFilterEvent.FILTER_TYPE_COURSE_TYPE, null, false);
        } else if (getBinding().postPanelBinding.panelFrame.getVisibility() == View.VISIBLE) {
            toggleBottomPanel();
        } else {
            // Example: a press at t=10000 with last=0 gives 10000 > 2000, so the toast shows and
            // last becomes 10000. A press at t=11500 gives 1500, which is not more than 2000, so
            // the image-picker cache is deleted and the app exits.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                showToast(getResources().getString(R.string.exitapp));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // 清除图片选择的缓存文件
                PictureCacheManager.deleteCacheDirFile(this, SelectMimeType.ofImage());
                exit();
            }
        }
    }

    @Override
    public void onDestroy() {
        CluesUploader.getInstance().onDestroy();
        ClickTracker.getInstance().onDestroy();
        ApkDownloadNotifier.getInstance().cancelDownload();
        if (imSdkListener != null) {
            V2TIMManager.getInstance().removeIMSDKListener(imSdkListener);
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        int action = intent.getIntExtra(MAIN_ACTION_EXTRA, -1);
        if (action == ACTION_TAB_USER) {
            getBinding().bottomBar.setSelected(0);
        } else if (action == ACTION_TAB_FIND) {
            getBinding().bottomBar.setSelected(1);
        } else if (action == ACTION_REFRESH_USER) {
            fetchUserAndCheckStudio();
        } else if (action == ACTION_TAB_CATEGORY) {
            getBinding().bottomBar.setSelected(2);
            // The category id is written to a static field on NewCourseFt before the event is
            // posted, so a course fragment that is just being created can still read it.
            NewCourseFt.selectedCategoryId = intent.getIntExtra("intent_data", 0);
            LiveEventBus.get("event_on_switch_to_category", String.class).post("event_on_switch_to_category");
        } else if (action == ACTION_SWITCH_CLIENT) {
            // Set before the event is posted, because the recreate it leads to saves state, and
            // this flag must be in that bundle.
            clientSwitched = true;
            NiujiApp.getApp().setUserType(2);
            LiveEventBus.get("event_on_switch_client_type", String.class)
                    .post("event_on_switch_client_type");
        } else if (action == ACTION_TAB_DISCOVER) {
            getBinding().bottomBar.setSelected(1);
        } else if (action == ACTION_OPEN_CLASS) {
            // A course fragment that already exists gets an event. If none exists yet, a static
            // flag is left for the new fragment to read. Tab 2 is selected in both cases.
            if (newCourseFragment != null) {
                LiveEventBus.get("event_on_switch_to_open_class", String.class)
                        .post("event_on_switch_to_open_class");
            } else {
                NewCourseFt.openFromOpenClass = true;
            }
            getBinding().bottomBar.setSelected(2);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
    }

    /**
     * Needs a current user whose items have chatStatus 1 and a non-empty chatName; otherwise it
     * stops, with a toast only when imShowProgress is set. If a login is already running it only
     * shows the loader. Otherwise it marks a login in progress and uses the cached key, or fetches
     * one first.
     */
    private void loginImIfNeeded() {
        UserInfoResp currentUser = NiujiApp.getApp().getCurrentUser();
        UserInfoResp.ItemsBean item = currentUser != null ? currentUser.items : null;
        if (item == null || item.chatStatus != 1 || TextUtils.isEmpty(item.chatName)) {
            imInitializing = false;
            if (imShowProgress) {
                showToast(getString(R.string.main_im_init_failed));
            }
            return;
        }
        // A second request while a login is running does not start another one; a request that
        // wants progress just gets the loading dialog.
        if (imInitializing) {
            if (imShowProgress) showLoading(getString(R.string.main_im_initing));
            return;
        }
        imInitializing = true;
        if (imKeyResp != null) {
            loginIm(imKeyResp);
        } else {
            RetrofitHelper.with(this)
                    .get("api/general/im")
                    .callback(new BaseResponseCallback<IMKeyResp>() {
                        @Override
                        public void onFailure(BaseResult errorInfo) {
                            imInitializing = false;
                            if (imShowProgress) {
                                dismissLoading();
                                showToast(getString(R.string.main_im_init_failed));
                            }
                        }

                        @Override
                        public void onSuccess(IMKeyResp response) {
                            // A response is accepted only when it carries a non-empty sign. It is
                            // cached in that case, so a later login after a logout skips this
                            // request.
                            if (response != null && response.data != null && !TextUtils.isEmpty(response.data.sign)) {
                                imKeyResp = response;
                                loginIm(response);
                            } else {
                                imInitializing = false;
                                if (imShowProgress) {
                                    dismissLoading();
                                    showToast(getString(R.string.main_im_init_failed));
                                }
                            }
                        }
                    })
                    .start();
        }
    }

    private void loginIm(IMKeyResp response) {
        // The chat name is read again here; the checks in loginImIfNeeded guarantee it is present.
        // The SDK callbacks may run off the main thread, so the dialog and tab work is posted to
        // the base handler. Both paths reset imInitializing so that a later attempt can run.
        if (imShowProgress) showLoading(getString(R.string.main_im_initing));
        IMUtils.login(NiujiApp.getApp().getCurrentUser().items.chatName, response.data.sign, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                imInitializing = false;
                if (imShowProgress) {
                    getBaseHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            showToast(getString(R.string.main_im_init_failed));
                        }
                    });
                }
                LogUtils.i(TAG, "imLogin errorCode = " + code + ", errorInfo = " + desc);
            }

            @Override
            public void onSuccess() {
                imInitializing = false;
                if (imShowProgress) {
                    getBaseHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            // A user-requested login that succeeds lands on tab 2, the same target
                            // the "go to messages" event aims for.
                            getBinding().bottomBar.setSelected(2);
                        }
                    });
                }

            }
        });
    }

    /***
     * 刷新用户信息
     */
    private void refreshUserInfo() {
        // Re-fetches the current user without a loader and stores it in the application object.
        // Failures are ignored, so the cached user stays as it was.
        RetrofitHelper.with(MainActivity.this)
                .get("api/general/users")
                .callback(new BaseResponseCallback<UserInfoResp>() {
                    @Override
                    public void onFailure(BaseResult errorInfo) {
                    }

                    @Override
                    public void onSuccess(UserInfoResp response) {
                        NiujiApp.getApp().setUser(response);
                    }
                })
                .start();
    }

    /**
     * 处理离线推送消息
     */
    private void handleOfflineMessage() {
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGOUT) return;
        OfflineMessageBean messageBean = BadgeUtils.parseOfflineMessage(getIntent());
        if (messageBean != null) {
            setIntent(null);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.cancelAll();
            }
            if (messageBean.action == OfflineMessageBean.REDIRECT_ACTION_CHAT) {
                if (TextUtils.isEmpty(messageBean.sender)) return;
                IMUtils.startChat(messageBean.sender, messageBean.nickname, messageBean.chatType);
            }
        }
    }

    private void resetPendingActions() {
    }

    public void setTabSelection(int index) {
        // Works in a fixed order: first restore references by tag, then hide every known fragment,
        // then show the chosen slot or create and add it. A newly added fragment gets a tag so a
        // later restoreFragments can find it. Example: the first call with 2 adds a new
        // NewCourseFt; later calls with 2 just show it. An index outside 0 to 4 only hides
        // everything. commitAllowingStateLoss lets a switch made after state was saved go through
        // instead of throwing.
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        restoreFragments(supportFragmentManager);
        // 先隐藏所有的Fragment，再显示选中的Fragment
        hideAllFragments(transaction);
        switch (index) {
            case 4:
                if (mineFragment == null) {
                    mineFragment = new MineFt();
                    transaction.add(R.id.content_container, mineFragment, MineFt.class.getSimpleName());
                } else {
                    transaction.show(mineFragment);
                }
                break;
            case 3:
                if (tradeFragment == null) {
                    tradeFragment = new TradeFt();
                    transaction.add(R.id.content_container, tradeFragment, TradeFt.class.getSimpleName());
                } else {
                    transaction.show(tradeFragment);
                }
                break;
            case 2:
                // 课程
                if (newCourseFragment == null) {
                    newCourseFragment = new NewCourseFt();
                    transaction.add(R.id.content_container, newCourseFragment, NewCourseFt.class.getSimpleName());
                } else {
                    transaction.show(newCourseFragment);
                }
                break;
            case 1:
                if (findFragment == null) {
                    findFragment = new FindFt();
                    transaction.add(R.id.content_container, findFragment, FindFt.class.getSimpleName());
                } else {
                    transaction.show(findFragment);
                }
                break;
            case 0:
                if (newMainFragment == null) {
                    newMainFragment = new NewMainFt();
                    transaction.add(R.id.content_container, newMainFragment, UserMainFt.class.getSimpleName());
                } else {
                    transaction.show(newMainFragment);
                }
                break;
        }
        transaction.commitAllowingStateLoss();
    }

    private void restoreFragments(FragmentManager supportFragmentManager) {
        // Only empty slots are filled, by looking up the tag each fragment was added with; a slot
        // that is already set is never replaced.
        if (adviserFragment == null) {
            adviserFragment = supportFragmentManager.findFragmentByTag(MainAdviserFt.class.getSimpleName());
        }
        if (userMainFragment == null) {
            userMainFragment = supportFragmentManager.findFragmentByTag(UserMainFt.class.getSimpleName());
        }
        if (findFragment == null) {
            findFragment = supportFragmentManager.findFragmentByTag(FindFt.class.getSimpleName());
        }
        if (newMainFragment == null) {
            newMainFragment = supportFragmentManager.findFragmentByTag(NewMainFt.class.getSimpleName());
        }
        if (optionalFragment == null) {
            optionalFragment = supportFragmentManager.findFragmentByTag(OptionalFt.class.getSimpleName());
        }
        if (mainCourseFragment == null) {
            mainCourseFragment = supportFragmentManager.findFragmentByTag(MainCourseFt.class.getSimpleName());
        }
        if (conversationFragment == null) {
            conversationFragment = supportFragmentManager.findFragmentByTag(CustomConversationFragment.class.getSimpleName());
        }
        if (newCourseFragment == null) {
            newCourseFragment = supportFragmentManager.findFragmentByTag(NewCourseFt.class.getSimpleName());
        }
        if (mineFragment == null) {
            mineFragment = supportFragmentManager.findFragmentByTag(MineFt.class.getSimpleName());
        }
        if (visitingCardFragment == null) {
            visitingCardFragment = supportFragmentManager.findFragmentByTag(VisitingCardFt.class.getSimpleName());
        }
        if (tradeFragment == null) {
            tradeFragment = supportFragmentManager.findFragmentByTag(TradeFt.class.getSimpleName());
        }
    }

    private void hideAllFragments(FragmentTransaction transaction) {
        // Every slot that is non-null is hidden in the given transaction; the caller then shows
        // one of them in the same commit.
        if (adviserFragment != null) {
            transaction.hide(adviserFragment);
        }
        if (userMainFragment != null) {
            transaction.hide(userMainFragment);
        }
        if (findFragment != null) {
            transaction.hide(findFragment);
        }
        if (newMainFragment != null) {
            transaction.hide(newMainFragment);
        }
        if (optionalFragment != null) {
            transaction.hide(optionalFragment);
        }
        if (mainCourseFragment != null) {
            transaction.hide(mainCourseFragment);
        }
        if (conversationFragment != null) {
            transaction.hide(conversationFragment);
        }
        if (newCourseFragment != null) {
            transaction.hide(newCourseFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
        if (visitingCardFragment != null) {
            transaction.hide(visitingCardFragment);
        }
        if (tradeFragment != null) {
            transaction.hide(tradeFragment);
        }
    }


    // 注册IM被踢下线及签名过期监听器
    private void registerImSdkListener() {
        // Being kicked offline and having the user signature expire both lead to the same
        // forced-logout dialog, with different messages.
        imSdkListener = new V2TIMSDKListener() {
            @Override
            public void onKickedOffline() {
                showForcedLogoutDialog(getString(R.string.main_im_kicked));
            }

            @Override
            public void onUserSigExpired() {
                showForcedLogoutDialog(getString(R.string.main_im_expired));
            }
        };
        V2TIMManager.getInstance().addIMSDKListener(imSdkListener);
    }

    // 绑定IM推送用户ID
    private void bindImPush() {
        // The application object binds the push user id; this activity only triggers it during
        // initData.
        NiujiApp.getApp().bindIMPushUserID();
    }

    /**
     * Stores the new unread total in NotificationHelper and posts a change event so that the views
     * showing badges can refresh.
     */
    private final V2TIMConversationListener conversationListener = new V2TIMConversationListener() {
        @Override
        public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
            NotificationHelper.getInstance().setImMsgCount(totalUnreadCount);
            LiveEventBus.get("event_on_notify_msg_num_changed", String.class)
                    .post("event_on_notify_msg_num_changed");
        }
    };


    // 加载消息数
    private void loadMessageCounts() {
        // A failed request calls handleMsgCount(null), so the change event is still posted and
        // listeners re-read the counts they already have.
        RetrofitHelper.with(this)
                .get("api/general/message/counts")
                .callback(new BaseResponseCallback<MsgCountResp>() {
                    @Override
                    public void onFailure(BaseResult errorInfo) {
                        handleMsgCount(null);
                    }

                    @Override
                    public void onSuccess(MsgCountResp response) {
                        // The response is kept in msgCountResp only while there is no conversation
                        // fragment; every response is still applied to NotificationHelper.
                        if (conversationFragment == null) {
                            msgCountResp = response;
                        }
                        handleMsgCount(response);
                    }
                })
                .start();
    }

    // 处理消息数据
    private void handleMsgCount(MsgCountResp response) {
        // Each category is updated only when the response contains it, so a missing category keeps
        // its old count. The change event is posted in every case, even for a null response.
        if (response != null && response.data != null) {
            if (response.data.system != null) {
                NotificationHelper.getInstance().setSysMsgCount(response.data.system.count);
            }
            if (response.data.schedule != null) {
                NotificationHelper.getInstance().setDailyCount(response.data.schedule.count);
            }
            if (response.data.inquiry != null) {
                NotificationHelper.getInstance().setDiagnoseCount(response.data.inquiry.count);
            }
        }
        LiveEventBus.get("event_on_sys_msg_num_changed", String.class)
                .post("event_on_sys_msg_num_changed");
    }

    // 注册IM消息监听器
    private void registerConversationListener() {
        // Adds the listener first and then asks for the current total. That answer is moved to the
        // UI thread and fed through the same listener, so the badge is right even before any
        // change arrives. Errors are ignored.
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
        // 获取当前未读消息总数
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(final Long aLong) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        conversationListener.onTotalUnreadMessageCountChanged(aLong);
                    }
                });
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-registers the conversation listener that onPause removed, then uploads pending click
        // clues.
        registerConversationListener();
        ClickTracker.getInstance().uploadClues();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the flag that initData reads back after a recreate.
        outState.putBoolean(KEY_SAVE_SWITCH_STATE, clientSwitched);
    }

    private void saveGuideVersion() {
        PreferencesUtil.putInt(this, "preference_guide_version", 3);
    }

    private int getGuideVersion() {
        return PreferencesUtil.getInt(this, "preference_guide_version", 0);
    }

    private void uploadRegistrationId(String regId) {
        // Posts the push registration id delivered by the sticky event; both success and failure
        // are ignored.
        RetrofitHelper.with(MainActivity.this)
                .post("api/general/registration-id")
                .param("registration_id", regId)
                .callback(new BaseResponseCallback<BaseResult>() {
                    @Override
                    public void onFailure(BaseResult errorInfo) {
                    }

                    @Override
                    public void onSuccess(BaseResult response) {
                    }
                })
                .start();
    }

    private void showGuide() {
        if (guideController != null) return;
        View tvSuggest = userMainFragment.getView().findViewById(R.id.rb_suggest);
        View tvStudio = userMainFragment.getView().findViewById(R.id.rb_studio);
        View tvMsg = getBinding().bottomBar.findViewById(R.id.tv_bottom_bar_msg);
        int[] msgPos = new int[2];
        tvMsg.getLocationInWindow(msgPos);
        RectF rectFMsg = new RectF();
        rectFMsg.left = msgPos[0] - getResources().getDimensionPixelSize(R.dimen.main_guide_msg_padding);
        rectFMsg.right = msgPos[0] + tvMsg.getWidth() + getResources().getDimensionPixelSize(R.dimen.main_guide_msg_padding);
        rectFMsg.top = msgPos[1];
        rectFMsg.bottom = msgPos[1] + tvMsg.getHeight();

        AlphaAnimation enterAnimation = new AlphaAnimation(0f, 1f);
        enterAnimation.setDuration(300);
        enterAnimation.setFillAfter(true);
        AlphaAnimation exitAnimation = new AlphaAnimation(1f, 0f);
        exitAnimation.setDuration(300);
        exitAnimation.setFillAfter(true);

        guideController = NewbieGuide.with(this)
                .setLabel("page")
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(tvSuggest, HighLight.Shape.CIRCLE, 0, 0,
                                new RelativeGuide(R.layout.guide_page_1, Gravity.BOTTOM,
                                        getResources().getDimensionPixelSize(R.dimen.main_guide_margin)) {
                                    @Override
                                    public void offsetMargin(RelativeGuide.MarginInfo params, ViewGroup parent, View anchor) {
                                        params.leftMargin -= getResources().getDimensionPixelSize(R.dimen.main_guide_1_offset);
                                    }

                                    @Override
                                    public void onLayoutInflated(View view) {
                                        View.OnClickListener listener = new DebouncedClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (v.getId() == R.id.btn_next) {
                                                    guideController.showPage(1);
                                                } else if (v.getId() == R.id.tv_exit) {
                                                    guideController.remove();
                                                    saveGuideVersion();
                                                }
                                            }
                                        });
                                        view.findViewById(R.id.btn_next).setOnClickListener(listener);
                                        view.findViewById(R.id.tv_exit).setOnClickListener(listener);
                                    }
                                })
                        .setBackgroundColor(ContextCompat.getColor(this, R.color.main_guide_background))
                        .setEverywhereCancelable(false)
                        .setEnterAnimation(enterAnimation)
                        .setExitAnimation(exitAnimation))
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(tvStudio, HighLight.Shape.CIRCLE, 0, 0,
                                new RelativeGuide(R.layout.guide_page_2, Gravity.BOTTOM,
                                        getResources().getDimensionPixelSize(R.dimen.main_guide_margin)) {
                                    @Override
                                    public void offsetMargin(RelativeGuide.MarginInfo params, ViewGroup parent, View anchor) {
                                        params.leftMargin -= getResources().getDimensionPixelSize(R.dimen.main_guide_2_offset);
                                    }

                                    @Override
                                    public void onLayoutInflated(View view) {
                                        View.OnClickListener listener = new DebouncedClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (v.getId() == R.id.btn_next) {
                                                    guideController.showPage(2);
                                                } else if (v.getId() == R.id.tv_exit) {
                                                    guideController.remove();
                                                    saveGuideVersion();
                                                }
                                            }
                                        });
                                        view.findViewById(R.id.btn_next).setOnClickListener(listener);
                                        view.findViewById(R.id.tv_exit).setOnClickListener(listener);
                                    }
                                })
                        .setBackgroundColor(ContextCompat.getColor(this, R.color.main_guide_background))
                        .setEverywhereCancelable(false)
                        .setEnterAnimation(enterAnimation)
                        .setExitAnimation(exitAnimation)
                )
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(rectFMsg, HighLight.Shape.ROUND_RECTANGLE, getResources().getDimensionPixelSize(R.dimen.main_guide_corner),
                                new RelativeGuide(R.layout.guide_page_3, Gravity.TOP, 0) {
                                    @Override
                                    public void offsetMargin(RelativeGuide.MarginInfo params, ViewGroup parent, View anchor) {
                                        params.leftMargin -= getResources().getDimensionPixelSize(R.dimen.main_guide_3_offset);
                                    }

                                    @Override
                                    public void onLayoutInflated(View view) {
                                        View.OnClickListener listener = new DebouncedClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (v.getId() == R.id.btn_next) {
                                                    navigateTo(SettingsActivity.class);
                                                    guideController.remove();
                                                } else if (v.getId() == R.id.tv_exit) {
                                                    guideController.remove();
                                                    saveGuideVersion();
                                                }

                                            }
                                        });
                                        view.findViewById(R.id.btn_next).setOnClickListener(listener);
                                        view.findViewById(R.id.tv_exit).setOnClickListener(listener);
                                    }
                                })
                        .setEverywhereCancelable(false)
                        .setBackgroundColor(ContextCompat.getColor(this, R.color.main_guide_background))
                        .setEnterAnimation(enterAnimation)
                        .setExitAnimation(exitAnimation)
                )
                .show();
    }

    // 获取配置项，并判断当前版本是否处于审核中
    private void loadOptions() {
        // Passes the options to ShareUtil even when they are null. The bottom bar is put into
        // auditing mode only when this build's version name equals reviewVersionAndroid exactly.
        RetrofitHelper.with(this)
                .get("api/general/options")
                .callback(new BaseResponseCallback<OptionsResp>() {
                    @Override
                    public void onSuccess(OptionsResp response) {
                        ShareUtil.INSTANCE.setOptions(response);
                        if (response != null) {
                            getBinding().bottomBar.setAuditing(AppVersionUtil.getVersionName(NiujiApp.getApp()).equals(response.reviewVersionAndroid));
                        }
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                    }
                })
                .start();
    }

    // 加载邀请
    private void loadInvitations() {
        // Only the first pending invitation is shown. The update check runs after both success and
        // failure, so it is sequenced after this request.
        RetrofitHelper.with(this)
                .get("api/general/invitations")
                .callback(new BaseResponseCallback<InvitationsListResp>() {
                    @Override
                    public void onFailure(BaseResult errorInfo) {
                        checkAppUpdate();
                    }

                    @Override
                    public void onSuccess(InvitationsListResp response) {
                        if (response != null && response.data != null && !response.data.isEmpty()) {
                            showInvitationDialog(response.data.get(0));
                        }
                        checkAppUpdate();
                    }
                })
                .start();
    }

    // 处理邀请
    private void showInvitationDialog(final InvitationsListResp.InvitationBean bean) {
        // The text is the company name, which may be left empty, followed by a role label. Roles 1
        // to 4 map to fixed labels and any other role keeps the default label.
        String name = "";
        if (bean.companyName != null && bean.companyName.companyName != null) {
            name += bean.companyName.companyName;
        }
        String job = "其他";
        switch (bean.role) {
            case 1: // 理财师
                job = "理财师";
                break;
            case 2: // 顾问
                job = "顾问";
                break;
            case 3: // 老师
                job = "老师";
                break;
            case 4: // 客户经理
                job = "客户经理";
                break;
        }
        name += "邀请您为公司" + job;
        // Confirm passes the whole invitation as a Serializable under "intent_data" to
        // InviteMsgDetailActivity; ignore only closes the dialog.
        final ViewDialog dialog = new ViewDialog.ViewDialogBuilder(this, R.style.NiujiDialogStyle, inflate(R.layout.dialog_content_confirm)).build();
        dialog.setText(R.id.tv_content, name)
                .setText(R.id.tv_confirm, "立即处理")
                .setClick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("intent_data", bean);
                        navigateTo(InviteMsgDetailActivity.class, bundle);
                    }
                })
                .setText(R.id.tv_cancel, "忽略")
                .setClick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    // 检测App更新
    private void checkAppUpdate() {
        // Skipped while an APK is downloading or once the application object marks the check as
        // done. The mark is set only when a dialog is actually shown, so a "no update" answer lets
        // a later call ask again.
        if (InstallUtils.isDownloading() || NiujiApp.getApp().isUpdateChecked()) return;
        String version = AppVersionUtil.getVersionName(this);
        RetrofitHelper.with(this)
                .post("api/general/detect-android/versions")
                .param("version", version)
                .callback(new BaseResponseCallback<UpdateResp>() {
                    @Override
                    public void onSuccess(UpdateResp response) {
                        // The dialog is shown only for status 300 with a non-empty download url;
                        // any other response is dropped silently.
                        if (response != null
                                && response.data != null
                                && response.data.status == 300
                                && !TextUtils.isEmpty(response.data.url)
                        ) {
                            NiujiApp.getApp().setUpdateChecked(true);
                            showUpdateDialog(response);
                        }
                    }

                    @Override
                    public void onFailure(BaseResult errorInfo) {
                    }
                })
                .start();
    }

    // 展示升级弹框
    private void showUpdateDialog(final UpdateResp response) {
        // If the APK for this version is already on disk, the user is offered an install instead
        // of a new download; confirm installs from the response url.
        if (ApkDownloadNotifier.getInstance().checkApkExist(response.data.version)) {
            final ViewDialog dialog = new ViewDialog.ViewDialogBuilder(this, R.style.NiujiDialogStyle, inflate(R.layout.dialog_titled_comfirm))
                    .build();
            dialog.setText(R.id.tv_title, "更新提醒")
                    .setText(R.id.tv_content, "更新已下载完成，是否立即安装？")
                    .setText(R.id.tv_confirm, "立即安装")
                    .setClick(R.id.tv_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            ApkDownloadNotifier.getInstance().installApk(MainActivity.this, response.data.url, null);
                        }
                    })
                    .setClick(R.id.tv_cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    })
                    .show();
            return;
        }
        // Otherwise the update dialog shows the server message, or a default text when the message
        // is empty, plus the version with a "V" prefix. Confirm starts the download through
        // ApkDownloadNotifier.
        updateDialog = new ViewDialog.ViewDialogBuilder(this, R.style.NiujiDialogStyle, inflate(R.layout.dialog_update))
                .build();
        updateDialog.setText(R.id.tv_content, TextUtils.isEmpty(response.data.message)
                        ? "立即升级，体验新功能"
                        : response.data.message
                )
                .setText(R.id.tv_version, "V" + response.data.version)
                .setClick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateDialog.dismiss();
                        showToast("正在下载更新...");
                        ApkDownloadNotifier.getInstance().downloadApk(response.data.url, response.data.version);
                    }
                })
                .setClick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateDialog.dismiss();
                    }
                })
                .show();
    }

    // 强制退出，弹框提醒
    private void showForcedLogoutDialog(final String msg) {
        // The dialog is not shown on a finishing or destroyed activity. Confirm logs the user out,
        // finishes through exit(), and then opens LoginActivity.
        if (isFinishing() || isDestroyed()) return;
        ViewDialog dialog = new ViewDialog.ViewDialogBuilder(this, R.style.NiujiDialogStyle, inflate(R.layout.dialog_content_ok))
                .build();
        dialog.setText(R.id.tv_content, msg)
                .setText(R.id.tv_confirm, R.string.confirm_i_see)
                .setClick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        NiujiApp.getApp().loginOut();
                        exit();
                        navigateTo(LoginActivity.class);
                    }
                })
                .show();
    }

    /**
     * 显示或收起课程筛选面板
     *
     * @param type        0 课程类型，1 排序，2 价格
     * @param filterEvent 当前的筛选条件
     * @param fromPrice   是否在已展开的面板间切换
     */
    private void applyCourseFilter(int type, @Nullable CourseFilterEvent filterEvent, boolean fromPrice) {
        // Collapses when the panel is visible and the call is not a switch between panels. Any
        // call with fromPrice=true, or a call while the panel is hidden, takes the
        // rebuild-and-open path.
        if (getBinding().courseFilterBinding.filterContainer.getVisibility() == View.VISIBLE && !fromPrice) {
            // 收起筛选面板
            hideSoftInput(getBinding().courseFilterBinding.viewBg);
            // The backdrop fades out while the active list slides up by its own measured height.
            // Visibility is set to GONE only in onStop, so the container counts as visible until
            // the 200 ms animation ends.
            ViewAnimator.animate(getBinding().courseFilterBinding.viewBg).alpha(1f, 0f).duration(200)
                    .andAnimate(type == CourseFilterEvent.FILTER_TYPE_PRICE ? getBinding().courseFilterBinding.llPrice : getBinding().courseFilterBinding.rvSort)
                    .translationY(0, -(type == CourseFilterEvent.FILTER_TYPE_PRICE ? getBinding().courseFilterBinding.llPrice.getMeasuredHeight() : getBinding().courseFilterBinding.rvSort.getMeasuredHeight()))
                    .duration(200)
                    .onStop(new AnimationListener.Stop() {
                        @Override
                        public void onStop() {
                            // 执行隐藏操作
                            getBinding().courseFilterBinding.filterContainer.setVisibility(View.GONE);
                            getBinding().courseFilterBinding.llPrice.setVisibility(View.GONE);
                            getBinding().courseFilterBinding.rvSort.setVisibility(View.GONE);
                        }
                    })
                    .start();
        } else {
            // The open path rebuilds the header texts, colours, adapters and listeners every time,
            // so they always reflect the filterEvent passed in.
            getBinding().courseFilterBinding.ivToggleSort.setImageResource(filterEvent != null && filterEvent.isMenuOpen() ? R.drawable.ic_toggle_sort_hide : R.drawable.ic_toggle_sort);

            // A null event shows the texts for a null sort and for type 0.
            getBinding().courseFilterBinding.tvSort.setText(CourseFilterEvent.SortOption.getTextBySort(filterEvent != null ? filterEvent.getSort() : null));
            getBinding().courseFilterBinding.tvType.setText(CourseFilterEvent.CourseType.getTextByType(filterEvent != null ? filterEvent.getType() : 0));
            // 根据当前筛选条件设置各筛选项的文字颜色
            if (type == CourseFilterEvent.FILTER_TYPE_PRICE) {
                getBinding().courseFilterBinding.tvPrice.setTextColor(ContextCompat.getColor(this, R.color.color_red));
                TextViewCompat.setCompoundDrawableTintList(getBinding().courseFilterBinding.tvPrice, ContextCompat.getColorStateList(this, R.color.color_red));
                if (filterEvent != null && filterEvent.getSort() != null && !"-play".equals(filterEvent.getSort())) {
                    getBinding().courseFilterBinding.tvSort.setTextColor(ContextCompat.getColor(this, R.color.color_red));
                    TextViewCompat.setCompoundDrawableTintList(getBinding().courseFilterBinding.tvSort, ContextCompat.getColorStateList(this, R.color.color_red));
                } else {
                    getBinding().courseFilterBinding.tvSort.setTextColor(ContextCompat.getColor(this, R.color.color_sub_text_secondary));
                    TextViewCompat.setCompoundDrawableTintList(getBinding().courseFilterBinding.tvSort, ContextCompat.getColorStateList(this, R.color.color_sub_text_secondary));
                }
                if (filterEvent != null && filterEvent.getType() != 0) {
                    getBinding().courseFilterBinding.tvType.setTextColor(ContextCompat.getColor(this, R.color.color_red));
                    TextViewCompat.setCompoundDrawableTintList(getBinding().courseFilterBinding.tvType, ContextCompat.getColorStateList(this, R.color.color_red));
                } else {
                    getBinding().courseFilterBinding.tvType.setTextColor(ContextCompat.getColor(this, R.color.color_sub_text_secondary));
                    TextViewCompat.setCompoundDrawableTintList(getBinding().courseFilterBinding.tvType, ContextCompat.getColorStateList(this, R.color.color_sub_text_secondary));
                }
            } else if (type == CourseFilterEvent.FILTER_TYPE_COURSE_TYPE) {
                getBinding().courseFilterBinding.tvType.setTextColor(ContextCompat.getColor(this, R.color.color_red));
                TextViewCompat.setCompoundDrawableTintList(getBinding().courseFilterBinding.tvType, ContextCompat.getColorStateList(this, R.color.color_red));
                if (filterEvent != null && filterEvent.getMinPrice() != -1) {
                    getBinding().courseFilterBinding.tvPrice.setTextColor(ContextCompat.getColor(this, R.color.color_red));
                    TextViewCompat.setCompoundDrawableTintList(getBinding().courseFilterBinding.tvPrice, ContextCompat.getColorStateList(this, R.color.color_red));
                } else {
                    getBinding().courseFilterBinding.tvPrice.setTextColor(ContextCompat.getColor(this, R.color.color_sub_text_secondary));
                    TextViewCompat.setCompoundDrawableTintList(getBinding().courseFilterBinding.tvPrice, ContextCompat.getColorStateList(this, R.color.color_sub_text_secondary));
                }
                if (filterEvent != null && filterEvent.getSort() != null && !"-play".equals(filterEvent.getSort())) {
                    getBinding().courseFilterBinding.tvSort.setTextColor(ContextCompat.getColor(this, R.color.color_red));
                    TextViewCompat.setCompoundDrawableTintList(getBinding().courseFilterBinding.tvSort, ContextCompat.getColorStateList(this, R.color.color_red));
                } else {
                    getBinding().courseFilterBinding.tvSort.setTextColor(ContextCompat.getColor(this, R.color.color_sub_text_secondary));
                    TextViewCompat.setCompoundDrawableTintList(getBinding().courseFilterBinding.tvSort, ContextCompat.getColorStateList(this, R.color.color_sub_text_secondary));
                }
            } else {
                getBinding().courseFilterBinding.tvSort.setTextColor(ContextCompat.getColor(this, R.color.color_red));
                TextViewCompat.setCompoundDrawableTintList(getBinding().courseFilterBinding.tvSort, ContextCompat.getColorStateList(this, R.color.color_red));
                if (filterEvent != null && filterEvent.getMinPrice() != -1) {
                    getBinding().courseFilterBinding.tvPrice.setTextColor(ContextCompat.getColor(this, R.color.color_red));
                    TextViewCompat.setCompoundDrawableTintList(getBinding().courseFilterBinding.tvPrice, ContextCompat.getColorStateList(this, R.color.color_red));
                } else {
                    getBinding().courseFilterBinding.tvPrice.setTextColor(ContextCompat.getColor(this, R.color.color_sub_text_secondary));
                    TextViewCompat.setCompoundDrawableTintList(getBinding().courseFilterBinding.tvPrice, ContextCompat.getColorStateList(this, R.color.color_sub_text_secondary));
                }
                if (filterEvent != null && filterEvent.getType() != 0) {
                    getBinding().courseFilterBinding.tvType.setTextColor(ContextCompat.getColor(this, R.color.color_red));
                    TextViewCompat.setCompoundDrawableTintList(getBinding().courseFilterBinding.tvType, ContextCompat.getColorStateList(this, R.color.color_red));
                } else {
                    getBinding().courseFilterBinding.tvType.setTextColor(ContextCompat.getColor(this, R.color.color_sub_text_secondary));
                    TextViewCompat.setCompoundDrawableTintList(getBinding().courseFilterBinding.tvType, ContextCompat.getColorStateList(this, R.color.color_sub_text_secondary));
                }
            }
            // 设置排序或课程类型Adapter
            BaseSelectQuickAdapter btmAdapter = null;
            MainTypeAdapter typeAdapter = null;
            // rvSort shows either the sort list or the type list, so its layout manager is reset
            // and its adapter replaced on each opening.
            getBinding().courseFilterBinding.rvSort.setLayoutManager(new LinearLayoutManager(this));
            if (type == CourseFilterEvent.FILTER_TYPE_SORT) {
                MainSortAdapter sortAdapter = new MainSortAdapter(CourseFilterEvent.SortOption.getSortList());
                // A sort click updates the incoming event in place, or builds a new one with
                // default price and type. It stamps this activity as the sender so its own
                // observer skips the event, posts it, then calls applyCourseFilter with fromPrice
                // false, which collapses the open panel.
                sortAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        sortAdapter.setSelected(position);
                        CourseFilterEvent event;
                        if (filterEvent != null) {
                            filterEvent.setSort(sortAdapter.getSelectedItem().getSort());
                            event = filterEvent;
                        } else {
                            event = new CourseFilterEvent(MainActivity.this.getClass().getSimpleName(), CourseFilterEvent.FILTER_TYPE_SORT, false, -1d, -1d, false, sortAdapter.getSelectedItem().getSort(), 0, false);
                        }
                        event.setFrom(MainActivity.this.getClass().getSimpleName());
                        LiveEventBus.get("event_on_show_main_course_filter", CourseFilterEvent.class)
                                .post(event);

                        applyCourseFilter(type, filterEvent, false);
                    }
                });
                getBinding().courseFilterBinding.rvSort.setAdapter(sortAdapter);
                btmAdapter = sortAdapter;
            } else {
                typeAdapter = new MainTypeAdapter(CourseFilterEvent.CourseType.getTypeList());
                MainTypeAdapter finalTypeAdapter = typeAdapter;
                // Same flow as the sort click, but it writes the type. A new event built here
                // carries sort "-play" and filter type SORT.
                typeAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        finalTypeAdapter.setSelected(position);
                        CourseFilterEvent event;
                        if (filterEvent != null) {
                            filterEvent.setType(finalTypeAdapter.getSelectedItem().getType());
                            event = filterEvent;
                        } else {
                            event = new CourseFilterEvent(MainActivity.this.getClass().getSimpleName(), CourseFilterEvent.FILTER_TYPE_SORT, false, -1d, -1d, false, "-play", finalTypeAdapter.getSelectedItem().getType(), false);
                        }
                        event.setFrom(MainActivity.this.getClass().getSimpleName());
                        LiveEventBus.get("event_on_show_main_course_filter", CourseFilterEvent.class)
                                .post(event);

                        applyCourseFilter(type, filterEvent, false);
                    }
                });
                getBinding().courseFilterBinding.rvSort.setAdapter(typeAdapter);
            }
            // 设置价格Adapter
            if (getBinding().courseFilterBinding.rvFilter.getItemDecorationCount() == 0) {
                int margin = getResources().getDimensionPixelSize(R.dimen.main_course_margin);
                int marginTop = getResources().getDimensionPixelSize(R.dimen.new_main_my_interest_margin);
                getBinding().courseFilterBinding.rvFilter.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        outRect.top = marginTop;
                        outRect.left = margin;
                        outRect.right = margin;
                    }
                });
            }
            // The price tags are laid out in a three-column grid.
            getBinding().courseFilterBinding.rvFilter.setLayoutManager(new GridLayoutManager(this, 3));
            // A fresh adapter is built each opening, so the previous tag selection is lost and
            // restored below from filterEvent.
            courseFilterAdapter = new MainCourseFilterAdapter(CourseFilterEvent.PriceRange.getList());
            courseFilterAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // A tag click copies its range into the two inputs. The watcher is detached
                    // around setText, because otherwise the text change would clear the selection
                    // just made.
                    courseFilterAdapter.setSelected(position);
                    CourseFilterEvent.PriceRange model = courseFilterAdapter.getItem(position);
                    // 填入价格区间时不触发清除选中
                    if (searchTextWatcher != null) {
                        getBinding().courseFilterBinding.edtMin.removeTextChangedListener(searchTextWatcher);
                        getBinding().courseFilterBinding.edtMax.removeTextChangedListener(searchTextWatcher);
                    }
                    getBinding().courseFilterBinding.edtMin.setText(TextHelper.formatDoubleStripTrailingZeros(model.getMinPrice()));
                    getBinding().courseFilterBinding.edtMax.setText(TextHelper.formatDoubleStripTrailingZeros(model.getMaxPrice()));
                    if (searchTextWatcher != null) {
                        getBinding().courseFilterBinding.edtMin.addTextChangedListener(searchTextWatcher);
                        getBinding().courseFilterBinding.edtMax.addTextChangedListener(searchTextWatcher);
                    }
                }
            });
            getBinding().courseFilterBinding.rvFilter.setAdapter(courseFilterAdapter);

            // One debounced listener serves every view in the filter panel and routes by view id.
            // It captures the type and filterEvent of this opening.
            View.OnClickListener listener = new DebouncedClickListener(v -> {
                if (v.getId() == R.id.view_bg || v.getId() == R.id.tv_sort || v.getId() == R.id.tv_type || v.getId() == R.id.tv_price || v.getId() == R.id.iv_toggle_sort) {
                    // 价格面板展开时点击排序或类型，直接切换面板
                    if (getBinding().courseFilterBinding.llPrice.getVisibility() == View.VISIBLE && (v.getId() == R.id.tv_sort || v.getId() == R.id.tv_type)) {
                        applyCourseFilter(v.getId() == R.id.tv_sort ? CourseFilterEvent.FILTER_TYPE_SORT : CourseFilterEvent.FILTER_TYPE_COURSE_TYPE, filterEvent, true);
                        return;
                    }
                    // 排序或类型面板展开时，点击其他筛选项切换面板，否则收起
                    if (getBinding().courseFilterBinding.rvSort.getVisibility() == View.VISIBLE) {
                        if (v.getId() == R.id.tv_price) {
                            applyCourseFilter(CourseFilterEvent.FILTER_TYPE_PRICE, filterEvent, true);
                        } else if (v.getId() == R.id.tv_sort && getBinding().courseFilterBinding.rvSort.getAdapter() instanceof MainTypeAdapter) {
                            applyCourseFilter(CourseFilterEvent.FILTER_TYPE_SORT, filterEvent, true);
                        } else if (v.getId() == R.id.tv_type && getBinding().courseFilterBinding.rvSort.getAdapter() instanceof MainSortAdapter) {
                            applyCourseFilter(CourseFilterEvent.FILTER_TYPE_COURSE_TYPE, filterEvent, true);
                        } else {
                            applyCourseFilter(type, filterEvent, false);
                        }
                        return;
                    }
                    applyCourseFilter(type, filterEvent, false);
                } else if (v.getId() == R.id.tv_search) {
                    applyCourseFilter(type, filterEvent, false);
                    Bundle bundle = new Bundle();
                    bundle.putInt("intent_data", SearchTypeBean.TYPE_COURSE);
                    navigateTo(SearchActivity.class, bundle);
                } else if (v.getId() == R.id.tv_confirm) {
                    // Price is checked only while the price panel is visible. Filling just one
                    // side is rejected. Both empty gives -1 and -1, which passes the max < min
                    // check and posts "no price". Example: min 100 and max 50 give a toast and the
                    // panel stays open. With a list panel visible, confirm only collapses.
                    if (getBinding().courseFilterBinding.llPrice.getVisibility() == View.VISIBLE) {
                        if (TextUtils.isEmpty(getBinding().courseFilterBinding.edtMin.getText()) && !TextUtils.isEmpty(getBinding().courseFilterBinding.edtMax.getText())) {
                            showToast("请输入最低价");
                            return;
                        }
                        if (!TextUtils.isEmpty(getBinding().courseFilterBinding.edtMin.getText()) && TextUtils.isEmpty(getBinding().courseFilterBinding.edtMax.getText())) {
                            showToast("请输入最高价");
                            return;
                        }
                        double min = TextUtils.isEmpty(getBinding().courseFilterBinding.edtMin.getText()) ? -1 : getBinding().courseFilterBinding.edtMin.getDecimalValue();
                        double max = TextUtils.isEmpty(getBinding().courseFilterBinding.edtMax.getText()) ? -1 : getBinding().courseFilterBinding.edtMax.getDecimalValue();
                        if (max < min) {
                            showToast("最高价不能低于最低价");
                            return;
                        }
                        CourseFilterEvent event;
                        if (filterEvent != null) {
                            event = filterEvent;
                            event.setFilterType(CourseFilterEvent.FILTER_TYPE_PRICE);
                            event.setFrom(MainActivity.this.getClass().getSimpleName());
                            event.setPrice(min, max);
                            // The tag-selected flag is true only when a tag is still highlighted,
                            // meaning the user did not edit the numbers after picking it.
                            event.setPriceTagSelected(courseFilterAdapter.getSelectedItemPosition() != -1);
                        } else {
                            event = new CourseFilterEvent(MainActivity.this.getClass().getSimpleName(), CourseFilterEvent.FILTER_TYPE_PRICE,
                                    courseFilterAdapter.getSelectedItemPosition() != -1, min, max, false, null, 0, false);
                        }
                        LiveEventBus.get("event_on_show_main_course_filter", CourseFilterEvent.class)
                                .post(event);
                    }
                    applyCourseFilter(type, filterEvent, false);
                } else if (v.getId() == R.id.tv_reset) {
                    // Does nothing if both inputs are already empty. Otherwise it posts an event
                    // with price -1 and -1, then empties the inputs; the panel stays open.
                    if (TextUtils.isEmpty(getBinding().courseFilterBinding.edtMin.getText()) && TextUtils.isEmpty(getBinding().courseFilterBinding.edtMax.getText())) {
                        return;
                    }
                    CourseFilterEvent event;
                    if (filterEvent != null) {
                        event = filterEvent;
                        event.setFilterType(CourseFilterEvent.FILTER_TYPE_COURSE_TYPE);
                        event.setFrom(MainActivity.this.getClass().getSimpleName());
                        event.setPrice(-1, -1);
                        event.setPriceTagSelected(false);
                    } else {
                        event = new CourseFilterEvent(MainActivity.this.getClass().getSimpleName(), CourseFilterEvent.FILTER_TYPE_COURSE_TYPE, false, -1d, -1d, false, "-play", 0, false);
                    }
                    LiveEventBus.get("event_on_show_main_course_filter", CourseFilterEvent.class)
                            .post(event);
                    getBinding().courseFilterBinding.edtMin.setText("");
                    getBinding().courseFilterBinding.edtMax.setText("");
                }
            });

            // Both price inputs get the same bound through setMax.
            getBinding().courseFilterBinding.edtMin.setMax(1000000);
            getBinding().courseFilterBinding.edtMax.setMax(1000000);

            // Listeners are attached again on every opening so that they hold this call's type and
            // filterEvent.
            getBinding().courseFilterBinding.filterContainer.setOnClickListener(listener);
            getBinding().courseFilterBinding.tvPrice.setOnClickListener(listener);
            getBinding().courseFilterBinding.tvSort.setOnClickListener(listener);
            getBinding().courseFilterBinding.tvType.setOnClickListener(listener);
            getBinding().courseFilterBinding.tvSearch.setOnClickListener(listener);
            getBinding().courseFilterBinding.tvConfirm.setOnClickListener(listener);
            getBinding().courseFilterBinding.tvReset.setOnClickListener(listener);
            getBinding().courseFilterBinding.viewBg.setOnClickListener(listener);
            getBinding().courseFilterBinding.ivToggleSort.setOnClickListener(listener);

            // 显示筛选界面
            getBinding().courseFilterBinding.filterContainer.setVisibility(View.VISIBLE);
            // The watcher is created once. On later openings it is detached here so that the price
            // branch below can attach it exactly once. In the sort or type branch it stays
            // detached.
            if (searchTextWatcher == null) {
                searchTextWatcher = new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        // 如果编辑框有变化，则清除选择
                        courseFilterAdapter.clearSelect();
                    }
                };
            } else {
                getBinding().courseFilterBinding.edtMin.removeTextChangedListener(searchTextWatcher);
                getBinding().courseFilterBinding.edtMax.removeTextChangedListener(searchTextWatcher);
            }
            // 初始化价格面板或排序、类型面板的选中状态
            if (type == CourseFilterEvent.FILTER_TYPE_PRICE) {
                getBinding().courseFilterBinding.rvSort.setVisibility(View.GONE);
                getBinding().courseFilterBinding.llPrice.setVisibility(View.VISIBLE);
                // The earlier range is restored only when the event is not reset and its maximum
                // is above 0. Example: min 0 and max 100 fill both inputs, and if a tag was
                // picked, the first tag whose maximum equals 100 is highlighted again.
                if (filterEvent != null && !filterEvent.isReset() && filterEvent.getMaxPrice() > 0) { // 设置之前是否有过选择
                    getBinding().courseFilterBinding.edtMin.removeTextChangedListener(searchTextWatcher);
                    getBinding().courseFilterBinding.edtMax.removeTextChangedListener(searchTextWatcher);
                    getBinding().courseFilterBinding.edtMin.setText(TextHelper.formatDoubleStripTrailingZeros(filterEvent.getMinPrice()));
                    getBinding().courseFilterBinding.edtMax.setText(TextHelper.formatDoubleStripTrailingZeros(filterEvent.getMaxPrice()));
                    // 高亮显示默认选择
                    if (filterEvent.isPriceTagSelected()) {
                        for (int i = 0; i < courseFilterAdapter.getData().size(); i++) {
                            if (courseFilterAdapter.getItem(i).getMaxPrice() == filterEvent.getMaxPrice()) {
                                courseFilterAdapter.setSelected(i);
                                break; // 匹配到即可跳出
                            }
                        }
                    }
                }
                getBinding().courseFilterBinding.edtMin.addTextChangedListener(searchTextWatcher);
                getBinding().courseFilterBinding.edtMax.addTextChangedListener(searchTextWatcher);
            } else {
                getBinding().courseFilterBinding.llPrice.setVisibility(View.GONE);
                getBinding().courseFilterBinding.rvSort.setVisibility(View.VISIBLE);
                // Each sort key maps to row 0 to 3; any other key leaves no row selected.
                // btmAdapter is set because this branch runs only for FILTER_TYPE_SORT.
                if (type == CourseFilterEvent.FILTER_TYPE_SORT) { // 排序筛选
                    if (filterEvent != null && filterEvent.getSort() != null) {
                        switch (filterEvent.getSort()) {
                            case "-play":
                                btmAdapter.setSelected(0);
                                break;
                            case "-count_sales":
                                btmAdapter.setSelected(1);
                                break;
                            case "-course_price":
                                btmAdapter.setSelected(2);
                                break;
                            case "course_price":
                                btmAdapter.setSelected(3);
                                break;
                        }
                    }
                } else {
                    // Type 1 and 2 map to the same row and any other value to row 0; a null event
                    // leaves no row selected.
                    if (filterEvent != null) { // 类型筛选
                        switch (filterEvent.getType()) {
                            case 1:
                                typeAdapter.setSelected(1);
                                break;
                            case 2:
                                typeAdapter.setSelected(2);
                                break;
                            default:
                                typeAdapter.setSelected(0);
                                break;
                        }
                    }
                }
            }

            // 测量后执行展开动画
            getBinding().courseFilterBinding.filterContainer.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            // The active list slides down from minus its height to 0. The backdrop fades in only
            // on a fresh open, since during a panel switch it is already visible.
            AnimationBuilder viewAnimator = ViewAnimator
                    .animate(type == CourseFilterEvent.FILTER_TYPE_PRICE ? getBinding().courseFilterBinding.llPrice : getBinding().courseFilterBinding.rvSort)
                    .translationY(-(type == CourseFilterEvent.FILTER_TYPE_PRICE ? getBinding().courseFilterBinding.llPrice.getMeasuredHeight() : getBinding().courseFilterBinding.rvSort.getMeasuredHeight()), 0)
                    .duration(200);
            if (!fromPrice) {
                viewAnimator.andAnimate(getBinding().courseFilterBinding.viewBg)
                        .alpha(0f, 1f).duration(200);
            }
            viewAnimator.onStart(new AnimationListener.Start() {
                @Override
                public void onStart() { }
            }).start();
        }
    }

    private void toggleBottomPanel() {
        // Closing fades panelContent out, slides panelMask down 100dp and sets the frame to GONE
        // when the animation stops. Opening sets the frame to VISIBLE when the animation starts
        // and runs the reverse.
        if (getBinding().postPanelBinding.panelFrame.getVisibility() == View.VISIBLE) {
            ViewAnimator
                    .animate(panelContent).alpha(1, 0).duration(200)
                    .andAnimate(panelMask).duration(200).dp().translationY(0, 100)
                    .onStop(new AnimationListener.Stop() {
                        @Override
                        public void onStop() {
                            getBinding().postPanelBinding.panelFrame.setVisibility(View.GONE);
                        }
                    })
                    .start();
        } else {
            ViewAnimator
                    .animate(panelContent).alpha(0, 1).duration(200)
                    .andAnimate(panelMask).duration(200).dp().translationY(100, 0)
                    .onStart(new AnimationListener.Start() {
                        @Override
                        public void onStart() {
                            getBinding().postPanelBinding.panelFrame.setVisibility(View.VISIBLE);
                        }
                    })
                    .start();
        }
    }
}

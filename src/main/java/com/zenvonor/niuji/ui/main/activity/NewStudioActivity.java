/*
 * Shows a studio page by running a chain of view-model requests and then swapping one of four
 * fragments into the container. The chain runs user info, then studio settings, then studio
 * detail, and for independent studios (isIndependence 1) the independent settings as well. Each
 * handler stores its result in shared fields (userInfo, studioSettings, studioDetail,
 * independentSettings) and then starts the next step or calls setTabSelection: index 0 or 1 for a
 * studio, 2 (search) when no studio URL exists, and 3 (closed) on HTTP 404. An empty layout covers
 * the container from the start until showLoadResult shows the content or a retry page. Own-studio
 * mode, chosen by isOwnStudio, also adds IM login, unread counts, invitation prompts, version
 * checks and back-to-exit.
 */
package com.zenvonor.niuji.ui.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import cn.jpush.android.api.JPushInterface;

import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.manager.PictureCacheManager;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseMvvmActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.NewStudioRefreshEvent;
import com.zenvonor.niuji.bean.response.IMKeyResp;
import com.zenvonor.niuji.bean.response.IndependentStudioSettingsResp;
import com.zenvonor.niuji.bean.response.InvitationsListResp;
import com.zenvonor.niuji.bean.response.MsgCountResp;
import com.zenvonor.niuji.bean.response.NewStudioSettingsResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.StudioDetailResp;
import com.zenvonor.niuji.bean.response.UpdateResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.databinding.AcNewMainStudioBinding;
import com.zenvonor.niuji.im.sys.InviteMsgDetailActivity;
import com.zenvonor.niuji.ui.login.LoginActivity;
import com.zenvonor.niuji.ui.main.fragment.MainSearchFt;
import com.zenvonor.niuji.ui.main.fragment.NewStudioClosedFt;
import com.zenvonor.niuji.ui.main.fragment.NewStudioFtDefault;
import com.zenvonor.niuji.ui.mine.AuthActivity;
import com.zenvonor.niuji.ui.studio.fragment.NewStudioFt;
import com.zenvonor.niuji.utils.AppVersionUtil;
import com.zenvonor.niuji.utils.ApkDownloadNotifier;
import com.zenvonor.niuji.utils.ClickTracker;
import com.zenvonor.niuji.utils.CluesUploader;
import com.zenvonor.niuji.utils.EmptyViewHelper;
import com.zenvonor.niuji.utils.IMHelper;
import com.zenvonor.niuji.utils.IMUtils;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.utils.NotificationHelper;
import com.zenvonor.niuji.utils.PrivateFundUnlockManager;
import com.zenvonor.niuji.utils.ShareUtil;
import com.zenvonor.niuji.viewmodel.NewStudioViewModel;
import com.zenvonor.niuji.viewmodel.base.ApiResult;
import com.zenvonor.niuji.widget.dialog.ViewDialog;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMValueCallback;

/**
 * Each load method observes the ApiResult returned by the view model, with this activity as owner,
 * and hands it to a matching handle method further down.
 */
public class NewStudioActivity extends BaseMvvmActivity<NewStudioViewModel, AcNewMainStudioBinding>
{
	public static final String TAG="NewStudioActivity";
	public static final String STUDIO_ID="studio_id";
	public static final String STUDIO_USER_ID="studio_user_id";
	public static final String STUDIO_URL="studio_url";
	public static final String IS_INDEPENDENCE="is_independence";
	/**
	 * Starting at 0 means the first back press is always more than 2000 ms after it, so the first
	 * press only shows the exit toast.
	 */
	public long lastBackPressTime=0;
	/**
	 * Filled by the load chain or by the refresh event, and passed to whichever fragment
	 * setTabSelection creates; studioDetail also decides isIndependentStudio.
	 */
	private StudioDetailResp studioDetail;
	private NewStudioSettingsResp studioSettings;
	private IndependentStudioSettingsResp independentSettings;
	/**
	 * At most one of these four stays non-null after setTabSelection, because all are removed and
	 * nulled before one is created.
	 */
	private Fragment defaultFragment;
	private Fragment studioFragment;
	private Fragment searchFragment;
	private Fragment closedFragment;
	/**
	 * Set by handleUserInfo; getStudioUserId and getStudioUrl return these fields only in
	 * own-studio mode and read the intent extras otherwise.
	 */
	private String studioUserId;
	private UserInfoResp userInfo;
	private String studioUrl;
	/**
	 * Cached after the first valid key response, so later IM logins reuse it and skip the key
	 * request.
	 */
	private IMKeyResp imKeyResp;
	/**
	 * Held in a field so the click listeners of the download dialog can dismiss it.
	 */
	private ViewDialog updateDialog;
	/**
	 * Wraps flContainer and switches between the loading view, the error view (retryView) and the
	 * content.
	 */
	private com.banzhi.emptylibrary.EmptyLayout emptyLayoutManager;
	/**
	 * Reconfigured for each error code in showLoadResult before the error state is shown.
	 */
	private View retryView;
	/*标识是否正在初始化IM*/
	private boolean imLoginInProgress;
	/*首页登录Im去 进入消息列表页*/
	private boolean imShowLoading;
	/*是否正在加载用户信息*/
	private boolean loadingUserInfo;
	/**
	 * Builds the loading and retry overlays and starts in the loading state. That state stays
	 * until a result handler calls showLoadResult or the fragment replaces the view.
	 */
	@Override
	public void initIntent( Bundle savedInstanceState )
	{
		ImmersionBar.setTitleBar( this,getBinding().topBar );
		// The top bar's back button finishes the activity only when this is not the own studio;
		// the own studio leaves via the double-press logic in onBackPressed.
		getBinding().topBar.setEnableBackFinish( !isOwnStudio() );
		//创建加载中空页面
		View emptyView=getLayoutInflater().inflate( R.layout.layout_empty_none,
				( ViewGroup )getBinding().flContainer.getParent(),false);
		retryView=getLayoutInflater().inflate( R.layout.layout_empty_retry,
				( ViewGroup )getBinding().flContainer.getParent(),false );
		emptyLayoutManager=new com.banzhi.emptylibrary.EmptyLayout.Builder( NewStudioActivity.this,getBinding().flContainer )
				.setLoadingView( emptyView )
				.setErrorView( retryView )
				.build();
		emptyLayoutManager.init( this );
		emptyLayoutManager.showLoading();
	}
	@Override
	public void initObserver()
	{
		JPushInterface.init( this );
	}
	@Override
	public void initImmersionBar()
	{
	// 状态栏字体是深色，不写默认为亮色
		ImmersionBar.with( this )
				.navigationBarColor( R.color.colorPrimary )
				.navigationBarDarkIcon( true )
				.statusBarDarkFont( true, 0.2f )
				.flymeOSStatusBarFontColor( R.color.tui_status_bar_font_color )
				.init();
	}
	/**
	 * After recreation the fragment manager re-attaches saved fragments. Keeping the first of each
	 * type lets removeFragments take them out before a new page is added, so pages don't stack in
	 * the container.
	 */
	@Override
	public void onAttachFragment( @NonNull Fragment fragment )
	{
		if( defaultFragment==null&&fragment instanceof NewStudioFtDefault )
		{
			defaultFragment=fragment;
		}
		if( studioFragment==null&&fragment instanceof NewStudioFt )
		{
			studioFragment=fragment;
		}
		if( searchFragment==null&&fragment instanceof MainSearchFt )
		{
			searchFragment=fragment;
		}
		if( closedFragment==null&&fragment instanceof NewStudioClosedFt )
		{
			closedFragment=fragment;
		}
	}
	/**
	 * In own-studio mode, the clue uploader, click tracker and any running APK download are
	 * released before the activity is torn down.
	 */
	@Override
	public void onDestroy()
	{
		if( isOwnStudio() )
		{
			CluesUploader.getInstance().onDestroy();
			ClickTracker.getInstance().onDestroy();
			ApkDownloadNotifier.getInstance().cancelDownload();
		}
		super.onDestroy();
	}
	@Override
	public void onPause()
	{
		// Removes the conversation listener that onResume adds through registerImListeners, so the
		// add and remove stay paired for each resume and the listener is never registered twice.
		super.onPause();
		if( isOwnStudio() )
		{
			V2TIMManager.getConversationManager().removeConversationListener( imConversationListener );
		}
	}
	@Override
	public void onResume()
	{
		// Own mode re-registers IM listeners, uploads clues and rechecks the private-fund setting
		// for the loaded studio. Other mode checks it with the intent's user id and URL. Options
		// reload only when ShareUtil flags them.
		super.onResume();
		if( isOwnStudio() )
		{
			registerImListeners();
			ClickTracker.getInstance().uploadClues();
			// While user info is reloading, studioDetail still holds the previous studio, so the
			// check is skipped; the load chain runs its own check once it has set the tab.
			if( !loadingUserInfo&&studioDetail!=null&&studioDetail.studio!=null )
			{
				PrivateFundUnlockManager.getInstance().checkPrivateFundSetting( this,studioDetail.studio.userId,studioDetail.studio.url,
						false,false );
			}
		}
		else
		{
			PrivateFundUnlockManager.getInstance().checkPrivateFundSetting( this,getStudioUserId(),getStudioUrl(),
					false,false );
		}
		if( ShareUtil.INSTANCE.needRefreshOptions() )
		{
			loadOptions();
		}
	}
	/**
	 * In own mode, presses more than 2000 ms apart only show the toast. For example, a press at
	 * t=10000 shows the toast and a press at t=11500 (1500 ms later) clears the picture cache and
	 * exits.
	 */
	@Override
	public void onBackPressed()
	{
		if( isOwnStudio() )
		{
			if( System.currentTimeMillis()-lastBackPressTime>2000 )
			{
				showToast( getResources().getString( R.string.exitapp ) );
				lastBackPressTime=System.currentTimeMillis();
			}
			else
			{
				//选择图片后，返回时删除
				PictureCacheManager.deleteCacheDirFile( this,SelectMimeType.ofImage() );
				exit();
			}
		}
		else
		{
			super.onBackPressed();
		}
	}
	@Override
	public void initView()
	{
	}
	@Override
	public void initData( Bundle savedInstanceState )
	{
		// Own mode loads the user with the full chain and logs in to IM silently when logged out
		// (imShowLoading false means no spinner or toast). It also adds IM, push and message-count
		// hooks. Other mode goes straight to loadStudioUser with the intent's user id.
		if( isOwnStudio() )
		{
			loadUserInfo( true );
			if( V2TIMManager.getInstance().getLoginStatus()==V2TIMManager.V2TIM_STATUS_LOGOUT )
			{
				imShowLoading=false;
				IMHelper.INSTANCE.checkInitStatus();
				initImLogin();
			}
			addImSdkListener();
			bindImPushUserId();
			observeSysMsgCount();
			// The invitation request is delayed by 2000 ms, and its handler then starts the
			// automatic version check, so both prompts come after the page has started loading.
			getBaseHandler().postDelayed( new Runnable()
			{
				@Override
				public void run()
				{
					loadInvitationList();
				}
			},2000 );
		}
		else
		{
			loadStudioUser( getStudioUserId() );
		}
	}
	@Override
	public void initListener()
	{
		// Events inside this block are observed only in own-studio mode; the events below it are
		// observed in both modes.
		if( isOwnStudio() )
		{
			LiveEventBus.get( "event_on_deal_invitation",String.class )
					.observe( this,new Observer<String>()
					{
						@Override
						public void onChanged( String action )
						{
							// A handled invitation can change the studio binding, so the user is
							// reloaded with the full chain and the page is rebuilt.
							loadUserInfo( true );
						}
					} );
			LiveEventBus.get( "event_on_sys_msg_num_changed",String.class )
					.observe( this,new Observer<String>()
					{
						@Override
						public void onChanged( String s )
						{
						}
					} );
			//认证提交成功
			LiveEventBus.get( "event_on_auth_submit",String.class )
					.observe( this,new Observer<String>()
					{
						@Override
						public void onChanged( String action )
						{
							// The reload passes false, so the new user is stored in the app
							// without reloading the studio pages.
							loadUserInfo( false );
						}
					} );
			//监听用户切换---重建main
			LiveEventBus.get( "event_on_switch_client_type",String.class )
					.observe( this,new Observer<String>()
					{
						@Override
						public void onChanged( String action )
						{
							recreate();
						}
					} );
			//registrationId
			LiveEventBus.get( "event_on_get_registration_id",String.class )
					.observeSticky( this,new Observer<String>()
					{
						@Override
						public void onChanged( String registrationId )
						{
							setRegistrationId( registrationId );
						}
					} );
			//消息详情通知消息列表页已读
			LiveEventBus.get( "event_on_sys_msg_detail_read",String.class )
					.observe( this,new Observer<String>()
					{
						@Override
						public void onChanged( String s )
						{
							observeSysMsgCount();
						}
					} );
			LiveEventBus.get( "event_on_hobby_delete",String.class )
					.observe( this,new Observer<String>()
					{
						@Override
						public void onChanged( String s )
						{
							//刷新相关数据
							loadUserInfo( false );
						}
					} );
			//切换工作站
			LiveEventBus.get( "event_on_switch_studio",String.class )
					.observe( this,new Observer<String>()
					{
						@Override
						public void onChanged( String s )
						{
							loadUserInfo( true );
						}
					} );
		}
		//工作站设置编辑提交
		LiveEventBus.get( "event_on_studio_setting_edit",String.class )
				.observe( this,new Observer<String>()
				{
					@Override
					public void onChanged( String s )
					{
						loadingUserInfo=true;
						// Passing true runs the whole chain again, so the page is rebuilt with the
						// edited settings.
						loadUserInfo( true );
					}
				} );
		//工作站聊天
		LiveEventBus.get( "event_on_studio_go_msg",String.class )
				.observe( this,new Observer<String>()
				{
					@Override
					public void onChanged( String s )
					{
						// When IM is logged out, the login runs with feedback, and loginIm opens
						// MsgActivity once it succeeds; otherwise the message page opens at once.
						if( V2TIMManager.getInstance().getLoginStatus()==V2TIMManager.V2TIM_STATUS_LOGOUT )
						{
							imShowLoading=true;
							initImLogin();
						}
						else
						{
							navigateTo( MsgActivity.class );
						}
					}
				} );
		//版本更新，检查点击
		LiveEventBus.get( "event_on_check_new_version_click",String.class )
				.observe( this,new Observer<String>()
				{
					@Override
					public void onChanged( String s )
					{
						checkVersion( true );
					}
				} );
		LiveEventBus.get( "event_on_new_studio_refresh",NewStudioRefreshEvent.class )
				.observe( this,new Observer<NewStudioRefreshEvent>()
				{
					@Override
					public void onChanged( NewStudioRefreshEvent event )
					{
						// The event is ignored unless it carries a studio whose url or newUrl
						// equals this page's URL; an empty page URL never matches. For example,
						// page "a" accepts url "a" or newUrl "a" but not url "b".
						if( event.detailResp==null||event.detailResp.studio==null||
								TextUtils.isEmpty( getStudioUrl() )||
								!( getStudioUrl().equals( event.detailResp.studio.url )||
										getStudioUrl().equals( event.detailResp.studio.newUrl ) ) )
						{
							return;
						}
						// isIndependentStudio reads the studioDetail held before this event,
						// because studioDetail is replaced only further down.
						if( isIndependentStudio() )
						{
							independentSettings=event.independentSettingsResp;
						}
						studioSettings=event.settingsResp;
						// The event can match through newUrl while url is empty; that case shows
						// the search page instead of a studio.
						if( !TextUtils.isEmpty( event.detailResp.studio.url ) )
						{
							studioDetail=event.detailResp;
							// Style 2 selects NewStudioFt (index 1); any other style selects
							// NewStudioFtDefault (index 0).
							setTabSelection( event.detailResp.studio.style==2?1:0 );
							PrivateFundUnlockManager.getInstance().checkPrivateFundSetting( NewStudioActivity.this,event.detailResp.studio.userId,event.detailResp.studio.url,
									false,false );
						}
						else
						{
							dismissLoading();
							setTabSelection( 2 );
						}
					}
				} );
	}
	@Override
	public boolean useDataBinding()
	{
		return true;
	}
	@Override
	public int getLayoutId()
	{
		return R.layout.ac_new_main_studio;
	}
	/**
	 * 遍历Fragment、恢复
	 *
	 * @param fragmentManager
	 */
	private void restoreFragments( FragmentManager fragmentManager )
	{
		//获取未被删除的fragment
		if( defaultFragment==null )
		{
			defaultFragment=fragmentManager.findFragmentByTag( NewStudioFtDefault.class.getSimpleName() );
		}
		if( studioFragment==null )
		{
			studioFragment=fragmentManager.findFragmentByTag( NewStudioFt.class.getSimpleName() );
		}
		if( searchFragment==null )
		{
			searchFragment=fragmentManager.findFragmentByTag( MainSearchFt.class.getSimpleName() );
		}
		if( closedFragment==null )
		{
			closedFragment=fragmentManager.findFragmentByTag( NewStudioClosedFt.class.getSimpleName() );
		}
	}
	/**
	 * fragment移除
	 *
	 * @param transaction
	 */
	private void removeFragments( FragmentTransaction transaction )
	{
		if( defaultFragment!=null )
		{
			transaction.remove( defaultFragment );
			defaultFragment=null;
		}
		if( studioFragment!=null )
		{
			transaction.remove( studioFragment );
			studioFragment=null;
		}
		if( searchFragment!=null )
		{
			transaction.remove( searchFragment );
			searchFragment=null;
		}
		if( closedFragment!=null )
		{
			transaction.remove( closedFragment );
			closedFragment=null;
		}
	}
	/**
	 * 切换显示的fragment
	 * 参数3：停用状态
	 */
	public void setTabSelection( int showIndex )
	{
		FragmentManager fragmentManager=getSupportFragmentManager();
		FragmentTransaction transaction=fragmentManager.beginTransaction();
		restoreFragments( fragmentManager );
		removeFragments( transaction );
		switch( showIndex )
		{
			case 0:
				//默认
				if( isIndependentStudio() )
				{
					defaultFragment=NewStudioFtDefault.newInstance( isOwnStudio(),getStudioUserId(),
							getStudioUrl(),studioDetail,studioSettings,independentSettings,userInfo );
				}
				else
				{
					defaultFragment=NewStudioFtDefault.newInstance( isOwnStudio(),getStudioUserId(),
							getStudioUrl(),studioDetail,studioSettings,userInfo );
				}
				transaction.add( R.id.cl_container,defaultFragment,NewStudioFtDefault.class.getSimpleName() );
				break;
			case 1:
				if( isIndependentStudio() )
				{
					studioFragment=NewStudioFt.newInstance( isOwnStudio(),getStudioUserId(),
							getStudioUrl(),studioDetail,studioSettings,independentSettings,userInfo );
				}
				else
				{
					studioFragment=NewStudioFt.newInstance( isOwnStudio(),getStudioUserId(),
							getStudioUrl(),studioDetail,studioSettings,userInfo );
				}
				transaction.add( R.id.cl_container,studioFragment,NewStudioFt.class.getSimpleName() );
				break;
			case 2:
				// 搜索
				searchFragment=new MainSearchFt();
				transaction.add( R.id.cl_container, searchFragment, MainSearchFt.class.getSimpleName() );
				break;
			case 3:
				//停用状态
				closedFragment=NewStudioClosedFt.newInstance( isOwnStudio(),getStudioUserId(), getStudioUrl(),userInfo );
				transaction.add( R.id.cl_container,closedFragment,NewStudioClosedFt.class.getSimpleName() );
				break;
			default:
				break;
		}
		transaction.commitAllowingStateLoss();
	}
	/**
	 * 是否独立工作站
	 *
	 * @return
	 */
	private boolean isIndependentStudio()
	{
		// True only when a studio detail with isIndependence equal to 1 has been stored; null
		// detail or null studio counts as not independent.
		return studioDetail!=null&&studioDetail.studio!=null&&studioDetail.studio.isIndependence == 1;
	}
	/**
	 * Login needs a user with chatStatus 1 and a non-empty chatName. imLoginInProgress lets only
	 * one login run; a later caller asking for feedback just shows the spinner and relies on the
	 * running login, whose callbacks read imShowLoading when they fire.
	 */
	private void initImLogin()
	{
		UserInfoResp.ItemsBean itemsBean=NiujiApp.getApp().getUserInfo().items;
		if( itemsBean==null||itemsBean.chatStatus!=1||TextUtils.isEmpty( itemsBean.chatName ) )
		{
			imLoginInProgress=false;
			if( imShowLoading )
			{
				showToast( getString( R.string.main_im_init_failed ) );
			}
			return;
		}
		if( imLoginInProgress )
		{
			if( imShowLoading )
			{
				showLoading( getString( R.string.main_im_initing ) );
			}
			return;
		}
		else
		{
			imLoginInProgress=true;
		}
		// With a cached key the login starts directly; otherwise the key is fetched and
		// handleImKeyResult continues the login.
		if( imKeyResp!=null )
		{
			loginIm( imKeyResp );
			return;
		}
		getViewModel().getHXAppKey().observe( this,new Observer<ApiResult>()
		{
			@Override
			public void onChanged( ApiResult result )
			{
				handleImKeyResult( result );
			}
		} );
	}
	private void loginIm( IMKeyResp imKeyResp )
	{
		if( imShowLoading )
		{
			showLoading( getString( R.string.main_im_initing ) );
		}
		// The IM user id is the app user's chatName, and the signature comes from the fetched key.
		IMUtils.login( NiujiApp.getApp().getUserInfo().items.chatName,imKeyResp.data.sign,new V2TIMCallback()
		{
			@Override
			public void onSuccess()
			{
				imLoginInProgress=false;
				// imShowLoading is read when the callback runs, so a message tap during a silent
				// login makes that login open MsgActivity. UI work is posted through
				// getBaseHandler rather than run inside the SDK callback.
				if( imShowLoading )
				{
					getBaseHandler().post( new Runnable()
					{
						@Override
						public void run()
						{
							dismissLoading();
							navigateTo( MsgActivity.class );
						}
					} );
				}
			}
			@Override
			public void onError( final int code,final String desc )
			{
				imLoginInProgress=false;
				if( imShowLoading )
				{
					getBaseHandler().post( new Runnable()
					{
						@Override
						public void run()
						{
							dismissLoading();
							showToast( getString( R.string.main_im_init_failed ) );
						}
					} );
				}
				LogUtils.i( TAG,"imLogin errorCode = "+code+", errorInfo = "+desc );
			}
		} );
	}
	/**
	 * 监听V2TIMSDKListener
	 * 1、被踢下线
	 * 2、票据过期，userSig 过期
	 */
	private void addImSdkListener()
	{
		// Both kicked-offline and signature-expired events end in the same forced-logout dialog,
		// differing only in message text.
		V2TIMManager.getInstance().addIMSDKListener( new V2TIMSDKListener()
		{
			@Override
			public void onKickedOffline()
			{
				showForceLogoutDialog( getString( R.string.main_im_kicked ) );
			}
			@Override
			public void onUserSigExpired()
			{
				showForceLogoutDialog( getString( R.string.main_im_expired ) );
			}
		} );
	}
	/**
	 * 绑定推送
	 */
	private void bindImPushUserId()
	{
		NiujiApp.getApp().bindIMPushUserID();
	}
	/**
	 * 获取对应工作站
	 * 1、账号绑定的工作站
	 * 2、跳转的工作站
	 *
	 */
	private String getStudioUrl()
	{
		// Own mode uses the URL chosen in handleUserInfo; other mode uses the URL passed in the
		// intent, even after handleUserInfo stores a URL in the field.
		return isOwnStudio()?studioUrl:getIntent().getStringExtra( STUDIO_URL );
	}
	/**
	 * 获取对应工作站
	 * 1、账号绑定的工作站
	 * 2、跳转的工作站
	 *
	 */
	private String getStudioUserId()
	{
		return isOwnStudio()?studioUserId:getIntent().getStringExtra( STUDIO_USER_ID );
	}
	/**
	 * An empty id skips the network and shows the search page directly.
	 */
	private void loadStudioUser( String studioUserId )
	{
		if( TextUtils.isEmpty( studioUserId ) )
		{
			dismissLoading();
			setTabSelection( 2 );
			return;
		}
		getViewModel().getStudioUserInfo( studioUserId ).observe( this,new Observer<ApiResult>()
		{
			@Override
			public void onChanged( ApiResult result )
			{
				handleUserInfo( result );
			}
		} );
	}
	/**
	 * 是否是自己的工作站
	 *
	 * @return
	 */
	public boolean isOwnStudio()
	{
		// Returns false here, so every isOwnStudio check in this class takes its other-studio
		// branch.
		return false;
	}
	/**
	 * With true, success continues to loadStudioUser with the user's studioViewUserId; with false,
	 * only the stored app user is refreshed.
	 */
	private void loadUserInfo( boolean showLayoutManager )
	{
		loadingUserInfo=true;
		getViewModel().getUserInfo( showLayoutManager ).observe( this,new Observer<ApiResult>()
		{
			@Override
			public void onChanged( ApiResult result )
			{
				handleUserInfoResult( showLayoutManager,result );
			}
		} );
	}
	/***********************IM**********************/
	/**
	 * 监听IM会话数据源的改变
	 */
	private final V2TIMConversationListener imConversationListener=new V2TIMConversationListener()
	{
		/**
		 * 未读消息总数发生变化的回调
		 *
		 * @param totalUnreadCount
		 */
		@Override
		public void onTotalUnreadMessageCountChanged( long totalUnreadCount )
		{
			NotificationHelper.getInstance().setImMsgCount( totalUnreadCount );
			LiveEventBus.get( "event_on_notify_msg_num_changed",String.class )
					.post( "event_on_notify_msg_num_changed" );
		}
	};
	/**
	 * 注册各种IM的监听
	 */
	private void registerImListeners()
	{
		// The listener only fires on later changes, so the current total is fetched once and fed
		// to the same handler on the UI thread.
		V2TIMManager.getConversationManager().addConversationListener( imConversationListener );
		//主动触发一次IM的消息监听
		V2TIMManager.getConversationManager().getTotalUnreadMessageCount( new V2TIMValueCallback<Long>()
		{
			@Override
			public void onSuccess( final Long aLong )
			{
				//这里需要回到主线程处理监听的结果
				runOnUiThread( new Runnable()
				{
					@Override
					public void run()
					{
						imConversationListener.onTotalUnreadMessageCountChanged( aLong );
					}
				} );
			}
			@Override
			public void onError( int code,String desc )
			{
			}
		} );
	}
	/**
	 * Called at startup and whenever a system message detail is read; each call requests the
	 * counts again.
	 */
	private void observeSysMsgCount()
	{
		getViewModel().getSysMsgCount().observe( this,new Observer<ApiResult>()
		{
			@Override
			public void onChanged( ApiResult result )
			{
				handleSysMsgCount( result );
			}
		} );
	}
	/**
	 * A manual check (showResult true) reports an active download, or else clears the checked flag
	 * so the request runs. An automatic check returns quietly if a download is running or an
	 * update was already found or reported in this app session.
	 */
	private void checkVersion( final boolean showResult )
	{
		if( showResult )
		{
			if( com.maning.updatelibrary.InstallUtils.isDownloading() )
			{
				showToast( "正在下载" );
				return;
			}
			NiujiApp.getApp().setUpdateChecked( false );
		}
		else
		{
			if( com.maning.updatelibrary.InstallUtils.isDownloading()||NiujiApp.getApp().isUpdateChecked() )
			{
				return;
			}
		}
		getViewModel().checkVersion( showResult,AppVersionUtil.getVersionName( this ) ).observe( this,new Observer<ApiResult>()
		{
			@Override
			public void onChanged( ApiResult result )
			{
				handleVersionResult( showResult,result );
			}
		} );
	}
	/**
	 * Second step of the chain: settings for the studio user, continued in handleStudioSettings.
	 */
	private void loadStudioSettings( final String keyStudioUserId )
	{
		getViewModel().getStudioSettings( keyStudioUserId ).observe( this,new Observer<ApiResult>()
		{
			@Override
			public void onChanged( ApiResult result )
			{
				handleStudioSettings( result );
			}
		} );
	}
	private void loadStudioDetail()
	{
		// Third step: the detail is fetched by getStudioUrl, which in other mode is the intent
		// URL.
		getViewModel().getStudioDetail( getStudioUrl() ).observe( this,new Observer<ApiResult>()
		{
			@Override
			public void onChanged( ApiResult result )
			{
				handleStudioDetail( result );
			}
		} );
	}
	/**
	 * Optional fourth step; detailResp is passed along so it is stored only when the settings also
	 * arrive.
	 */
	private void loadIndependentSettings( String studioUserId, final StudioDetailResp detailResp )
	{
		getViewModel().getIndependentStudioSettings( studioUserId ).observe( this,new Observer<ApiResult>()
		{
			@Override
			public void onChanged( ApiResult result )
			{
				handleIndependentSettings( detailResp,result );
			}
		} );
	}
	private void loadInvitationList()
	{
		// handleInvitations prompts with the first pending invitation, if any, and then starts the
		// automatic version check.
		getViewModel().getInvitationList().observe( this,new Observer<ApiResult>()
		{
			@Override
			public void onChanged( ApiResult result )
			{
				handleInvitations( result );
			}
		} );
	}
	private void loadOptions()
	{
		getViewModel().getOptions( false,false ).observe( this,new Observer<ApiResult>()
		{
			@Override
			public void onChanged( ApiResult result )
			{
				handleOptions( result );
			}
		} );
	}
	/**
	 * Ignored while a dialog is showing; otherwise it restarts the whole chain through
	 * loadUserInfo with the layout manager.
	 */
	private void retryLoad( View v )
	{
		if( isDialogShowing() )
		{
			return;
		}
		loadUserInfo( true );
	}
	private void setRegistrationId( String registrationId )
	{
		getViewModel().setRegistrationId( registrationId );
	}
	private void showForceLogoutDialog( String content )
	{
		// IM callbacks can arrive after the activity is finishing, when a dialog can no longer be
		// shown.
		if( isFinishing()||isDestroyed() )
		{
			return;
		}
		final ViewDialog dialog=new ViewDialog.ViewDialogBuilder( this,R.style.NiujiDialogStyle,
				inflate( R.layout.dialog_content_ok ) ).build();
		dialog.setText( R.id.tv_content,content )
				.setText( R.id.tv_confirm,R.string.confirm_i_see )
				.setClick( R.id.tv_confirm,new View.OnClickListener()
				{
					@Override
					public void onClick( View v )
					{
						dialog.dismiss();
						// Clears the app login, closes the activity through exit and opens the
						// login screen.
						NiujiApp.getApp().loginOut();
						exit();
						navigateTo( LoginActivity.class );
					}
				} ).show();
	}
	private void showInvitationDialog( final InvitationsListResp.InvitationBean invitationBean )
	{
		// The text starts with the company name when present, then a fixed phrase, then a title
		// for role codes 1 to 4, or a generic title for any other code.
		String role=invitationBean.companyName!=null&&invitationBean.companyName.companyName!=null?
				""+invitationBean.companyName.companyName:"";
		role+="邀请您为公司";
		switch( invitationBean.role )
		{
			case 1:
				role+="理财师";
				break;
			case 2:
				role+="顾问";
				break;
			case 3:
				role+="老师";
				break;
			case 4:
				role+="客户经理";
				break;
			default:
				role+="其他";
				break;
		}
		final ViewDialog dialog=new ViewDialog.ViewDialogBuilder( this,R.style.NiujiDialogStyle,
				inflate( R.layout.dialog_content_confirm ) ).build();
		dialog.setText( R.id.tv_content,role )
				.setText( R.id.tv_confirm,"立即处理" )
				.setClick( R.id.tv_confirm,new View.OnClickListener()
				{
					@Override
					public void onClick( View v )
					{
						dialog.dismiss();
						Bundle bundle=new Bundle();
						// The whole invitation is passed under "intent_data" for the detail
						// screen.
						bundle.putSerializable( "intent_data",invitationBean );
						navigateTo( InviteMsgDetailActivity.class,bundle );
					}
				} )
				.setText( R.id.tv_cancel,"忽略" )
				.setClick( R.id.tv_cancel,new View.OnClickListener()
				{
					@Override
					public void onClick( View v )
					{
						dialog.dismiss();
					}
				} ).show();
	}
	private void loadUserProfile()
	{
		RetrofitHelper.with( this )
				.get( "api/general/users" )
				.showLoading()
				.callback( new BaseResponseCallback<UserInfoResp>()
				{
					@Override
					public void onSuccess( UserInfoResp baseResp )
					{
						NiujiApp.getApp().setUser( baseResp );
						if( baseResp.studio==null )
						{
							navigateTo( AuthActivity.class );
						}
					}
				} ).start();
	}
	/*************************相关回调******************************/
	private void handleVersionResult( boolean showResult,ApiResult result )
	{
		// An update is offered only for status 300 with a non-empty URL. The checked flag is set
		// then, or when a manual check finds nothing, so an automatic check that finds nothing
		// leaves it clear.
		if( result.isSuccess() )
		{
			if( result.getData()!=null&&((UpdateResp)result.getData()).data != null&&((UpdateResp) result.getData()).data.status == 300&&
					!TextUtils.isEmpty( ((UpdateResp)result.getData()).data.url ) )
			{
				NiujiApp.getApp().setUpdateChecked( true );
				showUpdateDialog( ( UpdateResp )result.getData() );
			}
			else
			{
				if( showResult )
				{
					NiujiApp.getApp().setUpdateChecked( true );
					showToast( "当前已是最新版本" );
				}
			}
		}
	}
	private void handleUserInfoResult( boolean showLayoutManager,ApiResult result )
	{
		if( result.isSuccess() )
		{
			NiujiApp.getApp().setUser( ( UserInfoResp )result.getData() );
			if( showLayoutManager )
			{
				// Missing data or items gives an empty id, and loadStudioUser then shows the
				// search page.
				String keyStudioUserId=result.getData()!=null&&((UserInfoResp)result.getData()).items!=null?
						((UserInfoResp)result.getData()).items.studioViewUserId:"";
				loadStudioUser( keyStudioUserId );
			}
		}
		else
		{
			loadingUserInfo=false;
			if( showLayoutManager )
			{
				showLoadResult( false,result.getErrorCode() );
			}
		}
	}
	/**
	 * Handles the user behind the studio. A user with no studio, or with both url and newUrl
	 * empty, gets the search page; otherwise newUrl is preferred (newUrl "b", url "a" gives "b")
	 * and the settings request starts.
	 */
	private void handleUserInfo( ApiResult result )
	{
		if( result.isSuccess() )
		{
			if( result.getData()!=null )
			{
				loadingUserInfo=false;
				userInfo=( UserInfoResp )result.getData();
				if( ( (UserInfoResp)result.getData() ).studio==null||(TextUtils.isEmpty( ( (UserInfoResp)result.getData() ).studio.newUrl )&&
						TextUtils.isEmpty(((UserInfoResp)result.getData()).studio.url ) ) )
				{
					dismissLoading();
					setTabSelection( 2 );
					return;
				}
				//查询工作站设置
				studioUserId=( (UserInfoResp)result.getData() ).id;
				studioUrl=!TextUtils.isEmpty( ( (UserInfoResp)result.getData() ).studio.newUrl )?
						( (UserInfoResp)result.getData() ).studio.newUrl:( (UserInfoResp)result.getData() ).studio.url;
				loadStudioSettings( studioUserId );
			}
			else
			{
				dismissLoading();
				setTabSelection( 2 );
			}
		}
		else
		{
			// A failed request ends the loading phase and shows the retry page with the error
			// code.
			loadingUserInfo=false;
			showLoadResult( false,result.getErrorCode() );
		}
	}
	private void handleSysMsgCount( ApiResult result )
	{
		if( result.isSuccess() )
		{
			updateMsgCounts( ( MsgCountResp )result.getData() );
		}
		else
		{
			updateMsgCounts( null );
		}
	}
	/**
	 * Static because it only writes the shared options in ShareUtil; failures keep the previous
	 * options.
	 */
	private static void handleOptions( ApiResult result )
	{
		if( result.isSuccess() )
		{
			ShareUtil.INSTANCE.setOptions( ( OptionsResp )result.getData() );
		}
	}
	private void handleStudioDetail( ApiResult result )
	{
		// Success needs a studio with a non-empty url; missing data falls through to the search
		// page.
		if( result.isSuccess() )
		{
			if( result.getData()!=null&&( (StudioDetailResp)result.getData() ).studio!=null &&
					!TextUtils.isEmpty( ( (StudioDetailResp)result.getData() ).studio.url ) )
			{
				if( ( ( StudioDetailResp )result.getData() ).studio.isIndependence
						==1 )
				{
					// Independent studios wait for their extra settings before any page is shown.
					loadIndependentSettings( getStudioUserId(),( StudioDetailResp )result.getData() );
				}
				else
				{
					showLoadResult( true,0 );
					studioDetail=( StudioDetailResp )result.getData();
					setTabSelection( ( (StudioDetailResp)result.getData() ).studio.style==2?1:0 );
					PrivateFundUnlockManager.getInstance().checkPrivateFundSetting( this,( (StudioDetailResp)result.getData() ).studio.userId,
							( (StudioDetailResp)result.getData() ).studio.url,false,false );
				}
			}
			else
			{
				dismissLoading();
				setTabSelection( 2 );
			}
		}
		else
		{
			// HTTP 404 is treated as a closed studio: the content area is shown with the closed
			// page, not the retry page. Other errors show the retry page.
			if( result.getErrorCode()==ErrorCodes.HTTP_NOT_FOUND )
			{
				showLoadResult( true,0 );
				setTabSelection( 3 );
			}
			else
			{
				showLoadResult( false,result.getErrorCode() );
			}
		}
	}
	private void handleInvitations( ApiResult result )
	{
		if( result.isSuccess() )
		{
			if( result.getData()!=null&&( (InvitationsListResp)result.getData() ).data!=null&&
					!( (InvitationsListResp)result.getData() ).data.isEmpty() )
			{
				showInvitationDialog( ( (InvitationsListResp)result.getData() ).data.get( 0 ) );
			}
		}
		// Runs whether or not the invitation request succeeded, so the automatic version check
		// always follows it in own mode.
		if( isOwnStudio() )
		{
			//检查是否有新版本发布
			checkVersion( false );
		}
	}
	private void handleStudioSettings( ApiResult result )
	{
		if( result.isSuccess() )
		{
			if( result.getData()!=null&&( (NewStudioSettingsResp)result.getData() ).data!=null )
			{
				// Settings are stored before the detail request, so they are ready when
				// setTabSelection builds the fragment.
				studioSettings=( NewStudioSettingsResp )result.getData();
				loadStudioDetail();
			}
			else
			{
				// A successful response without data is shown as a server error, so the user gets
				// the retry page.
				dismissLoading();
				showLoadResult( false,ErrorCodes.HTTP_SERVER_ERROR );
			}
		}
		else
		{
			if( result.getErrorCode()==ErrorCodes.HTTP_NOT_FOUND )
			{
				showLoadResult( true,0 );
				setTabSelection( 3 );
			}
			else
			{
				showLoadResult( false,result.getErrorCode() );
			}
		}
	}
	/**
	 * studioDetail is stored only here for independent studios, so isIndependentStudio becomes
	 * true only once independentSettings is also present.
	 */
	private void handleIndependentSettings( StudioDetailResp detailResp,ApiResult result )
	{
		if( result.isSuccess() )
		{
			if( result.getData()!=null&&
					( (IndependentStudioSettingsResp)result.getData() ).data!=null )
			{
				showLoadResult( true,0 );
				independentSettings=( IndependentStudioSettingsResp )result.getData();
				studioDetail=detailResp;
				setTabSelection( detailResp.studio.style==2?1:0 );
				PrivateFundUnlockManager.getInstance().checkPrivateFundSetting( this,detailResp.studio.userId,
						( detailResp ).studio.url,false,false );
			}
			else
			{
				dismissLoading();
				showLoadResult( false,ErrorCodes.HTTP_SERVER_ERROR );
			}
		}
		else
		{
			if( result.getErrorCode()==ErrorCodes.HTTP_NOT_FOUND )
			{
				showLoadResult( true,0 );
				setTabSelection( 3 );
			}
			else
			{
				showLoadResult( false,result.getErrorCode() );
			}
		}
	}
	private void handleImKeyResult( ApiResult result )
	{
		// Only a response with a non-empty sign is cached and used. Any other result ends the
		// login attempt and clears imLoginInProgress so a later call can retry.
		if( result.isSuccess() )
		{
			if( result.getData()!=null&&( (IMKeyResp)result.getData() ).data!=null &&
					!TextUtils.isEmpty( ( (IMKeyResp)result.getData() ).data.sign ) )
			{
				imKeyResp=( IMKeyResp )result.getData();
				loginIm( ( IMKeyResp )result.getData() );
			}
			else
			{
				imLoginInProgress=false;
				if( imShowLoading )
				{
					dismissLoading();
					showToast( getString( R.string.main_im_init_failed ) );
				}
			}
		}
		else
		{
			imLoginInProgress=false;
			if( imShowLoading )
			{
				dismissLoading();
				showToast( getString( R.string.main_im_init_failed ) );
			}
		}
	}
	private void updateMsgCounts( MsgCountResp countBean )
	{
		// Each count is set only when its section is present; a null response (request failure)
		// leaves all counts unchanged.
		if( countBean!=null )
		{
			if( countBean.data!=null )
			{
				if( countBean.data.system!=null )
				{
					NotificationHelper.getInstance().setSysMsgCount( countBean.data.system.count );
				}
				if( countBean.data.schedule!=null )
				{
					NotificationHelper.getInstance().setDailyCount( countBean.data.schedule.count );
				}
				if( countBean.data.inquiry!=null )
				{
					NotificationHelper.getInstance().setDiagnoseCount( countBean.data.inquiry.count );
				}
			}
		}
		//更新消息列表页
		LiveEventBus.get( "event_on_sys_msg_num_changed",String.class )
				.post( "event_on_sys_msg_num_changed" );
	}
	/**
	 * 显示内容或错误重试页
	 */
	private void showLoadResult( boolean success,int errorCode )
	{
		// On failure EmptyViewHelper adapts retryView to the error code, and its click runs
		// retryLoad before the error view is shown.
		if( success )
		{
			emptyLayoutManager.showContent();
		}
		else
		{
			EmptyViewHelper.setRetryState( retryView, errorCode, new View.OnClickListener()
			{
				@Override
				public void onClick( View v )
				{
					retryLoad( v );
				}
			} );
			emptyLayoutManager.showError();
		}
	}
	/**
	 * 弹出版本更新弹窗，新版本apk已下载完成时提示安装
	 *
	 * @param info
	 */
	private void showUpdateDialog( final UpdateResp info )
	{
		// When the APK for this version is already downloaded, an install prompt is shown instead
		// of the download dialog.
		if( ApkDownloadNotifier.getInstance().checkApkExist( info.data.version ) )
		{
			//直接显示弹窗
			final ViewDialog dialog=new ViewDialog.ViewDialogBuilder( this,R.style.NiujiDialogStyle,
					inflate( R.layout.dialog_titled_comfirm ) ).build();
			dialog.setText( R.id.tv_title,"更新提醒" )
					.setText( R.id.tv_content,"更新已下载完成，是否立即安装？" )
					.setText( R.id.tv_confirm,"立即安装" )
					.setClick( R.id.tv_confirm,new View.OnClickListener()
					{
						@Override
						public void onClick( View v )
						{
							dialog.dismiss();
							ApkDownloadNotifier.getInstance().installApk( NewStudioActivity.this,info.data.url,null );
						}
					} ).setClick( R.id.tv_cancel,new View.OnClickListener()
			{
				@Override
				public void onClick( View v )
				{
					dialog.dismiss();
				}
			} ).show();
			return;
		}
		updateDialog=new ViewDialog.ViewDialogBuilder( this,R.style.NiujiDialogStyle,
				inflate( R.layout.dialog_update ) ).build();
		// An empty server message falls back to a default upgrade text.
		String msg=!TextUtils.isEmpty( info.data.message )?info.data.message:"立即升级，体验新功能";
		updateDialog.setText( R.id.tv_content,msg ).setText( R.id.tv_version,"V"+info.data.version )
				.setClick( R.id.tv_confirm,new View.OnClickListener()
				{
					@Override
					public void onClick( View v )
					{
						updateDialog.dismiss();
						showToast( "正在下载更新..." );
						// The download is keyed by version, matching the checkApkExist lookup at
						// the top of this method.
						ApkDownloadNotifier.getInstance().downloadApk( info.data.url,info.data.version );
					}
				} )
				.setClick( R.id.tv_cancel,new View.OnClickListener()
				{
					@Override
					public void onClick( View v )
					{
						updateDialog.dismiss();
					}
				} ).show();
	}
}

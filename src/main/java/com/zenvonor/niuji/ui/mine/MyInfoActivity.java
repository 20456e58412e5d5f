/*
 * Shows and edits the signed-in user's profile: avatar, nickname, phone, email, position,
 * introduction and a user-type badge. On start it binds the app's cached user, then fetches a
 * fresh copy from the server and binds that. Edits go through dialogs opened by the data-binding
 * presenter; each successful save updates the app-wide user and posts it on the
 * "event_on_own_info_edit" bus, which this screen also observes to rebind. An avatar change runs
 * pick-or-shoot, crop, compress, fetch temporary storage credentials, upload to COS and finally
 * save the returned URL as the avatar field. A phone change takes two dialog rounds: verify the
 * old number, then enter and confirm the new one.
 */
package com.zenvonor.niuji.ui.mine;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.TencentKeyResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.databinding.AcMyInfoBinding;
import com.zenvonor.niuji.ui.community.activity.PhotoActivity;
import com.zenvonor.niuji.utils.CosUploader;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.GlideEngineFactory;
import com.zenvonor.niuji.utils.ImageCompressEngine;
import com.zenvonor.niuji.utils.ImageUtils;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.utils.PermissionUtils;
import com.zenvonor.niuji.utils.PictureCropEngine;
import com.zenvonor.niuji.utils.ShareUtil;
import com.zenvonor.niuji.utils.TextHelper;
import com.zenvonor.niuji.widget.VerifyCodeTextView;
import com.zenvonor.niuji.widget.dialog.ViewDialog;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Profile screen bound to ac_my_info; the layout reaches its click handlers through
 * ProfileEditPresenter.
 */
public class MyInfoActivity extends BaseActivity<AcMyInfoBinding> {

	/**
	 * Storage credentials from api/general/sts, fetched on the first avatar upload and reused for
	 * later uploads while this activity lives.
	 */
	private TencentKeyResp tencentKey;

	@Override
	public boolean useDataBinding() {
		return true;
	}

	@Override
	public int getLayoutId() {
		return R.layout.ac_my_info;
	}

	@Override
	public void initView() {

	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// Binds cached data first so the screen is filled before the network answers; true also
		// sets the position text.
		bindUserInfo(NiujiApp.getApp().getUserInfo(), true);
		// Uses the cached user for the badge now; loadUserInfo calls this again with the fresh
		// user.
		loadOptions(NiujiApp.getApp().getUserInfo());
		// The response replaces the app-wide user, rebinds the screen and reloads the badge.
		loadUserInfo();
	}

	@Override
	public void initIntent(Bundle intent) {
		// Pan mode keeps focused dialog fields above the soft keyboard.
		ImmersionBar.with(this)
				.keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
				.init();
	}

	@Override
	public void initObserver() {
		// The layout's click bindings call the presenter methods, so this must run before the user
		// can tap anything.
		getBinding().setPresenter(new ProfileEditPresenter());
	}

	@Override
	public void initListener() {
		// Tied to this activity's lifecycle. It binds with isOwn false, so tvPosition keeps the
		// value from the last full bind while the other fields refresh.
		LiveEventBus.get("event_on_own_info_edit", UserInfoResp.class)
				.observe(this, user -> bindUserInfo(user, false));
	}

	/**
	 * Asks the server to email a code to the typed address; on success the countdown view starts.
	 * An empty address stops before any request.
	 */
	private void sendEmailCode(VerifyCodeTextView codeTextView, String email) {
		if (TextUtils.isEmpty(email)) {
			showToast("请输入邮箱");
			return;
		}

		RetrofitHelper.with(this)
				.post("api/general/email-send")
				.mediaType(RetrofitHelper.MEDIA_TYPE.JSON)
				.param("email", email)
				.showLoading()
				.callback(new BaseResponseCallback() {
					@Override
					public void onSuccess(BaseResult result) {
						showToast("验证码已发送");
						// Starts the resend countdown only after the server accepts, so a failed
						// request leaves the button usable.
						codeTextView.start();
					}
				})
				.start();
	}

	/**
	 * isNew true targets the new number and requires at least 11 characters; isNew false asks for
	 * a code for the account's current number and does not check phone at all.
	 */
	private void sendPhoneCode(boolean isNew, VerifyCodeTextView codeTextView, String phone) {
		if (isNew && phone.length() < 11) {
			showToast("请输入正确的手机号");
			return;
		}

		// Chooses between the two code endpoints from the same flag that switches the dialog's
		// layout.
		RetrofitHelper.RequestBuilder request = RetrofitHelper.with(this)
				.post(isNew ? "api/general/users/new-phone" : "api/general/users/old-phone");

		// Only the new-number request carries phone_number; the old-number request sends no
		// number.
		if (isNew) {
			request.param("phone_number", phone);
		}

		request
				.showLoading()
				.callback(new BaseResponseCallback() {
					@Override
					public void onSuccess(BaseResult result) {
						showToast("验证码已发送");
						codeTextView.start();
					}
				})
				.start();
	}

	/**
	 * Receives layout click events. Each handler returns early on a rapid repeat tap so a dialog
	 * or screen is not opened twice.
	 */
	public class ProfileEditPresenter {

		public void editNickName(View view) {
			if (isDoubleClick()) return;
			showNicknameDialog();
		}

		public void onAvatarClick(View view) {
			if (isDoubleClick()) return;
			showAvatarDialog();
		}

		public void editEmail(View view) {
			if (isDoubleClick()) return;
			showEmailDialog();
		}

		public void editMobile(View view) {
			if (isDoubleClick()) return;
			// false opens the first round, where the current number is verified before a new one
			// can be entered.
			showMobileDialog(false);
		}

		public void onIntroductionSubmit(View view) {
			if (isDoubleClick()) return;
			navigateTo(IntroductionActivity.class);
		}
	}

	/**
	 * Reuses cached credentials when present; otherwise fetches them and then uploads. The loading
	 * shown here is dismissed on a credential failure, an upload failure, or by the request that
	 * saves the avatar.
	 */
	private void uploadAvatar(LocalMedia result) {
		showLoading("正在上传图片");
		if (tencentKey != null) {
			uploadImageToCos(tencentKey, result);
			return;
		}

		RetrofitHelper.with(this)
				.get("api/general/sts")
				.callback(new BaseResponseCallback<TencentKeyResp>() {
					@Override
					public void onFailure(BaseResult baseResult) {
						// Closes the "uploading" loading shown above, because no upload will start
						// to close it.
						dismissLoading();
						super.onFailure(baseResult);
					}

					@Override
					public void onSuccess(TencentKeyResp keyResp) {
						// Cached so the next avatar change skips the credential request.
						tencentKey = keyResp;
						uploadImageToCos(keyResp, result);
					}
				})
				.start();
	}

	/**
	 * Fetches the current user with a loading indicator and makes it the app-wide user before
	 * rebinding.
	 */
	private void loadUserInfo() {
		RetrofitHelper.with(this)
				.get("api/general/users")
				.showLoading()
				.callback(new BaseResponseCallback<UserInfoResp>() {
					@Override
					public void onSuccess(UserInfoResp result) {
						NiujiApp.getApp().setUser(result);
						bindUserInfo(result, true);
						loadOptions(result);
					}
				})
				.start();
	}

	/**
	 * Uses options from ShareUtil's cache when present; otherwise fetches, caches and binds. The
	 * user is passed in, so the badge matches whichever user triggered the load.
	 */
	private void loadOptions(UserInfoResp user) {
		OptionsResp optionsResp = ShareUtil.INSTANCE.getOptions();
		if (optionsResp != null) {
			bindUserTypeIcon(optionsResp, user);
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
					public void onSuccess(OptionsResp result) {
						// Cached so later calls, including the one after loadUserInfo, bind
						// without a network request.
						ShareUtil.INSTANCE.setOptions(result);
						bindUserTypeIcon(result, user);
					}
				})
				.start();
	}

	/**
	 * 调用相机拍照
	 */
	private void openCameraForAvatar() {
		// Requests camera and storage permissions at runtime; the capture only opens once they are
		// all granted.
		AndPermission.with(this)
				.runtime()
				.permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
						"android.permission.READ_EXTERNAL_STORAGE")
				.onGranted(new Action<List<String>>() {
					@Override
					public void onAction(List<String> permissions) {
						// The capture is cropped to the square avatar crop size and compressed
						// before it is returned; the original-image option is turned off.
						PictureSelector.create(MyInfoActivity.this)
								.openCamera(SelectMimeType.ofImage())
								.setCropEngine(new PictureCropEngine(
										getResources().getDimensionPixelSize(R.dimen.my_info_avatar_crop_size),
										getResources().getDimensionPixelSize(R.dimen.my_info_avatar_crop_size)
								))
								.setCompressEngine(new ImageCompressEngine())
								.isOriginalControl(false)
								.forResult(new OnResultCallbackListener<LocalMedia>() {
									@Override
									public void onResult(ArrayList<LocalMedia> result) {
										// Only the first returned item is uploaded; an empty or
										// null result shows a read-failure toast and nothing is
										// uploaded.
										if (result != null && !result.isEmpty()) {
											uploadAvatar(result.get(0));
										} else {
											showToast("读取图片失败");
										}
									}

									@Override
									public void onCancel() {
									}
								});
					}
				})
				.onDenied(new Action<List<String>>() {
					@Override
					public void onAction(List<String> permissions) {
						// Handles denied permissions, including ones the user has denied
						// permanently.
						PermissionUtils.checkAlwaysDenied(MyInfoActivity.this, permissions);
					}
				})
				.start();
	}

	/**
	 * 打开相册
	 */
	private void openGalleryForAvatar() {

		// Same flow as the camera path, but only storage permissions are needed and the gallery
		// runs in single-select mode with a Glide image engine.
		AndPermission.with(this)
				.runtime()
				.permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
				.onGranted(new Action<List<String>>() {
					@Override
					public void onAction(List<String> permissions) {
						// 进入相册
						PictureSelector.create(MyInfoActivity.this)
								.openGallery(SelectMimeType.ofImage())
								.setImageEngine(GlideEngineFactory.createGlideEngine())
								.setSelectionMode(SelectModeConfig.SINGLE) //设置单选
								.setCompressEngine(new ImageCompressEngine())
								.setCropEngine(new PictureCropEngine(
										getResources().getDimensionPixelSize(R.dimen.my_info_avatar_crop_size),
										getResources().getDimensionPixelSize(R.dimen.my_info_avatar_crop_size)
								))
								.isOriginalControl(false)
								.forResult(new OnResultCallbackListener<LocalMedia>() {
									@Override
									public void onResult(ArrayList<LocalMedia> result) {
										// Single-select mode yields at most one item, so index 0
										// is the chosen image.
										if (result != null && !result.isEmpty()) {
											uploadAvatar(result.get(0));
										} else {
											showToast("读取图片失败");
										}
									}

									@Override
									public void onCancel() {
									}
								});
					}
				})
				.onDenied(new Action<List<String>>() {
					@Override
					public void onAction(List<String> permissions) {
						PermissionUtils.checkAlwaysDenied(MyInfoActivity.this, permissions);
					}
				})
				.start();
	}

	/**
	 * Null user is ignored. Missing nested items, avatar or introduction bind as empty strings
	 * instead of throwing.
	 */
	private void bindUserInfo(UserInfoResp userInfoResp, boolean isOwn) {
		if (userInfoResp == null) return;

		// An empty URL is passed when items or avatar is missing, leaving the placeholder to
		// ImageUtils.
		String avatar = userInfoResp.items == null || userInfoResp.items.avatar == null ? "" : userInfoResp.items.avatar;
		ImageUtils.loadImage(
				getBinding().ivAvatar,
				avatar,
				getResources().getDimensionPixelSize(R.dimen.my_info_avatar_size),
				getResources().getDimensionPixelSize(R.dimen.my_info_avatar_size)
		);
		getBinding().tvNickname.setText(checkEmptyText(userInfoResp.name));
		getBinding().tvMobile.setText(TextHelper.formatMobile(userInfoResp.phoneNumber, R.string.input_phone_format_mobile));
		getBinding().tvEmail.setText(checkEmptyText(userInfoResp.email));
		// Only binds from the app's own user record (initData and loadUserInfo) update the
		// position.
		if (isOwn) {
			getBinding().tvPosition.setText(checkEmptyText(userInfoResp.userPosition));
		}
		getBinding().tvIntroduction.setText(
				userInfoResp.items == null || userInfoResp.items.introduction == null ? "" : userInfoResp.items.introduction
		);
	}

	/**
	 * Maps user.type to a badge URL from the options: 1 person, 2 business, 3 operation, 4 not
	 * verified, anything else the "null" URL. Type 2 with an empty business URL hides the badge; a
	 * null user hides it too.
	 */
	private void bindUserTypeIcon(OptionsResp options, UserInfoResp user) {
		if (user != null) {
			String icon;
			switch (user.type){
				case 1:
					icon = options.userTypeIconUrlByPerson;
					break;
				case 2:
					icon = options.userTypeIconUrlByBusiness;
					break;
				case 3:
					icon = options.userTypeIconUrlByOperation;
					break;
				case 4:
					icon = options.userTypeIconUrlByNoAuth;
					break;
				default:
					icon = options.userTypeIconUrlByNull;
					break;

			}
			// An option with no URL hides the badge instead of loading an empty image.
			if (TextUtils.isEmpty(icon)) {
				getBinding().ivUserTypeIcon.setVisibility(View.GONE);
			} else {
				getBinding().ivUserTypeIcon.setVisibility(View.VISIBLE);
				ImageUtils.loadImage(
						getBinding().ivUserTypeIcon,
						icon,
						getResources().getDimensionPixelSize(R.dimen.new_studio_vip_logo_size),
						getResources().getDimensionPixelSize(R.dimen.new_studio_vip_logo_size)
				);
			}
		} else {
			getBinding().ivUserTypeIcon.setVisibility(View.GONE);
		}
	}


	/**
	 * Pre-fills the current nickname with the caret at the end; confirm trims the text and saves
	 * it as field type 1.
	 */
	private void showNicknameDialog() {
		UserInfoResp userInfoResp = NiujiApp.getApp().getUserInfo();

		ViewDialog dialog = new ViewDialog.ViewDialogBuilder(this, R.style.NiujiDialogStyle,
				inflate(R.layout.dialog_edit_nickname))
				.build();
		EditText nick = dialog.getView(R.id.edt_nickname);

		if (userInfoResp.name != null) {
			nick.setText(userInfoResp.name);
			nick.setSelection(userInfoResp.name.length());
		}

		// The dialog is passed on to updateUserField and only closed once the save succeeds, so a
		// failed save keeps the typed text.
		dialog.setClick(R.id.btn_confirm, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String nickname = nick.getText().toString().trim();
						// Rejects blank and whitespace-only names before any request.
						if (TextUtils.isEmpty(nickname)) {
							showToast("请填写昵称");
							return;
						}

						updateUserField(1, nickname, dialog);
					}
				})
				.setClick(R.id.btn_cancel, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				})
				.show();
	}

	/**
	 * Bottom sheet with gallery, camera, view-full-size and cancel entries that share one click
	 * listener.
	 */
	private void showAvatarDialog() {
		DialogHelper.showBottomDialog(this, R.layout.dialog_camera, true, new DialogHelper.DialogInitializer() {
			@Override
			public void setAction(Dialog dialog, View view) {
				TextView tvSeeDetail, tvGallery, tvCamera;
				tvGallery = view.findViewById(R.id.tv_gallery);
				tvCamera = view.findViewById(R.id.tv_camera);
				tvSeeDetail = view.findViewById(R.id.tv_see_detail);

				tvGallery.setText("从相册选取");
				tvCamera.setText("拍照");

				UserInfoResp userInfoResp = NiujiApp.getApp().getUserInfo();
				// The view-full-size entry is only made visible when the user already has an
				// avatar.
				if (userInfoResp != null && userInfoResp.items != null && !TextUtils.isEmpty(userInfoResp.items.avatar)) {
					tvSeeDetail.setVisibility(View.VISIBLE);
				}

				View.OnClickListener onClickListener = new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						int id = v.getId();
						if (id == R.id.tv_gallery) {
							openGalleryForAvatar();
						} else if (id == R.id.tv_camera) {
							openCameraForAvatar();
						} else if (id == R.id.tv_see_detail) {
							// Opens the photo viewer on a one-image list at position 0.
							ArrayList<String> imageList = new ArrayList<>();
							imageList.add(userInfoResp.items.avatar);
							//跳转查看大图界面
							Bundle seeBigImageBundle = new Bundle();
							seeBigImageBundle.putStringArrayList("image_path_list", imageList);
							seeBigImageBundle.putInt("current_position", 0);
							navigateTo(PhotoActivity.class, seeBigImageBundle);
						}

						// Runs for every entry, cancel included, so any tap closes the sheet.
						dialog.dismiss();
					}
				};
				view.findViewById(R.id.tv_gallery).setOnClickListener(onClickListener);
				view.findViewById(R.id.tv_camera).setOnClickListener(onClickListener);
				view.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
				view.findViewById(R.id.tv_see_detail).setOnClickListener(onClickListener);
			}
		});
	}

	/**
	 * Title reads bind when the user has no email yet and change otherwise; the same dialog sends
	 * the code and confirms the binding.
	 */
	private void showEmailDialog() {
		UserInfoResp userInfo = NiujiApp.getApp().getUserInfo();
		ViewDialog dialog = new ViewDialog.ViewDialogBuilder(this, R.style.NiujiDialogStyle,
				inflate(R.layout.dialog_verify_email))
				.build();
		VerifyCodeTextView tvGetSmsCode = dialog.getView(R.id.tv_get_code);
		EditText edtEmail = dialog.getView(R.id.edt_mobile);
		EditText edtCode = dialog.getView(R.id.edt_code);

		dialog.setText(R.id.tv_title, TextUtils.isEmpty(userInfo.email) ? "绑定邮箱" : "修改邮箱")
				.setClick(R.id.btn_confirm, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String email = edtEmail.getText().toString().trim();
						String code = edtCode.getText().toString().trim();
						bindEmail(dialog, email, code);
					}
				})
				.setClick(R.id.btn_cancel, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				})
				.setClick(R.id.tv_get_code, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String email = edtEmail.getText().toString().trim();
						sendEmailCode(tvGetSmsCode, email);
					}
				})
				.onDismiss(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						// Stops the code countdown when the dialog closes, however it is closed.
						tvGetSmsCode.stopHandler();
					}
				})
				.show();
	}


	/**
	 * isPass false is the first round: the current number is shown masked and a code is sent to
	 * it. isPass true is the second round: the new-number field is shown instead.
	 */
	private void showMobileDialog(final boolean isPass) {
		final UserInfoResp userInfo = NiujiApp.getApp().getUserInfo();

		final ViewDialog dialog = new ViewDialog.ViewDialogBuilder(this, R.style.NiujiDialogStyle,
				inflate(R.layout.dialog_verify_mobile))
				.build();

		final VerifyCodeTextView tvGetSmsCode = dialog.getView(R.id.tv_get_code);
		final EditText edtMobile = dialog.getView(R.id.edt_mobile);
		final EditText edtCode = dialog.getView(R.id.edt_code);

		// Passes isPass to the current-number row and description and !isPass to the new-number
		// row, so the two rounds switch complementary parts of the same layout.
		dialog.setGone(R.id.ll_mobile, isPass)
				.setGone(R.id.ll_new_mobile, !isPass)
				.setGone(R.id.tv_desc, isPass)
				.setText(R.id.tv_title, "修改手机号")
				.setText(R.id.tv_mobile, TextHelper.formatMobile(userInfo.phoneNumber, R.string.input_phone_format_mobile))
				.setClick(R.id.btn_confirm, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String phone = edtMobile.getText().toString().trim();
						String code = edtCode.getText().toString().trim();

						// isPass also selects the endpoint in changePhone: false validates the old
						// number, true sets the new one.
						changePhone(dialog, isPass, phone, code);
					}
				})
				.setClick(R.id.btn_cancel, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				})
				.setClick(R.id.tv_get_code, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String phone = edtMobile.getText().toString().trim();
						// The same flag picks the code endpoint, so the code is sent to the old
						// number in the first round and to the typed number in the second.
						sendPhoneCode(isPass, tvGetSmsCode, phone);
					}
				})
				.onDismiss(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						// Stops the countdown when the dialog closes; the second round's dialog
						// has its own countdown view.
						tvGetSmsCode.stopHandler();
					}
				})
				.show();
	}

	/**
	 * Saves one profile field with PUT api/general/users. type picks the key: 0 avatar, 1 name, 2
	 * email, 3 introduction; other values keep the default key "name". dialog may be null, as it
	 * is for the avatar save.
	 */
	private void updateUserField(@IntRange(from = 0, to = 3) int type, String value, Dialog dialog) {
		if (type == 1) {
			// Nicknames must not be empty; other fields go through unchecked.
			if (value.isEmpty()) {
				showToast("请输入昵称");
				return;
			}
		} else if (type == 4) {
			// For type 4 the value is trimmed and URL-encoded as UTF-8, which Java always
			// supports, so the swallowed exception leaves the trimmed value unchanged.
			value = value.trim();
			if (value.isEmpty()) {
				value = "";
			}
			try {
				value = URLEncoder.encode(value, StandardCharsets.UTF_8.name());
			} catch (UnsupportedEncodingException ignored) {

			}
		}

		String key = "name";

		switch (type) {
			case 0:
				key = "avatar";
				break;
			case 1:
				key = "name";
				break;
			case 2:
				key = "email";
				break;
			case 3:
				key = "introduction";
				break;
		}

		RetrofitHelper.with(this)
				.put("api/general/users")
				.param(key, value)
				.showLoading()
				.callback(new BaseResponseCallback<UserInfoResp>() {
					@Override
					public void onSuccess(UserInfoResp result) {
						// The avatar path passes null because no dialog is open when it saves.
						if (dialog != null) {
							dialog.dismiss();
						}

						NiujiApp.getApp().setUser(result);
						showSuccess("修改成功");
						// Broadcasts the server's copy of the user; this activity's own observer
						// rebinds the screen from it.
						LiveEventBus.get("event_on_own_info_edit", UserInfoResp.class).post(result);
					}
				})
				.start();
	}

	/**
	 * Needs both an email and a code. On success the cached user object is edited in place, stored
	 * again and broadcast, without refetching from the server.
	 */
	private void bindEmail(final ViewDialog dialog, final String email, String code) {
		if (TextUtils.isEmpty(email)) {
			showToast("请输入邮箱");
			return;
		}

		if (TextUtils.isEmpty(code)) {
			showToast("请输入验证码");
			return;
		}

		RetrofitHelper.with(this)
				.post("api/general/email-bind")
				.mediaType(RetrofitHelper.MEDIA_TYPE.JSON)
				.param("email", email)
				.param("verification_code", code)
				.showLoading()
				.callback(new BaseResponseCallback() {
					@Override
					public void onSuccess(BaseResult result) {
						dialog.dismiss();
						showToast("绑定成功");
						UserInfoResp userInfoResp = NiujiApp.getApp().getUserInfo();
						// Only the email changes locally; other fields stay as they were in the
						// cached copy.
						userInfoResp.email = email;
						NiujiApp.getApp().setUser(userInfoResp);
						LiveEventBus.get("event_on_own_info_edit", UserInfoResp.class).post(userInfoResp);
					}
				})
				.start();
	}

	/**
	 * Uploads the cropped and compressed file into the "image" folder using the given credentials.
	 * Progress is only logged, and state changes are ignored.
	 */
	private void uploadImageToCos(TencentKeyResp response, LocalMedia selection) {
		new CosUploader.UploadBuilder(this)
				.config(response)
				.filePath(ImageUtils.getPhotoPath(selection))
				.fileFolderName("image")
				.progressListener(new CosXmlProgressListener() {
					@Override
					public void onProgress(long complete, long target) {
						LogUtils.d("CosXmlProgressListener", String.format("onProgress complete=%s target=%s", complete, target));
					}
				})
				.stateListener(new TransferStateListener() {
					@Override
					public void onStateChanged(TransferState state) {

					}
				})
				.resultListener(new CosXmlResultListener() {
					@Override
					public void onSuccess(CosXmlRequest request, final CosXmlResult result) {
						// The COS transfer result is cast to the upload-task result to read the
						// public URL of the stored file.
						final COSXMLUploadTask.COSXMLUploadTaskResult uploadResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
						LogUtils.d("CosXmlResultListener", "onSuccess");
						// COS callbacks are passed through getBaseHandler() before the code
						// touches the loading state or starts a request.
						getBaseHandler().post(new Runnable() {
							@Override
							public void run() {
								// Saves the uploaded URL as the avatar field with no dialog; that
								// request's success broadcasts the new user.
								updateUserField(0, uploadResult.accessUrl, null);
							}
						});
					}

					@Override
					public void onFail(CosXmlRequest request, @Nullable CosXmlClientException clientException, @Nullable CosXmlServiceException serviceException) {
						// Client and service errors are handled the same way: close loading and
						// show a generic failure.
						getBaseHandler().post(new Runnable() {
							@Override
							public void run() {
								dismissLoading();
								showFailure("图片上传失败");
							}
						});
					}
				})
				.start();
	}

	/**
	 * The code is always required; the phone number is only required in the new-number round.
	 */
	private void changePhone(final ViewDialog dialog, final boolean isNewPhone, final String phone, String code) {
		if (TextUtils.isEmpty(code)) {
			showToast("请输入验证码");
			return;
		}

		// In the old-number round the phone field is hidden, so an empty value there is expected.
		if (isNewPhone && TextUtils.isEmpty(phone)) {
			showToast("请输入手机号");
			return;
		}

		RetrofitHelper.RequestBuilder requestBuilder = RetrofitHelper.with(this);
		// The new-number round uses PUT to set the number; the old-number round uses POST to
		// validate the current one. Both then send verification_code.
		if (isNewPhone) {
			requestBuilder.put("api/general/users/phone")
					.param("phone_number", phone);
		} else {
			requestBuilder.post("api/general/users/validate-old-phone");
		}

		requestBuilder.param("verification_code", code)
				.showLoading()
				.callback(new BaseResponseCallback() {
					@Override
					public void onSuccess(BaseResult result) {
						dialog.dismiss();
						// A new number is written into the cached user and broadcast; as with
						// email, there is no refetch.
						if (isNewPhone) {
							UserInfoResp userInfoResp = NiujiApp.getApp().getUserInfo();
							userInfoResp.phoneNumber = phone;
							NiujiApp.getApp().setUser(userInfoResp);
							LiveEventBus.get("event_on_own_info_edit", UserInfoResp.class).post(userInfoResp);
						} else {
							// Passing validation of the old number opens the second round so the
							// user can enter the new number.
							showMobileDialog(true);
						}
					}
				})
				.start();
	}


}

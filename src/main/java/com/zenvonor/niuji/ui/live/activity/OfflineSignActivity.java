/*
 * Handles check-in for an offline open class: the user types a sign-up code, the matching sign-up
 * record is fetched and displayed, and a second step submits the check-in. If the launching Intent
 * carries a SignInfoResp under "intent_data", the record is shown at once and the code lookup is
 * skipped. signInfo holds the record between the lookup and the submit. Any exit through finish()
 * reports RESULT_OK.
 */
package com.zenvonor.niuji.ui.live.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.response.SignInfoResp;
import com.zenvonor.niuji.databinding.AcOfflineSignBinding;
import com.zenvonor.niuji.utils.ImageUtils;

public class OfflineSignActivity extends BaseActivity<AcOfflineSignBinding> {
	private SignInfoResp signInfo;
	
	@Override
	public int getLayoutId() {
		return R.layout.ac_offline_sign;
	}
	
	@Override
	public boolean useDataBinding() {
		return true;
	}
	
	@Override
	public void initView() {
		
	}
	
	@Override
	public void initIntent(Bundle savedInstanceState) {
		
	}
	
	@Override
	public void initData(Bundle savedInstanceState) {
		signInfo = getIntentSignInfo();
		if (signInfo != null) {
			showSignInfo(signInfo);
		}
	}
	
	@Override
	public void initObserver() {
		getBinding().setPresenter(new SignPresenter());
	}
	
	@Override
	public void initListener() {
	
	}
	
	@Override
	public void finish() {
		// The result is set on every path through finish(), including the delayed finish after a
		// successful check-in.
		setResult(RESULT_OK);
		super.finish();
	}
	
	private SignInfoResp getIntentSignInfo() {
		return (SignInfoResp) getIntent().getSerializableExtra("intent_data");
	}
	
	private void querySignInfo(String signCode) {
		RetrofitHelper.with(this)
				.get("api/general/sign-up-offline-by-sign-up-number-open-courses/{signUpNumber}".replace("{signUpNumber}", signCode))
				.showLoading()
				.callback(new BaseResponseCallback<SignInfoResp>() {
					@Override
					public void onFailure(BaseResult result) {
						if (result.getStatusCode() == ErrorCodes.HTTP_NOT_FOUND) {
							showToast("签到码有误");
						} else {
							super.onFailure(result);
						}
					}
					
					@Override
					public void onSuccess(SignInfoResp data) {
						// The response is stored even when it is null or has no course; in that
						// case a network-error toast is shown and the view is not switched.
						signInfo = data;
						if (data == null || data.course == null) {
							showToast(getString(R.string.network_net_error));
						} else {
							showSignInfo(data);
						}
					}
				})
				.start();
	}
	
	private void showSignInfo(SignInfoResp data) {
		getBinding().topBar.setTitle("公开课签到");
		// The confirm group is shown and the code-entry group hidden, switching the screen to the
		// confirmation step.
		getBinding().gpConfirm.setVisibility(View.VISIBLE);
		getBinding().gpSign.setVisibility(View.GONE);
		if (data.course != null) {
			// The courseCoverSize image is used first, falling back to courseCover when it is
			// empty; it loads as a square using one dimension for both sides.
			String coverUrl = TextUtils.isEmpty(data.course.courseCoverSize) ?
					data.course.courseCover: data.course.courseCoverSize;
			ImageUtils.loadImage(getBinding().sdvCover,
					coverUrl,
					getResources().getDimensionPixelSize(R.dimen.edit_visiting_card_choose_image_width),
					getResources().getDimensionPixelSize(R.dimen.edit_visiting_card_choose_image_width));
			getBinding().tvTitle.setText(checkEmptyText(data.course.courseName));
			getBinding().tvNum.setText(data.course.openClassNum + "课时");
		}
		getBinding().tvTime.setText("公开课时间：" + checkEmptyText(data.time));
		getBinding().tvNickname.setText(checkEmptyText("用户昵称：" + (data.user != null ? checkEmptyText(data.user.name): "")));
		getBinding().tvRealName.setText("真实姓名：" + checkEmptyText(data.name));
		getBinding().tvPhoneNum.setText("手机号码：" + checkEmptyText(data.phoneNumber));
	}
	
	private void submitSign() {
		RetrofitHelper.with(this)
				.put("api/general/sign-up-offline-open-courses/" + signInfo.signUpNumber)
				.showLoading()
				.callback(new BaseResponseCallback() {
					@Override
					public void onFailure(BaseResult result) {
						if (result.getStatusCode() == ErrorCodes.HTTP_NOT_FOUND) {
							showToast("您暂无签到权限");
						} else {
							super.onFailure(result);
						}
					}
					
					@Override
					public void onSuccess(BaseResult data) {
						showSuccess("签到成功");
						// Closing after 1000 ms leaves the success message on screen for a moment
						// before finish() returns RESULT_OK.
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
	
	public class SignPresenter {
		public void onConfirm(View view) {
			if (isDoubleClick()) {
				return;
			}
			// The input is trimmed, and a blank code shows a prompt without sending a request.
			String code = getBinding().edtCode.getText().toString().trim();
			if (TextUtils.isEmpty(code)) {
				showToast("请输入签到码");
				return;
			}
			querySignInfo(code);
		}
		
		public void onSign(View view) {
			if (isDoubleClick()) {
				return;
			}
			submitSign();
		}
	}
}

/*
 * Runs the three requests of phone binding: fetching user info, sending a verification code to a
 * number, and binding that number with the code. Each method starts its call and at once returns
 * its own SingleLiveData field, which receives the result later through postValue. Repeated calls
 * therefore hand back the same holder, and an observer added once sees every later result.
 */
package com.zenvonor.niuji.viewmodel;

import androidx.lifecycle.LiveData;

import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.viewmodel.base.ApiResult;
import com.zenvonor.niuji.viewmodel.base.BaseViewModel;
import com.zenvonor.niuji.viewmodel.base.SingleLiveData;

public class BindPhoneViewModel extends BaseViewModel {
    private final SingleLiveData<ApiResult<BaseResult>>  verificationCodeData = new SingleLiveData<>();
    private final SingleLiveData<ApiResult<UserInfoResp>> userInfoData = new SingleLiveData<>();
    private final SingleLiveData<ApiResult<BaseResult>>   bindMobileData      = new SingleLiveData<>();

    /**
     * Posts both outcomes; on failure the ApiResult carries the response's status code along with
     * the response itself.
     */
    public LiveData<ApiResult<UserInfoResp>> getUserInfo() {
        RetrofitHelper.build(BindPhoneViewModel.this)
                .get("api/general/users")
                .showLoading()
                .callback(new BaseResponseCallback<UserInfoResp>() {
                    @Override
                    public void onSuccess(UserInfoResp resp) {
                        userInfoData.postValue(new ApiResult<>(resp));
                    }

                    @Override
                    public void onFailure(BaseResult resp) {
                        userInfoData.postValue(new ApiResult<>(resp.getStatusCode(), resp));
                    }
                })
                .start();
        return userInfoData;
    }

    /**
     * Only success is posted; with no onFailure override here, a failed send delivers nothing to
     * verificationCodeData.
     */
    public LiveData<ApiResult<BaseResult>> getVerificationCode(String phone) {
        RetrofitHelper.build(BindPhoneViewModel.this)
                .post("api/general/bind-phone/send")
                .param("phone_number", phone)
                .showLoading()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult resp) {
                        verificationCodeData.postValue(new ApiResult(resp));
                    }
                })
                .start();
        return verificationCodeData;
    }

    /**
     * Sends the number and code as phone_number and verification_code; as with the code request,
     * only a successful bind reaches bindMobileData.
     */
    public LiveData<ApiResult<BaseResult>> bindMobile(String phone, String verification_code) {
        RetrofitHelper.build(BindPhoneViewModel.this)
                .post("api/general/bind-phone")
                .param("phone_number", phone)
                .param("verification_code", verification_code)
                .showLoading()
                .callback(new BaseResponseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult resp) {
                        bindMobileData.postValue(new ApiResult(resp));
                    }
                })
                .start();
        return bindMobileData;
    }

}

/*
 * Fetches user info from api/general/users with a loading indicator flagged
 * notDismissLoadingWhenSuccess, returning the same holder on every call.
 */
package com.zenvonor.niuji.viewmodel;

import androidx.lifecycle.LiveData;

import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.viewmodel.base.ApiResult;
import com.zenvonor.niuji.viewmodel.base.BaseViewModel;
import com.zenvonor.niuji.viewmodel.base.SingleLiveData;

public class LoginViewModel extends BaseViewModel {
    private final SingleLiveData<ApiResult<UserInfoResp>> userInfoData = new SingleLiveData<>();

    /**
     * Only success is posted; a failed request leaves userInfoData untouched here, so its
     * observers hear nothing on failure.
     */
    public LiveData<ApiResult<UserInfoResp>> getUserInfo() {
        RetrofitHelper.build(LoginViewModel.this)
                .get("api/general/users")
                .showLoading()
                .notDismissLoadingWhenSuccess()
                .callback(new BaseResponseCallback<UserInfoResp>() {
                    @Override
                    public void onSuccess(UserInfoResp resp) {
                        userInfoData.postValue(new ApiResult<>(resp));
                    }
                })
                .start();
        return userInfoData;
    }
}

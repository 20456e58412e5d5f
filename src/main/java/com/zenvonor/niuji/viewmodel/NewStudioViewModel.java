/*
 * Drives the requests behind a studio screen: user info, studio detail and settings, the module
 * index, message counts, invitations, the IM key, version checks and the registration id upload.
 * Every getter starts one request and returns a dedicated holder that postValue fills later, so
 * the same object comes back on each call. The methods differ mainly in whether a loading
 * indicator shows and in how failures split between posting an error ApiResult and calling the
 * base onFailure. For studio detail and both settings calls, a 404 is posted but kept from the
 * base handler.
 */
package com.zenvonor.niuji.viewmodel;

import androidx.lifecycle.LiveData;

import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.bean.response.IMKeyResp;
import com.zenvonor.niuji.bean.response.IndependentStudioSettingsResp;
import com.zenvonor.niuji.bean.response.InvitationsListResp;
import com.zenvonor.niuji.bean.response.MsgCountResp;
import com.zenvonor.niuji.bean.response.NewStudioSettingsResp;
import com.zenvonor.niuji.bean.response.StudioDetailResp;
import com.zenvonor.niuji.bean.response.UpdateResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.viewmodel.base.ApiResult;
import com.zenvonor.niuji.viewmodel.base.OptionViewModel;
import com.zenvonor.niuji.viewmodel.base.SingleLiveData;

import java.net.HttpURLConnection;

public class NewStudioViewModel extends OptionViewModel {

    /**
     * One holder per request kind; repeated calls of the same getter share it, so results arrive
     * in completion order.
     */
    private final SingleLiveData<ApiResult<UserInfoResp>>                 userInfoResult            = new SingleLiveData<>();
    private final SingleLiveData<ApiResult<UserInfoResp>>                 studioUserInfoResult      = new SingleLiveData<>();
    private final SingleLiveData<ApiResult<StudioDetailResp>>             studioDetailResult        = new SingleLiveData<>();
    private final SingleLiveData<ApiResult<IMKeyResp>>                    imKeyResult               = new SingleLiveData<>();
    private final SingleLiveData<ApiResult<UpdateResp>>                   updateResult              = new SingleLiveData<>();
    private final SingleLiveData<ApiResult<NewStudioSettingsResp>>        newStudioSettingsResult   = new SingleLiveData<>();
    private final SingleLiveData<ApiResult<IndependentStudioSettingsResp>> independentSettingsResult = new SingleLiveData<>();
    private final SingleLiveData<ApiResult<MsgCountResp>>                 msgCountResult            = new SingleLiveData<>();
    private final SingleLiveData<ApiResult<InvitationsListResp>>          invitationsResult         = new SingleLiveData<>();


    /**
     * The loading flags are set only when showLoadingView is true; the builder is changed in
     * place, so the later callback and start calls act on the same request.
     */
    public LiveData<ApiResult<UserInfoResp>> getUserInfo(boolean showLoadingView) {
        RetrofitHelper.RequestBuilder builder = RetrofitHelper.build(NewStudioViewModel.this)
                .get("api/general/users");
        if (showLoadingView) {
            builder.showLoading()
                    .notDismissLoadingWhenSuccess();
        }
        // Both outcomes are posted; failures skip base handling because onFailure is overridden
        // without calling super.
        builder.callback(new BaseResponseCallback<UserInfoResp>() {
            @Override
            public void onSuccess(UserInfoResp resp) {
                userInfoResult.postValue(new ApiResult<>(resp));
            }

            @Override
            public void onFailure(BaseResult resp) {
                userInfoResult.postValue(new ApiResult<>(resp.getStatusCode(), resp));
            }
        })
                .start();
        return userInfoResult;
    }

    /**
     * No loading indicator; failures are posted with their status code and skip base handling.
     */
    public SingleLiveData<ApiResult<MsgCountResp>> getSysMsgCount() {
        RetrofitHelper.build(NewStudioViewModel.this)
                .get("api/general/message/counts")
                .callback(new BaseResponseCallback<MsgCountResp>() {
                    @Override
                    public void onSuccess(MsgCountResp resp) {
                        msgCountResult.postValue(new ApiResult<>(resp));
                    }

                    @Override
                    public void onFailure(BaseResult resp) {
                        msgCountResult.postValue(new ApiResult<>(resp.getStatusCode(), resp));
                    }
                })
                .start();
        return msgCountResult;
    }

    /**
     * studioId is appended as is, so a null id becomes the path segment "null". This getter posts
     * the error and then also runs base failure handling.
     */
    public LiveData<ApiResult<UserInfoResp>> getStudioUserInfo(String studioId) {
        RetrofitHelper.build(NewStudioViewModel.this)
                .get("api/general/users/" + studioId)
                .showLoading()
                .notDismissLoadingWhenSuccess()
                .callback(new BaseResponseCallback<UserInfoResp>() {
                    @Override
                    public void onSuccess(UserInfoResp resp) {
                        studioUserInfoResult.postValue(new ApiResult<>(resp));
                    }

                    @Override
                    public void onFailure(BaseResult resp) {
                        studioUserInfoResult.postValue(new ApiResult<>(resp.getStatusCode(), resp));
                        super.onFailure(resp);
                    }
                })
                .start();
        return studioUserInfoResult;
    }

    public SingleLiveData<ApiResult<NewStudioSettingsResp>> getStudioSettings(String studioId) {
        // "{userId}" is replaced by the id, e.g. "42" gives
        // api/v3/general/studios/42/home-setting; String.replace throws on a null id.
        RetrofitHelper.build(NewStudioViewModel.this)
                .get("api/v3/general/studios/{userId}/home-setting".replace("{userId}", studioId))
                .showLoading()
                .notDismissLoadingWhenSuccess()
                .callback(new BaseResponseCallback<NewStudioSettingsResp>() {
                    @Override
                    public void onSuccess(NewStudioSettingsResp resp) {
                        newStudioSettingsResult.postValue(new ApiResult<>(resp));
                    }

                    @Override
                    public void onFailure(BaseResult resp) {
                        newStudioSettingsResult.postValue(new ApiResult<>(resp.getStatusCode(), resp));
                        // The error is always posted first; a 404 then returns early, so only
                        // other failures reach base handling.
                        if (resp.getStatusCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                            return;
                        }
                        super.onFailure(resp);
                    }
                })
                .start();
        return newStudioSettingsResult;
    }

    public LiveData<ApiResult<StudioDetailResp>> getStudioDetail(String studioId) {
        RetrofitHelper.build(NewStudioViewModel.this)
                .get("api/general/studios/{userId}".replace("{userId}", studioId))
                .showLoading()
                .notDismissLoadingWhenSuccess()
                .callback(new BaseResponseCallback<StudioDetailResp>() {
                    @Override
                    public void onSuccess(StudioDetailResp resp) {
                        studioDetailResult.postValue(new ApiResult<>(resp));
                    }

                    @Override
                    public void onFailure(BaseResult resp) {
                        // Here base handling runs before posting, for every code except 404, and
                        // the error result is posted in all cases.
                        if (resp.getStatusCode() != HttpURLConnection.HTTP_NOT_FOUND) {
                            super.onFailure(resp);
                        }
                        studioDetailResult.postValue(new ApiResult<>(resp.getStatusCode(), resp));
                    }
                })
                .start();
        return studioDetailResult;
    }

    /**
     * Follows the getStudioSettings 404 rule, with userId filling the module-index path.
     */
    public SingleLiveData<ApiResult<IndependentStudioSettingsResp>> getIndependentStudioSettings(String userId) {
        RetrofitHelper.build(NewStudioViewModel.this)
                .get("api/v3/general/independent-modules/{userId}/module-index".replace("{userId}", userId))
                .showLoading()
                .notDismissLoadingWhenSuccess()
                .callback(new BaseResponseCallback<IndependentStudioSettingsResp>() {
                    @Override
                    public void onSuccess(IndependentStudioSettingsResp resp) {
                        independentSettingsResult.postValue(new ApiResult<>(resp));
                    }

                    @Override
                    public void onFailure(BaseResult resp) {
                        independentSettingsResult.postValue(new ApiResult<>(resp.getStatusCode(), resp));
                        if (resp.getStatusCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                            return;
                        }
                        super.onFailure(resp);
                    }
                })
                .start();
        return independentSettingsResult;
    }

    /**
     * No loading indicator; both outcomes go to invitationsResult.
     */
    public SingleLiveData<ApiResult<InvitationsListResp>> getInvitationList() {
        RetrofitHelper.build(NewStudioViewModel.this)
                .get("api/general/invitations")
                .callback(new BaseResponseCallback<InvitationsListResp>() {
                    @Override
                    public void onSuccess(InvitationsListResp resp) {
                        invitationsResult.postValue(new ApiResult<>(resp));
                    }

                    @Override
                    public void onFailure(BaseResult resp) {
                        invitationsResult.postValue(new ApiResult<>(resp.getStatusCode(), resp));
                    }
                })
                .start();
        return invitationsResult;
    }

    /**
     * No loading indicator; failures are posted with their status code and skip base handling.
     */
    public LiveData<ApiResult<IMKeyResp>> getHXAppKey() {
        RetrofitHelper.build(NewStudioViewModel.this)
                .get("api/general/im")
                .callback(new BaseResponseCallback<IMKeyResp>() {
                    @Override
                    public void onSuccess(IMKeyResp resp) {
                        imKeyResult.postValue(new ApiResult<>(resp));
                    }

                    @Override
                    public void onFailure(BaseResult resp) {
                        imKeyResult.postValue(new ApiResult<>(resp.getStatusCode(), resp));
                    }
                })
                .start();
        return imKeyResult;
    }

    /**
     * The current version goes in the version parameter; both the loading indicator and base
     * failure handling depend on showLoadingView.
     */
    public LiveData<ApiResult<UpdateResp>> checkVersion(boolean showLoadingView, String currentVersion) {
        RetrofitHelper.RequestBuilder builder = RetrofitHelper.build(NewStudioViewModel.this)
                .post("api/general/detect-android/versions")
                .param("version", currentVersion);
        if (showLoadingView) {
            builder.showLoading();
        }
        builder.callback(new BaseResponseCallback<UpdateResp>() {
            @Override
            public void onSuccess(UpdateResp resp) {
                updateResult.postValue(new ApiResult(resp));
            }

            @Override
            public void onFailure(BaseResult resp) {
                // Failures are never posted to updateResult, so observers see only successful
                // checks; with showLoadingView false, a failure also skips base handling.
                if (showLoadingView) {
                    super.onFailure(resp);
                }
            }
        })
                .start();
        return updateResult;
    }

    /**
     * Nothing is returned, and both callbacks are empty overrides, so neither outcome reaches base
     * handling or any holder.
     */
    public void setRegistrationId(String registrationId) {
        RetrofitHelper.build(this)
                .post("api/general/registration-id")
                .param("registration_id", registrationId)
                .callback(new BaseResponseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult resp) {
                    }

                    @Override
                    public void onFailure(BaseResult resp) {
                    }
                })
                .start();
    }
}

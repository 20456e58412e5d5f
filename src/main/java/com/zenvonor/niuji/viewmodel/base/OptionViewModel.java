/*
 * Requests the general options endpoint with a GET built by RetrofitHelper and bound to this
 * ViewModel, optionally showing loading. A successful response is wrapped in ApiResult and posted
 * to one SingleLiveData that every call returns.
 */
package com.zenvonor.niuji.viewmodel.base;

import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.bean.response.OptionsResp;

/**
 * 选项操作 ViewModel
 * 使用场景：需要加载网络数据时使用
 *
 * @see ApiResult
 * @see RetrofitHelper
 * @see BaseResponseCallback
 */
public class OptionViewModel extends BaseViewModel {
    /**
     * One instance for the ViewModel's lifetime, so observers attached after earlier calls stay
     * attached to it.
     */
    private final SingleLiveData<ApiResult<OptionsResp>> options = new SingleLiveData<>();

    /**
     * 请求选项数据
     *
     * @param showLoading 是否展示加载
     * @param error       是否展示错误提示
     * @return 实现了 LiveData
     */
    public SingleLiveData<ApiResult<OptionsResp>> getOptions(boolean showLoading, boolean error) {
        RetrofitHelper.RequestBuilder builder = RetrofitHelper.build(this).get("api/general/options");
        if (showLoading) {
            builder.showLoading();
        }
        builder.callback(new BaseResponseCallback<OptionsResp>() {
            //失败
            @Override
            public void onFailure(BaseResult result) {
                // With error false the failure is dropped silently. In both cases nothing is
                // posted to options, so observers only ever receive successes.
                if (error) {
                    super.onFailure(result);
                }
            }

            //成功
            @Override
            public void onSuccess(OptionsResp optionsResp) {
                options.postValue(new ApiResult<>(optionsResp));
            }
        }).start();
        return options;
    }

}

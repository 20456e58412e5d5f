/*
 * Requests one page of the daily-limit-stocks-today endpoint, using the LoadMoreViewModel page
 * counter and PagingState.PAGE_SIZE. Each outcome is posted to dataSource, which the screen reads
 * through getDataSource.
 */
package com.zenvonor.niuji.viewmodel;

import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.bean.response.BullStockResp;
import com.zenvonor.niuji.viewmodel.base.ApiResult;
import com.zenvonor.niuji.viewmodel.base.LoadMoreViewModel;
import com.zenvonor.niuji.viewmodel.base.SingleLiveData;

import com.zenvonor.niuji.utils.PagingState;

public class LimitUpFtViewModel extends LoadMoreViewModel {

    private final SingleLiveData<ApiResult<BullStockResp>> dataSource = new SingleLiveData<>();

    @Override public void loadData() {
        // The loading flag turns overlapping calls into no-ops; both callbacks clear it before
        // posting, so the next page can be requested once a result is out.
        if (isLoading()) return;
        setLoading(true);
        RetrofitHelper.build(LimitUpFtViewModel.this)
                .get("api/fund/bull-stock-base-selections/daily-limit-stocks-today")
                .param("page", getPage())
                .param("page_size", PagingState.PAGE_SIZE)
                .callback(new BaseResponseCallback<BullStockResp>() {
                    @Override
                    public void onFailure(BaseResult resp) {
                        // Base failure handling runs first, then the error result with its status
                        // code is posted.
                        super.onFailure(resp);
                        setLoading(false);
                        dataSource.postValue(new ApiResult<>(resp.getStatusCode(), resp));
                    }

                    @Override
                    public void onSuccess(BullStockResp resp) {
                        setLoading(false);
                        dataSource.postValue(new ApiResult<>(resp));
                    }
                })
                .start();
    }

    public SingleLiveData<ApiResult<BullStockResp>> getDataSource() {return dataSource;}
}

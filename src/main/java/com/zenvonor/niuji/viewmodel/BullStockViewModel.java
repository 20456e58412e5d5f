/*
 * Declares a single-result holder for BullStockResp and a MutableLiveData for PagingState, both
 * private, with no methods of its own.
 */
package com.zenvonor.niuji.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.zenvonor.niuji.bean.response.BullStockResp;
import com.zenvonor.niuji.viewmodel.base.BaseViewModel;
import com.zenvonor.niuji.viewmodel.base.SingleLiveData;

import com.zenvonor.niuji.utils.PagingState;

public class BullStockViewModel extends BaseViewModel {
    private final SingleLiveData<BullStockResp> bullStockData = new SingleLiveData<>();
    private final MutableLiveData<PagingState> configData = new MutableLiveData<>();
}

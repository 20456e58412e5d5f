/*
 * Shows the static layout ft_transmission_helper_desc; it sets up no views or listeners, so both
 * init hooks are empty.
 */
package com.zenvonor.niuji.ui.tools.fragment;

import android.os.Bundle;
import android.view.View;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.BaseFragment;

public class TransmissionHelperDescFt extends BaseFragment {

  @Override
  public int getLayoutId() {
    return R.layout.ft_transmission_helper_desc;
  }

  @Override
  public void initView(Bundle savedInstanceState) {

  }

  @Override
  public void initListener(View root, Bundle savedInstanceState) {

  }
}

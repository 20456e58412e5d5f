/*
 * Inflates the ft_empty layout and nothing else. Both setup hooks are empty, and unlike its
 * sibling fragments it keeps the base class's data-binding choice.
 */
package com.zenvonor.niuji.ui.main.fragment;

import android.os.Bundle;
import android.view.View;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.BaseFragment;

public class EmptyFt extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.ft_empty;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initListener(View view, Bundle savedInstanceState) {

    }
}

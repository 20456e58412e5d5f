/*
 * Shows the ft_new_main_ceil layout through data binding and turns the fragment's root view upside
 * down once listeners are set up. View setup does nothing.
 */
package com.zenvonor.niuji.ui.main.fragment;

import android.os.Bundle;
import android.view.View;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.databinding.FtNewMainCeilBinding;

public class CeilFragment extends BaseFragment<FtNewMainCeilBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.ft_new_main_ceil;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void initListener(View view, Bundle savedInstanceState) {
        // The rotation pivots about the view's centre by default, so the whole layout appears
        // flipped both vertically and horizontally.
        rootView.setRotation(180);
    }
}

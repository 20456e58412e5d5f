/*
 * Hosts the visiting card fragment in a container below a top bar, using a primary-colored
 * navigation bar with dark icons. It closes itself when the go-to-studio event is posted.
 */
package com.zenvonor.niuji.ui.tools.activity;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.databinding.AcVisitingCardBinding;
import com.zenvonor.niuji.ui.tools.fragment.VisitingCardFt;

public class VisitingCardActivity extends BaseActivity<AcVisitingCardBinding> {

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_visiting_card;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).navigationBarColor(R.color.colorPrimary).navigationBarDarkIcon(true).init();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initCardView();
    }

    @Override
    public void initObserver() {
        
    }

    @Override
    public void initIntent(Bundle extras) {
        // Lets ImmersionBar adjust the top bar for the status bar, so the bar is not covered.
        ImmersionBar.setTitleBar(this, getBinding().topBar);
    }

    @Override
    public void initListener() {
        // Any post of this event closes the screen, and the string payload is not used.
        LiveEventBus.get("event_on_visiting_card_click_go_studio", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                finish();
            }
        });
    }

    /**
     * The card itself is VisitingCardFt (also a tab of the main screen), shown below the top bar.
     */
    private void initCardView() {
        // The tag lookup keeps a second card from being added when the activity is recreated and
        // the fragment is restored; commitNow attaches the card before this method returns.
        if (getSupportFragmentManager().findFragmentByTag(VisitingCardFt.class.getSimpleName()) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_card, new VisitingCardFt(), VisitingCardFt.class.getSimpleName())
                    .commitNow();
        }
    }
}

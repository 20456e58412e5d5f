/*
 * Builds the trade screen: three pages in a ViewPager linked to a tab strip, with top-bar controls
 * that change depending on the visible page. A message badge is kept in step with
 * NotificationHelper's total count through page changes and event-bus notifications. Tool pages
 * open either as a native fund detail screen or as a web page, using an options response fetched
 * once and cached in the fragment. TradePresenter supplies the click handlers bound through data
 * binding, each guarded by isDoubleClick.
 */
package com.zenvonor.niuji.ui.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.databinding.FtTradeBinding;
import com.zenvonor.niuji.ui.adapter.base.BasePagerAdapter;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;
import com.zenvonor.niuji.ui.fund.fragment.NewFundFt;
import com.zenvonor.niuji.ui.main.activity.OptionalFundEditActivity;
import com.zenvonor.niuji.ui.search.SearchActivity;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.utils.FundToolUtils;
import com.zenvonor.niuji.utils.NotificationHelper;

import java.util.ArrayList;

public class TradeFt extends BaseFragment<FtTradeBinding> {
   /**
    * Null until the first successful options fetch, then reused for every later tool open while
    * this fragment lives; after a failed fetch it stays null, so the next tap fetches again.
    */
   private OptionsResp options;

   @Override
   public boolean useDataBinding() {
      return true;
   }

   @Override
   public boolean immersionBarEnabled() {
      return true;
   }

   @Override
   public int getLayoutId() {
      return R.layout.ft_trade;
   }

   @Override
   public void initImmersionBar() {
      ImmersionBar.with(this).navigationBarColor(R.color.colorPrimary).navigationBarDarkIcon(true).statusBarDarkFont(true).init();
   }

   @Override
   public void initView(Bundle savedInstanceState) {
      // Observers are registered with this fragment as lifecycle owner, so they follow the
      // fragment's lifecycle rather than needing manual removal.
      this.registerLiveEvent();
      this.getBinding().setPresenter(new TradeFt.TradePresenter());
   }

   @Override
   public void initListener(View rootView, Bundle savedInstanceState) {
      // With only three pages, a limit of 3 keeps every page alive once created, so switching tabs
      // does not rebuild them.
      this.getBinding().viewPager.setOffscreenPageLimit(3);
      ArrayList<BaseFragment> list = new ArrayList<>();
      // List order matters: index 1 must stay OptionalFt because the page listener and
      // setMsgBadgeCount hard-code position 1.
      list.add(NewFundFt.newInstance(3, false));
      list.add(OptionalFt.newInstance(false, false));
      list.add(SecuritiesFt.newInstance());
      // The tab strip pairs these titles with pages by index, so the array order must match the
      // list order above.
      String[] titles = this.getResources().getStringArray(R.array.main_trade_tabs);
      BasePagerAdapter pagerAdapter = new BasePagerAdapter(this.getChildFragmentManager(), list, titles);
      this.getBinding().viewPager.setAdapter(pagerAdapter);
      this.getBinding().tabLayout.setViewPager(this.getBinding().viewPager);
      this.getBinding().viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
         @Override
         public void onPageSelected(int position) {
            // Page 1 swaps the message icon and badge for the edit controls; leaving it restores
            // the icon and recomputes the badge, because badge updates are skipped while page 1 is
            // showing.
            if (position == 1) {
               TradeFt.this.getBinding().flMsg.setVisibility(View.GONE);
               TradeFt.this.getBinding().tvMsgNum.setVisibility(View.GONE);
               TradeFt.this.getBinding().llOptional.setVisibility(View.VISIBLE);
            } else {
               TradeFt.this.getBinding().llOptional.setVisibility(View.GONE);
               TradeFt.this.getBinding().flMsg.setVisibility(View.VISIBLE);
               TradeFt.this.setMsgBadgeCount((int)NotificationHelper.getInstance().getTotalMsgCount());
            }

         }
      });
   }

   // Options are loaded once and cached before a tool page is opened.
   private void openToolByIdOrFetch(int toolId, String toolName, String fundCode, String fundName, String extra) {
      // A cached response opens the tool at once with no network call; otherwise a GET with a
      // loading indicator runs first.
      if (this.options != null) {
         this.openToolPage(this.options, toolId, toolName, fundCode, fundName, extra);
      } else {
         RetrofitHelper.with(this).get("api/general/options").showLoading().callback(new BaseResponseCallback<OptionsResp>() {
            @Override
            public void onFailure(BaseResult error) {
               // Only the base callback's handling runs here; options is left null and no page is
               // opened.
               super.onFailure(error);
            }

            @Override
            public void onSuccess(OptionsResp data) {
               // Cached before opening so later taps take the fast path above.
               TradeFt.this.options = data;
               TradeFt.this.openToolPage(data, toolId, toolName, fundCode, fundName, extra);
            }
         }).start();
      }
   }

   private void openToolPage(OptionsResp optionsResp, int toolId, String toolName, String fundCode, String fundName, String extra) {
      Bundle data = new Bundle();
      // A tool id of -1 opens the native fund detail screen with just the code and name; every
      // other id builds a web page from the options' h5Url.
      if (toolId == -1) {
         data.putParcelable("intent_data", new FundDetailActivity.SimpleFundInfo(fundCode, fundName));
         this.navigateTo(FundDetailActivity.class, data);
      } else {
         // URL, share URL and tool type all derive from h5Url plus toolId via FundToolUtils; these
         // entries are handed to X5WebActivity through navigateTo.
         String toolUrl = FundToolUtils.getToolUrlByToolId(optionsResp.h5Url, toolId);
         data.putString("title", FundToolUtils.getToolName(toolName));
         data.putString("share_url", FundToolUtils.getToolShareUrl(optionsResp.h5Url, FundToolUtils.getToolStringByToolId(toolId)));
         data.putString("tool_type", FundToolUtils.getToolStringByToolId(toolId));
         data.putString("url", toolUrl);
         this.navigateTo(X5WebActivity.class, data);
      }

   }

   private void setMsgBadgeCount(int msgCount) {
      // On page 1 the message area is hidden, so counts are ignored there and recomputed when the
      // user leaves that page.
      if (this.getBinding().viewPager.getCurrentItem() != 1) {
         this.getBinding().tvMsgNum.setVisibility(msgCount > 0 ? View.VISIBLE : View.GONE);
         // E.g. 120 clears the text and shows the remind icon, 5 shows "5" on the dot background,
         // and 0 hides the view while still setting "0".
         if (msgCount > 99) {
            this.getBinding().tvMsgNum.setText("");
            this.getBinding().tvMsgNum.setBackgroundResource(R.drawable.icon_message_remind);
         } else {
            this.getBinding().tvMsgNum.setBackgroundResource(R.drawable.bg_dot_msg_num);
            this.getBinding().tvMsgNum.setText(String.valueOf(msgCount));
         }
      }

   }

   private void registerLiveEvent() {
      LiveEventBus.get("event_on_main_optional_show_edit", Boolean.class).observe(this, new Observer<Boolean>() {
         @Override
         public void onChanged(Boolean show) {
            // A null payload is ignored; true shows the edit icon, false hides it.
            if(show != null)
              if (show) {
               TradeFt.this.getBinding().ivEdit.setVisibility(View.VISIBLE);
            } else {
               TradeFt.this.getBinding().ivEdit.setVisibility(View.GONE);
            }

         }
      });
      LiveEventBus.get("event_on_notify_msg_num_changed", String.class).observe(this, new Observer<String>() {
         @Override
         public void onChanged(String msgNotify) {
            // The event payload is unused; the badge is always recomputed from
            // NotificationHelper's total.
            TradeFt.this.setMsgBadgeCount((int)NotificationHelper.getInstance().getTotalMsgCount());
         }
      });
      LiveEventBus.get("event_on_sys_msg_num_changed", String.class).observe(this, new Observer<String>() {
         @Override
         public void onChanged(String msgNotify) {
            // Same recomputation as above, triggered by system-message count changes.
            TradeFt.this.setMsgBadgeCount((int)NotificationHelper.getInstance().getTotalMsgCount());
         }
      });
   }

   /**
    * Non-static inner class so handlers can reach the fragment's binding and navigation; an
    * instance is bound in initView.
    */
   public class TradePresenter {
      public void onSearch(View v) {
         if (!TradeFt.this.isDoubleClick()) {
            TradeFt.this.navigateTo(SearchActivity.class);
         }

      }

      public void goMsg(View v) {
         if (!TradeFt.this.isDoubleClick()) {
            // Does not navigate itself; it only posts event_on_go_msg for whichever observer
            // handles it.
            LiveEventBus.get("event_on_go_msg", String.class).post("event_on_go_msg");
         }

      }

      public void addFund(View v) {
         if (!TradeFt.this.isDoubleClick()) {
            // Passes tool id 16 with no fund code, name or extra, going through the cached-options
            // path.
            TradeFt.this.openToolByIdOrFetch(16, FundToolUtils.getToolNameByToolId(16), null, null, null);
         }

      }

      public void editOptional(View v) {
         if (!TradeFt.this.isDoubleClick()) {
            TradeFt.this.navigateTo(OptionalFundEditActivity.class);
         }

      }
   }
}

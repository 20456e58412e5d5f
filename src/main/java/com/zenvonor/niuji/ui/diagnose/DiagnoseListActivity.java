/*
 * Hosts five diagnose list tabs and keeps live counts on two of them. On start it fetches an
 * InquiryNumResp whose wait and ing lists of IM ids label tab 1 and tab 2 with their sizes. Status
 * events from LiveEventBus then move ids between those lists in place and relabel the tabs, but
 * only after a fetch has succeeded. A refresh event retries the fetch while no counts are held.
 */
package com.zenvonor.niuji.ui.diagnose;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.bean.response.InquiryNumResp;
import com.zenvonor.niuji.broadcast.event.ImStatusEvent;
import com.zenvonor.niuji.databinding.AcDiagnoseListBinding;
import com.zenvonor.niuji.ui.adapter.base.BasePagerAdapter;
import com.zenvonor.niuji.ui.diagnose.fragment.DiagnoseListFt;

import java.util.ArrayList;
import java.util.List;

import com.zenvonor.niuji.utils.PagingState;

public class DiagnoseListActivity extends BaseActivity<AcDiagnoseListBinding> {
    // 问诊数量
    private InquiryNumResp inquiryNum;
    /**
     * Only its loading flag is used here, to keep requestInquiryNum from sending a second request
     * while one is pending.
     */
    private final PagingState loadState = new PagingState();

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_diagnose_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        requestInquiryNum();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        // With five pages and a limit of 4, every tab stays within range of any other, so all five
        // fragments are kept alive.
        getBinding().vpDiagnose.setOffscreenPageLimit(4);

        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(DiagnoseListFt.newInstance(DiagnoseListFt.TYPE_ALL));
        fragments.add(DiagnoseListFt.newInstance(DiagnoseListFt.TYPE_TEACHER));
        fragments.add(DiagnoseListFt.newInstance(DiagnoseListFt.TYPE_USER));
        fragments.add(DiagnoseListFt.newInstance(DiagnoseListFt.TYPE_ENDED));
        fragments.add(DiagnoseListFt.newInstance(DiagnoseListFt.TYPE_REFUSED));
        // The titles array is read in the same order as the fragments; the titles at index 1 and 2
        // are later overwritten by updateTabTitles.
        String[] titles = getResources().getStringArray(R.array.diagnose_list_tabs);
        BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager(), fragments, titles);
        getBinding().vpDiagnose.setAdapter(adapter);
        getBinding().tabDiagnose.setViewPager(getBinding().vpDiagnose);
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void initListener() {
        LiveEventBus.get("event_on_diagnose_analyse_state_changed", ImStatusEvent.class).observe(this, new Observer<ImStatusEvent>() {
            @Override
            public void onChanged(final ImStatusEvent event) {
                // Events are dropped until the counts have loaded, because updateInquiryList edits
                // inquiryNum in place.
                if (inquiryNum == null) {
                    return;
                }

                // Status 0 adds the id to the waiting list. Status 1 removes it from waiting and
                // adds it to in-progress. Status 2 removes it from in-progress, and status 3
                // removes it from waiting. Any other status is ignored.
                if (event.getStatus() == 0) {
                    updateInquiryList(event.getImId(), false, false);
                } else if (event.getStatus() == 1) {
                    updateInquiryList(event.getImId(), false, true);
                    updateInquiryList(event.getImId(), true, false);
                } else if (event.getStatus() == 2) {
                    updateInquiryList(event.getImId(), true, true);
                } else if (event.getStatus() == 3){
                    updateInquiryList(event.getImId(), false, true);
                }
            }
        });

        LiveEventBus.get("event_on_refresh_diagnose_analyse_state", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(final String event) {
                // Once counts are held this event does nothing; it only fetches again while
                // inquiryNum is still null.
                if (inquiryNum == null) {
                    requestInquiryNum();
                }
            }
        });
    }

    private void requestInquiryNum() {
        if (loadState.isLoading()) {
            return;
        }

        loadState.setLoading(true);
        RetrofitHelper.with(this)
                .get("api/general/inquiry-date")
                .callback(new BaseResponseCallback<InquiryNumResp>() {
                    @Override
                    public void onFailure(final BaseResult result) {
                        // A failure leaves inquiryNum null, so status events stay ignored until a
                        // refresh event fetches again.
                        loadState.setLoading(false);
                    }

                    @Override
                    public void onSuccess(final InquiryNumResp response) {
                        // Stored before relabeling because the status observers later edit this
                        // same object.
                        inquiryNum = response;
                        loadState.setLoading(false);
                        updateTabTitles(inquiryNum);
                    }
                })
                .start();
    }

    private void updateTabTitles(final InquiryNumResp response) {
        // A null response or null data leaves the titles as they are.
        if (response != null && response.data != null) {
            // number of tabs showing a count
            int tabDisplay = 0;
            List<String> wait = response.data.wait;
            if (wait == null || wait.isEmpty()) {
                getBinding().tabDiagnose.getTitleView(1).setText("待诊断");
            } else {
                tabDisplay++;
                String unDiagnosedCount = getString(R.string.diagnose_list_format_undiagnosed_num, response.data.wait.size());
                SpannableString spannableTemp = new SpannableString(unDiagnosedCount);
                // Characters from index 3 to the end get the s12 size and normal weight. This
                // styles the count apart from the text before it, matching the three-character
                // plain titles set when a list is empty.
                spannableTemp.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.s12)), 3, unDiagnosedCount.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableTemp.setSpan(new StyleSpan(Typeface.NORMAL), 3, unDiagnosedCount.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                getBinding().tabDiagnose.getTitleView(1).setText(spannableTemp);
            }

            List<String> ing = response.data.ing;
            if (ing == null || ing.isEmpty()) {
                getBinding().tabDiagnose.getTitleView(2).setText("进行中");
            } else {
                tabDisplay++;
                String diagnosingCount = getString(R.string.diagnose_list_format_diagnosing_num, response.data.ing.size());
                SpannableString spannableTemp = new SpannableString(diagnosingCount);
                spannableTemp.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.s12)), 3, diagnosingCount.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableTemp.setSpan(new StyleSpan(Typeface.NORMAL), 3, diagnosingCount.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                getBinding().tabDiagnose.getTitleView(2).setText(spannableTemp);
            }

            // Padding shrinks as more tabs carry counts: one counted tab gives 13, two give 11,
            // and none gives 15.
            if (tabDisplay == 1) {
                getBinding().tabDiagnose.setTabPadding(13F);
            } else if (tabDisplay == 2) {
                getBinding().tabDiagnose.setTabPadding(11F);
            } else {
                getBinding().tabDiagnose.setTabPadding(15F);
            }
        }
    }

    /**
     * Adds or removes one IM id in the in-progress list (isIng) or in the waiting list, and
     * relabels the tabs only when that list changed. An id already present is not added again, and
     * removing an absent id does nothing.
     */
    private void updateInquiryList(String imId, boolean isIng, boolean isDelete) {
        // 更新进行中
        if (isIng) {
            if (inquiryNum.data == null) {
                return;
            }
            List<String> ingList = inquiryNum.data.ing;
            // A null in-progress list is left untouched, so no id is added to it.
            if (ingList != null) {
                boolean notFound = true;
                for (int i = 0; i < ingList.size(); i++) {
                    String ing = ingList.get(i);
                    if (imId != null && imId.equals(ing)) {
                        notFound = false;

                        if (isDelete) {
                            // remove(Object) drops the first element equal to the matched string.
                            inquiryNum.data.ing.remove(ing);
                            updateTabTitles(inquiryNum);
                        }
                        break;
                    }
                }

                if (notFound && !isDelete) {
                    inquiryNum.data.ing.add(imId);
                    updateTabTitles(inquiryNum);
                }
            }
        } else {
            // 更新待诊断
            if (inquiryNum.data == null || inquiryNum.data.wait == null) {
                return;
            }
            boolean notFound = true;
            for (int i = 0; i < inquiryNum.data.wait.size(); i++) {
                String wait = inquiryNum.data.wait.get(i);
                if (imId != null && imId.equals(wait)) {
                    notFound = false;

                    if (isDelete) {
                        inquiryNum.data.wait.remove(wait);
                        updateTabTitles(inquiryNum);
                    }
                    break;
                }
            }

            // Reached with notFound still true only when the loop found no match; an add then
            // appends the id and relabels.
            if (notFound && !isDelete) {
                inquiryNum.data.wait.add(imId);
                updateTabTitles(inquiryNum);
            }
        }
    }
}

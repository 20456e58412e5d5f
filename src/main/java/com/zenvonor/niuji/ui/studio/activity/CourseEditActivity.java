/*
 * Lets the user change which courses and open classes are selected for the studio, then submits
 * only the edited entries. Two CourseEditFt pages receive this activity as their CourseSource.
 * Selection changes come back through the event bus and are merged into the shared courseBeans
 * list. Search text and checkbox changes are broadcast as a filter event, and the current values
 * are read back through getEditText and isFilterChecked. The top bar's right action runs
 * saveChanges, which posts normal-course settings first and open-course settings second, then
 * finishes the screen.
 */
package com.zenvonor.niuji.ui.studio.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.bean.common.CourseEditBean;
import com.zenvonor.niuji.bean.response.CourseListResp;
import com.zenvonor.niuji.databinding.AcCourseEditBinding;
import com.zenvonor.niuji.listener.SimpleTextWatcher;
import com.zenvonor.niuji.ui.adapter.base.BasePagerAdapter;
import com.zenvonor.niuji.ui.studio.fragment.CourseEditFt;

import java.util.ArrayList;
import java.util.List;

import com.zenvonor.niuji.listener.CourseSource;

public class CourseEditActivity extends BaseActivity<AcCourseEditBinding> implements CourseSource {

    /**
     * Beans reported by the selection-change event, read by the pages through getCourseList and
     * scanned by saveChanges. The listener adds a bean only when no entry has an equal non-null
     * id. initData creates the list empty, so it must exist before any event arrives.
     */
    private List<CourseListResp.CourseBean> courseBeans;

    @Override
    public int getLayoutId() {
        return R.layout.ac_course_edit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        courseBeans = new ArrayList<>();
    }

    @Override
    public void initView() {

    }


    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        getBinding().topBar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveChanges();
            }
        });
        // A limit of 4 exceeds the two pages added below, so neither page is destroyed when the
        // user switches tabs.
        getBinding().viewPager.setOffscreenPageLimit(4);
        ArrayList<BaseFragment> mFragments = new ArrayList<>();
        // Both pages get this activity as their CourseSource, so they share one courseBeans list
        // and one search box.
        mFragments.add(CourseEditFt.newInstance(CourseEditFt.TYPE_COURSE,this));
        mFragments.add(CourseEditFt.newInstance(CourseEditFt.TYPE_OPEN_CLASS,this));
        final String[] mTitles = getResources().getStringArray(R.array.course_edit_tabs);
        BasePagerAdapter basePagerAdapter =
                new BasePagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        getBinding().viewPager.setAdapter(basePagerAdapter);
        getBinding().tabLayout.setViewPager(getBinding().viewPager);
        getBinding().searchLayout.searchInput.setHint("请输入课程名称搜索");
    }
    /**
     * Splits the edited beans by type: type 0 goes to the course-settings request and any other
     * type to the open-course request. For example, edited A (type 0) and B (type 1) plus an
     * unedited C give [A] and [B]. A is sent first, and B only after that call succeeds. If
     * nothing is edited, it shows a toast and stops.
     */
    private void saveChanges(){
        List<CourseListResp.CourseBean> normalCourseList = new ArrayList<>();
        List<CourseListResp.CourseBean> openCourseList = new ArrayList<>();
        for (int i = 0; i < courseBeans.size(); i++) {
            CourseListResp.CourseBean bean = courseBeans.get(i);
            if (bean.isEdit()){
                if (bean.type==0){
                    normalCourseList.add(bean);
                }else {
                    openCourseList.add(bean);
                }
            }
        }
        if (normalCourseList.isEmpty()&&openCourseList.isEmpty()){
            showToast("数据无变化");
            return;
        }
        if (!normalCourseList.isEmpty()){
            List<CourseEditBean> list = new ArrayList<>();
            for (int i = 0; i < normalCourseList.size(); i++) {
                CourseListResp.CourseBean bean = normalCourseList.get(i);
                // Selection is sent as 1 or 0, together with the bean's id and courseId.
                CourseEditBean courseEditBean = new CourseEditBean(bean.id, bean.courseId, bean.isSelected?1:0);
                list.add(courseEditBean);
            }
            RetrofitHelper.with(this).post("api/general/adviser/course-settings")
                    .param("setting",list)
                    .mediaType(RetrofitHelper.MEDIA_TYPE.JSON)
                    .showLoading()
                    .callback(new BaseResponseCallback<BaseResult>() {

                        @Override
                        public void onSuccess(BaseResult bean) {
                            // The open-course request is chained here, so it is never sent unless
                            // the first request succeeds.
                            if (!openCourseList.isEmpty()){
                                postOpenCourseSettings(openCourseList);
                            }else {
                                showToast("修改成功");
                                // The payload is just the event name, so receivers react to the
                                // signal rather than to a value.
                                LiveEventBus.get("event_on_studio_edit",String.class).post("event_on_studio_edit");
                                // Finishes after a 1000 ms delay instead of at once, so the toast
                                // is shown while the screen is still open.
                                getBaseHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                },1000);
                            }
                        }
                    }).start();
        }else {
            postOpenCourseSettings(openCourseList);
        }
    }
    /**
     * Builds the same id/courseId/0-1 payload for open-course beans and posts it. On success it
     * signals the studio-edit event and closes after 1000 ms, as the single-request path does.
     */
    private void postOpenCourseSettings(List<CourseListResp.CourseBean> openCourseList){

        List<CourseEditBean> openList = new ArrayList<>();
        for (int i = 0; i < openCourseList.size(); i++) {
            CourseListResp.CourseBean bean = openCourseList.get(i);
            CourseEditBean courseEditBean = new CourseEditBean(bean.id, bean.courseId, bean.isSelected?1:0);
            openList.add(courseEditBean);
        }
        RetrofitHelper.with(this).post("api/general/adviser/open-course-settings")
                .param("setting",openList)
                .mediaType(RetrofitHelper.MEDIA_TYPE.JSON)
                .showLoading()
                .callback(new BaseResponseCallback<BaseResult>() {

                    @Override
                    public void onSuccess(BaseResult bean) {
                        showToast("修改成功");
                        LiveEventBus.get("event_on_studio_edit",String.class).post("event_on_studio_edit");
                        getBaseHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        },1000);

                    }
                }).start();
    }

    @Override
    public void initObserver() {
        // Each checkbox toggle and each text change posts the same payload-less filter event.
        // Receivers read the current values through getEditText and isFilterChecked.
        getBinding().searchLayout.searchCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LiveEventBus.get("event_on_course_filter_changed", String.class).post("event_on_course_filter_changed");
            }
        });
        getBinding().searchLayout.searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                LiveEventBus.get("event_on_course_filter_changed",String.class).post("event_on_course_filter_changed");
            }
        });
    }

    @Override
    public void initListener() {
        // Merges each reported bean into courseBeans. An entry with an equal non-null id gets only
        // its isSelected copied; otherwise the incoming bean is appended.
        LiveEventBus.get("event_on_course_selection_changed", CourseListResp.CourseBean.class)
                .observe(this, new Observer<CourseListResp.CourseBean>() {
                    @Override
                    public void onChanged(CourseListResp.CourseBean courseBean) {
                        if (courseBean==null)return;
                        int i =0;
                        for (;i < courseBeans.size();i++){
                            CourseListResp.CourseBean bean = courseBeans.get(i);
                            if (bean.id!=null&&bean.id.equals(courseBean.id)){
                                bean.isSelected = courseBean.isSelected;
                                break;
                            }
                        }
                        // The loop leaves i equal to the size only when no match broke out of it:
                        // size 3 with no match gives i = 3 and an append. An incoming bean with a
                        // null id never matches, so it is always appended.
                        if (i == courseBeans.size()){
                            courseBeans.add(courseBean);
                        }
                    }
                });
    }

    @Override
    public List<CourseListResp.CourseBean> getCourseList() {
        // Returns the field itself rather than a copy, so changes the pages make are seen by
        // saveChanges.
        return courseBeans;
    }

    @Override
    public String getEditText() {
        // The text is trimmed, so leading or trailing spaces do not change the search.
        return getBinding().searchLayout.searchInput.getText().toString().trim();
    }

    @Override
    public boolean isFilterChecked() {
        return getBinding().searchLayout.searchCheckBox.isChecked();
    }

}

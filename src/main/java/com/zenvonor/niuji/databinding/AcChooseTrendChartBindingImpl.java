/*
 * Connects the trend-chart screen's confirm, add-description and three value text views to the
 * presenter. Setting a presenter or invalidating sets a dirty bit and asks for a rebind.
 * executeBindings takes and clears the bits under the object lock, builds or reuses one forwarding
 * listener per presenter method, and assigns the listeners to the views. One shared value listener
 * serves three text views. The chart, tabs, dividers and the other texts are only exposed as
 * fields and receive no bindings here.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class AcChooseTrendChartBindingImpl extends AcChooseTrendChartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven ids map to slots 6 through 16. Slot 0 (the root) and slots 1 to 5 (the five
        // clickable text views) are not listed, which gives the total of 17 slots passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 6);
        sViewsWithIds.put(R.id.ll_container, 7);
        sViewsWithIds.put(R.id.tv_fund_name, 8);
        sViewsWithIds.put(R.id.tv_income, 9);
        sViewsWithIds.put(R.id.tv_style, 10);
        sViewsWithIds.put(R.id.chart_fund, 11);
        sViewsWithIds.put(R.id.view_divider0, 12);
        sViewsWithIds.put(R.id.view_divider1, 13);
        sViewsWithIds.put(R.id.view_divider2, 14);
        sViewsWithIds.put(R.id.tl_time, 15);
        sViewsWithIds.put(R.id.iv_choose, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private AcChooseTrendChartBindingImpl.AddDescClickListener mPresenterAddDescAndroidViewViewOnClickListener;
    private AcChooseTrendChartBindingImpl.ConfirmClickListener mPresenterOnConfirmAndroidViewViewOnClickListener;
    private AcChooseTrendChartBindingImpl.ValueClickListener mPresenterValueClickAndroidViewViewOnClickListener;

    public AcChooseTrendChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AcChooseTrendChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at its slot. For example, slot 1 becomes confirmText,
        // slot 2 becomes addDescText, and slots 3, 4 and 5 become valueText, valueText2 and
        // valueText3, in the order the parent constructor declares them.
        super(bindingComponent, root, 0
            , (com.zenvonor.niuji.ui.fund.chart.CustomLineChart) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (com.flyco.tablayout.CommonTabLayout) bindings[15]
            , (com.zenvonor.niuji.widget.TopBar) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            );
        // Clears the tags on the root and on the five views that take listeners, once they are
        // captured.
        this.confirmText.setTag(null);
        this.addDescText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.valueText.setTag(null);
        this.valueText2.setTag(null);
        this.valueText3.setTag(null);
        setRootTag(root);
        // Sets the initial dirty state so the first executeBindings assigns the listeners. With no
        // presenter, that first pass assigns null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit. It replaces whatever is pending, and because it falls
                // inside the 0x3 mask used in executeBindings it causes a full listener pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is handled, as the presenter. The cast will throw if the object is of
        // another type.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.community.activity.ChooseTrendChartActivity.ChooseTrendChartPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.community.activity.ChooseTrendChartActivity.ChooseTrendChartPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // ORs in 0x1, so a pending 0x2 remains set. Either bit leads to the same work.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared atomically, so a presenter set later schedules its
            // own pass. Between the two blocks, mPresenter is read just once into a local.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.community.activity.ChooseTrendChartActivity.ChooseTrendChartPresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterAddDescAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnConfirmAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterValueClickAndroidViewViewOnClickListener = null;

        // 0x3 matches the presenter bit 0x1 and the invalidate bit 0x2. For example, flags 0x1
        // give 0x1 & 0x3 = 0x1, which is non-zero, so the listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
                if (presenter != null) {
                    // read presenter::addDesc
                    presenterAddDescAndroidViewViewOnClickListener = (((mPresenterAddDescAndroidViewViewOnClickListener == null) ? (mPresenterAddDescAndroidViewViewOnClickListener = new AcChooseTrendChartBindingImpl.AddDescClickListener()) : mPresenterAddDescAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onConfirm
                    presenterOnConfirmAndroidViewViewOnClickListener = (((mPresenterOnConfirmAndroidViewViewOnClickListener == null) ? (mPresenterOnConfirmAndroidViewViewOnClickListener = new AcChooseTrendChartBindingImpl.ConfirmClickListener()) : mPresenterOnConfirmAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::valueClick
                    presenterValueClickAndroidViewViewOnClickListener = (((mPresenterValueClickAndroidViewViewOnClickListener == null) ? (mPresenterValueClickAndroidViewViewOnClickListener = new AcChooseTrendChartBindingImpl.ValueClickListener()) : mPresenterValueClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null presenter, all three locals are still null, so every listener installed
            // earlier is removed.
            this.confirmText.setOnClickListener(presenterOnConfirmAndroidViewViewOnClickListener);
            this.addDescText.setOnClickListener(presenterAddDescAndroidViewViewOnClickListener);
            // The same ValueClickListener goes on all three value texts. Because valueClick
            // receives the tapped view as its argument, one handler can tell valueText, valueText2
            // and valueText3 apart.
            this.valueText.setOnClickListener(presenterValueClickAndroidViewViewOnClickListener);
            this.valueText2.setOnClickListener(presenterValueClickAndroidViewViewOnClickListener);
            this.valueText3.setOnClickListener(presenterValueClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class AddDescClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.community.activity.ChooseTrendChartActivity.ChooseTrendChartPresenter value;
        /**
         * Returns this once it holds a non-null presenter, and null otherwise.
         */
        public AddDescClickListener setValue(com.zenvonor.niuji.ui.community.activity.ChooseTrendChartActivity.ChooseTrendChartPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged to the presenter's addDesc.
            this.value.addDesc(arg0); 
        }
    }
    public static class ConfirmClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.community.activity.ChooseTrendChartActivity.ChooseTrendChartPresenter value;
        public ConfirmClickListener setValue(com.zenvonor.niuji.ui.community.activity.ChooseTrendChartActivity.ChooseTrendChartPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the confirm click, including the view, to the presenter's onConfirm.
            this.value.onConfirm(arg0); 
        }
    }
    public static class ValueClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.community.activity.ChooseTrendChartActivity.ChooseTrendChartPresenter value;
        public ValueClickListener setValue(com.zenvonor.niuji.ui.community.activity.ChooseTrendChartActivity.ChooseTrendChartPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Called for whichever of the three value texts was tapped, with that view as arg0.
            this.value.valueClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

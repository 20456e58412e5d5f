/*
 * Connects the report layout's three buttons to a report presenter. The constructor maps eight
 * view slots, stores the typed views and forces a full first bind; setPresenter then marks bit 0
 * of the shared dirty flags and requests a rebind. executeBindings takes and clears the flags
 * under the object lock. It wraps the presenter in three cached single-purpose click listeners and
 * sets them on the filter, month and week buttons. When the presenter is null, every button gets a
 * null listener.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.tools.activity.ReportActivity;
import com.zenvonor.niuji.widget.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AcReportBindingImpl extends AcReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids listed here take slots 4 to 7 of the eight-slot array; slots 0 to 3 are read as the
        // root layout and the three buttons.
        sViewsWithIds.put(R.id.topbar, 4);
        sViewsWithIds.put(R.id.srl_common, 5);
        sViewsWithIds.put(R.id.rv_common, 6);
        sViewsWithIds.put(R.id.view_shadow, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private FilterListener filterListener;
    private ReportListener monthReportListener;
    private WeekReportListener weekReportListener;
    // dirty flags: bit 0 = presenter changed, bit 1 = invalidate all
    private long mDirtyFlags = -1L;

    public AcReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, one past the highest index 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AcReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched to the base constructor by position: 1 filter, 2 month, 3 week, 6
        // list, 5 refresh layout, 4 top bar, 7 shadow.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[3]
            , (RecyclerView) bindings[6]
            , (SmartRefreshLayout) bindings[5]
            , (TopBar) bindings[4]
            , (View) bindings[7]
            );
        // Clears the layout's binding tags on the three buttons and the root after mapping.
        this.filterButton.setTag(null);
        this.monthButton.setTag(null);
        this.weekButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts from the full-rebind bit so the buttons get their listeners, null ones included,
        // before any presenter arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed; bit 1 already covers everything bit 0 would trigger.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true for the initial -1 value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the only variable accepted; any other id returns false and leaves the binding
        // untouched.
        if (6 == variableId) {
            setPresenter((ReportActivity.ReportPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ReportActivity.ReportPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // For example, flags of 0x2 after construction become 0x3 here, and executeBindings
            // treats 0x1, 0x2 and 0x3 alike.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        // The listener swap itself happens later, in executeBindings.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, matching the local field count of 0.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset under one lock, so a setPresenter call racing with this pass leaves a new
        // bit and a new rebind request.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReportActivity.ReportPresenter presenter = mPresenter;
        // The local ending in 2 feeds the filter button, the unsuffixed one the month button, and
        // the one ending in 1 the week button.
        FilterListener presenterItemsOnClickAndroidViewViewOnClickListener2 = null;
        ReportListener presenterItemsOnClickAndroidViewViewOnClickListener = null;
        WeekReportListener presenterItemsOnClickAndroidViewViewOnClickListener1 = null;

        if ((dirtyFlags & 0x3L) != 0) {



            // Each listener is built once and reused; setValue points it at the current presenter
            // and, since presenter is non-null here, returns it.
            if (presenter != null) {
                // read Presenter::onFilterClick
                presenterItemsOnClickAndroidViewViewOnClickListener2 = (((filterListener == null) ? (filterListener = new FilterListener()) : filterListener).setValue(presenter));
                // read Presenter::createMonthReport
                presenterItemsOnClickAndroidViewViewOnClickListener = (((monthReportListener == null) ? (monthReportListener = new ReportListener()) : monthReportListener).setValue(presenter));
                // read Presenter::createWeekReport
                presenterItemsOnClickAndroidViewViewOnClickListener1 = (((weekReportListener == null) ? (weekReportListener = new WeekReportListener()) : weekReportListener).setValue(presenter));
            }
        }
        // With a null presenter all three locals are still null, so this step removes any earlier
        // click handling from the buttons.
        if ((dirtyFlags & 0x3L) != 0) {

            this.filterButton.setOnClickListener(presenterItemsOnClickAndroidViewViewOnClickListener2);
            this.monthButton.setOnClickListener(presenterItemsOnClickAndroidViewViewOnClickListener);
            this.weekButton.setOnClickListener(presenterItemsOnClickAndroidViewViewOnClickListener1);
        }
    }
    // Listener Stub Implementations
    public static class FilterListener implements View.OnClickListener{
        /**
         * Reassigned on each rebind while the listener object stays installed.
         */
        private ReportActivity.ReportPresenter value;
        @Override
        public void onClick(View arg0) {
            // Forwards the click to onFilterClick.
            this.value.onFilterClick(arg0); 
        }


        public FilterListener setValue(ReportActivity.ReportPresenter value) {
            this.value = value;
            // A null presenter yields a null listener, so nothing is installed.
            return this.value == null ? null : this;
        }
    }
    public static class ReportListener implements View.OnClickListener{
        private ReportActivity.ReportPresenter value;
        @Override
        public void onClick(View arg0) {
            // Routes clicks to createMonthReport.
            this.value.createMonthReport(arg0); 
        }


        public ReportListener setValue(ReportActivity.ReportPresenter value) {
            this.value = value;
            return this.value == null ? null : this;
        }
    }
    public static class WeekReportListener implements View.OnClickListener{
        private ReportActivity.ReportPresenter value;
        @Override
        public void onClick(View arg0) {
            // Routes clicks to createWeekReport.
            this.value.createWeekReport(arg0); 
        }


        public WeekReportListener setValue(ReportActivity.ReportPresenter value) {
            this.value = value;
            return this.value == null ? null : this;
        }
    }
}

/*
 * Links the retail detail layout's filter text to a presenter. Construction maps five view slots,
 * keeps the root and filter text, and starts a full bind; setPresenter sets bit 0 of the shared
 * dirty flags and requests another. executeBindings takes and clears the flags under the lock and
 * wraps the presenter in one cached click listener. It sets that listener on the filter text, or
 * sets null when there is no presenter.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.fund.RetailDetailActivity;
import com.zenvonor.niuji.widget.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AcRetailDetailBindingImpl extends AcRetailDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids fill slots 2 to 4; slot 0 is read as the root layout and slot 1 as the filter
        // text.
        sViewsWithIds.put(R.id.topbar, 2);
        sViewsWithIds.put(R.id.srl_common, 3);
        sViewsWithIds.put(R.id.rv_common, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private ShowFilterListener showFilterListener;
    // dirty flags: bit 0 = presenter changed, bit 1 = invalidate all
    private long mDirtyFlags = -1L;

    public AcRetailDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, for indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AcRetailDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[3]
            , (TopBar) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.filterText.setTag(null);
        setRootTag(root);
        // Bit 1 makes sure the first pass runs even with no presenter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment wipes bit 0 too, which changes nothing since bit 1 rebinds
                // everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true for the -1 value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is handled; other ids return false.
        if (6 == variableId) {
            setPresenter((RetailDetailActivity.RetailDetailPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable RetailDetailActivity.RetailDetailPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // After construction this turns 0x2 into 0x3; any nonzero low two bits cause a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, matching the count of 0 passed to the base constructor.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset together, so a presenter set during this pass schedules another.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RetailDetailActivity.RetailDetailPresenter presenter = mPresenter;
        ShowFilterListener presenterShowFilterAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



            // The listener is made once and retargeted on each pass; with a non-null presenter,
            // setValue returns it.
            if (presenter != null) {
                // read Presenter::onShowFilter
                presenterShowFilterAndroidViewViewOnClickListener = (((showFilterListener == null) ? (showFilterListener = new ShowFilterListener()) : showFilterListener).setValue(presenter));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null presenter leaves the local null, which clears the filter text's click
            // handler.
            this.filterText.setOnClickListener(presenterShowFilterAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ShowFilterListener implements View.OnClickListener{
        private RetailDetailActivity.RetailDetailPresenter value;
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to onShowFilter.
            this.value.onShowFilter(arg0); 
        }

        public ShowFilterListener setValue(RetailDetailActivity.RetailDetailPresenter value) {
            this.value = value;
            // Null in, null out, so no listener is installed.
            return value == null ? null : this;
        }
    }
}

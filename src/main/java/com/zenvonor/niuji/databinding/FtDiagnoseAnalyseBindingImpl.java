/*
 * Binds the ft_diagnose_analyse layout to a DiagnoseAnalyseFt.HoldPresenter, with clicks on
 * tvHoldHistory routed to goHoldHistory. The constructor maps twelve view slots, hands eleven to
 * the superclass in its alphabetical order, clears the lookup tags on the root and tvHoldHistory,
 * and marks the binding dirty. setPresenter and invalidateAll set bits in mDirtyFlags and request
 * a rebind. executeBindings takes and clears those bits under the lock and attaches or removes the
 * listener. One GoHoldHistoryListener is created lazily and repointed for each new presenter.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class FtDiagnoseAnalyseBindingImpl extends FtDiagnoseAnalyseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; slots 2 to 11 are found by their ids.
        sViewsWithIds = new SparseIntArray();
        // tvHoldHistory, slot 1, has no entry here because it is located through its binding tag.
        // The ten views listed are found by id.
        sViewsWithIds.put(R.id.layout_risk, 2);
        sViewsWithIds.put(R.id.radar_view, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.tv_question_num, 6);
        sViewsWithIds.put(R.id.tv_refuse_num, 7);
        sViewsWithIds.put(R.id.tv_diagnosed_num, 8);
        sViewsWithIds.put(R.id.tv_risk_level, 9);
        sViewsWithIds.put(R.id.tv_risk_empty, 10);
        sViewsWithIds.put(R.id.tv_inquiring_num, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private FtDiagnoseAnalyseBindingImpl.GoHoldHistoryListener mPresenterGoHoldHistoryListener;

    public FtDiagnoseAnalyseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, 0 through 11, where 11 is the highest index in the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FtDiagnoseAnalyseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot goes to the matching superclass parameter. For example, tv_diagnosed_num is
        // mapped to 8, so bindings[8] fills tvDiagnosedNum, while tv_hold_history has no map entry
        // and takes slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.zenvonor.niuji.widget.CustomRadarView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and tvHoldHistory were found by tag, so only their tags are cleared.
        this.tvHoldHistory.setTag(null);
        setRootTag(root);
        // Sets the invalidation bit so the first pass sets tvHoldHistory's listener, or clears it
        // if no presenter exists yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright; a pending 0x1 is dropped, but the mask 0x3 still triggers
                // the rebind.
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
        // Only id 6, the presenter, is accepted. Any other id returns false, and a wrong type
        // fails the cast with ClassCastException.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.diagnose.fragment.DiagnoseAnalyseFt.HoldPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zenvonor.niuji.ui.diagnose.fragment.DiagnoseAnalyseFt.HoldPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 6 observers are notified before the rebind is requested. A null presenter is
        // allowed and removes the click listener on the next pass.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock means a presenter change during this
            // pass leaves a bit set and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.diagnose.fragment.DiagnoseAnalyseFt.HoldPresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterGoHoldHistoryListener = null;

        // Example: after setPresenter(p), dirtyFlags is 0x1 and 0x1 & 0x3 = 1, so the cached
        // listener is pointed at p. If p is null the local listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (presenter != null) {
                    // read presenter::goHoldHistory
                    presenterGoHoldHistoryListener = (((mPresenterGoHoldHistoryListener == null) ? (mPresenterGoHoldHistoryListener = new GoHoldHistoryListener()) : mPresenterGoHoldHistoryListener).setValue(presenter));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Null here removes the earlier listener, so tvHoldHistory stops calling an old
            // presenter.
            this.tvHoldHistory.setOnClickListener(presenterGoHoldHistoryListener);
        }
    }
    // Listener Stub Implementations
    public static class GoHoldHistoryListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.diagnose.fragment.DiagnoseAnalyseFt.HoldPresenter value;
        public GoHoldHistoryListener setValue(com.zenvonor.niuji.ui.diagnose.fragment.DiagnoseAnalyseFt.HoldPresenter value) {
            this.value = value;
            // Returns null for a null presenter so the result can be passed straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null because this binding only calls setValue with a non-null
            // presenter.
            this.value.goHoldHistory(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}

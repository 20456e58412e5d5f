/*
 * Holds the views of the diagnose-analyse screen and wires two of them to a ClickHandler
 * presenter. The static id table and mapBindings fill a 10-slot view array, and the constructor
 * hands those slots to the superclass fields. setPresenter stores the presenter, sets a dirty bit
 * and schedules a rebind. executeBindings then reads and clears the flags under the lock and
 * attaches or removes the click listeners on the action button and the user-name text. The two
 * listener objects are created once and reused on every later pass.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class AcDiagnoseAnalyseBindingImpl extends AcDiagnoseAnalyseBinding  {

    /**
     * Null, so mapBindings has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
                sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array; slots 0 to 2 are the root,
        // the user-name text and the action button, whose tags the constructor clears.
        sViewsWithIds.put(R.id.topbar, 3);
        sViewsWithIds.put(R.id.tab_diagnose, 4);
        sViewsWithIds.put(R.id.fl_container, 5);
        sViewsWithIds.put(R.id.vp_diagnose, 6);
        sViewsWithIds.put(R.id.view_shadow, 7);
        sViewsWithIds.put(R.id.view_bottom, 8);
        sViewsWithIds.put(R.id.gp_bottom, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Created lazily on the first bind with a non-null presenter, then reused, so rebinding only
     * swaps the presenter inside it.
     */
    private AcDiagnoseAnalyseBindingImpl.AddAccountClickListener addAccountListener;
    private AcDiagnoseAnalyseBindingImpl.DiagnoseHistoryClickListener diagnoseHistoryListener;


    /**
     * The local field count is 0, so no observable is tracked and no change is ever reported.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    // bit 0: presenter changed, bit 1: full rebind
    private long mDirtyFlags = -1L;
    /**
     * The array size 10 covers slots 0 to 9: the three tagged views plus the seven ids in
     * sViewsWithIds.
     */
    public AcDiagnoseAnalyseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the superclass constructor's parameter order, not slot order; for
     * example, the action button is slot 2 but the first view argument.
     */
    private AcDiagnoseAnalyseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[4]
            , (com.zenvonor.niuji.widget.TopBar) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        // Tags are cleared once the views are mapped, and setRootTag links the root view back to
        // this binding.
        this.actionButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // Schedules the first pass; with no presenter yet, that pass sets both click listeners to
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, not OR, drops any pending presenter bit; that is harmless
                // because executeBindings treats 0x1 and 0x2 alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any invalidate or setPresenter call until executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the presenter's variable id; any other id returns false and nothing is stored.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.diagnose.DiagnoseAnalyseActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.diagnose.DiagnoseAnalyseActivity.ClickHandler Presenter) {
        // The field is written outside the lock, and only the dirty bit is set under it.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 6 hear of the change before the rebind is scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setPresenter that arrives
        // during binding sets a fresh bit and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.zenvonor.niuji.ui.diagnose.DiagnoseAnalyseActivity.ClickHandler Presenter = mPresenter;
        // Both stay null unless the presenter is non-null, so a null presenter clears the
        // listeners.
        AcDiagnoseAnalyseBindingImpl.AddAccountClickListener addAccountClickListener = null;
        AcDiagnoseAnalyseBindingImpl.DiagnoseHistoryClickListener diagnoseHistoryClickListener1 = null;

        // Mask 0x3 matches either the presenter bit or the full-rebind bit; for example, the first
        // pass with flags 0x2 enters here.
        if ((dirtyFlags & 0x3L) != 0) {



                // is Presenter != null
                boolean PresenterJavaLangObjectNull = false;


                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {



                    if((dirtyFlags & 0x3L) != 0) {
                        if(addAccountListener == null) {
                            addAccountListener = new AcDiagnoseAnalyseBindingImpl.AddAccountClickListener();
                        }
                        // setValue returns the listener itself, because the presenter is non-null
                        // on this branch.
                        addAccountClickListener = addAccountListener.setValue(Presenter);

                        if(diagnoseHistoryListener == null) {
                            diagnoseHistoryListener = new AcDiagnoseAnalyseBindingImpl.DiagnoseHistoryClickListener();
                        }
                        diagnoseHistoryClickListener1 = diagnoseHistoryListener.setValue(Presenter);
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing null removes any listener left from an earlier presenter.
            this.actionButton.setOnClickListener(addAccountClickListener);
            this.tvUserName.setOnClickListener(diagnoseHistoryClickListener1);
        }
    }
    // Listener Stub Implementations
    public static class AddAccountClickListener implements android.view.View.OnClickListener{
        /**
         * Replaced on each rebind, since the same listener instance is reused.
         */
        private com.zenvonor.niuji.ui.diagnose.DiagnoseAnalyseActivity.ClickHandler value;
        /**
         * Returning null for a null presenter lets the caller pass the result straight to
         * setOnClickListener.
         */
        public AddAccountClickListener setValue(com.zenvonor.niuji.ui.diagnose.DiagnoseAnalyseActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The listener is attached only after setValue received a non-null presenter, so value
            // is set when a click arrives.
            value.onAddAccountClick(arg0);
        }
    }
    public static class DiagnoseHistoryClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.diagnose.DiagnoseAnalyseActivity.ClickHandler value;
        public DiagnoseHistoryClickListener setValue(com.zenvonor.niuji.ui.diagnose.DiagnoseAnalyseActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards a tap on the user-name text to the presenter's history handler.
            value.onDiagnoseHistoryClick(arg0);
        }
    }
}

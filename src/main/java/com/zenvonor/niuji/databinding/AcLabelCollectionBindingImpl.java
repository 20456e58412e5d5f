/*
 * Connects the label-collection screen's views to a LabelCollectionActivity.Presenter. The
 * constructor maps the inflated view tree into a 23-slot array, passes the typed views to
 * AcLabelCollectionBinding and schedules a first bind. setPresenter raises dirty bit 0x1 and
 * invalidateAll sets bit 0x2. Either one leads the pending rebind to call executeBindings, which
 * takes and clears the bits under the object's lock and then attaches or removes two click
 * listeners. The listener objects are cached on the binding and reused across rebinds, and each
 * forwards a click to one presenter method.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;

public class AcLabelCollectionBindingImpl extends AcLabelCollectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 3 to 22 of the bindings array; slots 0 to 2 are absent because
        // those views are located by their binding tags instead of by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 3);
        sViewsWithIds.put(R.id.vp_dynamic, 4);
        sViewsWithIds.put(R.id.appBar_dynamic_detail, 5);
        sViewsWithIds.put(R.id.iv_background, 6);
        sViewsWithIds.put(R.id.guideline0, 7);
        sViewsWithIds.put(R.id.guideline1, 8);
        sViewsWithIds.put(R.id.guideline2, 9);
        sViewsWithIds.put(R.id.tv_label_name, 10);
        sViewsWithIds.put(R.id.tv_day, 11);
        sViewsWithIds.put(R.id.tv_offset, 12);
        sViewsWithIds.put(R.id.tv_year, 13);
        sViewsWithIds.put(R.id.tv_day_desc, 14);
        sViewsWithIds.put(R.id.tv_offset_desc, 15);
        sViewsWithIds.put(R.id.tv_year_desc, 16);
        sViewsWithIds.put(R.id.gp_fund, 17);
        sViewsWithIds.put(R.id.tv_daily_profit, 18);
        sViewsWithIds.put(R.id.tv_daily_profit_desc, 19);
        sViewsWithIds.put(R.id.tab_label, 20);
        sViewsWithIds.put(R.id.view_shadow, 21);
        sViewsWithIds.put(R.id.fl_dynamic, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout3;
    // listeners
    private CreateDynamicListener createDynamicListener;
    /**
     * Created by executeBindings on the first bind that sees a non-null presenter and reused
     * afterwards, as is createDynamicListener above.
     */
    private GoFundDetailListener goFundDetailListener;

    public AcLabelCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 23 must be one more than the largest slot in sViewsWithIds, here 22 for
        // fl_dynamic.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private AcLabelCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as local field count means no observable fields are registered, which is
        // why onFieldChange below can return false for every change.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[20]
            , (com.zenvonor.niuji.widget.TopBar) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[21]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        this.rootLayout3 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout3.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings runs even if no presenter is ever
        // set, leaving both views without click handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags; a presenter bit dropped here loses nothing
                // because executeBindings rereads the presenter field and treats 0x1 and 0x2
                // alike.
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
        // Only variable id 6 is routed to setPresenter; any other id returns false so the caller
        // learns this layout has no such variable.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.community.activity.LabelCollectionActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.community.activity.LabelCollectionActivity.Presenter Presenter) {
        // The field is written before the dirty bit is raised, so the rebind that follows reads
        // the new presenter.
        this.presenter = Presenter;
        synchronized(this) {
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
        // Copying and zeroing the flags in one locked step means a change made during this pass
        // raises fresh bits and causes another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.community.activity.LabelCollectionActivity.Presenter presenter = this.presenter;
        com.zenvonor.niuji.ui.community.activity.LabelCollectionActivity.Presenter presenterCreateDynamicPresenterNull = null;
        com.zenvonor.niuji.ui.community.activity.LabelCollectionActivity.Presenter presenterGoFundDetailPresenter = null;
        CreateDynamicListener presenterCreateDynamicListener = null;
        GoFundDetailListener presenterGoFundDetailListener = null;

        // Example: after setPresenter dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so both
        // listeners are recomputed together; there is no separate bit per listener.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter both locals stay null, so no listener is prepared and the
                // setOnClickListener(null) calls below remove the earlier handlers; a cached
                // listener keeps its old presenter but is no longer attached.
                if (presenter != null) {
                    // read presenter::createDynamic
                    presenterCreateDynamicPresenterNull = presenter;
                    // read presenter::goFundDetail
                    presenterGoFundDetailPresenter = presenter;
                }
                if (presenterCreateDynamicPresenterNull != null) {
                    // read presenter::createDynamic::null
                    if (createDynamicListener == null) {
                        createDynamicListener = new CreateDynamicListener();
                    }
                    // setValue returns the listener itself for a non-null presenter, so the same
                    // instance is reattached on every bind.
                    presenterCreateDynamicListener = createDynamicListener.setValue(presenterCreateDynamicPresenterNull);
                }

                if (presenterGoFundDetailPresenter != null) {
                    // read presenter::goFundDetail::null
                    if (goFundDetailListener == null) {
                        goFundDetailListener = new GoFundDetailListener();
                    }
                    presenterGoFundDetailListener = goFundDetailListener.setValue(presenterGoFundDetailPresenter);
                }

            }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.actionButton.setOnClickListener(presenterCreateDynamicListener);
            this.rootLayout.setOnClickListener(presenterGoFundDetailListener);
        }
    }
    // Listener Stub Implementations
    public static class CreateDynamicListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.community.activity.LabelCollectionActivity.Presenter value;
        public CreateDynamicListener setValue(com.zenvonor.niuji.ui.community.activity.LabelCollectionActivity.Presenter value) {
            this.value = value;
            // Returning null for a null presenter lets executeBindings pass the result straight to
            // setOnClickListener to clear the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever executeBindings has attached this listener, since it
            // attaches only after setValue with a non-null presenter.
            this.value.createDynamic(arg0); 
        }
    }
    public static class GoFundDetailListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.community.activity.LabelCollectionActivity.Presenter value;
        public GoFundDetailListener setValue(com.zenvonor.niuji.ui.community.activity.LabelCollectionActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to goFundDetail; attached to rootLayout under the same
            // non-null rule as CreateDynamicListener.
            this.value.goFundDetail(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}

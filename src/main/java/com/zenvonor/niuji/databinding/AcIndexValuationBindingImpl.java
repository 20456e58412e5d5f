/*
 * Wires the index valuation screen's clicks to an IndexValuationActivity.ActionPresenter. The
 * constructor locates all eighteen tagged or id-bearing views, creates seven numbered
 * OnClickListener callbacks that point back to this object, and marks everything dirty.
 * setPresenter, or setVariable with id 6, stores the presenter and sets dirty bit 0x1;
 * executeBindings then attaches an InfoClickListener to the info button and, on a full
 * invalidation (bit 0x2), attaches the seven callbacks to the filter labels. Each filter click
 * reaches _internalCallbackOnClick with its source id, which reads the current presenter at click
 * time and calls onFilterClick with a zero-based index.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.generated.callback.OnClickListener;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.indexvaluation.IndexValuationActivity;

/**
 * Concrete binding for ac_index_valuation. It also receives the seven filter clicks through
 * OnClickListener and forwards them to the presenter.
 */
public class AcIndexValuationBindingImpl extends AcIndexValuationBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 9 to 17; slots 1 to 8 hold the info button and the seven filter labels, found
     * by their tags, and slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.topbar, 9);
        sViewsWithIds.put(R.id.srl_index, 10);
        sViewsWithIds.put(R.id.appBar_bull_stock, 11);
        sViewsWithIds.put(R.id.tl_top, 12);
        sViewsWithIds.put(R.id.cl_child, 13);
        sViewsWithIds.put(R.id.tv_date, 14);
        sViewsWithIds.put(R.id.fl_tab, 15);
        sViewsWithIds.put(R.id.hor_scrollview, 16);
        sViewsWithIds.put(R.id.rv_index_valuation, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView infoButton;
    // listeners
    private InfoClickListener pPresenterOnInfoClickAndroidViewViewOnClickListenerObj;
    /**
     * Each filter listener is built once with a fixed source id, so its identity never changes and
     * it needs attaching only on a full invalidation.
     */
    @Nullable
    private final android.view.View.OnClickListener filterClick6;
    @Nullable
    private final android.view.View.OnClickListener filterClick4;
    @Nullable
    private final android.view.View.OnClickListener filterClick2;
    @Nullable
    private final android.view.View.OnClickListener filterClick1;
    @Nullable
    private final android.view.View.OnClickListener filterClick7;
    @Nullable
    private final android.view.View.OnClickListener filterClick5;
    @Nullable
    private final android.view.View.OnClickListener filterClick3;

    public AcIndexValuationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: the root, the info button, seven filter labels and nine id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private AcIndexValuationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[15]
            , (com.zenvonor.niuji.widget.CustomHorizontalScrollView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[12]
            , (com.zenvonor.niuji.widget.TopBar) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The info button has no entry in the id map, only a tag slot, so it is kept private
        // instead of being exposed in the parent.
        this.infoButton = (android.widget.TextView) bindings[1];
        this.infoButton.setTag(null);
        // Clears the marker tags the lookup used on the filter labels, leaving their tags free.
        this.filterOption1.setTag(null);
        this.filterOption2.setTag(null);
        this.filterOption3.setTag(null);
        this.filterOption4.setTag(null);
        this.filterOption5.setTag(null);
        this.filterOption6.setTag(null);
        this.filterOption7.setTag(null);
        setRootTag(root);
        // listeners
        this.filterClick6 = new OnClickListener(this, 6);
        this.filterClick4 = new OnClickListener(this, 4);
        this.filterClick2 = new OnClickListener(this, 2);
        this.filterClick1 = new OnClickListener(this, 1);
        this.filterClick7 = new OnClickListener(this, 7);
        this.filterClick5 = new OnClickListener(this, 5);
        this.filterClick3 = new OnClickListener(this, 3);
        // Sets bit 0x2 so the first executeBindings attaches every listener, including the filter
        // callbacks, which are attached only on that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The presenter bit 0x1 is left clear, but executeBindings tests 0x3 for the info
                // button, so a full invalidation still rebinds it.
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
        // 6 is the only variable id this binding accepts; any other id leaves state untouched and
        // returns false.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.indexvaluation.IndexValuationActivity.ActionPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable IndexValuationActivity.ActionPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 bit, so an invalidation that has not run yet is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 6 before scheduling the rebind.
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
            // Snapshot and clear under the lock, so a setPresenter made during this pass sets a
            // fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the presenter once so the listener built below uses one consistent value.
        com.zenvonor.niuji.ui.indexvaluation.IndexValuationActivity.ActionPresenter presenter = mPresenter;
        // Stays null unless a presenter exists; the cached object in the field is created on the
        // first non-null presenter and reused on later rebinds.
        InfoClickListener pPresenterOnInfoClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter the local stays null and the info button's listener is
                // removed; otherwise the cached InfoClickListener is re-pointed at the current
                // presenter.
                if (presenter != null) {
                    // read presenter::onInfoClick(android.view.View)
                    pPresenterOnInfoClickAndroidViewViewOnClickListener = (((pPresenterOnInfoClickAndroidViewViewOnClickListenerObj == null) ? (pPresenterOnInfoClickAndroidViewViewOnClickListenerObj = new InfoClickListener()) : pPresenterOnInfoClickAndroidViewViewOnClickListenerObj).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.infoButton.setOnClickListener(pPresenterOnInfoClickAndroidViewViewOnClickListener);
        }
        // Filter callbacks read mPresenter at click time, so presenter changes need no
        // reattachment and they are set only on full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            this.filterOption1.setOnClickListener(filterClick1);
            this.filterOption2.setOnClickListener(filterClick2);
            this.filterOption3.setOnClickListener(filterClick3);
            this.filterOption4.setOnClickListener(filterClick4);
            this.filterOption5.setOnClickListener(filterClick5);
            this.filterOption6.setOnClickListener(filterClick6);
            this.filterOption7.setOnClickListener(filterClick7);
        }
    }
    // Listener Stub Implementations
    public static class InfoClickListener implements android.view.View.OnClickListener{
        /**
         * Presenter that clicks forward to; replaced on each rebind through setValue.
         */
        private com.zenvonor.niuji.ui.indexvaluation.IndexValuationActivity.ActionPresenter value;
        @Override
        public void onClick(android.view.View view) {
            // Only reached while attached, and it is attached only after setValue received a
            // non-null presenter.
            this.value.onInfoClick(view); 
        }

        public InfoClickListener setValue(com.zenvonor.niuji.ui.indexvaluation.IndexValuationActivity.ActionPresenter value) {
            this.value = value;
            // Returning null for a null value lets the caller assign the result straight to the
            // view, which detaches any listener.
            return value == null ? null : this;
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Read at click time, so a presenter set after the last rebind still receives filter
        // clicks.
        com.zenvonor.niuji.ui.indexvaluation.IndexValuationActivity.ActionPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        // Each source id n maps to filter index n - 1; for example, a tap on filterOption3 arrives
        // as source 3 and calls onFilterClick(view, 2). With a null presenter the tap is dropped.
        switch(sourceId) {
            case 6: {
                if (presenterJavaLangObjectNull) {


                    presenter.onFilterClick(view, 5);
                }
                break;
            }
            case 4: {
                if (presenterJavaLangObjectNull) {


                    presenter.onFilterClick(view, 3);
                }
                break;
            }
            case 2: {
                if (presenterJavaLangObjectNull) {


                    presenter.onFilterClick(view, 1);
                }
                break;
            }
            case 1: {
                if (presenterJavaLangObjectNull) {


                    presenter.onFilterClick(view, 0);
                }
                break;
            }
            case 7: {
                if (presenterJavaLangObjectNull) {


                    presenter.onFilterClick(view, 6);
                }
                break;
            }
            case 5: {
                if (presenterJavaLangObjectNull) {


                    presenter.onFilterClick(view, 4);
                }
                break;
            }
            case 3: {
                if (presenterJavaLangObjectNull) {


                    presenter.onFilterClick(view, 2);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}

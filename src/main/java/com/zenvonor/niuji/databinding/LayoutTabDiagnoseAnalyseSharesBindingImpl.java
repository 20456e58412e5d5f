/*
 * Concrete data binding for layout_tab_diagnose_analyse_shares whose only job is click routing.
 * The constructor maps a fourteen-slot view array, hands the views to the abstract parent, creates
 * six numbered click listeners and requests a full rebind. The first executeBindings pass then
 * attaches those listeners to the filter TextViews. Presenter changes set a separate dirty bit
 * that executeBindings ignores, because the click callback reads mPresenter on every tap instead
 * of capturing it. Dirty bits are read and written under the instance lock, while the presenter
 * field itself is written outside it.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.diagnose.fragment.DiagnoseAnalyseSharesFt;

import com.zenvonor.niuji.generated.callback.OnClickListener;

/**
 * Sends clicks on the six filter TextViews to the presenter through OnClickListener. Each
 * listener's source id is used as the filter index.
 */
public class LayoutTabDiagnoseAnalyseSharesBindingImpl extends LayoutTabDiagnoseAnalyseSharesBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only id-matched views are listed, in slots 7 to 13; slot 0 is the root and slots 1 to 6
        // are the six filter TextViews, which mapBindings finds by their binding tags rather than
        // by id.
        sViewsWithIds.put(R.id.hor_scrollview, 7);
        sViewsWithIds.put(R.id.fl_value0, 8);
        sViewsWithIds.put(R.id.fl_value1, 9);
        sViewsWithIds.put(R.id.fl_value2, 10);
        sViewsWithIds.put(R.id.fl_value3, 11);
        sViewsWithIds.put(R.id.fl_value4, 12);
        sViewsWithIds.put(R.id.fl_value5, 13);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Each listener is built once in the constructor and attached in executeBindings to the filter
     * TextView with the same number.
     */
    @Nullable
    private final View.OnClickListener mFilterListener5;
    @Nullable
    private final View.OnClickListener mFilterListener6;
    @Nullable
    private final View.OnClickListener mFilterListener3;
    @Nullable
    private final View.OnClickListener mFilterListener4;
    @Nullable
    private final View.OnClickListener mFilterListener2;
    @Nullable
    private final View.OnClickListener mFilterListener1;

    public LayoutTabDiagnoseAnalyseSharesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the root, six tagged filter views and seven id-matched views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutTabDiagnoseAnalyseSharesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (com.zenvonor.niuji.widget.CustomHorizontalScrollView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clearing the mapping tags on the root and the six filter views drops them once the
        // lookup is done; setRootTag then attaches this binding to the root view.
        this.tvFilter1.setTag(null);
        this.tvFilter2.setTag(null);
        this.tvFilter3.setTag(null);
        this.tvFilter4.setTag(null);
        this.tvFilter5.setTag(null);
        this.tvFilter6.setTag(null);
        setRootTag(root);
        // Listeners are created after the super call because they need this; each wraps this
        // binding with the source id that _internalCallbackOnClick switches on.
        mFilterListener5 = new OnClickListener(this, 5);
        mFilterListener6 = new OnClickListener(this, 6);
        mFilterListener3 = new OnClickListener(this, 3);
        mFilterListener4 = new OnClickListener(this, 4);
        mFilterListener2 = new OnClickListener(this, 2);
        mFilterListener1 = new OnClickListener(this, 1);
        // Sets 0x2, so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                DiagnoseAnalyseSharesFt.FilterPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onFilterClick(view, 1);
                }
                break;
            }
            case 2: {
                DiagnoseAnalyseSharesFt.FilterPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onFilterClick(view, 2);
                }
                break;
            }
            case 3: {
                DiagnoseAnalyseSharesFt.FilterPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onFilterClick(view, 3);
                }
                break;
            }
            case 4: {
                DiagnoseAnalyseSharesFt.FilterPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onFilterClick(view, 4);
                }
                break;
            }
            case 5: {
                DiagnoseAnalyseSharesFt.FilterPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onFilterClick(view, 5);
                }
                break;
            }
            case 6: {
                DiagnoseAnalyseSharesFt.FilterPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onFilterClick(view, 6);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending presenter bit with 0x2; no bound value depends on the
                // presenter, so losing that bit changes nothing.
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
        // 6 is the same property id that setPresenter passes to notifyPropertyChanged; any other
        // id leaves the binding unchanged and returns false. A non-null value of another type
        // fails the cast with ClassCastException.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.diagnose.fragment.DiagnoseAnalyseSharesFt.FilterPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.diagnose.fragment.DiagnoseAnalyseSharesFt.FilterPresenter Presenter) {
        // The field is written before the dirty bit and the notification, so observers and any
        // rebind already see the new presenter.
        this.mPresenter = Presenter;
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
        // Flags are read and cleared together under the lock, so a setPresenter that races this
        // pass sets its bit for the next pass rather than having it wiped here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind reattaches listeners; a pass started by setPresenter alone, with
        // flags 0x1, writes nothing, since the listeners already read the current presenter.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvFilter1.setOnClickListener(mFilterListener1);
            this.tvFilter2.setOnClickListener(mFilterListener2);
            this.tvFilter3.setOnClickListener(mFilterListener3);
            this.tvFilter4.setOnClickListener(mFilterListener4);
            this.tvFilter5.setOnClickListener(mFilterListener5);
            this.tvFilter6.setOnClickListener(mFilterListener6);
        }
    }
    // dirty flag: 0x1 presenter changed, 0x2 full rebind requested
    private  long mDirtyFlags = -1L;
}

/*
 * Connects the six filter frames of layout_tab_diagnose_analyse_fund to a FilterPresenter, using
 * one click callback per frame. The constructor fills 20 slots with mapBindings, passes them to
 * the parent, and creates six OnClickListener objects, each built with this binding and an id from
 * 1 to 6. executeBindings attaches them only on a full rebind. A click reaches
 * _internalCallbackOnClick with its id, and the presenter current at that moment gets
 * onFilterClick with the view and that id. Because the presenter is read at click time, changing
 * it needs no rebind.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

import com.zenvonor.niuji.generated.callback.OnClickListener;

public class LayoutTabDiagnoseAnalyseFundBindingImpl extends LayoutTabDiagnoseAnalyseFundBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 7 to 19: the scroll view at 7, then each time label on an even slot
        // followed by its value icon. For example, tv_time2 is at 12 and iv_value2 at 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hor_scrollview, 7);
        sViewsWithIds.put(R.id.tv_time0, 8);
        sViewsWithIds.put(R.id.iv_value0, 9);
        sViewsWithIds.put(R.id.tv_time1, 10);
        sViewsWithIds.put(R.id.iv_value1, 11);
        sViewsWithIds.put(R.id.tv_time2, 12);
        sViewsWithIds.put(R.id.iv_value2, 13);
        sViewsWithIds.put(R.id.tv_time3, 14);
        sViewsWithIds.put(R.id.iv_value3, 15);
        sViewsWithIds.put(R.id.tv_time4, 16);
        sViewsWithIds.put(R.id.iv_value4, 17);
        sViewsWithIds.put(R.id.tv_time5, 18);
        sViewsWithIds.put(R.id.iv_value5, 19);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * The callback fields are final. Each is created once in the constructor and stays the same
     * object for the life of the binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public LayoutTabDiagnoseAnalyseFundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root at 0, the filter frames at 1 to 6, and the views listed in
        // sViewsWithIds at 7 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private LayoutTabDiagnoseAnalyseFundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 6 become filterLayout1 to filterLayout6 in that order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (com.zenvonor.niuji.widget.CustomHorizontalScrollView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            );
        // The tags of the six frames and the root are cleared once the slots are filled, since the
        // frames are reached through fields from here on.
        this.filterLayout1.setTag(null);
        this.filterLayout2.setTag(null);
        this.filterLayout3.setTag(null);
        this.filterLayout4.setTag(null);
        this.filterLayout5.setTag(null);
        this.filterLayout6.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Each callback carries its id, which _internalCallbackOnClick switches on; only the id
        // passed matters, not the order of creation.
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback6 = new OnClickListener(this, 6);
        mCallback2 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 4);
        // Runs after the callbacks exist, so the pass it schedules attaches non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit executeBindings acts on in this class.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setPresenter or invalidateAll call until the next executeBindings,
            // even when that pass will change nothing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 sets the presenter and any other id returns false. A value that is not a
        // FilterPresenter fails the cast.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.diagnose.fragment.DiagnoseAnalyseFundFt.FilterPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.diagnose.fragment.DiagnoseAnalyseFundFt.FilterPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 is recorded, but executeBindings tests only 0x2, so a presenter change
            // leaves the attached callbacks as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, matching the local field count of 0 passed to the
        // parent.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed together under the lock, so a change made during the
            // pass sets a fresh bit.
            mDirtyFlags = 0;
        }

        // Only the full-rebind bit attaches the callbacks. Example: after setPresenter alone,
        // dirtyFlags is 0x1 and 0x1 & 0x2 = 0, so nothing is touched. After invalidateAll it is
        // 0x2, and all six frames get their callbacks again.
        if ((dirtyFlags & 0x2L) != 0) {

            // Each frame gets the callback with the same number, so filterLayout3 reports 3.
            this.filterLayout1.setOnClickListener(mCallback1);
            this.filterLayout2.setOnClickListener(mCallback2);
            this.filterLayout3.setOnClickListener(mCallback3);
            this.filterLayout4.setOnClickListener(mCallback4);
            this.filterLayout5.setOnClickListener(mCallback5);
            this.filterLayout6.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the callback in the constructor; any id outside 1 to 6 falls
        // to the default branch and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.zenvonor.niuji.ui.diagnose.fragment.DiagnoseAnalyseFundFt.FilterPresenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    // With no presenter set the click is dropped; otherwise the presenter gets the
                    // clicked view and filter number 1.
                    presenter.onFilterClick(callbackArg_0, 1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.zenvonor.niuji.ui.diagnose.fragment.DiagnoseAnalyseFundFt.FilterPresenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    // Filter number 2 comes from mCallback2, attached to filterLayout2.
                    presenter.onFilterClick(callbackArg_0, 2);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.zenvonor.niuji.ui.diagnose.fragment.DiagnoseAnalyseFundFt.FilterPresenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    // Filter number 3 comes from mCallback3, attached to filterLayout3.
                    presenter.onFilterClick(callbackArg_0, 3);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.zenvonor.niuji.ui.diagnose.fragment.DiagnoseAnalyseFundFt.FilterPresenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    // Filter number 4 comes from mCallback4, attached to filterLayout4.
                    presenter.onFilterClick(callbackArg_0, 4);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.zenvonor.niuji.ui.diagnose.fragment.DiagnoseAnalyseFundFt.FilterPresenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    // Filter number 5 comes from mCallback5, attached to filterLayout5.
                    presenter.onFilterClick(callbackArg_0, 5);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.zenvonor.niuji.ui.diagnose.fragment.DiagnoseAnalyseFundFt.FilterPresenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    // Filter number 6 comes from mCallback6, attached to filterLayout6, the last
                    // frame.
                    presenter.onFilterClick(callbackArg_0, 6);
                }
                break;
            }
            // No callback in this class is created with an id outside 1 to 6.
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

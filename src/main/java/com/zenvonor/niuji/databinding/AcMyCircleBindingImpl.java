/*
 * Binds the my-circle screen layout to a CreatePresenter so that a tap on titleView runs the
 * presenter's onCreateClick. The constructor maps the layout's views into a five-slot array, keeps
 * them, and calls invalidateAll. setPresenter or setVariable stores a presenter and sets a dirty
 * bit. executeBindings later reads and clears the bits under the object lock and then installs or
 * removes the click listener. One reusable CircleCreateClickListener holds the current presenter,
 * so a rebind changes its target without creating a new listener.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AcMyCircleBindingImpl extends AcMyCircleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root
        // and slot 1 is titleView, which is found by its binding tag and so is not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 2);
        sViewsWithIds.put(R.id.srl_circle, 3);
        sViewsWithIds.put(R.id.rv_circle, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created on the first bind that has a non-null presenter, then reused on every later bind.
     */
    private CircleCreateClickListener mPresenterOnCreateClickAndroidViewViewOnClickListener;
    // bit 0: presenter changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public AcMyCircleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 5 covers slots 0 to 4: the root, titleView and the three ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset in the same locked step. A setPresenter that runs
            // during this bind therefore sets a new bit and causes another pass, instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        com.zenvonor.niuji.ui.circle.MyCircleActivity.CreatePresenter presenter = this.presenter;
        // The 0x3 mask tests both bits. After setPresenter alone the flags are 0x1, and after
        // construction they are 0x2; either value rebuilds the listener.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter the listener stays null, and the setOnClickListener(null)
                // below removes any earlier click handling.
                if (presenter != null) {
                    // read presenter::onCreateClick
                    androidViewViewOnClickListener = (((mPresenterOnCreateClickAndroidViewViewOnClickListener == null) ? (mPresenterOnCreateClickAndroidViewViewOnClickListener = new CircleCreateClickListener()) : mPresenterOnCreateClickAndroidViewViewOnClickListener)).setValue(presenter);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleView.setOnClickListener(androidViewViewOnClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or invalidateAll until the next executeBindings clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Id 6 is the same id that setPresenter passes to notifyPropertyChanged. Any other id
        // returns false, which tells the caller the variable was not applied here.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.circle.MyCircleActivity.CreatePresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private AcMyCircleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[3]
            , (TopBar) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the tag used to find this view during mapping, so the tag is free for other use.
        this.titleView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the click listener state is set even if no presenter is
        // ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bit with 0x2. This does no harm, because executeBindings
                // treats both bits the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPresenter(@androidx.annotation.Nullable com.zenvonor.niuji.ui.circle.MyCircleActivity.CreatePresenter Presenter) {
        // The field is written before the dirty bit is set, so a bind that sees the bit also reads
        // the new presenter.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs any registered property callbacks of id 6; the requestRebind call after it then
        // schedules executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public static class CircleCreateClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.circle.MyCircleActivity.CreatePresenter value;
        public CircleCreateClickListener setValue(com.zenvonor.niuji.ui.circle.MyCircleActivity.CreatePresenter value) {
            this.value = value;
            // Returns null for a null presenter, so the caller can pass the result straight to
            // setOnClickListener to clear the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached to a view, because setValue
            // returns null otherwise.
            value.onCreateClick(arg0);
        }
    }
}

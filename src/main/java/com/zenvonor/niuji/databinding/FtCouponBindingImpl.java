/*
 * Connects the ft_coupon layout to a CouponFt.ChooseActions presenter by wiring a single click
 * handler on notUseCouponView. The constructor maps four view slots, clears the lookup tags and
 * marks the binding dirty. setPresenter and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits under the object lock, then attaches
 * the click listener, or removes it when no presenter is set. One OnNotUseCouponListener is
 * created lazily and reused, so a new presenter only changes the object it forwards to.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class FtCouponBindingImpl extends FtCouponBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; slots 2 to 3 are found by their ids.
        sViewsWithIds = new SparseIntArray();
        // Slot 1, notUseCouponView, has no entry here, so mapBindings finds it through its binding
        // tag instead of an id.
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private FtCouponBindingImpl.OnNotUseCouponListener mPresenterOnNotUseCouponListener;

    public FtCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 covers slots 0 through 3, and the private constructor casts each slot
        // to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FtCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange never reacts. Slots are passed in the superclass parameter order (1, 3,
        // 2), not in slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags used to locate bound views are cleared once those views have been found. setRootTag
        // then marks the root with this binding so DataBindingUtil can look it up from the view.
        this.mboundView0.setTag(null);
        this.notUseCouponView.setTag(null);
        setRootTag(root);
        // Sets the invalidation bit so the first pass runs even if no presenter is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2 outright rather than OR-ing it in. executeBindings treats 0x2
                // like a presenter change because it tests the mask 0x3.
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
        // Id 6 is the only variable id this binding accepts, the same id setPresenter passes to
        // notifyPropertyChanged. Any other id returns false so the caller can tell the variable
        // was not taken. A value of the wrong type fails the cast with ClassCastException.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.mine.fragment.CouponFt.ChooseActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zenvonor.niuji.ui.mine.fragment.CouponFt.ChooseActions Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 6 hear of the change before the rebind runs. A null presenter is
        // accepted, and the next pass removes the click listener.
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
            // Reading and clearing the flags in one locked step means a setPresenter call made
            // during this pass sets a fresh bit and triggers another pass, so the change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.mine.fragment.CouponFt.ChooseActions presenter = mPresenter;
        android.view.View.OnClickListener presenterOnNotUseCouponListener = null;

        // Example: right after construction dirtyFlags is 0x2, and 0x2 & 0x3 = 2, so this branch
        // runs. After setPresenter(p) the flags are 0x1 and it runs again. With a null presenter
        // the local listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (presenter != null) {
                    // read presenter::onNotUseCoupon
                    presenterOnNotUseCouponListener = (((mPresenterOnNotUseCouponListener == null) ? (mPresenterOnNotUseCouponListener = new OnNotUseCouponListener()) : mPresenterOnNotUseCouponListener).setValue(presenter));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null detaches any listener attached earlier.
            this.notUseCouponView.setOnClickListener(presenterOnNotUseCouponListener);
        }
    }
    // Listener Stub Implementations
    public static class OnNotUseCouponListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.mine.fragment.CouponFt.ChooseActions value;
        public OnNotUseCouponListener setValue(com.zenvonor.niuji.ui.mine.fragment.CouponFt.ChooseActions value) {
            this.value = value;
            // Returning null for a null presenter lets the result go straight to
            // setOnClickListener to detach the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // In this binding setValue is called only with a non-null presenter, so value is set
            // whenever this listener is attached.
            this.value.onNotUseCoupon(arg0);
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

/*
 * Binds a QR-code screen layout to a click presenter. The layout's views are located once in the
 * constructor. Each later change of presenter marks the binding dirty and asks for a rebind.
 * executeBindings then reads the dirty bits under the object lock, wraps the presenter in two
 * reusable click-listener objects and installs them on the two text views. The dirty-flag field is
 * shared by setPresenter, invalidateAll, hasPendingBindings and executeBindings, and each access
 * to it is synchronized. A null presenter leaves both listeners null, so the text views lose their
 * click handlers.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.king.zxing.ViewfinderView;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.search.QRCodeActivity;
import com.zenvonor.niuji.widget.TopBar;

public class AcQrCodeBindingImpl extends AcQrCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views with these ids get fixed slots 3 to 5 in the array mapBindings fills; slots 0 to 2
        // are read as the root layout and two text views.
        sViewsWithIds.put(R.id.previewView, 3);
        sViewsWithIds.put(R.id.viewfinderView, 4);
        sViewsWithIds.put(R.id.topbar, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private GoSignListener goSignListener;
    private ChooseImageListener chooseImageListener;
    // dirty flags: bit 0 = presenter changed, bit 1 = invalidate all
    private long mDirtyFlags = -1L;

    public AcQrCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size, one more than the highest slot index 5 read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AcQrCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which matches onFieldChange never
        // reporting a change.
        super(bindingComponent, root, 0
            , (PreviewView) bindings[3]
            , (TopBar) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ViewfinderView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the binding tags on the root and the two bound text views after mapping;
        // setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.descView.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flag value with the invalidate-all bit and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending bit 0 is dropped; bit 1 alone already
                // makes executeBindings rebind everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1 before the constructor
            // calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted and routed to setPresenter; any other id returns false
        // without changing state, and a wrong object type for id 6 fails at the cast.
        if (6 == variableId) {
            setPresenter((QRCodeActivity.ClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable QRCodeActivity.ClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Sets bit 0 under the lock; combined with invalidateAll's bit 1 the flags become 0x3,
            // and either bit passes the 0x3 mask in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        // Only requests a rebind; the listeners are actually swapped later in executeBindings.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step, so a presenter set while views are
        // being updated leaves a fresh bit and another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QRCodeActivity.ClickPresenter presenter = mPresenter;
        GoSignListener presenterGoSignAndroidViewViewOnClickListener = null;
        ChooseImageListener presenterChooseImageAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



            // Each listener object is created on first use and kept; because presenter is non-null
            // here, setValue retargets it and returns the same cached listener.
            if (presenter != null) {
                // read Presenter::goSign
                presenterGoSignAndroidViewViewOnClickListener = (((goSignListener == null) ? (goSignListener = new GoSignListener()) : goSignListener).setValue(presenter));
                // read Presenter::chooseImage
                presenterChooseImageAndroidViewViewOnClickListener = (((chooseImageListener == null) ? (chooseImageListener = new ChooseImageListener()) : chooseImageListener).setValue(presenter));
            }
        }
        // Both views are updated whenever either bit was set; with a null presenter they receive
        // null listeners, which removes their click handling.
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleView.setOnClickListener(presenterGoSignAndroidViewViewOnClickListener);
            this.descView.setOnClickListener(presenterChooseImageAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class GoSignListener implements View.OnClickListener{
        /**
         * Presenter the click is forwarded to; it is reassigned on each rebind while the listener
         * object itself is reused.
         */
        private QRCodeActivity.ClickPresenter value;
        @Override
        public void onClick(View arg0) {
            // Hands the clicked view to the presenter's goSign.
            this.value.goSign(arg0); 
        }

        public GoSignListener setValue(QRCodeActivity.ClickPresenter value) {
            this.value = value;
            // Returns null for a null presenter so the caller installs no listener.
            return value == null ? null : this;
        }
    }
    public static class ChooseImageListener implements View.OnClickListener{
        private QRCodeActivity.ClickPresenter value;
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the presenter's chooseImage.
            this.value.chooseImage(arg0); 
        }

        public ChooseImageListener setValue(QRCodeActivity.ClickPresenter value) {
            this.value = value;
            // Null in, null out, so no listener is installed for a missing presenter.
            return value == null ? null : this;
        }
    }
}

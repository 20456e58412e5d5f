/*
 * Binds ft_visiting_card: it unpacks the layout's views into the parent's fields and wires each
 * clickable view to a method on the CardPresenter. Setting the presenter sets dirty bit 0x1 and
 * requests a rebind. Later, executeBindings reads and clears the dirty flags under the object
 * lock, then reuses or lazily creates one small listener per presenter method. Each listener holds
 * the presenter and forwards onClick to a single method. When the presenter is null, every
 * listener local stays null, so the setOnClickListener calls remove the handlers; the
 * constructor's invalidateAll forces the first such pass.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;

public class FtVisitingCardBindingImpl extends FtVisitingCardBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to their slots 11 to 17. Views with
     * expressions fill slots 0 to 10 through their tags, which makes the 18 slots passed to
     * mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_empty, 11);
        sViewsWithIds.put(R.id.gp_visiting_card, 12);
        sViewsWithIds.put(R.id.topbar, 13);
        sViewsWithIds.put(R.id.fl_card, 14);
        sViewsWithIds.put(R.id.sdvQrCode, 15);
        sViewsWithIds.put(R.id.tv_studio_name, 16);
        sViewsWithIds.put(R.id.fl_card_container, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mPresenterEditVisitingCardAndroidViewViewOnClickListener;
    /**
     * Each listener field is created the first time a non-null presenter is bound and reused on
     * later passes; only its presenter reference is swapped through setValue.
     */
    private OnClickListenerImpl1 mPresenterEmptyClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterShareCardAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterShare2CircleAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPresenterGoStudioAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPresenterShare2SessionAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mPresenterHideShareAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mPresenterSaveImageAndroidViewViewOnClickListener;

    /**
     * mapBindings walks root once and fills an 18-slot array from the view tags and sViewsWithIds,
     * and the private constructor then unpacks that array.
     */
    public FtVisitingCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FtVisitingCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the parent constructor's parameters. For example, slot 4
        // becomes viewHideShare and slot 1 becomes tvGoStudio, so a wrong index would hand a view
        // to the wrong field or fail its cast.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[15]
            , (com.zenvonor.niuji.widget.TopBar) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[11]
            );
        // Clears the tags mapBindings used to place the expression-bound views. setRootTag then
        // tags the root so that a later bind on that view can find this binding.
        this.viewHideShare.setTag(null);
        this.btnEditCard.setTag(null);
        this.btnShareCard.setTag(null);
        this.flEmpty.setTag(null);
        this.ivEmptyIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHideShare.setTag(null);
        this.tvGoStudio.setTag(null);
        this.tvShareCircle.setTag(null);
        this.tvSaveImage.setTag(null);
        this.tvShareSession.setTag(null);
        setRootTag(root);
        // Sets the initial dirty bit, so the first executeBindings applies the listener state even
        // if no presenter is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. executeBindings tests the mask 0x3, so bit 0x2 alone
                // already triggers every update that bit 0x1 would.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a dirty bit set by setPresenter or invalidateAll has not yet been
            // consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the generated variable id of "presenter"
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.tools.fragment.VisitingCardFt.CardPresenter) variable);
        }
        else {
            // Any id other than the presenter's returns false, so callers can tell that the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.tools.fragment.VisitingCardFt.CardPresenter Presenter) {
        // The field is written outside the lock, and only the dirty bit is set under it.
        // notifyPropertyChanged(6) informs presenter observers, and requestRebind schedules
        // executeBindings instead of running it now.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is tracked and no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and zeroes the flags in one locked step. A setPresenter arriving during this
        // pass then sets a fresh bit for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that every listener in this pass refers to the same presenter.
        com.zenvonor.niuji.ui.tools.fragment.VisitingCardFt.CardPresenter presenter = mPresenter;
        OnClickListenerImpl5 presenterShare2SessionAndroidViewViewOnClick = null;
        OnClickListenerImpl presenterEditVisitingCardAndroidViewViewOnClick = null;
        OnClickListenerImpl7 presenterSaveImageAndroidViewViewOnClick = null;
        OnClickListenerImpl1 presenterEmptyClickAndroidViewViewOnClick = null;
        OnClickListenerImpl2 presenterShareCardAndroidViewViewOnClick = null;
        OnClickListenerImpl4 presenterGoStudioAndroidViewViewOnClick = null;
        OnClickListenerImpl6 presenterHideShareAndroidViewViewOnClick = null;
        OnClickListenerImpl3 presenterShare2CircleAndroidViewViewOnClick = null;

        // Mask 0x3 is bit 0x1 (presenter changed) or bit 0x2 (full invalidation). For example,
        // flags 0x2 after construction pass this test.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter this block is skipped and every local stays null. setValue
                // also returns null for a null value.
                if (presenter != null) {
                    // read presenter::editVisitingCard
                    presenterEditVisitingCardAndroidViewViewOnClick = (((mPresenterEditVisitingCardAndroidViewViewOnClickListener == null) ? (mPresenterEditVisitingCardAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterEditVisitingCardAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onEmptyClick
                    presenterEmptyClickAndroidViewViewOnClick = (((mPresenterEmptyClickAndroidViewViewOnClickListener == null) ? (mPresenterEmptyClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterEmptyClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::shareCard
                    presenterShareCardAndroidViewViewOnClick = (((mPresenterShareCardAndroidViewViewOnClickListener == null) ? (mPresenterShareCardAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterShareCardAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::share2Circle
                    presenterShare2CircleAndroidViewViewOnClick = (((mPresenterShare2CircleAndroidViewViewOnClickListener == null) ? (mPresenterShare2CircleAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPresenterShare2CircleAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::goStudio
                    presenterGoStudioAndroidViewViewOnClick = (((mPresenterGoStudioAndroidViewViewOnClickListener == null) ? (mPresenterGoStudioAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mPresenterGoStudioAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::share2Session
                    presenterShare2SessionAndroidViewViewOnClick = (((mPresenterShare2SessionAndroidViewViewOnClickListener == null) ? (mPresenterShare2SessionAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mPresenterShare2SessionAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::hideShare
                    presenterHideShareAndroidViewViewOnClick = (((mPresenterHideShareAndroidViewViewOnClickListener == null) ? (mPresenterHideShareAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mPresenterHideShareAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onSaveImage
                    presenterSaveImageAndroidViewViewOnClick = (((mPresenterSaveImageAndroidViewViewOnClickListener == null) ? (mPresenterSaveImageAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mPresenterSaveImageAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // The same mask guards the view updates. flEmpty and ivEmptyIcon share one listener, and
        // viewHideShare and tvHideShare share another.
        if ((dirtyFlags & 0x3L) != 0) {

            this.viewHideShare.setOnClickListener(presenterHideShareAndroidViewViewOnClick);
            this.btnEditCard.setOnClickListener(presenterEditVisitingCardAndroidViewViewOnClick);
            this.btnShareCard.setOnClickListener(presenterShareCardAndroidViewViewOnClick);
            this.flEmpty.setOnClickListener(presenterEmptyClickAndroidViewViewOnClick);
            this.ivEmptyIcon.setOnClickListener(presenterEmptyClickAndroidViewViewOnClick);
            this.tvHideShare.setOnClickListener(presenterHideShareAndroidViewViewOnClick);
            this.tvGoStudio.setOnClickListener(presenterGoStudioAndroidViewViewOnClick);
            this.tvShareCircle.setOnClickListener(presenterShare2CircleAndroidViewViewOnClick);
            this.tvSaveImage.setOnClickListener(presenterSaveImageAndroidViewViewOnClick);
            this.tvShareSession.setOnClickListener(presenterShare2SessionAndroidViewViewOnClick);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter this listener calls. It is replaced on each rebind rather than a new
         * listener being allocated.
         */
        private com.zenvonor.niuji.ui.tools.fragment.VisitingCardFt.CardPresenter value;
        public OnClickListenerImpl setValue(com.zenvonor.niuji.ui.tools.fragment.VisitingCardFt.CardPresenter value) {
            this.value = value;
            // Returning null for a null presenter lets the result go straight to
            // setOnClickListener, which then clears the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because executeBindings
            // attaches it only after setValue with a non-null presenter.
            this.value.editVisitingCard(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to onEmptyClick; it is set on both flEmpty
     * and ivEmptyIcon.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.fragment.VisitingCardFt.CardPresenter value;
        public OnClickListenerImpl1 setValue(com.zenvonor.niuji.ui.tools.fragment.VisitingCardFt.CardPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEmptyClick(arg0); 
        }
    }
    /**
     * Forwards clicks on btnShareCard to shareCard.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.fragment.VisitingCardFt.CardPresenter value;
        public OnClickListenerImpl2 setValue(com.zenvonor.niuji.ui.tools.fragment.VisitingCardFt.CardPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.shareCard(arg0); 
        }
    }
    /**
     * Forwards clicks on tvShareCircle to share2Circle.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.fragment.VisitingCardFt.CardPresenter value;
        public OnClickListenerImpl3 setValue(com.zenvonor.niuji.ui.tools.fragment.VisitingCardFt.CardPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.share2Circle(arg0); 
        }
    }
    /**
     * Forwards clicks on tvGoStudio to goStudio.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.fragment.VisitingCardFt.CardPresenter value;
        public OnClickListenerImpl4 setValue(com.zenvonor.niuji.ui.tools.fragment.VisitingCardFt.CardPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goStudio(arg0); 
        }
    }
    /**
     * Forwards clicks on tvShareSession to share2Session.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.fragment.VisitingCardFt.CardPresenter value;
        public OnClickListenerImpl5 setValue(com.zenvonor.niuji.ui.tools.fragment.VisitingCardFt.CardPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.share2Session(arg0); 
        }
    }
    /**
     * Forwards clicks on both viewHideShare and tvHideShare to hideShare.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.fragment.VisitingCardFt.CardPresenter value;
        public OnClickListenerImpl6 setValue(com.zenvonor.niuji.ui.tools.fragment.VisitingCardFt.CardPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.hideShare(arg0); 
        }
    }
    /**
     * Forwards clicks on tvSaveImage to onSaveImage.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.fragment.VisitingCardFt.CardPresenter value;
        public OnClickListenerImpl7 setValue(com.zenvonor.niuji.ui.tools.fragment.VisitingCardFt.CardPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSaveImage(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}

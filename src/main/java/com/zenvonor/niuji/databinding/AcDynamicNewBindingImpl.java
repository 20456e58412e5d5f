/*
 * Connects the inflated dynamic-post layout to a ClickPresenter. On construction the view tree is
 * walked once into a 15-slot array, the views are cast into the base class fields, and a full
 * rebind is requested. Setting the presenter marks dirty bit 0x1 and requests a rebind.
 * executeBindings later snapshots and clears the dirty bits under the lock, then builds or reuses
 * one listener wrapper per presenter method and assigns them to the six image views. The cached
 * wrapper fields survive between binds, so a presenter change only swaps the reference each
 * wrapper holds. mDirtyFlags is shared state and is read and written only inside
 * synchronized(this).
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zenvonor.niuji.R;

public class AcDynamicNewBindingImpl extends AcDynamicNewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 14 hold views found by id. Slots 0 to 6 are the root and the six image views,
        // which carry binding tags because they have click expressions; that is why the
        // constructor clears tags on exactly those seven.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 7);
        sViewsWithIds.put(R.id.edt_dynamic, 8);
        sViewsWithIds.put(R.id.tv_num, 9);
        sViewsWithIds.put(R.id.ll_chart, 10);
        sViewsWithIds.put(R.id.sdv_chart, 11);
        sViewsWithIds.put(R.id.ll_drying_tray, 12);
        sViewsWithIds.put(R.id.sdv_drying_tray, 13);
        sViewsWithIds.put(R.id.rv_dynamic, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AcDynamicNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size, the highest slot index 14 plus one; it must grow if a slot is
        // added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AcDynamicNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false. The casts must follow the base constructor's
        // parameter order: for example bindings[8] is the EditText, bindings[7] the TopBar and
        // bindings[9] the count TextView.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[11]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[13]
            , (com.zenvonor.niuji.widget.TopBar) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Once mapBindings has captured these views, their binding tags are no longer needed, so
        // they are cleared.
        this.ivEmoji.setTag(null);
        this.ivPhoto.setTag(null);
        this.ivImageOne.setTag(null);
        this.ivImageTwo.setTag(null);
        this.ivImageThree.setTag(null);
        this.ivImageFour.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later bind() on the same view can find it.
        setRootTag(root);
        // Ensures the first executeBindings runs with bit 0x2 set, so all six listeners are
        // assigned (as null) even if no presenter is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped. Bit 0x2 alone still
                // passes the 0x3 mask in executeBindings, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, including the all-ones starting value seen before the
            // constructor's invalidateAll narrows it to 0x2.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the presenter's variable id. For any other id, false tells the caller this binding
        // did not take the value.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.community.activity.DynamicActivity.ClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.community.activity.DynamicActivity.ClickPresenter Presenter) {
        // The reference is stored before the bit is set, so an executeBindings that sees 0x1 also
        // reads the new presenter.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 6 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so every change report is ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared inside one lock. A setPresenter that races with this
        // bind therefore sets a fresh bit and schedules its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.community.activity.DynamicActivity.ClickPresenter presenter = this.presenter;
        android.view.View.OnClickListener presenterChooseEmojiAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterChoosePhotoAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterChooseTrendAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterDeleteDryingTrayAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterDeleteTrendChartAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterChooseTrendChartAndroidViewViewOnClickListener = null;

        // 0x3 combines the presenter bit with the invalidate-all bit; either one forces the
        // listeners to be recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter all six listeners stay null, so the later block removes
                // every click handler.
                if (presenter != null) {
                    // read presenter.choosePhoto(View)
                    presenterChoosePhotoAndroidViewViewOnClickListener = (((presenterChoosePhotoPE == null) ? (presenterChoosePhotoPE = new OnClickListenerImpl3()) : presenterChoosePhotoPE).setValue(presenter));
                    // read presenter.chooseTrendChart(View)
                    presenterChooseTrendChartAndroidViewViewOnClickListener = (((presenterChooseTrendChartPE == null) ? (presenterChooseTrendChartPE = new OnClickListenerImpl5()) : presenterChooseTrendChartPE).setValue(presenter));
                    // read presenter.deleteTrendChart(View)
                    presenterDeleteTrendChartAndroidViewViewOnClickListener = (((presenterDeleteTrendChartPE == null) ? (presenterDeleteTrendChartPE = new OnClickListenerImpl7()) : presenterDeleteTrendChartPE).setValue(presenter));
                    // read presenter.chooseTrend(View)
                    presenterChooseTrendAndroidViewViewOnClickListener = (((presenterChooseTrendPE == null) ? (presenterChooseTrendPE = new OnClickListenerImpl4()) : presenterChooseTrendPE).setValue(presenter));
                    // read presenter.deleteDryingTray(View)
                    presenterDeleteDryingTrayAndroidViewViewOnClickListener = (((presenterDeleteDryingTrayPE == null) ? (presenterDeleteDryingTrayPE = new OnClickListenerImpl6()) : presenterDeleteDryingTrayPE).setValue(presenter));
                    // read presenter.chooseEmoji(View)
                    presenterChooseEmojiAndroidViewViewOnClickListener = (((presenterChooseEmojiPE == null) ? (presenterChooseEmojiPE = new OnClickListenerImpl2()) : presenterChooseEmojiPE).setValue(presenter));
                }
        }
        // Uses the same mask as the computation above, so the views are only touched when the
        // listeners were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivEmoji.setOnClickListener(presenterChooseEmojiAndroidViewViewOnClickListener);
            this.ivPhoto.setOnClickListener(presenterChoosePhotoAndroidViewViewOnClickListener);
            // The four image views map in order to chooseTrend, chooseTrendChart, deleteTrendChart
            // and deleteDryingTray, so renaming or reordering them changes which action a tap
            // triggers.
            this.ivImageOne.setOnClickListener(presenterChooseTrendAndroidViewViewOnClickListener);
            this.ivImageTwo.setOnClickListener(presenterChooseTrendChartAndroidViewViewOnClickListener);
            this.ivImageThree.setOnClickListener(presenterDeleteTrendChartAndroidViewViewOnClickListener);
            this.ivImageFour.setOnClickListener(presenterDeleteDryingTrayAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * Holds the presenter that each click is forwarded to; it is replaced in place on each
         * rebind.
         */
        private com.zenvonor.niuji.ui.community.activity.DynamicActivity.ClickPresenter value;
        /**
         * Returns null for a null presenter, so the chained expression in executeBindings yields
         * no listener; otherwise it returns this wrapper.
         */
        public OnClickListenerImpl2 setValue(com.zenvonor.niuji.ui.community.activity.DynamicActivity.ClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because executeBindings installs this wrapper only after
            // setValue has been given a non-null presenter.
            this.value.chooseEmoji(arg0); 
        }
    }
    /**
     * Created on the first bind that has a presenter, then reused for later binds.
     */
    private OnClickListenerImpl2 presenterChooseEmojiPE;
    /**
     * Same pattern as the emoji wrapper, but forwards to choosePhoto for ivPhoto.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.community.activity.DynamicActivity.ClickPresenter value;
        public OnClickListenerImpl3 setValue(com.zenvonor.niuji.ui.community.activity.DynamicActivity.ClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.choosePhoto(arg0); 
        }
    }
    private OnClickListenerImpl3 presenterChoosePhotoPE;
    /**
     * Forwards clicks on ivImageOne to chooseTrend.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.community.activity.DynamicActivity.ClickPresenter value;
        public OnClickListenerImpl4 setValue(com.zenvonor.niuji.ui.community.activity.DynamicActivity.ClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.chooseTrend(arg0); 
        }
    }
    private OnClickListenerImpl4 presenterChooseTrendPE;
    /**
     * Forwards clicks on ivImageTwo to chooseTrendChart.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.community.activity.DynamicActivity.ClickPresenter value;
        public OnClickListenerImpl5 setValue(com.zenvonor.niuji.ui.community.activity.DynamicActivity.ClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.chooseTrendChart(arg0); 
        }
    }
    private OnClickListenerImpl5 presenterChooseTrendChartPE;
    /**
     * Forwards clicks on ivImageFour to deleteDryingTray.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.community.activity.DynamicActivity.ClickPresenter value;
        public OnClickListenerImpl6 setValue(com.zenvonor.niuji.ui.community.activity.DynamicActivity.ClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.deleteDryingTray(arg0); 
        }
    }
    private OnClickListenerImpl6 presenterDeleteDryingTrayPE;
    /**
     * Forwards clicks on ivImageThree to deleteTrendChart.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.community.activity.DynamicActivity.ClickPresenter value;
        public OnClickListenerImpl7 setValue(com.zenvonor.niuji.ui.community.activity.DynamicActivity.ClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.deleteTrendChart(arg0); 
        }
    }
    private OnClickListenerImpl7 presenterDeleteTrendChartPE;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}

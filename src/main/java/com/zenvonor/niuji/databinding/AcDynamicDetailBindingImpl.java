/*
 * Binds the views of the ac_dynamic_detail layout to the fields of AcDynamicDetailBinding and
 * wires seven clickable views to a DynamicDetailActivity.DetailPresenter. setPresenter and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the object's lock and either installs one listener per presenter method
 * or clears them all when the presenter is null. Six listener objects are created on first use and
 * reused across rebinds. headerImage and tvHeader share one of them.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.community.activity.DynamicDetailActivity;

public class AcDynamicDetailBindingImpl extends AcDynamicDetailBinding  {

    /**
     * No included layouts, so mapBindings resolves every view from this layout alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 8 to 20 are found by id. Slots 0 to 7 are absent here; they hold the root and the
        // seven views that get click listeners, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 8);
        sViewsWithIds.put(R.id.srl_dynamic, 9);
        sViewsWithIds.put(R.id.rv_dynamic, 10);
        sViewsWithIds.put(R.id.appBar_dynamic_detail, 11);
        sViewsWithIds.put(R.id.fl_header, 12);
        sViewsWithIds.put(R.id.iv_auth, 13);
        sViewsWithIds.put(R.id.tv_community_time, 14);
        sViewsWithIds.put(R.id.tv_dynamic_content, 15);
        sViewsWithIds.put(R.id.rv_photos, 16);
        sViewsWithIds.put(R.id.tfl_community, 17);
        sViewsWithIds.put(R.id.tv_comment_num, 18);
        sViewsWithIds.put(R.id.view_shadow, 19);
        sViewsWithIds.put(R.id.ll_input, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl3 mPresenterOnTrendChartClickAndroidViewViewOnClickListener;
    /**
     * One cached listener per presenter method, built on the first bind with a non-null presenter
     * and then reused so later binds only replace the presenter they hold.
     */
    private OnClickListenerImpl1 mPresenterCommentClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl mPresenterLikeClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPresenterOnDryingTrayClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPresenterOnHeaderClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterShareClickAndroidViewViewOnClickListener;

    public AcDynamicDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 21 sizes the bindings array for slots 0 to 20, one past the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private AcDynamicDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass parameter order, not slot order. For example, slot
        // 11 comes first for the app bar and slot 5 second for commentButton. Zero local
        // observable fields are declared, matching onFieldChange, which observes nothing.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.FrameLayout) bindings[12]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[17]
            , (com.zenvonor.niuji.widget.TopBar) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[19]
            );
        // The root and the seven clickable views were located by tag, and those tags are cleared
        // once mapping is done.
        this.commentButton.setTag(null);
        this.headerImage.setTag(null);
        this.shareImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dryingTrayView.setTag(null);
        this.trendChartView.setTag(null);
        this.tvHeader.setTag(null);
        this.likeText.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the listener branch runs on the first bind even if no
        // presenter is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask in executeBindings, so a full invalidation
                // re-applies all seven listeners from the current presenter.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set, including the all-ones initial value before the
            // constructor's invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is handled, the same id notified in setPresenter. Other ids return
        // false without side effects.
        if (6 == variableId) {
            setPresenter((DynamicDetailActivity.DetailPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable DynamicDetailActivity.DetailPresenter Presenter) {
        // Writes the bindable field declared in the base class. Bit 0x1 records the change, and
        // the listeners are updated only on the rebind requested below.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock keeps any bit set during this pass for
            // the next rebind rather than losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.community.activity.DynamicDetailActivity.DetailPresenter presenter = this.presenter;
        android.view.View.OnClickListener presenterTrendChartClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterCommentClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterLikeClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnDryingTrayClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnHeaderClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterShareClickAndroidViewViewOnClickListener = null;
        // For example, after setPresenter the flags hold 0x1, and 0x1 & 0x3 is nonzero, so all six
        // listeners are refreshed in one pass.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null presenter skips this block, leaving all six locals null, so every
                // setOnClickListener call below removes the earlier listener.
                if (presenter != null) {
                    // read presenter::commentClick
                    presenterCommentClickAndroidViewViewOnClickListener = (((mPresenterCommentClickAndroidViewViewOnClickListener == null) ? (mPresenterCommentClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterCommentClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::shareClick
                    presenterShareClickAndroidViewViewOnClickListener = (((mPresenterShareClickAndroidViewViewOnClickListener == null) ? (mPresenterShareClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterShareClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onTrendChartClick
                    presenterTrendChartClickAndroidViewViewOnClickListener = (((mPresenterOnTrendChartClickAndroidViewViewOnClickListener == null) ? (mPresenterOnTrendChartClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPresenterOnTrendChartClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onDryingTrayClick
                    presenterOnDryingTrayClickAndroidViewViewOnClickListener = (((mPresenterOnDryingTrayClickAndroidViewViewOnClickListener == null) ? (mPresenterOnDryingTrayClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mPresenterOnDryingTrayClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onHeaderClick
                    presenterOnHeaderClickAndroidViewViewOnClickListener = (((mPresenterOnHeaderClickAndroidViewViewOnClickListener == null) ? (mPresenterOnHeaderClickAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mPresenterOnHeaderClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::likeClick
                    presenterLikeClickAndroidViewViewOnClickListener = (((mPresenterLikeClickAndroidViewViewOnClickListener == null) ? (mPresenterLikeClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterLikeClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.commentButton.setOnClickListener(presenterCommentClickAndroidViewViewOnClickListener);
            // headerImage and tvHeader receive the same listener instance, so both forward to
            // onHeaderClick with the same presenter.
            this.headerImage.setOnClickListener(presenterOnHeaderClickAndroidViewViewOnClickListener);
            this.shareImage.setOnClickListener(presenterShareClickAndroidViewViewOnClickListener);
            this.dryingTrayView.setOnClickListener(presenterOnDryingTrayClickAndroidViewViewOnClickListener);
            this.trendChartView.setOnClickListener(presenterTrendChartClickAndroidViewViewOnClickListener);
            this.tvHeader.setOnClickListener(presenterOnHeaderClickAndroidViewViewOnClickListener);
            this.likeText.setOnClickListener(presenterLikeClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private DynamicDetailActivity.DetailPresenter value;
        /**
         * Returns null for a null presenter, so no listener is installed that would dereference
         * null on click.
         */
        public OnClickListenerImpl setValue(DynamicDetailActivity.DetailPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Has no null check of its own; it is reached only through a listener that setValue
            // returned for a non-null presenter.
            this.value.likeClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl; the click goes to commentClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private DynamicDetailActivity.DetailPresenter value;
        public OnClickListenerImpl1 setValue(DynamicDetailActivity.DetailPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.commentClick(arg0); 
        }
    }
    /**
     * Same pattern; the click goes to shareClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private DynamicDetailActivity.DetailPresenter value;
        public OnClickListenerImpl2 setValue(DynamicDetailActivity.DetailPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.shareClick(arg0); 
        }
    }
    /**
     * Same pattern; the click goes to onTrendChartClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private DynamicDetailActivity.DetailPresenter value;
        public OnClickListenerImpl3 setValue(DynamicDetailActivity.DetailPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTrendChartClick(arg0); 
        }
    }
    /**
     * Same pattern; the click goes to onDryingTrayClick.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private DynamicDetailActivity.DetailPresenter value;
        public OnClickListenerImpl4 setValue(DynamicDetailActivity.DetailPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDryingTrayClick(arg0); 
        }
    }
    /**
     * Same pattern; the click goes to onHeaderClick and is shared by headerImage and tvHeader.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private DynamicDetailActivity.DetailPresenter value;
        public OnClickListenerImpl5 setValue(DynamicDetailActivity.DetailPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onHeaderClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}

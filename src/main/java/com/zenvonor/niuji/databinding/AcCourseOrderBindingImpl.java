/*
 * Binds the course-order screen's views to a CourseOrderPresenter, routing taps on the confirm
 * button, the coupon row and the two payment-method labels to the matching presenter methods.
 * mapBindings fills an array of views by slot, the constructor hands the slots to the superclass,
 * and then it forces a first full bind. setPresenter and invalidateAll set bits in mDirtyFlags
 * under the object's lock and request a rebind. executeBindings takes a snapshot of those bits and
 * installs or clears the four click listeners. The listeners are cached objects that are reused
 * across binds, with only their presenter swapped.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;

public class AcCourseOrderBindingImpl extends AcCourseOrderBinding  {

    /**
     * Null because this layout declares no included binding layouts, so mapBindings resolves views
     * only from the id table below and from view tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, which covers slots 5 to 15. Slots 0
        // to 4 have no entry. They are the root and the four views that get listeners, and they
        // are found by their tags rather than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 5);
        sViewsWithIds.put(R.id.ll_content, 6);
        sViewsWithIds.put(R.id.ll_detail, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.tv_order_num, 9);
        sViewsWithIds.put(R.id.tv_price, 10);
        sViewsWithIds.put(R.id.tv_coupon_num, 11);
        sViewsWithIds.put(R.id.ll_pay_type, 12);
        sViewsWithIds.put(R.id.tv_price2, 13);
        sViewsWithIds.put(R.id.ll_discount, 14);
        sViewsWithIds.put(R.id.tv_discount, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mPresenterOnBuyCourseAndroidViewViewOnClickListener;
    /**
     * The four listener fields start as null, are created the first time a non-null presenter is
     * bound, and are then reused. On each later bind only setValue swaps the presenter they
     * forward to.
     */
    private OnClickListenerImpl1 mPresenterOnChooseCouponAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterOnWechatPayClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterOnAlipayClickAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Asks for 16 slots because the highest slot used, 15, must fit in the array. The public
     * constructor then delegates with the filled array.
     */
    public AcCourseOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AcCourseOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, so nothing is watched for changes, which
        // is why onFieldChange always returns false. Each view parameter is taken from the array
        // slot that the id table or tag lookup assigned to it.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (com.zenvonor.niuji.widget.TopBar) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on the slot 1 to 4 views and on the root once they have been located, so
        // that the views hold no binding tag.
        this.btnConfirm.setTag(null);
        this.layoutCoupon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAlipay.setTag(null);
        this.tvWechatPay.setTag(null);
        // The root tag is set before invalidateAll so that the pending first bind is attached to
        // this binding. invalidateAll then guarantees that executeBindings runs at least once.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by 0x2. Because 0x2
                // falls inside the 0x3 mask used in executeBindings, a full invalidate rebuilds
                // every listener even when the presenter has not changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at -1, with every bit set, so this reports pending work from
            // construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the variable id for the presenter, the same id that setPresenter reports. For any
        // other id the binding is left unchanged and false is returned.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.tools.activity.CourseOrderActivity.CourseOrderPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.tools.activity.CourseOrderActivity.CourseOrderPresenter Presenter) {
        // A null presenter is accepted: on the next pass the locals in executeBindings stay null
        // and the four views lose their listeners.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property callbacks under the same id 6 that setVariable matches. The
        // rebind request is then made through the superclass.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock. A setPresenter call made
            // during this pass sets fresh bits and requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.tools.activity.CourseOrderActivity.CourseOrderPresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterOnBuyCourseAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnChooseCouponAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnWechatPayClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnAlipayClickAndroidViewViewOnClickListener = null;

        // Example: construction leaves 0x2, and a later setPresenter ORs in 0x1 to give 0x3. The
        // masked value is non-zero, so the listeners are rebuilt and the flags drop to 0.
        if ((dirtyFlags & 0x3L) != 0) {



                // Without a presenter, all four locals stay null and the block below removes the
                // views' click listeners.
                if (presenter != null) {
                    // read presenter::buyCourse
                    presenterOnBuyCourseAndroidViewViewOnClickListener = (((mPresenterOnBuyCourseAndroidViewViewOnClickListener == null) ? (mPresenterOnBuyCourseAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnBuyCourseAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onChooseCoupon
                    presenterOnChooseCouponAndroidViewViewOnClickListener = (((mPresenterOnChooseCouponAndroidViewViewOnClickListener == null) ? (mPresenterOnChooseCouponAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterOnChooseCouponAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onWechatPayClick
                    presenterOnWechatPayClickAndroidViewViewOnClickListener = (((mPresenterOnWechatPayClickAndroidViewViewOnClickListener == null) ? (mPresenterOnWechatPayClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterOnWechatPayClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onAlipayClick
                    presenterOnAlipayClickAndroidViewViewOnClickListener = (((mPresenterOnAlipayClickAndroidViewViewOnClickListener == null) ? (mPresenterOnAlipayClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPresenterOnAlipayClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Confirm goes to buyCourse, the coupon layout to onChooseCoupon, the Alipay label to
            // onAlipayClick, and the WeChat Pay label to onWechatPayClick.
            this.btnConfirm.setOnClickListener(presenterOnBuyCourseAndroidViewViewOnClickListener);
            this.layoutCoupon.setOnClickListener(presenterOnChooseCouponAndroidViewViewOnClickListener);
            this.tvAlipay.setOnClickListener(presenterOnAlipayClickAndroidViewViewOnClickListener);
            this.tvWechatPay.setOnClickListener(presenterOnWechatPayClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter that clicks are forwarded to. The class is static, so it holds no
         * reference to the binding itself.
         */
        private com.zenvonor.niuji.ui.tools.activity.CourseOrderActivity.CourseOrderPresenter value;
        public OnClickListenerImpl setValue(com.zenvonor.niuji.ui.tools.activity.CourseOrderActivity.CourseOrderPresenter value) {
            this.value = value;
            // Returning null for a null presenter lets the caller's assignment produce no listener
            // at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on value being non-null. executeBindings only installs this listener after
            // setValue has been given a presenter.
            this.value.buyCourse(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.activity.CourseOrderActivity.CourseOrderPresenter value;
        public OnClickListenerImpl1 setValue(com.zenvonor.niuji.ui.tools.activity.CourseOrderActivity.CourseOrderPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view, here the coupon layout, to onChooseCoupon.
            this.value.onChooseCoupon(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.activity.CourseOrderActivity.CourseOrderPresenter value;
        public OnClickListenerImpl2 setValue(com.zenvonor.niuji.ui.tools.activity.CourseOrderActivity.CourseOrderPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped WeChat Pay label to onWechatPayClick.
            this.value.onWechatPayClick(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.activity.CourseOrderActivity.CourseOrderPresenter value;
        public OnClickListenerImpl3 setValue(com.zenvonor.niuji.ui.tools.activity.CourseOrderActivity.CourseOrderPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped Alipay label to onAlipayClick.
            this.value.onAlipayClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds the course screen layout to AcCourseBinding by finding its nine views once and passing
 * them to the parent constructor. It has no variables and no observed fields, so a binding pass
 * only clears the dirty flag.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;

public class AcCourseBindingImpl extends AcCourseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root
        // and the eight ids take slots 1 to 8, so the constructor asks for 9 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.srl_common, 2);
        sViewsWithIds.put(R.id.vp_course, 3);
        sViewsWithIds.put(R.id.appBar_course_detail, 4);
        sViewsWithIds.put(R.id.fl_banner, 5);
        sViewsWithIds.put(R.id.banner_course, 6);
        sViewsWithIds.put(R.id.indicator_banner, 7);
        sViewsWithIds.put(R.id.tab_course, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AcCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the parent stores; for example R.id.appBar_course_detail sits
     * at slot 4 and becomes the app bar argument. If an id's slot changes in the static block, the
     * matching cast here must change too.
     */
    private AcCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.youth.banner.Banner) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (com.youth.banner.indicator.RectangleIndicator) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[8]
            , (com.zenvonor.niuji.widget.TopBar) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the binding can later be found from the root.
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound here, so a pass only clears the flags, after which hasPendingBindings
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Implements the skeleton binding: it maps the layout's six id-marked views into slots 1 to 6,
 * with the root in slot 0, and binds nothing from data. Flags are kept only so hasPendingBindings
 * reports a pass as due until executeBindings clears them.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class ItemMainStudioCourseSkeletonBindingImpl extends ItemMainStudioCourseSkeletonBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sdv_cover, 1);
    sViewsWithIds.put(R.id.tv_course, 2);
    sViewsWithIds.put(R.id.tv_nickname, 3);
    sViewsWithIds.put(R.id.tv_price, 4);
    sViewsWithIds.put(R.id.tv_play_num, 5);
    // Slots follow this map, not field order: tv_price is slot 4 and tv_play_num slot 5, so the
    // constructor passes slot 5 then slot 4 to match the play count then price parameters.
    sViewsWithIds.put(R.id.view_divider, 6);
  }

  private long mDirtyFlags = -1L;

  public ItemMainStudioCourseSkeletonBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 slots: the root plus six id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemMainStudioCourseSkeletonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[6]
        );
    // Only the root carries a binding tag to clear, since no child has an expression.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value makes hasPendingBindings true until the next executeBindings.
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
    // 2 is the course variable's generated id; any other id returns false.
    if (2 == variableId) {
      setCourse((com.zenvonor.niuji.bean.response.CourseListResp.CourseBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCourse(@Nullable com.zenvonor.niuji.bean.response.CourseListResp.CourseBean Course) {
    // No dirty bit is set and no rebind is requested, so a new course changes nothing on screen.
    this.mCourse = Course;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // nothing is bound; only the pending flags are cleared
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

/*
 * Implements the course item binding: it maps the inflated layout's views into array slots, keeps
 * a bit set of pending changes, and in executeBindings writes course name, expert name and price
 * text to three text views. setCourse stores the bean, sets the course bit and requests a rebind,
 * while invalidateAll sets a separate full-refresh bit. executeBindings reads and clears the flags
 * under the lock, then computes the texts from the bean without locking.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.utils.TextHelper;

public class ItemMainStudioCourseBindingImpl extends ItemMainStudioCourseBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views with plain ids go to slots 4 to 9; slots 0 to 3 hold the root and the three text views
    // bound from expressions, which the layout marks with binding tags instead of this map.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sdv_cover, 4);
    sViewsWithIds.put(R.id.tv_tag, 5);
    sViewsWithIds.put(R.id.tv_tag_anim, 6);
    sViewsWithIds.put(R.id.sdv_anim, 7);
    sViewsWithIds.put(R.id.tv_play_num, 8);
    sViewsWithIds.put(R.id.view_divider, 9);
  }

  /**
   * Bit 0x1 marks a new course and 0x2 a full invalidate; bits 0x4 to 0x80 are set only inside
   * executeBindings to record the outcome of each null or price test. Starting at -1 sets every
   * bit until the constructor's invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemMainStudioCourseBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 is the slot count: the root, three expression views and six id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ItemMainStudioCourseBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order must match the super constructor's parameters: slot 2 goes to tvNickname, slot 8
    // to tvPlayNum and slot 3 to tvPrice.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[9]
        );
    // Clears the binding tags from the expression views once they are mapped, then tags the root
    // with this binding.
    this.root.setTag(null);
    this.tvCourse.setTag(null);
    this.tvNickname.setTag(null);
    this.tvPrice.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, dropping any course bit; 0x2 alone still passes the 0x3 test in
        // executeBindings, so every text is recomputed.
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
    // 2 is the generated id of the course variable; any other id returns false, telling the caller
    // the variable does not belong to this binding.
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
    this.mCourse = Course;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of the course property are notified before the rebind is requested.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never request a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // Reading and zeroing the flags together under the lock means a setCourse arriving during
    // binding sets fresh bits and triggers another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zenvonor.niuji.bean.response.CourseListResp.CourseBean course = mCourse;
    double coursePrice = 0;
    java.lang.String exPertName = null;
    java.lang.String coursePriceText = null;
    boolean coursePriceValue = false;
    boolean exPertNameNull = false;
    java.lang.String courseCourseName = null;
    boolean courseCourseNameNull = false;

    // Either bit means the course may have changed; a null bean is treated as price zero with null
    // names.
    if ((dirtyFlags & 0x3L) != 0) {



                if (course != null) {
                    // read course.coursePrice
                    coursePrice = course.coursePrice;
                    // read course.exPertName
                    exPertName = course.exPertName;
                    // read course.courseName
                    courseCourseName = course.courseName;
                }


                // read (course.coursePrice) gt(0.0)
                coursePriceValue = (coursePrice) > (0.0);


                // read (exPertName) == (null)
                exPertNameNull = (exPertName) == (null);
                // read (courseCourseName) == (null)
                courseCourseNameNull = (courseCourseName) == (null);
            // These bits record which side of each test was taken; of them only 0x80, price above
            // zero, is read later.
            if((dirtyFlags & 0x3L) != 0) {
                if(coursePriceValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(exPertNameNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(courseCourseNameNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (exPertName) == (null) ? ("") : (exPertName)
                exPertName = ((exPertNameNull) ? ("") : (exPertName));
                // read (courseCourseName) == (null) ? ("") : (courseCourseName)
                courseCourseName = ((courseCourseNameNull) ? ("") : (courseCourseName));
    }
    // the price is only formatted when it is above zero
    if ((dirtyFlags & 0x80L) != 0) {
                // read TextHelper.asCurrencyWithUnit(course.coursePrice)
                coursePriceText = TextHelper.asCurrencyWithUnit(coursePrice);
    }
    // Example: price 0 or a null course gives the fixed literal label, while a price of 12.5 uses
    // the text TextHelper formatted above.
    if ((dirtyFlags & 0x3L) != 0) {
                // read (coursePriceValue) ? (coursePriceText) : ("免费")
                coursePriceText = ((coursePriceValue) ? (coursePriceText) : ("免费"));

            // Null names were turned into empty strings above, so these views never receive null
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourse, courseCourseName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, exPertName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, coursePriceText);
    }
  }
}

/*
 * Copies a course's name, expert name, price and play count into the item_course views whenever
 * the course is replaced or the binding is invalidated. setCourse and invalidateAll set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings later takes and clears
 * those bits, derives display values with null-safe defaults, and writes them to the views. The
 * flags are the only state shared between the setters and the binding pass, which is why every
 * access to them is synchronized.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gcssloop.widget.RCImageView;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.CourseListResp;
import com.zenvonor.niuji.utils.TextHelper;

/**
 * Data binding implementation for the `item_course` layout.
 */
public class ItemCourseBindingImpl extends ItemCourseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // iv_cover is found by its id rather than by a binding tag, so it is mapped explicitly to slot
    // 5; the other slots are filled from tags.
    sViewsWithIds.put(R.id.iv_cover, 5);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  // state
  private long mDirtyFlags = -1L;

  public ItemCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: root, badge, viewCount, teacher, title and cover, at indices 0 to 5 in that
    // order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemCourseBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, so no observable objects are tracked; this matches onFieldChange never
    // reporting a change.
    super(bindingComponent, root, 0
        ,(RCImageView) bindings[5]
        ,(ImageView) bindings[1]
        ,(TextView) bindings[4]
        ,(TextView) bindings[3]
        ,(TextView) bindings[2]
        );
    // Clears the tags that mapBindings used, so the views keep no leftover tag.
    this.badge.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    this.teacher.setTag(null);
    this.viewCount.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first pass writes all the views even if setCourse is never
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x2 alone already makes every view update, because
        // executeBindings tests the mask 0x3.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 2 is the course; any other id is left unset and the method returns false.
    if (2 == variableId) {
      // A value of any other type throws ClassCastException.
      setCourse((CourseListResp.CourseBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCourse(@Nullable CourseListResp.CourseBean Course) {
    this.mCourse = Course;
    synchronized(this) {
      // Bit 0x1 means the course changed.
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding that property 2 changed, before the rebind is scheduled.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock: a setCourse that runs after this point sets its bit again
    // and gets its own pass, so no update is lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CourseListResp.CourseBean course = mCourse;
    int courseVisibilityGONE = 0;
    String courseCourseName = null;
    String stringFormatInt = null;
    double coursePrice = 0.0;
    String courseExPertName = null;
    boolean exExPertNameNull = false;
    int stringFormatInt2 = 0;
    boolean StringFormatInt = false;
    boolean exExPertNameNullCourseCourseNameNull = false;

    // Either bit 0x1 or bit 0x2 triggers the full recompute; with neither set, the method writes
    // nothing.
    if ((dirtyFlags & 0x3L) != 0) {
        // With a null course the defaults stand: price 0.0, null names and play 0.
        if (course != null) {
          // read course.coursePrice
          coursePrice = course.coursePrice;
          // read course.exPertName
          courseExPertName = course.exPertName;
          // read course.courseName
          courseCourseName = course.courseName;
          // read course.play
          stringFormatInt2 = course.play;
        }

        // read course.coursePrice > 0
        StringFormatInt = (coursePrice) > (0);
        // read course.exPertName == null
        exExPertNameNull = (courseExPertName) == (null);
        // read course.courseName == null
        exExPertNameNullCourseCourseNameNull = (courseCourseName) == (null);
        // read TextHelper.formatNum(course.play)
        stringFormatInt = TextHelper.formatNum(stringFormatInt2);
      // These branch bits are added only to the local copy, so mDirtyFlags stays cleared.
      if((dirtyFlags & 0x3L) != 0) {
        if(StringFormatInt) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(exExPertNameNull) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(exExPertNameNullCourseCourseNameNull) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }

      // read (course.coursePrice > 0) ? View.GONE : View.VISIBLE
      courseVisibilityGONE = ((StringFormatInt) ? (View.GONE) : (View.VISIBLE));
        // read (course.exPertName == null) ? "" : course.exPertName
        courseExPertName = ((exExPertNameNull) ? ("") : (courseExPertName));
        // read (course.courseName == null) ? "" : course.courseName
        courseCourseName = ((exExPertNameNullCourseCourseNameNull) ? ("") : (courseCourseName));
        // read TextHelper.formatNum(course.play) + "人观看"
        stringFormatInt = stringFormatInt + "人观看";
    }
    // Example: a course with price 9.9, a null exPertName and play 0 hides the badge, shows an
    // empty teacher text, and sets viewCount to TextHelper.formatNum(0) followed by the fixed
    // suffix. A price of 0 keeps the badge visible.
    if ((dirtyFlags & 0x3L) != 0) {
        this.badge.setVisibility(courseVisibilityGONE);
        TextViewBindingAdapter.setText(this.title, courseCourseName);
        TextViewBindingAdapter.setText(this.teacher, courseExPertName);
        TextViewBindingAdapter.setText(this.viewCount, stringFormatInt);
    }
  }
}

/*
 * Binds one course item layout to a CourseBean: a FrameLayout root holding a cover image view, an
 * ImageView and three TextViews. Calling setCourse or setVariable sets dirty bit 0x1 and requests
 * a rebind. executeBindings later reads the bean once and derives four values: the image's
 * visibility from the price, the name and expert texts with null mapped to empty, and a count text
 * whose source field and unit depend on whether type equals 1. mDirtyFlags is shared between the
 * setter and the bind pass, and every read or write of it happens under the instance lock.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.utils.TextHelper;

public class ItemMainChildCourseRvBindingImpl extends ItemMainChildCourseRvBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The cover view's id is mapped to slot 5 of the bindings array, so it is located by id, while
     * slots 0 to 4 are filled from tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sdv_cover, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemMainChildCourseRvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: the root at 0, the four bound views at 1 to 4 and the cover
        // view at 5. No included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMainChildCourseRvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. None are tracked, which matches
        // onFieldChange never reporting a change. Each slot is cast to the view type the parent
        // constructor expects in that position.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The tags on bound views were only needed to locate them during mapBindings, so they are
        // cleared once the references are held.
        this.image.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.summary.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Requests a first bind so the views get values before any course is set. With no course,
        // the image is visible, the name and expert texts are empty, and the count text takes the
        // play path with a count of 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed. 0x2 alone passes every 0x3 check in
                // executeBindings, so all views are rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted. Any other id returns false so the caller knows nothing was
        // set. A non-CourseBean value fails the cast.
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
        // The field is written outside the lock. The dirty bit set under the lock is what makes
        // the next executeBindings read it.
        this.mCourse = Course;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 2 is the id of the course variable
        notifyPropertyChanged(2);
        // This only schedules a bind, and the views change when executeBindings runs. Several
        // setCourse calls before that pass end up in one bind that reads the last course.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock. A setCourse that arrives during this
        // pass sets 0x1 again and causes another bind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.bean.response.CourseListResp.CourseBean course = mCourse;
        int courseUserBuyNum = 0;
        int CoursePlayNum = 0;
        double coursePrice = 0;
        int coursePriceVisibility = 0;
        boolean coursePriceMoreThanZero = false;
        int type = 0;
        boolean typeEqualsCourseType = false;
        java.lang.String countUnitText = null;
        java.lang.String countText = null;
        java.lang.String exPertName = null;
        boolean exPertNameNull = false;
        java.lang.String exPertNameIfNullToEmptyStr = null;
        java.lang.String courseName = null;
        boolean courseNameNull = false;
        java.lang.String courseNameIfNullToEmptyStr = null;

        // 0x3 covers both a course change and a full rebind, and either one recomputes every
        // derived value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null course the defaults stand: price 0 and type 0, and name and expert
                // stay null, which become empty strings below.
                if (course != null) {
                    // read course.coursePrice
                    coursePrice = course.coursePrice;
                    // read course.type
                    type = course.type;
                    // read course.exPertName
                    exPertName = course.exPertName;
                    // read course.courseName
                    courseName = course.courseName;
                }
                // read course.coursePrice > 0
                coursePriceMoreThanZero = (coursePrice) > (0);
                // read course.type == 1
                typeEqualsCourseType = (type) == (1);
                // read course.exPertName == null
                exPertNameNull = (exPertName) == (null);
                // read course.courseName == null
                courseNameNull = (courseName) == (null);
            // Each outcome is recorded as a bit in the local copy. Of these bits, 0x20 (type 1)
            // and 0x10 (any other type) are read below to choose which count field to load.
            if((dirtyFlags & 0x3L) != 0) {
                if(coursePriceMoreThanZero) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(typeEqualsCourseType) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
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
                if(courseNameNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read coursePriceMoreThanZero ? View.GONE : View.VISIBLE
                coursePriceVisibility = ((coursePriceMoreThanZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read typeEqualsCourseType ? "人报名" : "人观看"
                countUnitText = ((typeEqualsCourseType) ? ("人报名") : ("人观看"));
                // read exPertNameNull ? "" : exPertName
                exPertNameIfNullToEmptyStr = ((exPertNameNull) ? ("") : (exPertName));
                // read courseNameNull ? "" : courseName
                courseNameIfNullToEmptyStr = ((courseNameNull) ? ("") : (courseName));
        }
        // countSales is read only when type is 1, and play only for other types.
        if ((dirtyFlags & 0x20L) != 0) {



                if (course != null) {
                    // read course.countSales
                    courseUserBuyNum = course.countSales;
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {



                if (course != null) {
                    // read course.play
                    CoursePlayNum = course.play;
                }
        }
        // Example: type 1 with countSales 120 passes 120 to TextHelper.formatNum and appends
        // "人报名". Type 2 with play 35 passes 35 and appends "人观看".
        if ((dirtyFlags & 0x3L) != 0) {
                // formatted sign-up or play count followed by its unit
                countText = TextHelper.formatNum((typeEqualsCourseType) ? (courseUserBuyNum) : (CoursePlayNum)) + countUnitText;
        }
        // Views are written only when 0x1 or 0x2 was set, so a pass with neither leaves them as
        // they were.
        if ((dirtyFlags & 0x3L) != 0) {

                this.image.setVisibility(coursePriceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, courseNameIfNullToEmptyStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summary, exPertNameIfNullToEmptyStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, countText);
        }
    }
    // dirty flag: 0x1 course changed, 0x2 full rebind requested, higher bits record the branches taken
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

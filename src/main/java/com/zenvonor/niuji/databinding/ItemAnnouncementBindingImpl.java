/*
 * Fills an announcement row from an AnnouncementBean: publication time, category, title, and a
 * year label that shows only when a year string exists. mDirtyFlags records pending work under a
 * lock. setData sets bit 0x1 and invalidateAll sets 0x2, and each requests a rebind.
 * executeBindings later takes and clears the flags, recomputes every value whenever either bit is
 * set, and writes all five view properties in one pass. Null bean fields are shown as empty
 * strings.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.AnnouncementResp;
import com.zenvonor.niuji.ui.adapter.AnnouncementAdapter;
import com.zenvonor.niuji.utils.DateUtils2;

public class ItemAnnouncementBindingImpl extends ItemAnnouncementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2 before the
     * first bind.
     */
    private long mDirtyFlags = -1L;

    public ItemAnnouncementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views from the layout. Index 0 is the root FrameLayout; indices 1
        // to 4 go to the time, year, title and category views, in the order the constructor below
        // assigns them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAnnouncementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so nothing outside setData triggers a rebind and
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the tags drops the layout's binding markers from the views once mapBindings has
        // read them.
        this.mboundView0.setTag(null);
        this.tvTime.setTag(null);
        this.tvCategory.setTag(null);
        this.tvTitle.setTag(null);
        this.tvYear.setTag(null);
        setRootTag(root);
        // Forces a first bind, so the views show empty strings and a hidden year label even if
        // setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask that executeBindings tests, so it triggers a full
                // recompute just as setData's 0x1 does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit, from setData or invalidateAll, means the views do not yet reflect
            // the current state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the "data" variable
        if (3 == variableId) {
            setData((AnnouncementResp.AnnouncementBean) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable was not accepted by
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable AnnouncementResp.AnnouncementBean Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps any bit already pending. The data property's listeners are then notified
            // before the rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
            // The flags are copied and cleared under the lock, so a setData arriving during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AnnouncementResp.AnnouncementBean data = mData;
        String dataInfoPublDate = null;
        String dataCategory = null;
        String dataInfoTitle = null;
        String currentYear = null;
        String formattedTime = null;
        String timeText = null;
        boolean hasInfoPublDate = false;
        boolean dataCategoryNull = false;
        boolean dataInfoTitleNull = false;
        boolean currentYearNull = false;
        int tvYearVisibility = 0;

        // With data null, the three fields stay null, which later yields empty text and a hidden
        // year label only if isCurrentYear returns null for a null date.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.InfoPublDate
                    dataInfoPublDate = data.InfoPublDate;
                    // read data.Category
                    dataCategory = data.Category;
                    // read data.InfoTitle
                    dataInfoTitle = data.InfoTitle;
                }

                hasInfoPublDate = dataInfoPublDate != null;
                // The returned string is used directly as the year label text; a null result both
                // hides the label and blanks its text.
                currentYear = AnnouncementAdapter.isCurrentYear(dataInfoPublDate);
                dataCategoryNull = dataCategory == null;
                dataInfoTitleNull = dataInfoTitle == null;
                // These bits record which branch each value took. Only 0x800, set when a
                // publication date exists, is read later, to decide whether to run the date
                // formatter.
                if((dirtyFlags & 0x3L) != 0) {
                    if(hasInfoPublDate) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= dataCategoryNull ? 0x20L : 0x10L;
                }
                if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= dataInfoTitleNull ? 0x200L : 0x100L;
                }
                currentYearNull = currentYear == null;
                if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= !currentYearNull ? 0x80L : 0x40L;
                }
                if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= currentYearNull ? 0x8L : 0x4L;
                }
                // the year label is only shown when a year string is available
                tvYearVisibility = currentYearNull ? View.GONE : View.VISIBLE;
        }

        // Null text is replaced by an empty string, so a bean whose Category is null sets
        // tvCategory to "" rather than null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (currentYearNull) {
                    currentYear = "";
                }
                if (dataCategoryNull) {
                    dataCategory = "";
                }
                if (dataInfoTitleNull) {
                    dataInfoTitle = "";
                }
        }

        // Formats only when a date exists, using two format strings read through tvTime's
        // resources; a null date never reaches DateUtils2.formatTime.
        if ((dirtyFlags & 0x800L) != 0) {
                formattedTime = DateUtils2.formatTime(dataInfoPublDate,
                        tvTime.getResources().getString(R.string.format_source_year),
                        tvTime.getResources().getString(R.string.format_source_only_date));
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // With no date the time view is set to "", clearing any earlier text rather than
                // leaving it in place.
                timeText = hasInfoPublDate ? formattedTime : "";
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // All five view properties are written together whenever 0x1 or 0x2 was pending; with
            // neither set, the pass changes nothing.
            TextViewBindingAdapter.setText(this.tvTime, timeText);
            TextViewBindingAdapter.setText(this.tvCategory, dataCategory);
            TextViewBindingAdapter.setText(this.tvTitle, dataInfoTitle);
            TextViewBindingAdapter.setText(this.tvYear, currentYear);
            this.tvYear.setVisibility(tvYearVisibility);
        }
    }
}

/*
 * Shows a course filter panel that another screen opens by posting a CourseFilterEvent on the
 * "event_on_show_main_course_filter" LiveEventBus channel. The panel can show a sort list, a
 * course type list or a price panel. showFilterPanel toggles it: when the panel is open it slides
 * it shut, and otherwise it rebuilds the adapters, click handlers and header colours from the
 * event and slides the chosen part in. User choices are written into the event, or into a new one,
 * and posted back on the same channel tagged with this class's simple name, so this screen's own
 * observer ignores them. mFilterAdapter and mPriceTextWatcher are the state shared between
 * openings, and the back key closes an open panel before leaving the screen.
 */
package com.zenvonor.niuji.ui.course.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.florent37.viewanimator.AnimationBuilder;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.broadcast.event.CourseFilterEvent;
import com.zenvonor.niuji.databinding.AcNewCourseBinding;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.listener.SimpleTextWatcher;
import com.zenvonor.niuji.ui.adapter.MainCourseFilterAdapter;
import com.zenvonor.niuji.ui.adapter.MainSortAdapter;
import com.zenvonor.niuji.ui.adapter.MainTypeAdapter;
import com.zenvonor.niuji.ui.search.SearchActivity;
import com.zenvonor.niuji.utils.TextHelper;

/**
 * Des: 新的课程页面
 *
 */
public class NewCourseActivity extends BaseActivity<AcNewCourseBinding> {

    /**
     * Price range grid adapter, replaced on every opening of the panel. The tag click handler, the
     * text watcher and the confirm handler all read it, so they always see the grid of the latest
     * opening.
     */
    private MainCourseFilterAdapter mFilterAdapter;
    /**
     * Created lazily on the first opening and reused afterwards. It clears the grid selection
     * whenever either price field changes, so it is detached around every programmatic setText.
     * Otherwise filling the fields from a tag or event would undo the selection that was just
     * made.
     */
    private SimpleTextWatcher mPriceTextWatcher;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_new_course;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initIntent(Bundle intent) {

    }

    @Override
    public void initObserver() {

    }

    /**
     * The bus subscription is the only setup. The panel's views, adapters and listeners are built
     * each time showFilterPanel opens it.
     */
    @Override
    public void initListener() {
        // Uses this activity as the lifecycle owner. The same channel name is used for the posts
        // below, so this observer receives this screen's own posts as well.
        LiveEventBus.get("event_on_show_main_course_filter", CourseFilterEvent.class).observe(this, new Observer<CourseFilterEvent>() {

            @Override
            public void onChanged(CourseFilterEvent event) {
                // Events whose sender equals this class's simple name are the ones this screen
                // posted itself. Skipping them stops a user choice from toggling the panel again.
                if (event.getFrom().equals(NewCourseActivity.this.getClass().getSimpleName())) {
                    return;
                }
                // toChange is false, so an event that arrives while the panel is open closes it,
                // and one that arrives while it is hidden opens it.
                showFilterPanel(event.getFilterType(), event, false);
            }
        });
    }

    // type: 0 = course type list, 1 = sort list, 2 = price panel; toChange switches panels without closing
    private void showFilterPanel(int type, @Nullable CourseFilterEvent event, boolean toChange) {
        // Closing branch, taken when the panel is open and the call is not a switch between
        // panels. The view that slides out is picked from the type argument: llPrice for the price
        // type, otherwise rvSort. It moves up by its measured height while the dimmed background
        // fades from 1 to 0 over 200 ms.
        if (getBinding().filterBinding.filterContainer.getVisibility() == View.VISIBLE && !toChange) {
            hideSoftInput(getBinding().filterBinding.viewBg);
            ViewAnimator.animate(getBinding().filterBinding.viewBg).alpha(1, 0)
                    .duration(200)
                    .andAnimate(type == CourseFilterEvent.FILTER_TYPE_PRICE
                            ? getBinding().filterBinding.llPrice
                            : getBinding().filterBinding.rvSort)
                    .translationY(0, -(type == CourseFilterEvent.FILTER_TYPE_PRICE
                            ? getBinding().filterBinding.llPrice.getMeasuredHeight()
                            : getBinding().filterBinding.rvSort.getMeasuredHeight()))
                    .duration(200)
                    .onStop(new AnimationListener.Stop() {
                        // Hiding the container and both panels only after the animation ends lets
                        // the slide be seen. It also leaves both panels GONE, so the next opening
                        // starts from a known state.
                        @Override
                        public void onStop() {
                            getBinding().filterBinding.filterContainer.setVisibility(View.GONE);
                            getBinding().filterBinding.llPrice.setVisibility(View.GONE);
                            getBinding().filterBinding.rvSort.setVisibility(View.GONE);
                        }
                    })
                    .start();
        } else {
            // The toggle icon and both header labels come from the event. With no event they fall
            // back to a closed menu, a null sort and type 0.
            getBinding().filterBinding.ivToggleSort.setImageResource(event != null && event.isMenuOpen() ?
                    R.drawable.ic_toggle_sort_hide
                    : R.drawable.ic_toggle_sort);
            getBinding().filterBinding.tvSort.setText(CourseFilterEvent.SortOption.getTextBySort(event != null ? event.getSort() : null));
            getBinding().filterBinding.tvType.setText(CourseFilterEvent.CourseType.getTextByType(event != null ? event.getType() : 0));
            // The tab being opened is always drawn red. The other tabs are red only when their
            // filter differs from the default: a non-null sort other than "-play", a type other
            // than 0, or a minimum price other than -1. For example, opening the sort list with
            // sort "-count_sales", type 0 and minPrice -1 leaves tvType and tvPrice grey.
            if (type == CourseFilterEvent.FILTER_TYPE_PRICE) {
                getBinding().filterBinding.tvPrice.setTextColor(ContextCompat.getColor(this, R.color.color_red));
                TextViewCompat.setCompoundDrawableTintList(getBinding().filterBinding.tvPrice, ContextCompat.getColorStateList(this, R.color.color_red));
                if (event != null && event.getSort() != null && !"-play".equals(event.getSort())) {
                    getBinding().filterBinding.tvSort.setTextColor(ContextCompat.getColor(this, R.color.color_red));
                    TextViewCompat.setCompoundDrawableTintList(getBinding().filterBinding.tvSort, ContextCompat.getColorStateList(this, R.color.color_red));
                } else {
                    getBinding().filterBinding.tvSort.setTextColor(ContextCompat.getColor(this, R.color.color_sub_text_secondary));
                    TextViewCompat.setCompoundDrawableTintList(getBinding().filterBinding.tvSort, ContextCompat.getColorStateList(this, R.color.color_sub_text_secondary));
                }
                if (event != null && event.getType() != 0) {
                    getBinding().filterBinding.tvType.setTextColor(ContextCompat.getColor(this, R.color.color_red));
                    TextViewCompat.setCompoundDrawableTintList(getBinding().filterBinding.tvType, ContextCompat.getColorStateList(this, R.color.color_red));
                } else {
                    getBinding().filterBinding.tvType.setTextColor(ContextCompat.getColor(this, R.color.color_sub_text_secondary));
                    TextViewCompat.setCompoundDrawableTintList(getBinding().filterBinding.tvType, ContextCompat.getColorStateList(this, R.color.color_sub_text_secondary));
                }
            } else if (type == CourseFilterEvent.FILTER_TYPE_COURSE_TYPE) {
                getBinding().filterBinding.tvType.setTextColor(ContextCompat.getColor(this, R.color.color_red));
                TextViewCompat.setCompoundDrawableTintList(getBinding().filterBinding.tvType, ContextCompat.getColorStateList(this, R.color.color_red));
                if (event != null && event.getMinPrice() != -1) {
                    getBinding().filterBinding.tvPrice.setTextColor(ContextCompat.getColor(this, R.color.color_red));
                    TextViewCompat.setCompoundDrawableTintList(getBinding().filterBinding.tvPrice, ContextCompat.getColorStateList(this, R.color.color_red));
                } else {
                    getBinding().filterBinding.tvPrice.setTextColor(ContextCompat.getColor(this, R.color.color_sub_text_secondary));
                    TextViewCompat.setCompoundDrawableTintList(getBinding().filterBinding.tvPrice, ContextCompat.getColorStateList(this, R.color.color_sub_text_secondary));
                }
                if (event != null && event.getSort() != null && !"-play".equals(event.getSort())) {
                    getBinding().filterBinding.tvSort.setTextColor(ContextCompat.getColor(this, R.color.color_red));
                    TextViewCompat.setCompoundDrawableTintList(getBinding().filterBinding.tvSort, ContextCompat.getColorStateList(this, R.color.color_red));
                } else {
                    getBinding().filterBinding.tvSort.setTextColor(ContextCompat.getColor(this, R.color.color_sub_text_secondary));
                    TextViewCompat.setCompoundDrawableTintList(getBinding().filterBinding.tvSort, ContextCompat.getColorStateList(this, R.color.color_sub_text_secondary));
                }
            } else {
                getBinding().filterBinding.tvSort.setTextColor(ContextCompat.getColor(this, R.color.color_red));
                TextViewCompat.setCompoundDrawableTintList(getBinding().filterBinding.tvSort, ContextCompat.getColorStateList(this, R.color.color_red));
                if (event != null && event.getMinPrice() != -1) {
                    getBinding().filterBinding.tvPrice.setTextColor(ContextCompat.getColor(this, R.color.color_red));
                    TextViewCompat.setCompoundDrawableTintList(getBinding().filterBinding.tvPrice, ContextCompat.getColorStateList(this, R.color.color_red));
                } else {
                    getBinding().filterBinding.tvPrice.setTextColor(ContextCompat.getColor(this, R.color.color_sub_text_secondary));
                    TextViewCompat.setCompoundDrawableTintList(getBinding().filterBinding.tvPrice, ContextCompat.getColorStateList(this, R.color.color_sub_text_secondary));
                }
                if (event != null && event.getType() != 0) {
                    getBinding().filterBinding.tvType.setTextColor(ContextCompat.getColor(this, R.color.color_red));
                    TextViewCompat.setCompoundDrawableTintList(getBinding().filterBinding.tvType, ContextCompat.getColorStateList(this, R.color.color_red));
                } else {
                    getBinding().filterBinding.tvType.setTextColor(ContextCompat.getColor(this, R.color.color_sub_text_secondary));
                    TextViewCompat.setCompoundDrawableTintList(getBinding().filterBinding.tvType, ContextCompat.getColorStateList(this, R.color.color_sub_text_secondary));
                }
            }
            // rvSort holds both the sort list and the type list. Its adapter is replaced on each
            // opening, and the click dispatcher below uses the adapter's class to tell which list
            // is on screen.
            getBinding().filterBinding.rvSort.setLayoutManager(new LinearLayoutManager(this));
            // Exactly one of these two is assigned below: sortAdapter when type is the sort type,
            // typeAdapter otherwise. The selection switch near the end relies on this pairing.
            MainSortAdapter sortAdapter = null;
            MainTypeAdapter typeAdapter = null;
            if (type == CourseFilterEvent.FILTER_TYPE_SORT) {
                MainSortAdapter finalSortAdapter = new MainSortAdapter(CourseFilterEvent.SortOption.getSortList());
                sortAdapter = finalSortAdapter;
                finalSortAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        // Marks the row, then writes the sort into the incoming event in place or,
                        // with no event, builds a new one with -1 for both prices and the chosen
                        // sort. After posting, the call with toChange false closes the panel,
                        // because the panel is still visible at that point.
                        finalSortAdapter.setSelected(position);
                        CourseFilterEvent filterEvent = event;
                        if (filterEvent != null) {
                            filterEvent.setSort(finalSortAdapter.getSelectedItem().getSort());
                        } else {
                            filterEvent = new CourseFilterEvent(NewCourseActivity.this.getClass().getSimpleName(), CourseFilterEvent.FILTER_TYPE_SORT, false, -1, -1, false, finalSortAdapter.getSelectedItem().getSort(), 0, false);
                        }
                        filterEvent.setFrom(NewCourseActivity.this.getClass().getSimpleName());
                        LiveEventBus.get("event_on_show_main_course_filter", CourseFilterEvent.class).post(filterEvent);
                        NewCourseActivity.this.showFilterPanel(type, event, false);
                    }
                });
                getBinding().filterBinding.rvSort.setAdapter(finalSortAdapter);
            } else {
                typeAdapter = new MainTypeAdapter(CourseFilterEvent.CourseType.getTypeList());
                MainTypeAdapter finalTypeAdapter = typeAdapter;
                typeAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        // Mirrors the sort handler. A new event gets "-play" as its sort, which
                        // the header colouring treats as no sort filter, plus the chosen course
                        // type.
                        finalTypeAdapter.setSelected(position);
                        CourseFilterEvent filterEvent = event;
                        if (filterEvent != null) {
                            filterEvent.setType(finalTypeAdapter.getSelectedItem().getType());
                        } else {
                            filterEvent = new CourseFilterEvent(NewCourseActivity.this.getClass().getSimpleName(), CourseFilterEvent.FILTER_TYPE_SORT, false, -1, -1, false, "-play", finalTypeAdapter.getSelectedItem().getType(), false);
                        }
                        filterEvent.setFrom(NewCourseActivity.this.getClass().getSimpleName());
                        LiveEventBus.get("event_on_show_main_course_filter", CourseFilterEvent.class).post(filterEvent);
                        NewCourseActivity.this.showFilterPanel(type, event, false);
                    }
                });
                getBinding().filterBinding.rvSort.setAdapter(typeAdapter);
            }
            // rvFilter is kept across openings, so the spacing decoration is added only the first
            // time. Without this check the offsets would pile up on every opening.
            if (getBinding().filterBinding.rvFilter.getItemDecorationCount() == 0) {
                final int margin = getResources().getDimensionPixelSize(R.dimen.main_course_margin);
                final int marginTop = getResources().getDimensionPixelSize(R.dimen.new_main_my_interest_margin);
                getBinding().filterBinding.rvFilter.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        outRect.left = margin;
                        outRect.right = margin;
                        outRect.top = marginTop;
                    }
                });
            }
            // The price ranges are laid out three per row. Each opening gets a fresh adapter with
            // no selection, unless the event restores one further down.
            getBinding().filterBinding.rvFilter.setLayoutManager(new GridLayoutManager(this, 3));
            mFilterAdapter = new MainCourseFilterAdapter(CourseFilterEvent.PriceRange.getList());
            mFilterAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // A tag fills both fields with its range. The watcher is detached around
                    // setText so that clearSelect does not remove the selection just made, and it
                    // is attached again only if it already existed.
                    mFilterAdapter.setSelected(position);
                    CourseFilterEvent.PriceRange priceRange = mFilterAdapter.getItem(position);
                    if (mPriceTextWatcher != null) {
                        getBinding().filterBinding.edtMin.removeTextChangedListener(mPriceTextWatcher);
                        getBinding().filterBinding.edtMax.removeTextChangedListener(mPriceTextWatcher);
                    }
                    getBinding().filterBinding.edtMin.setText(TextHelper.formatDoubleStripTrailingZeros(priceRange.getMinPrice()));
                    getBinding().filterBinding.edtMax.setText(TextHelper.formatDoubleStripTrailingZeros(priceRange.getMaxPrice()));
                    if (mPriceTextWatcher != null) {
                        getBinding().filterBinding.edtMin.addTextChangedListener(mPriceTextWatcher);
                        getBinding().filterBinding.edtMax.addTextChangedListener(mPriceTextWatcher);
                    }
                }
            });
            getBinding().filterBinding.rvFilter.setAdapter(mFilterAdapter);
            // One handler, wrapped in DebouncedClickListener, serves every control of the panel.
            // It dispatches on the view id, and the captured type is the panel type this
            // particular call opened.
            DebouncedClickListener debouncedClickListener = new DebouncedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.view_bg
                            || v.getId() == R.id.tv_sort
                            || v.getId() == R.id.tv_type
                            || v.getId() == R.id.tv_price
                            || v.getId() == R.id.iv_toggle_sort) {
                        // While the price panel is open, tapping the sort or type tab switches
                        // panels with toChange true. The container and background then stay up,
                        // and only the new list slides in.
                        if (getBinding().filterBinding.llPrice.getVisibility() == View.VISIBLE
                                && (v.getId() == R.id.tv_sort || v.getId() == R.id.tv_type)) {
                            showFilterPanel(v.getId() == R.id.tv_sort ? CourseFilterEvent.FILTER_TYPE_SORT : CourseFilterEvent.FILTER_TYPE_COURSE_TYPE, event, true);
                        } else if (getBinding().filterBinding.rvSort.getVisibility() == View.VISIBLE) {
                            if (v.getId() == R.id.tv_price) {
                                showFilterPanel(CourseFilterEvent.FILTER_TYPE_PRICE, event, true);
                            } else if (v.getId() == R.id.tv_sort && getBinding().filterBinding.rvSort.getAdapter() instanceof MainTypeAdapter) {
                                showFilterPanel(CourseFilterEvent.FILTER_TYPE_SORT, event, true);
                            } else if (v.getId() == R.id.tv_type && getBinding().filterBinding.rvSort.getAdapter() instanceof MainSortAdapter) {
                                showFilterPanel(CourseFilterEvent.FILTER_TYPE_COURSE_TYPE, event, true);
                            } else {
                                showFilterPanel(type, event, false);
                            }
                        } else {
                            // Covers the price tab, the background or the toggle while the price
                            // panel is open, and any of these when neither panel is visible. Each
                            // of them closes the panel.
                            showFilterPanel(type, event, false);
                        }
                    } else if (v.getId() == R.id.tv_search) {
                        // Closes the panel before opening the search screen, passing 1 under
                        // "intent_data".
                        showFilterPanel(type, event, false);
                        Bundle bundle = new Bundle();
                        bundle.putInt("intent_data", 1);
                        navigateTo(SearchActivity.class, bundle);
                    } else if (v.getId() == R.id.tv_confirm) {
                        // Only the price panel posts on confirm. Both fields empty is allowed and
                        // yields -1 for both prices, meaning no price filter. Exactly one empty
                        // field shows a toast and keeps the panel open. For example, min "100" and
                        // max "50" fails the max < min check.
                        if (getBinding().filterBinding.llPrice.getVisibility() == View.VISIBLE) {
                            if (TextUtils.isEmpty(getBinding().filterBinding.edtMin.getText()) && !TextUtils.isEmpty(getBinding().filterBinding.edtMax.getText())) {
                                showToast("请输入最低价");
                                return;
                            }
                            if (!TextUtils.isEmpty(getBinding().filterBinding.edtMin.getText()) && TextUtils.isEmpty(getBinding().filterBinding.edtMax.getText())) {
                                showToast("请输入最高价");
                                return;
                            }
                            double minPrice = TextUtils.isEmpty(getBinding().filterBinding.edtMin.getText()) ? -1 : getBinding().filterBinding.edtMin.getDecimalValue();
                            double maxPrice = TextUtils.isEmpty(getBinding().filterBinding.edtMax.getText()) ? -1 : getBinding().filterBinding.edtMax.getDecimalValue();
                            if (maxPrice < minPrice) {
                                showToast("最高价不能低于最低价");
                                return;
                            }
                            CourseFilterEvent filterEvent = event;
                            if (filterEvent != null) {
                                filterEvent.setFilterType(CourseFilterEvent.FILTER_TYPE_PRICE);
                                filterEvent.setFrom(NewCourseActivity.this.getClass().getSimpleName());
                                filterEvent.setPrice(minPrice, maxPrice);
                                // The tag flag is true only while a grid tag is still selected.
                                // Any typed change clears the selection through the watcher, so
                                // the flag holds only when the fields keep a tag's exact values.
                                filterEvent.setPriceTagSelected(mFilterAdapter.getSelectedItemPosition() != -1);
                            } else {
                                filterEvent = new CourseFilterEvent(NewCourseActivity.this.getClass().getSimpleName(), CourseFilterEvent.FILTER_TYPE_PRICE, mFilterAdapter.getSelectedItemPosition() != -1, minPrice, maxPrice, false, null, 0, false);
                            }
                            LiveEventBus.get("event_on_show_main_course_filter", CourseFilterEvent.class).post(filterEvent);
                        }
                        // Confirm always closes the panel, even when nothing was posted because a
                        // list rather than the price panel was showing.
                        showFilterPanel(type, event, false);
                    } else if (v.getId() == R.id.tv_reset) {
                        // Reset does nothing when both fields are already empty. Otherwise it
                        // posts an event with the price cleared to -1/-1 and the tag flag off, and
                        // the panel stays open.
                        if (TextUtils.isEmpty(getBinding().filterBinding.edtMin.getText()) && TextUtils.isEmpty(getBinding().filterBinding.edtMax.getText())) {
                            return;
                        }
                        CourseFilterEvent filterEvent = event;
                        if (filterEvent != null) {
                            filterEvent.setFilterType(CourseFilterEvent.FILTER_TYPE_COURSE_TYPE);
                            filterEvent.setFrom(NewCourseActivity.this.getClass().getSimpleName());
                            filterEvent.setPrice(-1, -1);
                            filterEvent.setPriceTagSelected(false);
                        } else {
                            filterEvent = new CourseFilterEvent(NewCourseActivity.this.getClass().getSimpleName(), CourseFilterEvent.FILTER_TYPE_COURSE_TYPE, false, -1, -1, false, "-play", 0, false);
                        }
                        LiveEventBus.get("event_on_show_main_course_filter", CourseFilterEvent.class).post(filterEvent);
                        // The watcher is attached at this point, so emptying the fields also
                        // clears the grid selection through clearSelect.
                        getBinding().filterBinding.edtMin.setText("");
                        getBinding().filterBinding.edtMax.setText("");
                    }
                }
            });
            getBinding().filterBinding.edtMin.setMax(1000000);
            getBinding().filterBinding.edtMax.setMax(1000000);
            getBinding().filterBinding.filterContainer.setOnClickListener(debouncedClickListener);
            getBinding().filterBinding.tvPrice.setOnClickListener(debouncedClickListener);
            getBinding().filterBinding.tvSort.setOnClickListener(debouncedClickListener);
            getBinding().filterBinding.tvType.setOnClickListener(debouncedClickListener);
            getBinding().filterBinding.tvSearch.setOnClickListener(debouncedClickListener);
            getBinding().filterBinding.tvConfirm.setOnClickListener(debouncedClickListener);
            getBinding().filterBinding.tvReset.setOnClickListener(debouncedClickListener);
            getBinding().filterBinding.viewBg.setOnClickListener(debouncedClickListener);
            getBinding().filterBinding.ivToggleSort.setOnClickListener(debouncedClickListener);
            // The container is made visible before the measure and the slide-in below, so both
            // have a laid-out parent to work with.
            getBinding().filterBinding.filterContainer.setVisibility(View.VISIBLE);
            // On later openings the watcher is removed first, so it can be re-added below without
            // registering twice. A second registration would call clearSelect once per copy. For
            // the list panels it stays detached while llPrice is hidden, and the next price
            // opening attaches it again.
            if (mPriceTextWatcher == null) {
                mPriceTextWatcher = new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        mFilterAdapter.clearSelect();
                    }
                };
            } else {
                getBinding().filterBinding.edtMin.removeTextChangedListener(mPriceTextWatcher);
                getBinding().filterBinding.edtMax.removeTextChangedListener(mPriceTextWatcher);
            }
            if (type == CourseFilterEvent.FILTER_TYPE_PRICE) {
                getBinding().filterBinding.rvSort.setVisibility(View.GONE);
                getBinding().filterBinding.llPrice.setVisibility(View.VISIBLE);
                // The previous range is restored only for an event that is not a reset and has a
                // positive maximum. For example, min 0 and max 100 fill the fields with the
                // formatted values of 0 and 100.
                if (event != null && !event.isReset() && event.getMaxPrice() > 0) {
                    getBinding().filterBinding.edtMin.removeTextChangedListener(mPriceTextWatcher);
                    getBinding().filterBinding.edtMax.removeTextChangedListener(mPriceTextWatcher);
                    getBinding().filterBinding.edtMin.setText(TextHelper.formatDoubleStripTrailingZeros(event.getMinPrice()));
                    getBinding().filterBinding.edtMax.setText(TextHelper.formatDoubleStripTrailingZeros(event.getMaxPrice()));
                    if (event.isPriceTagSelected()) {
                        // The tag is found by exact equality on the maximum price alone, and the
                        // first matching range wins. If no range matches, the grid stays
                        // unselected.
                        for (int i = 0; i < mFilterAdapter.getData().size(); i++) {
                            if (mFilterAdapter.getItem(i).getMaxPrice() == event.getMaxPrice()) {
                                mFilterAdapter.setSelected(i);
                                break;
                            }
                        }
                    }
                }
                getBinding().filterBinding.edtMin.addTextChangedListener(mPriceTextWatcher);
                getBinding().filterBinding.edtMax.addTextChangedListener(mPriceTextWatcher);
            } else {
                getBinding().filterBinding.llPrice.setVisibility(View.GONE);
                getBinding().filterBinding.rvSort.setVisibility(View.VISIBLE);
                if (type == CourseFilterEvent.FILTER_TYPE_SORT) {
                    if (event != null && event.getSort() != null) {
                        // The hard-coded indices 0 to 3 must follow the order of
                        // CourseFilterEvent.SortOption.getSortList(). A sort key not listed here
                        // leaves no row selected.
                        switch (event.getSort()) {
                            case "-play":
                                sortAdapter.setSelected(0);
                                break;
                            case "-count_sales":
                                sortAdapter.setSelected(1);
                                break;
                            case "-course_price":
                                sortAdapter.setSelected(2);
                                break;
                            case "course_price":
                                sortAdapter.setSelected(3);
                                break;
                        }
                    }
                } else {
                    if (event != null) {
                        // Type 1 selects row 1 and type 2 selects row 2. Every other value, 0
                        // included, selects row 0: a type of 5, for example, highlights the first
                        // row.
                        switch (event.getType()) {
                            default:
                                typeAdapter.setSelected(0);
                                break;
                            case 1:
                                typeAdapter.setSelected(1);
                                break;
                            case 2:
                                typeAdapter.setSelected(2);
                                break;
                        }
                    }
                }
            }
            // Measuring with UNSPECIFIED specs gives the panels a measured height before any
            // layout pass. The slide-in distance here and the slide-out distance in the closing
            // branch both read that height.
            getBinding().filterBinding.filterContainer.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // The chosen panel moves from minus its height to 0, which slides it down into place
            // over 200 ms.
            AnimationBuilder animator = ViewAnimator.animate(type == CourseFilterEvent.FILTER_TYPE_PRICE
                    ? getBinding().filterBinding.llPrice
                    : getBinding().filterBinding.rvSort)
                    .translationY(-(type == CourseFilterEvent.FILTER_TYPE_PRICE
                            ? getBinding().filterBinding.llPrice.getMeasuredHeight()
                            : getBinding().filterBinding.rvSort.getMeasuredHeight()), 0)
                    .duration(200);
            // When switching panels the background is already showing, so it is faded in only on a
            // fresh opening.
            if (!toChange) {
                animator.andAnimate(getBinding().filterBinding.viewBg)
                        .alpha(0, 1)
                        .duration(200);
            }
            animator.onStart(new AnimationListener.Start() {
                @Override
                public void onStart() {
                }
            }).start();
        }
    }

    @Override
    public void onBackPressed() {
        // While the panel is open, back closes it instead of leaving the screen. The type is taken
        // from whichever panel is visible, so the closing animation moves that view, and the null
        // event is harmless on the closing path.
        if (getBinding().filterBinding.filterContainer.getVisibility() == View.VISIBLE) {
            showFilterPanel(getBinding().filterBinding.llPrice.getVisibility() == View.VISIBLE ? CourseFilterEvent.FILTER_TYPE_PRICE : CourseFilterEvent.FILTER_TYPE_COURSE_TYPE, null, false);
        } else {
            super.onBackPressed();
        }
    }

}

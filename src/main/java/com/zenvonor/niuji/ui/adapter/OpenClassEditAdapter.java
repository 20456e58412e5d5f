/*
 * Binds a three-part form for editing an open class: an info section (type 12), a list of class
 * periods (type 13) and an attachment list (type 15). Each edit is written straight into the bound
 * bean. Each text field has one adapter-wide watcher field that every bind replaces with a watcher
 * tied to the current bean. The photo, period and file sections get a fresh nested adapter on each
 * bind. Actions the adapter does not finish itself, such as picking photos or files, opening,
 * adding or deleting a period, or previewing a file, go to the OpenClassEditListener. Category
 * labels appear only once setCategoryList has supplied the category tree.
 */
package com.zenvonor.niuji.ui.adapter;

import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.OpenClassEditBean;
import com.zenvonor.niuji.bean.common.OpenClassFileBean;
import com.zenvonor.niuji.bean.common.OpenClassPhotoBean;
import com.zenvonor.niuji.bean.common.PickerDataBean;
import com.zenvonor.niuji.bean.response.CourseCategoryResp;
import com.zenvonor.niuji.bean.response.OpenClassPeriodResp;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.listener.SimpleTextWatcher;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.widget.LimitEditText;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class OpenClassEditAdapter extends CustomMultiItemAdapter<MultiItemEntity, CustomViewHolder> {
    /**
     * Receives the actions this adapter hands off. It may be null, and every call site checks it
     * before use.
     */
    private OpenClassEditListener editListener;
    /**
     * Category tree that bindCategoryName uses to turn the info bean's ids into labels. While it
     * is null, the labels are left untouched.
     */
    private List<CourseCategoryResp.CategoryBean> categoryList;

    /**
     * 监听
     */
    private SimpleTextWatcher courseNameWatcher;
    /**
     * One watcher per field, made anew on each bind for the bound item and views. Each bind
     * detaches the previous one before setText and attaches the new one after, so a recycled
     * view never holds two copies.
     */
    private SimpleTextWatcher priceWatcher;
    private SimpleTextWatcher originalPriceWatcher;
    private SimpleTextWatcher descriptionWatcher;
    private SimpleTextWatcher placeWatcher;
    private SimpleTextWatcher numLimitWatcher;
    private SimpleTextWatcher openClassNumWatcher;

    public OpenClassEditAdapter(List<MultiItemEntity> data) {
        super(data);

        // Only types 12, 13 and 15 get layouts, and convert handles exactly these three.
        addItemType(12, R.layout.item_open_class_edit_info);
        addItemType(13, R.layout.item_open_class_edit_course);
        addItemType(15, R.layout.item_open_class_edit_file);

        // Taps on the two covers, the type picker and the two category labels are reported through
        // this adapter's item-child-click listener rather than handled in convert.
        addChildClickViewIds(R.id.sdv_cover_sq, R.id.sdv_cover, R.id.tv_type, R.id.tv_section_1, R.id.tv_section_2);
    }

    @Override
    public void convert(@NonNull final CustomViewHolder helper, MultiItemEntity item) {
        if (item.getItemType() == 12) {
            final OpenClassEditBean.InfoBean editInfo = (OpenClassEditBean.InfoBean) item;
            // The headcount-limit and place groups show only for offline classes; setGone(id,
            // false) makes a group visible.
            boolean isOffline = editInfo.openType == PickerDataBean.FILTER_TYPE_OPEN_CLASS_OFFLINE;

            // 人数
            if (isOffline) {
                helper.setGone(R.id.gp_limit, false).setGone(R.id.gp_place, false);
                RadioGroup rg = helper.getView(R.id.rg_limit);
                // The old listener is cleared first so that check() on a recycled view does not
                // fire it and write into another item's bean.
                rg.setOnCheckedChangeListener(null);
                rg.check(editInfo.isNumLimit ? R.id.rb_yes : R.id.rb_no);
                helper.setGone(R.id.edt_limit, !editInfo.isNumLimit);
                rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Choosing "no" hides and clears the limit field. That setText("") runs
                        // numLimitWatcher, which stores "". The lines below then set numLimit to
                        // null, so a turned-off limit ends up stored as null.
                        helper.setGone(R.id.edt_limit, checkedId == R.id.rb_no);
                        if (checkedId == R.id.rb_no) {
                            ((EditText) helper.getView(R.id.edt_limit)).setText("");
                            editInfo.numLimit = null;
                            editInfo.isNumLimit = false;
                        } else {
                            editInfo.isNumLimit = true;
                        }
                    }
                });
            } else {
                helper.setGone(R.id.gp_limit, true).setGone(R.id.gp_place, true);
            }

            // The label is looked up from openType through a picker of open-class types.
            helper.setText(R.id.tv_type, new PickerDataBean(PickerDataBean.PickerType.OPEN_CLASS_TYPE).getTypeName(editInfo.openType));
            bindCategoryName(helper, editInfo.parentCourseType, editInfo.courseType);

            // 价格
            final LimitEditText edtPrice = helper.findView(R.id.edt_price);
            edtPrice.setMax(1E06);
            if (priceWatcher != null) {
                edtPrice.removeTextChangedListener(priceWatcher);
            }
            priceWatcher = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    editInfo.coursePrice = s.toString();
                }
            };
            // setText runs before the new watcher is attached, so filling in the stored value does
            // not write it back into the bean.
            edtPrice.setText(nullToEmpty(editInfo.coursePrice));
            edtPrice.addTextChangedListener(priceWatcher);

            // 原价
            final LimitEditText edtOriginalPrice = helper.findView(R.id.edt_original_price);
            edtOriginalPrice.setMax(1E06);
            if (originalPriceWatcher != null) {
                edtOriginalPrice.removeTextChangedListener(originalPriceWatcher);
            }
            originalPriceWatcher = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    editInfo.originalPrice = s.toString();
                }
            };
            edtOriginalPrice.setText(nullToEmpty(editInfo.originalPrice));
            edtOriginalPrice.addTextChangedListener(originalPriceWatcher);

            // 课次名称
            final EditText edtCourseName = helper.findView(R.id.edt_name);
            final TextView tvNameNum = helper.findView(R.id.tv_name_num);
            if (courseNameWatcher != null) {
                edtCourseName.removeTextChangedListener(courseNameWatcher);
            }
            courseNameWatcher = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    editInfo.courseName = s.toString();
                    // The counter shows the current length over 30; for example, "Intro" gives
                    // "5/30".
                    tvNameNum.setText(s.toString().length() + "/30");
                }
            };
            int nameNum = editInfo.courseName != null ? editInfo.courseName.length() : 0;
            // The counter is set here by hand because the watcher is attached only after setText.
            // A null name shows "0/30".
            tvNameNum.setText(new StringBuilder().append(nameNum).append("/30").toString());
            edtCourseName.setText(nullToEmpty(editInfo.courseName));
            edtCourseName.addTextChangedListener(courseNameWatcher);

            // 人数限制
            final EditText edtNumLimit = helper.findView(R.id.edt_limit);
            // The filter rejects any edit that would leave the field holding a value outside 1 to
            // 100000. Deleting everything is the one exception.
            edtNumLimit.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // destTxt is the text as it would read after the edit. For example, dest
                    // "99999" with "9" typed at the end gives "999999". That is over 100000, so
                    // the edit is dropped.
                    String destTxt = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());

                    int nInput;
                    try {
                        nInput = Integer.parseInt(destTxt);
                    } catch (NumberFormatException nfe) {
                        // The empty result of deleting everything counts as 1 and so is let
                        // through. Other text that doesn't parse is rejected.
                        nInput = destTxt.isEmpty() ? 1 : 0;
                    }

                    // Returning "" discards the typed or pasted text, and returning null keeps it.
                    // "0" and digit strings too long for an int (caught above as 0) both land here
                    // and are dropped.
                    if (nInput < 1 || nInput > 100000) {
                        return "";
                    }

                    return null;
                }
            }});
            if (numLimitWatcher != null) {
                edtNumLimit.removeTextChangedListener(numLimitWatcher);
            }
            numLimitWatcher = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    String str = s.toString();
                    // A zero value is wiped. That setText re-enters this watcher with "", which
                    // then stores "" in numLimit.
                    if (!str.isEmpty() && Integer.parseInt(str) == 0) {
                        edtNumLimit.setText("");
                        return;
                    }

                    editInfo.numLimit = str;
                }
            };
            edtNumLimit.setText(nullToEmpty(editInfo.numLimit));
            edtNumLimit.addTextChangedListener(numLimitWatcher);

            // 上课地点
            final EditText edtPlace = helper.findView(R.id.edt_place);
            if (placeWatcher != null) {
                edtPlace.removeTextChangedListener(placeWatcher);
            }
            placeWatcher = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    editInfo.place = s.toString();
                }
            };
            edtPlace.setText(nullToEmpty(editInfo.place));
            edtPlace.addTextChangedListener(placeWatcher);

            // 课程介绍
            final EditText edtDescription = helper.findView(R.id.edt_desc);
            final TextView tvDescNum = helper.findView(R.id.tv_desc_num);
            if (descriptionWatcher != null) {
                edtDescription.removeTextChangedListener(descriptionWatcher);
            }
            descriptionWatcher = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    editInfo.courseDescription = s.toString();
                    tvDescNum.setText(s.toString().length() + "/500");
                }
            };
            int descNum = editInfo.courseDescription != null ? editInfo.courseDescription.length() : 0;
            tvDescNum.setText(new StringBuilder().append(descNum).append("/500").toString());
            edtDescription.setText(nullToEmpty(editInfo.courseDescription));
            edtDescription.addTextChangedListener(descriptionWatcher);

            // 照片
            final List<OpenClassPhotoBean> photoList = new ArrayList<>();
            // photoList is a separate copy, so the add tile appended below never enters
            // editInfo.data.
            if (editInfo.data != null && !editInfo.data.isEmpty()) {
                photoList.addAll(editInfo.data);
            }
            // 当前没照片 或者 照片数量小于 10，就添加一个加号
            if (photoList.isEmpty() || photoList.size() < 10) {
                photoList.add(new OpenClassPhotoBean());
            }

            final OpenClassEditPhotoAdapter photoAdapter = new OpenClassEditPhotoAdapter(photoList);
            photoAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    OpenClassPhotoBean photo = (OpenClassPhotoBean) adapter.getItem(position);
                    // A photo with no uploadAddress and no local photo is the add tile. Tapping it
                    // asks the listener to add photos and passes the current list, which may be
                    // null.
                    if (TextUtils.isEmpty(photo.uploadAddress) && photo.photo == null) {
                        if (editListener != null) {
                            editListener.onAddDetailPhoto(editInfo.data);
                        }
                    } else {
                        if (editListener != null) {
                            editListener.onDetailPhotoClick(photo);
                        }
                    }
                }
            });
            photoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (view.getId() == R.id.iv_delete) {
                        // Positions in the adapter and in editInfo.data line up because the add
                        // tile always sits after the real photos.
                        photoAdapter.removeAt(position);
                        editInfo.data.remove(position);

                        // A full set of 10 has no add tile, so removing one brings it back. For
                        // example, 10 photos minus one leaves 9, and the plus is appended. With
                        // fewer than 10 photos the tile is already present, and the size check
                        // fails.
                        if (editInfo.data.size() == 10 - 1) {
                            photoAdapter.addData(new OpenClassPhotoBean());
                        }
                    }
                }
            }, true);

            RecyclerView rvPhotos = helper.getView(R.id.rv_photos);
            int spacing = resolveDimensionPixelSize(R.dimen.dynamic_photos_margin);
            // The decoration is added only when none exists, so rebinding a recycled RecyclerView
            // does not stack spacing. Every cell gets the same gap on all four sides, using the
            // spacing from the first bind.
            if (rvPhotos.getItemDecorationCount() == 0) {
                rvPhotos.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        outRect.set(spacing, spacing, spacing, spacing);
                    }
                });
            }

            // A new three-column grid and a new photo adapter are set on every bind.
            rvPhotos.setLayoutManager(new GridLayoutManager(getContext(), 3));
            rvPhotos.setAdapter(photoAdapter);

            // 封面
            helper.loadImage(R.id.sdv_cover_sq, nullToEmpty(editInfo.courseCoverSize), resolveDimensionPixelSize(R.dimen.open_class_edit_cover_height), resolveDimensionPixelSize(R.dimen.open_class_edit_cover_height))
                    .loadImage(R.id.sdv_cover, nullToEmpty(editInfo.courseCover), resolveDimensionPixelSize(R.dimen.open_class_edit_cover_width), resolveDimensionPixelSize(R.dimen.open_class_edit_cover_height));

        } else if (item.getItemType() == 13) {
            OpenClassEditBean.CourseBean courseBean = (OpenClassEditBean.CourseBean) item;
            final EditText edtNum = (LimitEditText) helper.findView(R.id.edt_num);
            if (openClassNumWatcher != null) {
                edtNum.removeTextChangedListener(openClassNumWatcher);
            }
            openClassNumWatcher = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // This watcher follows the same detach, setText, attach order as the info
                    // fields, writing into the period section's bean.
                    courseBean.openClassNum = s.toString();
                }
            };
            edtNum.setText(nullToEmpty(courseBean.openClassNum));
            edtNum.addTextChangedListener(openClassNumWatcher);

            // The same listener instance goes on both the empty view and the footer, so either add
            // button calls onAddOpenClass.
            DebouncedClickListener addClickListener = new DebouncedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editListener != null) {
                        editListener.onAddOpenClass();
                    }
                }
            });

            // Periods flagged isDelete == 1 are left out of the shown list but stay in
            // courseBean.data.
            List<OpenClassPeriodResp.PeriodBean> list = new ArrayList<>();
            if (courseBean.data != null) {
                for (OpenClassPeriodResp.PeriodBean bean : courseBean.data) {
                    if (bean.isDelete != 1) {
                        list.add(bean);
                    }
                }
            }

            // The empty view built here carries the same add button as the footer.
            final OpenClassEditCourseAdapter courseAdapter = new OpenClassEditCourseAdapter(list) {
                @Override
                public View createEmptyView() {
                    View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.footer_open_class_edit_add, (ViewGroup) getRecyclerView().getParent(), false);
                    emptyView.findViewById(R.id.tv_add).setOnClickListener(addClickListener);
                    return emptyView;
                }
            };


            RecyclerView rvCourse = helper.getView(R.id.rv_course);
            // This setup runs only on the first bind of this RecyclerView, when it has no
            // decoration yet. Nested scrolling is turned off so the outer list does the scrolling,
            // and item animations are removed.
            if (rvCourse.getItemDecorationCount() == 0) {
                rvCourse.setNestedScrollingEnabled(false);
                rvCourse.setItemAnimator(null);

                final int bottomMargin = resolveDimensionPixelSize(R.dimen.main_user_studio_margin_bottom);
                rvCourse.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        int pos = parent.getChildAdapterPosition(view);
                        // A view with no adapter position, such as one being removed, gets no
                        // offset.
                        if (pos < 0) return;

                        RecyclerView.Adapter adapter = parent.getAdapter();
                        int type = adapter.getItemViewType(pos);
                        // no gap for footer, load-more, empty and header rows, nor for the first row
                        if (type == BaseQuickAdapter.FOOTER_VIEW || type == BaseQuickAdapter.LOAD_MORE_VIEW || type == BaseQuickAdapter.EMPTY_VIEW || type == BaseQuickAdapter.HEADER_VIEW || pos == 0) {
                            return;
                        }

                        // Every data row after the first gets a top gap, so rows are evenly spaced
                        // without a gap above the list.
                        outRect.top = bottomMargin;
                    }
                });
            }

            rvCourse.setLayoutManager(new LinearLayoutManager(getContext()));
            courseAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (editListener != null) {
                        editListener.onOpenClassClick(courseAdapter.getItem(position));
                    }
                }
            }, true);
            courseAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (view.getId() == R.id.iv_delete) {
                        if (editListener != null) {
                            // Deletion is left to the listener; this adapter does not change
                            // courseBean.data or the shown list itself.
                            editListener.onDeleteCourse(courseAdapter.getItem(position));
                        }
                    }
                }
            }, true);

            View footerView = LayoutInflater.from(getContext()).inflate(R.layout.footer_open_class_edit_add, (ViewGroup) rvCourse.getParent(), false);
            footerView.findViewById(R.id.tv_add).setOnClickListener(addClickListener);

            // A new footer is inflated on each bind and attached to the new adapter before that
            // adapter is set.
            courseAdapter.addFooterView(footerView);
            rvCourse.setAdapter(courseAdapter);

        } else if (item.getItemType() == 15) {
            OpenClassEditBean.FileBean fileBean = (OpenClassEditBean.FileBean) item;

            DebouncedClickListener addFileListener = new DebouncedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editListener != null) {
                        editListener.onAddFile();
                    }
                }
            });

            // The empty view and the footer share addFileListener, and both relabel tv_add with
            // the attachment-upload text.
            final OpenClassEditFileAdapter fileAdapter = new OpenClassEditFileAdapter() {
                @Override
                public View createEmptyView() {
                    View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.footer_open_class_edit_add, (ViewGroup) getRecyclerView().getParent(), false);
                    TextView tvAdd = emptyView.findViewById(R.id.tv_add);
                    tvAdd.setText("上传附件");
                    tvAdd.setOnClickListener(addFileListener);
                    return emptyView;
                }
            };
            // The rows come straight from fileBean.data.
            fileAdapter.setList(fileBean.data);

            RecyclerView rvFile = helper.getView(R.id.rv_file);
            if (rvFile.getItemDecorationCount() == 0) {
                rvFile.setNestedScrollingEnabled(false);
                rvFile.setItemAnimator(null);

                final int bottomMargin = resolveDimensionPixelSize(R.dimen.main_user_studio_margin_bottom);
                rvFile.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        int pos = parent.getChildAdapterPosition(view);
                        if (pos < 0) return;

                        RecyclerView.Adapter adapter = parent.getAdapter();
                        int type = adapter.getItemViewType(pos);
                        // no gap for footer, load-more, empty and header rows, nor for the first row
                        if (type == BaseQuickAdapter.FOOTER_VIEW || type == BaseQuickAdapter.LOAD_MORE_VIEW || type == BaseQuickAdapter.EMPTY_VIEW || type == BaseQuickAdapter.HEADER_VIEW || pos == 0) {
                            return;
                        }

                        outRect.top = bottomMargin;
                    }
                });
            }

            rvFile.setLayoutManager(new LinearLayoutManager(getContext()));
            fileAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (view.getId() == R.id.tv_preview) {
                        if (editListener != null) {
                            editListener.onPreviewClick(fileAdapter.getItem(position));
                        }
                    } else if (view.getId() == R.id.iv_delete) {
                        // Delete removes the entry at this position from fileBean.data and drops
                        // the matching row from the adapter. Preview is handed to the listener.
                        fileBean.data.remove(position);
                        fileAdapter.removeAt(position);
                    }
                }
            }, true);

            View footerView = LayoutInflater.from(getContext()).inflate(R.layout.footer_open_class_edit_add, (ViewGroup) rvFile.getParent(), false);
            TextView tvAdd = footerView.findViewById(R.id.tv_add);
            tvAdd.setText("上传附件");
            tvAdd.setOnClickListener(addFileListener);

            fileAdapter.addFooterView(footerView);
            rvFile.setAdapter(fileAdapter);
        }
    }

    /**
     * Finds parentCategory among the top-level categories and category among that parent's
     * children, then writes their names to the two section labels. For example, ids 3 and 7 set
     * tv_section_1 to category 3's name and tv_section_2 to the name of its child 7. With no list,
     * a parent id of 0, or no match, the labels keep whatever text they had.
     */
    private void bindCategoryName(CustomViewHolder helper, int parentCategory, int category) {
        if (categoryList == null || parentCategory == 0)
            return;

        for (CourseCategoryResp.CategoryBean categoryBean : categoryList) {
            if (parentCategory == categoryBean.id) {
                helper.setText(R.id.tv_section_1, nullToEmpty(categoryBean.name));

                List<CourseCategoryResp.CategoryBean> children = categoryBean.children;
                // A parent with no children still gets its label, and the search moves on without
                // setting the second label.
                if (children == null || children.isEmpty())
                    continue;

                for (CourseCategoryResp.CategoryBean childBean : categoryBean.children) {
                    if (childBean.id == category) {
                        helper.setText(R.id.tv_section_2, nullToEmpty(childBean.name));
                        return;
                    }
                }
            }
        }
    }

    public void setCategoryList(List<CourseCategoryResp.CategoryBean> categoryList) {
        this.categoryList = categoryList;
        // Only position 0 is refreshed, since the info item is expected to sit there. Its category
        // labels are then redrawn from the new tree.
        refreshNotifyItemChanged(0);
    }

    public void setOnOpenClassEditListener(OpenClassEditListener editListener) {
        this.editListener = editListener;
    }

    /**
     * Callbacks for the actions the adapter does not carry out itself, one per kind of tap it
     * forwards.
     */
    public interface OpenClassEditListener {
        void onAddFile();

        void onPreviewClick(OpenClassFileBean fileBean);

        void onOpenClassClick(OpenClassPeriodResp.PeriodBean periodBean);

        void onDeleteCourse(OpenClassPeriodResp.PeriodBean periodBean);

        void onAddOpenClass();

        void onAddDetailPhoto(List<OpenClassPhotoBean> selectList);

        void onDetailPhotoClick(OpenClassPhotoBean photo);
    }
}

/*
 * Bottom dialog for editing the user's hobby tags, with a three-column grid of chosen tags
 * (dragAdapter) above a vertical list of parent categories whose children are the tags still to
 * pick (interestAdapter). Shortly after the view is built, the categories are fetched and
 * bindCategories moves each tag whose id is in the cached user's category list out of its parent
 * and into the grid. Picking a tag from the list appends it to the grid and PUTs the full id list
 * with type 2. A child click on a grid tag gives it back to its parent and PUTs that single id
 * with type 1. Both requests set the shared changed flag, which makes the close button post
 * "event_on_hobby_edit", and on success they update the cached user's category ids.
 */
package com.zenvonor.niuji.widget.dialog;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.Request;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.CourseCategoryResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.ui.adapter.MyInterestAdapter;
import com.zenvonor.niuji.ui.adapter.MyInterestDragAdapter;
import com.zenvonor.niuji.utils.AppVersionUtil;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.utils.ScreenUtils2;
import com.zenvonor.niuji.utils.ShareUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑爱好标签
 *
 */
public class MyInterestDialogFt extends BaseBottomDialogFt {
    /**
     * Parent categories; each row's nested list shows that parent's children, the tags still
     * available to pick.
     */
    private MyInterestAdapter interestAdapter;
    /**
     * The chosen tags; their order here is the order saveHobbies sends to the server.
     */
    private MyInterestDragAdapter dragAdapter;
    private TextView dragTextView;
    private TextView editTextView;
    /**
     * Last type-2 save, kept so that a newer save can cancel it while it is still pending.
     */
    private Request request;
    /**
     * Set by every save or removal attempt, whether or not it succeeds, and read only when the
     * close button is tapped.
     */
    private boolean changed;

    @Override
    public void initView() {
        dragTextView = contentView.findViewById(R.id.tv_drag);
        editTextView = contentView.findViewById(R.id.tv_edit);
        RecyclerView rv_selected = contentView.findViewById(R.id.rv_selected);
        rv_selected.setNestedScrollingEnabled(false);
        // The same margin becomes the right and top offset of every cell in both lists.
        int margin = getResources().getDimensionPixelSize(R.dimen.new_main_my_interest_margin);
        rv_selected.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.right = margin;
                outRect.top = margin;
            }
        });
        rv_selected.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        dragAdapter = new MyInterestDragAdapter(null, true);
        // The drag callbacks only log. A new order reaches the server only when saveHobbies next
        // reads dragAdapter's data, for example when the edit button is tapped to leave edit mode.
        dragAdapter.getDraggableModule().setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("MyInterestDialogFt", "onItemDragStart:pos=" + pos);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder sourceVh, int from, RecyclerView.ViewHolder targetVh, int to) {
                LogUtils.d("MyInterestDialogFt", "onItemDragMoving:from=" + from + ",to=" + to);
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("MyInterestDialogFt", "onItemDragEnd:pos=" + pos);
            }
        });
        dragAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Acts only outside edit mode and only when the dialog was created with
                // intent_data true; it then publishes the tapped tag and closes.
                if (!dragAdapter.isEditMode() && hasIntentFlag()) {
                    LiveEventBus.get("event_on_hobby_click", CourseCategoryResp.CategoryBean.class).post(dragAdapter.getItem(position));
                    dismiss();
                }
            }
        }, true);
        rv_selected.setAdapter(dragAdapter);

        DebouncedClickListener clickListener = new DebouncedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.iv_close) {
                    dismiss();
                    // The edit event is posted only if a save or removal was attempted while the
                    // dialog was open.
                    if (changed) {
                        LiveEventBus.get("event_on_hobby_edit", String.class).post("event_on_hobby_edit");
                    }
                } else if (v.getId() == R.id.tv_edit) {
                    // Each tap flips edit mode, shows "完成" in red while editing, shows the drag
                    // hint, and saves the current list both when entering and when leaving edit
                    // mode.
                    dragAdapter.setEditMode(!dragAdapter.isEditMode());
                    editTextView.setText(dragAdapter.isEditMode() ? "完成" : "编辑");
                    editTextView.setTextColor(ContextCompat.getColor(getContext(),
                            dragAdapter.isEditMode() ? R.color.color_red : R.color.color_main_text));
                    dragTextView.setVisibility(dragAdapter.isEditMode() ? View.VISIBLE : View.GONE);
                    saveHobbies();
                }
            }
        });
        contentView.findViewById(R.id.iv_close).setOnClickListener(clickListener);
        editTextView.setOnClickListener(clickListener);
        dragAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The item is read before removeAt so that the parent list and the removal request
                // still get the tag that sat at this position.
                CourseCategoryResp.CategoryBean data = dragAdapter.getItem(position);
                addChildToParent(data);
                removeHobby(data);
                dragAdapter.removeAt(position);
            }
        });
        RecyclerView rv_interest_list = contentView.findViewById(R.id.rv_interest_list);
        rv_interest_list.setNestedScrollingEnabled(false);
        rv_interest_list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.right = margin;
                outRect.top = margin;
            }
        });
        rv_interest_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        interestAdapter = new MyInterestAdapter();
        interestAdapter.setOnInterestClickListener(new MyInterestAdapter.OnInterestClickListener() {
            @Override
            public void onClick(CourseCategoryResp.CategoryBean bean) {
                // Only appends to the grid and saves; the nested list in interestAdapter is not
                // changed here.
                dragAdapter.addData(bean);
                saveHobbies();
            }
        });
        rv_interest_list.setAdapter(interestAdapter);
        // Posted on contentView, so the fetch runs on the main thread 200 ms after initView.
        contentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                fetchCategories();
            }
        }, 200);
    }

    /**
     * Sends only the removed id, with type 1. The id's position in user.category is looked up
     * first, so remove takes an index and does not treat the id as a position.
     */
    private void removeHobby(CourseCategoryResp.CategoryBean bean) {
        changed = true;
        List<Integer> list = new ArrayList<>();
        list.add(bean.id);
        RetrofitHelper.with(this).put("api/v2/general/discovers-hobby").mediaType(RetrofitHelper.MEDIA_TYPE.JSON)
                .param("type", 1).param("hobby", list)
                .callback(new BaseResponseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult data) {
                        UserInfoResp user = NiujiApp.getApp().getUserInfo();
                        if (user != null && user.category != null) {
                            int index = user.category.indexOf(bean.id);
                            if (index != -1) {
                                user.category.remove(index);
                            }
                        }
                    }

                    @Override
                    public void onFailure(BaseResult response) {

                    }
                }).start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fixed at three quarters of the screen height, e.g. a 2000 px screen gives a 1500 px
        // dialog.
        int height = (int) (ScreenUtils2.getScreenHeight() * 0.75f);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_my_interest;
    }

    private void fetchCategories() {
        // Shows the loading indicator during the request; a null body leaves both lists as they
        // are.
        RetrofitHelper.with(this).get("api/v2/general/discovers-hobby")
                .showLoading()
                .callback(new BaseResponseCallback<CourseCategoryResp>() {
                    @Override
                    public void onFailure(BaseResult response) {
                        super.onFailure(response);
                    }

                    @Override
                    public void onSuccess(CourseCategoryResp data) {
                        if (data != null) {
                            bindCategories(data);
                        }
                    }
                }).start();
    }

    /**
     * True only when the arguments hold intent_data set to true, as newInstance stores it.
     */
    private boolean hasIntentFlag() {
        if (getArguments() != null) {
            return getArguments().getBoolean("intent_data", false);
        }
        return false;
    }

    /**
     * Puts a removed tag back under the parent whose id equals its pid. The nested list only
     * changes when that parent's row view is currently bound. Otherwise getViewByPosition gives
     * null and the tag is added to the parent's children, shown when the row is bound again.
     */
    private void addChildToParent(CourseCategoryResp.CategoryBean bean) {
        for (int i = 0; i < interestAdapter.getData().size(); i++) {
            CourseCategoryResp.CategoryBean item = interestAdapter.getItem(i);
            if (item.id == bean.pid) {
                if (item.children == null) {
                    item.children = new ArrayList<>();
                }
                RecyclerView rv_interest = (RecyclerView) interestAdapter.getViewByPosition(i, R.id.rv_interest);
                if (rv_interest != null && rv_interest.getAdapter() != null) {
                    ((MyInterestDragAdapter) rv_interest.getAdapter()).addData(bean);
                } else {
                    item.children.add(bean);
                }
                // Only the first parent with a matching id gets the tag. If no parent matches, the
                // tag is in neither list.
                break;
            }
        }
    }

    /**
     * Keeps only parents with children, and skips id 5 when the running version name equals the
     * options' review version. For each saved id, in saved order, the first matching child is
     * moved to the grid. Example: saved ids [12, 7], parent A with children {7, 9}, parent B with
     * {12}. The grid becomes [12, 7], A keeps {9}, and B stays listed with no children. Saved ids
     * that match no child are dropped.
     */
    private void bindCategories(CourseCategoryResp resp) {
        List<CourseCategoryResp.CategoryBean> flattenBeans = new ArrayList<>();
        List<CourseCategoryResp.CategoryBean> list = new ArrayList<>();
        if (resp.data != null && !resp.data.isEmpty()) {
            for (CourseCategoryResp.CategoryBean bean : resp.data) {
                if (ShareUtil.INSTANCE.getOptions() != null &&
                        AppVersionUtil.getVersionName(NiujiApp.getApp()).equals(ShareUtil.INSTANCE.getOptions().reviewVersionAndroid)
                        && bean.id == 5) { // category 5 is hidden in the review version
                    continue;
                }
                if (bean.children != null && !bean.children.isEmpty()) {
                    list.add(bean);
                }
            }
        }

        UserInfoResp user = NiujiApp.getApp().getUserInfo();
        if (user != null && user.category != null) {
            for (Integer id : user.category) {
                CourseCategoryResp.CategoryBean cb = null;
                for (CourseCategoryResp.CategoryBean bean : list) {
                    if (bean.children != null) {
                        for (CourseCategoryResp.CategoryBean item : bean.children) {
                            if (item.id == id) {
                                // Removing from the list being iterated is only possible because
                                // the loop breaks right after it.
                                bean.children.remove(item);
                                cb = item;
                                break;
                            }
                        }
                    }
                    if (cb != null) {
                        flattenBeans.add(cb);
                        break;
                    }
                }

            }
        }
        // setList replaces the whole contents of both adapters.
        dragAdapter.setList(flattenBeans);
        interestAdapter.setList(list);
    }

    private void saveHobbies() {
        // An empty grid is never sent with type 2, so removing the last tag reaches the server
        // only through removeHobby.
        if (dragAdapter.getData().isEmpty()) {
            return;
        }
        // Cancelling the pending call keeps an older, shorter list from reaching the server after
        // a newer one.
        if (request != null && request.getCall() != null) {
            request.getCall().cancel();
            request = null;
        }
        changed = true;
        List<Integer> list = new ArrayList<>();
        for (CourseCategoryResp.CategoryBean bean : dragAdapter.getData()) {
            list.add(bean.id);
        }
        request = RetrofitHelper.with(this).put("api/v2/general/discovers-hobby").mediaType(RetrofitHelper.MEDIA_TYPE.JSON)
                .param("type", 2).param("hobby", list)
                .callback(new BaseResponseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult data) {
                        UserInfoResp user = NiujiApp.getApp().getUserInfo();
                        if (user != null) {
                            // The sent list becomes the cached user's category ids, in grid order,
                            // which bindCategories later uses to rebuild the grid.
                            user.category = list;
                        }
                        NiujiApp.getApp().setUser(user);

                    }

                    @Override
                    public void onFailure(BaseResult response) {

                    }
                }).start();
    }

    /**
     * The boolean becomes the intent_data argument that hasIntentFlag reads; it does not set the
     * changed field.
     */
    public static MyInterestDialogFt newInstance(boolean changed) {
        MyInterestDialogFt dialog = new MyInterestDialogFt();
        Bundle bundle = new Bundle();
        bundle.putBoolean("intent_data", changed);
        dialog.setArguments(bundle);
        return dialog;
    }
}

/*
 * Lists circle members with swipe menus holding blacklist and remove actions, and shows each
 * member's avatar, name and membership deadline. The deadline is long-term for the manager or when
 * the circle is free, and otherwise one calendar year after the join time. setFree and
 * setManagerId affect only rows bound after they are called, and hideActions, fixed at
 * construction, hides the deadline and blacklist views.
 */
package com.zenvonor.niuji.ui.adapter;

import androidx.annotation.NonNull;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.CircleMemberListResp;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.DateUtils2;

import java.util.Calendar;
import java.util.Date;

public class CircleMemberAdapter extends BaseLoadMoreAdapter<CircleMemberListResp.MemberBean,
        CustomViewHolder> {

    private boolean hideActions;
    private boolean free;
    private String managerId;
    /**
     * One Calendar is reused across binds, and each use sets its time first, so no state carries
     * over from one row to the next.
     */
    private final Calendar calendar = Calendar.getInstance();

    public CircleMemberAdapter() {
        super(R.layout.item_circle_members);
        addChildClickViewIds(R.id.tv_black_list, R.id.tv_remove);
    }

    public CircleMemberAdapter(boolean hideActions) {
        this();
        this.hideActions = hideActions;
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, CircleMemberListResp.MemberBean item) {
        SwipeMenuLayout swipeMenuLayout = holder.getView(R.id.sml_content);
        // The manager's own row cannot be swiped open, and with no managerId set every row can
        // swipe.
        swipeMenuLayout.setSwipeEnable(managerId == null || !managerId.equals(item.id));
        // When the join time does not parse, joinAt is null, so a non-manager row in a paid circle
        // keeps a null deadline and shows empty text.
        Date joinAt = DateUtils2.parseTime(item.joinAt, resolveString(R.string.format_source_date_time));

        String deadline = null;
        if (free || (managerId != null && managerId.equals(item.id))) {
            deadline = "长期";
        } else {
            if (joinAt != null) {
                calendar.setTimeInMillis(joinAt.getTime());
                // One calendar year is added to the join instant before it is formatted with the
                // end-time pattern.
                calendar.add(Calendar.YEAR, 1);
                deadline = DateUtils2.formatTime(calendar.getTimeInMillis(), resolveString(R.string.circle_member_end_time));
            }
        }

        CircleMemberListResp.ItemsBean items = item.items;
        // A missing items object and a null avatar both give an empty image URL.
        String avatar = items != null ? items.avatar : "";
        if(avatar == null) {
            avatar = "";
        }
        holder.loadImage(R.id.sdv_avatar, avatar, resolveDimensionPixelSize(R.dimen.diagnose_list_avatar_size),
                resolveDimensionPixelSize(R.dimen.diagnose_list_avatar_size))
                .setText(R.id.tv_name, nullToEmpty(item.name))
                .setText(R.id.tv_deadline, nullToEmpty(deadline))
                .setGone(R.id.tv_deadline, hideActions)
                .setGone(R.id.tv_black_list, hideActions);
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public void setManagerId(String managerId) {
        this.managerId = managerId;
    }
}

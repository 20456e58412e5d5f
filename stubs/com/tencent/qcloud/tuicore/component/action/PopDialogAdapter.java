// Stand-in for TUIKit's TUICore module (not published): list adapter of a pop-up menu; each row is a text view
// built in code that shows the action name.
package com.tencent.qcloud.tuicore.component.action;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * setDataSource copies the actions, so later edits to the caller's list are not shown until it is
 * called again. getView reuses any TextView it is given.
 */
public class PopDialogAdapter extends BaseAdapter {
    private final List<PopMenuAction> dataSource = new ArrayList<>();

    public void setDataSource(List<PopMenuAction> actions) {
        dataSource.clear();
        if (actions != null) {
            dataSource.addAll(actions);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataSource.size();
    }

    @Override
    public PopMenuAction getItem(int position) {
        return dataSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView text = convertView instanceof TextView ? (TextView) convertView : null;
        if (text == null) {
            text = new TextView(parent.getContext());
            int padding = ScreenUtil.dip2px(16);
            text.setPadding(padding, 0, padding, 0);
            text.setGravity(Gravity.CENTER_VERTICAL);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setTextColor(0xFF333333);
            text.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dip2px(45)));
        }
        text.setText(getItem(position).getActionName());
        return text;
    }
}

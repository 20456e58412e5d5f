/*
 * Shows registered live sessions through data binding in a load-more list, with an empty state
 * reading 暂无报名 when there are none. Each row binds the whole record to the layout and then loads
 * the user's avatar separately. Taps on the chat and call buttons are reported as child clicks.
 */
package com.zenvonor.niuji.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.SignedLiveListResp;
import com.zenvonor.niuji.databinding.ItemSignedLiveBinding;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomBindingHolder;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;

/**
 * 已报名直播 adapter
 */

public class SignedLiveAdapter extends BaseLoadMoreAdapter<SignedLiveListResp.SignedLiveBean, CustomBindingHolder<ItemSignedLiveBinding>> {

    public SignedLiveAdapter() {
        super(R.layout.item_signed_live);
        addChildClickViewIds(R.id.btn_chat, R.id.btn_call);
    }

    @Override
    public View createEmptyView() {
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty,
                (ViewGroup) getRecyclerView().getParent(), false);
        ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("暂无报名");
        return emptyView;
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomBindingHolder<ItemSignedLiveBinding> helper, SignedLiveListResp.SignedLiveBean item) {
        // A null binding skips the row entirely, including the avatar.
        ItemSignedLiveBinding binding = helper.getDataBinding();

        if (null != binding) {
            binding.setData(item);
            // Applies the binding now rather than on the next frame, so a recycled row does not
            // briefly show the previous record.
            binding.executePendingBindings();
            // The avatar is loaded outside the binding, with an empty source when the user or the
            // avatar is missing.
            helper.loadImage(R.id.sdv_avatar, item.userItem != null && item.userItem.avatar != null ? item.userItem.avatar : "",
                    resolveDimensionPixelSize(R.dimen.diagnose_list_avatar_size),
                    resolveDimensionPixelSize(R.dimen.diagnose_list_avatar_size));
        }
    }
}

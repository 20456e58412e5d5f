/*
 * Shows a bottom-sheet gift picker for a live session: a four-column grid of gifts from the
 * arguments, the viewer's horn balance, and a charge button. Pressing send on a gift compares its
 * price with the balance, posting an "event_on_send_gift" event when the balance covers it or
 * opening OxHornChargeDialogFt with the shortfall otherwise. The wallet comes from saved state or
 * the arguments in onCreateView and is refetched whenever a charge or a successful send is
 * announced on the event bus, which also redraws the balance text. Balances are the wallet amount
 * divided by ten.
 */
package com.zenvonor.niuji.widget.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.bean.response.LiveGiftResp;
import com.zenvonor.niuji.bean.response.OxHornWalletResp;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.ui.adapter.LiveGiftAdapter;

import java.math.BigDecimal;

/**
 * @description 禮物
 */

public class LiveGiftDialogFt extends BaseBottomDialogFt {
    public static final String balanceKey = "balance";
    private TextView balanceView;
    /**
     * Wallet whose amount is shown and checked against gift prices; null counts as a zero balance.
     * Replaced by each successful fetchWallet and saved under balanceKey.
     */
    public OxHornWalletResp wallet;

    /**
     * Returns null when no arguments were set; the adapter then receives null data.
     */
    private LiveGiftResp getGiftArgument() {
        if (getArguments() != null) {
            return (LiveGiftResp) getArguments().getSerializable("intent_data");
        }
        return null;
    }


    private void postGiftEvent(LiveGiftResp.GiftData data) {
        LiveEventBus.get("event_on_send_gift", LiveGiftResp.GiftData.class).post(data);
    }

    /**
     * Adds the charge dialog as a child of this one with no tag; commitAllowingStateLoss commits
     * without throwing even if the state has already been saved.
     */
    private void openCharge(double needMoney) {
        OxHornChargeDialogFt ft = OxHornChargeDialogFt.newInstance(wallet, needMoney);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(ft, null);
        transaction.commitAllowingStateLoss();

    }

    public static LiveGiftDialogFt newInstance(LiveGiftResp gift, OxHornWalletResp wallet) {
        LiveGiftDialogFt ft = new LiveGiftDialogFt();
        Bundle args = new Bundle();
        args.putSerializable("intent_data", gift);
        args.putSerializable(balanceKey, wallet);
        ft.setArguments(args);
        return ft;
    }

    /**
     * Both events only trigger a wallet reload; the posted string is ignored, and observation is
     * bound to this fragment's lifecycle.
     */
    private void registerLiveEvent() {
        LiveEventBus.get("event_on_charge", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                fetchWallet();
            }
        });
        LiveEventBus.get("event_on_send_gift_success", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                fetchWallet();
            }
        });

    }

    private void fetchWallet() {
        RetrofitHelper.with(this).get("api/general/oxhorn-wallets")
                .callback(new BaseResponseCallback<OxHornWalletResp>() {
                    @Override
                    public void onFailure(BaseResult baseResult) {
                        super.onFailure(baseResult);
                    }

                    @Override
                    public void onSuccess(OxHornWalletResp data) {
                        // Stored before display so the next send check uses the fresh amount.
                        wallet = data;
                        if (wallet == null) {
                            balanceView.setText("余额：0牛角");
                        } else {
                            // Amount divided by ten, rounded half up to one decimal, trailing
                            // zeros dropped: 125 shows as 12.5, 120 as 12, 1234 as 123.4.
                            String money = BigDecimal.valueOf(data.amount).divide(BigDecimal.valueOf(10), 1, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
                            balanceView.setText("余额：" + money + "牛角");
                        }
                    }
                })
                .start();
    }

    @Override
    public void initView() {
        RecyclerView rv = contentView.findViewById(R.id.rv_gift);
        int exMargin = getResources().getDimensionPixelSize(R.dimen.live_gift_dialog_item_margin);
        int margin = getResources().getDimensionPixelSize(R.dimen.common_margin_end);
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Each cell gets exMargin on both sides and margin below, with no top offset.
                outRect.left = outRect.right = exMargin;
                outRect.bottom = margin;
            }
        });
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        rv.setLayoutManager(manager);

        LiveGiftResp liveGiftResp = getGiftArgument();
        final LiveGiftAdapter adapter = new LiveGiftAdapter(liveGiftResp != null ? liveGiftResp.data : null);
        rv.setAdapter(adapter);
        // The first gift starts selected; a tap moves the selection to the tapped item.
        adapter.setSelected(0);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> a, @NonNull View view, int position) {
                adapter.setSelected(position);
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> a, @NonNull View v, int position) {
                if (v.getId() == R.id.tv_send) {
                    LiveGiftResp.GiftData gift = adapter.getItem(position);
                    // a missing wallet counts as an empty balance, as in the balance text
                    double money = wallet == null ? 0.0D
                            : BigDecimal.valueOf(wallet.amount).divide(BigDecimal.valueOf(10), 1, BigDecimal.ROUND_HALF_UP).doubleValue();
                    // Price and balance are in the same divided units: a wallet amount of 125
                    // gives 12.5, so a gift priced 20 opens the charge dialog asking for 7.5,
                    // while one priced 10 is sent.
                    if (money < gift.currentPrice) {
                        openCharge(gift.currentPrice - money);
                    } else {
                        postGiftEvent(gift);
                    }
                }
            }
        }, true);

        balanceView = contentView.findViewById(R.id.tv_balance);
        // Initial text uses the same formatting as fetchWallet, from the wallet resolved in
        // onCreateView.
        if (wallet == null) {
            balanceView.setText("余额：0牛角");
        } else {
            String money = BigDecimal.valueOf(wallet.amount).divide(BigDecimal.valueOf(10), 1, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
            balanceView.setText("余额：" + money + "牛角");
        }
        contentView.findViewById(R.id.tv_charge).setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The manual charge passes 0.0 as the needed amount, unlike the send path which
                // passes the shortfall.
                openCharge(0.0D);
            }
        }));
        // Registered after balanceView is found, since each reload callback writes to it.
        registerLiveEvent();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Saved state wins and the arguments are read only when no saved wallet exists; this runs
        // before delegating to super, so the field is set first.
        if (savedInstanceState != null) {
            wallet = (OxHornWalletResp) savedInstanceState.getSerializable(balanceKey);
        }
        if (wallet == null && getArguments() != null) {
            wallet = (OxHornWalletResp) getArguments().getSerializable(balanceKey);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(balanceKey, wallet);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width and a fixed height from live_gift_dialog_height; back press and outside touch
        // both dismiss.
        int h = getResources().getDimensionPixelSize(R.dimen.live_gift_dialog_height);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, h);

        Dialog dialog = getDialog();
        window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_live_gift;
    }
}

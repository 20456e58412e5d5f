/*
 * Binds index valuation rows whose value columns sit inside a horizontal scroll view. Each bound
 * holder is recorded in a cache list, and a freshly laid-out row jumps to the shared offsetX.
 * Touch events and taps on any row's scroll view are forwarded to listeners set from outside, and
 * the caller can use the cache list and offsetX to scroll the rows. Each row also gets a valuation
 * tag computed from PE and its percentile, plus formatted metrics that show "- -" when missing.
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.IndexValuationResp;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.holder.FundManagerHolder;
import com.zenvonor.niuji.utils.ClickUtils;
import com.zenvonor.niuji.utils.FundFormatUtils;
import com.zenvonor.niuji.widget.CustomHorizontalScrollView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class IndexValuationAdapter extends BaseLoadMoreAdapter<IndexValuationResp.DataBean, FundManagerHolder> {

	/**
	 * Receives the raw motion events from every row's scroll view.
	 */
	private FundManagerAdapter.OnContentScrollListener scrollListener;

	/**
	 * Grows as holders are bound, and each holder is added only once; getViewHolderCacheList
	 * exposes it to the caller.
	 */
	private final List<FundManagerHolder> viewHolderCacheList = new ArrayList<>();

	/**
	 * Horizontal position that a newly laid-out row scrolls to; it is public and not updated in
	 * this class, so the owner must keep it current.
	 */
	public int offsetX = 0;

	private FundManagerAdapter.OnItemClickListener2 clickListener;

	public IndexValuationAdapter() {
		super(R.layout.item_index_valuation);
	}

	@Override
	public CustomMultiItemAdapter.EmptyType getEmptyType() {
		return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
	}

	@Override
	public void convert(@NonNull final FundManagerHolder holder, IndexValuationResp.DataBean dataBean) {
		// The contains check stops a recycled holder from being listed twice.
		if (!viewHolderCacheList.contains(holder)) {
			viewHolderCacheList.add(holder);
		}

		final CustomHorizontalScrollView scrollView = holder.getView(R.id.hor_scrollview);
		scrollView.setCustomClickListener(new CustomHorizontalScrollView.OnCustomClickListener() {
			@Override
			public void onClick() {
				// Rapid repeat taps are dropped before they reach the listener.
				if (ClickUtils.isDoubleClick()) {
					return;
				}

				if (clickListener != null) {
					// The position is read at tap time rather than captured at bind time, so it
					// still matches after items shift.
					clickListener.onClick(getDataPosition(holder));
				}
			}
		});
		scrollView.setEventListener(new CustomHorizontalScrollView.OnEventListener() {
			@Override
			public void onEvent(MotionEvent event) {
				if (scrollListener != null) {
					scrollListener.onScroll(event);
				}
			}
		});
		scrollView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						// The offset is applied only on a holder's first finished layout. The
						// listener then removes itself, so it runs for just one layout pass per
						// bind.
						if (!holder.isLayoutFinish()) {
							scrollView.scrollTo(offsetX, 0);
							holder.setLayoutFinish(true);
						}
						scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					}
				});

		// The tag defaults to the moderate colour with no text; a null valuation hides the tag
		// entirely below.
		Integer valuation = computeValuation(dataBean.pe, dataBean.pePerc);
		int valuationBackgroundColor = R.color.color_index_valuation_detail_tag_moderate;
		String valuationText = null;
		if (valuation != null) {
			if (valuation > 0) {
				valuationBackgroundColor = R.color.color_red;
				valuationText = "高估";
			} else if (valuation < 0) {
				valuationBackgroundColor = R.color.color_green;
				valuationText = "低估";
			} else {
				valuationText = "适中";
			}
		}

		String pe = "- -";
		BigDecimal peBD = FundFormatUtils.formatFund(dataBean.pe, 2);
		if (peBD != null) {
			pe = peBD.toPlainString();
		}

		String pePerc = "- -";
		BigDecimal pePercBD = FundFormatUtils.formatFund(dataBean.pePerc, 2);
		if (pePercBD != null) {
			pePerc = pePercBD.toPlainString() + "%";
		}

		String pb = "- -";
		BigDecimal pbBD = FundFormatUtils.formatFund(dataBean.pb, 2);
		if (pbBD != null) {
			pb = pbBD.toPlainString();
		}

		String pbPerc = "- -";
		BigDecimal pbPercBD = FundFormatUtils.formatFund(dataBean.pbPerc, 2);
		if (pbPercBD != null) {
			pbPerc = pbPercBD.toPlainString() + "%";
		}

		String rewardRate = "- -";
		BigDecimal rewardRateBD = FundFormatUtils.formatFund(dataBean.dividendRatio, 2);
		if (rewardRateBD != null) {
			rewardRate = rewardRateBD.toPlainString() + "%";
		}

		String roe = "- -";
		BigDecimal roeBD = FundFormatUtils.formatFund(dataBean.roe, 2);
		if (roeBD != null) {
			roe = roeBD.toPlainString() + "%";
		}

		// Tint and text are set on every bind, and visibility follows whether a valuation could be
		// computed, so recycled rows don't keep a stale tag.
		holder.setBackgroundTintList(R.id.tv_valuation, resolveColorStateList(valuationBackgroundColor))
				.setText(R.id.tv_fund_name, nullToEmpty(dataBean.indexName))
				.setText(R.id.tv_fund_code, nullToEmpty(dataBean.secuCode))
				.setText(R.id.tv_valuation, nullToEmpty(valuationText))
				.setGone(R.id.tv_valuation, valuation == null)
				.setText(R.id.tv_value0, nullToEmpty(dataBean.type))
				.setText(R.id.tv_value1, pe)
				.setText(R.id.tv_value2, pePerc)
				.setText(R.id.tv_value3, pb)
				.setText(R.id.tv_value4, pbPerc)
				.setText(R.id.tv_value5, rewardRate)
				.setText(R.id.tv_value6, roe);
	}

	/**
	 * Returns 1 when overvalued, -1 when undervalued, 0 when moderate,
	 * or null when either value is empty or not a number.
	 */
	@Nullable
	private Integer computeValuation(String pe, String pePerc) {
		if (TextUtils.isEmpty(pe) || TextUtils.isEmpty(pePerc)) {
			return null;
		}

		try {
			BigDecimal pe_BD = new BigDecimal(pe);
			BigDecimal pePerc_BD = new BigDecimal(pePerc);

			// Undervalued needs a percentile below 30 and an absolute PE below 20, and overvalued
			// needs a percentile above 70 and an absolute PE above 20. For example, pe "25" with
			// pePerc "80" gives 1, while pe "25" with pePerc "20" gives 0.
			int peCompare = pe_BD.abs().compareTo(BigDecimal.valueOf(20));
			if (pePerc_BD.compareTo(BigDecimal.valueOf(30)) < 0 && peCompare < 0) {
				return -1;
			} else if (pePerc_BD.compareTo(BigDecimal.valueOf(70)) > 0 && peCompare > 0) {
				return 1;
			} else {
				return 0;
			}
		} catch (Exception ignored) {
			return null;
		}
	}

	public int getOffestX() {
		return offsetX;
	}

	/**
	 * Returns the live list itself, so the caller sees holders added by later binds.
	 */
	public List<FundManagerHolder> getViewHolderCacheList() {
		return viewHolderCacheList;
	}

	public void setOnCustomClickListener(FundManagerAdapter.OnItemClickListener2 listener) {
		this.clickListener = listener;
	}

	public interface OnContentScrollListener {
		void onScroll(MotionEvent event);
	}

	public void setOnContentScrollListener(FundManagerAdapter.OnContentScrollListener listener) {
		this.scrollListener = listener;
	}

	public interface OnItemClickListener2 {
		void onClick(int position);
	}
}

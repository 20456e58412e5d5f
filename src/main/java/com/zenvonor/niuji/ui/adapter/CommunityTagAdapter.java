/*
 * Builds one TextView chip per CommunityTag for a FlowLayout, choosing one of two colour schemes
 * from the tag's fund-style flag. The flowlayout TagAdapter calls getView for each list entry, and
 * the adapter inflates a fresh item view every time, so no view is shared between positions.
 */
package com.zenvonor.niuji.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenvonor.niuji.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * 社区标签TagAdapter
 */
public class CommunityTagAdapter extends TagAdapter<CommunityTagAdapter.CommunityTag> {

	/**
	 * Used only to inflate the item layout and to resolve colour resources.
	 */
	private final Context context;

	public CommunityTagAdapter(Context context, List<CommunityTag> labels) {
		super(labels);
		this.context = context;
	}

	@Override
	public View getView(FlowLayout parent, int position, CommunityTag labelsBean) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_tag_community_new, parent, false);
		TextView tvTab = view.findViewById(R.id.tv_tag);
		// Fund-style tags get the add-label background tint with white text, and all other tags
		// get the adviser tint with the accent text colour; both branches set both the tint and
		// the text colour.
		if (CommunityTag.isFundStyleOf(labelsBean)) {
			tvTab.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.color_add_label_tag));
			tvTab.setTextColor(ContextCompat.getColorStateList(context, R.color.app_color_white));
		} else {
			tvTab.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.color_community_tag_adviser));
			tvTab.setTextColor(ContextCompat.getColorStateList(context, R.color.colorAccent));
		}

		// A null or empty tag is shown as an empty string, and unlike the course label adapters no
		// "#" prefix is added.
		tvTab.setText(TextUtils.isEmpty(CommunityTag.tagOf(labelsBean)) ? "" : CommunityTag.tagOf(labelsBean));
		return view;
	}

	/**
	 * Plain holder for a tag's text and style flag; the static accessors read the same fields as
	 * the instance getters.
	 */
	public static class CommunityTag {
		private String tag;
		private boolean isFundStyle;

		public CommunityTag(String tag, boolean isFundStyle) {
			this.tag = tag;
			this.isFundStyle = isFundStyle;
		}

		public static boolean isFundStyleOf(CommunityTag communityTag) {
			return communityTag.isFundStyle;
		}

		public static String tagOf(CommunityTag communityTag) {
			return communityTag.tag;
		}

		public boolean getIsFundStyle() {
			return isFundStyle;
		}

		public String getTag() {
			return tag;
		}

		public void setIsFundStyle(boolean fundStyle) {
			isFundStyle = fundStyle;
		}

		public void setTag(String tag) {
			this.tag = tag;
		}
	}
}

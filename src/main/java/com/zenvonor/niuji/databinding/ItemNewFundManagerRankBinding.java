/*
 * Builds the manager-rank block from the item_new_fund_manager_rank layout. The inflate methods
 * create the view tree under a LinearLayout root, and bind finds a RecyclerView, a
 * SlidingTabLayout and a ViewPager by id. All three are kept in one holder that cannot be changed.
 * Construction goes only through bind, so a holder exists only when all three views were found.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenvonor.niuji.R;

public final class ItemNewFundManagerRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is filled from the view with id vp_empty; its id does not match the field name.
   */
  @NonNull
  public final ViewPager emptyPager;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final SlidingTabLayout tbRank;

  /**
   * The parameter order (rvRank, tbRank, emptyPager) differs from the field order above. Any call
   * must follow this signature, as bind does.
   */
  private ItemNewFundManagerRankBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRank, @NonNull SlidingTabLayout tbRank,
      @NonNull ViewPager emptyPager) {
    this.rootView = rootView;
    this.emptyPager = emptyPager;
    this.rvRank = rvRank;
    this.tbRank = tbRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewFundManagerRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewFundManagerRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_fund_manager_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewFundManagerRankBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run as rv_rank, tb_rank, vp_empty. Because id is set before each search, a break
    // leaves it naming the first view missing. For example, a layout without vp_empty fails with
    // that id's name even though the other two were found.
    missingId: {
      id = R.id.rv_rank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = R.id.tb_rank;
      SlidingTabLayout tbRank = ViewBindings.findChildViewById(rootView, id);
      if (tbRank == null) {
        break missingId;
      }

      id = R.id.vp_empty;
      ViewPager emptyPager = ViewBindings.findChildViewById(rootView, id);
      if (emptyPager == null) {
        break missingId;
      }

      return new ItemNewFundManagerRankBinding((LinearLayout) rootView, rvRank, tbRank, emptyPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_open_class_edit_info layout, a ConstraintLayout of text inputs, two LimitEditText
 * fields, two Groups, a RadioGroup, two RadioButtons, a RecyclerView, two SimpleDraweeView images,
 * labels and nine divider views, to typed final fields. Callers either inflate through one of the
 * two overloads or call bind on a view they already have, and both paths run the same ordered list
 * of child lookups. bind returns only when every lookup succeeds, and otherwise throws with the
 * first ID it could not find. The root view also fills layoutAlias, so that field and getRoot
 * return the same object.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.LimitEditText;

/**
 * Every field is final and set once in the private constructor, so a binding never changes which
 * views it points to; code that needs other views must bind again.
 */
public final class ItemOpenClassEditInfoBinding implements ViewBinding {
  /**
   * Holds the same ConstraintLayout object as layoutAlias, because bind passes the root cast to
   * the constructor twice.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child lookup: bind assigns the root itself here, so layout changes through this field
   * act on the whole item.
   */
  @NonNull
  public final ConstraintLayout layoutAlias;

  @NonNull
  public final EditText edtDesc;

  @NonNull
  public final EditText edtLimit;

  @NonNull
  public final EditText edtName;

  /**
   * Typed as the app's LimitEditText rather than a plain EditText, so the view under this ID must
   * be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LimitEditText edtOriginalPrice;

  @NonNull
  public final EditText edtPlace;

  /**
   * Like edtOriginalPrice, the view under this ID must be a LimitEditText for bind to succeed.
   */
  @NonNull
  public final LimitEditText edtPrice;

  /**
   * ConstraintLayout's Group helper applies its own visibility to the views it lists, so hiding or
   * showing this one changes several widgets at once.
   */
  @NonNull
  public final Group gpLimit;

  /**
   * A second Group; like gpLimit, its visibility carries over to the views it references.
   */
  @NonNull
  public final Group gpPlace;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  /**
   * Bound apart from rbNo and rbYes, so callers reach the group and the two buttons through
   * separate fields.
   */
  @NonNull
  public final RadioGroup rgLimit;

  /**
   * Only the RecyclerView is bound here; its adapter and layout manager must be set by the caller
   * before it shows any items.
   */
  @NonNull
  public final RecyclerView rvPhotos;

  /**
   * sdvCover and sdvCoverSq are two separate SimpleDraweeView images, each of which must exist in
   * the layout.
   */
  @NonNull
  public final SimpleDraweeView sdvCover;

  @NonNull
  public final SimpleDraweeView sdvCoverSq;

  @NonNull
  public final TextView tvCoverDesc;

  @NonNull
  public final TextView tvCoverNote;

  @NonNull
  public final TextView tvCoverNote1;

  @NonNull
  public final TextView tvCoverNote2;

  @NonNull
  public final TextView tvCoverUnit;

  @NonNull
  public final TextView tvDescDesc;

  @NonNull
  public final TextView tvDescNum;

  @NonNull
  public final TextView tvDescUnit;

  @NonNull
  public final TextView tvDetailDesc;

  @NonNull
  public final TextView tvLimitDesc;

  @NonNull
  public final TextView tvLimitUnit;

  @NonNull
  public final TextView tvNameDesc;

  @NonNull
  public final TextView tvNameNum;

  @NonNull
  public final TextView tvNameUnit;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPlaceDesc;

  @NonNull
  public final TextView tvPlaceUnit;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvSection1;

  @NonNull
  public final TextView tvSection2;

  @NonNull
  public final TextView tvSectionDesc;

  @NonNull
  public final TextView tvSectionUnit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeDesc;

  @NonNull
  public final TextView tvTypeUnit;

  /**
   * The nine viewDivider fields are typed as plain View, so any view class under those IDs
   * satisfies bind.
   */
  @NonNull
  public final View viewDividerCover;

  @NonNull
  public final View viewDividerDesc;

  @NonNull
  public final View viewDividerLimit;

  @NonNull
  public final View viewDividerName;

  @NonNull
  public final View viewDividerOriginalPrice;

  @NonNull
  public final View viewDividerPlace;

  @NonNull
  public final View viewDividerPrice;

  @NonNull
  public final View viewDividerSection;

  @NonNull
  public final View viewDividerType;

  /**
   * Private and called only from bind, with arguments passed by position; many parameters share
   * the TextView or View type, so swapping two in the call still compiles but binds the wrong
   * views, and a new field must be added at the same place in the declaration, this list and the
   * call.
   */
  private ItemOpenClassEditInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutAlias, @NonNull EditText edtDesc, @NonNull EditText edtLimit,
      @NonNull EditText edtName, @NonNull LimitEditText edtOriginalPrice,
      @NonNull EditText edtPlace, @NonNull LimitEditText edtPrice, @NonNull Group gpLimit,
      @NonNull Group gpPlace, @NonNull RadioButton rbNo, @NonNull RadioButton rbYes,
      @NonNull RadioGroup rgLimit, @NonNull RecyclerView rvPhotos,
      @NonNull SimpleDraweeView sdvCover, @NonNull SimpleDraweeView sdvCoverSq,
      @NonNull TextView tvCoverDesc, @NonNull TextView tvCoverNote, @NonNull TextView tvCoverNote1,
      @NonNull TextView tvCoverNote2, @NonNull TextView tvCoverUnit, @NonNull TextView tvDescDesc,
      @NonNull TextView tvDescNum, @NonNull TextView tvDescUnit, @NonNull TextView tvDetailDesc,
      @NonNull TextView tvLimitDesc, @NonNull TextView tvLimitUnit, @NonNull TextView tvNameDesc,
      @NonNull TextView tvNameNum, @NonNull TextView tvNameUnit, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPlaceDesc, @NonNull TextView tvPlaceUnit, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceUnit, @NonNull TextView tvSection1, @NonNull TextView tvSection2,
      @NonNull TextView tvSectionDesc, @NonNull TextView tvSectionUnit, @NonNull TextView tvTitle,
      @NonNull TextView tvType, @NonNull TextView tvTypeDesc, @NonNull TextView tvTypeUnit,
      @NonNull View viewDividerCover, @NonNull View viewDividerDesc,
      @NonNull View viewDividerLimit, @NonNull View viewDividerName,
      @NonNull View viewDividerOriginalPrice, @NonNull View viewDividerPlace,
      @NonNull View viewDividerPrice, @NonNull View viewDividerSection,
      @NonNull View viewDividerType) {
    this.rootView = rootView;
    this.layoutAlias = layoutAlias;
    this.edtDesc = edtDesc;
    this.edtLimit = edtLimit;
    this.edtName = edtName;
    this.edtOriginalPrice = edtOriginalPrice;
    this.edtPlace = edtPlace;
    this.edtPrice = edtPrice;
    this.gpLimit = gpLimit;
    this.gpPlace = gpPlace;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.rgLimit = rgLimit;
    this.rvPhotos = rvPhotos;
    this.sdvCover = sdvCover;
    this.sdvCoverSq = sdvCoverSq;
    this.tvCoverDesc = tvCoverDesc;
    this.tvCoverNote = tvCoverNote;
    this.tvCoverNote1 = tvCoverNote1;
    this.tvCoverNote2 = tvCoverNote2;
    this.tvCoverUnit = tvCoverUnit;
    this.tvDescDesc = tvDescDesc;
    this.tvDescNum = tvDescNum;
    this.tvDescUnit = tvDescUnit;
    this.tvDetailDesc = tvDetailDesc;
    this.tvLimitDesc = tvLimitDesc;
    this.tvLimitUnit = tvLimitUnit;
    this.tvNameDesc = tvNameDesc;
    this.tvNameNum = tvNameNum;
    this.tvNameUnit = tvNameUnit;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPlaceDesc = tvPlaceDesc;
    this.tvPlaceUnit = tvPlaceUnit;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvSection1 = tvSection1;
    this.tvSection2 = tvSection2;
    this.tvSectionDesc = tvSectionDesc;
    this.tvSectionUnit = tvSectionUnit;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvTypeDesc = tvTypeDesc;
    this.tvTypeUnit = tvTypeUnit;
    this.viewDividerCover = viewDividerCover;
    this.viewDividerDesc = viewDividerDesc;
    this.viewDividerLimit = viewDividerLimit;
    this.viewDividerName = viewDividerName;
    this.viewDividerOriginalPrice = viewDividerOriginalPrice;
    this.viewDividerPlace = viewDividerPlace;
    this.viewDividerPrice = viewDividerPrice;
    this.viewDividerSection = viewDividerSection;
    this.viewDividerType = viewDividerType;
  }

  /**
   * Returns the ConstraintLayout root, the same object stored in layoutAlias; adapters or
   * containers add this view, not the individual children.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the root gets no layout params from a container;
   * callers that put the view into a list or parent later should prefer the three-argument form.
   */
  @NonNull
  public static ItemOpenClassEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds, so an instance comes back only if every required
   * child is present.
   */
  @NonNull
  public static ItemOpenClassEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is held at false, which lets the inflater build layout
    // params for the root from the parent while attaching stays a separate step below.
    View root = inflater.inflate(R.layout.item_open_class_edit_info, parent, false);
    // A true attachToParent requires a non-null parent; with null, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is missing the root is already in the parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required IDs, which lets a recycled or
   * already-inflated item be bound again without inflating.
   */
  @NonNull
  public static ItemOpenClassEditInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it; only a
    // full pass reaches the return.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails here with
      // ClassCastException rather than with the missing-view error.
      ConstraintLayout layoutAlias = (ConstraintLayout) rootView;

      // Each lookup first sets id, so when a later check breaks out, id already holds the ID that
      // was not found.
      id = R.id.edt_desc;
      EditText edtDesc = ViewBindings.findChildViewById(rootView, id);
      if (edtDesc == null) {
        break missingId;
      }

      id = R.id.edt_limit;
      EditText edtLimit = ViewBindings.findChildViewById(rootView, id);
      if (edtLimit == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_original_price;
      // findChildViewById is generic, so the LimitEditText type is checked on assignment; a plain
      // EditText under this ID throws ClassCastException instead of taking the null path.
      LimitEditText edtOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtOriginalPrice == null) {
        break missingId;
      }

      id = R.id.edt_place;
      EditText edtPlace = ViewBindings.findChildViewById(rootView, id);
      if (edtPlace == null) {
        break missingId;
      }

      id = R.id.edt_price;
      LimitEditText edtPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.gp_limit;
      // The Group is a view in the tree, so it is looked up and null-checked like any other child.
      Group gpLimit = ViewBindings.findChildViewById(rootView, id);
      if (gpLimit == null) {
        break missingId;
      }

      id = R.id.gp_place;
      Group gpPlace = ViewBindings.findChildViewById(rootView, id);
      if (gpPlace == null) {
        break missingId;
      }

      id = R.id.rb_no;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rb_yes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.rg_limit;
      // rgLimit is found by its own ID after rbNo and rbYes, so with several views missing, the
      // error names the first one in this order.
      RadioGroup rgLimit = ViewBindings.findChildViewById(rootView, id);
      if (rgLimit == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      // As with every check here, a missing RecyclerView stops binding at once, and none of the
      // later lookups run.
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.sdv_cover;
      // The two cover images are looked up one after the other, and either one missing ends the
      // binding.
      SimpleDraweeView sdvCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.sdv_cover_sq;
      SimpleDraweeView sdvCoverSq = ViewBindings.findChildViewById(rootView, id);
      if (sdvCoverSq == null) {
        break missingId;
      }

      id = R.id.tv_cover_desc;
      TextView tvCoverDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverDesc == null) {
        break missingId;
      }

      id = R.id.tv_cover_note;
      TextView tvCoverNote = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverNote == null) {
        break missingId;
      }

      id = R.id.tv_cover_note_1;
      TextView tvCoverNote1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverNote1 == null) {
        break missingId;
      }

      id = R.id.tv_cover_note_2;
      TextView tvCoverNote2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverNote2 == null) {
        break missingId;
      }

      id = R.id.tv_cover_unit;
      TextView tvCoverUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverUnit == null) {
        break missingId;
      }

      id = R.id.tv_desc_desc;
      TextView tvDescDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDescDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_num;
      TextView tvDescNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDescNum == null) {
        break missingId;
      }

      id = R.id.tv_desc_unit;
      TextView tvDescUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDescUnit == null) {
        break missingId;
      }

      id = R.id.tv_detail_desc;
      TextView tvDetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailDesc == null) {
        break missingId;
      }

      id = R.id.tv_limit_desc;
      TextView tvLimitDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitDesc == null) {
        break missingId;
      }

      id = R.id.tv_limit_unit;
      TextView tvLimitUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitUnit == null) {
        break missingId;
      }

      id = R.id.tv_name_desc;
      TextView tvNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDesc == null) {
        break missingId;
      }

      id = R.id.tv_name_num;
      TextView tvNameNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNameNum == null) {
        break missingId;
      }

      id = R.id.tv_name_unit;
      TextView tvNameUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvNameUnit == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_place_desc;
      TextView tvPlaceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceDesc == null) {
        break missingId;
      }

      id = R.id.tv_place_unit;
      TextView tvPlaceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceUnit == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_section_1;
      TextView tvSection1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSection1 == null) {
        break missingId;
      }

      id = R.id.tv_section_2;
      TextView tvSection2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSection2 == null) {
        break missingId;
      }

      id = R.id.tv_section_desc;
      TextView tvSectionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionDesc == null) {
        break missingId;
      }

      id = R.id.tv_section_unit;
      TextView tvSectionUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionUnit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_desc;
      TextView tvTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDesc == null) {
        break missingId;
      }

      id = R.id.tv_type_unit;
      TextView tvTypeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeUnit == null) {
        break missingId;
      }

      // The dividers come last in the order, so any missing input or label above is reported
      // before any missing divider.
      id = R.id.view_divider_cover;
      View viewDividerCover = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerCover == null) {
        break missingId;
      }

      id = R.id.view_divider_desc;
      View viewDividerDesc = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerDesc == null) {
        break missingId;
      }

      id = R.id.view_divider_limit;
      View viewDividerLimit = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerLimit == null) {
        break missingId;
      }

      id = R.id.view_divider_name;
      View viewDividerName = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerName == null) {
        break missingId;
      }

      id = R.id.view_divider_original_price;
      View viewDividerOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerOriginalPrice == null) {
        break missingId;
      }

      id = R.id.view_divider_place;
      View viewDividerPlace = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerPlace == null) {
        break missingId;
      }

      id = R.id.view_divider_price;
      View viewDividerPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerPrice == null) {
        break missingId;
      }

      id = R.id.view_divider_section;
      View viewDividerSection = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerSection == null) {
        break missingId;
      }

      // The last lookup; passing it means every required view was found and the return below runs.
      id = R.id.view_divider_type;
      View viewDividerType = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerType == null) {
        break missingId;
      }

      // The root is cast again here for the rootView argument, and layoutAlias is the same object,
      // so both constructor slots receive one view.
      return new ItemOpenClassEditInfoBinding((ConstraintLayout) rootView, layoutAlias, edtDesc,
          edtLimit, edtName, edtOriginalPrice, edtPlace, edtPrice, gpLimit, gpPlace, rbNo, rbYes,
          rgLimit, rvPhotos, sdvCover, sdvCoverSq, tvCoverDesc, tvCoverNote, tvCoverNote1,
          tvCoverNote2, tvCoverUnit, tvDescDesc, tvDescNum, tvDescUnit, tvDetailDesc, tvLimitDesc,
          tvLimitUnit, tvNameDesc, tvNameNum, tvNameUnit, tvOriginalPrice, tvPlaceDesc, tvPlaceUnit,
          tvPrice, tvPriceUnit, tvSection1, tvSection2, tvSectionDesc, tvSectionUnit, tvTitle,
          tvType, tvTypeDesc, tvTypeUnit, viewDividerCover, viewDividerDesc, viewDividerLimit,
          viewDividerName, viewDividerOriginalPrice, viewDividerPlace, viewDividerPrice,
          viewDividerSection, viewDividerType);
    }
    // getResourceName turns the numeric id into its package:type/name resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a missing view fails at bind time with its ID, not later
    // at first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

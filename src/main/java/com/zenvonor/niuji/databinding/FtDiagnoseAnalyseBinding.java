/*
 * Declares typed fields for eleven views of the ft_diagnose_analyse layout and a slot for a
 * DiagnoseAnalyseFt.HoldPresenter, plus static factories that inflate or bind that layout. The
 * plain inflate and bind overloads add DataBindingUtil's default component and forward to the
 * deprecated ones, which call ViewDataBinding with R.layout.ft_diagnose_analyse.
 * FtDiagnoseAnalyseBindingImpl fills the fields and implements setPresenter. Of these views, that
 * class sets a listener only on tvHoldHistory; the binding itself writes nothing to the other ten,
 * which are exposed for code holding the binding.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.diagnose.fragment.DiagnoseAnalyseFt;
import com.zenvonor.niuji.widget.CustomRadarView;

/**
 * Typed view holder for ft_diagnose_analyse. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class FtDiagnoseAnalyseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutRisk;

  /**
   * Holds the app's CustomRadarView widget; the binding only keeps the reference and sets nothing
   * on it.
   */
  @NonNull
  public final CustomRadarView radarView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvDiagnosedNum;

  /**
   * The only field whose behaviour the binding sets: its click goes to the presenter's
   * goHoldHistory.
   */
  @NonNull
  public final TextView tvHoldHistory;

  @NonNull
  public final TextView tvInquiringNum;

  @NonNull
  public final TextView tvQuestionNum;

  @NonNull
  public final TextView tvRefuseNum;

  @NonNull
  public final TextView tvRiskEmpty;

  @NonNull
  public final TextView tvRiskLevel;

  /**
   * Assigned through the implementation's setPresenter and null until then.
   */
  @Bindable
  protected DiagnoseAnalyseFt.HoldPresenter mPresenter;

  /**
   * Parameters are alphabetical by field name. The implementation's slot numbers follow the layout
   * instead, so it reorders them to fit this list.
   */
  protected FtDiagnoseAnalyseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutRisk,
      CustomRadarView radarView,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout,
      TextView tvDiagnosedNum,
      TextView tvHoldHistory,
      TextView tvInquiringNum,
      TextView tvQuestionNum,
      TextView tvRefuseNum,
      TextView tvRiskEmpty,
      TextView tvRiskLevel) {
    // The local field count is passed along unchanged; the implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRisk = layoutRisk;
    this.radarView = radarView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvDiagnosedNum = tvDiagnosedNum;
    this.tvHoldHistory = tvHoldHistory;
    this.tvInquiringNum = tvInquiringNum;
    this.tvQuestionNum = tvQuestionNum;
    this.tvRefuseNum = tvRefuseNum;
    this.tvRiskEmpty = tvRiskEmpty;
    this.tvRiskLevel = tvRiskLevel;
  }

  /**
   * The implementation stores the presenter and rebinds the click listener on tvHoldHistory. Null
   * removes it.
   */
  public abstract void setPresenter(@Nullable DiagnoseAnalyseFt.HoldPresenter presenter);

  @Nullable
  public DiagnoseAnalyseFt.HoldPresenter getPresenter() {
    // Returns the most recently set presenter, or null.
    return mPresenter;
  }

  @NonNull
  public static FtDiagnoseAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FtDiagnoseAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FtDiagnoseAnalyseBinding bind(@NonNull View view) {
    // getDefaultComponent is null unless a default component has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FtDiagnoseAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding cast to this type.
    return ViewDataBinding.<FtDiagnoseAnalyseBinding>inflateInternal(inflater, R.layout.ft_diagnose_analyse, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FtDiagnoseAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The two-argument form of the call above, with no parent and no attaching.
    return ViewDataBinding.<FtDiagnoseAnalyseBinding>inflateInternal(inflater, R.layout.ft_diagnose_analyse, null, false, component);
  }

  @Deprecated
  public static FtDiagnoseAnalyseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ft_diagnose_analyse layout.
    return (FtDiagnoseAnalyseBinding)bind(component, view, R.layout.ft_diagnose_analyse);
  }
}

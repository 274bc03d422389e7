/*
 * Abstract data binding for the earned ParaPuan cell: the static inflate and bind helpers go
 * through ViewDataBinding to produce the generated subclass, and setScore is where that subclass
 * receives the row's UnUsedScore.
 */
package com.tallevia.arac.kiralama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallevia.arac.kiralama.R;
import com.tallevia.arac.kiralama.model.UnUsedScore;

/**
 * Base binding for the cell_earned_parapuan layout. It holds the four text views of an earned
 * (unused) ParaPuan row and the bound UnUsedScore, and subclasses perform the view updates through
 * setScore.
 */
public abstract class CellEarnedParapuanBinding extends ViewDataBinding {
  /**
   * Receives the rounded point amount followed by " ParaPuan" in executeBindings.
   */
  @NonNull
  public final TextView parapuanAmount;

  /**
   * Receives created_at formatted by showDayMonthYearDot.
   */
  @NonNull
  public final TextView parapuanDate;

  /**
   * Receives rezervation_no unchanged.
   */
  @NonNull
  public final TextView parapuanRezervationNo;

  /**
   * Receives status_name unchanged.
   */
  @NonNull
  public final TextView parapuanStatus;

  /**
   * Set through setScore. getScore returns the value as last set, which is null before any call.
   */
  @Bindable
  protected UnUsedScore mScore;

  /**
   * The subclass passes 0 local fields and the four views in this parameter order, which differs
   * from their slot order.
   */
  protected CellEarnedParapuanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView parapuanAmount, TextView parapuanDate, TextView parapuanRezervationNo,
      TextView parapuanStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parapuanAmount = parapuanAmount;
    this.parapuanDate = parapuanDate;
    this.parapuanRezervationNo = parapuanRezervationNo;
    this.parapuanStatus = parapuanStatus;
  }

  /**
   * The subclass stores the score, sets dirty bit 0x1 and schedules a rebind.
   */
  public abstract void setScore(@Nullable UnUsedScore score);

  @Nullable
  public UnUsedScore getScore() {
    return mScore;
  }

  /**
   * Uses the default binding component. root and attachToRoot behave as in LayoutInflater.inflate.
   */
  @NonNull
  public static CellEarnedParapuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed untyped to inflateInternal along with the cell_earned_parapuan layout id.
   */
  @Deprecated
  @NonNull
  public static CellEarnedParapuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellEarnedParapuanBinding>inflateInternal(inflater, R.layout.cell_earned_parapuan, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the cell's root layout params are not resolved against any
   * container.
   */
  @NonNull
  public static CellEarnedParapuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellEarnedParapuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellEarnedParapuanBinding>inflateInternal(inflater, R.layout.cell_earned_parapuan, null, false, component);
  }

  /**
   * The view must be the root of a cell_earned_parapuan layout, and the result is cast to this type.
   */
  @NonNull
  public static CellEarnedParapuanBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent set
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellEarnedParapuanBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellEarnedParapuanBinding)bind(component, view, R.layout.cell_earned_parapuan);
  }
}

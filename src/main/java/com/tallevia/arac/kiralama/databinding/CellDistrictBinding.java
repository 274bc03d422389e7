/*
 * Declares the binding for the district cell. It exposes the checkbox, its holder and the text
 * view, holds the bindable district and offers static factories that inflate
 * R.layout.cell_district or attach to an existing view. The view fields carry the same names as in
 * the city cell binding, so code that uses one cell's fields reads the same in the other.
 */
package com.tallevia.arac.kiralama.databinding;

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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.tallevia.arac.kiralama.R;
import com.tallevia.arac.kiralama.model.District;

public abstract class CellDistrictBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox cityChecker;

  @NonNull
  public final LinearLayout cityHolder;

  @NonNull
  public final TextView cityText;

  /**
   * Holds the last value passed to setDistrict; getDistrict returns it unchanged.
   */
  @Bindable
  protected District mDistrict;

  /**
   * Takes views the subclass found in the inflated tree and hands _localFieldCount to the base
   * class as the number of observables to track.
   */
  protected CellDistrictBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox cityChecker, LinearLayout cityHolder, TextView cityText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityChecker = cityChecker;
    this.cityHolder = cityHolder;
    this.cityText = cityText;
  }

  public abstract void setDistrict(@Nullable District district);

  @Nullable
  public District getDistrict() {
    return mDistrict;
  }

  /**
   * Overloads without a component argument pass DataBindingUtil's default component.
   */
  @NonNull
  public static CellDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the cell is added to root, following LayoutInflater's contract.
    return ViewDataBinding.<CellDistrictBinding>inflateInternal(inflater, R.layout.cell_district, root, attachToRoot, component);
  }

  @NonNull
  public static CellDistrictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied.
    return ViewDataBinding.<CellDistrictBinding>inflateInternal(inflater, R.layout.cell_district, null, false, component);
  }

  @NonNull
  public static CellDistrictBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellDistrictBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from cell_district in a binding instead of inflating a new
    // one.
    return (CellDistrictBinding)bind(component, view, R.layout.cell_district);
  }
}

/*
 * Declares the binding for the city cell. It exposes the checkbox, its holder and the name text as
 * public final fields and holds the bindable city. Static factories either inflate
 * R.layout.cell_city or attach to a view that already exists. The city setter is abstract;
 * CellCityBindingImpl implements it and writes the city name into the text view.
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
import com.tallevia.arac.kiralama.model.CityX;

public abstract class CellCityBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox cityChecker;

  @NonNull
  public final LinearLayout cityHolder;

  @NonNull
  public final TextView cityText;

  /**
   * Holds the last value passed to setCity; getCity returns it as stored.
   */
  @Bindable
  protected CityX mCity;

  /**
   * Receives views already found in the inflated tree; _localFieldCount tells the base class how
   * many observables the subclass tracks.
   */
  protected CellCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox cityChecker, LinearLayout cityHolder, TextView cityText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityChecker = cityChecker;
    this.cityHolder = cityHolder;
    this.cityText = cityText;
  }

  public abstract void setCity(@Nullable CityX city);

  @Nullable
  public CityX getCity() {
    return mCity;
  }

  /**
   * The overloads without a component argument pass the default DataBindingComponent from
   * DataBindingUtil.
   */
  @NonNull
  public static CellCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has the LayoutInflater meaning: when true, the inflated cell is added to root.
    return ViewDataBinding.<CellCityBinding>inflateInternal(inflater, R.layout.cell_city, root, attachToRoot, component);
  }

  @NonNull
  public static CellCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so a container's layout parameters are not applied to the cell's
    // root.
    return ViewDataBinding.<CellCityBinding>inflateInternal(inflater, R.layout.cell_city, null, false, component);
  }

  @NonNull
  public static CellCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellCityBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view that was already inflated from cell_city instead of inflating a
    // new one.
    return (CellCityBinding)bind(component, view, R.layout.cell_city);
  }
}

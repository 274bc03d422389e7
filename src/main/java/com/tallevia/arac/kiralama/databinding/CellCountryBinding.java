/*
 * Declares the binding for the country cell. It exposes the checkbox, its holder and the name
 * text, keeps the bindable country and offers static factories that inflate R.layout.cell_country
 * or bind a view that already exists. CellCountryBindingImpl implements the abstract setter and
 * puts the country's Turkish-name field into the text view.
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
import com.tallevia.arac.kiralama.model.CountryX;

public abstract class CellCountryBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox countryChecker;

  @NonNull
  public final LinearLayout countryHolder;

  @NonNull
  public final TextView countryText;

  /**
   * Holds the last value given to setCountry; getCountry returns exactly this reference.
   */
  @Bindable
  protected CountryX mCountry;

  /**
   * The subclass passes in views it located in the inflated tree; the base class keeps
   * _localFieldCount as the number of observables to track.
   */
  protected CellCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox countryChecker, LinearLayout countryHolder, TextView countryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryChecker = countryChecker;
    this.countryHolder = countryHolder;
    this.countryText = countryText;
  }

  public abstract void setCountry(@Nullable CountryX country);

  @Nullable
  public CountryX getCountry() {
    return mCountry;
  }

  /**
   * Overloads without a component use DataBindingUtil's default component.
   */
  @NonNull
  public static CellCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the cell becomes a child of root, following LayoutInflater's
    // contract.
    return ViewDataBinding.<CellCountryBinding>inflateInternal(inflater, R.layout.cell_country, root, attachToRoot, component);
  }

  @NonNull
  public static CellCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so a container's layout parameters are not applied when inflating.
    return ViewDataBinding.<CellCountryBinding>inflateInternal(inflater, R.layout.cell_country, null, false, component);
  }

  @NonNull
  public static CellCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellCountryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated cell_country view in a binding instead of inflating a new one.
    return (CellCountryBinding)bind(component, view, R.layout.cell_country);
  }
}

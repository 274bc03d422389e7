/*
 * Declares the binding for one location cell. Callers create it through inflate or bind, which
 * resolve R.layout.cell_location and return a binding typed as this class, then pass a CountryData
 * to setLocation. The subclass stores that value in mLocation and later copies its name into
 * locationText, while getLocation only reads the field back. The overloads without a component
 * argument forward DataBindingUtil's default component to the deprecated overloads, so every path
 * ends in inflateInternal or the protected bind.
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
import com.tallevia.arac.kiralama.model.CountryData;

/**
 * Base binding for the cell_location layout. It holds the location text view and the bound
 * CountryData, and subclasses perform the view updates through setLocation.
 */
public abstract class CellLocationBinding extends ViewDataBinding {
  /**
   * Public so callers can reach the label directly; CellLocationBindingImpl writes
   * location.tr_name into it on each rebind.
   */
  @NonNull
  public final TextView locationText;

  /**
   * Set through setLocation. getLocation returns the value as last set, which is null before any
   * call.
   */
  @Bindable
  protected CountryData mLocation;

  /**
   * The caller passes the text view already located. _localFieldCount is the number of observable
   * objects the subclass watches, which is 0 in CellLocationBindingImpl.
   */
  protected CellLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView locationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationText = locationText;
  }

  /**
   * Implementations store the value in mLocation, mark it dirty and schedule a rebind. A null
   * value is accepted and leaves the label empty.
   */
  public abstract void setLocation(@Nullable CountryData location);

  @Nullable
  public CountryData getLocation() {
    return mLocation;
  }

  /**
   * Uses the default binding component. root and attachToRoot behave as in LayoutInflater.inflate.
   */
  @NonNull
  public static CellLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every overload inflates cell_location whatever component is
    // passed; root and attachToRoot go straight to the inflater.
    return ViewDataBinding.<CellLocationBinding>inflateInternal(inflater, R.layout.cell_location, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the cell's root layout params are not resolved against any
   * container.
   */
  @NonNull
  public static CellLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view, which the caller must add to a
    // parent itself.
    return ViewDataBinding.<CellLocationBinding>inflateInternal(inflater, R.layout.cell_location, null, false, component);
  }

  /**
   * The view must be the root of a cell_location layout, and the result is cast to this type.
   */
  @NonNull
  public static CellLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected ViewDataBinding.bind takes the component first and returns the general type,
    // so the result is cast. A binding of another layout throws ClassCastException here.
    return (CellLocationBinding)bind(component, view, R.layout.cell_location);
  }
}

/*
 * Abstract data binding for the hour cell: it only exposes the two views, and the static inflate
 * and bind helpers produce the generated subclass through ViewDataBinding.
 */
package com.tallevia.arac.kiralama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallevia.arac.kiralama.R;

/**
 * Base binding for the cell_hour layout. The layout declares no variables: the holders write the
 * hour (or country code) into hourText and handle clicks on clockHolder themselves.
 */
public abstract class CellHourBinding extends ViewDataBinding {
  /**
   * clockHolder is the cell's root view, since the generated subclass passes slot 0 here.
   */
  @NonNull
  public final LinearLayout clockHolder;

  /**
   * The binding never writes hourText, so its text stays as last set by code outside the binding.
   */
  @NonNull
  public final TextView hourText;

  /**
   * The subclass passes 0 local fields, so no observable state is tracked.
   */
  protected CellHourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clockHolder, TextView hourText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clockHolder = clockHolder;
    this.hourText = hourText;
  }

  /**
   * Uses the default binding component. root and attachToRoot behave as in LayoutInflater.inflate.
   */
  @NonNull
  public static CellHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed untyped to inflateInternal with the cell_hour layout id.
   */
  @Deprecated
  @NonNull
  public static CellHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellHourBinding>inflateInternal(inflater, R.layout.cell_hour, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the cell's root layout params are not resolved against any
   * container.
   */
  @NonNull
  public static CellHourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellHourBinding>inflateInternal(inflater, R.layout.cell_hour, null, false, component);
  }

  /**
   * The view must be the root of a cell_hour layout, and the result is cast to this type.
   */
  @NonNull
  public static CellHourBinding bind(@NonNull View view) {
    // Binds with whatever default component DataBindingUtil holds, if any.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellHourBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for cell_hour, and the cast narrows it to this
    // type.
    return (CellHourBinding)bind(component, view, R.layout.cell_hour);
  }
}

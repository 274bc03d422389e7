/*
 * Declares the binding for a vendor brand filter cell. inflate or bind resolves
 * R.layout.cell_vendor_brand and exposes the label, the check box and its holder as public fields.
 * Three bindable values, a filter string, a count and a SearchResultViewModel, are set through
 * abstract setters and read back through plain getters. CellVendorBrandBindingImpl builds the
 * label from the first two and only stores the third. Calls without a component argument go
 * through DataBindingUtil's default component.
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
import com.tallevia.arac.kiralama.ui.main.search.SearchResultViewModel;

/**
 * Data binding base for cell_vendor_brand. The generated subclass supplies the setters and the
 * dirty-flag handling; this class keeps the bound views and the three layout variables.
 */
public abstract class CellVendorBrandBinding extends ViewDataBinding {
  @NonNull
  public final TextView locationText;

  /**
   * The binding never writes to this check box, so its checked state and listeners are left
   * entirely to callers.
   */
  @NonNull
  public final MaterialCheckBox surucuDetay;

  /**
   * This holder is found by its id only, and no expression writes to it.
   */
  @NonNull
  public final LinearLayout vendorHolder;

  /**
   * Bindable fields are written only through the subclass setters, and the getters return them
   * unchanged, null included.
   */
  @Bindable
  protected String mFilter;

  /**
   * Declared as Integer rather than int, so null can be bound; CellVendorBrandBindingImpl then
   * prints it as the text null.
   */
  @Bindable
  protected Integer mCount;

  /**
   * No expression of this layout reads this value; it is only kept so callers can get it back.
   */
  @Bindable
  protected SearchResultViewModel mViewModel;

  /**
   * The parameter order is label, check box, holder, so CellVendorBrandBindingImpl passes slots 1,
   * 3, 2 to match.
   */
  protected CellVendorBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView locationText, MaterialCheckBox surucuDetay, LinearLayout vendorHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationText = locationText;
    this.surucuDetay = surucuDetay;
    this.vendorHolder = vendorHolder;
  }

  public abstract void setFilter(@Nullable String filter);

  public abstract void setCount(@Nullable Integer count);

  public abstract void setViewModel(@Nullable SearchResultViewModel viewModel);

  @Nullable
  public String getFilter() {
    return mFilter;
  }

  @Nullable
  public Integer getCount() {
    return mCount;
  }

  @Nullable
  public SearchResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CellVendorBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellVendorBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the fixed layout id; root and attachToRoot are passed to
    // the inflater unchanged.
    return ViewDataBinding.<CellVendorBrandBinding>inflateInternal(inflater, R.layout.cell_vendor_brand, root, attachToRoot, component);
  }

  @NonNull
  public static CellVendorBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellVendorBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view that the caller must add to a
    // parent.
    return ViewDataBinding.<CellVendorBrandBinding>inflateInternal(inflater, R.layout.cell_vendor_brand, null, false, component);
  }

  /**
   * The view must be the root of a cell_vendor_brand layout.
   */
  public static CellVendorBrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellVendorBrandBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the view's binding belongs to another layout.
    return (CellVendorBrandBinding)bind(component, view, R.layout.cell_vendor_brand);
  }
}

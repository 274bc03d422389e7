/*
 * Declares the data-binding contract for the cell_brands layout. It holds three child views (a
 * checkbox, a container and a text view) and two bindable variables, a filter string and a
 * SearchResultViewModel. The setters are abstract; CellBrandsBindingImpl implements them along
 * with the code that writes values into the views. The static inflate and bind methods all go
 * through ViewDataBinding with R.layout.cell_brands, and the overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent().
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

public abstract class CellBrandsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox brandChecked;

  @NonNull
  public final LinearLayout brandHolder;

  @NonNull
  public final TextView locationText;

  /**
   * Assigning this field directly does not update the views. setFilter in the implementation is
   * what marks it dirty and requests a rebind.
   */
  @Bindable
  protected String mFilter;

  @Bindable
  protected SearchResultViewModel mViewModel;

  protected CellBrandsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox brandChecked, LinearLayout brandHolder, TextView locationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandChecked = brandChecked;
    this.brandHolder = brandHolder;
    this.locationText = locationText;
  }

  public abstract void setFilter(@Nullable String filter);

  public abstract void setViewModel(@Nullable SearchResultViewModel viewModel);

  @Nullable
  public SearchResultViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public String getFilter() {
    return mFilter;
  }

  @NonNull
  public static CellBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cell_brands, root, attachToRoot, component);
  }

  @NonNull
  public static CellBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach means the inflated root is not added anywhere. Its layout
    // params are resolved only once the caller adds it to a container.
    return ViewDataBinding.<CellBrandsBinding>inflateInternal(inflater, R.layout.cell_brands, null, false, component);
  }

  /**
   * Uses the default component, which is null unless the app sets one through
   * DataBindingUtil.setDefaultComponent.
   */
  public static CellBrandsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellBrandsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from cell_brands, because
    // ViewDataBinding.bind resolves the binding by that layout id.
    return (CellBrandsBinding)bind(component, view, R.layout.cell_brands);
  }
}

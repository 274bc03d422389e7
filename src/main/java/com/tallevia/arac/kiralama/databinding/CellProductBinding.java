/*
 * Gives typed access to three views of the cell_product layout and holds two bindable variables, a
 * RentCarViewModel and a Product, through abstract setters that the subclass implements. The
 * static inflate methods create the view tree and the binding together, and bind wraps an existing
 * tree. Both paths end in ViewDataBinding with R.layout.cell_product, and the default binding
 * component is used when none is passed.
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
import com.tallevia.arac.kiralama.model.Product;
import com.tallevia.arac.kiralama.ui.main.search.buy.RentCarViewModel;

public abstract class CellProductBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cardViewProduct;

  @NonNull
  public final TextView driverInfoNavigation;

  @NonNull
  public final MaterialCheckBox surucuDetay;

  /**
   * Stored and returned only; the subclass's executeBindings does not read it.
   */
  @Bindable
  protected RentCarViewModel mViewModel;

  /**
   * The source of the product name and price texts that the subclass writes on each rebinding
   * pass.
   */
  @Bindable
  protected Product mProduct;

  /**
   * Only these three views are public; the product name view is kept private by the subclass.
   */
  protected CellProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cardViewProduct, TextView driverInfoNavigation, MaterialCheckBox surucuDetay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewProduct = cardViewProduct;
    this.driverInfoNavigation = driverInfoNavigation;
    this.surucuDetay = surucuDetay;
  }

  public abstract void setViewModel(@Nullable RentCarViewModel viewModel);

  @Nullable
  public RentCarViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The subclass marks the binding dirty and schedules a pass, so the new product appears on the
   * next frame rather than at once.
   */
  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    return mProduct;
  }

  /**
   * With attachToRoot true the new tree is added to root, while a null root gives it no layout
   * parameters.
   */
  @NonNull
  public static CellProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellProductBinding>inflateInternal(inflater, R.layout.cell_product, root, attachToRoot, component);
  }

  /**
   * Passes no parent and does not attach, so the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static CellProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellProductBinding>inflateInternal(inflater, R.layout.cell_product, null, false, component);
  }

  /**
   * Wraps a view already inflated from cell_product, for example when a list cell is reused.
   */
  public static CellProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellProductBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellProductBinding)bind(component, view, R.layout.cell_product);
  }
}

/*
 * Abstract data binding for the earned coupon cell: the static inflate and bind methods produce
 * the generated subclass through ViewDataBinding, and setKupon hands that subclass the coupon to
 * show.
 */
package com.tallevia.arac.kiralama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallevia.arac.kiralama.R;
import com.tallevia.arac.kiralama.model.DiscountCoupon;

/**
 * Binding for the cell_earned_coupon layout. It exposes the two LinearLayouts that carry ids and
 * holds the kupon variable.
 */
public abstract class CellEarnedCouponBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountProfileInformation;

  /**
   * Exposed for callers; nothing in the binding writes to this view or sets a listener on it.
   */
  @NonNull
  public final LinearLayout copyToClipboard;

  /**
   * Holds the coupon last passed to setKupon. Null is allowed, and getKupon returns it unchanged.
   */
  @Bindable
  protected DiscountCoupon mKupon;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
   * passes 0.
   */
  protected CellEarnedCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accountProfileInformation, LinearLayout copyToClipboard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountProfileInformation = accountProfileInformation;
    this.copyToClipboard = copyToClipboard;
  }

  /**
   * The subclass stores the coupon in mKupon, marks it dirty and schedules a rebind.
   */
  public abstract void setKupon(@Nullable DiscountCoupon kupon);

  @Nullable
  public DiscountCoupon getKupon() {
    return mKupon;
  }

  /**
   * root supplies layout params for the new view even when attachToRoot is false. When
   * attachToRoot is true, the view is also added to root.
   */
  @NonNull
  public static CellEarnedCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set with DataBindingUtil.setDefaultComponent, which is null unless one
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed through untyped to inflateInternal, which inflates cell_earned_coupon and
   * casts the result.
   */
  @NonNull
  @Deprecated
  public static CellEarnedCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellEarnedCouponBinding>inflateInternal(inflater, R.layout.cell_earned_coupon, root, attachToRoot, component);
  }

  /**
   * With no parent, the root layout params from the layout file are dropped and the view is not
   * attached.
   */
  @NonNull
  public static CellEarnedCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellEarnedCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellEarnedCouponBinding>inflateInternal(inflater, R.layout.cell_earned_coupon, null, false, component);
  }

  /**
   * The view must be the root of a cell_earned_coupon inflation; the result is cast to this type.
   */
  public static CellEarnedCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellEarnedCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind produces the generated binding for this layout id and view, and the
    // cast narrows it to this type.
    return (CellEarnedCouponBinding)bind(component, view, R.layout.cell_earned_coupon);
  }
}

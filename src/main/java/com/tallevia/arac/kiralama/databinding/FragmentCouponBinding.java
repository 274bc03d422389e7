/*
 * Inflates or wraps the coupon layout and exposes ten required views: a Lottie animation view, two
 * RecyclerViews, text views and containers, plus the app bar and toolbar. Control runs from
 * inflate to bind, which resolves each id in turn and constructs the binding only if all ten are
 * found. Otherwise it throws a NullPointerException naming the first absent id. The binding only
 * hands out references, leaving content, adapters and animation playback to its caller.
 */
package com.tallevia.arac.kiralama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.tallevia.arac.kiralama.R;

public final class FragmentCouponBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A LottieAnimationView from the Lottie library. This class starts no animation and sets nothing
   * beyond what the layout XML declares.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Neither RecyclerView gets an adapter or layout manager here. A RecyclerView without a layout
   * manager lays out no items, so the caller must set both.
   */
  @NonNull
  public final RecyclerView couponUsedCoupons;

  @NonNull
  public final RecyclerView couponYourCoupons;

  @NonNull
  public final TextView customCouponDescription;

  /**
   * Kept as a LinearLayout, so it can be shown or hidden as a whole with setVisibility.
   */
  @NonNull
  public final LinearLayout kullanilmisKupon;

  @NonNull
  public final LinearLayout sizeOzelKupon;

  @NonNull
  public final Toolbar toolbar;

  /**
   * unusedCoupon and usedCoupon are plain TextViews whose content comes from the layout until a
   * caller sets text.
   */
  @NonNull
  public final TextView unusedCoupon;

  @NonNull
  public final TextView usedCoupon;

  private FragmentCouponBinding(@NonNull NestedScrollView rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppBarLayout appBarLayout,
      @NonNull RecyclerView couponUsedCoupons, @NonNull RecyclerView couponYourCoupons,
      @NonNull TextView customCouponDescription, @NonNull LinearLayout kullanilmisKupon,
      @NonNull LinearLayout sizeOzelKupon, @NonNull Toolbar toolbar,
      @NonNull TextView unusedCoupon, @NonNull TextView usedCoupon) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.appBarLayout = appBarLayout;
    this.couponUsedCoupons = couponUsedCoupons;
    this.couponYourCoupons = couponYourCoupons;
    this.customCouponDescription = customCouponDescription;
    this.kullanilmisKupon = kullanilmisKupon;
    this.sizeOzelKupon = sizeOzelKupon;
    this.toolbar = toolbar;
    this.unusedCoupon = unusedCoupon;
    this.usedCoupon = usedCoupon;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root stays detached, and its layout_ attributes are dropped
    // because there is no parent to build LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the root view itself rather than the parent,
    // which is why attachment is done separately below.
    View root = inflater.inflate(R.layout.fragment_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coupon_used_coupons;
      RecyclerView couponUsedCoupons = ViewBindings.findChildViewById(rootView, id);
      if (couponUsedCoupons == null) {
        break missingId;
      }

      // Example: if only coupon_your_coupons is missing, the first three lookups succeed, id is
      // set to coupon_your_coupons, this lookup returns null, and the break leaves that id for the
      // message.
      id = R.id.coupon_your_coupons;
      RecyclerView couponYourCoupons = ViewBindings.findChildViewById(rootView, id);
      if (couponYourCoupons == null) {
        break missingId;
      }

      id = R.id.custom_coupon_description;
      TextView customCouponDescription = ViewBindings.findChildViewById(rootView, id);
      if (customCouponDescription == null) {
        break missingId;
      }

      id = R.id.kullanilmis_kupon;
      LinearLayout kullanilmisKupon = ViewBindings.findChildViewById(rootView, id);
      if (kullanilmisKupon == null) {
        break missingId;
      }

      id = R.id.size_ozel_kupon;
      LinearLayout sizeOzelKupon = ViewBindings.findChildViewById(rootView, id);
      if (sizeOzelKupon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unused_coupon;
      TextView unusedCoupon = ViewBindings.findChildViewById(rootView, id);
      if (unusedCoupon == null) {
        break missingId;
      }

      id = R.id.used_coupon;
      TextView usedCoupon = ViewBindings.findChildViewById(rootView, id);
      if (usedCoupon == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all ten children were found, so a wrong
      // root type surfaces as ClassCastException here, not earlier.
      return new FragmentCouponBinding((NestedScrollView) rootView, animationView, appBarLayout,
          couponUsedCoupons, couponYourCoupons, customCouponDescription, kullanilmisKupon,
          sizeOzelKupon, toolbar, unusedCoupon, usedCoupon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

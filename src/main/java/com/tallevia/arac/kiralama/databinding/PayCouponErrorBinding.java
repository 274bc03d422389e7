/*
 * Maps the pay_coupon_error layout onto typed fields: a NestedScrollView root and two required
 * LinearLayout children. Callers obtain it through inflate, which creates the tree and defers to
 * bind, or call bind on a tree they already hold.
 */
package com.tallevia.arac.kiralama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallevia.arac.kiralama.R;

public final class PayCouponErrorBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final LinearLayout close;

  /**
   * Reached only from bind once both lookups have returned views.
   */
  private PayCouponErrorBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout backButton, @NonNull LinearLayout close) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.close = close;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PayCouponErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayCouponErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay_coupon_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayCouponErrorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null; the id variable then names that view
    // in the exception text.
    missingId: {
      id = R.id.back_button;
      LinearLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.close;
      LinearLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is anything other than a NestedScrollView.
      return new PayCouponErrorBinding((NestedScrollView) rootView, backButton, close);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

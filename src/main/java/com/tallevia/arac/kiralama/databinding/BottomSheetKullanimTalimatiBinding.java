/*
 * Binds the bottom_sheet_kullanim_talimati layout: a FrameLayout root, one ImageView and six
 * TextViews. inflate builds the view tree and passes it to bind. bind looks up all seven views by
 * id in a fixed order and stops at the first absent one. A binding is built only when every lookup
 * succeeds, and its final fields then stay fixed to those views.
 */
package com.tallevia.arac.kiralama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallevia.arac.kiralama.R;

public final class BottomSheetKullanimTalimatiBinding implements ViewBinding {
  /**
   * The root is a FrameLayout here, unlike the LinearLayout roots of the other layouts, so getRoot
   * returns that type and bind casts to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * The six TextView fields share one type, so the compiler cannot catch an id swapped between
   * them in bind. Each field is bound from the id matching its name, for example depositPrice from
   * deposit_price.
   */
  @NonNull
  public final TextView delivery;

  @NonNull
  public final TextView depositPrice;

  @NonNull
  public final TextView driverAge;

  @NonNull
  public final TextView driverLicenceDescription;

  @NonNull
  public final TextView kilometresLimit;

  @NonNull
  public final TextView rentTermsAndConditions;

  /**
   * Private, and called only from bind after all seven lookups have returned non-null.
   */
  private BottomSheetKullanimTalimatiBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView close, @NonNull TextView delivery, @NonNull TextView depositPrice,
      @NonNull TextView driverAge, @NonNull TextView driverLicenceDescription,
      @NonNull TextView kilometresLimit, @NonNull TextView rentTermsAndConditions) {
    this.rootView = rootView;
    this.close = close;
    this.delivery = delivery;
    this.depositPrice = depositPrice;
    this.driverAge = driverAge;
    this.driverLicenceDescription = driverLicenceDescription;
    this.kilometresLimit = kilometresLimit;
    this.rentTermsAndConditions = rentTermsAndConditions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetKullanimTalimatiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetKullanimTalimatiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root. Attaching happens only
    // through the explicit addView when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.bottom_sheet_kullanim_talimati, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetKullanimTalimatiBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order matters for the error: close is checked first and rent_terms_and_conditions last. If
    // deposit_price and driver_age are both absent, only deposit_price is reported.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.delivery;
      TextView delivery = ViewBindings.findChildViewById(rootView, id);
      if (delivery == null) {
        break missingId;
      }

      id = R.id.deposit_price;
      TextView depositPrice = ViewBindings.findChildViewById(rootView, id);
      if (depositPrice == null) {
        break missingId;
      }

      id = R.id.driver_age;
      TextView driverAge = ViewBindings.findChildViewById(rootView, id);
      if (driverAge == null) {
        break missingId;
      }

      id = R.id.driver_licence_description;
      TextView driverLicenceDescription = ViewBindings.findChildViewById(rootView, id);
      if (driverLicenceDescription == null) {
        break missingId;
      }

      id = R.id.kilometres_limit;
      TextView kilometresLimit = ViewBindings.findChildViewById(rootView, id);
      if (kilometresLimit == null) {
        break missingId;
      }

      id = R.id.rent_terms_and_conditions;
      TextView rentTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (rentTermsAndConditions == null) {
        break missingId;
      }

      // Reached only when all seven views were found. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new BottomSheetKullanimTalimatiBinding((FrameLayout) rootView, close, delivery,
          depositPrice, driverAge, driverLicenceDescription, kilometresLimit,
          rentTermsAndConditions);
    }
    // getResourceName turns the failing id into its package:id/name form. For example, a missing
    // kilometres_limit gives a message ending in id/kilometres_limit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

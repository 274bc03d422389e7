/*
 * Binds the payment_alert_sheet layout, a NestedScrollView root with close, no and ok
 * LinearLayouts and a TextView, to typed fields. inflate builds the tree and hands it to bind;
 * bind resolves the four ids in order and returns a binding only when all four views exist,
 * otherwise it throws with the first missing id.
 */
package com.tallevia.arac.kiralama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallevia.arac.kiralama.R;

public final class PaymentAlertSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout close;

  @NonNull
  public final LinearLayout noButton;

  @NonNull
  public final LinearLayout okButton;

  @NonNull
  public final TextView successReservationNumber;

  /**
   * Three LinearLayout parameters come in a row, so argument order in bind alone decides which
   * view each of close, noButton and okButton refers to.
   */
  private PaymentAlertSheetBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout close,
      @NonNull LinearLayout noButton, @NonNull LinearLayout okButton,
      @NonNull TextView successReservationNumber) {
    this.rootView = rootView;
    this.close = close;
    this.noButton = noButton;
    this.okButton = okButton;
    this.successReservationNumber = successReservationNumber;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentAlertSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentAlertSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the layout root back for bind while still using
    // the parent for layout params.
    View root = inflater.inflate(R.layout.payment_alert_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentAlertSheetBinding bind(@NonNull View rootView) {
    int id;
    // The id assigned before each lookup survives a break, so the exception names exactly the
    // first missing view; with close and no_button found but ok_button absent, the TextView is not
    // searched.
    missingId: {
      id = R.id.close;
      LinearLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.no_button;
      LinearLayout noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.ok_button;
      LinearLayout okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.success_reservation_number;
      TextView successReservationNumber = ViewBindings.findChildViewById(rootView, id);
      if (successReservationNumber == null) {
        break missingId;
      }

      return new PaymentAlertSheetBinding((NestedScrollView) rootView, close, noButton, okButton,
          successReservationNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

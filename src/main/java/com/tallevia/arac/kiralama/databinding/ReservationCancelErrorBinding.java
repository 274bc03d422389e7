/*
 * Binds the reservation_cancel_error layout, whose NestedScrollView root contains two required
 * LinearLayouts and a TextView, to public final fields. Callers use an inflate overload to create
 * and bind in one step, or bind for an existing tree; either way a missing view ends in an
 * exception rather than a partly filled binding.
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

public final class ReservationCancelErrorBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final TextView cancelErrorText;

  @NonNull
  public final LinearLayout close;

  /**
   * Called only from bind with views already checked non-null; the fields are final and never
   * reassigned.
   */
  private ReservationCancelErrorBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout backButton, @NonNull TextView cancelErrorText,
      @NonNull LinearLayout close) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cancelErrorText = cancelErrorText;
    this.close = close;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationCancelErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationCancelErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attach is false; the manual addView that follows requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.reservation_cancel_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationCancelErrorBinding bind(@NonNull View rootView) {
    int id;
    // Searches back_button, cancel_error_text, then close; the first null breaks out with id still
    // set to that view's id.
    missingId: {
      id = R.id.back_button;
      LinearLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cancel_error_text;
      TextView cancelErrorText = ViewBindings.findChildViewById(rootView, id);
      if (cancelErrorText == null) {
        break missingId;
      }

      id = R.id.close;
      LinearLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      return new ReservationCancelErrorBinding((NestedScrollView) rootView, backButton,
          cancelErrorText, close);
    }
    // The id is turned into its full resource name so the NullPointerException message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

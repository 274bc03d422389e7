/*
 * Gives typed access to the pay_error layout's NestedScrollView root and its three required
 * children, two LinearLayouts and a TextView. The inflate overloads create the view tree and pass
 * its root to bind, which checks each id in turn and builds the binding only when all three are
 * found.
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

public final class PayErrorBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final LinearLayout close;

  /**
   * A TextView reference; this class only binds it and writes no text to it.
   */
  @NonNull
  public final TextView payErrorMessage;

  private PayErrorBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout backButton,
      @NonNull LinearLayout close, @NonNull TextView payErrorMessage) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.close = close;
    this.payErrorMessage = payErrorMessage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PayErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params without being attached here; the following check attaches
    // manually, so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.pay_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayErrorBinding bind(@NonNull View rootView) {
    int id;
    // A break at any null lookup skips construction; id then names the first missing view, e.g.
    // pay_error_message when both buttons are present.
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

      id = R.id.pay_error_message;
      TextView payErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (payErrorMessage == null) {
        break missingId;
      }

      return new PayErrorBinding((NestedScrollView) rootView, backButton, close, payErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

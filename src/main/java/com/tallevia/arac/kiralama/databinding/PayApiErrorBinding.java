/*
 * Binds the pay_api_error layout, whose root is a NestedScrollView, to typed references for its
 * two required child views. The inflate overloads build the tree and call bind, which looks each
 * id up and throws if either view is absent.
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

public final class PayApiErrorBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final LinearLayout close;

  private PayApiErrorBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout backButton,
      @NonNull LinearLayout close) {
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
  public static PayApiErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayApiErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the layout root comes back for bind; attaching is done manually and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pay_api_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayApiErrorBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so if back_button is found but close is not, the
    // break carries close's id to the exception below.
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

      return new PayApiErrorBinding((NestedScrollView) rootView, backButton, close);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the are_you_sure_cancel layout: a root LinearLayout and two TextViews. inflate builds the
 * tree from that layout and hands it to bind. bind looks up cancel_forgot_password and then
 * submit_forgot_password. It returns a binding with both fields non-null, or throws an exception
 * naming the first id it could not find.
 */
package com.tallevia.arac.kiralama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallevia.arac.kiralama.R;

public final class AreYouSureCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both TextViews share a type, so swapping their ids in bind would still compile but give each
   * field the other's view. The field names track the ids they are bound from.
   */
  @NonNull
  public final TextView cancelForgotPassword;

  @NonNull
  public final TextView submitForgotPassword;

  private AreYouSureCancelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelForgotPassword, @NonNull TextView submitForgotPassword) {
    this.rootView = rootView;
    this.cancelForgotPassword = cancelForgotPassword;
    this.submitForgotPassword = submitForgotPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreYouSureCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreYouSureCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and returns the layout root. A given parent only provides
    // LayoutParams, and attachToParent then decides whether addView is called.
    View root = inflater.inflate(R.layout.are_you_sure_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on an existing are_you_sure_cancel tree without inflating it again.
   */
  @NonNull
  public static AreYouSureCancelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // cancel_forgot_password is looked up first, so if both views are absent, the message names
    // that id.
    missingId: {
      id = R.id.cancel_forgot_password;
      TextView cancelForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (cancelForgotPassword == null) {
        break missingId;
      }

      id = R.id.submit_forgot_password;
      TextView submitForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (submitForgotPassword == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout and throws ClassCastException otherwise.
      return new AreYouSureCancelBinding((LinearLayout) rootView, cancelForgotPassword,
          submitForgotPassword);
    }
    // id holds the value assigned just before the failing lookup. A missing submit_forgot_password
    // yields a message ending in id/submit_forgot_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

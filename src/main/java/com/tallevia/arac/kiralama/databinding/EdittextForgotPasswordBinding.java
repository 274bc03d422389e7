/*
 * Wraps the edittext_forgot_password layout, giving typed, non-null references to its LinearLayout
 * root and four child views. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each required id and calls the private constructor only once all four are found, so a
 * binding never exists with a view missing. Code that already holds an inflated view can call bind
 * directly; getRoot returns the top view to display.
 */
package com.tallevia.arac.kiralama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallevia.arac.kiralama.R;

public final class EdittextForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelForgotPassword;

  @NonNull
  public final EditText edittextForgotPassword;

  @NonNull
  public final TextView questionSoru;

  @NonNull
  public final TextView submitForgotPassword;

  private EdittextForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelForgotPassword, @NonNull EditText edittextForgotPassword,
      @NonNull TextView questionSoru, @NonNull TextView submitForgotPassword) {
    this.rootView = rootView;
    this.cancelForgotPassword = cancelForgotPassword;
    this.edittextForgotPassword = edittextForgotPassword;
    this.questionSoru = questionSoru;
    this.submitForgotPassword = submitForgotPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EdittextForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdittextForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so a given parent only supplies
    // layout parameters for the root. Attaching is done by hand below so that bind always gets the
    // inflated root, whether or not it is attached. Passing true for attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.edittext_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdittextForgotPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks to the same throw after this block. id is set before each search,
    // so at a break it still holds the id that was not found.
    missingId: {
      id = R.id.cancel_forgot_password;
      TextView cancelForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (cancelForgotPassword == null) {
        break missingId;
      }

      id = R.id.edittext_forgot_password;
      EditText edittextForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (edittextForgotPassword == null) {
        break missingId;
      }

      id = R.id.question_soru;
      TextView questionSoru = ViewBindings.findChildViewById(rootView, id);
      if (questionSoru == null) {
        break missingId;
      }

      id = R.id.submit_forgot_password;
      TextView submitForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (submitForgotPassword == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new EdittextForgotPasswordBinding((LinearLayout) rootView, cancelForgotPassword,
          edittextForgotPassword, questionSoru, submitForgotPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

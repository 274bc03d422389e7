/*
 * Holds typed references to the child views of the password_reset layout that bind requires, plus
 * its LinearLayout root. The inflate overloads create the tree and delegate to bind. bind checks
 * each required id in a fixed order and either returns a populated instance or throws, since it
 * calls the constructor only after every lookup returned a view. Callers work through the public
 * final fields, and the views belong to the hierarchy rooted at getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.tallevia.arac.kiralama.R;

public final class PasswordResetBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot; kept private so it is exposed only through
   * that typed accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardView apply;

  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final LinearLayout backButton1;

  @NonNull
  public final TextView cancelErrorText;

  @NonNull
  public final TextView cancelErrorTextWithMail;

  @NonNull
  public final LinearLayout changeDemandSendAgain;

  @NonNull
  public final LinearLayout changePasswordView;

  @NonNull
  public final LinearLayout passwordCannotChangedView;

  @NonNull
  public final TextView passwordChangedText;

  @NonNull
  public final LinearLayout passwordChangedView;

  @NonNull
  public final TextView passwordError;

  @NonNull
  public final TextInputEditText passwordNewPassword;

  @NonNull
  public final TextInputEditText passwordNewPasswordVerify;

  @NonNull
  public final TextInputEditText passwordVerifyCede;

  @NonNull
  public final LinearLayout resend;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after every lookup succeeded; the fields are final, so a binding keeps
   * pointing at the same views for its lifetime.
   */
  private PasswordResetBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CardView apply, @NonNull LinearLayout backButton,
      @NonNull LinearLayout backButton1, @NonNull TextView cancelErrorText,
      @NonNull TextView cancelErrorTextWithMail, @NonNull LinearLayout changeDemandSendAgain,
      @NonNull LinearLayout changePasswordView,
      @NonNull LinearLayout passwordCannotChangedView, @NonNull TextView passwordChangedText,
      @NonNull LinearLayout passwordChangedView, @NonNull TextView passwordError,
      @NonNull TextInputEditText passwordNewPassword,
      @NonNull TextInputEditText passwordNewPasswordVerify,
      @NonNull TextInputEditText passwordVerifyCede, @NonNull LinearLayout resend,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.apply = apply;
    this.backButton = backButton;
    this.backButton1 = backButton1;
    this.cancelErrorText = cancelErrorText;
    this.cancelErrorTextWithMail = cancelErrorTextWithMail;
    this.changeDemandSendAgain = changeDemandSendAgain;
    this.changePasswordView = changePasswordView;
    this.passwordCannotChangedView = passwordCannotChangedView;
    this.passwordChangedText = passwordChangedText;
    this.passwordChangedView = passwordChangedView;
    this.passwordError = passwordError;
    this.passwordNewPassword = passwordNewPassword;
    this.passwordNewPasswordVerify = passwordNewPasswordVerify;
    this.passwordVerifyCede = passwordVerifyCede;
    this.resend = resend;
    this.toolbar = toolbar;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false returns the layout root itself while letting
    // the parent's layout params apply; because addView is called manually afterwards, a null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.password_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordResetBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so a break leaves it holding the first missing id in
    // this order and later views are never searched; for example, if everything but toolbar is
    // present, sixteen lookups succeed and the message names toolbar.
    missingId: {
      id = R.id.appBarLayout;
      // The lookup's return type is inferred from the variable, so a view with this id but of a
      // different class fails with ClassCastException here rather than yielding null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.apply;
      CardView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.back_button;
      LinearLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      LinearLayout backButton1 = ViewBindings.findChildViewById(rootView, id);
      if (backButton1 == null) {
        break missingId;
      }

      id = R.id.cancel_error_text;
      TextView cancelErrorText = ViewBindings.findChildViewById(rootView, id);
      if (cancelErrorText == null) {
        break missingId;
      }

      id = R.id.cancel_error_text_with_mail;
      TextView cancelErrorTextWithMail = ViewBindings.findChildViewById(rootView, id);
      if (cancelErrorTextWithMail == null) {
        break missingId;
      }

      id = R.id.change_demand_send_again;
      LinearLayout changeDemandSendAgain = ViewBindings.findChildViewById(rootView, id);
      if (changeDemandSendAgain == null) {
        break missingId;
      }

      id = R.id.change_password_view;
      LinearLayout changePasswordView = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordView == null) {
        break missingId;
      }

      id = R.id.password_cannot_changed_view;
      LinearLayout passwordCannotChangedView = ViewBindings.findChildViewById(rootView, id);
      if (passwordCannotChangedView == null) {
        break missingId;
      }

      id = R.id.password_changed_text;
      TextView passwordChangedText = ViewBindings.findChildViewById(rootView, id);
      if (passwordChangedText == null) {
        break missingId;
      }

      id = R.id.password_changed_view;
      LinearLayout passwordChangedView = ViewBindings.findChildViewById(rootView, id);
      if (passwordChangedView == null) {
        break missingId;
      }

      id = R.id.password_error;
      TextView passwordError = ViewBindings.findChildViewById(rootView, id);
      if (passwordError == null) {
        break missingId;
      }

      // The three text inputs are bound as TextInputEditText, so their layout entries must be that
      // class or a subclass for the cast to pass.
      id = R.id.password_new_password;
      TextInputEditText passwordNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (passwordNewPassword == null) {
        break missingId;
      }

      id = R.id.password_new_password_verify;
      TextInputEditText passwordNewPasswordVerify = ViewBindings.findChildViewById(rootView, id);
      if (passwordNewPasswordVerify == null) {
        break missingId;
      }

      id = R.id.password_verify_cede;
      TextInputEditText passwordVerifyCede = ViewBindings.findChildViewById(rootView, id);
      if (passwordVerifyCede == null) {
        break missingId;
      }

      id = R.id.resend;
      LinearLayout resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root. Arguments are positional and many share a
      // type, so swapping two LinearLayout or TextView arguments would still compile yet bind the
      // wrong views; keep this order in step with the constructor.
      return new PasswordResetBinding((LinearLayout) rootView, appBarLayout, apply, backButton,
          backButton1, cancelErrorText, cancelErrorTextWithMail, changeDemandSendAgain,
          changePasswordView, passwordCannotChangedView, passwordChangedText, passwordChangedView,
          passwordError, passwordNewPassword, passwordNewPasswordVerify, passwordVerifyCede, resend,
          toolbar);
    }
    // Resolves the numeric id to its full resource name for the message; the exception means bind
    // returns no binding at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

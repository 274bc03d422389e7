/*
 * Wraps the view tree inflated from R.layout.fragment_login_signup in one object whose public
 * final fields hold typed references to thirty-three of its descendant views, and whose getRoot
 * returns the NestedScrollView at the top. Callers either inflate the layout through one of the
 * two inflate overloads or pass an already inflated root to bind. Both paths end in bind, the only
 * caller of the private constructor. bind looks up every required id in a fixed order and stops at
 * the first one it cannot find, throwing a NullPointerException that names that id, so an instance
 * exists only when every field holds a non-null view. No field is reassigned after construction,
 * so an instance stays tied to the tree it was bound to.
 */
package com.tallevia.arac.kiralama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tallevia.arac.kiralama.R;

public final class FragmentLoginSignupBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind fills it by casting the view it was given to
   * NestedScrollView, so binding a tree whose outermost view is another class ends in a
   * ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field matches one id of the layout and is assigned once, from a value bind has
   * already checked for null, which is why callers can use these fields without null checks.
   */
  @NonNull
  public final LinearLayout accountLoginView;

  @NonNull
  public final LinearLayout accountResetPasswordView;

  @NonNull
  public final LinearLayout accountSignupView;

  @NonNull
  public final TextView agreementInfo;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView bonus;

  @NonNull
  public final TextInputLayout emailAddressContainer;

  @NonNull
  public final LinearLayout loginCardviewButton;

  @NonNull
  public final TextInputEditText loginEmail;

  @NonNull
  public final LinearLayout loginForgotPassword;

  @NonNull
  public final CardView loginLoginButton;

  @NonNull
  public final TextInputEditText loginPassword;

  @NonNull
  public final CardView loginPasswordResetButton;

  @NonNull
  public final LinearLayout loginPasswordResetRememberedPassword;

  @NonNull
  public final TextInputEditText loginResetPasswordEmail;

  @NonNull
  public final TextInputLayout nameCotainer;

  /**
   * The declared type is enforced when bind assigns the lookup result, so if the layout gives this
   * id to a view that is not an AutoCompleteTextView, binding fails with a ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public final AutoCompleteTextView sexPickerMenu;

  @NonNull
  public final LinearLayout signupCardviewButton;

  @NonNull
  public final LinearLayout signupCardviewResetPasswordButton;

  @NonNull
  public final TextInputEditText signupCepTelefonu;

  @NonNull
  public final TextInputLayout signupCepTelefonuHolder;

  @NonNull
  public final CheckBox signupDiscountInformCheckbox;

  @NonNull
  public final TextView signupDiscountInformText;

  @NonNull
  public final TextInputEditText signupMail;

  @NonNull
  public final TextInputEditText signupName;

  @NonNull
  public final TextInputEditText signupPassword;

  @NonNull
  public final CardView signupSignupButton;

  @NonNull
  public final TextInputEditText signupSurname;

  @NonNull
  public final CheckBox signupTouCheckbox;

  @NonNull
  public final TextView signupTouText;

  @NonNull
  public final TextInputLayout surnameContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView winBonus;

  /**
   * Private, so bind is its only caller; it copies each argument into its field without checking
   * it, relying on bind to have rejected nulls first.
   */
  private FragmentLoginSignupBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout accountLoginView, @NonNull LinearLayout accountResetPasswordView,
      @NonNull LinearLayout accountSignupView, @NonNull TextView agreementInfo,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView bonus,
      @NonNull TextInputLayout emailAddressContainer, @NonNull LinearLayout loginCardviewButton,
      @NonNull TextInputEditText loginEmail, @NonNull LinearLayout loginForgotPassword,
      @NonNull CardView loginLoginButton, @NonNull TextInputEditText loginPassword,
      @NonNull CardView loginPasswordResetButton,
      @NonNull LinearLayout loginPasswordResetRememberedPassword,
      @NonNull TextInputEditText loginResetPasswordEmail, @NonNull TextInputLayout nameCotainer,
      @NonNull AutoCompleteTextView sexPickerMenu, @NonNull LinearLayout signupCardviewButton,
      @NonNull LinearLayout signupCardviewResetPasswordButton,
      @NonNull TextInputEditText signupCepTelefonu, @NonNull TextInputLayout signupCepTelefonuHolder,
      @NonNull CheckBox signupDiscountInformCheckbox, @NonNull TextView signupDiscountInformText,
      @NonNull TextInputEditText signupMail, @NonNull TextInputEditText signupName,
      @NonNull TextInputEditText signupPassword, @NonNull CardView signupSignupButton,
      @NonNull TextInputEditText signupSurname, @NonNull CheckBox signupTouCheckbox,
      @NonNull TextView signupTouText, @NonNull TextInputLayout surnameContainer,
      @NonNull Toolbar toolbar, @NonNull TextView winBonus) {
    this.rootView = rootView;
    this.accountLoginView = accountLoginView;
    this.accountResetPasswordView = accountResetPasswordView;
    this.accountSignupView = accountSignupView;
    this.agreementInfo = agreementInfo;
    this.appBarLayout = appBarLayout;
    this.bonus = bonus;
    this.emailAddressContainer = emailAddressContainer;
    this.loginCardviewButton = loginCardviewButton;
    this.loginEmail = loginEmail;
    this.loginForgotPassword = loginForgotPassword;
    this.loginLoginButton = loginLoginButton;
    this.loginPassword = loginPassword;
    this.loginPasswordResetButton = loginPasswordResetButton;
    this.loginPasswordResetRememberedPassword = loginPasswordResetRememberedPassword;
    this.loginResetPasswordEmail = loginResetPasswordEmail;
    this.nameCotainer = nameCotainer;
    this.sexPickerMenu = sexPickerMenu;
    this.signupCardviewButton = signupCardviewButton;
    this.signupCardviewResetPasswordButton = signupCardviewResetPasswordButton;
    this.signupCepTelefonu = signupCepTelefonu;
    this.signupCepTelefonuHolder = signupCepTelefonuHolder;
    this.signupDiscountInformCheckbox = signupDiscountInformCheckbox;
    this.signupDiscountInformText = signupDiscountInformText;
    this.signupMail = signupMail;
    this.signupName = signupName;
    this.signupPassword = signupPassword;
    this.signupSignupButton = signupSignupButton;
    this.signupSurname = signupSurname;
    this.signupTouCheckbox = signupTouCheckbox;
    this.signupTouText = signupTouText;
    this.surnameContainer = surnameContainer;
    this.toolbar = toolbar;
    this.winBonus = winBonus;
  }

  /**
   * Satisfies ViewBinding by returning the outermost view of the bound tree, the same object bind
   * received.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent and
   * stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentLoginSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static FragmentLoginSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build the root's layout params for that parent's
    // type, but attaching is left false because inflate would then return parent rather than the
    // layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_login_signup, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if bind then throws, the inflated view is left attached to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are looked up among the views under rootView, and the returned binding wraps rootView
   * itself; any view inflated from this layout works, whichever way it was inflated.
   */
  @NonNull
  public static FragmentLoginSignupBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup fails and control leaves the block, id still
    // holds the id that was not found.
    int id;
    // Each null result breaks out to the throw after the block, while full success leaves through
    // the return at the block's end, so code after the block runs only for a missing view.
    missingId: {
      id = R.id.account_login_view;
      // findChildViewById is generic, so this assignment casts whatever it finds to LinearLayout;
      // a view of another class under this id raises ClassCastException here rather than the
      // missing-view error.
      LinearLayout accountLoginView = ViewBindings.findChildViewById(rootView, id);
      if (accountLoginView == null) {
        break missingId;
      }

      id = R.id.account_reset_password_view;
      LinearLayout accountResetPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (accountResetPasswordView == null) {
        break missingId;
      }

      id = R.id.account_signup_view;
      LinearLayout accountSignupView = ViewBindings.findChildViewById(rootView, id);
      if (accountSignupView == null) {
        break missingId;
      }

      id = R.id.agreement_info;
      TextView agreementInfo = ViewBindings.findChildViewById(rootView, id);
      if (agreementInfo == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields, so with several ids absent the error names
      // the earliest one in this sequence; for example, with both bonus and toolbar absent, the
      // message names bonus.
      id = R.id.bonus;
      TextView bonus = ViewBindings.findChildViewById(rootView, id);
      if (bonus == null) {
        break missingId;
      }

      id = R.id.email_address_container;
      TextInputLayout emailAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressContainer == null) {
        break missingId;
      }

      id = R.id.login_cardview_button;
      LinearLayout loginCardviewButton = ViewBindings.findChildViewById(rootView, id);
      if (loginCardviewButton == null) {
        break missingId;
      }

      id = R.id.login_email;
      TextInputEditText loginEmail = ViewBindings.findChildViewById(rootView, id);
      if (loginEmail == null) {
        break missingId;
      }

      id = R.id.login_forgot_password;
      LinearLayout loginForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginForgotPassword == null) {
        break missingId;
      }

      id = R.id.login_login_button;
      CardView loginLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginLoginButton == null) {
        break missingId;
      }

      id = R.id.login_password;
      TextInputEditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.login_password_reset_button;
      CardView loginPasswordResetButton = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordResetButton == null) {
        break missingId;
      }

      id = R.id.login_password_reset_remembered_password;
      LinearLayout loginPasswordResetRememberedPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordResetRememberedPassword == null) {
        break missingId;
      }

      id = R.id.login_reset_password_email;
      TextInputEditText loginResetPasswordEmail = ViewBindings.findChildViewById(rootView, id);
      if (loginResetPasswordEmail == null) {
        break missingId;
      }

      id = R.id.name_cotainer;
      TextInputLayout nameCotainer = ViewBindings.findChildViewById(rootView, id);
      if (nameCotainer == null) {
        break missingId;
      }

      id = R.id.sex_picker_menu;
      // This lookup also casts, here to AutoCompleteTextView, with the same ClassCastException
      // outcome if another kind of view carries this id.
      AutoCompleteTextView sexPickerMenu = ViewBindings.findChildViewById(rootView, id);
      if (sexPickerMenu == null) {
        break missingId;
      }

      id = R.id.signup_cardview_button;
      LinearLayout signupCardviewButton = ViewBindings.findChildViewById(rootView, id);
      if (signupCardviewButton == null) {
        break missingId;
      }

      id = R.id.signup_cardview_reset_password_button;
      LinearLayout signupCardviewResetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (signupCardviewResetPasswordButton == null) {
        break missingId;
      }

      id = R.id.signup_cep_telefonu;
      TextInputEditText signupCepTelefonu = ViewBindings.findChildViewById(rootView, id);
      if (signupCepTelefonu == null) {
        break missingId;
      }

      id = R.id.signup_cep_telefonu_holder;
      TextInputLayout signupCepTelefonuHolder = ViewBindings.findChildViewById(rootView, id);
      if (signupCepTelefonuHolder == null) {
        break missingId;
      }

      id = R.id.signup_discount_inform_checkbox;
      CheckBox signupDiscountInformCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (signupDiscountInformCheckbox == null) {
        break missingId;
      }

      id = R.id.signup_discount_inform_text;
      TextView signupDiscountInformText = ViewBindings.findChildViewById(rootView, id);
      if (signupDiscountInformText == null) {
        break missingId;
      }

      id = R.id.signup_mail;
      TextInputEditText signupMail = ViewBindings.findChildViewById(rootView, id);
      if (signupMail == null) {
        break missingId;
      }

      id = R.id.signup_name;
      TextInputEditText signupName = ViewBindings.findChildViewById(rootView, id);
      if (signupName == null) {
        break missingId;
      }

      id = R.id.signup_password;
      TextInputEditText signupPassword = ViewBindings.findChildViewById(rootView, id);
      if (signupPassword == null) {
        break missingId;
      }

      id = R.id.signup_signup_button;
      CardView signupSignupButton = ViewBindings.findChildViewById(rootView, id);
      if (signupSignupButton == null) {
        break missingId;
      }

      id = R.id.signup_surname;
      TextInputEditText signupSurname = ViewBindings.findChildViewById(rootView, id);
      if (signupSurname == null) {
        break missingId;
      }

      id = R.id.signup_tou_checkbox;
      CheckBox signupTouCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (signupTouCheckbox == null) {
        break missingId;
      }

      id = R.id.signup_tou_text;
      TextView signupTouText = ViewBindings.findChildViewById(rootView, id);
      if (signupTouText == null) {
        break missingId;
      }

      id = R.id.surname_container;
      TextInputLayout surnameContainer = ViewBindings.findChildViewById(rootView, id);
      if (surnameContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.win_bonus;
      TextView winBonus = ViewBindings.findChildViewById(rootView, id);
      if (winBonus == null) {
        break missingId;
      }

      // Reached only after all thirty-three lookups returned non-null; the cast of rootView
      // happens here, after the lookups, so a tree of the wrong root type with a missing id
      // reports the missing id first.
      return new FragmentLoginSignupBinding((NestedScrollView) rootView, accountLoginView,
          accountResetPasswordView, accountSignupView, agreementInfo, appBarLayout, bonus,
          emailAddressContainer, loginCardviewButton, loginEmail, loginForgotPassword,
          loginLoginButton, loginPassword, loginPasswordResetButton,
          loginPasswordResetRememberedPassword, loginResetPasswordEmail, nameCotainer, sexPickerMenu,
          signupCardviewButton, signupCardviewResetPasswordButton, signupCepTelefonu,
          signupCepTelefonuHolder, signupDiscountInformCheckbox, signupDiscountInformText,
          signupMail, signupName, signupPassword, signupSignupButton, signupSurname,
          signupTouCheckbox, signupTouText, surnameContainer, toolbar, winBonus);
    }
    // getResourceName turns the numeric id into a package:type/entry string; for example, if every
    // lookup before bonus succeeded and bonus returned null, id equals R.id.bonus and the message
    // ends with id/bonus.
    String missingId = rootView.getResources().getResourceName(id);
    // Signalled as a NullPointerException, so a caller that wants to handle an incomplete layout
    // has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

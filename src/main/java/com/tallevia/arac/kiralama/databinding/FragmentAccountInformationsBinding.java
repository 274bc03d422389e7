/*
 * Inflates or wraps the account information layout and exposes its twenty-five required views,
 * among them text inputs, input layouts, four checkboxes and a CardView, as final public fields.
 * inflate parses R.layout.fragment_account_informations and passes the root to bind. bind resolves
 * all twenty-five ids one after another before calling the private constructor. A single absent id
 * aborts the whole bind with a NullPointerException, so callers never receive a partly filled
 * binding. Each field keeps pointing at the same view for the life of the binding.
 */
package com.tallevia.arac.kiralama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tallevia.arac.kiralama.R;

/**
 * Implements ViewBinding, so code that works on any binding can reach the root through getRoot
 * without knowing this class.
 */
public final class FragmentAccountInformationsBinding implements ViewBinding {
  /**
   * The top container of the layout. bind casts to it, so a root of another class fails with
   * ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputEditText accountInfoAdress;

  /**
   * Held as a plain TextInputEditText. This class installs no picker or input handling, so the
   * text is whatever the view itself accepts.
   */
  @NonNull
  public final TextInputEditText accountInfoBirthday;

  /**
   * Unlike the other account_info_ text fields this is an AutoCompleteTextView, so a caller can
   * attach a list adapter to offer completions.
   */
  @NonNull
  public final AutoCompleteTextView accountInfoMail;

  @NonNull
  public final TextInputEditText accountInfoName;

  @NonNull
  public final TextInputEditText accountInfoPhone;

  /**
   * Typed as TextInputLayout, the Material container that shows hints, errors and counters, not
   * the edit field that holds the text.
   */
  @NonNull
  public final TextInputLayout accountInfoPhoneHolder;

  @NonNull
  public final TextInputEditText accountInfoSurname;

  @NonNull
  public final TextInputEditText accountInfoTcPassport;

  @NonNull
  public final LinearLayout accountProfileInformation;

  /**
   * Another AutoCompleteTextView. It is bound like the text fields and has no adapter until a
   * caller sets one.
   */
  @NonNull
  public final AutoCompleteTextView accountSexPickerMenu;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextInputLayout emailContainer;

  /**
   * This and the two other surucu_detay_ LinearLayout fields each come with a separate TextView
   * field. Text must be set on the TextView, since a LinearLayout has no text of its own.
   */
  @NonNull
  public final LinearLayout surucuDetayIlce;

  @NonNull
  public final TextView surucuDetayIlceText;

  @NonNull
  public final LinearLayout surucuDetaySehir;

  @NonNull
  public final TextView surucuDetaySehirText;

  @NonNull
  public final TextInputLayout surucuDetayTcnoHolder;

  @NonNull
  public final LinearLayout surucuDetayUlke;

  @NonNull
  public final TextView surucuDetayUlkeText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as CardView, not Button. Any click behaviour has to be set on it by the caller.
   */
  @NonNull
  public final CardView updateUyelik;

  /**
   * The four MaterialCheckBox fields are bound independently; this class keeps no link between
   * their checked states.
   */
  @NonNull
  public final MaterialCheckBox wantGetInformation;

  @NonNull
  public final MaterialCheckBox wantGetMail;

  @NonNull
  public final MaterialCheckBox wantGetPhone;

  @NonNull
  public final MaterialCheckBox wantGetSms;

  /**
   * Parameters arrive in the same order as the lookups in bind, and every one has already been
   * checked for null there.
   */
  private FragmentAccountInformationsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText accountInfoAdress, @NonNull TextInputEditText accountInfoBirthday,
      @NonNull AutoCompleteTextView accountInfoMail, @NonNull TextInputEditText accountInfoName,
      @NonNull TextInputEditText accountInfoPhone,
      @NonNull TextInputLayout accountInfoPhoneHolder,
      @NonNull TextInputEditText accountInfoSurname,
      @NonNull TextInputEditText accountInfoTcPassport,
      @NonNull LinearLayout accountProfileInformation,
      @NonNull AutoCompleteTextView accountSexPickerMenu, @NonNull AppBarLayout appBarLayout,
      @NonNull TextInputLayout emailContainer, @NonNull LinearLayout surucuDetayIlce,
      @NonNull TextView surucuDetayIlceText, @NonNull LinearLayout surucuDetaySehir,
      @NonNull TextView surucuDetaySehirText, @NonNull TextInputLayout surucuDetayTcnoHolder,
      @NonNull LinearLayout surucuDetayUlke, @NonNull TextView surucuDetayUlkeText,
      @NonNull Toolbar toolbar, @NonNull CardView updateUyelik,
      @NonNull MaterialCheckBox wantGetInformation, @NonNull MaterialCheckBox wantGetMail,
      @NonNull MaterialCheckBox wantGetPhone, @NonNull MaterialCheckBox wantGetSms) {
    this.rootView = rootView;
    this.accountInfoAdress = accountInfoAdress;
    this.accountInfoBirthday = accountInfoBirthday;
    this.accountInfoMail = accountInfoMail;
    this.accountInfoName = accountInfoName;
    this.accountInfoPhone = accountInfoPhone;
    this.accountInfoPhoneHolder = accountInfoPhoneHolder;
    this.accountInfoSurname = accountInfoSurname;
    this.accountInfoTcPassport = accountInfoTcPassport;
    this.accountProfileInformation = accountProfileInformation;
    this.accountSexPickerMenu = accountSexPickerMenu;
    this.appBarLayout = appBarLayout;
    this.emailContainer = emailContainer;
    this.surucuDetayIlce = surucuDetayIlce;
    this.surucuDetayIlceText = surucuDetayIlceText;
    this.surucuDetaySehir = surucuDetaySehir;
    this.surucuDetaySehirText = surucuDetaySehirText;
    this.surucuDetayTcnoHolder = surucuDetayTcnoHolder;
    this.surucuDetayUlke = surucuDetayUlke;
    this.surucuDetayUlkeText = surucuDetayUlkeText;
    this.toolbar = toolbar;
    this.updateUyelik = updateUyelik;
    this.wantGetInformation = wantGetInformation;
    this.wantGetMail = wantGetMail;
    this.wantGetPhone = wantGetPhone;
    this.wantGetSms = wantGetSms;
  }

  /**
   * Returns the same NestedScrollView given to bind, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. The new root is left detached, and its
   * layout_ attributes get no LayoutParams.
   */
  @NonNull
  public static FragmentAccountInformationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountInformationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent type
    // while still returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.fragment_account_informations, parent, false);
    // attachToParent true with a null parent makes the next line throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountInformationsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it names exactly the view that
      // failed.
      id = R.id.account_info_adress;
      TextInputEditText accountInfoAdress = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoAdress == null) {
        break missingId;
      }

      id = R.id.account_info_birthday;
      TextInputEditText accountInfoBirthday = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoBirthday == null) {
        break missingId;
      }

      id = R.id.account_info_mail;
      // findChildViewById is generic, so the cast to AutoCompleteTextView happens here. A view of
      // the wrong class under this id throws ClassCastException instead of breaking out.
      AutoCompleteTextView accountInfoMail = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoMail == null) {
        break missingId;
      }

      id = R.id.account_info_name;
      TextInputEditText accountInfoName = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoName == null) {
        break missingId;
      }

      id = R.id.account_info_phone;
      TextInputEditText accountInfoPhone = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoPhone == null) {
        break missingId;
      }

      id = R.id.account_info_phone_holder;
      TextInputLayout accountInfoPhoneHolder = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoPhoneHolder == null) {
        break missingId;
      }

      id = R.id.account_info_surname;
      TextInputEditText accountInfoSurname = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoSurname == null) {
        break missingId;
      }

      id = R.id.account_info_tc_passport;
      TextInputEditText accountInfoTcPassport = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoTcPassport == null) {
        break missingId;
      }

      id = R.id.account_profile_information;
      LinearLayout accountProfileInformation = ViewBindings.findChildViewById(rootView, id);
      if (accountProfileInformation == null) {
        break missingId;
      }

      id = R.id.account_sex_picker_menu;
      AutoCompleteTextView accountSexPickerMenu = ViewBindings.findChildViewById(rootView, id);
      if (accountSexPickerMenu == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.email_container;
      TextInputLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.surucu_detay_ilce;
      LinearLayout surucuDetayIlce = ViewBindings.findChildViewById(rootView, id);
      if (surucuDetayIlce == null) {
        break missingId;
      }

      id = R.id.surucu_detay_ilce_text;
      TextView surucuDetayIlceText = ViewBindings.findChildViewById(rootView, id);
      if (surucuDetayIlceText == null) {
        break missingId;
      }

      id = R.id.surucu_detay_sehir;
      LinearLayout surucuDetaySehir = ViewBindings.findChildViewById(rootView, id);
      if (surucuDetaySehir == null) {
        break missingId;
      }

      id = R.id.surucu_detay_sehir_text;
      TextView surucuDetaySehirText = ViewBindings.findChildViewById(rootView, id);
      if (surucuDetaySehirText == null) {
        break missingId;
      }

      // Worked case: if surucu_detay_tcno_holder and want_get_sms are both absent, the lookups
      // stop here first, so only this id is named in the exception.
      id = R.id.surucu_detay_tcno_holder;
      TextInputLayout surucuDetayTcnoHolder = ViewBindings.findChildViewById(rootView, id);
      if (surucuDetayTcnoHolder == null) {
        break missingId;
      }

      id = R.id.surucu_detay_ulke;
      LinearLayout surucuDetayUlke = ViewBindings.findChildViewById(rootView, id);
      if (surucuDetayUlke == null) {
        break missingId;
      }

      id = R.id.surucu_detay_ulke_text;
      TextView surucuDetayUlkeText = ViewBindings.findChildViewById(rootView, id);
      if (surucuDetayUlkeText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This lookup comes after toolbar in a fixed order. Moving a lookup changes which id is
      // reported when several are missing.
      id = R.id.update_uyelik;
      CardView updateUyelik = ViewBindings.findChildViewById(rootView, id);
      if (updateUyelik == null) {
        break missingId;
      }

      id = R.id.want_get_information;
      MaterialCheckBox wantGetInformation = ViewBindings.findChildViewById(rootView, id);
      if (wantGetInformation == null) {
        break missingId;
      }

      id = R.id.want_get_mail;
      MaterialCheckBox wantGetMail = ViewBindings.findChildViewById(rootView, id);
      if (wantGetMail == null) {
        break missingId;
      }

      id = R.id.want_get_phone;
      MaterialCheckBox wantGetPhone = ViewBindings.findChildViewById(rootView, id);
      if (wantGetPhone == null) {
        break missingId;
      }

      id = R.id.want_get_sms;
      MaterialCheckBox wantGetSms = ViewBindings.findChildViewById(rootView, id);
      if (wantGetSms == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned a view. Argument order must match the
      // constructor's parameter list. That list has several adjacent parameters of the same type,
      // so a swap would still compile.
      return new FragmentAccountInformationsBinding((NestedScrollView) rootView, accountInfoAdress,
          accountInfoBirthday, accountInfoMail, accountInfoName, accountInfoPhone,
          accountInfoPhoneHolder, accountInfoSurname, accountInfoTcPassport,
          accountProfileInformation, accountSexPickerMenu, appBarLayout, emailContainer,
          surucuDetayIlce, surucuDetayIlceText, surucuDetaySehir, surucuDetaySehirText,
          surucuDetayTcnoHolder, surucuDetayUlke, surucuDetayUlkeText, toolbar, updateUyelik,
          wantGetInformation, wantGetMail, wantGetPhone, wantGetSms);
    }
    // getResourceName gives the full name, package:id/entry, for example one ending in
    // :id/want_get_sms. Every R.id constant used above names an existing resource, so this lookup
    // finds a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the account layout, whose root is a NestedScrollView, and exposes nine
 * required child views as final fields. inflate builds the view tree from
 * R.layout.fragment_account and forwards its root to bind. bind checks each child id in a fixed
 * order and constructs the binding only when all nine are present. The binding holds direct
 * references and never repeats a lookup, so it stays tied to the view tree it was built from.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.tallevia.arac.kiralama.R;

public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot. The type follows from the cast in bind, so the layout's root must be a
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This and the four LinearLayout fields below it are plain containers; this class sets no
   * listeners on any of them.
   */
  @NonNull
  public final LinearLayout accountChangePassword;

  @NonNull
  public final LinearLayout accountCoupons;

  @NonNull
  public final LinearLayout accountPoints;

  @NonNull
  public final LinearLayout accountProfileInformation;

  @NonNull
  public final LinearLayout accountReservations;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as CardView. If the view under logout_button is of another class, bind fails with
   * ClassCastException rather than the NullPointerException used for absent ids.
   */
  @NonNull
  public final CardView logoutButton;

  @NonNull
  public final TextView myAccountHello;

  @NonNull
  public final Toolbar toolbar;

  private FragmentAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout accountChangePassword, @NonNull LinearLayout accountCoupons,
      @NonNull LinearLayout accountPoints, @NonNull LinearLayout accountProfileInformation,
      @NonNull LinearLayout accountReservations, @NonNull AppBarLayout appBarLayout,
      @NonNull CardView logoutButton, @NonNull TextView myAccountHello,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accountChangePassword = accountChangePassword;
    this.accountCoupons = accountCoupons;
    this.accountPoints = accountPoints;
    this.accountProfileInformation = accountProfileInformation;
    this.accountReservations = accountReservations;
    this.appBarLayout = appBarLayout;
    this.logoutButton = logoutButton;
    this.myAccountHello = myAccountHello;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so its own layout_ attributes get no LayoutParams
    // object and are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups run in the order below. If both logout_button and toolbar are absent, id still
      // holds logout_button when the break fires, and only that name is reported.
      id = R.id.account_change_password;
      LinearLayout accountChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (accountChangePassword == null) {
        break missingId;
      }

      id = R.id.account_coupons;
      LinearLayout accountCoupons = ViewBindings.findChildViewById(rootView, id);
      if (accountCoupons == null) {
        break missingId;
      }

      id = R.id.account_points;
      LinearLayout accountPoints = ViewBindings.findChildViewById(rootView, id);
      if (accountPoints == null) {
        break missingId;
      }

      id = R.id.account_profile_information;
      LinearLayout accountProfileInformation = ViewBindings.findChildViewById(rootView, id);
      if (accountProfileInformation == null) {
        break missingId;
      }

      id = R.id.account_reservations;
      LinearLayout accountReservations = ViewBindings.findChildViewById(rootView, id);
      if (accountReservations == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.logout_button;
      CardView logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.my_account_hello;
      TextView myAccountHello = ViewBindings.findChildViewById(rootView, id);
      if (myAccountHello == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentAccountBinding((NestedScrollView) rootView, accountChangePassword,
          accountCoupons, accountPoints, accountProfileInformation, accountReservations,
          appBarLayout, logoutButton, myAccountHello, toolbar);
    }
    // Reached only by a break, since the block otherwise returns. getResourceName turns the int id
    // into a name of the form package:id/entry, for example one ending in :id/logout_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the eight views the reservations layout must contain, including the app
 * bar, toolbar, a RecyclerView, several TextViews and two LinearLayouts. Either inflate overload
 * inflates R.layout.fragment_reservations and passes the root to bind. bind finds each view by id
 * in field order and hands them to the private constructor. The root must be a RelativeLayout, and
 * bind throws NullPointerException naming the first missing id, so every instance has all its
 * fields non-null.
 */
package com.tallevia.arac.kiralama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.tallevia.arac.kiralama.R;

public final class FragmentReservationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView emptyReservation;

  @NonNull
  public final RecyclerView myReservationsRecyclerView;

  @NonNull
  public final TextView resetvationFilterText;

  @NonNull
  public final LinearLayout rezervasyonFilter;

  @NonNull
  public final LinearLayout rezervasyonlarimFilterButton;

  @NonNull
  public final TextView rezervasyonlarimToplamRezervasyon;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores its arguments without checks; since it is private, bind's null checks are what keep the
   * fields non-null.
   */
  private FragmentReservationsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView emptyReservation,
      @NonNull RecyclerView myReservationsRecyclerView, @NonNull TextView resetvationFilterText,
      @NonNull LinearLayout rezervasyonFilter, @NonNull LinearLayout rezervasyonlarimFilterButton,
      @NonNull TextView rezervasyonlarimToplamRezervasyon, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.emptyReservation = emptyReservation;
    this.myReservationsRecyclerView = myReservationsRecyclerView;
    this.resetvationFilterText = resetvationFilterText;
    this.rezervasyonFilter = rezervasyonFilter;
    this.rezervasyonlarimFilterButton = rezervasyonlarimFilterButton;
    this.rezervasyonlarimToplamRezervasyon = rezervasyonlarimToplamRezervasyon;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind's RelativeLayout
    // cast needs. Attaching happens afterwards, and attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.fragment_reservations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // A null lookup jumps out of this block with id still set to that lookup's resource id. If
    // rezervasyonFilter and toolbar were both absent, the message would name rezervasyon_filter
    // only.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.empty_reservation;
      TextView emptyReservation = ViewBindings.findChildViewById(rootView, id);
      if (emptyReservation == null) {
        break missingId;
      }

      id = R.id.my_reservations_recycler_view;
      // Assignment to the androidx RecyclerView type throws ClassCastException if the view under
      // this id is of another class, before the null check runs.
      RecyclerView myReservationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myReservationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.resetvation_filter_text;
      TextView resetvationFilterText = ViewBindings.findChildViewById(rootView, id);
      if (resetvationFilterText == null) {
        break missingId;
      }

      id = R.id.rezervasyon_filter;
      LinearLayout rezervasyonFilter = ViewBindings.findChildViewById(rootView, id);
      if (rezervasyonFilter == null) {
        break missingId;
      }

      id = R.id.rezervasyonlarim_filter_button;
      LinearLayout rezervasyonlarimFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (rezervasyonlarimFilterButton == null) {
        break missingId;
      }

      id = R.id.rezervasyonlarim_toplam_rezervasyon;
      TextView rezervasyonlarimToplamRezervasyon = ViewBindings.findChildViewById(rootView, id);
      if (rezervasyonlarimToplamRezervasyon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all eight lookups, so a wrong root type is reported
      // only once every id is present.
      return new FragmentReservationsBinding((RelativeLayout) rootView, appBarLayout,
          emptyReservation, myReservationsRecyclerView, resetvationFilterText, rezervasyonFilter,
          rezervasyonlarimFilterButton, rezervasyonlarimToplamRezervasyon, toolbar);
    }
    // Converts the failing id to its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

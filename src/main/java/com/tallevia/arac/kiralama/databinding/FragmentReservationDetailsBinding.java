/*
 * Holds typed references to the views that the reservation details layout must contain, so a
 * screen can use them without repeated lookups. Control runs one way: either inflate overload
 * inflates R.layout.fragment_reservation_details and hands the root to bind. bind looks up each id
 * in a fixed order and passes all results to the private constructor. The root must be a
 * NestedScrollView, because bind casts it to that type before construction. An instance can only
 * come from bind, so every public field is non-null once an instance exists. A layout lacking any
 * of the ids makes bind throw rather than return a partial object.
 */
package com.tallevia.arac.kiralama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * Immutable after construction: every field is final and the constructor is private, so the only
 * route to an instance is bind, which checks each view first.
 */
public final class FragmentReservationDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot with its concrete
   * NestedScrollView type rather than as a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView cellCarImage;

  @NonNull
  public final TextView cellCarName;

  @NonNull
  public final ImageView cellHangiMarkaSigorta;

  @NonNull
  public final TextView cellVites;

  @NonNull
  public final TextView cellYakitTuru;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView discountsName;

  /**
   * Typed as plain View, so a view of any class carrying this id passes bind; only its absence
   * fails.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout frame;

  @NonNull
  public final TextView minLicanceAge;

  @NonNull
  public final TextView minRentAge;

  @NonNull
  public final LinearLayout myReservationsCancelReservation;

  @NonNull
  public final TextView myReservationsDate;

  @NonNull
  public final TextView myReservationsNo;

  @NonNull
  public final TextView odenenTutar;

  @NonNull
  public final TextView pickupAddressInner;

  @NonNull
  public final LinearLayout pickupAddressYoltarifi;

  @NonNull
  public final TextView pickupDay;

  @NonNull
  public final TextView pickupDayInner;

  @NonNull
  public final TextView pickupHour;

  @NonNull
  public final TextView pickupHourInner;

  @NonNull
  public final TextView pickupLocation;

  @NonNull
  public final TextView pickupMonthYear;

  @NonNull
  public final TextView provizyonCost;

  @NonNull
  public final TextView rentCost;

  @NonNull
  public final TextView reservationStatus;

  @NonNull
  public final TextView returnAddressInner;

  @NonNull
  public final LinearLayout returnAddressYoltarifi;

  @NonNull
  public final TextView returnDay;

  @NonNull
  public final TextView returnDayInner;

  @NonNull
  public final TextView returnHour;

  @NonNull
  public final TextView returnHourInner;

  @NonNull
  public final TextView returnLocation;

  @NonNull
  public final TextView returnMonthYear;

  @NonNull
  public final CardView rootCardView;

  @NonNull
  public final TextView salesCoupon;

  @NonNull
  public final TextView salesCouponName;

  @NonNull
  public final LinearLayout sendViaEposta;

  @NonNull
  public final TextView tedarikciRezervasyonNo;

  @NonNull
  public final TextView tekYonCost;

  @NonNull
  public final TextView teslimAlanAd;

  @NonNull
  public final TextView teslimAlanAddress;

  @NonNull
  public final TextView teslimAlanEposta;

  @NonNull
  public final TextView teslimAlanTcpassport;

  @NonNull
  public final TextView teslimAlanTelefon;

  @NonNull
  public final TextView teslimattaOdenecekTutar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toplamFiyat;

  @NonNull
  public final TextView totalRentDay;

  private FragmentReservationDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView cellCarImage,
      @NonNull TextView cellCarName, @NonNull ImageView cellHangiMarkaSigorta,
      @NonNull TextView cellVites, @NonNull TextView cellYakitTuru, @NonNull ImageView checkIcon,
      @NonNull TextView discountsName, @NonNull View divider, @NonNull LinearLayout frame,
      @NonNull TextView minLicanceAge, @NonNull TextView minRentAge,
      @NonNull LinearLayout myReservationsCancelReservation, @NonNull TextView myReservationsDate,
      @NonNull TextView myReservationsNo, @NonNull TextView odenenTutar,
      @NonNull TextView pickupAddressInner, @NonNull LinearLayout pickupAddressYoltarifi,
      @NonNull TextView pickupDay, @NonNull TextView pickupDayInner, @NonNull TextView pickupHour,
      @NonNull TextView pickupHourInner, @NonNull TextView pickupLocation,
      @NonNull TextView pickupMonthYear, @NonNull TextView provizyonCost,
      @NonNull TextView rentCost, @NonNull TextView reservationStatus,
      @NonNull TextView returnAddressInner, @NonNull LinearLayout returnAddressYoltarifi,
      @NonNull TextView returnDay, @NonNull TextView returnDayInner, @NonNull TextView returnHour,
      @NonNull TextView returnHourInner, @NonNull TextView returnLocation,
      @NonNull TextView returnMonthYear, @NonNull CardView rootCardView,
      @NonNull TextView salesCoupon, @NonNull TextView salesCouponName,
      @NonNull LinearLayout sendViaEposta, @NonNull TextView tedarikciRezervasyonNo,
      @NonNull TextView tekYonCost, @NonNull TextView teslimAlanAd,
      @NonNull TextView teslimAlanAddress, @NonNull TextView teslimAlanEposta,
      @NonNull TextView teslimAlanTcpassport, @NonNull TextView teslimAlanTelefon,
      @NonNull TextView teslimattaOdenecekTutar, @NonNull Toolbar toolbar,
      @NonNull TextView toplamFiyat, @NonNull TextView totalRentDay) {
    // Assignments follow the parameter order, which must match the argument order in bind's
    // constructor call. Most parameters share the TextView type, so two swapped arguments still
    // compile and silently bind the wrong views. When a view is added, it must be inserted
    // consistently in the field list, the parameter list, here and in that call.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cellCarImage = cellCarImage;
    this.cellCarName = cellCarName;
    this.cellHangiMarkaSigorta = cellHangiMarkaSigorta;
    this.cellVites = cellVites;
    this.cellYakitTuru = cellYakitTuru;
    this.checkIcon = checkIcon;
    this.discountsName = discountsName;
    this.divider = divider;
    this.frame = frame;
    this.minLicanceAge = minLicanceAge;
    this.minRentAge = minRentAge;
    this.myReservationsCancelReservation = myReservationsCancelReservation;
    this.myReservationsDate = myReservationsDate;
    this.myReservationsNo = myReservationsNo;
    this.odenenTutar = odenenTutar;
    this.pickupAddressInner = pickupAddressInner;
    this.pickupAddressYoltarifi = pickupAddressYoltarifi;
    this.pickupDay = pickupDay;
    this.pickupDayInner = pickupDayInner;
    this.pickupHour = pickupHour;
    this.pickupHourInner = pickupHourInner;
    this.pickupLocation = pickupLocation;
    this.pickupMonthYear = pickupMonthYear;
    this.provizyonCost = provizyonCost;
    this.rentCost = rentCost;
    this.reservationStatus = reservationStatus;
    this.returnAddressInner = returnAddressInner;
    this.returnAddressYoltarifi = returnAddressYoltarifi;
    this.returnDay = returnDay;
    this.returnDayInner = returnDayInner;
    this.returnHour = returnHour;
    this.returnHourInner = returnHourInner;
    this.returnLocation = returnLocation;
    this.returnMonthYear = returnMonthYear;
    this.rootCardView = rootCardView;
    this.salesCoupon = salesCoupon;
    this.salesCouponName = salesCouponName;
    this.sendViaEposta = sendViaEposta;
    this.tedarikciRezervasyonNo = tedarikciRezervasyonNo;
    this.tekYonCost = tekYonCost;
    this.teslimAlanAd = teslimAlanAd;
    this.teslimAlanAddress = teslimAlanAddress;
    this.teslimAlanEposta = teslimAlanEposta;
    this.teslimAlanTcpassport = teslimAlanTcpassport;
    this.teslimAlanTelefon = teslimAlanTelefon;
    this.teslimattaOdenecekTutar = teslimattaOdenecekTutar;
    this.toolbar = toolbar;
    this.toplamFiyat = toplamFiyat;
    this.totalRentDay = totalRentDay;
  }

  /**
   * Returns the same root that bind received, so repeated calls never inflate again.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Without a parent, LayoutInflater ignores the layout params declared on the root element and
   * the root is not attached, so the caller must place it somewhere.
   */
  @NonNull
  public static FragmentReservationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, otherwise addView below throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentReservationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params for the root
    // from the parent without adding it. With attachToRoot true, inflate would return the parent
    // instead of the layout's root, and bind's NestedScrollView cast would then fail. That is why
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_reservation_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required id is missing and bind throws, the root is
    // already in the parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated view, not only one from inflate. The id checks run first and the
   * root cast runs last. A view missing an id therefore gets NullPointerException, while a
   * complete view of the wrong root type gets ClassCastException.
   */
  @NonNull
  public static FragmentReservationDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each failed lookup jumps past the constructor call to the error code, with id still holding
    // the resource id that failed. Only a full set of successful lookups reaches the return inside
    // the block.
    missingId: {
      // Lookups run in field order and only the first missing one is reported. If both
      // appBarLayout and toolbar were absent, the message would name the appBarLayout id and say
      // nothing of toolbar.
      id = R.id.appBarLayout;
      // If the view with this id exists but is not an AppBarLayout, the generic result's cast at
      // this assignment throws ClassCastException instead of reaching the null check.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cell_car_image;
      ImageView cellCarImage = ViewBindings.findChildViewById(rootView, id);
      if (cellCarImage == null) {
        break missingId;
      }

      id = R.id.cell_car_name;
      TextView cellCarName = ViewBindings.findChildViewById(rootView, id);
      if (cellCarName == null) {
        break missingId;
      }

      id = R.id.cell_hangi_marka_sigorta;
      ImageView cellHangiMarkaSigorta = ViewBindings.findChildViewById(rootView, id);
      if (cellHangiMarkaSigorta == null) {
        break missingId;
      }

      id = R.id.cell_vites;
      TextView cellVites = ViewBindings.findChildViewById(rootView, id);
      if (cellVites == null) {
        break missingId;
      }

      id = R.id.cell_yakit_turu;
      TextView cellYakitTuru = ViewBindings.findChildViewById(rootView, id);
      if (cellYakitTuru == null) {
        break missingId;
      }

      id = R.id.check_icon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.discounts_name;
      TextView discountsName = ViewBindings.findChildViewById(rootView, id);
      if (discountsName == null) {
        break missingId;
      }

      id = R.id.divider;
      // Because the target type is View, no cast here can fail; this check catches only a missing
      // id.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.frame;
      LinearLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.min_licance_age;
      TextView minLicanceAge = ViewBindings.findChildViewById(rootView, id);
      if (minLicanceAge == null) {
        break missingId;
      }

      id = R.id.min_rent_age;
      TextView minRentAge = ViewBindings.findChildViewById(rootView, id);
      if (minRentAge == null) {
        break missingId;
      }

      id = R.id.my_reservations_cancel_reservation;
      LinearLayout myReservationsCancelReservation = ViewBindings.findChildViewById(rootView, id);
      if (myReservationsCancelReservation == null) {
        break missingId;
      }

      id = R.id.my_reservations_date;
      TextView myReservationsDate = ViewBindings.findChildViewById(rootView, id);
      if (myReservationsDate == null) {
        break missingId;
      }

      id = R.id.my_reservations_no;
      TextView myReservationsNo = ViewBindings.findChildViewById(rootView, id);
      if (myReservationsNo == null) {
        break missingId;
      }

      id = R.id.odenen_tutar;
      TextView odenenTutar = ViewBindings.findChildViewById(rootView, id);
      if (odenenTutar == null) {
        break missingId;
      }

      id = R.id.pickup_address_inner;
      TextView pickupAddressInner = ViewBindings.findChildViewById(rootView, id);
      if (pickupAddressInner == null) {
        break missingId;
      }

      id = R.id.pickup_address_yoltarifi;
      LinearLayout pickupAddressYoltarifi = ViewBindings.findChildViewById(rootView, id);
      if (pickupAddressYoltarifi == null) {
        break missingId;
      }

      id = R.id.pickup_day;
      TextView pickupDay = ViewBindings.findChildViewById(rootView, id);
      if (pickupDay == null) {
        break missingId;
      }

      id = R.id.pickup_day_inner;
      TextView pickupDayInner = ViewBindings.findChildViewById(rootView, id);
      if (pickupDayInner == null) {
        break missingId;
      }

      id = R.id.pickup_hour;
      TextView pickupHour = ViewBindings.findChildViewById(rootView, id);
      if (pickupHour == null) {
        break missingId;
      }

      id = R.id.pickup_hour_inner;
      TextView pickupHourInner = ViewBindings.findChildViewById(rootView, id);
      if (pickupHourInner == null) {
        break missingId;
      }

      id = R.id.pickup_location;
      TextView pickupLocation = ViewBindings.findChildViewById(rootView, id);
      if (pickupLocation == null) {
        break missingId;
      }

      id = R.id.pickup_month_year;
      TextView pickupMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (pickupMonthYear == null) {
        break missingId;
      }

      id = R.id.provizyon_cost;
      TextView provizyonCost = ViewBindings.findChildViewById(rootView, id);
      if (provizyonCost == null) {
        break missingId;
      }

      id = R.id.rent_cost;
      TextView rentCost = ViewBindings.findChildViewById(rootView, id);
      if (rentCost == null) {
        break missingId;
      }

      id = R.id.reservation_status;
      TextView reservationStatus = ViewBindings.findChildViewById(rootView, id);
      if (reservationStatus == null) {
        break missingId;
      }

      id = R.id.return_address_inner;
      TextView returnAddressInner = ViewBindings.findChildViewById(rootView, id);
      if (returnAddressInner == null) {
        break missingId;
      }

      id = R.id.return_address_yoltarifi;
      LinearLayout returnAddressYoltarifi = ViewBindings.findChildViewById(rootView, id);
      if (returnAddressYoltarifi == null) {
        break missingId;
      }

      id = R.id.return_day;
      TextView returnDay = ViewBindings.findChildViewById(rootView, id);
      if (returnDay == null) {
        break missingId;
      }

      id = R.id.return_day_inner;
      TextView returnDayInner = ViewBindings.findChildViewById(rootView, id);
      if (returnDayInner == null) {
        break missingId;
      }

      id = R.id.return_hour;
      TextView returnHour = ViewBindings.findChildViewById(rootView, id);
      if (returnHour == null) {
        break missingId;
      }

      id = R.id.return_hour_inner;
      TextView returnHourInner = ViewBindings.findChildViewById(rootView, id);
      if (returnHourInner == null) {
        break missingId;
      }

      id = R.id.return_location;
      TextView returnLocation = ViewBindings.findChildViewById(rootView, id);
      if (returnLocation == null) {
        break missingId;
      }

      id = R.id.return_month_year;
      TextView returnMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (returnMonthYear == null) {
        break missingId;
      }

      id = R.id.root_card_view;
      // This is a child looked up by id like the others, not the binding's root; the root is
      // rootView, cast separately in the constructor call.
      CardView rootCardView = ViewBindings.findChildViewById(rootView, id);
      if (rootCardView == null) {
        break missingId;
      }

      id = R.id.sales_coupon;
      TextView salesCoupon = ViewBindings.findChildViewById(rootView, id);
      if (salesCoupon == null) {
        break missingId;
      }

      id = R.id.sales_coupon_name;
      TextView salesCouponName = ViewBindings.findChildViewById(rootView, id);
      if (salesCouponName == null) {
        break missingId;
      }

      id = R.id.send_via_eposta;
      LinearLayout sendViaEposta = ViewBindings.findChildViewById(rootView, id);
      if (sendViaEposta == null) {
        break missingId;
      }

      id = R.id.tedarikci_rezervasyon_no;
      TextView tedarikciRezervasyonNo = ViewBindings.findChildViewById(rootView, id);
      if (tedarikciRezervasyonNo == null) {
        break missingId;
      }

      id = R.id.tek_yon_cost;
      TextView tekYonCost = ViewBindings.findChildViewById(rootView, id);
      if (tekYonCost == null) {
        break missingId;
      }

      id = R.id.teslim_alan_ad;
      TextView teslimAlanAd = ViewBindings.findChildViewById(rootView, id);
      if (teslimAlanAd == null) {
        break missingId;
      }

      id = R.id.teslim_alan_address;
      TextView teslimAlanAddress = ViewBindings.findChildViewById(rootView, id);
      if (teslimAlanAddress == null) {
        break missingId;
      }

      id = R.id.teslim_alan_eposta;
      TextView teslimAlanEposta = ViewBindings.findChildViewById(rootView, id);
      if (teslimAlanEposta == null) {
        break missingId;
      }

      id = R.id.teslim_alan_tcpassport;
      TextView teslimAlanTcpassport = ViewBindings.findChildViewById(rootView, id);
      if (teslimAlanTcpassport == null) {
        break missingId;
      }

      id = R.id.teslim_alan_telefon;
      TextView teslimAlanTelefon = ViewBindings.findChildViewById(rootView, id);
      if (teslimAlanTelefon == null) {
        break missingId;
      }

      id = R.id.teslimatta_odenecek_tutar;
      TextView teslimattaOdenecekTutar = ViewBindings.findChildViewById(rootView, id);
      if (teslimattaOdenecekTutar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The type is the androidx.appcompat Toolbar from the imports, so a platform
      // android.widget.Toolbar under this id would fail the cast at this assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toplam_fiyat;
      TextView toplamFiyat = ViewBindings.findChildViewById(rootView, id);
      if (toplamFiyat == null) {
        break missingId;
      }

      id = R.id.total_rent_day;
      TextView totalRentDay = ViewBindings.findChildViewById(rootView, id);
      if (totalRentDay == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to NestedScrollView is the last step,
      // so a root of another type passes all the id checks and then fails here with
      // ClassCastException.
      return new FragmentReservationDetailsBinding((NestedScrollView) rootView, appBarLayout,
          cellCarImage, cellCarName, cellHangiMarkaSigorta, cellVites, cellYakitTuru, checkIcon,
          discountsName, divider, frame, minLicanceAge, minRentAge,
          myReservationsCancelReservation, myReservationsDate, myReservationsNo, odenenTutar,
          pickupAddressInner, pickupAddressYoltarifi, pickupDay, pickupDayInner, pickupHour,
          pickupHourInner, pickupLocation, pickupMonthYear, provizyonCost, rentCost,
          reservationStatus, returnAddressInner, returnAddressYoltarifi, returnDay, returnDayInner,
          returnHour, returnHourInner, returnLocation, returnMonthYear, rootCardView, salesCoupon,
          salesCouponName, sendViaEposta, tedarikciRezervasyonNo, tekYonCost, teslimAlanAd,
          teslimAlanAddress, teslimAlanEposta, teslimAlanTcpassport, teslimAlanTelefon,
          teslimattaOdenecekTutar, toolbar, toplamFiyat, totalRentDay);
    }
    // id holds whichever lookup failed, and getResourceName turns it into the package:type/entry
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here, at binding time, as a NullPointerException naming the id,
    // rather than later when the absent field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

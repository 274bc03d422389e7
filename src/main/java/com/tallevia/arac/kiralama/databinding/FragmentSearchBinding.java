/*
 * Gives typed access to the views of the fragment_search layout: a NestedScrollView root and
 * sixteen required views inside it. Both inflate methods end in bind, and a caller that already
 * holds an inflated root can call bind directly. bind looks up each view by its R.id in a fixed
 * order and stops at the first one that is absent. If every view is found, bind hands the root and
 * all the views to the private constructor. After that the object does not change, because each
 * field is final and set exactly once.
 */
package com.tallevia.arac.kiralama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.tallevia.arac.kiralama.R;

/**
 * Instances come only from bind, because the constructor is private, so a caller can never hold a
 * binding with some views unset.
 */
public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as NestedScrollView because bind casts the
   * root view to that class before storing it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public view field is non-null because bind refuses to build the object when any lookup
   * returns null.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout closeSearchAlinacakYer;

  @NonNull
  public final TextView searchAlimTarihiText;

  @NonNull
  public final CardView searchAracAra;

  @NonNull
  public final LinearLayout searchBarArac;

  @NonNull
  public final LinearLayout searchBarAracBirakma;

  @NonNull
  public final TextView searchBirakmaDistrict;

  @NonNull
  public final TextView searchCity;

  @NonNull
  public final TextView searchCityBirakma;

  /**
   * The lookup result is assigned to an AppCompatCheckBox, so a view of another class under this
   * id fails with ClassCastException inside bind instead of later.
   */
  @NonNull
  public final AppCompatCheckBox searchDifferentLocation;

  @NonNull
  public final LinearLayout searchDifferentLocationLinearLayout;

  @NonNull
  public final TextView searchDistrict;

  @NonNull
  public final LinearLayout searchTarihAlim;

  @NonNull
  public final LinearLayout searchTeslimTarih;

  @NonNull
  public final TextView searchTeslimTarihiText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments arrive in the same order as the fields; bind is the only caller and passes views it
   * has already null-checked.
   */
  private FragmentSearchBinding(@NonNull NestedScrollView rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout closeSearchAlinacakYer,
      @NonNull TextView searchAlimTarihiText, @NonNull CardView searchAracAra,
      @NonNull LinearLayout searchBarArac, @NonNull LinearLayout searchBarAracBirakma,
      @NonNull TextView searchBirakmaDistrict, @NonNull TextView searchCity,
      @NonNull TextView searchCityBirakma, @NonNull AppCompatCheckBox searchDifferentLocation,
      @NonNull LinearLayout searchDifferentLocationLinearLayout, @NonNull TextView searchDistrict,
      @NonNull LinearLayout searchTarihAlim, @NonNull LinearLayout searchTeslimTarih,
      @NonNull TextView searchTeslimTarihiText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.closeSearchAlinacakYer = closeSearchAlinacakYer;
    this.searchAlimTarihiText = searchAlimTarihiText;
    this.searchAracAra = searchAracAra;
    this.searchBarArac = searchBarArac;
    this.searchBarAracBirakma = searchBarAracBirakma;
    this.searchBirakmaDistrict = searchBirakmaDistrict;
    this.searchCity = searchCity;
    this.searchCityBirakma = searchCityBirakma;
    this.searchDifferentLocation = searchDifferentLocation;
    this.searchDifferentLocationLinearLayout = searchDifferentLocationLinearLayout;
    this.searchDistrict = searchDistrict;
    this.searchTarihAlim = searchTarihAlim;
    this.searchTeslimTarih = searchTeslimTarih;
    this.searchTeslimTarihiText = searchTeslimTarihiText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the exact view that was given to bind, not a copy or a parent, so adding it to a
    // container moves this one instance.
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container, and the
    // caller must add it to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout attributes can become layout params, but
    // attachToRoot stays false so that inflate returns the layout's own root. With true it would
    // return parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // A true attachToParent needs a non-null parent; the root is added only after inflation and
    // before any lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups and the null checks happen here, so a missing view surfaces at inflation time rather
    // than at first use.
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The label gives one exit for every failed lookup, and id keeps the id that failed. The
    // success path returns inside the block, so the lines after it run only on failure.
    missingId: {
      // Order matters for the error: if both appBarLayout and toolbar were missing, only the first
      // in this sequence, appBarLayout, would be named.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.close_search_alinacak_yer;
      LinearLayout closeSearchAlinacakYer = ViewBindings.findChildViewById(rootView, id);
      if (closeSearchAlinacakYer == null) {
        break missingId;
      }

      id = R.id.search_alim_tarihi_text;
      TextView searchAlimTarihiText = ViewBindings.findChildViewById(rootView, id);
      if (searchAlimTarihiText == null) {
        break missingId;
      }

      id = R.id.search_arac_ara;
      CardView searchAracAra = ViewBindings.findChildViewById(rootView, id);
      if (searchAracAra == null) {
        break missingId;
      }

      id = R.id.search_bar_arac;
      LinearLayout searchBarArac = ViewBindings.findChildViewById(rootView, id);
      if (searchBarArac == null) {
        break missingId;
      }

      id = R.id.search_bar_arac_birakma;
      LinearLayout searchBarAracBirakma = ViewBindings.findChildViewById(rootView, id);
      if (searchBarAracBirakma == null) {
        break missingId;
      }

      id = R.id.search_birakma_district;
      TextView searchBirakmaDistrict = ViewBindings.findChildViewById(rootView, id);
      if (searchBirakmaDistrict == null) {
        break missingId;
      }

      id = R.id.search_city;
      TextView searchCity = ViewBindings.findChildViewById(rootView, id);
      if (searchCity == null) {
        break missingId;
      }

      id = R.id.search_city_birakma;
      TextView searchCityBirakma = ViewBindings.findChildViewById(rootView, id);
      if (searchCityBirakma == null) {
        break missingId;
      }

      id = R.id.search_different_location;
      AppCompatCheckBox searchDifferentLocation = ViewBindings.findChildViewById(rootView, id);
      if (searchDifferentLocation == null) {
        break missingId;
      }

      id = R.id.search_different_location_linear_layout;
      LinearLayout searchDifferentLocationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchDifferentLocationLinearLayout == null) {
        break missingId;
      }

      id = R.id.search_district;
      TextView searchDistrict = ViewBindings.findChildViewById(rootView, id);
      if (searchDistrict == null) {
        break missingId;
      }

      id = R.id.search_tarih_alim;
      LinearLayout searchTarihAlim = ViewBindings.findChildViewById(rootView, id);
      if (searchTarihAlim == null) {
        break missingId;
      }

      id = R.id.search_teslim_tarih;
      LinearLayout searchTeslimTarih = ViewBindings.findChildViewById(rootView, id);
      if (searchTeslimTarih == null) {
        break missingId;
      }

      id = R.id.search_teslim_tarihi_text;
      TextView searchTeslimTarihiText = ViewBindings.findChildViewById(rootView, id);
      if (searchTeslimTarihiText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a NestedScrollView, for example a root from
      // another layout that happens to contain these ids.
      return new FragmentSearchBinding((NestedScrollView) rootView, appBarLayout,
          closeSearchAlinacakYer, searchAlimTarihiText, searchAracAra, searchBarArac,
          searchBarAracBirakma, searchBirakmaDistrict, searchCity, searchCityBirakma,
          searchDifferentLocation, searchDifferentLocationLinearLayout, searchDistrict,
          searchTarihAlim, searchTeslimTarih, searchTeslimTarihiText, toolbar);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.tallevia.arac.kiralama:id/toolbar" when the toolbar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with NullPointerException rather than returning a partial binding, so no field ever
    // needs a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

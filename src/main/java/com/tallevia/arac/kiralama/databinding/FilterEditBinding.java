/*
 * Binds the filter_edit layout: a LinearLayout root and fifteen required descendants, made up of
 * TextViews, LinearLayouts, one CardView and one AppCompatCheckBox. The inflate overloads create
 * the view tree and pass its root to bind. bind resolves each id in a fixed order and constructs
 * the binding only when all fifteen are found; otherwise it throws for the first absent one. Every
 * public field is therefore final and non-null for the whole life of the binding, and getRoot
 * exposes the root the caller displays.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallevia.arac.kiralama.R;

public final class FilterEditBinding implements ViewBinding {
  /**
   * Typed as the layout's root class so that getRoot can return LinearLayout instead of plain
   * View. It is the same object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout close;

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

  /**
   * Private, so every instance comes through bind, which has already checked each argument for
   * null. The constructor only stores the references.
   */
  private FilterEditBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout close,
      @NonNull LinearLayout closeSearchAlinacakYer, @NonNull TextView searchAlimTarihiText,
      @NonNull CardView searchAracAra, @NonNull LinearLayout searchBarArac,
      @NonNull LinearLayout searchBarAracBirakma, @NonNull TextView searchBirakmaDistrict,
      @NonNull TextView searchCity, @NonNull TextView searchCityBirakma,
      @NonNull AppCompatCheckBox searchDifferentLocation,
      @NonNull LinearLayout searchDifferentLocationLinearLayout,
      @NonNull TextView searchDistrict, @NonNull LinearLayout searchTarihAlim,
      @NonNull LinearLayout searchTeslimTarih, @NonNull TextView searchTeslimTarihiText) {
    this.rootView = rootView;
    this.close = close;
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere. The caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to the inflater is always false. Passing true would make the inflater return
    // the parent rather than the new root, and bind must receive the layout's own root. A non-null
    // parent still contributes LayoutParams. If attachToParent is true, parent must not be null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.filter_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order below and stop at the first miss. Example: if the layout lacks only
    // R.id.search_city, the seven earlier lookups succeed. The eighth breaks out with id still
    // equal to R.id.search_city, and the exception message ends with that resource's name.
    missingId: {
      id = R.id.close;
      // findChildViewById searches below rootView for the id, and its generic result is cast to
      // the declared local type. A view that has the id but is of another class makes this
      // assignment throw ClassCastException, not the missing-view exception.
      LinearLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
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
      // This is the only view in this binding expected to be an AppCompatCheckBox. The view found
      // under R.id.search_different_location must be that class or a subclass of it.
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

      // Reached only after all fifteen lookups returned non-null. The cast requires the root
      // passed to bind to be a LinearLayout, else ClassCastException is thrown.
      return new FilterEditBinding((LinearLayout) rootView, close, closeSearchAlinacakYer,
          searchAlimTarihiText, searchAracAra, searchBarArac, searchBarAracBirakma,
          searchBirakmaDistrict, searchCity, searchCityBirakma, searchDifferentLocation,
          searchDifferentLocationLinearLayout, searchDistrict, searchTarihAlim, searchTeslimTarih,
          searchTeslimTarihiText);
    }
    // getResourceName turns the int id into its full package:id/name form, so the message names
    // the view instead of a bare number. Only the first missing id is reported, even when several
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

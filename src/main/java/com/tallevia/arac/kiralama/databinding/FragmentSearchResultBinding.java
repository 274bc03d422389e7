/*
 * Gives typed access to the fragment_search_result layout: a RelativeLayout root and twenty-five
 * required views, among them a RecyclerView, a HorizontalScrollView, CardViews, ImageViews and
 * many TextViews. Both inflate methods end in bind, and bind can also take a root inflated
 * elsewhere. bind resolves each R.id in a fixed sequence. On the first miss it throws with the
 * resource name of that id. When nothing is missing, the private constructor stores everything in
 * final fields, so the binding is fixed from then on. Several ids here, such as toolbar,
 * appBarLayout and search_alim_tarihi_text, are also used by FragmentSearchBinding. Each lookup
 * searches only under the given root, so the two bindings never share views.
 */
package com.tallevia.arac.kiralama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.tallevia.arac.kiralama.R;

/**
 * Like the other bindings, it can be built only through bind, since the constructor is private.
 */
public final class FragmentSearchResultBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root view to that class; callers get it back
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All view fields are final and non-null; bind checks each one before the constructor runs.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView benzin;

  @NonNull
  public final TextView carCount;

  @NonNull
  public final CardView changeSearch;

  @NonNull
  public final CardView changeSearchButton;

  @NonNull
  public final TextView dizel;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView ekonomi;

  @NonNull
  public final LinearLayout emptyResultView;

  @NonNull
  public final LinearLayout filtreleme;

  @NonNull
  public final TextView lux;

  @NonNull
  public final TextView manuel;

  @NonNull
  public final TextView mini;

  @NonNull
  public final TextView otomatik;

  /**
   * Stored only as a RecyclerView; this class sets no adapter or layout manager, so code that uses
   * the binding must supply them.
   */
  @NonNull
  public final RecyclerView recyclerViewResult;

  /**
   * Uses the same id name as the field in FragmentSearchBinding, but it refers to a view in this
   * layout because lookups are limited to this root.
   */
  @NonNull
  public final TextView searchAlimTarihiText;

  @NonNull
  public final TextView searchResultLocation;

  @NonNull
  public final TextView searchResultPickDate;

  @NonNull
  public final TextView searchResultReceiveDate;

  @NonNull
  public final LinearLayout siralama;

  @NonNull
  public final HorizontalScrollView speedyFilterLayout;

  @NonNull
  public final TextView tamOdeme;

  /**
   * The field name follows the id timout_view as written; renaming the id changes this field name
   * too.
   */
  @NonNull
  public final LinearLayout timoutView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow field order, and bind passes each view only after its null check.
   */
  private FragmentSearchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView back, @NonNull TextView benzin,
      @NonNull TextView carCount, @NonNull CardView changeSearch,
      @NonNull CardView changeSearchButton, @NonNull TextView dizel, @NonNull ImageView edit,
      @NonNull TextView ekonomi, @NonNull LinearLayout emptyResultView,
      @NonNull LinearLayout filtreleme, @NonNull TextView lux, @NonNull TextView manuel,
      @NonNull TextView mini, @NonNull TextView otomatik,
      @NonNull RecyclerView recyclerViewResult, @NonNull TextView searchAlimTarihiText,
      @NonNull TextView searchResultLocation, @NonNull TextView searchResultPickDate,
      @NonNull TextView searchResultReceiveDate, @NonNull LinearLayout siralama,
      @NonNull HorizontalScrollView speedyFilterLayout, @NonNull TextView tamOdeme,
      @NonNull LinearLayout timoutView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.benzin = benzin;
    this.carCount = carCount;
    this.changeSearch = changeSearch;
    this.changeSearchButton = changeSearchButton;
    this.dizel = dizel;
    this.edit = edit;
    this.ekonomi = ekonomi;
    this.emptyResultView = emptyResultView;
    this.filtreleme = filtreleme;
    this.lux = lux;
    this.manuel = manuel;
    this.mini = mini;
    this.otomatik = otomatik;
    this.recyclerViewResult = recyclerViewResult;
    this.searchAlimTarihiText = searchAlimTarihiText;
    this.searchResultLocation = searchResultLocation;
    this.searchResultPickDate = searchResultPickDate;
    this.searchResultReceiveDate = searchResultReceiveDate;
    this.siralama = siralama;
    this.speedyFilterLayout = speedyFilterLayout;
    this.tamOdeme = tamOdeme;
    this.timoutView = timoutView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the very root that was bound, so attaching or detaching it affects the views these
    // fields hold.
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root has no parent and no layout params from one; the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the RelativeLayout root itself, which bind
    // needs, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    // A true attachToParent needs a non-null parent, because the root is added by hand here.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout edit that drops any of the twenty-five ids makes this call throw during inflation.
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup jumps past the return with id still set to that view's id, so the code
    // after the block knows which one was absent.
    missingId: {
      // The sequence fixes which id is reported: with back and toolbar both missing, the exception
      // names back, because it is checked earlier.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.benzin;
      TextView benzin = ViewBindings.findChildViewById(rootView, id);
      if (benzin == null) {
        break missingId;
      }

      id = R.id.car_count;
      TextView carCount = ViewBindings.findChildViewById(rootView, id);
      if (carCount == null) {
        break missingId;
      }

      id = R.id.change_search;
      CardView changeSearch = ViewBindings.findChildViewById(rootView, id);
      if (changeSearch == null) {
        break missingId;
      }

      id = R.id.change_search_button;
      CardView changeSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (changeSearchButton == null) {
        break missingId;
      }

      id = R.id.dizel;
      TextView dizel = ViewBindings.findChildViewById(rootView, id);
      if (dizel == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.ekonomi;
      TextView ekonomi = ViewBindings.findChildViewById(rootView, id);
      if (ekonomi == null) {
        break missingId;
      }

      id = R.id.empty_result_view;
      LinearLayout emptyResultView = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultView == null) {
        break missingId;
      }

      id = R.id.filtreleme;
      LinearLayout filtreleme = ViewBindings.findChildViewById(rootView, id);
      if (filtreleme == null) {
        break missingId;
      }

      id = R.id.lux;
      TextView lux = ViewBindings.findChildViewById(rootView, id);
      if (lux == null) {
        break missingId;
      }

      id = R.id.manuel;
      TextView manuel = ViewBindings.findChildViewById(rootView, id);
      if (manuel == null) {
        break missingId;
      }

      id = R.id.mini;
      TextView mini = ViewBindings.findChildViewById(rootView, id);
      if (mini == null) {
        break missingId;
      }

      id = R.id.otomatik;
      TextView otomatik = ViewBindings.findChildViewById(rootView, id);
      if (otomatik == null) {
        break missingId;
      }

      // The lookup result is assigned as a RecyclerView, so a different view class under this id
      // fails with ClassCastException here.
      id = R.id.recycler_view_result;
      RecyclerView recyclerViewResult = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewResult == null) {
        break missingId;
      }

      id = R.id.search_alim_tarihi_text;
      TextView searchAlimTarihiText = ViewBindings.findChildViewById(rootView, id);
      if (searchAlimTarihiText == null) {
        break missingId;
      }

      id = R.id.search_result_location;
      TextView searchResultLocation = ViewBindings.findChildViewById(rootView, id);
      if (searchResultLocation == null) {
        break missingId;
      }

      id = R.id.search_result_pick_date;
      TextView searchResultPickDate = ViewBindings.findChildViewById(rootView, id);
      if (searchResultPickDate == null) {
        break missingId;
      }

      id = R.id.search_result_receive_date;
      TextView searchResultReceiveDate = ViewBindings.findChildViewById(rootView, id);
      if (searchResultReceiveDate == null) {
        break missingId;
      }

      id = R.id.siralama;
      LinearLayout siralama = ViewBindings.findChildViewById(rootView, id);
      if (siralama == null) {
        break missingId;
      }

      id = R.id.speedy_filter_layout;
      HorizontalScrollView speedyFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedyFilterLayout == null) {
        break missingId;
      }

      id = R.id.tam_odeme;
      TextView tamOdeme = ViewBindings.findChildViewById(rootView, id);
      if (tamOdeme == null) {
        break missingId;
      }

      id = R.id.timout_view;
      LinearLayout timoutView = ViewBindings.findChildViewById(rootView, id);
      if (timoutView == null) {
        break missingId;
      }

      // Last of the twenty-five checks; reaching the return below means no lookup came back null.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout, even if all twenty-five
      // ids were found.
      return new FragmentSearchResultBinding((RelativeLayout) rootView, appBarLayout, back, benzin,
          carCount, changeSearch, changeSearchButton, dizel, edit, ekonomi, emptyResultView,
          filtreleme, lux, manuel, mini, otomatik, recyclerViewResult, searchAlimTarihiText,
          searchResultLocation, searchResultPickDate, searchResultReceiveDate, siralama,
          speedyFilterLayout, tamOdeme, timoutView, toolbar);
    }
    // The name has the "package:type/entry" form, for example
    // "com.tallevia.arac.kiralama:id/timout_view" when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning, so a binding with a null field can never exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

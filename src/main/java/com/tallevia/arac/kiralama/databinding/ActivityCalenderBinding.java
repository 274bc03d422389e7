/*
 * Turns the activity_calender layout into an object with typed fields for its views. inflate
 * builds the view tree from R.layout.activity_calender and passes its root to bind. bind looks up
 * thirteen child views by id in a fixed order and stops at the first one that is absent. The
 * private constructor runs only once every lookup has succeeded. Each field is final and set once,
 * so a binding keeps the views found at bind time for its whole life.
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
import com.kizitonwose.calendarview.CalendarView;
import com.tallevia.arac.kiralama.R;

/**
 * Instances come only from inflate or bind, because the constructor is private. Every public field
 * therefore refers to a view inside the same root tree.
 */
public final class ActivityCalenderBinding implements ViewBinding {
  /**
   * The field is private and exposed through getRoot. Its type matches the layout's root element,
   * so callers get a LinearLayout without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView calendarActivitySelectButton;

  @NonNull
  public final AppBarLayout exFourAppBarLayout;

  @NonNull
  public final CalendarView exFourCalendar;

  @NonNull
  public final Toolbar exFourToolbar;

  /**
   * This field holds a nested binding rather than a view. Code reaches the legend's inner views
   * through legendLayout's own fields.
   */
  @NonNull
  public final CalendarDayLegendBinding legendLayout;

  @NonNull
  public final LinearLayout searchAlimSaatButton;

  @NonNull
  public final TextView searchAlimSaatiText;

  @NonNull
  public final TextView searchAlimTarihiText;

  @NonNull
  public final LinearLayout searchBirakisSaatButton;

  @NonNull
  public final TextView searchBirakisSaatiText;

  @NonNull
  public final TextView searchBirakisTarihiText;

  @NonNull
  public final LinearLayout searchTarihAlim;

  @NonNull
  public final LinearLayout searchTarihBirakis;

  /**
   * Only bind calls this constructor, after all thirteen lookups have returned non-null. No field
   * can hold null.
   */
  private ActivityCalenderBinding(@NonNull LinearLayout rootView,
      @NonNull CardView calendarActivitySelectButton, @NonNull AppBarLayout exFourAppBarLayout,
      @NonNull CalendarView exFourCalendar, @NonNull Toolbar exFourToolbar,
      @NonNull CalendarDayLegendBinding legendLayout, @NonNull LinearLayout searchAlimSaatButton,
      @NonNull TextView searchAlimSaatiText, @NonNull TextView searchAlimTarihiText,
      @NonNull LinearLayout searchBirakisSaatButton, @NonNull TextView searchBirakisSaatiText,
      @NonNull TextView searchBirakisTarihiText, @NonNull LinearLayout searchTarihAlim,
      @NonNull LinearLayout searchTarihBirakis) {
    this.rootView = rootView;
    this.calendarActivitySelectButton = calendarActivitySelectButton;
    this.exFourAppBarLayout = exFourAppBarLayout;
    this.exFourCalendar = exFourCalendar;
    this.exFourToolbar = exFourToolbar;
    this.legendLayout = legendLayout;
    this.searchAlimSaatButton = searchAlimSaatButton;
    this.searchAlimSaatiText = searchAlimSaatiText;
    this.searchAlimTarihiText = searchAlimTarihiText;
    this.searchBirakisSaatButton = searchBirakisSaatButton;
    this.searchBirakisSaatiText = searchBirakisSaatiText;
    this.searchBirakisTarihiText = searchBirakisTarihiText;
    this.searchTarihAlim = searchTarihAlim;
    this.searchTarihBirakis = searchTarihBirakis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching. The root gets no LayoutParams from a container, and
    // the caller must add getRoot() to the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so it returns the layout root itself. A non-null parent
    // still supplies LayoutParams for that root. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_calender, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already built from activity_calender, whether from inflate or from
   * elsewhere. It performs the lookups but does not inflate anything.
   */
  @NonNull
  public static ActivityCalenderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run top to bottom, and the first null ends the block. If both search_alim_saati_text
    // and search_tarih_alim are absent, only search_alim_saati_text is reported.
    missingId: {
      id = R.id.calendar_activity_select_button;
      CardView calendarActivitySelectButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarActivitySelectButton == null) {
        break missingId;
      }

      id = R.id.exFourAppBarLayout;
      AppBarLayout exFourAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (exFourAppBarLayout == null) {
        break missingId;
      }

      id = R.id.exFourCalendar;
      CalendarView exFourCalendar = ViewBindings.findChildViewById(rootView, id);
      if (exFourCalendar == null) {
        break missingId;
      }

      id = R.id.exFourToolbar;
      Toolbar exFourToolbar = ViewBindings.findChildViewById(rootView, id);
      if (exFourToolbar == null) {
        break missingId;
      }

      id = R.id.legendLayout;
      // legendLayout is fetched as a plain View because it is wrapped in its own binding on the
      // next step, not stored directly.
      View legendLayout = ViewBindings.findChildViewById(rootView, id);
      if (legendLayout == null) {
        break missingId;
      }
      CalendarDayLegendBinding binding_legendLayout = CalendarDayLegendBinding.bind(legendLayout);

      id = R.id.search_alim_saat_button;
      LinearLayout searchAlimSaatButton = ViewBindings.findChildViewById(rootView, id);
      if (searchAlimSaatButton == null) {
        break missingId;
      }

      id = R.id.search_alim_saati_text;
      TextView searchAlimSaatiText = ViewBindings.findChildViewById(rootView, id);
      if (searchAlimSaatiText == null) {
        break missingId;
      }

      id = R.id.search_alim_tarihi_text;
      TextView searchAlimTarihiText = ViewBindings.findChildViewById(rootView, id);
      if (searchAlimTarihiText == null) {
        break missingId;
      }

      id = R.id.search_birakis_saat_button;
      LinearLayout searchBirakisSaatButton = ViewBindings.findChildViewById(rootView, id);
      if (searchBirakisSaatButton == null) {
        break missingId;
      }

      id = R.id.search_birakis_saati_text;
      TextView searchBirakisSaatiText = ViewBindings.findChildViewById(rootView, id);
      if (searchBirakisSaatiText == null) {
        break missingId;
      }

      id = R.id.search_birakis_tarihi_text;
      TextView searchBirakisTarihiText = ViewBindings.findChildViewById(rootView, id);
      if (searchBirakisTarihiText == null) {
        break missingId;
      }

      id = R.id.search_tarih_alim;
      LinearLayout searchTarihAlim = ViewBindings.findChildViewById(rootView, id);
      if (searchTarihAlim == null) {
        break missingId;
      }

      id = R.id.search_tarih_birakis;
      LinearLayout searchTarihBirakis = ViewBindings.findChildViewById(rootView, id);
      if (searchTarihBirakis == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast throws ClassCastException if the root
      // of the passed tree is not a LinearLayout.
      return new ActivityCalenderBinding((LinearLayout) rootView, calendarActivitySelectButton,
          exFourAppBarLayout, exFourCalendar, exFourToolbar, binding_legendLayout,
          searchAlimSaatButton, searchAlimSaatiText, searchAlimTarihiText, searchBirakisSaatButton,
          searchBirakisSaatiText, searchBirakisTarihiText, searchTarihAlim, searchTarihBirakis);
    }
    // id still holds the value from the lookup that failed. getResourceName gives the full
    // package:id/name form. For example, a missing search_tarih_birakis produces a message ending
    // in id/search_tarih_birakis.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

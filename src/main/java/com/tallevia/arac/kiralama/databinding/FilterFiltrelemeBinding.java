/*
 * Binds the filter_filtreleme layout, whose root is a RelativeLayout, to twenty-one required
 * descendants: mostly TextViews, plus one ImageView and three LinearLayouts. The inflate overloads
 * create the tree and defer to bind. bind checks every id in a fixed order and either builds the
 * binding with all references or throws, naming the first id it could not find. Construction
 * happens only after every check passes, so each public field is final and non-null. getRoot
 * returns the RelativeLayout for the caller to display.
 */
package com.tallevia.arac.kiralama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallevia.arac.kiralama.R;

public final class FilterFiltrelemeBinding implements ViewBinding {
  /**
   * Unlike every other field, the root is not looked up by id. bind receives it directly and casts
   * it, which lets getRoot return RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each of the seven Km fields is a separate TextView bound by its own id. Nothing in this class
   * relates one of them to another or stores which one is selected.
   */
  @NonNull
  public final TextView aboveFiveThousandKm;

  @NonNull
  public final TextView aboveFourThousandKm;

  @NonNull
  public final TextView aboveOneThousandKm;

  @NonNull
  public final TextView aboveSixThousandKm;

  @NonNull
  public final TextView aboveThreeThousandKm;

  @NonNull
  public final TextView aboveTwoThousandKm;

  /**
   * bind requires the view with R.id.back to be an ImageView or a subclass of it. Otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView benzin;

  @NonNull
  public final TextView clean;

  @NonNull
  public final TextView dizel;

  @NonNull
  public final TextView ekonomi;

  @NonNull
  public final LinearLayout filtreAracMarkasi;

  @NonNull
  public final LinearLayout filtreFiyatAraligi;

  @NonNull
  public final LinearLayout filtreKiralamaSirketi;

  @NonNull
  public final TextView lux;

  @NonNull
  public final TextView manuel;

  @NonNull
  public final TextView mini;

  @NonNull
  public final TextView otomatik;

  @NonNull
  public final TextView searchCarButton;

  @NonNull
  public final TextView tamOdeme;

  @NonNull
  public final TextView zeroThousandKm;

  /**
   * Private, so instances come only from bind, which has proven all twenty-one arguments non-null
   * beforehand. The body does nothing but store the references.
   */
  private FilterFiltrelemeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aboveFiveThousandKm, @NonNull TextView aboveFourThousandKm,
      @NonNull TextView aboveOneThousandKm, @NonNull TextView aboveSixThousandKm,
      @NonNull TextView aboveThreeThousandKm, @NonNull TextView aboveTwoThousandKm,
      @NonNull ImageView back, @NonNull TextView benzin, @NonNull TextView clean,
      @NonNull TextView dizel, @NonNull TextView ekonomi,
      @NonNull LinearLayout filtreAracMarkasi, @NonNull LinearLayout filtreFiyatAraligi,
      @NonNull LinearLayout filtreKiralamaSirketi, @NonNull TextView lux, @NonNull TextView manuel,
      @NonNull TextView mini, @NonNull TextView otomatik, @NonNull TextView searchCarButton,
      @NonNull TextView tamOdeme, @NonNull TextView zeroThousandKm) {
    this.rootView = rootView;
    this.aboveFiveThousandKm = aboveFiveThousandKm;
    this.aboveFourThousandKm = aboveFourThousandKm;
    this.aboveOneThousandKm = aboveOneThousandKm;
    this.aboveSixThousandKm = aboveSixThousandKm;
    this.aboveThreeThousandKm = aboveThreeThousandKm;
    this.aboveTwoThousandKm = aboveTwoThousandKm;
    this.back = back;
    this.benzin = benzin;
    this.clean = clean;
    this.dizel = dizel;
    this.ekonomi = ekonomi;
    this.filtreAracMarkasi = filtreAracMarkasi;
    this.filtreFiyatAraligi = filtreFiyatAraligi;
    this.filtreKiralamaSirketi = filtreKiralamaSirketi;
    this.lux = lux;
    this.manuel = manuel;
    this.mini = mini;
    this.otomatik = otomatik;
    this.searchCarButton = searchCarButton;
    this.tamOdeme = tamOdeme;
    this.zeroThousandKm = zeroThousandKm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterFiltrelemeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means any layout_ attributes on the root are not turned into LayoutParams
    // until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFiltrelemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because attaching there would return the parent rather
    // than the new root. addView below attaches instead, so bind always gets the layout's own
    // RelativeLayout. attachToParent set to true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.filter_filtreleme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFiltrelemeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed check breaks here with id holding the id that failed. Example: if only R.id.lux
    // is missing, fourteen lookups succeed, the fifteenth breaks out, and the message names
    // R.id.lux. If both R.id.back and R.id.lux are missing, only back is reported, because it is
    // checked first.
    missingId: {
      id = R.id.above_five_thousand_km;
      // findChildViewById searches below rootView, and its generic result is cast to the declared
      // type. An id that exists on a different kind of view therefore fails with
      // ClassCastException instead of the missing-view exception.
      TextView aboveFiveThousandKm = ViewBindings.findChildViewById(rootView, id);
      if (aboveFiveThousandKm == null) {
        break missingId;
      }

      id = R.id.above_four_thousand_km;
      TextView aboveFourThousandKm = ViewBindings.findChildViewById(rootView, id);
      if (aboveFourThousandKm == null) {
        break missingId;
      }

      id = R.id.above_one_thousand_km;
      TextView aboveOneThousandKm = ViewBindings.findChildViewById(rootView, id);
      if (aboveOneThousandKm == null) {
        break missingId;
      }

      id = R.id.above_six_thousand_km;
      TextView aboveSixThousandKm = ViewBindings.findChildViewById(rootView, id);
      if (aboveSixThousandKm == null) {
        break missingId;
      }

      id = R.id.above_three_thousand_km;
      TextView aboveThreeThousandKm = ViewBindings.findChildViewById(rootView, id);
      if (aboveThreeThousandKm == null) {
        break missingId;
      }

      id = R.id.above_two_thousand_km;
      TextView aboveTwoThousandKm = ViewBindings.findChildViewById(rootView, id);
      if (aboveTwoThousandKm == null) {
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

      id = R.id.clean;
      TextView clean = ViewBindings.findChildViewById(rootView, id);
      if (clean == null) {
        break missingId;
      }

      id = R.id.dizel;
      TextView dizel = ViewBindings.findChildViewById(rootView, id);
      if (dizel == null) {
        break missingId;
      }

      id = R.id.ekonomi;
      TextView ekonomi = ViewBindings.findChildViewById(rootView, id);
      if (ekonomi == null) {
        break missingId;
      }

      id = R.id.filtre_arac_markasi;
      LinearLayout filtreAracMarkasi = ViewBindings.findChildViewById(rootView, id);
      if (filtreAracMarkasi == null) {
        break missingId;
      }

      id = R.id.filtre_fiyat_araligi;
      LinearLayout filtreFiyatAraligi = ViewBindings.findChildViewById(rootView, id);
      if (filtreFiyatAraligi == null) {
        break missingId;
      }

      id = R.id.filtre_kiralama_sirketi;
      LinearLayout filtreKiralamaSirketi = ViewBindings.findChildViewById(rootView, id);
      if (filtreKiralamaSirketi == null) {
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

      id = R.id.search_car_button;
      TextView searchCarButton = ViewBindings.findChildViewById(rootView, id);
      if (searchCarButton == null) {
        break missingId;
      }

      id = R.id.tam_odeme;
      TextView tamOdeme = ViewBindings.findChildViewById(rootView, id);
      if (tamOdeme == null) {
        break missingId;
      }

      id = R.id.zero_thousand_km;
      TextView zeroThousandKm = ViewBindings.findChildViewById(rootView, id);
      if (zeroThousandKm == null) {
        break missingId;
      }

      // Reached only once all twenty-one lookups are non-null. The cast demands a RelativeLayout
      // root; a root of any other class throws ClassCastException here.
      return new FilterFiltrelemeBinding((RelativeLayout) rootView, aboveFiveThousandKm,
          aboveFourThousandKm, aboveOneThousandKm, aboveSixThousandKm, aboveThreeThousandKm,
          aboveTwoThousandKm, back, benzin, clean, dizel, ekonomi, filtreAracMarkasi,
          filtreFiyatAraligi, filtreKiralamaSirketi, lux, manuel, mini, otomatik, searchCarButton,
          tamOdeme, zeroThousandKm);
    }
    // Converts the numeric id into its full resource name for the message. The exception leaves
    // bind, and any inflate call that led to it, before a binding is built, so the caller never
    // gets a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

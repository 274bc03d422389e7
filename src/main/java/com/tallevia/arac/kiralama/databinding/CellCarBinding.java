/*
 * Declares the data-binding contract for the cell_car layout. It has nineteen child views: twelve
 * text views, two image views, two card views and three linear layouts. It also has three bindable
 * variables: a CarX, a Constants instance and a SearchResultViewModel. The three setters are
 * abstract, and the getters return whatever those setters last stored. The static inflate and bind
 * overloads all delegate to ViewDataBinding with R.layout.cell_car, filling in
 * DataBindingUtil.getDefaultComponent() where no component is given.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallevia.arac.kiralama.R;
import com.tallevia.arac.kiralama.model.CarX;
import com.tallevia.arac.kiralama.ui.main.search.SearchResultViewModel;
import com.tallevia.arac.kiralama.util.Constants;

public abstract class CellCarBinding extends ViewDataBinding {
  @NonNull
  public final CardView carDetails;

  @NonNull
  public final LinearLayout carDetailsButton;

  @NonNull
  public final ImageView cellCarImage;

  @NonNull
  public final TextView cellCarName;

  @NonNull
  public final TextView cellGunlukKacTl;

  @NonNull
  public final ImageView cellHangiMarkaSigorta;

  @NonNull
  public final TextView cellKacBagaj;

  @NonNull
  public final TextView cellKacGunluk;

  @NonNull
  public final TextView cellKacKapi;

  @NonNull
  public final TextView cellKacKisi;

  @NonNull
  public final TextView cellKacKm;

  @NonNull
  public final TextView cellKacTl;

  @NonNull
  public final TextView cellKacTlDepozito;

  @NonNull
  public final TextView cellKlima;

  @NonNull
  public final TextView cellVites;

  @NonNull
  public final TextView cellYakitTuru;

  @NonNull
  public final LinearLayout lowerPrice;

  @NonNull
  public final CardView rootCardView;

  @NonNull
  public final LinearLayout tou;

  /**
   * Assigning these fields directly does not refresh any view. Changes are meant to go through the
   * abstract setters, where an implementation can schedule a rebind.
   */
  @Bindable
  protected CarX mCar;

  @Bindable
  protected Constants mDef;

  @Bindable
  protected SearchResultViewModel mViewModel;

  /**
   * The view arguments follow the alphabetical order of the field names, from carDetails to tou.
   * An implementation must pass them in exactly this order, since swapping two views of the same
   * type still compiles but fills the wrong fields.
   */
  protected CellCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView carDetails, LinearLayout carDetailsButton, ImageView cellCarImage,
      TextView cellCarName, TextView cellGunlukKacTl, ImageView cellHangiMarkaSigorta,
      TextView cellKacBagaj, TextView cellKacGunluk, TextView cellKacKapi, TextView cellKacKisi,
      TextView cellKacKm, TextView cellKacTl, TextView cellKacTlDepozito, TextView cellKlima,
      TextView cellVites, TextView cellYakitTuru, LinearLayout lowerPrice, CardView rootCardView,
      LinearLayout tou) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carDetails = carDetails;
    this.carDetailsButton = carDetailsButton;
    this.cellCarImage = cellCarImage;
    this.cellCarName = cellCarName;
    this.cellGunlukKacTl = cellGunlukKacTl;
    this.cellHangiMarkaSigorta = cellHangiMarkaSigorta;
    this.cellKacBagaj = cellKacBagaj;
    this.cellKacGunluk = cellKacGunluk;
    this.cellKacKapi = cellKacKapi;
    this.cellKacKisi = cellKacKisi;
    this.cellKacKm = cellKacKm;
    this.cellKacTl = cellKacTl;
    this.cellKacTlDepozito = cellKacTlDepozito;
    this.cellKlima = cellKlima;
    this.cellVites = cellVites;
    this.cellYakitTuru = cellYakitTuru;
    this.lowerPrice = lowerPrice;
    this.rootCardView = rootCardView;
    this.tou = tou;
  }

  public abstract void setCar(@Nullable CarX car);

  public abstract void setDef(@Nullable Constants def);

  public abstract void setViewModel(@Nullable SearchResultViewModel viewModel);

  @Nullable
  public SearchResultViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public CarX getCar() {
    return mCar;
  }

  @Nullable
  public Constants getDef() {
    return mDef;
  }

  @NonNull
  public static CellCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cell_car, root, attachToRoot, component);
  }

  @NonNull
  public static CellCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach means the inflated root's layout params are resolved only once
    // the caller adds it to a container.
    return ViewDataBinding.<CellCarBinding>inflateInternal(inflater, R.layout.cell_car, null, false, component);
  }

  /**
   * Uses the default component, which is null unless the app sets one through
   * DataBindingUtil.setDefaultComponent.
   */
  public static CellCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellCarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from cell_car, because ViewDataBinding.bind
    // resolves the binding by that layout id.
    return (CellCarBinding)bind(component, view, R.layout.cell_car);
  }
}

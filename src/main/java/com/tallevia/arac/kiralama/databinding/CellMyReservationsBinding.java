/*
 * Gives typed access to the views of the cell_my_reservations layout and holds two bindable
 * variables, a Constants value and a RezervationX. Their setters are abstract, so what a set value
 * triggers depends on the subclass. The static inflate methods build the view tree and the binding
 * together, while bind wraps a view tree that already exists. Each path reaches ViewDataBinding
 * with R.layout.cell_my_reservations, and the forms without a component argument fill in
 * DataBindingUtil's default component. The getters only return whatever the last setter stored, so
 * they give null until something is set.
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
import com.tallevia.arac.kiralama.model.RezervationX;
import com.tallevia.arac.kiralama.util.Constants;

public abstract class CellMyReservationsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cellCarImage;

  @NonNull
  public final TextView cellCarName;

  @NonNull
  public final ImageView cellHangiMarkaSigorta;

  @NonNull
  public final TextView cellKacTlDepozito;

  @NonNull
  public final TextView cellVites;

  @NonNull
  public final TextView cellYakitTuru;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout frame;

  @NonNull
  public final CardView lowerPrice;

  @NonNull
  public final TextView myReservationsDate;

  @NonNull
  public final TextView myReservationsNo;

  @NonNull
  public final TextView resertvationDetailsAlisAdresAy;

  @NonNull
  public final TextView resertvationDetailsAlisAdresIl;

  @NonNull
  public final TextView resertvationDetailsAlisAdresIlce;

  @NonNull
  public final TextView resertvationDetailsAlisAdresSaat;

  @NonNull
  public final LinearLayout reservationDetailsButton;

  @NonNull
  public final CardView rootCardView;

  /**
   * Written only by setDef and read back by getDef; the subclass decides whether storing it
   * schedules any rebinding.
   */
  @Bindable
  protected Constants mDef;

  /**
   * Read by the subclass when it writes texts and visibilities, so a change reaches the views only
   * after a rebinding pass.
   */
  @Bindable
  protected RezervationX mRezervasyon;

  /**
   * Receives views already located by the subclass, so every public view field is final and
   * non-null from construction on; _localFieldCount tells ViewDataBinding how many observable
   * fields the subclass watches.
   */
  protected CellMyReservationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cellCarImage, TextView cellCarName, ImageView cellHangiMarkaSigorta,
      TextView cellKacTlDepozito, TextView cellVites, TextView cellYakitTuru, View divider,
      LinearLayout frame, CardView lowerPrice, TextView myReservationsDate,
      TextView myReservationsNo, TextView resertvationDetailsAlisAdresAy,
      TextView resertvationDetailsAlisAdresIl, TextView resertvationDetailsAlisAdresIlce,
      TextView resertvationDetailsAlisAdresSaat, LinearLayout reservationDetailsButton,
      CardView rootCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellCarImage = cellCarImage;
    this.cellCarName = cellCarName;
    this.cellHangiMarkaSigorta = cellHangiMarkaSigorta;
    this.cellKacTlDepozito = cellKacTlDepozito;
    this.cellVites = cellVites;
    this.cellYakitTuru = cellYakitTuru;
    this.divider = divider;
    this.frame = frame;
    this.lowerPrice = lowerPrice;
    this.myReservationsDate = myReservationsDate;
    this.myReservationsNo = myReservationsNo;
    this.resertvationDetailsAlisAdresAy = resertvationDetailsAlisAdresAy;
    this.resertvationDetailsAlisAdresIl = resertvationDetailsAlisAdresIl;
    this.resertvationDetailsAlisAdresIlce = resertvationDetailsAlisAdresIlce;
    this.resertvationDetailsAlisAdresSaat = resertvationDetailsAlisAdresSaat;
    this.reservationDetailsButton = reservationDetailsButton;
    this.rootCardView = rootCardView;
  }

  public abstract void setDef(@Nullable Constants def);

  @Nullable
  public Constants getDef() {
    return mDef;
  }

  /**
   * Implemented by the subclass, which also marks the binding for a rebinding pass when this is
   * called.
   */
  public abstract void setRezervasyon(@Nullable RezervationX rezervasyon);

  @Nullable
  public RezervationX getRezervasyon() {
    return mRezervasyon;
  }

  /**
   * The root supplies layout parameters for the new tree; when attachToRoot is true the tree is
   * also added to root, and with a null root no layout parameters are applied.
   */
  @NonNull
  public static CellMyReservationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, but the caller chooses the binding component instead of
   * getting the default one.
   */
  @NonNull
  @Deprecated
  public static CellMyReservationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellMyReservationsBinding>inflateInternal(inflater, R.layout.cell_my_reservations, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the caller must add getRoot() of the result to a view group itself.
   */
  @NonNull
  public static CellMyReservationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellMyReservationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellMyReservationsBinding>inflateInternal(inflater, R.layout.cell_my_reservations, null, false, component);
  }

  /**
   * For a view tree already inflated from cell_my_reservations, for example a recycled cell,
   * instead of inflating a new one.
   */
  public static CellMyReservationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellMyReservationsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general type, so the result is cast to this layout's
    // binding class.
    return (CellMyReservationsBinding)bind(component, view, R.layout.cell_my_reservations);
  }
}

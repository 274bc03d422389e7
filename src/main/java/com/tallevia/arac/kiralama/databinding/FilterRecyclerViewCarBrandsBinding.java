/*
 * Binds the filter_recycler_view_car_brands layout, whose root is a LinearLayout. inflate inflates
 * the layout and passes the root to bind. bind finds four child views by ID, a card, a text input,
 * an image and a RecyclerView, and gives them to the private constructor. If any one is absent, no
 * binding is created and a NullPointerException names the first missing ID.
 */
package com.tallevia.arac.kiralama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.tallevia.arac.kiralama.R;

public final class FilterRecyclerViewCarBrandsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView applySelectionBrand;

  @NonNull
  public final TextInputEditText araBrand;

  @NonNull
  public final ImageView back;

  /**
   * The binding sets no adapter or layout manager on carBrandRecycler; the caller must supply
   * both.
   */
  @NonNull
  public final RecyclerView carBrandRecycler;

  /**
   * Only bind calls this, and only after every lookup succeeded, so the four public fields are
   * never null.
   */
  private FilterRecyclerViewCarBrandsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView applySelectionBrand, @NonNull TextInputEditText araBrand,
      @NonNull ImageView back, @NonNull RecyclerView carBrandRecycler) {
    this.rootView = rootView;
    this.applySelectionBrand = applySelectionBrand;
    this.araBrand = araBrand;
    this.back = back;
    this.carBrandRecycler = carBrandRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterRecyclerViewCarBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, then calls parent.addView itself when attachToParent
   * is true. parent is still used for layout params. A true flag with a null parent throws a
   * NullPointerException.
   */
  @NonNull
  public static FilterRecyclerViewCarBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_recycler_view_car_brands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterRecyclerViewCarBrandsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that failed. For
    // example, with apply_selection_brand and ara_brand present but back absent, the third check
    // breaks and the message names back.
    missingId: {
      id = R.id.apply_selection_brand;
      CardView applySelectionBrand = ViewBindings.findChildViewById(rootView, id);
      if (applySelectionBrand == null) {
        break missingId;
      }

      id = R.id.ara_brand;
      TextInputEditText araBrand = ViewBindings.findChildViewById(rootView, id);
      if (araBrand == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.car_brand_recycler;
      RecyclerView carBrandRecycler = ViewBindings.findChildViewById(rootView, id);
      if (carBrandRecycler == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout uses a different
      // root type.
      return new FilterRecyclerViewCarBrandsBinding((LinearLayout) rootView, applySelectionBrand,
          araBrand, back, carBrandRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

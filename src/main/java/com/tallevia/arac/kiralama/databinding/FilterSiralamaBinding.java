/*
 * Binds the filter_siralama layout to typed fields. inflate inflates the layout and passes the
 * root to bind. bind finds seven child views by ID and gives them, with the root cast to
 * LinearLayout, to the private constructor: a back ImageView and three LinearLayout rows, each
 * with an ImageView field of matching name. A binding is returned only when all seven exist.
 * Otherwise a NullPointerException names the first missing ID.
 */
package com.tallevia.arac.kiralama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallevia.arac.kiralama.R;

public final class FilterSiralamaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * higherPrice, lowerPrice and suggestionOrder each sit beside an ImageView field of matching
   * name. The binding keeps no selection and changes no image, so which image reflects the current
   * choice is decided entirely by the caller.
   */
  @NonNull
  public final LinearLayout higherPrice;

  @NonNull
  public final ImageView higherPriceImage;

  @NonNull
  public final LinearLayout lowerPrice;

  @NonNull
  public final ImageView lowerPriceImage;

  @NonNull
  public final LinearLayout suggestionOrder;

  @NonNull
  public final ImageView suggestionOrderImage;

  /**
   * Private and called only from bind after every lookup succeeded, so none of the seven fields
   * can be null.
   */
  private FilterSiralamaBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout higherPrice, @NonNull ImageView higherPriceImage,
      @NonNull LinearLayout lowerPrice, @NonNull ImageView lowerPriceImage,
      @NonNull LinearLayout suggestionOrder, @NonNull ImageView suggestionOrderImage) {
    this.rootView = rootView;
    this.back = back;
    this.higherPrice = higherPrice;
    this.higherPriceImage = higherPriceImage;
    this.lowerPrice = lowerPrice;
    this.lowerPriceImage = lowerPriceImage;
    this.suggestionOrder = suggestionOrder;
    this.suggestionOrderImage = suggestionOrderImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, so no parent layout params and no
   * attaching.
   */
  @NonNull
  public static FilterSiralamaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached, then adds the root to parent itself only when attachToParent is
   * true. Passing true with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static FilterSiralamaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_siralama, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSiralamaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so whichever check breaks leaves id holding that view's
    // ID. Checks run back, higher_price, higher_price_image, lower_price, lower_price_image,
    // suggestion_order, suggestion_order_image. For example, if only lower_price_image is absent,
    // the fifth check breaks and the message names it.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.higher_price;
      LinearLayout higherPrice = ViewBindings.findChildViewById(rootView, id);
      if (higherPrice == null) {
        break missingId;
      }

      id = R.id.higher_price_image;
      ImageView higherPriceImage = ViewBindings.findChildViewById(rootView, id);
      if (higherPriceImage == null) {
        break missingId;
      }

      id = R.id.lower_price;
      LinearLayout lowerPrice = ViewBindings.findChildViewById(rootView, id);
      if (lowerPrice == null) {
        break missingId;
      }

      id = R.id.lower_price_image;
      ImageView lowerPriceImage = ViewBindings.findChildViewById(rootView, id);
      if (lowerPriceImage == null) {
        break missingId;
      }

      id = R.id.suggestion_order;
      LinearLayout suggestionOrder = ViewBindings.findChildViewById(rootView, id);
      if (suggestionOrder == null) {
        break missingId;
      }

      id = R.id.suggestion_order_image;
      ImageView suggestionOrderImage = ViewBindings.findChildViewById(rootView, id);
      if (suggestionOrderImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FilterSiralamaBinding((LinearLayout) rootView, back, higherPrice, higherPriceImage,
          lowerPrice, lowerPriceImage, suggestionOrder, suggestionOrderImage);
    }
    // Turns the failing ID into its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

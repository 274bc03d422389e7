/*
 * Binds the bottom_sheet_sehir layout: a NestedScrollView root holding a text input, a back
 * ImageView, a RecyclerView and a header TextView. inflate builds the tree from that layout and
 * forwards it to bind. bind looks up the four ids in order and either builds the binding with all
 * fields set or throws naming the first missing id.
 */
package com.tallevia.arac.kiralama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.tallevia.arac.kiralama.R;

public final class BottomSheetSehirBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView to match the layout root, so getRoot returns it without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputEditText araCity;

  /**
   * R.id.back is also bound in BottomSheetUlkeBinding. Each lookup searches only under its own
   * rootView, so the shared id does not mix the two layouts' views.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView cityRecycler;

  @NonNull
  public final TextView headerTitle;

  private BottomSheetSehirBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText araCity, @NonNull ImageView back,
      @NonNull RecyclerView cityRecycler, @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.araCity = araCity;
    this.back = back;
    this.cityRecycler = cityRecycler;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSehirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSehirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root. A non-null parent
    // contributes only LayoutParams.
    View root = inflater.inflate(R.layout.bottom_sheet_sehir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSehirBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // ara_city is checked first and header_title last. The first absent id in that order is the
    // one named in the exception.
    missingId: {
      id = R.id.ara_city;
      TextInputEditText araCity = ViewBindings.findChildViewById(rootView, id);
      if (araCity == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.city_recycler;
      RecyclerView cityRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cityRecycler == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a NestedScrollView.
      return new BottomSheetSehirBinding((NestedScrollView) rootView, araCity, back, cityRecycler,
          headerTitle);
    }
    // id still holds the failing lookup's value. A missing city_recycler produces a message ending
    // in id/city_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the bottom_sheet_ulke layout: a NestedScrollView root with a text input, a back ImageView
 * and a RecyclerView. inflate builds the view tree and then calls bind. bind looks up the three
 * ids in order and returns a binding only if all of them are found, otherwise it throws naming the
 * first absent one.
 */
package com.tallevia.arac.kiralama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.tallevia.arac.kiralama.R;

/**
 * Unlike BottomSheetSehirBinding, this layout binds no header TextView, so only three child
 * lookups happen.
 */
public final class BottomSheetUlkeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputEditText araCountry;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView countryRecycler;

  /**
   * Only bind calls this constructor, once all three lookups have succeeded.
   */
  private BottomSheetUlkeBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText araCountry, @NonNull ImageView back,
      @NonNull RecyclerView countryRecycler) {
    this.rootView = rootView;
    this.araCountry = araCountry;
    this.back = back;
    this.countryRecycler = countryRecycler;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetUlkeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetUlkeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Does not let the inflater attach, so the layout root is what gets bound. addView runs only
    // for attachToParent true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_ulke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetUlkeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks ara_country, then back, then country_recycler. The first null skips the remaining
    // lookups.
    missingId: {
      id = R.id.ara_country;
      TextInputEditText araCountry = ViewBindings.findChildViewById(rootView, id);
      if (araCountry == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.country_recycler;
      RecyclerView countryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (countryRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a NestedScrollView.
      return new BottomSheetUlkeBinding((NestedScrollView) rootView, araCountry, back,
          countryRecycler);
    }
    // id names the lookup that failed. A missing country_recycler yields a message ending in
    // id/country_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the filter_recycler_view_brands layout, whose root is a NestedScrollView. inflate inflates
 * the layout and passes the root to bind, which finds four child views by ID and gives them to the
 * private constructor. An instance exists only when all four views were found; otherwise bind
 * throws a NullPointerException naming the first missing ID.
 */
package com.tallevia.arac.kiralama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.tallevia.arac.kiralama.R;

public final class FilterRecyclerViewBrandsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView applySelectionVendor;

  @NonNull
  public final TextInputEditText araVendor;

  @NonNull
  public final ImageView back;

  /**
   * Handed out exactly as found. The binding sets no adapter or layout manager on this
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView vendorRecycler;

  private FilterRecyclerViewBrandsBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView applySelectionVendor, @NonNull TextInputEditText araVendor,
      @NonNull ImageView back, @NonNull RecyclerView vendorRecycler) {
    this.rootView = rootView;
    this.applySelectionVendor = applySelectionVendor;
    this.araVendor = araVendor;
    this.back = back;
    this.vendorRecycler = vendorRecycler;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterRecyclerViewBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root to parent only when attachToParent is true. A
   * true flag with a null parent throws at addView.
   */
  @NonNull
  public static FilterRecyclerViewBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_recycler_view_brands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterRecyclerViewBrandsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the ID of the view that was not
    // found. Lookups run in the order apply_selection_vendor, ara_vendor, back, vendor_recycler,
    // and only the first miss is reported.
    missingId: {
      id = R.id.apply_selection_vendor;
      CardView applySelectionVendor = ViewBindings.findChildViewById(rootView, id);
      if (applySelectionVendor == null) {
        break missingId;
      }

      id = R.id.ara_vendor;
      TextInputEditText araVendor = ViewBindings.findChildViewById(rootView, id);
      if (araVendor == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.vendor_recycler;
      RecyclerView vendorRecycler = ViewBindings.findChildViewById(rootView, id);
      if (vendorRecycler == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; any other root type throws
      // ClassCastException here, after all four views were found.
      return new FilterRecyclerViewBrandsBinding((NestedScrollView) rootView, applySelectionVendor,
          araVendor, back, vendorRecycler);
    }
    // Turns the failing ID into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

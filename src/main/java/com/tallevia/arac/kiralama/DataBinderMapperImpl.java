/*
 * Turns layout resource ids into binding objects for fourteen list-cell layouts, and maps tag
 * strings and binding-variable ids back to resource ids and names. getDataBinder converts a
 * resource id into a small local code through INTERNAL_LAYOUT_ID_LOOKUP, checks the view's tag
 * string, and builds the matching binding class. getLayoutId runs the other way, from a tag string
 * to a resource id. convertBrIdToString turns a numeric variable id into its name. All shared
 * state is static lookup tables filled in static initializers and only read afterwards.
 */
package com.tallevia.arac.kiralama;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallevia.arac.kiralama.databinding.CellBrandsBindingImpl;
import com.tallevia.arac.kiralama.databinding.CellCarBindingImpl;
import com.tallevia.arac.kiralama.databinding.CellCityBindingImpl;
import com.tallevia.arac.kiralama.databinding.CellCountryBindingImpl;
import com.tallevia.arac.kiralama.databinding.CellDistrictBindingImpl;
import com.tallevia.arac.kiralama.databinding.CellEarnedCouponBindingImpl;
import com.tallevia.arac.kiralama.databinding.CellEarnedParapuanBindingImpl;
import com.tallevia.arac.kiralama.databinding.CellHourBindingImpl;
import com.tallevia.arac.kiralama.databinding.CellLocationBindingImpl;
import com.tallevia.arac.kiralama.databinding.CellMyReservationsBindingImpl;
import com.tallevia.arac.kiralama.databinding.CellProductBindingImpl;
import com.tallevia.arac.kiralama.databinding.CellUsedCouponBindingImpl;
import com.tallevia.arac.kiralama.databinding.CellUsedParapuanBindingImpl;
import com.tallevia.arac.kiralama.databinding.CellVendorBrandBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 14, never 0, because SparseIntArray.get returns 0 for a missing key,
   * and getDataBinder treats 0 as "not one of these layouts".
   */
  private static final int LAYOUT_CELLBRANDS = 1;

  private static final int LAYOUT_CELLCAR = 2;

  private static final int LAYOUT_CELLCITY = 3;

  private static final int LAYOUT_CELLCOUNTRY = 4;

  private static final int LAYOUT_CELLDISTRICT = 5;

  private static final int LAYOUT_CELLEARNEDCOUPON = 6;

  private static final int LAYOUT_CELLEARNEDPARAPUAN = 7;

  private static final int LAYOUT_CELLHOUR = 8;

  private static final int LAYOUT_CELLLOCATION = 9;

  private static final int LAYOUT_CELLMYRESERVATIONS = 10;

  private static final int LAYOUT_CELLPRODUCT = 11;

  private static final int LAYOUT_CELLUSEDCOUPON = 12;

  private static final int LAYOUT_CELLUSEDPARAPUAN = 13;

  private static final int LAYOUT_CELLVENDORBRAND = 14;

  /**
   * Keys are generated R.layout ints with no fixed order, and values are the local codes above.
   * The initial capacity of 14 equals the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Adding a layout needs four matching edits: a new code constant, a put here, a switch case in
    // getDataBinder, and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallevia.arac.kiralama.R.layout.cell_brands, LAYOUT_CELLBRANDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallevia.arac.kiralama.R.layout.cell_car, LAYOUT_CELLCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallevia.arac.kiralama.R.layout.cell_city, LAYOUT_CELLCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallevia.arac.kiralama.R.layout.cell_country, LAYOUT_CELLCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallevia.arac.kiralama.R.layout.cell_district, LAYOUT_CELLDISTRICT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallevia.arac.kiralama.R.layout.cell_earned_coupon, LAYOUT_CELLEARNEDCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallevia.arac.kiralama.R.layout.cell_earned_parapuan, LAYOUT_CELLEARNEDPARAPUAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallevia.arac.kiralama.R.layout.cell_hour, LAYOUT_CELLHOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallevia.arac.kiralama.R.layout.cell_location, LAYOUT_CELLLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallevia.arac.kiralama.R.layout.cell_my_reservations, LAYOUT_CELLMYRESERVATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallevia.arac.kiralama.R.layout.cell_product, LAYOUT_CELLPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallevia.arac.kiralama.R.layout.cell_used_coupon, LAYOUT_CELLUSEDCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallevia.arac.kiralama.R.layout.cell_used_parapuan, LAYOUT_CELLUSEDPARAPUAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallevia.arac.kiralama.R.layout.cell_vendor_brand, LAYOUT_CELLVENDORBRAND);
  }

  /**
   * Returns null for any layout not in the table. For a known layout it either returns the binding
   * or throws, when the tag is missing or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.cell_car yields 2 (LAYOUT_CELLCAR), while an unrelated resource id
    // yields the default 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag identifies which layout variant the view came from, in the form "layout/<name>_0".
      // It is read only after the layout is known to be mapped, so unmapped views need no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A mapped layout whose view has no tag cannot be matched to a binding, so this throws
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Calling equals on the literal keeps a non-String tag from causing a ClassCastException.
        // Such a tag simply fails the check and is reported through its toString in the exception
        // message. Only the "_0" variant is accepted for each layout.
        case  LAYOUT_CELLBRANDS: {
          if ("layout/cell_brands_0".equals(tag)) {
            return new CellBrandsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_brands is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCAR: {
          if ("layout/cell_car_0".equals(tag)) {
            return new CellCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_car is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCITY: {
          if ("layout/cell_city_0".equals(tag)) {
            return new CellCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_city is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCOUNTRY: {
          if ("layout/cell_country_0".equals(tag)) {
            return new CellCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_country is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLDISTRICT: {
          if ("layout/cell_district_0".equals(tag)) {
            return new CellDistrictBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_district is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLEARNEDCOUPON: {
          if ("layout/cell_earned_coupon_0".equals(tag)) {
            return new CellEarnedCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_earned_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLEARNEDPARAPUAN: {
          if ("layout/cell_earned_parapuan_0".equals(tag)) {
            return new CellEarnedParapuanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_earned_parapuan is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLHOUR: {
          if ("layout/cell_hour_0".equals(tag)) {
            return new CellHourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_hour is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLLOCATION: {
          if ("layout/cell_location_0".equals(tag)) {
            return new CellLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_location is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLMYRESERVATIONS: {
          if ("layout/cell_my_reservations_0".equals(tag)) {
            return new CellMyReservationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_my_reservations is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLPRODUCT: {
          if ("layout/cell_product_0".equals(tag)) {
            return new CellProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_product is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLUSEDCOUPON: {
          if ("layout/cell_used_coupon_0".equals(tag)) {
            return new CellUsedCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_used_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLUSEDPARAPUAN: {
          if ("layout/cell_used_parapuan_0".equals(tag)) {
            return new CellUsedParapuanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_used_parapuan is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLVENDORBRAND: {
          if ("layout/cell_vendor_brand_0".equals(tag)) {
            return new CellVendorBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_vendor_brand is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local code is 0, because every non-zero code has a case that either
    // returns or throws.
    return null;
  }

  /**
   * This multi-view variant never builds a binding. For a mapped layout it only requires that the
   * first view carries a tag, and it throws if not. In every other case it returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards views[0] below against a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gets the same result, 0, as an unknown tag, so callers need only one check.
    if (tag == null) {
      return 0;
    }
    // The null check comes before unboxing, because an unknown tag yields a null Integer that
    // would throw on conversion to int.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for a missing key, so any id outside 0 to 13 gives null rather
   * than an error.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns exactly one dependency, the base-adapters mapper from the data binding library. The
   * list is created fresh on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table sits in a nested holder class, so it is filled only when convertBrIdToString first
   * touches it. Java runs the static initializer of a nested class on first use, not when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Ids are assigned in alphabetical order of the names, counting from 0 with no gaps.
      // Inserting a name therefore shifts the ids of every name after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "car");
      sKeys.put(2, "city");
      sKeys.put(3, "count");
      sKeys.put(4, "country");
      sKeys.put(5, "def");
      sKeys.put(6, "district");
      sKeys.put(7, "filter");
      sKeys.put(8, "kupon");
      sKeys.put(9, "location");
      sKeys.put(10, "product");
      sKeys.put(11, "rezervasyon");
      sKeys.put(12, "score");
      sKeys.put(13, "viewModel");
    }
  }

  /**
   * This table inverts the tag check in getDataBinder, and its keys must be the same literals used
   * there. A key that differs would make getLayoutId return 0 for a tag that getDataBinder
   * accepts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      // For example, "layout/cell_hour_0" maps to R.layout.cell_hour, which
      // INTERNAL_LAYOUT_ID_LOOKUP then maps to local code 8.
      sKeys.put("layout/cell_brands_0", com.tallevia.arac.kiralama.R.layout.cell_brands);
      sKeys.put("layout/cell_car_0", com.tallevia.arac.kiralama.R.layout.cell_car);
      sKeys.put("layout/cell_city_0", com.tallevia.arac.kiralama.R.layout.cell_city);
      sKeys.put("layout/cell_country_0", com.tallevia.arac.kiralama.R.layout.cell_country);
      sKeys.put("layout/cell_district_0", com.tallevia.arac.kiralama.R.layout.cell_district);
      sKeys.put("layout/cell_earned_coupon_0", com.tallevia.arac.kiralama.R.layout.cell_earned_coupon);
      sKeys.put("layout/cell_earned_parapuan_0", com.tallevia.arac.kiralama.R.layout.cell_earned_parapuan);
      sKeys.put("layout/cell_hour_0", com.tallevia.arac.kiralama.R.layout.cell_hour);
      sKeys.put("layout/cell_location_0", com.tallevia.arac.kiralama.R.layout.cell_location);
      sKeys.put("layout/cell_my_reservations_0", com.tallevia.arac.kiralama.R.layout.cell_my_reservations);
      sKeys.put("layout/cell_product_0", com.tallevia.arac.kiralama.R.layout.cell_product);
      sKeys.put("layout/cell_used_coupon_0", com.tallevia.arac.kiralama.R.layout.cell_used_coupon);
      sKeys.put("layout/cell_used_parapuan_0", com.tallevia.arac.kiralama.R.layout.cell_used_parapuan);
      sKeys.put("layout/cell_vendor_brand_0", com.tallevia.arac.kiralama.R.layout.cell_vendor_brand);
    }
  }
}

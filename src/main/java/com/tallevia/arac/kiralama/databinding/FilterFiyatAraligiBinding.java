/*
 * Binds the filter_fiyat_araligi layout to typed fields. Either inflate method inflates the layout
 * and passes its root to bind. bind finds nineteen child views by ID and hands them, with the root
 * cast to LinearLayout, to the private constructor. Since bind is the only path to that
 * constructor, every instance holds a non-null reference in each field. If a view is absent, no
 * binding is created and bind throws a NullPointerException that names the first missing ID in
 * lookup order.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.tallevia.arac.kiralama.R;

public final class FilterFiyatAraligiBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot. It is typed LinearLayout because bind casts
   * the root it receives, so a layout with another root type fails in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView applySelection;

  @NonNull
  public final ImageView back;

  /**
   * besChecked, birChecked, dortChecked, ikiChecked and ucChecked are five separate check boxes.
   * This class neither groups them nor makes them exclusive, so any such rule must be kept by the
   * code that uses the binding.
   */
  @NonNull
  public final MaterialCheckBox besChecked;

  @NonNull
  public final MaterialCheckBox birChecked;

  @NonNull
  public final MaterialCheckBox dortChecked;

  @NonNull
  public final TextView eightAboveTl;

  /**
   * The five filterPara rows are plain LinearLayout references. The binding attaches no listeners
   * to them, so a click on a row has no effect until a caller sets a handler.
   */
  @NonNull
  public final LinearLayout filterParaFourThousand;

  @NonNull
  public final LinearLayout filterParaUnderAllThousand;

  @NonNull
  public final LinearLayout filterParaUnderEightThousand;

  @NonNull
  public final LinearLayout filterParaUnderSixThousand;

  @NonNull
  public final LinearLayout filterParaUnderTwoThousand;

  @NonNull
  public final TextView fourBetweenSixHundredTl;

  @NonNull
  public final MaterialCheckBox ikiChecked;

  /**
   * maxPrice and minPrice are only references to the input fields. The binding reads, parses and
   * checks none of their text, so empty or non-numeric input is passed as-is to whoever reads it.
   */
  @NonNull
  public final TextInputEditText maxPrice;

  @NonNull
  public final TextInputEditText minPrice;

  @NonNull
  public final TextView sixBetweenEightHundredTl;

  @NonNull
  public final TextView twoBetweenFourHundredTl;

  @NonNull
  public final TextView twoHundredTl;

  @NonNull
  public final MaterialCheckBox ucChecked;

  /**
   * Private, so bind is its only caller. Each argument is assigned once to a final field, which
   * keeps every reference fixed for the life of the binding.
   */
  private FilterFiyatAraligiBinding(@NonNull LinearLayout rootView, @NonNull CardView applySelection,
      @NonNull ImageView back, @NonNull MaterialCheckBox besChecked,
      @NonNull MaterialCheckBox birChecked, @NonNull MaterialCheckBox dortChecked,
      @NonNull TextView eightAboveTl, @NonNull LinearLayout filterParaFourThousand,
      @NonNull LinearLayout filterParaUnderAllThousand,
      @NonNull LinearLayout filterParaUnderEightThousand,
      @NonNull LinearLayout filterParaUnderSixThousand,
      @NonNull LinearLayout filterParaUnderTwoThousand, @NonNull TextView fourBetweenSixHundredTl,
      @NonNull MaterialCheckBox ikiChecked, @NonNull TextInputEditText maxPrice,
      @NonNull TextInputEditText minPrice, @NonNull TextView sixBetweenEightHundredTl,
      @NonNull TextView twoBetweenFourHundredTl, @NonNull TextView twoHundredTl,
      @NonNull MaterialCheckBox ucChecked) {
    this.rootView = rootView;
    this.applySelection = applySelection;
    this.back = back;
    this.besChecked = besChecked;
    this.birChecked = birChecked;
    this.dortChecked = dortChecked;
    this.eightAboveTl = eightAboveTl;
    this.filterParaFourThousand = filterParaFourThousand;
    this.filterParaUnderAllThousand = filterParaUnderAllThousand;
    this.filterParaUnderEightThousand = filterParaUnderEightThousand;
    this.filterParaUnderSixThousand = filterParaUnderSixThousand;
    this.filterParaUnderTwoThousand = filterParaUnderTwoThousand;
    this.fourBetweenSixHundredTl = fourBetweenSixHundredTl;
    this.ikiChecked = ikiChecked;
    this.maxPrice = maxPrice;
    this.minPrice = minPrice;
    this.sixBetweenEightHundredTl = sixBetweenEightHundredTl;
    this.twoBetweenFourHundredTl = twoBetweenFourHundredTl;
    this.twoHundredTl = twoHundredTl;
    this.ucChecked = ucChecked;
  }

  /**
   * Returns the very view that was passed to bind, already typed as LinearLayout, so callers can
   * place it in a hierarchy without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root gets no layout params from a
   * parent and is left detached.
   */
  @NonNull
  public static FilterFiyatAraligiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always tells the inflater not to attach, then adds the root itself when attachToParent is
   * true. parent is still passed so the root gets layout params that suit it. Passing true with a
   * null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static FilterFiyatAraligiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_fiyat_araligi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFiyatAraligiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before its lookup, so after a break id names the view that was
    // not found. The checks run in field order and stop at the first miss. For example, if
    // apply_selection is found but back is absent, the break at the back check skips the return,
    // and the exception below names back.
    missingId: {
      id = R.id.apply_selection;
      // findChildViewById searches the views beneath rootView for this ID and returns null when
      // none matches, which is what triggers the break.
      CardView applySelection = ViewBindings.findChildViewById(rootView, id);
      if (applySelection == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bes_checked;
      MaterialCheckBox besChecked = ViewBindings.findChildViewById(rootView, id);
      if (besChecked == null) {
        break missingId;
      }

      id = R.id.bir_checked;
      MaterialCheckBox birChecked = ViewBindings.findChildViewById(rootView, id);
      if (birChecked == null) {
        break missingId;
      }

      id = R.id.dort_checked;
      MaterialCheckBox dortChecked = ViewBindings.findChildViewById(rootView, id);
      if (dortChecked == null) {
        break missingId;
      }

      id = R.id.eight_above_tl;
      TextView eightAboveTl = ViewBindings.findChildViewById(rootView, id);
      if (eightAboveTl == null) {
        break missingId;
      }

      id = R.id.filter_para_four_thousand;
      LinearLayout filterParaFourThousand = ViewBindings.findChildViewById(rootView, id);
      if (filterParaFourThousand == null) {
        break missingId;
      }

      id = R.id.filter_para_under_all_thousand;
      LinearLayout filterParaUnderAllThousand = ViewBindings.findChildViewById(rootView, id);
      if (filterParaUnderAllThousand == null) {
        break missingId;
      }

      id = R.id.filter_para_under_eight_thousand;
      LinearLayout filterParaUnderEightThousand = ViewBindings.findChildViewById(rootView, id);
      if (filterParaUnderEightThousand == null) {
        break missingId;
      }

      id = R.id.filter_para_under_six_thousand;
      LinearLayout filterParaUnderSixThousand = ViewBindings.findChildViewById(rootView, id);
      if (filterParaUnderSixThousand == null) {
        break missingId;
      }

      id = R.id.filter_para_under_two_thousand;
      LinearLayout filterParaUnderTwoThousand = ViewBindings.findChildViewById(rootView, id);
      if (filterParaUnderTwoThousand == null) {
        break missingId;
      }

      id = R.id.four_between_six_hundred_tl;
      TextView fourBetweenSixHundredTl = ViewBindings.findChildViewById(rootView, id);
      if (fourBetweenSixHundredTl == null) {
        break missingId;
      }

      id = R.id.iki_checked;
      MaterialCheckBox ikiChecked = ViewBindings.findChildViewById(rootView, id);
      if (ikiChecked == null) {
        break missingId;
      }

      id = R.id.max_price;
      TextInputEditText maxPrice = ViewBindings.findChildViewById(rootView, id);
      if (maxPrice == null) {
        break missingId;
      }

      id = R.id.min_price;
      TextInputEditText minPrice = ViewBindings.findChildViewById(rootView, id);
      if (minPrice == null) {
        break missingId;
      }

      id = R.id.six_between_eight_hundred_tl;
      TextView sixBetweenEightHundredTl = ViewBindings.findChildViewById(rootView, id);
      if (sixBetweenEightHundredTl == null) {
        break missingId;
      }

      id = R.id.two_between_four_hundred_tl;
      TextView twoBetweenFourHundredTl = ViewBindings.findChildViewById(rootView, id);
      if (twoBetweenFourHundredTl == null) {
        break missingId;
      }

      id = R.id.two_hundred_tl;
      TextView twoHundredTl = ViewBindings.findChildViewById(rootView, id);
      if (twoHundredTl == null) {
        break missingId;
      }

      id = R.id.uc_checked;
      MaterialCheckBox ucChecked = ViewBindings.findChildViewById(rootView, id);
      if (ucChecked == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FilterFiyatAraligiBinding((LinearLayout) rootView, applySelection, back, besChecked,
          birChecked, dortChecked, eightAboveTl, filterParaFourThousand,
          filterParaUnderAllThousand, filterParaUnderEightThousand, filterParaUnderSixThousand,
          filterParaUnderTwoThousand, fourBetweenSixHundredTl, ikiChecked, maxPrice, minPrice,
          sixBetweenEightHundredTl, twoBetweenFourHundredTl, twoHundredTl, ucChecked);
    }
    // getResourceName turns the failing ID into its full package:type/entry name, for example one
    // ending in id/max_price, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

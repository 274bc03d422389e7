/*
 * Binds the filter_rezervasyonlarim layout to typed fields. inflate inflates the layout and passes
 * the root to bind. bind finds seven child views by ID: four ImageViews and three LinearLayouts.
 * It passes them, with the root cast to LinearLayout, to the private constructor. When all are
 * found it returns a binding whose fields are all non-null; otherwise it throws a
 * NullPointerException naming the first missing ID.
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

public final class FilterRezervasyonlarimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * activeBg, allBg and cancelBg are separate ImageView references beside the LinearLayouts
   * activeRes, allRes and cancelRes. The binding links none of them, so any state shared between a
   * row and an image is kept by the caller.
   */
  @NonNull
  public final ImageView activeBg;

  @NonNull
  public final LinearLayout activeRes;

  @NonNull
  public final ImageView allBg;

  @NonNull
  public final LinearLayout allRes;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView cancelBg;

  @NonNull
  public final LinearLayout cancelRes;

  private FilterRezervasyonlarimBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activeBg, @NonNull LinearLayout activeRes, @NonNull ImageView allBg,
      @NonNull LinearLayout allRes, @NonNull ImageView back, @NonNull ImageView cancelBg,
      @NonNull LinearLayout cancelRes) {
    this.rootView = rootView;
    this.activeBg = activeBg;
    this.activeRes = activeRes;
    this.allBg = allBg;
    this.allRes = allRes;
    this.back = back;
    this.cancelBg = cancelBg;
    this.cancelRes = cancelRes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); the root is returned detached and without parent
   * layout params.
   */
  @NonNull
  public static FilterRezervasyonlarimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to parent only when attachToParent is true, and a null parent in that case
   * throws at addView.
   */
  @NonNull
  public static FilterRezervasyonlarimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_rezervasyonlarim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterRezervasyonlarimBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is set to the ID being sought, so a break leaves id naming the
    // missing view for the code after this block. Lookups follow field order and stop at the first
    // failure. For example, if active_bg and active_res exist but all_bg does not, the third check
    // breaks and the message names all_bg.
    missingId: {
      id = R.id.active_bg;
      ImageView activeBg = ViewBindings.findChildViewById(rootView, id);
      if (activeBg == null) {
        break missingId;
      }

      id = R.id.active_res;
      LinearLayout activeRes = ViewBindings.findChildViewById(rootView, id);
      if (activeRes == null) {
        break missingId;
      }

      id = R.id.all_bg;
      ImageView allBg = ViewBindings.findChildViewById(rootView, id);
      if (allBg == null) {
        break missingId;
      }

      id = R.id.all_res;
      LinearLayout allRes = ViewBindings.findChildViewById(rootView, id);
      if (allRes == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cancel_bg;
      ImageView cancelBg = ViewBindings.findChildViewById(rootView, id);
      if (cancelBg == null) {
        break missingId;
      }

      id = R.id.cancel_res;
      LinearLayout cancelRes = ViewBindings.findChildViewById(rootView, id);
      if (cancelRes == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FilterRezervasyonlarimBinding((LinearLayout) rootView, activeBg, activeRes, allBg,
          allRes, back, cancelBg, cancelRes);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

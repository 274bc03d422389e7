/*
 * Wraps the activity_reservation_details layout, whose only bound view is its root LinearLayout.
 * inflate creates the tree from that layout and passes it to bind, which rejects null and casts
 * the root.
 */
package com.tallevia.arac.kiralama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tallevia.arac.kiralama.R;

public final class ActivityReservationDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityReservationDetailsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReservationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReservationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so it returns the layout root. The parent, when
    // given, only supplies LayoutParams, and attachToParent decides the addView below.
    View root = inflater.inflate(R.layout.activity_reservation_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReservationDetailsBinding bind(@NonNull View rootView) {
    // The null check comes before the cast, so a null input fails with the message rootView
    // instead of with a plain cast failure.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the supplied view is not a LinearLayout.
    return new ActivityReservationDetailsBinding((LinearLayout) rootView);
  }
}

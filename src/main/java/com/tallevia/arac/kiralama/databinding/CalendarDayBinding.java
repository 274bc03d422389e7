/*
 * Wraps the calendar_day layout, a FrameLayout holding a day TextView and a background View, in
 * typed fields. Callers either inflate the layout or pass an already inflated view to bind. bind
 * looks up both children by id and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.tallevia.arac.kiralama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallevia.arac.kiralama.R;

public final class CalendarDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView exFourDayText;

  @NonNull
  public final View exFourRoundBgView;

  private CalendarDayBinding(@NonNull FrameLayout rootView, @NonNull TextView exFourDayText,
      @NonNull View exFourRoundBgView) {
    this.rootView = rootView;
    this.exFourDayText = exFourDayText;
    this.exFourRoundBgView = exFourRoundBgView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and then added by hand, so bind always gets the
    // inflated root and not the parent. A null parent with attachToParent true throws here.
    View root = inflater.inflate(R.layout.calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it holding the missing
    // child's id. For example, a layout lacking exFourRoundBgView reports that name.
    missingId: {
      id = R.id.exFourDayText;
      TextView exFourDayText = ViewBindings.findChildViewById(rootView, id);
      if (exFourDayText == null) {
        break missingId;
      }

      id = R.id.exFourRoundBgView;
      View exFourRoundBgView = ViewBindings.findChildViewById(rootView, id);
      if (exFourRoundBgView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new CalendarDayBinding((FrameLayout) rootView, exFourDayText, exFourRoundBgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

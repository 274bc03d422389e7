/*
 * Inflates or wraps the weekday legend layout and returns a binding that exposes only its root.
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

/**
 * View binding for calendar_day_legend, the row of weekday names above the calendar. Its seven
 * TextViews have no ids, so the binding holds only the LinearLayout root; callers reach the day
 * names through the root's children.
 */
public final class CalendarDayLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private, so instances come only from inflate or bind.
   */
  private CalendarDayLegendBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayLegendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than parent, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.calendar_day_legend, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayLegendBinding bind(@NonNull View rootView) {
    // There is no child lookup to fail first, so a null root is rejected here instead of surfacing
    // later as a bad cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any LinearLayout root is accepted, and any other view type throws ClassCastException.
    return new CalendarDayLegendBinding((LinearLayout) rootView);
  }
}

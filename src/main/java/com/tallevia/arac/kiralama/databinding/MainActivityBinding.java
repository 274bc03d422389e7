/*
 * Gives typed, fixed references to the views of the main_activity layout. Either inflate overload
 * builds the view tree and passes its root to bind, which finds each required child and wraps
 * them; bind can also take a tree inflated elsewhere.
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

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tallevia.arac.kiralama.R;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind fills this with the root view itself rather than a looked-up child, so it is the same
   * LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final LinearLayout splashScreen;

  private MainActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView loading, @NonNull BottomNavigationView navView,
      @NonNull LinearLayout splashScreen) {
    this.rootView = rootView;
    this.container = container;
    this.loading = loading;
    this.navView = navView;
    this.splashScreen = splashScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so its layout params apply; with false the inflater returns the
    // layout root, which bind needs, and attaching happens below, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out leaves id naming the first missing
    // view: with loading found but nav_view absent, the exception names nav_view. A root that is
    // not a LinearLayout fails the cast with ClassCastException.
    missingId: {
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.splash_screen;
      LinearLayout splashScreen = ViewBindings.findChildViewById(rootView, id);
      if (splashScreen == null) {
        break missingId;
      }

      return new MainActivityBinding((LinearLayout) rootView, container, loading, navView,
          splashScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

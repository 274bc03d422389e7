/*
 * Binds the force_update_view layout, whose LinearLayout root must contain one child found by ID,
 * forceUpdateButton. inflate hands the root to bind, which returns a binding or throws a
 * NullPointerException naming the missing ID.
 */
package com.tallevia.arac.kiralama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallevia.arac.kiralama.R;

public final class ForceUpdateViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout, not a Button. The binding sets no click listener on it, so any action must
   * come from the caller.
   */
  @NonNull
  public final LinearLayout forceUpdateButton;

  private ForceUpdateViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout forceUpdateButton) {
    this.rootView = rootView;
    this.forceUpdateButton = forceUpdateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForceUpdateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to parent only when attachToParent is true; a null parent in that case throws at
   * addView.
   */
  @NonNull
  public static ForceUpdateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.force_update_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForceUpdateViewBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break is taken only when force_update_button is absent, and id
    // still holds that ID for the message below.
    missingId: {
      id = R.id.force_update_button;
      LinearLayout forceUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (forceUpdateButton == null) {
        break missingId;
      }

      return new ForceUpdateViewBinding((LinearLayout) rootView, forceUpdateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

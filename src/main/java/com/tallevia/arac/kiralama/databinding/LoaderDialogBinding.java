/*
 * Wraps the loader_dialog layout, a LinearLayout root containing one ImageView. Both inflate
 * methods feed the inflated root to bind. bind looks up the ImageView by id, throws naming that id
 * if it is absent, and otherwise stores both views in final fields.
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

public final class LoaderDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loading;

  /**
   * Private; bind is the only caller, and it passes an ImageView it has already null-checked.
   */
  private LoaderDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView loading) {
    this.rootView = rootView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the LinearLayout root, not parent; the
    // root is added to parent by hand just below.
    View root = inflater.inflate(R.layout.loader_dialog, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // loading is the sole required view, so any error message from bind names this id.
      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new LoaderDialogBinding((LinearLayout) rootView, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding whose loading field is null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to seven child views of the cancel_reservation layout under a
 * NestedScrollView root, including a reason dropdown and a free-text reason field. inflate builds
 * the view tree and passes its root to bind. bind resolves every child by id in a fixed order and
 * constructs the binding only when all seven are present. A missing child stops the lookups and
 * raises a NullPointerException carrying that child's resource name, so a layout edit that drops
 * or renames one of these ids fails as soon as the binding is created.
 */
package com.tallevia.arac.kiralama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.tallevia.arac.kiralama.R;

public final class CancelReservationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView cancelDescription;

  @NonNull
  public final LinearLayout close;

  @NonNull
  public final TextView doCancel;

  @NonNull
  public final AutoCompleteTextView reasonPickerMenu;

  @NonNull
  public final TextInputEditText reasonText;

  @NonNull
  public final TextView text;

  private CancelReservationBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView backButton, @NonNull TextView cancelDescription,
      @NonNull LinearLayout close, @NonNull TextView doCancel,
      @NonNull AutoCompleteTextView reasonPickerMenu, @NonNull TextInputEditText reasonText,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cancelDescription = cancelDescription;
    this.close = close;
    this.doCancel = doCancel;
    this.reasonPickerMenu = reasonPickerMenu;
    this.reasonText = reasonText;
    this.text = text;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so bind receives the layout root. With
    // attachToParent true, a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.cancel_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelReservationBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the child that was not
    // found. Because the order is fixed, only the first absent id is reported. For example, if
    // both close and text are missing, the message names close.
    missingId: {
      id = R.id.back_button;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cancel_description;
      TextView cancelDescription = ViewBindings.findChildViewById(rootView, id);
      if (cancelDescription == null) {
        break missingId;
      }

      id = R.id.close;
      LinearLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.do_cancel;
      TextView doCancel = ViewBindings.findChildViewById(rootView, id);
      if (doCancel == null) {
        break missingId;
      }

      id = R.id.reason_picker_menu;
      AutoCompleteTextView reasonPickerMenu = ViewBindings.findChildViewById(rootView, id);
      if (reasonPickerMenu == null) {
        break missingId;
      }

      id = R.id.reason_text;
      TextInputEditText reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // This line is reached only after every lookup returned a view. The cast requires the
      // layout's top element to be a NestedScrollView.
      return new CancelReservationBinding((NestedScrollView) rootView, backButton,
          cancelDescription, close, doCancel, reasonPickerMenu, reasonText, text);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

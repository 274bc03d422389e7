/*
 * Wraps the mail_success layout: a NestedScrollView root with two LinearLayouts, backButton and
 * close, and one TextView, responseMessage. The inflate methods inflate the layout and pass the
 * root to bind. bind looks up the three ids in a fixed order, throws naming the first one it
 * cannot find, and otherwise stores every view in a final field. The ids and the root type match
 * MailErrorBinding, and bind checks nothing else. So a root from either layout binds with either
 * class, and only the inflate methods pick the layout.
 */
package com.tallevia.arac.kiralama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallevia.arac.kiralama.R;

public final class MailSuccessBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final LinearLayout close;

  @NonNull
  public final TextView responseMessage;

  /**
   * Private; the only caller is bind, after each of the three views has passed its null check.
   */
  private MailSuccessBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout backButton,
      @NonNull LinearLayout close, @NonNull TextView responseMessage) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.close = close;
    this.responseMessage = responseMessage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MailSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call alone ties the class to mail_success; with attachToRoot false, it returns the
    // layout root rather than parent.
    View root = inflater.inflate(R.layout.mail_success, parent, false);
    // attachToParent set to true needs a non-null parent, because the root is added by hand here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Checked first: when back_button and response_message are both absent, only back_button
      // appears in the exception.
      id = R.id.back_button;
      LinearLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.close;
      LinearLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.response_message;
      TextView responseMessage = ViewBindings.findChildViewById(rootView, id);
      if (responseMessage == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView fails this cast with ClassCastException, even when
      // all three ids exist.
      return new MailSuccessBinding((NestedScrollView) rootView, backButton, close, responseMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning a binding with a null field, so callers can use every field
    // without checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

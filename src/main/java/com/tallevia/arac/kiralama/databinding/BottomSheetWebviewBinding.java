/*
 * Binds the bottom_sheet_webview layout: a LinearLayout root with a close ImageView and a WebView.
 * inflate builds the tree from that layout and passes it to bind. bind looks up both ids in order
 * and throws on the first one absent.
 */
package com.tallevia.arac.kiralama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallevia.arac.kiralama.R;

public final class BottomSheetWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * R.id.close is also bound by BottomSheetKullanimTalimatiBinding. Each lookup only searches its
   * own root, so the two stay separate.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final WebView webView;

  private BottomSheetWebviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.close = close;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned. The optional parent only provides
    // LayoutParams before the conditional addView.
    View root = inflater.inflate(R.layout.bottom_sheet_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWebviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // close is looked up before web_view, so if both are absent the error names close.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when both views exist. The root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new BottomSheetWebviewBinding((LinearLayout) rootView, close, webView);
    }
    // A missing web_view produces a message ending in id/web_view, built from the id left by the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the views of the fragment_refund layout in typed fields: the app bar, the toolbar, the
 * reservation number and email inputs, and the inquire card. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up the five required views by resource id in
 * declaration order and returns a binding only if all are found. The first lookup that returns
 * null ends the search, and bind throws a NullPointerException carrying that view's resource name.
 */
package com.tallevia.arac.kiralama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.tallevia.arac.kiralama.R;

public final class FragmentRefundBinding implements ViewBinding {
    /**
     * The RelativeLayout root; callers reach it only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CardView inquireButton;

    @NonNull
    public final TextInputEditText rezervationEmail;

    @NonNull
    public final TextInputEditText rezervationNo;

    @NonNull
    public final Toolbar toolbar;

    private FragmentRefundBinding(@NonNull RelativeLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull CardView inquireButton,
            @NonNull TextInputEditText rezervationEmail, @NonNull TextInputEditText rezervationNo,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.inquireButton = inquireButton;
        this.rezervationEmail = rezervationEmail;
        this.rezervationNo = rezervationNo;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRefundBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent or attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRefundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the layout's root itself;
        // attachment is done by hand so that bind always receives that root.
        View root = inflater.inflate(R.layout.fragment_refund, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRefundBinding bind(@NonNull View rootView) {
        // When a view is missing, id holds the resource id of the first missing one.
        int id;
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.inquire_button;
            CardView inquireButton = ViewBindings.findChildViewById(rootView, id);
            if (inquireButton == null) {
                break missingId;
            }

            id = R.id.rezervation_email;
            TextInputEditText rezervationEmail = ViewBindings.findChildViewById(rootView, id);
            if (rezervationEmail == null) {
                // For example, if the app bar and inquire card are found but the email field is
                // absent, this break leaves id at R.id.rezervation_email. rezervation_no and
                // toolbar are then never looked up, and the message names the email field.
                break missingId;
            }

            id = R.id.rezervation_no;
            TextInputEditText rezervationNo = ViewBindings.findChildViewById(rootView, id);
            if (rezervationNo == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a RelativeLayout.
            return new FragmentRefundBinding((RelativeLayout) rootView, appBarLayout,
                    inquireButton, rezervationEmail, rezervationNo, toolbar);
        }
        // getResourceName turns the numeric id into a readable name of the form package:id/entry
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

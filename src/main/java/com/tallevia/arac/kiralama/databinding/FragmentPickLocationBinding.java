/*
 * Wraps the views of the fragment_pick_location layout in typed fields. Either inflate overload
 * inflates the layout and passes its root to bind. bind looks up the text input, its layout and
 * the locations list by resource id in a fixed order. It builds the binding only when every lookup
 * succeeds, and otherwise throws a NullPointerException naming the first id it could not find.
 */
package com.tallevia.arac.kiralama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tallevia.arac.kiralama.R;

public final class FragmentPickLocationBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; callers reach it only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputEditText pickerInputEditText;

    @NonNull
    public final TextInputLayout pickerInputLayout;

    @NonNull
    public final RecyclerView recyclerViewLocations;

    private FragmentPickLocationBinding(@NonNull LinearLayout rootView,
            @NonNull TextInputEditText pickerInputEditText,
            @NonNull TextInputLayout pickerInputLayout, @NonNull RecyclerView recyclerViewLocations) {
        this.rootView = rootView;
        this.pickerInputEditText = pickerInputEditText;
        this.pickerInputLayout = pickerInputLayout;
        this.recyclerViewLocations = recyclerViewLocations;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPickLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPickLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed, so the inflater never attaches the view and returns the layout's
        // own root for bind; a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_pick_location, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPickLocationBinding bind(@NonNull View rootView) {
        // When a view is missing, id holds the resource id of the first missing one.
        int id;
        missingId: {
            id = R.id.picker_input_edit_text;
            TextInputEditText pickerInputEditText = ViewBindings.findChildViewById(rootView, id);
            if (pickerInputEditText == null) {
                // Skips the return and goes to the throw below, with id still holding this view's
                // id.
                break missingId;
            }

            id = R.id.picker_input_layout;
            TextInputLayout pickerInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (pickerInputLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view_locations;
            RecyclerView recyclerViewLocations = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewLocations == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout.
            return new FragmentPickLocationBinding((LinearLayout) rootView, pickerInputEditText,
                    pickerInputLayout, recyclerViewLocations);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Implements the cell_brands binding by copying the filter string into locationText, either when
 * the filter changes or when the whole binding is invalidated. setFilter records the change as a
 * bit in mDirtyFlags and requests a rebind. executeBindings later reads and clears those bits
 * under the same lock and applies only the expressions they select. The view model is stored, but
 * executeBindings never reads it.
 */
package com.tallevia.arac.kiralama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallevia.arac.kiralama.BR;
import com.tallevia.arac.kiralama.R;

public class CellBrandsBindingImpl extends CellBrandsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills: brand_holder goes to index 2
        // and brand_checked to index 3. Index 0 is the root and index 1 the location text,
        // matching the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.brand_holder, 2);
        sViewsWithIds.put(R.id.brand_checked, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CellBrandsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CellBrandsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.locationText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means invalidate-all. It replaces any pending bits because on its own it
                // makes executeBindings reapply every expression.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids must match the ids the setters pass to notifyPropertyChanged, as BR.filter does.
        // An unknown id returns false, so the caller can try another binding.
        if (BR.filter == variableId) {
            setFilter((java.lang.String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.tallevia.arac.kiralama.ui.main.search.SearchResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilter(@Nullable java.lang.String Filter) {
        this.mFilter = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.filter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.tallevia.arac.kiralama.ui.main.search.SearchResultViewModel ViewModel) {
        // Only the field is stored; no dirty bit or rebind is requested, which fits with
        // executeBindings never reading mViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter running during this
            // update marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String filter = mFilter;

        // 0x5 combines filter (0x1) and invalidate-all (0x4). Right after construction the flags
        // are 0x4, so locationText gets the still-null filter; after setFilter they include 0x1.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, filter);
        }
    }
    /**
     * This initializer runs right after the super call, then the constructor's invalidateAll
     * replaces the value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

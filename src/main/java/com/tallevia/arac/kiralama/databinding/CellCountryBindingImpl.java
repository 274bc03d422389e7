/*
 * Fills one country cell. The constructor captures the views and requests a full pass. setCountry
 * marks the binding dirty, and executeBindings writes the country's name_tr value into the text
 * view. The holder and checkbox are only located by id and are never written here.
 */
package com.tallevia.arac.kiralama.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallevia.arac.kiralama.BR;
import com.tallevia.arac.kiralama.R;

public class CellCountryBindingImpl extends CellCountryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The holder and checkbox have no binding expressions, so they are found by id and placed
        // in slots 2 and 3.
        sViewsWithIds.put(R.id.country_holder, 2);
        sViewsWithIds.put(R.id.country_checker, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CellCountryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests a four-slot array: root at 0, name text at 1, and the two id-mapped views at 2
        // and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CellCountryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, so onFieldChange is never consulted.
        super(bindingComponent, root, 0
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Drops the layout tags of the bound views after they are held in fields.
        this.countryText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit; it falls inside the 0x3 mask, so the next pass
                // rewrites the text even without a new country.
                mDirtyFlags = 0x2L;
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
        // Any id other than country returns false, meaning the variable does not belong to this
        // layout.
        if (BR.country == variableId) {
            setCountry((com.tallevia.arac.kiralama.model.CountryX) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and requests a rebind; the view is updated later in executeBindings, not here.
     */
    @Override
    public void setCountry(@Nullable com.tallevia.arac.kiralama.model.CountryX Country) {
        this.mCountry = Country;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.country);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there are no field changes to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock keeps bits from a concurrent
            // setCountry for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallevia.arac.kiralama.model.CountryX country = mCountry;
        java.lang.String countryName_tr = null;

        // 0x3 combines country (0x1) and full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // A null country leaves the text null, which is what the text view then receives.
                if (country != null) {
                    // read country.name_tr
                    countryName_tr = country.getName_tr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs only when the country changed or a full refresh was requested.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryText, countryName_tr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): country
        flag 1 (0x2L): null
    flag mapping end*/
}

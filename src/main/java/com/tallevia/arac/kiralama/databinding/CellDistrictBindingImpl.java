/*
 * Generated data binding for one district row: setDistrict stores the district and marks it dirty,
 * requestRebind schedules executeBindings, and that pass copies the district name into cityText.
 * The dirty bits live in mDirtyFlags under the binding's own lock, and the constructor's
 * invalidateAll makes sure the first pass writes the text.
 */
package com.tallevia.arac.kiralama.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallevia.arac.kiralama.BR;
import com.tallevia.arac.kiralama.R;

/**
 * Writes district.district_name into cityText. Dirty bits are 0x1 for district and 0x2 for a full
 * refresh; either one triggers the write.
 */
public class CellDistrictBindingImpl extends CellDistrictBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The holder and checker carry ids but no expressions, so they are located by id; cityText
        // and the root are found by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.city_holder, 2);
        sViewsWithIds.put(R.id.city_checker, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CellDistrictBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 is cityText, and 2 and 3 are the holder and checker listed
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CellDistrictBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false; the casts follow the base constructor's parameter
        // order.
        super(bindingComponent, root, 0
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags mapBindings used to find these views leaves the plain tag free for
        // other code.
        this.cityText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so it can be found from the view.
        setRootTag(root);
        // Schedules the first pass, so cityText is written even if setDistrict is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits with 0x2, so the next pass rewrites cityText whatever
                // district holds.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for a later frame rather than running it now.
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
        // Any other id returns false, meaning the variable is not part of this layout.
        if (BR.district == variableId) {
            setDistrict((com.tallevia.arac.kiralama.model.District) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDistrict(@Nullable com.tallevia.arac.kiralama.model.District District) {
        this.mDistrict = District;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets callbacks registered on this binding as an Observable hear the change to
        // BR.district.
        notifyPropertyChanged(BR.district);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set by setDistrict during this pass survive
        // to the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallevia.arac.kiralama.model.District district = mDistrict;
        java.lang.String districtDistrictName = null;

        // 0x3 covers both bits: after setDistrict the flags are 0x1 and 0x1 & 0x3 is nonzero,
        // after invalidateAll 0x2 & 0x3 is nonzero too, and with no bits set nothing is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null district leaves the name null, which clears cityText.
                if (district != null) {
                    // read district.district_name
                    districtDistrictName = district.getDistrict_name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityText, districtDistrictName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): district
        flag 1 (0x2L): null
    flag mapping end*/
}

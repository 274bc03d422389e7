/*
 * Concrete binding for the location cell. The constructor maps the two views, and invalidateAll
 * then marks the whole cell dirty and requests a rebind. setLocation and setVariable store the
 * value and set the location bit, and executeBindings, run later, takes and clears the dirty bits
 * and writes the name only if one is set. Every read or write of the flags happens inside
 * synchronized(this), so a bit set during a rebind survives for the next pass.
 */
package com.tallevia.arac.kiralama.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallevia.arac.kiralama.BR;

/**
 * Writes location.tr_name into locationText. Dirty bits are 0x1 for location and 0x2 for a full
 * refresh; either one triggers the write.
 */
public class CellLocationBindingImpl extends CellLocationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CellLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root and 1 is locationText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CellLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // mapBindings has already found the view through its tag, so the tag is cleared and left
        // free for other uses.
        this.locationText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones and replaces that with
        // 0x2. The first executeBindings therefore writes locationText even if setLocation is
        // never called, and leaves it empty because mLocation is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: a full refresh replaces any pending bits,
                // because 0x2 alone already makes executeBindings redo the only write.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings, and again after
            // every setter call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.location is accepted. Any other id returns false and changes nothing, and a
        // value of another type fails the cast with ClassCastException.
        if (BR.location == variableId) {
            setLocation((com.tallevia.arac.kiralama.model.CountryData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLocation(@Nullable com.tallevia.arac.kiralama.model.CountryData Location) {
        this.mLocation = Location;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll, so both reasons for a refresh are
            // served by one pass.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of the bindable location property are told first; requestRebind then schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(BR.location);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and then cleared in one locked step, so a bit a setter sets
            // after this point starts another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so the null check and the getter use the same
        // object even if setLocation runs meanwhile.
        com.tallevia.arac.kiralama.model.CountryData location = mLocation;
        java.lang.String locationTr_name = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null location leaves the name null, which clears locationText.
                if (location != null) {
                    // read location.tr_name
                    locationTr_name = location.getTr_name();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // A null name clears the label. TextViewBindingAdapter skips the write when the text
            // has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, locationTr_name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): location
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Concrete binding for the vendor brand cell. Its four slots come from one binding tag and two
 * ids. setFilter and setCount each set their own dirty bit and schedule a rebind, while
 * setViewModel only stores its value. executeBindings clears the flags under the lock and, if the
 * filter, count or refresh bit is set, rebuilds the label from both current values at once.
 * Setting only one of the two therefore still uses the latest value of the other.
 */
package com.tallevia.arac.kiralama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallevia.arac.kiralama.BR;
import com.tallevia.arac.kiralama.R;

/**
 * Writes "<filter> (<count>)" into locationText. Dirty bits are 0x1 for filter, 0x2 for count and
 * 0x8 for a full refresh; viewModel (0x4) is stored only and changes no view.
 */
public class CellVendorBrandBindingImpl extends CellVendorBrandBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slot 1, locationText, is found through its binding tag; the
        // holder and the check box have ids only.
        sViewsWithIds = new android.util.SparseIntArray();
        // These indexes must match the slots the constructor reads: 2 becomes the holder and 3 the
        // check box.
        sViewsWithIds.put(R.id.vendor_holder, 2);
        sViewsWithIds.put(R.id.surucu_detay, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CellVendorBrandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: 0 is the root, 1 is locationText, 2 is vendor_holder and 3 is
        // surucu_detay.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CellVendorBrandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed as 1, 3, 2 to fit the base constructor's order of label, check box,
        // holder.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Only the views found through binding tags have their tag cleared; the two id-only views
        // keep theirs.
        this.locationText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flags with 0x8, so the first pass writes the label
        // from the still-null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The refresh bit is 0x8 here, not 0x2, because bits 0x1 to 0x4 belong to the
                // three variables.
                mDirtyFlags = 0x8L;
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
        // Three ids are accepted and each matches exactly one branch. A value of the wrong type
        // throws ClassCastException at its cast, and an unknown id returns false.
        if (BR.count == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (BR.filter == variableId) {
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
            // The OR keeps any other pending bit, so a filter change and a count change made
            // before the rebind produce one write.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.filter);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.count);
        // The rebind is only scheduled, so setting filter and count one after the other still runs
        // executeBindings once.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.tallevia.arac.kiralama.ui.main.search.SearchResultViewModel ViewModel) {
        // No expression in this layout reads viewModel, so nothing is marked dirty and no rebind
        // is scheduled.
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared in one locked step, so a setter call during this
            // pass schedules the next one.
            mDirtyFlags = 0;
        }
        // Both values are read once into locals, so the label is built from one consistent pair.
        java.lang.String filter = mFilter;
        java.lang.Integer count = mCount;
        java.lang.String filterCountText = null;

        // 0xb combines the filter bit 0x1, the count bit 0x2 and invalidate-all 0x8.
        if ((dirtyFlags & 0xbL) != 0) {

                // read ((filter + " (") + count) + ")"
                filterCountText = ((filter) + (" (")) + (count) + (")");
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            // Java concatenation writes a null value as the text null. For example, filter "Sedan"
            // with count 3 gives "Sedan (3)", and a null filter with a null count gives "null
            // (null)".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, filterCountText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filter
        flag 1 (0x2L): count
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

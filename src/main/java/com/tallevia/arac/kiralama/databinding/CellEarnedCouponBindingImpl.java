/*
 * Generated data binding for the earned coupon cell: setKupon records the coupon and sets dirty
 * bit 0x1, requestRebind schedules executeBindings, and that pass snapshots and clears the bits
 * under the lock. It then derives four strings from the coupon through ExtensionsKt helpers and
 * writes them into the four text views. The constructor's invalidateAll sets 0x2, so the first
 * pass runs even if no coupon is ever set.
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
 * Writes the earned coupon's code, amount, start date and end date into the four unnamed text
 * views. Dirty bits are 0x1 for kupon and 0x2 for a full refresh; either one triggers the
 * writes.
 */
public class CellEarnedCouponBindingImpl extends CellEarnedCouponBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two holders have ids but no expression, so they take the slots after the four
        // bound text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account_profile_information, 5);
        sViewsWithIds.put(R.id.copy_to_clipboard, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views 1 to 4 have no ids, so only this subclass holds them; the base binding exposes just
     * the two holders.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public CellEarnedCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 to 4 are the code, amount, start date and end date texts,
        // and 5 and 6 are the holders.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CellEarnedCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields; the holders from slots 5 and 6 go to the base in the order
        // accountProfileInformation, copyToClipboard.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) removes the binding tag mapBindings relied on, once the view has been
        // captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Queues the first pass, which clears the four texts when no coupon has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing rather than OR-ing drops the 0x1 bit, which does no harm because 0x2
                // alone already triggers every write.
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
        if (BR.kupon == variableId) {
            setKupon((com.tallevia.arac.kiralama.model.DiscountCoupon) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKupon(@Nullable com.tallevia.arac.kiralama.model.DiscountCoupon Kupon) {
        this.mKupon = Kupon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs callbacks registered on this binding, then schedules the pass.
        notifyPropertyChanged(BR.kupon);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mKupon is read after the snapshot, so the pass uses the newest coupon even if it changed
        // after its bit was set.
        com.tallevia.arac.kiralama.model.DiscountCoupon kupon = mKupon;
        java.lang.String kuponCouponCode = null;
        java.lang.String kuponAmountText = null;
        java.lang.String kuponStartDate = null;
        java.lang.String kuponEndDate = null;

        // For example, flags of 0x1 after setKupon give 0x1 & 0x3 = 0x1, so the strings are built;
        // with 0x0 they are skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null kupon leaves every text null, which clears the four views.
                if (kupon != null) {
                    // read kupon.coupon_code
                    kuponCouponCode = kupon.getCoupon_code();
                    // read (ExtensionsKt.round(kupon.amount) + " ") + kupon.amount_type
                    kuponAmountText = com.tallevia.arac.kiralama.util.ExtensionsKt.round(kupon.getAmount()) + " " + kupon.getAmount_type();
                    // read ExtensionsKt.showStartDate(kupon.start_date)
                    kuponStartDate = com.tallevia.arac.kiralama.util.ExtensionsKt.showStartDate(kupon.getStart_date());
                    // read ExtensionsKt.showEndDate(kupon.end_date), which keeps "süresiz" as it is
                    kuponEndDate = com.tallevia.arac.kiralama.util.ExtensionsKt.showEndDate(kupon.getEnd_date());
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // All four views are rewritten together, so any change to kupon refreshes the whole
            // cell.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, kuponCouponCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, kuponAmountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, kuponStartDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, kuponEndDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): kupon
        flag 1 (0x2L): null
    flag mapping end*/
}

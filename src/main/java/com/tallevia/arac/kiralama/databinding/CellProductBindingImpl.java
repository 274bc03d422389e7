/*
 * Implements the product cell binding: it collects five views into slots, tracks dirty bits, and
 * writes a product's name and a price text into two TextViews. setProduct sets bit 0x1 and
 * invalidateAll sets bit 0x4; executeBindings takes and clears the bits under the lock, and it
 * recomputes and writes only when one of those two bits is set. setViewModel only stores its value
 * and triggers no pass.
 */
package com.tallevia.arac.kiralama.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallevia.arac.kiralama.BR;
import com.tallevia.arac.kiralama.R;

public class CellProductBindingImpl extends CellProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // cardViewProduct and surucuDetay are found by id into slots 3 and 4, after the tagged
        // views in slots 0 to 2, which gives the five slots passed to mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view_product, 3);
        sViewsWithIds.put(R.id.surucu_detay, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Held privately and filled from bindings[1]; it receives the product name.
     */
    @NonNull
    private final android.widget.TextView productName;

    public CellProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CellProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // driverInfoNavigation is bindings[2] and has a binding tag, so it is the only public view
        // whose tag is cleared; the two id-only views carried none.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[4]
            );
        this.driverInfoNavigation.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.productName = (android.widget.TextView) bindings[1];
        this.productName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets exactly 0x4, which lies in the 0x5 mask, so the first pass after construction writes
     * both texts even with no product set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // BR.product is also the id setProduct passes to notifyPropertyChanged. Unknown ids
        // return false.
        if (BR.product == variableId) {
            setProduct((com.tallevia.arac.kiralama.model.Product) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.tallevia.arac.kiralama.ui.main.search.buy.RentCarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the product before marking bit 0x1, so the scheduled pass reads the new value, and
     * several calls before that pass share one pass.
     */
    @Override
    public void setProduct(@Nullable com.tallevia.arac.kiralama.model.Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }
    /**
     * Sets no dirty bit and requests no rebind; executeBindings never reads mViewModel.
     */
    @Override
    public void setViewModel(@Nullable com.tallevia.arac.kiralama.ui.main.search.buy.RentCarViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * No observable fields are registered, so changes inside a Product after it is set appear only
     * after setProduct or invalidateAll runs again.
     */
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
        com.tallevia.arac.kiralama.model.Product product = mProduct;
        java.lang.String productProductPriceText = null;
        java.lang.String productProductName = null;
        double productProductPrice = 0.0;

        // The mask 0x5 covers product (0x1) and invalidateAll (0x4); bit 0x2 (viewModel) is never
        // set by any setter here.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null product leaves the price at 0.0 and the name null, so the price text
                // becomes "0.0 ₺" and the name view comes out empty.
                if (product != null) {
                    // read product.product_price
                    productProductPrice = product.getProduct_price();
                    // read product.product_name
                    productProductName = product.getProduct_name();
                }

                // read (product.product_price) + (" ₺")
                productProductPriceText = (productProductPrice) + (" ₺");
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // The double is turned to text by Java's Double.toString, so a price of 100 shows as
            // "100.0 ₺" and 249.5 shows as "249.5 ₺".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.driverInfoNavigation, productProductPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productName, productProductName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Implements the reservation cell binding by turning one RezervationX into texts, image URLs and
 * visibilities on the cell's views. The constructor collects the views into a 26-slot array and
 * calls invalidateAll, so the first pass runs even before a reservation is set. setRezervasyon
 * sets dirty bit 0x2 and schedules a pass, and invalidateAll sets bit 0x4. executeBindings takes
 * and clears the bits under the lock; when either bit is set it reads every reservation field,
 * formats dates and times through ExtensionsKt helpers, and then writes every view. setDef only
 * stores its value, so changing it alone redraws nothing.
 */
package com.tallevia.arac.kiralama.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallevia.arac.kiralama.BR;
import com.tallevia.arac.kiralama.R;

public class CellMyReservationsBindingImpl extends CellMyReservationsBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag take slots 21 to 25, after the tagged views
        // in slots 0 to 20, which is why mapBindings is asked for 26 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_card_view, 21);
        sViewsWithIds.put(R.id.reservation_details_button, 22);
        sViewsWithIds.put(R.id.cell_kac_tl_depozito, 23);
        sViewsWithIds.put(R.id.frame, 24);
        sViewsWithIds.put(R.id.divider, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Views without an id that still take bound values; the number in each name is the view's slot
     * in the bindings array, so mboundView10 is bindings[10] and shows the pickup month and year.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView19;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the root's view tree and puts each tagged or listed view into its slot of
     * a 26-element array, which the private constructor then casts.
     */
    public CellMyReservationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 observable fields, which matches onFieldChange never reacting; each cast index must
     * match the slot the layout gave that view, for example bindings[3] for cellCarImage.
     */
    private CellMyReservationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[21]
            );
        // Clears the binding tag each bound view carried from the layout. The id-only views
        // cellKacTlDepozito, frame, divider, reservationDetailsButton and rootCardView had no such
        // tag, so they are skipped.
        this.cellCarImage.setTag(null);
        this.cellCarName.setTag(null);
        this.cellHangiMarkaSigorta.setTag(null);
        this.cellVites.setTag(null);
        this.cellYakitTuru.setTag(null);
        this.lowerPrice.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (androidx.cardview.widget.CardView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (androidx.cardview.widget.CardView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.myReservationsDate.setTag(null);
        this.myReservationsNo.setTag(null);
        this.resertvationDetailsAlisAdresAy.setTag(null);
        this.resertvationDetailsAlisAdresIl.setTag(null);
        this.resertvationDetailsAlisAdresIlce.setTag(null);
        this.resertvationDetailsAlisAdresSaat.setTag(null);
        // Stores this binding on the root so that a later bind on the same view finds it;
        // invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x4 rather than adding to them; because 0x4 is inside the 0x6 mask,
     * the next pass recomputes and rewrites every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set; a setDef call sets no bit, so it alone never makes this
     * true.
     */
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
        // BR.rezervasyon is also the id setRezervasyon passes to notifyPropertyChanged. Unknown ids
        // return false, so the caller can tell the variable is not part of this layout.
        if (BR.def == variableId) {
            setDef((com.tallevia.arac.kiralama.util.Constants) variable);
        }
        else if (BR.rezervasyon == variableId) {
            setRezervasyon((com.tallevia.arac.kiralama.model.RezervationX) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only; it sets no dirty bit and sends no notification, and executeBindings
     * never reads mDef, so the views stay as they were.
     */
    @Override
    public void setDef(@Nullable com.tallevia.arac.kiralama.util.Constants Def) {
        this.mDef = Def;
    }
    /**
     * Stores the value before marking bit 0x2, so the pass that requestRebind schedules reads the
     * new reservation; several calls before that pass share one pass that uses the last value.
     */
    @Override
    public void setRezervasyon(@Nullable com.tallevia.arac.kiralama.model.RezervationX Rezervasyon) {
        this.mRezervasyon = Rezervasyon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rezervasyon);
        super.requestRebind();
    }

    /**
     * Nothing is observed, so changes made inside a RezervationX after it is set do not reach the
     * views until setRezervasyon or invalidateAll runs again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copying and zeroing the bits inside the lock means that a setter running during this pass
     * sets its bit for the next pass, and that bit is not wiped out.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallevia.arac.kiralama.model.RezervationX rezervasyon = mRezervasyon;
        java.lang.String rezervasyonReturn_date = null;
        java.lang.String rezervasyonCreated_at = null;
        java.lang.String rezervasyonReturn_time = null;
        java.lang.String rezervasyonPickup_time = null;
        java.lang.String rezervasyonStatus = null;
        com.tallevia.arac.kiralama.model.SupplierX rezervasyonSupplier = null;
        com.tallevia.arac.kiralama.model.RentalCar rezervasyonCar = null;
        java.lang.String rezervasyonPickup_location = null;
        int rezervasyonStatus_id = 0;
        java.lang.String rezervasyonPickup_date = null;
        java.lang.String rezervasyonRezervation_no = null;
        int rezervasyonRent_day = 0;
        java.lang.String rezervasyonReturn_location = null;
        java.lang.String supplierLogo = null;
        java.lang.String carImage = null;
        java.lang.String carCarName = null;
        java.lang.String carGear = null;
        java.lang.String carFuel = null;
        java.lang.String returnDateMonthYear = null;
        java.lang.String returnDateDay = null;
        java.lang.String createdAtDayMonthYear = null;
        java.lang.String returnTimeFormatted = null;
        java.lang.String pickupTimeFormatted = null;
        java.lang.String pickupDateDay = null;
        java.lang.String pickupDateMonthYear = null;
        java.lang.String stringValueOfRentDay = null;
        java.lang.String totalRentDayText = null;
        java.lang.String carImageUrl = null;
        java.lang.String supplierLogoUrl = null;
        int rezervationStatusVisibility = 0;
        int lowerPriceVisibility = 0;
        int statusDetailVisibility = 0;

        // The mask 0x6 covers rezervasyon (0x2) and invalidateAll (0x4) but not def (0x1); for
        // example, after only setRezervasyon the bits are 0x2, and 0x2 & 0x6 is non-zero, so
        // everything below is computed.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null reservation every string stays null and status_id and rent_day stay
                // 0, and the formatting helpers below still run on those nulls.
                if (rezervasyon != null) {
                    rezervasyonReturn_date = rezervasyon.getReturn_date();
                    rezervasyonCreated_at = rezervasyon.getCreated_at();
                    rezervasyonReturn_time = rezervasyon.getReturn_time();
                    rezervasyonPickup_time = rezervasyon.getPickup_time();
                    rezervasyonStatus = rezervasyon.getStatus();
                    rezervasyonSupplier = rezervasyon.getSupplier();
                    rezervasyonCar = rezervasyon.getCar();
                    rezervasyonPickup_location = rezervasyon.getPickup_location();
                    rezervasyonStatus_id = rezervasyon.getStatus_id();
                    rezervasyonPickup_date = rezervasyon.getPickup_date();
                    rezervasyonRezervation_no = rezervasyon.getRezervation_no();
                    rezervasyonRent_day = rezervasyon.getRent_day();
                    rezervasyonReturn_location = rezervasyon.getReturn_location();
                }

                // the status checks are called even when rezervasyon is null
                boolean rezervasyonCheckRezervationStatus = com.tallevia.arac.kiralama.util.ExtensionsKt.checkRezervationStatus(rezervasyon);
                boolean rezervasyonCheckStatus = com.tallevia.arac.kiralama.util.ExtensionsKt.checkStatus(rezervasyon);
            if((dirtyFlags & 0x6L) != 0) {
                if(rezervasyonCheckRezervationStatus) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(rezervasyonCheckStatus) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                returnDateMonthYear = com.tallevia.arac.kiralama.util.ExtensionsKt.showMonthYearSeperate(rezervasyonReturn_date);
                returnDateDay = com.tallevia.arac.kiralama.util.ExtensionsKt.showDaySeperate(rezervasyonReturn_date);
                createdAtDayMonthYear = com.tallevia.arac.kiralama.util.ExtensionsKt.showDayMonthYearDot(rezervasyonCreated_at);
                returnTimeFormatted = com.tallevia.arac.kiralama.util.ExtensionsKt.showHourFormatted(rezervasyonReturn_time);
                pickupTimeFormatted = com.tallevia.arac.kiralama.util.ExtensionsKt.showHourFormatted(rezervasyonPickup_time);
                // read rezervasyon.status_id == 2
                boolean rezervasyonStatusId2 = (rezervasyonStatus_id) == (2);
                pickupDateDay = com.tallevia.arac.kiralama.util.ExtensionsKt.showDaySeperate(rezervasyonPickup_date);
                pickupDateMonthYear = com.tallevia.arac.kiralama.util.ExtensionsKt.showMonthYearSeperate(rezervasyonPickup_date);
                // A null reservation gives rent_day 0, which becomes "0".
                stringValueOfRentDay = java.lang.Integer.toString(rezervasyonRent_day);
                // GONE also removes the view's space from the layout, unlike INVISIBLE.
                rezervationStatusVisibility = (rezervasyonCheckRezervationStatus) ? (View.VISIBLE) : (View.GONE);
                lowerPriceVisibility = (rezervasyonCheckStatus) ? (View.VISIBLE) : (View.GONE);

                if((dirtyFlags & 0x6L) != 0) {
                    if(rezervasyonStatusId2) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // A missing supplier or car leaves the logo, image, name, gear and fuel strings
                // null, and the texts set from them come out empty.
                if (rezervasyonSupplier != null) {
                    supplierLogo = rezervasyonSupplier.getLogo();
                }
                if (rezervasyonCar != null) {
                    carFuel = rezervasyonCar.getFuel();
                    carImage = rezervasyonCar.getImage();
                    carCarName = rezervasyonCar.getCar_name();
                    carGear = rezervasyonCar.getGear();
                }

                statusDetailVisibility = (rezervasyonStatusId2) ? (View.VISIBLE) : (View.GONE);
                // With rent_day 3 the two concatenations give "Toplam 3 Gün ", trailing space
                // included.
                java.lang.String totalRentDayPrefix = ("Toplam ") + (stringValueOfRentDay);
                java.lang.String supplierLogoReplace = com.tallevia.arac.kiralama.util.ExtensionsKt.logoReplace(supplierLogo);
                java.lang.String carImageReplace = com.tallevia.arac.kiralama.util.ExtensionsKt.urlReplace(carImage);
                totalRentDayText = (totalRentDayPrefix) + (" Gün ");
                // car image path joined to the image host
                carImageUrl = ("https://cdn.example/") + (carImageReplace);
                // Java concatenation writes a null urlReplace result as the text null after the
                // fixed prefix, so carImageUrl is never null; supplierLogoUrl, by contrast, stays
                // null when logoReplace returns null.
                if (supplierLogoReplace != null) {
                    supplierLogoUrl = supplierLogoReplace.toString();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            com.tallevia.arac.kiralama.binding.ImageBindingAdapter.loadCarImage(this.cellCarImage, carImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cellCarName, carCarName);
            com.tallevia.arac.kiralama.binding.ImageBindingAdapter.loadImage(this.cellHangiMarkaSigorta, supplierLogoUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cellVites, carGear);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cellYakitTuru, carFuel);
            // lowerPrice follows checkStatus, mboundView19 follows checkRezervationStatus and
            // mboundView20 follows status_id 2, each either VISIBLE or GONE.
            this.lowerPrice.setVisibility(lowerPriceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, pickupDateMonthYear);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, pickupTimeFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, totalRentDayText);
            // The status string is shown exactly as the reservation holds it, without formatting.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, rezervasyonStatus);
            this.mboundView19.setVisibility(rezervationStatusVisibility);
            this.mboundView20.setVisibility(statusDetailVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, rezervasyonPickup_location);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, pickupDateDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myReservationsDate, createdAtDayMonthYear);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myReservationsNo, rezervasyonRezervation_no);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resertvationDetailsAlisAdresAy, returnDateMonthYear);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resertvationDetailsAlisAdresIl, rezervasyonReturn_location);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resertvationDetailsAlisAdresIlce, returnDateDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resertvationDetailsAlisAdresSaat, returnTimeFormatted);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): def
        flag 1 (0x2L): rezervasyon
        flag 2 (0x4L): null
    flag mapping end*/
}

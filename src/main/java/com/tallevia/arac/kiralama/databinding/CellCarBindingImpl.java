/*
 * Binds one car list cell. It keeps references to the cell's views and, when the car or view-model
 * variable changes, turns the car's fields into label texts, image sources and visibilities and
 * pushes them into those views. Each setter stores its variable, sets a bit in mDirtyFlags under
 * the object lock and asks for a rebind. executeBindings later takes and clears those bits in one
 * locked step and updates only the views whose inputs changed. The constructor maps the view array
 * first, then calls invalidateAll so the first pass fills every view.
 */
package com.tallevia.arac.kiralama.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tallevia.arac.kiralama.BR;
import com.tallevia.arac.kiralama.R;
import com.tallevia.arac.kiralama.binding.ImageBindingAdapter;
import com.tallevia.arac.kiralama.model.CarX;
import com.tallevia.arac.kiralama.ui.main.search.SearchResultViewModel;
import com.tallevia.arac.kiralama.util.ExtensionsKt;

/**
 * The superclass constructor receives the bound view references; the root layout, the mini-payment
 * row and its text are private fields because only executeBindings touches them.
 */
public class CellCarBindingImpl extends CellCarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Registers the four views that carry no binding expression by layout id, sending them to
        // slots 18 to 21 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_card_view, 18);
        sViewsWithIds.put(R.id.car_details_button, 19);
        sViewsWithIds.put(R.id.car_details, 20);
        sViewsWithIds.put(R.id.tou, 21);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;

    public CellCarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array of 22 slots; slots 18 to
        // 21 are filled through the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private CellCarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, so nothing in this cell is watched for
        // property changes. Each cast must match the view type stored at that slot, or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            );
        // Clears the layout tags on the bound views once they are captured; from here on the
        // fields are the way to reach these views.
        this.cellCarImage.setTag(null);
        this.cellCarName.setTag(null);
        this.cellGunlukKacTl.setTag(null);
        this.cellHangiMarkaSigorta.setTag(null);
        this.cellKacBagaj.setTag(null);
        this.cellKacGunluk.setTag(null);
        this.cellKacKapi.setTag(null);
        this.cellKacKisi.setTag(null);
        this.cellKacKm.setTag(null);
        this.cellKacTl.setTag(null);
        this.cellKacTlDepozito.setTag(null);
        this.cellKlima.setTag(null);
        this.cellVites.setTag(null);
        this.cellYakitTuru.setTag(null);
        this.lowerPrice.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        // Tags the root with this binding so a later lookup on the same root view returns this
        // object.
        setRootTag(root);
        // Schedules the first full pass; without it no view would show car data until a setter
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces every pending bit with 0x8, the full-refresh bit. Because 0x8 lies inside both
        // the 0x9 and the 0xd masks in executeBindings, the next pass rewrites every bound view.
        synchronized(this) {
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

    /**
     * Lets callers set variables by BR id; returns false for an id this layout does not declare,
     * so the caller can tell the value was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.car == variableId) {
            setCar((com.tallevia.arac.kiralama.model.CarX) variable);
        }
        else if (BR.def == variableId) {
            setDef((com.tallevia.arac.kiralama.util.Constants) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.tallevia.arac.kiralama.ui.main.search.SearchResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x1, which falls inside both masks, so the next pass rebuilds every car-derived
     * text and image and also re-runs the lowest-price check.
     */
    @Override
    public void setCar(@Nullable com.tallevia.arac.kiralama.model.CarX Car) {
        this.mCar = Car;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.car);
        super.requestRebind();
    }
    /**
     * Only stores the value: executeBindings never reads def, so no dirty bit is set (0x2 is
     * reserved for it) and no rebind is requested.
     */
    @Override
    public void setDef(@Nullable com.tallevia.arac.kiralama.util.Constants Def) {
        this.mDef = Def;
    }
    /**
     * Bit 0x4 is inside the 0xd mask only. A view-model change on its own therefore re-evaluates
     * isMinimumPriceCar and the lowerPrice visibility but leaves all texts and images alone.
     */
    @Override
    public void setViewModel(@Nullable com.tallevia.arac.kiralama.ui.main.search.SearchResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * No observables are registered, so no field change ever needs handling.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A setter that runs during this pass
        // sets fresh bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so the whole pass works on one car and one view
        // model even if a setter replaces them meanwhile.
        CarX car = mCar;
        SearchResultViewModel viewModel = mViewModel;
        java.lang.String carCarLuggageString = null;
        java.lang.String carCarPersonString = null;
        java.lang.String carDailyPriceString = null;
        java.lang.String carTotalPriceString = null;
        int carMiniVisibility = 0;
        java.lang.String carMiniPaymentString = null;
        java.lang.String carDepositString = null;
        java.lang.String carImageUrl = null;
        java.lang.String carVendorLogo = null;
        java.lang.String carCarSafe = null;
        java.lang.String carCarGroup = null;
        java.lang.String carCarFuel = null;
        java.lang.String carMax_kmString = null;
        int carMinimumPriceVisibility = 0;
        java.lang.String carCarGear = null;
        java.lang.String carRentDayString = null;
        java.lang.String carCarName = null;

        // 0xd covers car (0x1), viewModel (0x4) and full refresh (0x8). Example: after only
        // setViewModel the flags are 0x4, so this block runs but the inner 0x9 block is skipped.
        if ((dirtyFlags & 0xdL) != 0) {

            // 0x9 is car plus full refresh, the only bits that change the car-derived strings.
            if ((dirtyFlags & 0x9L) != 0) {
                java.lang.String carCarBrand = null;
                java.lang.String carCarSafeSlug = null;
                java.lang.String carCarModel = null;
                java.lang.String carCarPaymentMethod = null;
                java.lang.Object carDeposit = null;
                int carMaxKm = 0;
                int carRentDay = 0;
                int carCarLuggage = 0;
                int carCarPerson = 0;
                double carNow_price_amount = 0.0;
                double carDaily_price = 0.0;

                // With a null car every field keeps its default: strings stay null and numbers
                // stay 0, so the cell shows texts such as "0 Bagaj" and "0 Kişi". The numbers are
                // joined by plain string concatenation, so a now_price_amount of 150.0 appears as
                // "150.0" in the mini-payment text, and a rent_day of 3 gives "3 Gün Toplam".
                if (car != null) {
                    // read car.car_brand
                    carCarBrand = car.getCar_brand();
                    // read car.vendor_logo
                    carVendorLogo = car.getVendor_logo();
                    // read car.car_safe
                    carCarSafe = car.getCar_safe();
                    // read car.car_safe_slug
                    carCarSafeSlug = car.getCar_safe_slug();
                    // read car.car_name
                    carCarName = car.getCar_name();
                    // read car.max_km
                    carMaxKm = car.getMax_km();
                    // read car.car_group
                    carCarGroup = car.getCar_group();
                    // read car.now_price_amount
                    carNow_price_amount = car.getNow_price_amount();
                    // read car.car_fuel
                    carCarFuel = car.getCar_fuel();
                    // read car.car_model
                    carCarModel = car.getCar_model();
                    // read car.rent_day
                    carRentDay = car.getRent_day();
                    // read car.payment_method
                    carCarPaymentMethod = car.getPayment_method();
                    // read car.deposit
                    carDeposit = car.getDeposit();
                    // read car.daily_price
                    carDaily_price = car.getDaily_price();
                    // read car.car_gear
                    carCarGear = car.getCar_gear();
                    // read car.car_luggage
                    carCarLuggage = car.getCar_luggage();
                    // read car.car_person
                    carCarPerson = car.getCar_person();
                }

                // read car image url: base + brand/model/safe_slug.png
                carImageUrl = "https://cdn.rental.example/img/cars/" + carCarBrand + "/" + carCarModel + "/" + carCarSafeSlug + ".png";
                // read ("En fazla " + car.max_km) + " km"
                carMax_kmString = "En fazla " + carMaxKm + " km";
                // read ("Mini Ödeme ile " + car.now_price_amount) + "₺'ye\n rezervasyonu gerçekleştir."
                carMiniPaymentString = "Mini Ödeme ile " + carNow_price_amount + "₺'ye\n rezervasyonu gerçekleştir.";
                // read car.rent_day + " Gün Toplam"
                carRentDayString = carRentDay + " Gün Toplam";
                // read car.car_luggage + " Bagaj"
                carCarLuggageString = carCarLuggage + " Bagaj";
                // read car.car_person + " Kişi"
                carCarPersonString = carCarPerson + " Kişi";

                // read car.payment_method.equals("mini")
                boolean carPaymentMethodEqualsMini = false;
                // equals is called only on a non-null value; a null payment_method counts as not
                // "mini", so the mini-payment row is hidden.
                if (carCarPaymentMethod != null) {
                    carPaymentMethodEqualsMini = carCarPaymentMethod.equals("mini");
                }
                // Records the branch taken in the local flag copy: 0x80 when the payment method is
                // "mini", otherwise 0x40.
                if ((dirtyFlags & 0x9L) != 0) {
                    if (carPaymentMethodEqualsMini) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read car.deposit.toString()
                java.lang.String carDepositToString = carDeposit != null ? carDeposit.toString() : null;

                // read "Günlük: " + ExtensionsKt.round(String.valueOf(car.daily_price)) + " ₺"
                carDailyPriceString = "Günlük: " + ExtensionsKt.round(java.lang.String.valueOf(carDaily_price)) + " ₺";
                // read ExtensionsKt.round(car.deposit.toString()) + " TL Depozito "
                carDepositString = ExtensionsKt.round(carDepositToString) + " TL Depozito ";
                // read car.payment_method.equals("mini") ? View.VISIBLE : View.GONE
                carMiniVisibility = (carPaymentMethodEqualsMini) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }

            // total_price and CarID are read outside the 0x9 block because the lowest-price check
            // below also needs them on a pass caused only by a view-model change.
            double carTotal_price = 0.0;
            int carCarID = 0;
            if (car != null) {
                // read car.total_price
                carTotal_price = car.getTotal_price();
                // read car.CarID
                carCarID = car.getCarID();
            }
            // The total-price text is rebuilt only when car data changed; on a view-model-only
            // pass total_price is read just for the comparison.
            if ((dirtyFlags & 0x9L) != 0) {
                // read ExtensionsKt.round(String.valueOf(car.total_price)) + " ₺"
                carTotalPriceString = ExtensionsKt.round(java.lang.String.valueOf(carTotal_price)) + " ₺";
            }

            // A null view model leaves this false, so lowerPrice is hidden.
            boolean viewModelIsMinimumPriceCar = false;
            if (viewModel != null) {
                // read viewModel.isMinimumPriceCar(car.total_price, car.CarID)
                viewModelIsMinimumPriceCar = viewModel.isMinimumPriceCar(carTotal_price, carCarID);
            }
            // Records the lowest-price branch in the local flags: 0x20 when shown, 0x10 when
            // hidden.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModelIsMinimumPriceCar) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read viewModel.isMinimumPriceCar(car.total_price, car.CarID) ? View.VISIBLE : View.GONE
            carMinimumPriceVisibility = (viewModelIsMinimumPriceCar) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Text and image updates run only for a car change or a full refresh, so a view-model
        // change never reloads either image.
        if ((dirtyFlags & 0x9L) != 0) {
            // The image path joins brand, model and safe slug; with a null car each of these joins
            // as the text "null".
            ImageBindingAdapter.loadCarImage(this.cellCarImage, carImageUrl);
            TextViewBindingAdapter.setText(this.cellCarName, carCarName);
            TextViewBindingAdapter.setText(this.cellGunlukKacTl, carDailyPriceString);
            ImageBindingAdapter.loadImage(this.cellHangiMarkaSigorta, carVendorLogo);
            TextViewBindingAdapter.setText(this.cellKacBagaj, carCarLuggageString);
            TextViewBindingAdapter.setText(this.cellKacGunluk, carRentDayString);
            TextViewBindingAdapter.setText(this.cellKacKapi, carCarSafe);
            TextViewBindingAdapter.setText(this.cellKacKisi, carCarPersonString);
            TextViewBindingAdapter.setText(this.cellKacKm, carMax_kmString);
            TextViewBindingAdapter.setText(this.cellKacTl, carTotalPriceString);
            TextViewBindingAdapter.setText(this.cellKacTlDepozito, carDepositString);
            TextViewBindingAdapter.setText(this.cellKlima, carCarGroup);
            TextViewBindingAdapter.setText(this.cellVites, carCarGear);
            TextViewBindingAdapter.setText(this.cellYakitTuru, carCarFuel);
            // The row is VISIBLE only for the "mini" payment method and GONE otherwise, so it
            // takes no space in the layout when hidden.
            this.mboundView12.setVisibility(carMiniVisibility);
            TextViewBindingAdapter.setText(this.mboundView13, carMiniPaymentString);
        }
        // lowerPrice depends on both the car and the view model, so it uses the wider 0xd mask.
        if ((dirtyFlags & 0xdL) != 0) {
            this.lowerPrice.setVisibility(carMinimumPriceVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): car
        flag 1 (0x2L): def
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isMinimumPriceCar(car.total_price, car.CarID) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.isMinimumPriceCar(car.total_price, car.CarID) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): car.payment_method.equals("mini") ? View.VISIBLE : View.GONE
        flag 7 (0x80L): car.payment_method.equals("mini") ? View.VISIBLE : View.GONE
    flag mapping end*/
}

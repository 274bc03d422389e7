/*
 * Wraps the view tree inflated from R.layout.fragment_driver_information and exposes each
 * identified child view as a typed, final field. Both inflate overloads inflate the layout and
 * pass the resulting root to bind. bind looks up every required view by resource id under that
 * root, then passes them all to the private constructor at once. If any lookup returns null, bind
 * stops at that view and throws with the view's resource name, so a binding object only ever
 * exists with every field set. The root itself must be a RelativeLayout, which getRoot returns.
 */
package com.tallevia.arac.kiralama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tallevia.arac.kiralama.R;

/**
 * Each instance is tied to the one view tree passed to bind. The fields point into that live tree,
 * so text or visibility changed through them acts on the views on screen, and the tree stays
 * reachable for as long as the binding is. The fields are final and cannot be repointed, so each
 * newly inflated tree needs a new binding.
 */
public final class FragmentDriverInformationBinding implements ViewBinding {
    /**
     * Each public field below is set once in the constructor from a lookup in bind that has
     * already passed a null check, so callers can use it without testing for null.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final LinearLayout bir;

    @NonNull
    public final LinearLayout bireyselView;

    /**
     * A TextInputLayout held as its own reference, apart from every TextInputEditText field. Hints
     * or errors set through a holder and text read from an edit field therefore go through
     * different objects.
     */
    @NonNull
    public final TextInputLayout birthdayHolder;

    @NonNull
    public final ImageView cellCarImage;

    @NonNull
    public final TextView cellVites;

    @NonNull
    public final TextView cellYakitTuru;

    @NonNull
    public final LinearLayout continueToCardView;

    @NonNull
    public final LinearLayout countryCodeLayout;

    @NonNull
    public final TextView countryCodeText;

    /**
     * dailyPrice and totalPrice are plain TextViews. Any amount shown in them is set as text by
     * the caller, since this class computes and formats nothing.
     */
    @NonNull
    public final TextView dailyPrice;

    /**
     * The field name mirrors the id driver_email_cotainer used in bind. The lookup depends on that
     * id, not on this name.
     */
    @NonNull
    public final TextInputLayout driverEmailCotainer;

    @NonNull
    public final TextView driverInfoCarName;

    @NonNull
    public final LinearLayout driverInfoSheetCarDetails;

    @NonNull
    public final LinearLayout driverInformationCard;

    @NonNull
    public final NestedScrollView driverInformationScrollView;

    @NonNull
    public final TextInputLayout driverNameCotainer;

    @NonNull
    public final TextInputLayout driverSurnameContainer;

    @NonNull
    public final TextView ekUrunBulunamadi;

    /**
     * A checkbox whose state is read with isChecked; nothing in this class sets or reads that
     * state.
     */
    @NonNull
    public final AppCompatCheckBox firsatMaili;

    @NonNull
    public final ImageView hangiMarkaSigorta;

    @NonNull
    public final TextInputEditText kurumsalDetayAdress;

    @NonNull
    public final LinearLayout kurumsalDetaySehir;

    @NonNull
    public final TextView kurumsalDetaySehirText;

    @NonNull
    public final TextInputEditText kurumsalDetaySirketUnvani;

    @NonNull
    public final LinearLayout kurumsalDetayUlke;

    @NonNull
    public final TextView kurumsalDetayUlkeText;

    @NonNull
    public final TextInputEditText kurumsalDetayVergiDairesi;

    @NonNull
    public final TextInputEditText kurumsalDetayVergiNo;

    @NonNull
    public final LinearLayout kurumsalView;

    @NonNull
    public final TextView productSeeall;

    /**
     * Only the view itself is found here; this class attaches no adapter or layout manager to it.
     */
    @NonNull
    public final RecyclerView recyclerViewProducts;

    /**
     * Declared as a LinearLayout, so it offers the click and visibility methods of a layout, not
     * the text methods of a Button.
     */
    @NonNull
    public final LinearLayout rentCarFragmentDezenfektanButton;

    @NonNull
    public final TextInputEditText reservationNote;

    /**
     * Private, unlike the child fields, and exposed only through getRoot. bind casts the passed
     * view to RelativeLayout before it is stored here.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextInputEditText surucuDetayAd;

    @NonNull
    public final TextInputEditText surucuDetayAdress;

    @NonNull
    public final LinearLayout surucuDetayBiraysel;

    /**
     * An ImageView, not a RadioButton, so it has no checked state of its own. Any selected look
     * must be applied through its image.
     */
    @NonNull
    public final ImageView surucuDetayBireyselRadiobutton;

    @NonNull
    public final TextInputEditText surucuDetayCepTelefonu;

    @NonNull
    public final TextInputLayout surucuDetayCepTelefonuHolder;

    @NonNull
    public final AppCompatCheckBox surucuDetayCheckboxTurkvatandasi;

    @NonNull
    public final TextInputEditText surucuDetayDogumTarihi;

    @NonNull
    public final TextInputEditText surucuDetayEposta;

    @NonNull
    public final LinearLayout surucuDetayIlce;

    @NonNull
    public final TextView surucuDetayIlceText;

    @NonNull
    public final LinearLayout surucuDetayKurumsal;

    /**
     * The same ImageView type as surucuDetayBireyselRadiobutton. No framework group links the two,
     * so each image has to be set on its own.
     */
    @NonNull
    public final ImageView surucuDetayKurumsalRadiobutton;

    @NonNull
    public final LinearLayout surucuDetaySehir;

    @NonNull
    public final TextView surucuDetaySehirText;

    @NonNull
    public final TextInputEditText surucuDetaySoyad;

    @NonNull
    public final TextInputEditText surucuDetayTcno;

    /**
     * surucuDetayTcno and this holder are separate fields, just as the phone and its holder are.
     * Code that shows an error on the holder still reads the text from the edit field.
     */
    @NonNull
    public final TextInputLayout surucuDetayTcnoHolder;

    @NonNull
    public final LinearLayout surucuDetayUlke;

    @NonNull
    public final TextView surucuDetayUlkeText;

    /**
     * This is the AndroidX AppCompat Toolbar from the import, not android.widget.Toolbar, so it is
     * the type AppCompatActivity.setSupportActionBar accepts.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView totalPrice;

    @NonNull
    public final LinearLayout uc;

    private FragmentDriverInformationBinding(@NonNull RelativeLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout bir,
            @NonNull LinearLayout bireyselView, @NonNull TextInputLayout birthdayHolder,
            @NonNull ImageView cellCarImage, @NonNull TextView cellVites,
            @NonNull TextView cellYakitTuru, @NonNull LinearLayout continueToCardView,
            @NonNull LinearLayout countryCodeLayout, @NonNull TextView countryCodeText,
            @NonNull TextView dailyPrice, @NonNull TextInputLayout driverEmailCotainer,
            @NonNull TextView driverInfoCarName, @NonNull LinearLayout driverInfoSheetCarDetails,
            @NonNull LinearLayout driverInformationCard,
            @NonNull NestedScrollView driverInformationScrollView,
            @NonNull TextInputLayout driverNameCotainer,
            @NonNull TextInputLayout driverSurnameContainer, @NonNull TextView ekUrunBulunamadi,
            @NonNull AppCompatCheckBox firsatMaili, @NonNull ImageView hangiMarkaSigorta,
            @NonNull TextInputEditText kurumsalDetayAdress,
            @NonNull LinearLayout kurumsalDetaySehir, @NonNull TextView kurumsalDetaySehirText,
            @NonNull TextInputEditText kurumsalDetaySirketUnvani,
            @NonNull LinearLayout kurumsalDetayUlke, @NonNull TextView kurumsalDetayUlkeText,
            @NonNull TextInputEditText kurumsalDetayVergiDairesi,
            @NonNull TextInputEditText kurumsalDetayVergiNo, @NonNull LinearLayout kurumsalView,
            @NonNull TextView productSeeall, @NonNull RecyclerView recyclerViewProducts,
            @NonNull LinearLayout rentCarFragmentDezenfektanButton,
            @NonNull TextInputEditText reservationNote, @NonNull TextInputEditText surucuDetayAd,
            @NonNull TextInputEditText surucuDetayAdress,
            @NonNull LinearLayout surucuDetayBiraysel,
            @NonNull ImageView surucuDetayBireyselRadiobutton,
            @NonNull TextInputEditText surucuDetayCepTelefonu,
            @NonNull TextInputLayout surucuDetayCepTelefonuHolder,
            @NonNull AppCompatCheckBox surucuDetayCheckboxTurkvatandasi,
            @NonNull TextInputEditText surucuDetayDogumTarihi,
            @NonNull TextInputEditText surucuDetayEposta, @NonNull LinearLayout surucuDetayIlce,
            @NonNull TextView surucuDetayIlceText, @NonNull LinearLayout surucuDetayKurumsal,
            @NonNull ImageView surucuDetayKurumsalRadiobutton,
            @NonNull LinearLayout surucuDetaySehir, @NonNull TextView surucuDetaySehirText,
            @NonNull TextInputEditText surucuDetaySoyad, @NonNull TextInputEditText surucuDetayTcno,
            @NonNull TextInputLayout surucuDetayTcnoHolder,
            @NonNull LinearLayout surucuDetayUlke, @NonNull TextView surucuDetayUlkeText,
            @NonNull Toolbar toolbar, @NonNull TextView totalPrice, @NonNull LinearLayout uc) {
        // Each field receives the argument of the same name. The order of these plain assignments
        // carries no meaning.
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.bir = bir;
        this.bireyselView = bireyselView;
        this.birthdayHolder = birthdayHolder;
        this.cellCarImage = cellCarImage;
        this.cellVites = cellVites;
        this.cellYakitTuru = cellYakitTuru;
        this.continueToCardView = continueToCardView;
        this.countryCodeLayout = countryCodeLayout;
        this.countryCodeText = countryCodeText;
        this.dailyPrice = dailyPrice;
        this.driverEmailCotainer = driverEmailCotainer;
        this.driverInfoCarName = driverInfoCarName;
        this.driverInfoSheetCarDetails = driverInfoSheetCarDetails;
        this.driverInformationCard = driverInformationCard;
        this.driverInformationScrollView = driverInformationScrollView;
        this.driverNameCotainer = driverNameCotainer;
        this.driverSurnameContainer = driverSurnameContainer;
        this.ekUrunBulunamadi = ekUrunBulunamadi;
        this.firsatMaili = firsatMaili;
        this.hangiMarkaSigorta = hangiMarkaSigorta;
        this.kurumsalDetayAdress = kurumsalDetayAdress;
        this.kurumsalDetaySehir = kurumsalDetaySehir;
        this.kurumsalDetaySehirText = kurumsalDetaySehirText;
        this.kurumsalDetaySirketUnvani = kurumsalDetaySirketUnvani;
        this.kurumsalDetayUlke = kurumsalDetayUlke;
        this.kurumsalDetayUlkeText = kurumsalDetayUlkeText;
        this.kurumsalDetayVergiDairesi = kurumsalDetayVergiDairesi;
        this.kurumsalDetayVergiNo = kurumsalDetayVergiNo;
        this.kurumsalView = kurumsalView;
        this.productSeeall = productSeeall;
        this.recyclerViewProducts = recyclerViewProducts;
        this.rentCarFragmentDezenfektanButton = rentCarFragmentDezenfektanButton;
        this.reservationNote = reservationNote;
        this.surucuDetayAd = surucuDetayAd;
        this.surucuDetayAdress = surucuDetayAdress;
        this.surucuDetayBiraysel = surucuDetayBiraysel;
        this.surucuDetayBireyselRadiobutton = surucuDetayBireyselRadiobutton;
        this.surucuDetayCepTelefonu = surucuDetayCepTelefonu;
        this.surucuDetayCepTelefonuHolder = surucuDetayCepTelefonuHolder;
        this.surucuDetayCheckboxTurkvatandasi = surucuDetayCheckboxTurkvatandasi;
        this.surucuDetayDogumTarihi = surucuDetayDogumTarihi;
        this.surucuDetayEposta = surucuDetayEposta;
        this.surucuDetayIlce = surucuDetayIlce;
        this.surucuDetayIlceText = surucuDetayIlceText;
        this.surucuDetayKurumsal = surucuDetayKurumsal;
        this.surucuDetayKurumsalRadiobutton = surucuDetayKurumsalRadiobutton;
        this.surucuDetaySehir = surucuDetaySehir;
        this.surucuDetaySehirText = surucuDetaySehirText;
        this.surucuDetaySoyad = surucuDetaySoyad;
        this.surucuDetayTcno = surucuDetayTcno;
        this.surucuDetayTcnoHolder = surucuDetayTcnoHolder;
        this.surucuDetayUlke = surucuDetayUlke;
        this.surucuDetayUlkeText = surucuDetayUlkeText;
        this.toolbar = toolbar;
        this.totalPrice = totalPrice;
        this.uc = uc;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower return type RelativeLayout, which Java
     * allows as a covariant return. Callers holding this concrete binding get RelativeLayout
     * methods without a cast, while code typed against ViewBinding sees a plain View.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching. With a null parent, LayoutInflater builds no
     * layout params for the root from its XML layout_ attributes, so a caller that later adds the
     * root to a container must supply params itself.
     */
    @NonNull
    public static FragmentDriverInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Used when a container is at hand. When attachToParent is true, parent must be non-null,
     * because addView is then called on it.
     */
    @NonNull
    public static FragmentDriverInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here, even when attaching is requested. With attachToRoot true,
        // LayoutInflater would return the parent rather than the inflated view, and bind would
        // then search and cast the wrong view. Passing the parent still lets the inflater build
        // layout params that suit it.
        View root = inflater.inflate(R.layout.fragment_driver_information, parent, false);
        if (attachToParent) {
            // addView without a params argument uses the params the inflater already set on root,
            // so the XML layout_ attributes apply.
            parent.addView(root);
        }
        // bind runs after any attaching. If it throws, root stays added to parent, since nothing
        // here removes it.
        return bind(root);
    }

    /**
     * Accepts any view, but a binding results only from a tree whose root is a RelativeLayout and
     * which contains every id below. Anything else ends in an exception.
     */
    @NonNull
    public static FragmentDriverInformationBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one missing is reported below.
        int id;
        // The labeled block lets each failed lookup jump past the constructor call to the shared
        // throw with a single break. A full pass returns from inside the block, so control leaves
        // the block only through a break.
        missingId: {
            // id is reassigned before each lookup, so after a break it still holds the id whose
            // lookup just failed. The error message depends on this assign-then-look-up order.
            id = R.id.appBarLayout;
            // findChildViewById is generic in its return type, so the cast to AppBarLayout happens
            // at this assignment. A view with this id but of another class throws
            // ClassCastException here instead of reaching the null check. The search runs through
            // the children of rootView, so rootView itself never matches. If several descendants
            // share an id, the first found in child order wins.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            // Null means no view with this id exists below rootView. The break skips every later
            // lookup, so only this first gap is reported and the views after it are never checked.
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.bir;
            LinearLayout bir = ViewBindings.findChildViewById(rootView, id);
            if (bir == null) {
                break missingId;
            }

            id = R.id.bireysel_view;
            LinearLayout bireyselView = ViewBindings.findChildViewById(rootView, id);
            if (bireyselView == null) {
                break missingId;
            }

            // Holders are looked up as their own entries, separate from the edit fields. A layout
            // that keeps an edit field but drops its holder therefore still fails, at the holder's
            // id.
            id = R.id.birthday_holder;
            TextInputLayout birthdayHolder = ViewBindings.findChildViewById(rootView, id);
            if (birthdayHolder == null) {
                break missingId;
            }

            id = R.id.cell_car_image;
            ImageView cellCarImage = ViewBindings.findChildViewById(rootView, id);
            if (cellCarImage == null) {
                break missingId;
            }

            id = R.id.cell_vites;
            TextView cellVites = ViewBindings.findChildViewById(rootView, id);
            if (cellVites == null) {
                break missingId;
            }

            id = R.id.cell_yakit_turu;
            TextView cellYakitTuru = ViewBindings.findChildViewById(rootView, id);
            if (cellYakitTuru == null) {
                break missingId;
            }

            id = R.id.continue_to_card_view;
            LinearLayout continueToCardView = ViewBindings.findChildViewById(rootView, id);
            if (continueToCardView == null) {
                break missingId;
            }

            id = R.id.country_code_layout;
            LinearLayout countryCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (countryCodeLayout == null) {
                break missingId;
            }

            id = R.id.country_code_text;
            TextView countryCodeText = ViewBindings.findChildViewById(rootView, id);
            if (countryCodeText == null) {
                break missingId;
            }

            id = R.id.daily_price;
            TextView dailyPrice = ViewBindings.findChildViewById(rootView, id);
            if (dailyPrice == null) {
                break missingId;
            }

            id = R.id.driver_email_cotainer;
            TextInputLayout driverEmailCotainer = ViewBindings.findChildViewById(rootView, id);
            if (driverEmailCotainer == null) {
                break missingId;
            }

            id = R.id.driver_info_car_name;
            TextView driverInfoCarName = ViewBindings.findChildViewById(rootView, id);
            if (driverInfoCarName == null) {
                break missingId;
            }

            id = R.id.driver_info_sheet_car_details;
            LinearLayout driverInfoSheetCarDetails = ViewBindings.findChildViewById(rootView, id);
            if (driverInfoSheetCarDetails == null) {
                break missingId;
            }

            id = R.id.driver_information_card;
            LinearLayout driverInformationCard = ViewBindings.findChildViewById(rootView, id);
            if (driverInformationCard == null) {
                break missingId;
            }

            // findViewById on each child also matches deeply nested views, so a view inside this
            // scroll view is found as readily as one beside it.
            id = R.id.driver_information_scroll_view;
            NestedScrollView driverInformationScrollView = ViewBindings.findChildViewById(rootView, id);
            if (driverInformationScrollView == null) {
                break missingId;
            }

            id = R.id.driver_name_cotainer;
            TextInputLayout driverNameCotainer = ViewBindings.findChildViewById(rootView, id);
            if (driverNameCotainer == null) {
                break missingId;
            }

            id = R.id.driver_surname_container;
            TextInputLayout driverSurnameContainer = ViewBindings.findChildViewById(rootView, id);
            if (driverSurnameContainer == null) {
                break missingId;
            }

            id = R.id.ek_urun_bulunamadi;
            TextView ekUrunBulunamadi = ViewBindings.findChildViewById(rootView, id);
            if (ekUrunBulunamadi == null) {
                break missingId;
            }

            id = R.id.firsat_maili;
            AppCompatCheckBox firsatMaili = ViewBindings.findChildViewById(rootView, id);
            if (firsatMaili == null) {
                break missingId;
            }

            id = R.id.hangi_marka_sigorta;
            ImageView hangiMarkaSigorta = ViewBindings.findChildViewById(rootView, id);
            if (hangiMarkaSigorta == null) {
                break missingId;
            }

            id = R.id.kurumsal_detay_adress;
            TextInputEditText kurumsalDetayAdress = ViewBindings.findChildViewById(rootView, id);
            if (kurumsalDetayAdress == null) {
                break missingId;
            }

            id = R.id.kurumsal_detay_sehir;
            LinearLayout kurumsalDetaySehir = ViewBindings.findChildViewById(rootView, id);
            if (kurumsalDetaySehir == null) {
                break missingId;
            }

            id = R.id.kurumsal_detay_sehir_text;
            TextView kurumsalDetaySehirText = ViewBindings.findChildViewById(rootView, id);
            if (kurumsalDetaySehirText == null) {
                break missingId;
            }

            id = R.id.kurumsal_detay_sirket_unvani;
            TextInputEditText kurumsalDetaySirketUnvani = ViewBindings.findChildViewById(rootView, id);
            if (kurumsalDetaySirketUnvani == null) {
                break missingId;
            }

            id = R.id.kurumsal_detay_ulke;
            LinearLayout kurumsalDetayUlke = ViewBindings.findChildViewById(rootView, id);
            if (kurumsalDetayUlke == null) {
                break missingId;
            }

            id = R.id.kurumsal_detay_ulke_text;
            TextView kurumsalDetayUlkeText = ViewBindings.findChildViewById(rootView, id);
            if (kurumsalDetayUlkeText == null) {
                break missingId;
            }

            id = R.id.kurumsal_detay_vergi_dairesi;
            TextInputEditText kurumsalDetayVergiDairesi = ViewBindings.findChildViewById(rootView, id);
            if (kurumsalDetayVergiDairesi == null) {
                break missingId;
            }

            id = R.id.kurumsal_detay_vergi_no;
            TextInputEditText kurumsalDetayVergiNo = ViewBindings.findChildViewById(rootView, id);
            if (kurumsalDetayVergiNo == null) {
                break missingId;
            }

            id = R.id.kurumsal_view;
            LinearLayout kurumsalView = ViewBindings.findChildViewById(rootView, id);
            if (kurumsalView == null) {
                break missingId;
            }

            id = R.id.product_seeall;
            TextView productSeeall = ViewBindings.findChildViewById(rootView, id);
            if (productSeeall == null) {
                break missingId;
            }

            id = R.id.recycler_view_products;
            RecyclerView recyclerViewProducts = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewProducts == null) {
                break missingId;
            }

            id = R.id.rent_car_fragment_dezenfektan_button;
            LinearLayout rentCarFragmentDezenfektanButton = ViewBindings.findChildViewById(rootView, id);
            if (rentCarFragmentDezenfektanButton == null) {
                break missingId;
            }

            id = R.id.reservation_note;
            TextInputEditText reservationNote = ViewBindings.findChildViewById(rootView, id);
            if (reservationNote == null) {
                break missingId;
            }

            id = R.id.surucu_detay_ad;
            TextInputEditText surucuDetayAd = ViewBindings.findChildViewById(rootView, id);
            if (surucuDetayAd == null) {
                break missingId;
            }

            id = R.id.surucu_detay_adress;
            TextInputEditText surucuDetayAdress = ViewBindings.findChildViewById(rootView, id);
            if (surucuDetayAdress == null) {
                break missingId;
            }

            id = R.id.surucu_detay_biraysel;
            LinearLayout surucuDetayBiraysel = ViewBindings.findChildViewById(rootView, id);
            if (surucuDetayBiraysel == null) {
                break missingId;
            }

            id = R.id.surucu_detay_bireysel_radiobutton;
            ImageView surucuDetayBireyselRadiobutton = ViewBindings.findChildViewById(rootView, id);
            if (surucuDetayBireyselRadiobutton == null) {
                break missingId;
            }

            id = R.id.surucu_detay_cep_telefonu;
            TextInputEditText surucuDetayCepTelefonu = ViewBindings.findChildViewById(rootView, id);
            if (surucuDetayCepTelefonu == null) {
                break missingId;
            }

            id = R.id.surucu_detay_cep_telefonu_holder;
            TextInputLayout surucuDetayCepTelefonuHolder = ViewBindings.findChildViewById(rootView, id);
            if (surucuDetayCepTelefonuHolder == null) {
                break missingId;
            }

            id = R.id.surucu_detay_checkbox_turkvatandasi;
            AppCompatCheckBox surucuDetayCheckboxTurkvatandasi = ViewBindings.findChildViewById(rootView, id);
            if (surucuDetayCheckboxTurkvatandasi == null) {
                break missingId;
            }

            id = R.id.surucu_detay_dogum_tarihi;
            TextInputEditText surucuDetayDogumTarihi = ViewBindings.findChildViewById(rootView, id);
            if (surucuDetayDogumTarihi == null) {
                break missingId;
            }

            id = R.id.surucu_detay_eposta;
            TextInputEditText surucuDetayEposta = ViewBindings.findChildViewById(rootView, id);
            if (surucuDetayEposta == null) {
                break missingId;
            }

            id = R.id.surucu_detay_ilce;
            LinearLayout surucuDetayIlce = ViewBindings.findChildViewById(rootView, id);
            if (surucuDetayIlce == null) {
                break missingId;
            }

            id = R.id.surucu_detay_ilce_text;
            TextView surucuDetayIlceText = ViewBindings.findChildViewById(rootView, id);
            if (surucuDetayIlceText == null) {
                break missingId;
            }

            id = R.id.surucu_detay_kurumsal;
            LinearLayout surucuDetayKurumsal = ViewBindings.findChildViewById(rootView, id);
            if (surucuDetayKurumsal == null) {
                break missingId;
            }

            id = R.id.surucu_detay_kurumsal_radiobutton;
            ImageView surucuDetayKurumsalRadiobutton = ViewBindings.findChildViewById(rootView, id);
            if (surucuDetayKurumsalRadiobutton == null) {
                break missingId;
            }

            id = R.id.surucu_detay_sehir;
            LinearLayout surucuDetaySehir = ViewBindings.findChildViewById(rootView, id);
            if (surucuDetaySehir == null) {
                break missingId;
            }

            id = R.id.surucu_detay_sehir_text;
            TextView surucuDetaySehirText = ViewBindings.findChildViewById(rootView, id);
            if (surucuDetaySehirText == null) {
                break missingId;
            }

            id = R.id.surucu_detay_soyad;
            TextInputEditText surucuDetaySoyad = ViewBindings.findChildViewById(rootView, id);
            if (surucuDetaySoyad == null) {
                break missingId;
            }

            id = R.id.surucu_detay_tcno;
            TextInputEditText surucuDetayTcno = ViewBindings.findChildViewById(rootView, id);
            if (surucuDetayTcno == null) {
                break missingId;
            }

            id = R.id.surucu_detay_tcno_holder;
            TextInputLayout surucuDetayTcnoHolder = ViewBindings.findChildViewById(rootView, id);
            if (surucuDetayTcnoHolder == null) {
                break missingId;
            }

            id = R.id.surucu_detay_ulke;
            LinearLayout surucuDetayUlke = ViewBindings.findChildViewById(rootView, id);
            if (surucuDetayUlke == null) {
                break missingId;
            }

            id = R.id.surucu_detay_ulke_text;
            TextView surucuDetayUlkeText = ViewBindings.findChildViewById(rootView, id);
            if (surucuDetayUlkeText == null) {
                break missingId;
            }

            // The lookups run in alphabetical order of field name. A tree missing both toolbar and
            // uc therefore breaks here and reports toolbar, the first absent id in this sequence.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.total_price;
            TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
            if (totalPrice == null) {
                break missingId;
            }

            // The last lookup. Reaching the return below means every earlier check has passed too.
            id = R.id.uc;
            LinearLayout uc = ViewBindings.findChildViewById(rootView, id);
            if (uc == null) {
                break missingId;
            }

            // The cast to RelativeLayout runs only after every lookup has succeeded. A tree with
            // all the ids but another root type passes them all, then throws ClassCastException
            // here instead of the missing-view error. Arguments follow the constructor's parameter
            // order.
            return new FragmentDriverInformationBinding((RelativeLayout) rootView, appBarLayout, bir,
                    bireyselView, birthdayHolder, cellCarImage, cellVites, cellYakitTuru,
                    continueToCardView, countryCodeLayout, countryCodeText, dailyPrice,
                    driverEmailCotainer, driverInfoCarName, driverInfoSheetCarDetails,
                    driverInformationCard, driverInformationScrollView, driverNameCotainer,
                    driverSurnameContainer, ekUrunBulunamadi, firsatMaili, hangiMarkaSigorta,
                    kurumsalDetayAdress, kurumsalDetaySehir, kurumsalDetaySehirText,
                    kurumsalDetaySirketUnvani, kurumsalDetayUlke, kurumsalDetayUlkeText,
                    kurumsalDetayVergiDairesi, kurumsalDetayVergiNo, kurumsalView, productSeeall,
                    recyclerViewProducts, rentCarFragmentDezenfektanButton, reservationNote,
                    surucuDetayAd, surucuDetayAdress, surucuDetayBiraysel,
                    surucuDetayBireyselRadiobutton, surucuDetayCepTelefonu,
                    surucuDetayCepTelefonuHolder, surucuDetayCheckboxTurkvatandasi,
                    surucuDetayDogumTarihi, surucuDetayEposta, surucuDetayIlce, surucuDetayIlceText,
                    surucuDetayKurumsal, surucuDetayKurumsalRadiobutton, surucuDetaySehir,
                    surucuDetaySehirText, surucuDetaySoyad, surucuDetayTcno, surucuDetayTcnoHolder,
                    surucuDetayUlke, surucuDetayUlkeText, toolbar, totalPrice, uc);
        }
        // Reached only through a break, so id is the last one assigned, which is the view that was
        // not found. getResourceName returns the "package:type/entry" form. For example, a missing
        // toolbar gives "com.tallevia.arac.kiralama:id/toolbar".
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so bind and both inflate overloads let it propagate
        // without declaring it. The message is the fixed prefix joined directly to the resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

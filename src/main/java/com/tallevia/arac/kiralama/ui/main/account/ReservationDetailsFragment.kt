/*
 * Shows one rental reservation and lets the user email it, open directions to the pickup and
 * return points, and cancel it. The data comes from one of two sources: the view model's details
 * request, keyed by a reservation number, or a reservation passed as JSON in the host activity's
 * intent. initView runs from onCreateView, resolves which source to use, and either observes the
 * details LiveData or calls prepareView. Both binding paths fill the same views, hide the cancel
 * button for some states, and set supplierName, which the cancel dialog later reads. The cancel
 * flow chains DialogPlus dialogs, and a local status value carries the server result into the
 * first dialog's dismiss listener.
 */
package com.tallevia.arac.kiralama.ui.main.account

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.tallevia.arac.kiralama.R
import com.tallevia.arac.kiralama.common.BaseVMFragment
import com.tallevia.arac.kiralama.databinding.FragmentReservationDetailsBinding
import com.tallevia.arac.kiralama.model.CancelCategory
import com.tallevia.arac.kiralama.model.CancelCategoryListResponse
import com.tallevia.arac.kiralama.model.ReservationXXX
import com.tallevia.arac.kiralama.model.RezervationX
import com.tallevia.arac.kiralama.ui.main.MainActivity
import com.tallevia.arac.kiralama.util.ProgressDiyalog
import com.tallevia.arac.kiralama.util.RememberMe
import com.tallevia.arac.kiralama.util.Toaster
import com.tallevia.arac.kiralama.util.getEightyPercentageHeight
import com.tallevia.arac.kiralama.util.gone
import com.tallevia.arac.kiralama.util.hideKeyboard
import com.tallevia.arac.kiralama.util.setBack
import com.tallevia.arac.kiralama.util.showDay
import com.tallevia.arac.kiralama.util.showDayMonthYear
import com.tallevia.arac.kiralama.util.showDayMonthYearDot
import com.tallevia.arac.kiralama.util.showHourFormatted
import com.tallevia.arac.kiralama.util.showMonthYear
import com.tallevia.arac.kiralama.util.urlReplace
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class ReservationDetailsFragment : BaseVMFragment<ReservationDetailsViewModel>() {

    /**
     * Assigned in onCreateView before initView runs, and every view access in this class goes
     * through it, so nothing may touch it before inflation.
     */
    private lateinit var binding: FragmentReservationDetailsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and does not attach to container.
        // initView must come after this line because it reads binding views at once.
        binding = FragmentReservationDetailsBinding.inflate(layoutInflater)
        initView()
        return binding.root
    }

    lateinit var fragmentView: View
    /**
     * Set either from the first element of the details response or from the intent JSON. The
     * cancel dialog, the directions listeners and the image loads all read it, so they only work
     * after one of those assignments.
     */
    lateinit var reservation: ReservationXXX
    /**
     * Holds the navigation argument object; only its rezervation_no is read here.
     */
    lateinit var rezervationStatus: RezervationX
    /**
     * An empty string marks the intent-JSON case and sends initView to prepareView instead of the
     * network request.
     */
    lateinit var reservationNo: String
    /**
     * Set by both binding paths and formatted into the cancel dialog's description, so the cancel
     * dialog depends on binding having run first.
     */
    lateinit var supplierName: String
    /**
     * Resolves the reservation number in a fixed order: navigation arguments first, then the host
     * activity's intent extras, which override them. A non-empty number then triggers the details
     * request, and an empty one binds the intent's reservation directly.
     */
    fun initView() {
        setBack(binding.toolbar, requireActivity())
        // Dismissed when the details response arrives or after prepareView; the email listener
        // shows it again while its request is pending.
        val progress_diyalog = ProgressDiyalog(requireContext(), false)
        // Read once here and captured by the email click listener below.
        val memeberId = RememberMe.getMemeberId(requireContext())

        arguments?.let {
            // rezerveno is nullable. When it is absent, only the intent extras below can supply a
            // number.
            val args = ReservationDetailsFragmentArgs.fromBundle(it)
            args.rezerveno?.let {
                rezervationStatus = it
                reservationNo=rezervationStatus.rezervation_no
            }
        }
//Sayfa No üzerinden ekranının doldurulacağı yer
        if (requireActivity().intent != null) {
            // An intent extra "rezervation_no" overrides any number taken from the navigation
            // arguments above; with neither extra (the tabs' activity) that number stays.
            if (requireActivity().intent.getStringExtra("rezervation_no") != null) {
                reservationNo =
                    requireActivity().intent.getStringExtra("rezervation_no") as String
            } else if (requireActivity().intent.getStringExtra("rezervation") != null) {
            /*
            Rezervasyon no gelmezse ReservationXXX tipli parametre kullanılır
            */
                reservationNo = ""
                // The whole reservation is rebuilt from the JSON extra with Gson. The empty
                // reservationNo set just above makes the check below take the local branch.
                val gson = Gson()
                val reservationJson =
                    requireActivity().intent.getStringExtra("rezervation") as String
                reservation = gson.fromJson(reservationJson, ReservationXXX::class.java)
            }
        }

        // A non-empty number means server data; an empty one means the reservation was already
        // deserialized from the intent.
        if (reservationNo.isNotEmpty()) {
            // The LiveData is observed with viewLifecycleOwner, so callbacks stop when the view is
            // destroyed. The member id is read again from RememberMe rather than reusing
            // memeberId.
            viewModel.getReservationDetails(
                RememberMe.getMemeberId(requireContext()),
                reservationNo
            ).observe(viewLifecycleOwner, { detailsResponse ->
                if (progress_diyalog.isShowing) {
                    progress_diyalog.dismiss()
                }
                // A null response or success == false leaves the inflated layout as is and shows
                // no message.
                if (detailsResponse != null) {
                    if (detailsResponse.success) {
                        // Only the first entry of the returned reservation list is shown; the list
                        // is expected to hold at least one entry.
                        reservation = detailsResponse.data.reservation[0]
                        binding.reservationStatus.text = reservation.status
                        binding.myReservationsNo.text = reservation.rezervation_no
                        binding.myReservationsDate.text = showDayMonthYearDot(reservation.created_at)
                        binding.cellCarName.text = reservation.car.brand
                        binding.cellYakitTuru.text = reservation.car.fuel
                        binding.cellVites.text = reservation.car.gear
                        binding.tedarikciRezervasyonNo.text =
                            reservation.supplier.supplier_reference_no
                        binding.pickupLocation.text = reservation.pickup_location
                        binding.returnLocation.text = reservation.return_location
                        binding.pickupDay.text = showDay(reservation.pickup_date)
                        binding.pickupMonthYear.text = showMonthYear(reservation.pickup_date)
                        binding.pickupHour.text = showHourFormatted(reservation.pickup_time)
                        binding.returnDay.text = showDay(reservation.return_date)
                        binding.returnMonthYear.text = showMonthYear(reservation.return_date)
                        binding.returnHour.text = showHourFormatted(reservation.return_time)
                        binding.totalRentDay.text = "Toplam ${reservation.rentday} Gün"
                        binding.minRentAge.text = reservation.terms.min_drive_age.toString()
                        binding.minLicanceAge.text =
                            reservation.terms.min_drive_licence_age.toString()
                        binding.provizyonCost.text = reservation.terms.deposit
                        binding.pickupAddressInner.text = reservation.pickup_location_address
                        binding.returnAddressInner.text = reservation.return_location_address
                        binding.pickupDayInner.text = showDayMonthYear(reservation.pickup_date)
                        binding.pickupHourInner.text = showHourFormatted(reservation.pickup_time)
                        binding.returnDayInner.text = showDayMonthYear(reservation.return_date)
                        binding.returnHourInner.text = showHourFormatted(reservation.return_time)
                        binding.teslimAlanAd.text =
                            "${reservation.name} ${reservation.sur_name}"
                        binding.teslimAlanTcpassport.text = reservation.tc_passport_no
                        binding.teslimAlanTelefon.text = reservation.telephone
                        binding.teslimAlanEposta.text = reservation.email
                        binding.teslimAlanAddress.text = reservation.address
                        binding.rentCost.text =
                            "${reservation.daily_price} TL x ${reservation.rentday} = ${reservation.rent_day_total_amount}"
                        binding.tekYonCost.text = "${reservation.drop_amount} TL"
                        binding.toplamFiyat.text = "${reservation.total_amount} TL"
                        binding.odenenTutar.text = "${reservation.paid_amount} TL"
                        // The discount rows and the amount due on delivery are filled only when
                        // discounts exist; otherwise those views keep their layout defaults.
                        if (reservation.discounts != null) {
                            // score_money is turned into text and parsed as a double, so null or
                            // non-numeric values count as 0.0. For example, "25" shows "- 25 TL"
                            // with the score label and clears the coupon name, while "0" or "abc"
                            // fall through to the coupon discount and code.
                            if ((reservation.discounts.score_money.toString().toDoubleOrNull() ?: 0.0) != 0.0) {
                                binding.salesCoupon.text =
                                    "- ${reservation.discounts.score_money} TL"
                                binding.discountsName.text = "Para Puan"
                                binding.salesCouponName.text = ""
                            } else {
                                binding.salesCoupon.text =
                                    "- ${reservation.discounts.coupon_discount} TL"
                                binding.salesCouponName.text = reservation.discounts.coupon_code
                            }
                            binding.teslimattaOdenecekTutar.text =
                                "${reservation.delivery_amount} TL"
                        }

                        supplierName = reservation.supplier.supplier_name
                        // A status_id of 2 recolors the status text and check icon and removes the
                        // cancel button.
                        if (reservation.status_id == 2) {
                            binding.reservationStatus.setTextColor(
                                requireContext().getColor(R.color.tallevia_my_reservations_car_cannot_delivered))
                            binding.checkIcon.setColorFilter(requireContext().getColor(R.color.tallevia_my_reservations_car_cannot_delivered))
                            binding.myReservationsCancelReservation.gone()
                        }


                        // pickup_date must match dd.MM.yyyy, or parsing throws
                        // DateTimeParseException. A pickup on today's date is not before today, so
                        // cancel stays visible until the day after pickup.
                        if (LocalDate.parse(
                                reservation.pickup_date,
                                DateTimeFormatter.ofPattern("dd.MM.yyyy")
                            ).isBefore(LocalDate.now())
                        ) {
                            binding.myReservationsCancelReservation.gone()
                        }

                        // Registered inside the observer, so each new emission replaces the
                        // listener. The request uses reservationNo and the captured memeberId;
                        // data.status picks the dialog, and a null errorMessage is shown as empty
                        // text.
                        binding.sendViaEposta.setOnClickListener {
                            progress_diyalog.show()
                            viewModel.sendEmail(reservationNo, memeberId)
                                .observe(viewLifecycleOwner) { response ->
                                    if (progress_diyalog.isShowing) {
                                        progress_diyalog.dismiss()
                                    }
                                    if (response != null) {
                                        if (response.data.status) {
                                            showSuccessMailDialog(response.data.message)
                                        } else {
                                            showErrorMailDialog(response.data.errorMessage ?: "")
                                        }
                                    } else {
                                        // A null response opens the error dialog with its default
                                        // empty message.
                                        showErrorMailDialog()
                                    }
                                }


                        }


                        binding.myReservationsCancelReservation.setOnClickListener {
                            showReservationCancelDialog()
                        }

                        // Builds a maps URI whose destination is the pickup latitude and
                        // longitude, and limits the intent to the Google Maps app through
                        // setPackage.
                        binding.pickupAddressYoltarifi.setOnClickListener {
                            val gmmIntentUri =
                                Uri.parse("http://maps.google.com/maps?daddr=${reservation.pickup_location_latitude},${reservation.pickup_location_longitude}")
                            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                            mapIntent.setPackage("com.google.android.apps.maps")
                            startActivity(mapIntent)
                        }
                        // Same as pickup, using the return point's coordinates.
                        binding.returnAddressYoltarifi.setOnClickListener {
                            val gmmIntentUri =
                                Uri.parse("http://maps.google.com/maps?daddr=${reservation.return_location_latitude},${reservation.return_location_longitude}")
                            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                            mapIntent.setPackage("com.google.android.apps.maps")
                            startActivity(mapIntent)
                        }

                        // The image path passes through urlReplace and has ".svg" replaced by
                        // ".png" before it is appended to the CDN base. The car image falls back
                        // to R.drawable.car on error.
                        Glide.with(requireActivity())
                            .load("https://cdn.carrental.example/${urlReplace(reservation.car.image).replace(".svg",".png")}").error(R.drawable.car)
                            .into(binding.cellCarImage)


                        // The supplier logo uses the same path rewrite but has no error fallback,
                        // so a failed load leaves the view empty.
                        Glide.with(requireActivity())
                            .load("https://cdn.carrental.example/${
                                urlReplace(reservation.supplier.logo).replace(".svg",".png")}")
                            .into(binding.cellHangiMarkaSigorta)


                    }
                }
            })
        }else{
            // This is the only caller of prepareView, reached when the reservation came from the
            // intent JSON.
            if (reservation != null){
                prepareView()
                progress_diyalog.dismiss()
            }
        }


    }

    /**
     * Binds the reservation that was deserialized from the intent, with no network request. This
     * path registers the cancel and directions listeners.
     */
    private fun prepareView() {

        // No email listener is set on this path, so sendViaEposta stays inert when the data comes
        // from the intent.
        binding.reservationStatus.text = reservation.status
        binding.myReservationsNo.text = reservation.rezervation_no
        binding.myReservationsDate.text = showDayMonthYearDot(reservation.created_at)
        binding.cellCarName.text = reservation.car.brand
        binding.cellYakitTuru.text = reservation.car.fuel
        binding.cellVites.text = reservation.car.gear
        binding.tedarikciRezervasyonNo.text =
            reservation.supplier.supplier_reference_no
        binding.pickupLocation.text = reservation.pickup_location
        binding.returnLocation.text = reservation.return_location
        binding.pickupDay.text = showDay(reservation.pickup_date)
        binding.pickupMonthYear.text = showMonthYear(reservation.pickup_date)
        binding.pickupHour.text = showHourFormatted(reservation.pickup_time)
        binding.returnDay.text = showDay(reservation.return_date)
        binding.returnMonthYear.text = showMonthYear(reservation.return_date)
        binding.returnHour.text = showHourFormatted(reservation.return_time)
        binding.totalRentDay.text = "Toplam ${reservation.rentday} Gün"
        binding.minRentAge.text = reservation.terms.min_drive_age.toString()
        binding.minLicanceAge.text =
            reservation.terms.min_drive_licence_age.toString()
        binding.provizyonCost.text = reservation.terms.deposit
        binding.pickupAddressInner.text = reservation.pickup_location_address
        binding.returnAddressInner.text = reservation.return_location_address
        binding.pickupDayInner.text = showDayMonthYear(reservation.pickup_date)
        binding.pickupHourInner.text = showHourFormatted(reservation.pickup_time)
        binding.returnDayInner.text = showDayMonthYear(reservation.return_date)
        binding.returnHourInner.text = showHourFormatted(reservation.return_time)
        binding.teslimAlanAd.text =
            "${reservation.name} ${reservation.sur_name}"
        binding.teslimAlanTcpassport.text = reservation.tc_passport_no
        binding.teslimAlanTelefon.text = reservation.telephone
        binding.teslimAlanEposta.text = reservation.email
        binding.teslimAlanAddress.text = reservation.address
        binding.rentCost.text =
            "${reservation.daily_price} TL x ${reservation.rentday} = ${reservation.rent_day_total_amount}"
        binding.tekYonCost.text = "${reservation.drop_amount} TL"
        binding.toplamFiyat.text = "${reservation.total_amount} TL"
        binding.odenenTutar.text = "${reservation.paid_amount} TL"
        // Unlike the server path, score_money is never checked here; a discount always shows the
        // coupon amount and code.
        if (reservation.discounts != null) {
            binding.salesCoupon.text = "- ${reservation.discounts.coupon_discount} TL"
            binding.salesCouponName.text = reservation.discounts.coupon_code
            binding.teslimattaOdenecekTutar.text = "${reservation.delivery_amount} TL"
        }


        // Must be set before the cancel dialog opens, because its description is formatted from
        // this value.
        supplierName = reservation.supplier.supplier_name
        if (reservation.status_id == 2) {
            binding.reservationStatus.setTextColor(
                requireContext().getColor(R.color.tallevia_my_reservations_car_cannot_delivered))
            binding.checkIcon.setColorFilter(requireContext().getColor(R.color.tallevia_my_reservations_car_cannot_delivered))
            binding.myReservationsCancelReservation.gone()
        }


        // Same dd.MM.yyyy rule as the server path: a past pickup date hides cancel, and a
        // malformed one throws.
        if (LocalDate.parse(reservation.pickup_date, DateTimeFormatter.ofPattern("dd.MM.yyyy"))
                .isBefore(LocalDate.now())
        ) {
            binding.myReservationsCancelReservation.gone()
        }


        // Setting this after the gone() calls is harmless, because a hidden button cannot be
        // clicked.
        binding.myReservationsCancelReservation.setOnClickListener {
            showReservationCancelDialog()
        }


        binding.pickupAddressYoltarifi.setOnClickListener {
            val gmmIntentUri =
                Uri.parse("http://maps.google.com/maps?daddr=${reservation.pickup_location_latitude},${reservation.pickup_location_longitude}")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setPackage("com.google.android.apps.maps")
            startActivity(mapIntent)
        }
        binding.returnAddressYoltarifi.setOnClickListener {
            val gmmIntentUri =
                Uri.parse("http://maps.google.com/maps?daddr=${reservation.return_location_latitude},${reservation.return_location_longitude}")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setPackage("com.google.android.apps.maps")
            startActivity(mapIntent)
        }

        // As in the server path, ".svg" is swapped for ".png" before loading.
        Glide.with(requireActivity())
            .load("https://cdn.carrental.example/${urlReplace(reservation.car.image).replace(".svg",".png")}").error(R.drawable.car)
            .into(binding.cellCarImage)


        // The supplier logo has no error drawable, as in the server path.
        Glide.with(requireActivity())
            .load("https://cdn.carrental.example/${
                urlReplace(reservation.supplier.logo).replace(".svg",".png")}")
            .into(binding.cellHangiMarkaSigorta)
    }

    /**
     * Opens the cancel form and drives everything that follows. resultStatusId starts at -1, and
     * the cancel response sets it to 1 or 0 just before the form is dismissed. The dismiss
     * listener reads that value: at -1, which covers closing the form without sending, no
     * follow-up dialog appears.
     */
    private fun showReservationCancelDialog() {
        // 0=>servise giderken hata oldu.1=>başarılı

        var resultStatusId = -1
        // The dismiss listener is attached when the form is built, but it only acts on the value
        // assigned later in the doCancel observer, since that observer dismisses the form itself.
        val reservationCancelDiolog=DialogPlus.newDialog(requireActivity())
            .setContentHolder(ViewHolder(R.layout.cancel_reservation))
            .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setContentBackgroundResource(R.drawable.rounded_dialog)
            .setOnDismissListener {
                // On success the keyboard is hidden and a result dialog is built. Dismissing that
                // dialog in any way finishes the host activity.
                if (resultStatusId == 1) {
                    hideKeyboard(requireActivity())


                    val reservationCancelSuccessfullyDialog = DialogPlus.newDialog(requireActivity())
                        .setContentHolder(ViewHolder(R.layout.reservation_cancel_successfully))
                        .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setContentBackgroundResource(R.drawable.rounded_dialog)
                        .setOnDismissListener {
                            hideKeyboard(requireActivity())
                            requireActivity().finish()
                        }.create()

                    val view = reservationCancelSuccessfullyDialog.holderView
                    val close = view.findViewById<LinearLayout>(R.id.close)
                    val backButton = view.findViewById<LinearLayout>(R.id.back_button)
                    val successReservationNumber =
                        view.findViewById<TextView>(R.id.success_reservation_number)
                    val refundAmount = view.findViewById<TextView>(R.id.succ_refund_amount)

                    // The string resources are filled with the reservation number and with
                    // paid_amount, which is shown as the refund.
                    successReservationNumber.text =
                        getString(
                            R.string.reservation_cancel_succes,
                            reservation.rezervation_no
                        )
                    refundAmount.text =
                        getString(R.string.refund_amount_text_reservation_cancel,
                            reservation.paid_amount
                        )
                    close.setOnClickListener { reservationCancelSuccessfullyDialog.dismiss() }
                    // Starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, then dismisses, which also
                    // runs the finish() in the listener above.
                    backButton.setOnClickListener {
                        val mainActivityIntent =
                            Intent(requireActivity(), MainActivity::class.java)
                        mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(mainActivityIntent)
                        reservationCancelSuccessfullyDialog.dismiss()
                    }
                    reservationCancelSuccessfullyDialog.show()


                } else if (resultStatusId == 0) {

                    // The error result dialog also finishes the host activity when it is
                    // dismissed, so either outcome leaves this screen.
                    val reservationCancelErrorDialog = DialogPlus.newDialog(requireActivity())
                        .setContentHolder(ViewHolder(R.layout.reservation_cancel_error))
                        .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setContentBackgroundResource(R.drawable.rounded_dialog)
                        .setOnDismissListener {
                            hideKeyboard(requireActivity())
                            requireActivity().finish()
                        }.create()
                    val view = reservationCancelErrorDialog.holderView
                    val close = view.findViewById<LinearLayout>(R.id.close)
                    val backButton = view.findViewById<LinearLayout>(R.id.back_button)
                    val errorText = view.findViewById<TextView>(R.id.cancel_error_text)
                    errorText.text =
                        getString(
                            R.string.rezervasyon_cannot_canceled,
                            reservation.rezervation_no
                        )
                    close.setOnClickListener { reservationCancelErrorDialog.dismiss() }
                    backButton.setOnClickListener { reservationCancelErrorDialog.dismiss() }
                    reservationCancelErrorDialog.show()

                }
            }.create()

        // All ids are looked up in the form's holderView. Here back_button is read as a TextView,
        // whereas the result layouts use a LinearLayout.
        val view=reservationCancelDiolog.holderView
        val close = view.findViewById<LinearLayout>(R.id.close)
        val backButton = view.findViewById<TextView>(R.id.back_button)
        val cancelReservationText = view.findViewById<TextView>(R.id.text)
        val reasonPickerMenu =
            view.findViewById<AutoCompleteTextView>(R.id.reason_picker_menu)
        val reasonText = view.findViewById<TextInputEditText>(R.id.reason_text)
        val doCancel = view.findViewById<TextView>(R.id.do_cancel)

        val cancel_description_text=view.findViewById<TextView>(R.id.cancel_description)
        // Formats the description with supplierName, which only the binding code assigns.
        cancel_description_text.text=String.format(getString(R.string.cancel_reservation_description),supplierName)



        backButton.setOnClickListener {
            reservationCancelDiolog.dismiss()
        }
        close.setOnClickListener { reservationCancelDiolog.dismiss() }


       val progress_diyalog = ProgressDiyalog(requireContext())
        // Keeps the category list so the click handler can map the chosen title back to its id. It
        // stays null if the request fails or returns no categories.
        var cancelResult: CancelCategoryListResponse? = null

        cancelReservationText.text =
            getString(
                R.string.reservation_cancel_text,
                reservation.rezervation_no
            )

        // Categories are fetched each time the form opens. There are three outcomes: a non-empty
        // list fills the dropdown with titles, while an empty list, a failure or a null response
        // each leave a single general reason.
        viewModel.cancelReservationReasonCategoryList()
            .observe(viewLifecycleOwner, { reservationCancelReasonCategoryListResponse ->
        if(progress_diyalog.isShowing){
            progress_diyalog.dismiss()
        }
                if (reservationCancelReasonCategoryListResponse != null && reservationCancelReasonCategoryListResponse.success) {
                    if (reservationCancelReasonCategoryListResponse.data!=null && !reservationCancelReasonCategoryListResponse.data.cancel_categorys.isNullOrEmpty()){
                        cancelResult=reservationCancelReasonCategoryListResponse


                        val adapter  = ArrayAdapter<String>(requireContext(),R.layout.dropdown_item,
                            reservationCancelReasonCategoryListResponse.data.cancel_categorys.map {
                                it.title
                            })

                        reasonPickerMenu.setAdapter(adapter)
                    }else{
                        // cancel_category boş olduğunda
                        val mData= listOf(getString(R.string.general_cancel))
                        val adapter  = ArrayAdapter<String>(requireContext(),R.layout.dropdown_item,mData)
                        reasonPickerMenu.setAdapter(adapter)
                    }
                }else{
                    // servis başarısız olursa genel neden listede kullanılabilir
                    val mData= listOf(getString(R.string.general_cancel))
                    val adapter  = ArrayAdapter<String>(requireContext(),R.layout.dropdown_item,mData)
                    reasonPickerMenu.setAdapter(adapter)
                }
            })

        doCancel.setOnClickListener {



            // Both the picked reason and the free-text explanation are required; otherwise only a
            // toast is shown and no request is sent.
            if (reasonPickerMenu.text.toString().isNotEmpty() && reasonText.text.toString().isNotEmpty()) {
                val progress_diyalog = ProgressDiyalog(requireContext())
                var cancel_status_id: Int
                // Defaults to 1 when there are no categories or the picked text matches no title,
                // as with the general reason. Given categories (3,"A") and (7,"B"), picking "B"
                // sends 7 and picking the general reason sends 1. With duplicate titles, the last
                // match wins.
                cancel_status_id = 1
                val result = cancelResult
                if (result != null && result.data!=null &&
                    !result.data.cancel_categorys.isNullOrEmpty()){
                    for (item: CancelCategory in result.data.cancel_categorys) {
                        if (reasonPickerMenu.text.toString() == item.title){
                            cancel_status_id = item.id
                        }
                    }
                }

                // Sends the reservation number, the email, the category id as a string and the
                // typed reason.
                viewModel.cancelReservation(
                    reservation.rezervation_no,
                    reservation.email,
                    cancel_status_id.toString(),
                    reasonText.text.toString())
                    .observe(viewLifecycleOwner, { cancelReservation ->
                        if(progress_diyalog.isShowing){
                            progress_diyalog.dismiss()
                        }
                       // Success sets 1 and shows a success dialog. A failure with a non-empty
                       // errorMessage sets 0 and shows an error dialog. A failure with an empty
                       // message, or a null response, sets 0 and shows no immediate dialog.
                       if (cancelReservation!=null){
                           if (cancelReservation.success){
                               resultStatusId = 1
                               showCancelReservationSuccess()
                           }else if (!cancelReservation.success && cancelReservation.data.errorMessage.isNotEmpty()){
                               resultStatusId = 0
                               showCancelReservationError()
                           }else resultStatusId = 0
                       }else{
                           resultStatusId = 0
                       }
                        // Any response dismisses the form, which triggers the dismiss listener
                        // that reads resultStatusId.
                        reservationCancelDiolog.dismiss()
                    })
            } else {

                Toaster.toast(requireActivity(),
                    "Lütfen iptal nedeninizi seçin ve bunu açıklayın.", Toast.LENGTH_SHORT)
            }
        }

        reservationCancelDiolog.show()


    }

    /**
     * The back button starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which removes activities
     * above an existing MainActivity in the task. Unlike the dialog built in the dismiss listener,
     * dismissing this one does not finish the host activity.
     */
    private fun showCancelReservationSuccess() {
        val cancelReservationSuccessDialog = DialogPlus.newDialog(requireActivity())
            .setContentHolder(ViewHolder(R.layout.reservation_cancel_successfully))
            .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setContentBackgroundResource(R.drawable.rounded_dialog)
            .create()


        val view = cancelReservationSuccessDialog.holderView
        val close = view.findViewById<LinearLayout>(R.id.close)
        val backButton = view.findViewById<LinearLayout>(R.id.back_button)
        backButton.setOnClickListener {
            val mainActivityIntent =
                Intent(requireActivity(), MainActivity::class.java)
            mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(mainActivityIntent)
        }
        close.setOnClickListener { cancelReservationSuccessDialog.dismiss() }
        cancelReservationSuccessDialog.show()
    }

    /**
     * Both buttons only dismiss this dialog; it sets no listener that finishes the activity.
     */
    private fun showCancelReservationError() {
        val cancelReservationErrorDialog = DialogPlus.newDialog(requireActivity())
            .setContentHolder(ViewHolder(R.layout.reservation_cancel_error))
            .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setContentBackgroundResource(R.drawable.rounded_dialog)
            .create()

        val view = cancelReservationErrorDialog.holderView
        val close = view.findViewById<LinearLayout>(R.id.close)
        val backButton = view.findViewById<LinearLayout>(R.id.back_button)
        backButton.setOnClickListener { cancelReservationErrorDialog.dismiss() }
        close.setOnClickListener { cancelReservationErrorDialog.dismiss() }
        cancelReservationErrorDialog.show()
    }

    /**
     * Shows url in a WebView inside a DialogPlus sheet whose height comes from
     * getEightyPercentageHeight. shouldOverrideUrlLoading loads every link in the same WebView and
     * returns true, so navigation never leaves the sheet. onPageFinished dismisses the progress
     * dialog.
     */
    private fun showSpannableDialog(url: String) {
            val dialog = DialogPlus.newDialog(requireActivity())
                .setContentHolder(ViewHolder(R.layout.bottom_sheet_webview))
                .setContentHeight(requireActivity().getEightyPercentageHeight())
                .setContentBackgroundResource(R.drawable.rounded_dialog)
                .create()
            val view = dialog.holderView
            val webView = view.findViewById<WebView>(R.id.web_view)
            val close = view.findViewById<ImageView>(R.id.close)
            close.setOnClickListener {
                dialog.dismiss()
            }
            val progress_diyalog_get = ProgressDiyalog(requireContext())
            webView.webViewClient = object: WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    progress_diyalog_get.dismiss()
                }
                override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                    view?.loadUrl(url)

                    return true
                }
            }

            webView.loadUrl(url)

            dialog.show()

    }


    /**
     * Shows the server's message from the email response; both buttons simply dismiss.
     */
    private fun showSuccessMailDialog(message: String) {
        val sendMailSuccessDialog = DialogPlus.newDialog(requireActivity())
            .setContentHolder(ViewHolder(R.layout.mail_success))
            .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setContentBackgroundResource(R.drawable.rounded_dialog)
            .create()


        val view = sendMailSuccessDialog.holderView
        val responseMessage=view.findViewById<TextView>(R.id.response_message)
        responseMessage.text=message
        val close = view.findViewById<LinearLayout>(R.id.close)
        val backButton = view.findViewById<LinearLayout>(R.id.back_button)
        backButton.setOnClickListener {
            sendMailSuccessDialog.dismiss()
        }
        close.setOnClickListener { sendMailSuccessDialog.dismiss() }
        sendMailSuccessDialog.show()



    }

    /**
     * The default empty message covers the null-response case in the email listener.
     */
    private fun showErrorMailDialog(message:String="") {
        val sendMailErrorDialog=DialogPlus.newDialog(requireActivity())
        .setContentHolder(ViewHolder(R.layout.mail_error))
        .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        .setContentBackgroundResource(R.drawable.rounded_dialog)
        .create()

        val view = sendMailErrorDialog.holderView
        val responseMessage=view.findViewById<TextView>(R.id.response_message)
        responseMessage.text=message
        val close = view.findViewById<LinearLayout>(R.id.close)
        val backButton = view.findViewById<LinearLayout>(R.id.back_button)
        backButton.setOnClickListener {
            sendMailErrorDialog.dismiss()
        }
        close.setOnClickListener { sendMailErrorDialog.dismiss() }

        sendMailErrorDialog.show()
    }

    /**
     * Tells BaseVMFragment which view-model class backs the viewModel used throughout this
     * fragment.
     */
    override fun getViewModel(): Class<ReservationDetailsViewModel> = ReservationDetailsViewModel::class.java


}

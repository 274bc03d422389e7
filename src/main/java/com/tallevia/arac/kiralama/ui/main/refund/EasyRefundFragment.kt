/*
 * Lets a user look up a reservation by its number and email and opens it in
 * ReservationDetailsActivity. A click on the inquire card checks both fields and asks
 * EasyRefundViewModel for the inquiry. It then observes the returned LiveData with the view
 * lifecycle. A null or unsuccessful result shows an error toast. A successful one passes the
 * reservation to the details screen as JSON. A clicked reservation number from
 * ReservationClickListener opens the same activity by number only.
 */
package com.tallevia.arac.kiralama.ui.main.refund

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.navigation.NavController
import androidx.navigation.findNavController

import com.google.android.material.textfield.TextInputEditText
import com.tallevia.arac.kiralama.R
import com.tallevia.arac.kiralama.common.BaseVMFragment
import com.tallevia.arac.kiralama.ui.main.account.ReservationClickListener
import com.tallevia.arac.kiralama.util.ProgressDiyalog
import com.tallevia.arac.kiralama.util.Toaster
import com.tallevia.arac.kiralama.util.toJson

class EasyRefundFragment : BaseVMFragment<EasyRefundViewModel>(), ReservationClickListener {
    /**
     * Inflated in onCreateView and read afterwards by initView and onViewCreated, so it must be
     * assigned before either runs.
     */
    lateinit var fragmentView: View
    lateinit var navController: NavController

    lateinit var rezervasyonNo:String

    //Binding View
    //------------------------------------------------------------------------------------------------------------------//
    override fun getViewModel() = EasyRefundViewModel::class.java

    /**
     * initView runs before the view is returned, so the listeners are in place as soon as the
     * layout appears.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentView = inflater.inflate(R.layout.fragment_refund, container, false)
        initView()
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read here rather than in onCreateView because findNavController needs the view to be
        // attached inside a navigation host.
        navController = fragmentView.findNavController()
    }
    //------------------------------------------------------------------------------------------------------------------//

    private fun initView(){
        val rezervationNo = fragmentView.findViewById<TextInputEditText>(R.id.rezervation_no)
        val email = fragmentView.findViewById<TextInputEditText>(R.id.rezervation_email)

        fragmentView.findViewById<CardView>(R.id.inquire_button).setOnClickListener {
            // Both fields must be non-empty; if either is empty, control skips the request and
            // reaches the fill-in-fields toast below.
            if(!rezervationNo.text.isNullOrEmpty()){
                if(!email.text.isNullOrEmpty()){
                    val progress = ProgressDiyalog(requireContext(), false)

                    // Each click starts a new request and adds a new observer on the fresh
                    // LiveData, so repeated clicks send repeated inquiries.
                    viewModel.inquireReservation(
                        reservationNo = rezervationNo.text.toString(),
                        email = email.text.toString()
                    ).observe(viewLifecycleOwner){

                        // The dismiss is guarded so it runs only while the dialog is still
                        // showing.
                        if(progress.isShowing)
                            progress.dismiss()

                        // A null value covers a successful response without a body; success false
                        // covers a server-side rejection, including an error body parsed into this
                        // same type.
                        if(it == null || !it.success){
                            //hata
                            Toaster.toast(requireContext(),"Bir hata oluştu lütfen tekrar deneyin.", Toast.LENGTH_LONG)
                            return@observe
                        }else{
                            val intent = Intent(requireActivity(), ReservationDetailsActivity::class.java)
                            // The whole reservation object travels as a JSON string under the
                            // "rezervation" extra, so the details screen needs no further lookup.
                            intent.putExtra("rezervation", it.data.rezervation.toJson())
                            startActivity(intent)
                        }
                    }
                    // Returning here keeps the missing-fields toast from showing after a valid
                    // request.
                    return@setOnClickListener
                }
            }
            Toaster.toast(requireContext(),"Lütfen gerekli alanları doldurunuz.",Toast.LENGTH_LONG)
        }
    }

    /**
     * Unlike the inquiry path, this passes only the number under "rezervation_no", so the details
     * activity receives one of two different extras.
     */
    override fun onReservationClicked(selectedReservation: String) {
        val intent = Intent(requireActivity(), ReservationDetailsActivity::class.java)
        intent.putExtra("rezervation_no", selectedReservation)
        startActivity(intent)
    }

}

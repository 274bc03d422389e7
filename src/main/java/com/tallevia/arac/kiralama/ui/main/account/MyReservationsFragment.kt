/*
 * Shows the signed-in member's reservations in a vertical list, with a bottom-sheet filter for
 * all, active or cancelled entries. onCreateView inflates the layout and calls initView, which
 * wires the filter button and, when a member id is stored, observes the view model's reservation
 * result. A successful, non-empty result is kept in reservations and shown through the single
 * adapter. The filter handlers later filter that kept list locally, so they make no new request.
 * Three flags record the chosen filter so a reopened dialog can mark it, and tapping a row opens
 * the details screen for its reservation number.
 */
package com.tallevia.arac.kiralama.ui.main.account

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallevia.arac.kiralama.R
import com.tallevia.arac.kiralama.common.BaseVMFragment
import com.tallevia.arac.kiralama.model.RezervationX
import com.tallevia.arac.kiralama.ui.main.refund.ReservationDetailsActivity
import com.tallevia.arac.kiralama.util.ProgressDiyalog
import com.tallevia.arac.kiralama.util.RememberMe
import com.tallevia.arac.kiralama.util.Toaster
import com.tallevia.arac.kiralama.util.gone
import com.tallevia.arac.kiralama.util.hideKeyboard
import com.tallevia.arac.kiralama.util.setBack
import com.tallevia.arac.kiralama.util.visible
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

/**
 * Implements ReservationClickListener so the adapter, which is built with this fragment, can
 * report row taps back here.
 */
class MyReservationsFragment: BaseVMFragment<MyReservationsViewModel>(),
    ReservationClickListener {

    lateinit var fragmentView: View
    /**
     * Created lazily once and reused by every filter, so a filter change swaps the adapter's list
     * instead of building a new adapter.
     */
    private val reservationAdapter: MyReservationsAdapter by lazy {
        MyReservationsAdapter(this@MyReservationsFragment)
    }
    /**
     * Set only when a successful, non-empty result arrives, which is also when the filter card is
     * made visible; every filter handler reads this list.
     */
    lateinit var reservations: List<RezervationX>
    lateinit var recyclerViewMyReservations: RecyclerView
    /**
     * Each filter handler sets exactly one of these three flags to true. They only decide which
     * circle is marked when the dialog opens.
     */
    private var isAll = false
    private var isActive = false
    private var isCancel = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentView = inflater.inflate(R.layout.fragment_reservations, container, false)

        initView()

        // Set after initView returns, so "all" is marked by default the first time the filter
        // dialog opens.
        isAll = true

        return fragmentView
    }

    private fun initView(){
        val toolbar = fragmentView.findViewById<Toolbar>(R.id.toolbar)
        setBack(toolbar, requireActivity())

        val diyalog = ProgressDiyalog(requireContext(), false)
        val emptyReservationTextView = fragmentView.findViewById<TextView>(R.id.empty_reservation)
        recyclerViewMyReservations = fragmentView.findViewById(R.id.my_reservations_recycler_view)
        recyclerViewMyReservations.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        val filterCardView = fragmentView.findViewById<LinearLayout>(R.id.rezervasyon_filter)
        val rezervasyonlarim_filter_button = fragmentView.findViewById<LinearLayout>(R.id.rezervasyonlarim_filter_button)
        val totalReservationCount = fragmentView.findViewById<TextView>(R.id.rezervasyonlarim_toplam_rezervasyon)
        val filterText = fragmentView.findViewById<TextView>(R.id.resetvation_filter_text)

        // Stays hidden until data exists; it is shown again only in the non-empty success branch
        // below.
        gone(filterCardView)

        rezervasyonlarim_filter_button.setOnClickListener {
            // A new dialog is built on every tap, so its circles start from the layout's defaults
            // and are marked again from the flags at the end of this listener.
            val dialog = DialogPlus.newDialog(requireActivity())
                .setContentHolder(ViewHolder(R.layout.filter_rezervasyonlarim))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentBackgroundResource(R.drawable.rounded_dialog)
                .create()

            hideKeyboard(requireActivity())

            val holderView = dialog.holderView

            val back = holderView.findViewById<ImageView>(R.id.back)
            val all_button = holderView.findViewById<LinearLayout>(R.id.all_res)
            val active_button = holderView.findViewById<LinearLayout>(R.id.active_res)
            val cancel_button = holderView.findViewById<LinearLayout>(R.id.cancel_res)
            val allBg = holderView.findViewById<ImageView>(R.id.all_bg)
            val activeBg = holderView.findViewById<ImageView>(R.id.active_bg)
            val cancelBg = holderView.findViewById<ImageView>(R.id.cancel_bg)

            back.setOnClickListener {
                dialog.dismiss()
            }

            // Restores the full kept list, and the count comes from reservations.size; for
            // example, 5 kept entries give a count of 5.
            all_button.setOnClickListener {
                allBg.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_selected)
                activeBg.background = ContextCompat.getDrawable(requireContext(), R.drawable.circle)
                cancelBg.background = ContextCompat.getDrawable(requireContext(), R.drawable.circle)

                isActive = false
                isAll = true
                isCancel = false

                reservationAdapter.submitList(reservations)
                reservationAdapter.notifyDataSetChanged()
                filterText.text = getString(R.string.all_res)
                totalReservationCount.text = getString(R.string.total_reservation_count, reservations.size.toString())

                dialog.dismiss()
            }

            active_button.setOnClickListener {
                allBg.background = ContextCompat.getDrawable(requireContext(), R.drawable.circle)
                activeBg.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_selected)
                cancelBg.background = ContextCompat.getDrawable(requireContext(), R.drawable.circle)

                isActive = true
                isAll = false
                isCancel = false

                // Status id 2 is treated as cancelled here, so active means every other status.
                // With statuses [1, 2, 3], this keeps two entries.
                val filteredList = reservations.filter { it.status_id != 2 }

                reservationAdapter.submitList(filteredList)
                reservationAdapter.notifyDataSetChanged()
                filterText.text = getString(R.string.active_res)
                totalReservationCount.text = getString(R.string.total_reservation_count, filteredList.size.toString())


                dialog.dismiss()
            }

            cancel_button.setOnClickListener {
                allBg.background = ContextCompat.getDrawable(requireContext(), R.drawable.circle)
                activeBg.background = ContextCompat.getDrawable(requireContext(), R.drawable.circle)
                cancelBg.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_selected)

                isActive = false
                isAll = false
                isCancel = true

                // This is the exact complement of the active filter, so the active and cancelled
                // counts always add up to the all count.
                val filteredList = reservations.filter { it.status_id == 2 }

                reservationAdapter.submitList(filteredList)
                totalReservationCount.text = getString(R.string.total_reservation_count, filteredList.size.toString())
                reservationAdapter.notifyDataSetChanged()
                filterText.text = getString(R.string.cancel_res)

                dialog.dismiss()
            }

            // The flags are checked in the order active, all, cancel. After onCreateView or any
            // handler runs, only one of them is true.
            if (isActive == true){
                activeBg.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_selected)
            } else if (isAll == true){
                allBg.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_selected)
            } else if (isCancel == true){
                cancelBg.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_selected)
            }

            dialog.show()
        }

        // Without a stored member id, no request is made and the list stays hidden.
        if (RememberMe.getMemeberId(requireContext()).length > 0){
            // Observing with viewLifecycleOwner stops callbacks once the fragment's view is
            // destroyed. The progress dialog is dismissed only if it is showing.
            viewModel.getMyReservations(RememberMe.getMemeberId(requireContext())).observe(viewLifecycleOwner) {
                if (diyalog.isShowing) {
                    diyalog.dismiss()
                }

                // A null result or one with success false ends in the error toast. Only a
                // successful result changes what the list shows.
                if (it != null && it.success) {

                    val rezervations = it.data.rezervations

                    if (rezervations != null && rezervations.isNotEmpty()) {
                        emptyReservationTextView.visibility = View.GONE
                        recyclerViewMyReservations.visibility = View.VISIBLE

                        visible(filterCardView)

                        reservations = rezervations

                        // The adapter is attached only here, so the RecyclerView has no adapter
                        // until a non-empty result arrives.
                        reservationAdapter.submitList(rezervations)
                        recyclerViewMyReservations.adapter = reservationAdapter

                        totalReservationCount.text = getString(R.string.total_reservation_count, rezervations.size.toString())
                    } else {
                        // An empty or null list shows the empty message and a count of "0", and
                        // the filter card stays hidden.
                        emptyReservationTextView.visibility = View.VISIBLE
                        recyclerViewMyReservations.visibility = View.GONE

                        totalReservationCount.text = getString(R.string.total_reservation_count, "0")
                    }
                }else{
                    Toaster.toast(requireContext(),"Bir hata oluştu lütfen tekrar deneyin.",Toast.LENGTH_LONG)
                }
            }
        }else{
            recyclerViewMyReservations.visibility = View.GONE
        }
    }

    /**
     * Receives the reservation number string from the adapter and passes it to
     * ReservationDetailsActivity under the "rezervation_no" extra key.
     */
    override fun onReservationClicked(selectedReservation: String) {
        val intent = Intent(requireActivity(), ReservationDetailsActivity::class.java)
        intent.putExtra("rezervation_no",selectedReservation)
        startActivity(intent)
    }

    /**
     * Names the view model class for the base fragment; initView then uses that view model to load
     * reservations.
     */
    override fun getViewModel() = MyReservationsViewModel::class.java
}

/*
 * Shows a member's coupons in two vertical lists, used and earned, fetched through the ViewModel
 * and the repository each time the view is created. initView runs from onCreateView and wires the
 * toolbar, both RecyclerViews and the two tab labels. It then observes the coupon LiveData for the
 * lifetime of the view. A successful result fills both adapters, while a null or unsuccessful one
 * shows an error toast. The fragment is also the CouponClipper handed to both adapters, so a copy
 * tap in a row ends up in onCouponClipperd.
 */
package com.tallevia.arac.kiralama.ui.main.account

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallevia.arac.kiralama.R
import com.tallevia.arac.kiralama.common.BaseVMFragment
import com.tallevia.arac.kiralama.util.ProgressDiyalog
import com.tallevia.arac.kiralama.util.RememberMe
import com.tallevia.arac.kiralama.util.Toaster
import com.tallevia.arac.kiralama.util.gone
import com.tallevia.arac.kiralama.util.setBack
import com.tallevia.arac.kiralama.util.visible

class MyCouponsFragment : BaseVMFragment<MyCouponsViewModel>(), CouponClipper {

    lateinit var fragmentView: View
    lateinit var navController: NavController
    lateinit var recyclerViewUsedMyCoupons: RecyclerView
    lateinit var recyclerViewUnUsedMyCoupons: RecyclerView

    /**
     * Each adapter is created on first use with this fragment as the clipper, and the same
     * instance is reused if the view is recreated while the fragment lives.
     */
    private val usedKuponAdapter: MyUsedCouponsAdapter by lazy { MyUsedCouponsAdapter(this) }
    private val unUsedKuponAdapter: MyEarnedCouponsAdapter by lazy { MyEarnedCouponsAdapter(this) }

    override fun getViewModel(): Class<MyCouponsViewModel> {
        return MyCouponsViewModel::class.java
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        fragmentView = inflater.inflate(R.layout.fragment_coupon, container, false)
        initView()
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = fragmentView.findNavController()
    }

    private fun initView() {

        val toolbar: Toolbar = fragmentView.findViewById(R.id.toolbar)
        toolbar.setBack(requireActivity())

        recyclerViewUsedMyCoupons = fragmentView.findViewById(R.id.coupon_used_coupons)
        recyclerViewUsedMyCoupons.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        recyclerViewUnUsedMyCoupons = fragmentView.findViewById(R.id.coupon_your_coupons)
        recyclerViewUnUsedMyCoupons.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        val usedCoupon = fragmentView.findViewById<TextView>(R.id.used_coupon)
        val unusedCoupon = fragmentView.findViewById<TextView>(R.id.unused_coupon)

        usedCoupon.setOnClickListener { toggleView(false) }
        unusedCoupon.setOnClickListener { toggleView(true) }

        val progressDiyalog = ProgressDiyalog(requireContext(), false)
        // Each call starts a fresh request and returns new LiveData, so recreating the view
        // fetches again; observing with viewLifecycleOwner drops the observer when the view is
        // destroyed.
        viewModel.getMyCoupons(RememberMe.getMemeberId(requireContext())).observe(viewLifecycleOwner){ myCoupons ->

            if (progressDiyalog.isShowing) progressDiyalog.dismiss()

            // The safe call sends a null result (network failure or an unreadable error body in
            // the repository) to the error branch; a parsed error body with success false lands
            // there too.
            if (myCoupons?.success == true){

                usedKuponAdapter.submitList(myCoupons.data.usedCoupons)
                // Adapters are attached only after data arrives, so both lists show nothing until
                // then and stay empty on failure.
                recyclerViewUsedMyCoupons.adapter = usedKuponAdapter

                unUsedKuponAdapter.submitList(myCoupons.data.discountCoupons)
                recyclerViewUnUsedMyCoupons.adapter = unUsedKuponAdapter

            }else{
                Toaster.toast(requireContext(), "Bir hata oluştu lütfen tekrar deneyin.", Toast.LENGTH_LONG)
            }

        }
    }

    // true shows the earned coupons, false the used ones
    private fun toggleView(show: Boolean) {

        val ozelKuponLayout = fragmentView.findViewById<LinearLayout>(R.id.size_ozel_kupon)
        val kullanilmisKuponLayout = fragmentView.findViewById<LinearLayout>(R.id.kullanilmis_kupon)

        if (show) {
            ozelKuponLayout.visible()
            kullanilmisKuponLayout.gone()
        } else {
            ozelKuponLayout.gone()
            kullanilmisKuponLayout.visible()
        }

    }

    /**
     * Called from a row's copy button through its view holder; puts the code on the system
     * clipboard as plain text, replacing what was there.
     */
    override fun onCouponClipperd(coupon: String) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", coupon)
        clipboard.setPrimaryClip(clip)

        Toaster.toast(requireContext(), "Kupon kodu kopyalandı", Toast.LENGTH_SHORT)
    }

}

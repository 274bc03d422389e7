/*
 * Shows the member's reward points: a headline total, lists of used and unused point entries, and
 * three total labels, with two buttons that switch which list is visible. onCreateView inflates
 * the layout into fragmentView and then calls initView, which looks up the views, styles the title
 * and observes the view model's points request for the member id from RememberMe. When the
 * response reports success, the data fills both adapters and the labels; any other outcome shows a
 * long error toast. fragmentView must be assigned before initView or initSpannable runs, since
 * both read their views from it.
 */
package com.tallevia.arac.kiralama.ui.main.account

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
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

class MyPointsFragment : BaseVMFragment<MyPointsViewModel>() {

    /**
     * Created on first use and kept for the fragment's lifetime, so if the view is recreated the
     * same adapter instances receive the new lists.
     */
    private val earnedParaPuanAdapter by lazy {
        MyEarnedParaPuanAdapter()
    }
    private val usedParaPuanAdapter by lazy {
        MyUsedParaPuanAdapter()
    }

    /**
     * All three lateinit fields throw if read before assignment; the two holders are set in
     * initView, before either toggle button can be clicked.
     */
    lateinit var fragmentView: View
    lateinit var unUsedParapuanHolder: RelativeLayout
    lateinit var usedParapuanHolder: RelativeLayout

    override fun getViewModel(): Class<MyPointsViewModel> {
        return MyPointsViewModel::class.java
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentView = inflater.inflate(R.layout.fragment_my_points, container, false)
        initView()
        return fragmentView
    }

    fun initView() {


        val toolbar = fragmentView.findViewById<Toolbar>(R.id.toolbar)
        setBack(toolbar, requireActivity())


        val myPointsTextView = fragmentView.findViewById<TextView>(R.id.my_points)
        val progressDiyalog = ProgressDiyalog(requireContext(), false)
        val usedRecyclerview = fragmentView.findViewById<RecyclerView>(R.id.points_used_recyclerview)
        val unUsedRecyclerview = fragmentView.findViewById<RecyclerView>(R.id.points_un_used_recyclerview)
        val usedParapuanButton = fragmentView.findViewById<LinearLayout>(R.id.used_parapuan_button)
        val earnParapuanButton = fragmentView.findViewById<LinearLayout>(R.id.earned_parapuan_button)
        val allEarnedParapuan = fragmentView.findViewById<TextView>(R.id.parapuan_all_earn_parapuan)
        val usedParapuanTotal = fragmentView.findViewById<TextView>(R.id.parapuan_used_total)
        val unUsedParapuanTotal = fragmentView.findViewById<TextView>(R.id.parapuan_earn_total)
        usedParapuanHolder = fragmentView.findViewById<RelativeLayout>(R.id.used_parapuan_layoutholder)
        unUsedParapuanHolder =
            fragmentView.findViewById<RelativeLayout>(R.id.un_used_parapuan_layoutholder)

        initSpannable()


        usedRecyclerview.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        unUsedRecyclerview.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)


        // Each call to initView starts a new request, because the view model hands back a fresh
        // LiveData per call and caches nothing, so recreating the view fetches the points again.
        // Tying the observer to viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.getMyPoints(RememberMe.getMemeberId(requireContext())).observe(viewLifecycleOwner) {
            if (progressDiyalog.isShowing) {
                progressDiyalog.dismiss()
            }

            // A null value means an empty body, a failed network call or an unreadable error
            // body: the error toast shows.
            if (it != null && it.success) {
                myPointsTextView.setText(it.data.totalUnUsedAmount.toString())
                // Used entries go to the used recycler and unused entries to the earned recycler,
                // matching the holders that toggleView switches between.
                usedParaPuanAdapter.submitList(it.data.usedScores)
                usedRecyclerview.adapter = usedParaPuanAdapter

                earnedParaPuanAdapter.submitList(it.data.unUsedScores)
                unUsedRecyclerview.adapter = earnedParaPuanAdapter


                // The overall total is the used amount plus the unused amount, both converted to
                // Double, so 40 used and 60 unused show as 100.0, because Double.toString always
                // keeps a decimal part. This label and the unused total share one string resource.
                allEarnedParapuan.setText(getString(R.string.para_puan_earned_total_points, (it.data.totalUsedAmount.toDouble() + it.data.totalUnUsedAmount.toDouble()).toString()))
                usedParapuanTotal.setText(getString(R.string.para_puan_used_total_points, it.data.totalUsedAmount))
                unUsedParapuanTotal.setText(getString(R.string.para_puan_earned_total_points, it.data.totalUnUsedAmount))
            } else {
                Toaster.toast(
                    requireContext(),
                    "Bir hata oluştu lütfe daha sonra tekrar deneyiniz",
                    Toast.LENGTH_LONG
                )
            }
        }
        // The used button shows the used holder and hides the unused one, and the earn button does
        // the reverse, so after any click only one list holder is visible.
        usedParapuanButton.setOnClickListener {
            toggleView(true)
        }

        earnParapuanButton.setOnClickListener {
            toggleView(false)
        }

    }

    private fun initSpannable() {
        val titleText = fragmentView.findViewById<TextView>(R.id.ponts_title)
        // The span indices below are fixed, so this string must be at least 25 characters long in
        // every locale, or setSpan throws an IndexOutOfBoundsException.
        val spannableString = SpannableString(getString(R.string.every_rent_gift_point_title))
        val greenColor = ForegroundColorSpan(
            requireActivity().getColor(R.color.tallevia_default_green)
        )
        // Colours characters 23..24 of the title green
        spannableString.setSpan(
            greenColor,
            23,
            25,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        titleText.setText(spannableString)
    }

    private fun toggleView(showUsedParapuan: Boolean) {
        if (showUsedParapuan) {
            usedParapuanHolder.visible()
            unUsedParapuanHolder.gone()
        } else {
            usedParapuanHolder.gone()
            unUsedParapuanHolder.visible()
        }
    }

}

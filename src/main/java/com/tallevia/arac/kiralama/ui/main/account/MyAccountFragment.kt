/*
 * Drives the account screen: it greets the user with two stored strings, sends each menu row to
 * its navigation destination and handles logout. When the view is created it redirects to the
 * login/sign-up destination if no member id is remembered. Logout goes through the ViewModel to
 * the repository's network call, and the fragment observes the returned LiveData. Only an "ok"
 * status clears the remembered credentials and restarts MainActivity.
 */
package com.tallevia.arac.kiralama.ui.main.account

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.navigation.findNavController

import com.tallevia.arac.kiralama.R
import com.tallevia.arac.kiralama.common.BaseVMFragment
import com.tallevia.arac.kiralama.ui.main.MainActivity
import com.tallevia.arac.kiralama.util.ProgressDiyalog
import com.tallevia.arac.kiralama.util.RememberMe
import com.tallevia.arac.kiralama.util.def
import com.tallevia.arac.kiralama.util.shared

class MyAccountFragment : BaseVMFragment<MyAccountViewModel>() {

    /**
     * Assigned in onCreateView; the click lambdas and isUserLogin read it, so they must not run
     * before onCreateView.
     */
    lateinit var fragmentView: View
    override fun getViewModel(): Class<MyAccountViewModel> = MyAccountViewModel::class.java

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        fragmentView = inflater.inflate(R.layout.fragment_account, container, false)
        val profileInfoLayout = fragmentView.findViewById<LinearLayout>(R.id.account_profile_information)
        val reservationsLayout = fragmentView.findViewById<LinearLayout>(R.id.account_reservations)
        val pointsLayout = fragmentView.findViewById<LinearLayout>(R.id.account_points)
        val logoutBtn = fragmentView.findViewById<CardView>(R.id.logout_button)

        val helloText = fragmentView.findViewById<TextView>(R.id.my_account_hello)
        val couponsLayout = fragmentView.findViewById<LinearLayout>(R.id.account_coupons)
        val changePasswordLayout = fragmentView.findViewById<LinearLayout>(R.id.account_change_password)

        val talleviaAd = shared.gStr(requireContext(), def.tallevia_ad)
        // The greeting is the tallevia_ad value and the tallevia_soyad value joined by a single
        // space.
        helloText.text = "$talleviaAd ${shared.gStr(requireContext(), def.tallevia_soyad)}"

        profileInfoLayout.setOnClickListener {
            fragmentView.findNavController().navigate(R.id.action_navigation_account_to_accountInformationFragment2)
        }

        reservationsLayout.setOnClickListener {
            fragmentView.findNavController().navigate(R.id.action_navigation_account_to_myReservationsFragment)
        }

        pointsLayout.setOnClickListener {
            fragmentView.findNavController().navigate(R.id.action_navigation_account_to_myPointsFragment)
        }

        couponsLayout.setOnClickListener {
            fragmentView.findNavController().navigate(R.id.action_navigation_account_to_myCouponsFragment)
        }

        changePasswordLayout.setOnClickListener {
            fragmentView.findNavController().navigate(R.id.action_navigation_account_to_changePasswordFragment)
        }

        logoutBtn.setOnClickListener {
            // A new dialog is created on each logout click, and the first value the observer
            // receives dismisses it, whatever the status.
            val logoutDiyalog = ProgressDiyalog(requireContext(), true)
            // Observing with viewLifecycleOwner stops the callbacks once this fragment's view is
            // destroyed.
            viewModel.logout().observe(viewLifecycleOwner) { logout ->
                if (logoutDiyalog.isShowing) {
                    logoutDiyalog.dismiss()
                }
                // A null Logout, as from an empty success body, only dismisses the dialog and
                // leaves the user logged in.
                logout?.let {
                    if (it.status == "ok") {
                        // The stored name, mail, password and member id are overwritten with empty strings.
                        RememberMe.deleteRememberMe(requireContext())
                        // The activity hosting this fragment is finished and a fresh MainActivity
                        // is started, so the screens are rebuilt with no remembered member id.
                        requireActivity().finish()
                        makeIntentToMain()
                    }
                }
            }
        }

        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after the view has been added to its container, so findNavController can reach
        // the NavController from fragmentView.
        isUserLogin()
    }

    private fun isUserLogin(){
        // An empty member id counts as logged out, which is the state deleteRememberMe leaves
        // behind.
        if (RememberMe.getMemeberId(requireContext()).isEmpty()){
            fragmentView.findNavController().navigate(R.id.action_navigation_account_to_loginSignUpFragment)
        }
    }

    fun makeIntentToMain(){
        startActivity(Intent(requireActivity(), MainActivity::class.java))
    }
}

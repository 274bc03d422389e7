/*
 * Runs the account activation screen, where the user enters the code sent by email for the account
 * stored in RememberMe. Clicks on the verify card are debounced, and when the field is not empty
 * the code is sent through the view model. The returned LiveData is observed to show a toast. On
 * success the activation flag is set to false, the current activity is finished and MainActivity
 * is started.
 */
package com.tallevia.arac.kiralama.ui.main.login.activation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.cardview.widget.CardView
import com.google.android.material.textfield.TextInputEditText
import com.tallevia.arac.kiralama.R
import com.tallevia.arac.kiralama.common.BaseVMFragment
import com.tallevia.arac.kiralama.ui.main.MainActivity
import com.tallevia.arac.kiralama.util.Logger
import com.tallevia.arac.kiralama.util.RememberMe
import com.tallevia.arac.kiralama.util.Toaster
import com.tallevia.arac.kiralama.util.clicks
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AccountActivisonFragment : BaseVMFragment<AccountActivisionViewModel>() {

    override fun getViewModel(): Class<AccountActivisionViewModel> = AccountActivisionViewModel::class.java


    lateinit var fragmentView: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentView = inflater.inflate(R.layout.fragment_account_activation, container, false)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    fun makeIntentToMain() {
        startActivity(Intent(requireActivity(), MainActivity::class.java))
    }


    fun initView(view: View) {

        val verification: TextInputEditText = view.findViewById(R.id.verification_code)

        val verificationVerifyButton : CardView = view.findViewById(R.id.verification_verify_button)

        // Read once during view setup, so every click reuses this email instead of reading storage
        // again.
        val email = RememberMe.getUserFromSharedDatabase(requireContext())



        // debounce(150) emits only after 150 ms with no further click, so a quick burst of taps
        // sends one request. Collection runs in the view lifecycle scope and stops when the view
        // is destroyed.
        verificationVerifyButton.clicks()
            .debounce(150)
            .onEach {

                val code = verification.text.toString()

                if (code.isNotEmpty()) {

                    // Observing with viewLifecycleOwner means a result that arrives after the view
                    // is destroyed is not delivered.
                    viewModel.verifyAccount(email,code).observe(viewLifecycleOwner){

                        // A null result (no answer) shows the general error.
                        if(it!=null && it.success){
                            // success
                            Toaster.toast(requireContext()," Aktivasyon başarılı",Toast.LENGTH_LONG)
                            // Stores false for the activation-code-required setting before this
                            // screen is left.
                            RememberMe.putIsActivationCodeRequired(requireContext(),false)
                            // finish() only schedules the activity to close, so requireActivity()
                            // in makeIntentToMain still returns it and can start MainActivity.
                            requireActivity().finish()
                            makeIntentToMain()
                        }else if ( it!=null && !it.success){
                            // A rejected code shows the error message from the result's data
                            // exactly as the server sent it.
                            Toaster.toast(requireActivity(),it.data.errorMessage)
                            Logger("Failure ${it.data.errorMessage}")

                        }else{
                            Toaster.toast(requireActivity(),"Bir hata oluştu lütfen tekrar deneyin.")
                        }

                    }

                } else {
                    Toaster.toast(requireActivity(),"Lutfen mailinize gelen onay kodunu boş alana giriniz.")

                }


            }.launchIn(viewLifecycleOwner.lifecycleScope)





    }


}

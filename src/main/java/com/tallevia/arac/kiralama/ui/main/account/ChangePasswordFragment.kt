/*
 * Shows a password-change form. When apply is tapped, it checks the three fields in turn and then
 * asks ChangePasswordViewModel to change the password for the member id kept by RememberMe. The
 * LiveData result switches the screen among three panels: the form, a success panel and a
 * cannot-change panel, while a progress dialog covers the wait. On success the new password is
 * written back through RememberMe alongside the stored user and member id. The viewModel used here
 * comes from BaseVMFragment, typed by getViewModel.
 */
package com.tallevia.arac.kiralama.ui.main.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import com.tallevia.arac.kiralama.R
import com.tallevia.arac.kiralama.common.BaseVMFragment
import com.tallevia.arac.kiralama.databinding.PasswordResetBinding
import com.tallevia.arac.kiralama.model.ChangePasswordReturn
import com.tallevia.arac.kiralama.util.ProgressDiyalog
import com.tallevia.arac.kiralama.util.RememberMe
import com.tallevia.arac.kiralama.util.Toaster
import com.tallevia.arac.kiralama.util.gone
import com.tallevia.arac.kiralama.util.setBack
import com.tallevia.arac.kiralama.util.visible

class ChangePasswordFragment : BaseVMFragment<ChangePasswordViewModel>() {


    lateinit var fragmentView: View
    private lateinit var binding: PasswordResetBinding



    /**
     * Gives BaseVMFragment the class to use for the viewModel called in the click handler.
     */
    override fun getViewModel() = ChangePasswordViewModel::class.java

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates from the fragment's layoutInflater rather than the inflater argument, with no
        // parent attached. The root is returned at the end.
        binding = PasswordResetBinding.inflate(layoutInflater)

        // Inflate the layout for this fragment
        binding.apply {
            toolbar.setBack(requireActivity())
            // The form panel is shown at start, and the result handler later swaps it for one of
            // the other panels.
            changePasswordView.visible()
            apply.setOnClickListener {
                passwordError.gone()

                // The fields are read on each tap, so edits made after a failed try are picked up.
                val pwVerfyCede: String = passwordVerifyCede.getText().toString()
                val pwNewPw: String = passwordNewPassword.getText().toString()
                val pwNewPwVerify: String = passwordNewPasswordVerify.getText().toString()

                // This listener is set inside the apply handler, so the back button only gets it
                // after apply has been tapped once.
                binding.backButton.setOnClickListener { requireActivity().onBackPressed() }

                // The checks run in order: current code, new password, the repeat, then whether
                // the two match. The first empty field stops the tap with its own toast, and a
                // mismatch shows passwordError instead.
                if (pwVerfyCede.isNotEmpty()) {
                    if (pwNewPw.isNotEmpty()) {
                        if (pwNewPwVerify.isNotEmpty()) {

                            if (pwNewPw == pwNewPwVerify) {

                                // Each tap that passes the checks makes a new dialog and a new
                                // LiveData whose observer is tied to viewLifecycleOwner. Repeated
                                // taps therefore add more observers while the view lives.
                                val dialog = ProgressDiyalog(requireContext(), true)
                                val changePasswordReturn = viewModel.changePassword(RememberMe.getMemeberId(requireContext()), pwVerfyCede, pwNewPw)
                                    changePasswordReturn.observe(viewLifecycleOwner, Observer { cpr: ChangePasswordReturn? ->
                                      if (dialog.isShowing) dialog.dismiss()
                                        // There are three outcomes. Success shows the success
                                        // panel. A failure with a message keeps the form and
                                        // toasts that message. Anything else, including a null
                                        // result or a failure with an empty message, shows the
                                        // cannot-change panel.
                                        if (cpr != null && cpr.success) {
                                            // the account screen logs in again with the stored password
                                            RememberMe.putUserDataToSharedFromRemoteServerResponse(RememberMe.getUserFromSharedDatabase(requireContext()), pwNewPw, RememberMe.getMemeberId(requireContext()), requireContext())

                                            // The success text is filled with the user read back
                                            // from RememberMe, after the update above.
                                            passwordChangedText.text = getString(R.string.password_changed,
                                                RememberMe.getUserFromSharedDatabase(requireContext()))

                                            passwordChangedView.visible()
                                            changePasswordView.gone()
                                            passwordCannotChangedView.gone()
                                            resend.gone()
                                        } else if (cpr != null && !cpr.success && cpr.message.isNotEmpty()) {
                                            changePasswordView.visible()
                                            Toaster.toast(requireActivity(), cpr.message, Toast.LENGTH_SHORT)
                                            //password değişmedi ve hata geldi. Hata toast
                                        } else {

                                            // The same stored user goes into the cannot-change
                                            // text, and only that panel is left visible.
                                            cancelErrorTextWithMail.text = getString(R.string.password_cannot_changed,
                                                RememberMe.getUserFromSharedDatabase(requireContext()))

                                            passwordChangedView.gone()
                                            changePasswordView.gone()
                                            passwordCannotChangedView.visible()
                                            resend.gone()
                                            //cancel error viewi aç
                                        }
                                    })

                            } else passwordError.visible()
                        } else Toaster.toast(
                            requireActivity(),
                            "Lütfen yeni şirenizi tekrar giriniz.",
                            Toast.LENGTH_SHORT
                        )

                    } else Toaster.toast(
                        requireActivity(),
                        "Lütfen yeni şifrenizi giriniz",
                        Toast.LENGTH_SHORT
                    )
                } else Toaster.toast(
                    requireActivity(),
                    "Lütfen eski şifrenizi giriniz.",
                    Toast.LENGTH_SHORT
                )
            }
        }

        return binding.root
    }


}

/*
 * Base fragment that gives subclasses a lazily created view model.
 */
package com.tallevia.arac.kiralama.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A fragment with its view model, plain or Android, made from the class the subclass names; it is
 * ready from onAttach on, so before onCreateView.
 */
abstract class BaseVMFragment<VM : ViewModel> : Fragment() {

    abstract fun getViewModel(): Class<VM>

    /**
     * Scoped to this fragment, so it is not shared with the activity; JvmName keeps the getter
     * from clashing with getViewModel().
     */
    @get:JvmName("viewModel")
    val viewModel: VM by lazy { ViewModelProvider(this).get(getViewModel()) }
}

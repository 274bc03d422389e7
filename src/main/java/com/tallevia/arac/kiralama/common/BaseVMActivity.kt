/*
 * Base activity that gives subclasses a lazily created view model.
 */
package com.tallevia.arac.kiralama.common

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** An activity with its view model, plain or Android, made from the class the subclass names. */
abstract class BaseVMActivity<VM : ViewModel> : AppCompatActivity() {

    abstract fun getViewModel(): Class<VM>

    /**
     * JvmName keeps this getter from clashing with getViewModel() on the JVM; the first read asks
     * ViewModelProvider, which keeps the instance across configuration changes.
     */
    @get:JvmName("viewModel")
    val viewModel: VM by lazy { ViewModelProvider(this).get(getViewModel()) }
}

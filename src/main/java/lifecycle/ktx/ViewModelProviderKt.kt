package lifecycle.ktx

import androidx.annotation.MainThread
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Reified VM lets callers skip passing the class to get.
 */
@MainThread
inline fun <reified VM : ViewModel> ViewModelProvider.getViewModel(): VM =
        this.get(VM::class.java)

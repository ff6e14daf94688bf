/*
 * Lazily resolves a ViewModel through a ViewModelProvider built from the supplied store and
 * factory producers, and caches the instance after the first read of value.
 */
package lifecycle.ktx

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass

class ViewModelLazy<VM : ViewModel>(
        private val viewModelClass: KClass<VM>,
        private val storeProducer: () -> ViewModelStore,
        private val factoryProducer: () -> ViewModelProvider.Factory) : Lazy<VM> {
    private var cached: VM? = null

    override val value: VM
        get() {
            // The producers run only on the first read. Later reads return the cached instance,
            // and isInitialized turns true once cached is set.
            var viewModel = cached
            return if (viewModel == null) {
                val factory = factoryProducer()
                val store = storeProducer()
                ViewModelProvider(store, factory).get(viewModelClass.java)
                        .also { cached = it }
            } else {
                viewModel
            }
        }


    override fun isInitialized() = cached != null
}

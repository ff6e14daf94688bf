package lifecycle.ktx

import lifecycle.ktx.r0
import lifecycle.ktx.u0
import lifecycle.ktx.x0
import kotlin.reflect.KClass

/**
 * Resolves the view model on first read and caches it, so the producers are not called again.
 */
class ViewModelLazy<VM : r0>(
        private val viewModelClass: KClass<VM>,
        private val storeProducer: () -> x0,
        private val factoryProducer: () -> u0.b) : Lazy<VM> {
    private var cached: VM? = null

    override val value: VM
        get() {
            var viewModel = cached
            return if (viewModel == null) {
                val factory = factoryProducer()
                val store = storeProducer()
                u0(store, factory).a(viewModelClass.java)
                        .also { cached = it }
            } else {
                viewModel
            }
        }


    /**
     * True only after value has been read once.
     */
    override fun isInitialized() = cached != null
}

package com.velrarix.core_common.hilt

import android.content.Context
import androidx.annotation.MainThread
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

/**
 * ViewModel帮助类
 */
inline fun <reified VM : ViewModel> helmetHiltViewModel(
    context: Context,
    viewModelStoreOwner: ViewModelStoreOwner?
): VM {
    // Throws IllegalStateException with this message when no owner is given, so callers need no
    // null check of their own.
    val owner = checkNotNull(viewModelStoreOwner) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // The factory is null unless the owner is a NavBackStackEntry, so get then falls back to the
    // owner's own default factory.
    return helmetViewModel(
        modelClass = VM::class.java,
        viewModelStoreOwner = owner,
        factory = createHiltViewModelFactory(context, owner)
    )
}

/**
 * Return the [ViewModelProvider.Factory] that should be used when no custom
 * [ViewModelProvider.Factory] has been provided to [ViewModelProvider]
 *
 * This will return a [HiltViewModelFactory] when the [ViewModelStoreOwner] is a
 * [NavBackStackEntry], otherwise it returns null so the default factory is used.
 *
 * @return a Hilt-enabled [ViewModelProvider.Factory], or null.
 */
fun createHiltViewModelFactory(context: Context,
                       viewModelStoreOwner: ViewModelStoreOwner): ViewModelProvider.Factory? =
    (viewModelStoreOwner as? NavBackStackEntry)
        ?.let { HiltViewModelFactory(context, it) }

/**
 * Returns an existing [ViewModel] or creates a new one in the given [owner] (usually
 * a [Fragment] or an [Activity].
 *
 * The created ViewModel is associated with the given [owner] and will be retained as long as the
 * [owner] is alive (e.g. if it is an [Activity], until it is
 * [finished][Activity.isFinishing].
 *
 * @param VM The type of the [ViewModel] to get.
 *
 * @param viewModelStoreOwner The owner from which the [ViewModel][Factory.create]
 * should be gotten.
 * @param key The key to use to identify the [ViewModel].
 * @param factory The [ViewModelProvider.Factory] to use to instantiate the [ViewModel]
 * @param extras A [CreationExtras] to pass into `factory.create(Class, CreationExtras)`
 *
 * @return A [ViewModel] that is an instance of the given type [VM].
 *
 * @see ViewModelProvider
 */
@MainThread
fun <VM : ViewModel> helmetViewModel(
    modelClass: Class<VM>,
    viewModelStoreOwner: ViewModelStoreOwner,
    key: String? = null,
    factory: ViewModelProvider.Factory? = null,
    extras: CreationExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        // Default extras come from the owner when it supplies them, otherwise they are empty.
        viewModelStoreOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    },
): VM = get(viewModelStoreOwner, modelClass, key, factory, extras)

@Suppress("MissingJvmstatic")
private fun <VM : ViewModel> get(
    owner: ViewModelStoreOwner,
    javaClass: Class<VM>,
    key: String? = null,
    factory: ViewModelProvider.Factory? = null,
    extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) {
        owner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    },
): VM {
    // The factory is chosen in this order: the explicit factory, then the owner's default factory,
    // then a plain provider built from the owner.
    val provider = if (factory != null) {
        ViewModelProvider(
            owner.viewModelStore,
            factory = factory,
            defaultCreationExtras = extras,
        )
    } else if (owner is HasDefaultViewModelProviderFactory) {
        ViewModelProvider(
            owner.viewModelStore,
            factory = owner.defaultViewModelProviderFactory,
            defaultCreationExtras = extras,
        )
    } else {
        // This branch builds the provider from the owner alone, without the extras argument.
        ViewModelProvider(owner)
    }
    // A key lets several instances of one class live in the same store. Without a key, the store
    // holds one instance per class.
    return if (key != null) provider[key, javaClass] else provider[javaClass]
}

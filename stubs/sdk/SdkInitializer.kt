/*
 * Stand-in for the bidding ad SDK, which is not available here: only what the mediation adapter,
 * its tests and the example use. It loads at once, with no network and no bidding.
 */
package sdk

import android.content.Context
import listeners.InitializationListener

object SdkInitializer {
    var isInitialized = false
        private set

    fun initialize(context: Context, listener: InitializationListener) {
        isInitialized = true
        listener.onInitializationComplete()
    }

    /**
     * Why an ad of this unit can't load now, or null when it can.
     */
    internal fun loadError(adUnitId: String): AdErrorInfo? = when {
        !isInitialized -> AdErrorInfo(1, "SDK is not initialized")
        adUnitId.isEmpty() -> AdErrorInfo(2, "Ad unit id is empty")
        else -> null
    }
}

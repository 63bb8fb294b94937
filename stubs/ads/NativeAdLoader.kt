/*
 * Stand-in for the bidding ad SDK, which is not available here: only what the mediation adapter,
 * its tests and the example use. It loads at once, with no network and no bidding.
 */
package ads

import android.content.Context
import listeners.AdLoadListener
import sdk.SdkInitializer

/**
 * A loaded native ad; the adapter reads nothing from it.
 */
class NativeAd

class NativeAdLoader private constructor(
    val adUnitId: String,
    private val onNativeAd: (NativeAd) -> Unit,
    private val adListener: AdLoadListener?,
) {
    var floorPrice = 0.0

    fun loadAd() {
        val error = SdkInitializer.loadError(adUnitId)
        if (error != null) {
            adListener?.onAdFailedToLoad(error)
            return
        }
        onNativeAd(NativeAd())
        adListener?.onAdLoaded()
    }

    class Builder(context: Context, private val adUnitId: String) {
        private var onNativeAd: (NativeAd) -> Unit = {}
        private var adListener: AdLoadListener? = null

        fun forNativeAd(onNativeAd: (NativeAd) -> Unit) = apply { this.onNativeAd = onNativeAd }

        fun withAdListener(adListener: AdLoadListener) = apply { this.adListener = adListener }

        fun build() = NativeAdLoader(adUnitId, onNativeAd, adListener)
    }
}

/*
 * Stand-in for the bidding ad SDK, which is not available here: only what the mediation adapter,
 * its tests and the example use. It loads at once, with no network and no bidding.
 */
package internal

import ads.NativeAd
import ads.NativeAdLoader
import android.content.Context

object SdkHelper {
    var integrationType: String? = null

    var country = ""
        private set

    /**
     * The native ads registered with each loader, in the order they arrived.
     */
    val nativeAds = mutableMapOf<NativeAdLoader, MutableList<NativeAd>>()

    fun setCountry(context: Context, country: String) {
        this.country = country
    }

    fun registerNativeAd(loader: NativeAdLoader, nativeAd: NativeAd) {
        nativeAds.getOrPut(loader) { mutableListOf() }.add(nativeAd)
    }
}

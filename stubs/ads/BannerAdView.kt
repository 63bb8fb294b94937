/*
 * Stand-in for the bidding ad SDK, which is not available here: only what the mediation adapter,
 * its tests and the example use. It loads at once, with no network and no bidding.
 */
package ads

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import listeners.AdLoadListener
import sdk.BannerSize
import sdk.SdkInitializer
import kotlin.math.roundToInt

/**
 * A banner: once loaded, its view holds content of its size; destroy() clears it.
 */
class BannerAdView(context: Context) {
    val view = FrameLayout(context)
    var adSize: BannerSize = BannerSize.Banner
    var adUnitId = ""
    var floorPrice = 0.0
    var adListener: AdLoadListener? = null

    fun loadAd() {
        val error = SdkInitializer.loadError(adUnitId)
        if (error != null) {
            adListener?.onAdFailedToLoad(error)
            return
        }
        val density = view.resources.displayMetrics.density
        val content = View(view.context)
        content.setBackgroundColor(Color.LTGRAY)
        view.removeAllViews()
        view.addView(content, FrameLayout.LayoutParams((adSize.width * density).roundToInt(), (adSize.height * density).roundToInt()))
        adListener?.onAdLoaded()
    }

    fun destroy() {
        view.removeAllViews()
    }
}

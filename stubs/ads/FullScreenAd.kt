/*
 * Stand-in for the bidding ad SDK, which is not available here: only what the mediation adapter,
 * its tests and the example use. It loads at once, with no network and no bidding.
 */
package ads

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import listeners.FullScreenAdListener
import listeners.RewardListener
import sdk.AdErrorInfo
import sdk.Reward
import sdk.SdkInitializer

/**
 * A full-screen ad: once loaded, showAd puts it over the activity. A tap on it is a click, and
 * taking it off the screen dismisses it. Each ad shows once.
 */
open class FullScreenAd(context: Context, private val adUnitId: String) {
    var adListener: FullScreenAdListener? = null
    var floorPrice = 0.0
    private var loaded = false
    private var shown = false

    fun loadAd() {
        val error = SdkInitializer.loadError(adUnitId)
        loaded = error == null
        if (error == null) adListener?.onAdLoaded() else adListener?.onAdFailedToLoad(error)
    }

    fun showAd(activity: Activity) {
        val listener = adListener
        if (!loaded || shown) {
            listener?.onAdFailedToShow(AdErrorInfo(3, if (shown) "Ad was shown already" else "Ad is not loaded"))
            return
        }
        shown = true
        val adView = View(activity)
        adView.setBackgroundColor(Color.DKGRAY)
        adView.setOnClickListener { listener?.onAdClicked() }
        adView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                listener?.onAdDismissed()
            }
        })
        activity.addContentView(adView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        listener?.onAdDisplayed()
        onShown()
    }

    protected open fun onShown() {}
}

class AppOpenAd(context: Context, adUnitId: String) : FullScreenAd(context, adUnitId)

class InterstitialAd(context: Context, adUnitId: String) : FullScreenAd(context, adUnitId)

/**
 * A full-screen ad that gives its reward once shown.
 */
open class RewardedAd(context: Context, adUnitId: String) : FullScreenAd(context, adUnitId) {
    var rewardListener: RewardListener? = null

    override fun onShown() {
        rewardListener?.onUserRewarded(REWARD)
    }

    private companion object {
        val REWARD = Reward(10, "coins")
    }
}

class RewardedInterstitialAd(context: Context, adUnitId: String) : RewardedAd(context, adUnitId)

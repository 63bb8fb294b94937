/*
 * Stand-in for the bidding ad SDK, which is not available here: only what the mediation adapter,
 * its tests and the example use. It loads at once, with no network and no bidding.
 */
package listeners

import sdk.AdErrorInfo
import sdk.Reward

fun interface InitializationListener {
    fun onInitializationComplete()
}

interface AdLoadListener {
    fun onAdLoaded()

    fun onAdFailedToLoad(adError: AdErrorInfo)
}

interface FullScreenAdListener : AdLoadListener {
    fun onAdDisplayed()

    fun onAdClicked()

    fun onAdDismissed()

    fun onAdFailedToShow(adError: AdErrorInfo)
}

fun interface RewardListener {
    fun onUserRewarded(reward: Reward)
}

/*
 * Stand-in for the bidding ad SDK, which is not available here: only what the mediation adapter,
 * its tests and the example use. It loads at once, with no network and no bidding.
 */
package sdk

/**
 * Why an ad failed to load or to show.
 */
class AdErrorInfo(val code: Int, val message: String)

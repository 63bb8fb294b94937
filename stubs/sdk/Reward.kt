/*
 * Stand-in for the bidding ad SDK, which is not available here: only what the mediation adapter,
 * its tests and the example use. It loads at once, with no network and no bidding.
 */
package sdk

/**
 * What a rewarded ad gives once it has been shown.
 */
class Reward(val amount: Int, val type: String)

/*
 * Stand-in for the bidding ad SDK, which is not available here: only what the mediation adapter,
 * its tests and the example use. It loads at once, with no network and no bidding.
 */
package sdk

/**
 * A banner's size in dp.
 */
sealed class BannerSize(val width: Int, val height: Int) {
    object Banner : BannerSize(320, 50)

    object LargeBanner : BannerSize(320, 100)

    object Leaderboard : BannerSize(728, 90)

    object MediumRectangle : BannerSize(300, 250)

    class Custom(width: Int, height: Int) : BannerSize(width, height)
}

/*
 * Bundles device, user, app and regulation data with one banner impression, a time limit and a
 * currency code into a single serializable request body.
 */
package tech.jalvalor.cracklertbsdk.bidmanager.data.request

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import tech.jalvalor.cracklertbsdk.bidmanager.data.impressions.BannerImpression
import tech.jalvalor.cracklertbsdk.bidmanager.data.info.App
import tech.jalvalor.cracklertbsdk.bidmanager.data.info.Device
import tech.jalvalor.cracklertbsdk.bidmanager.data.info.Regulation
import tech.jalvalor.cracklertbsdk.bidmanager.data.info.User

/**
 * Property names are used as keys when serialized, so tMax and cur appear under exactly those
 * names.
 */
@Keep
@Serializable
internal data class BannerBidRequest(
    val device: Device,
    val user: User,
    val imp: BannerImpression,
    val app: App,
    val tMax: Int,
    val cur: String,
    val regs: Regulation
)

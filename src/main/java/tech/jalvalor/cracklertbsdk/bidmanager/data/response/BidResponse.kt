/*
 * Holds one bid decoded from a reply: price, currency, ad markup, creative size and tracker
 * strings.
 */
package tech.jalvalor.cracklertbsdk.bidmanager.data.response

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any key is missing.
 */
@Keep
@Serializable
internal data class BidResponse(
    val price: Double,
    val adm: String,
    val cur: String,
    val demandPartner: String,
    val creativeWidth: Int,
    val creativeHeight: Int,
    val clickTracker: String,
    val impressionTracker: String
)

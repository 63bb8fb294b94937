package tech.jalvalor.cracklertbsdk.bidmanager.data.impressions

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The banner impression of a bid request; nothing reads any of its fields yet, so it holds none.
 */
@Keep
@Serializable
internal class BannerImpression

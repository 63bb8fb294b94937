package tech.jalvalor.cracklertbsdk.bidmanager.data.info

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The device part of a bid request; nothing reads any of its fields yet, so it holds none.
 */
@Keep
@Serializable
internal class Device

/*
 * Checks the kotlinx.serialization form of the bid bodies: the banner request's exact JSON, the
 * response decoded from all eight keys, and a decode failure when one key is absent.
 */
package tech.jalvalor.cracklertbsdk.bidmanager.data

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import tech.jalvalor.cracklertbsdk.bidmanager.data.impressions.BannerImpression
import tech.jalvalor.cracklertbsdk.bidmanager.data.info.App
import tech.jalvalor.cracklertbsdk.bidmanager.data.info.Device
import tech.jalvalor.cracklertbsdk.bidmanager.data.info.Regulation
import tech.jalvalor.cracklertbsdk.bidmanager.data.info.User
import tech.jalvalor.cracklertbsdk.bidmanager.data.request.BannerBidRequest
import tech.jalvalor.cracklertbsdk.bidmanager.data.response.BidResponse

class BidBodiesTest {
    private val response = """{"price":1.25,"adm":"<div/>","cur":"USD","demandPartner":"dsp","creativeWidth":320,""" +
        """"creativeHeight":50,"clickTracker":"https://click","impressionTracker":"https://impression"}"""

    @Test
    fun bannerBidRequestIsEncodedAndBidResponseDecoded() {
        val request = BannerBidRequest(Device(), User(), BannerImpression(), App(), 500, "USD", Regulation())
        // The expected JSON fixes both the key names and their order.
        assertEquals("""{"device":{},"user":{},"imp":{},"app":{},"tMax":500,"cur":"USD","regs":{}}""",
            Json.encodeToString(request))
        // assertEquals uses equals, so this passes only if BidResponse compares by value.
        assertEquals(BidResponse(1.25, "<div/>", "USD", "dsp", 320, 50, "https://click", "https://impression"),
            Json.decodeFromString<BidResponse>(response))
    }

    @Test
    fun bidResponseLackingAKeyFailsToDecode() {
        // Cutting the last pair, leading comma included, keeps the JSON valid, so the failure
        // comes from the missing key alone.
        val lacking = response.replace(""","impressionTracker":"https://impression"""", "")
        assertThrows(SerializationException::class.java) { Json.decodeFromString<BidResponse>(lacking) }
    }
}

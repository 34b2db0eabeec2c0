/*
 * Checks BrazeMediationSDK.apply against the Robolectric application's preferences and log. Given
 * consent, it must return true and write the "enabled" key of "com.braze.Braze". With a null
 * context it must return false and leave one debug entry under the "Usercentrics" tag. With a
 * context whose preference read throws, it must return false and log the thrown error under
 * logException's message.
 */
package com.usercentrics.sdk.mediation.sdk

import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import com.usercentrics.sdk.log.UsercentricsLogger
import com.usercentrics.sdk.models.common.UsercentricsVariant
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class BrazeMediationSDKTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun apply(context: Context?, consent: Boolean) = BrazeMediationSDK("Braze", UsercentricsLogger(), context).apply(consent, UsercentricsVariant.DEFAULT)

    @Test
    fun `consent enables then disables Braze`() {
        for (consent in listOf(true, false)) {
            assertTrue(apply(context, consent))
            // The default of !consent makes the check fail for a key that was never written.
            assertEquals(consent, context.getSharedPreferences("com.braze.Braze", Context.MODE_PRIVATE).getBoolean("enabled", !consent))
        }
    }

    @Test
    fun `no context is not applied and logged`() {
        assertFalse(apply(null, true))
        // single() also requires exactly one entry under the tag.
        assertEquals(Log.DEBUG, ShadowLog.getLogsForTag("Usercentrics").single().type)
    }

    @Test
    fun `a failing call goes through logException`() {
        val failing = object : ContextWrapper(context) {
            // Every preference read throws, so apply cannot reach storage.
            override fun getSharedPreferences(name: String, mode: Int) = throw IllegalStateException("no storage")
        }
        assertFalse(apply(failing, true))
        val log = ShadowLog.getLogsForTag("Usercentrics").single()
        assertEquals("Consent mediation failed for Braze", log.msg)
        assertEquals("no storage", log.throwable.message)
    }
}

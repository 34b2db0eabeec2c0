/*
 * Applies a consent decision to the Braze SDK by enabling or disabling it for the given context,
 * and returns true only when that call completes.
 */
package com.usercentrics.sdk.mediation.sdk

import android.content.Context
import com.braze.Braze
import com.usercentrics.sdk.log.UsercentricsLogger
import com.usercentrics.sdk.mediation.MediationSDK
import com.usercentrics.sdk.models.common.UsercentricsVariant

class BrazeMediationSDK(
    override val name: String,
    override val logger: UsercentricsLogger,
    private val context: Context?,
) : MediationSDK(
    name = name,
    logger = logger
) {
    override fun apply(consent: Boolean, variant: UsercentricsVariant): Boolean {
        val appContext = context
        // Without a context Braze cannot be toggled, so the consent is reported as not applied.
        if (appContext == null) {
            logger.debug("Braze consent not applied: no context available")
            return false
        }

        return try {
            // Fails with a Throwable when Braze is not on the classpath
            Class.forName("com.braze.Braze")
            if (consent) {
                Braze.enableSdk(appContext)
            } else {
                Braze.disableSdk(appContext)
            }
            true
        } catch (t: Throwable) {
            logException(t)
            false
        }
    }
}

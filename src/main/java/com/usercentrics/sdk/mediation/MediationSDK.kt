/*
 * The base of every consent mediation target: applies a consent decision to one third-party SDK.
 */
package com.usercentrics.sdk.mediation

import com.usercentrics.sdk.log.UsercentricsLogger
import com.usercentrics.sdk.models.common.UsercentricsVariant

abstract class MediationSDK(
    open val name: String,
    open val logger: UsercentricsLogger,
) {
    /** Returns true when the consent reached the SDK. */
    abstract fun apply(consent: Boolean, variant: UsercentricsVariant): Boolean

    fun logException(t: Throwable) {
        logger.error("Consent mediation failed for $name", t)
    }
}

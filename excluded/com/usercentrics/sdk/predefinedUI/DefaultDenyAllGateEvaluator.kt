/*
 * Decides whether a deny-all action may go ahead. It redirects to the first layer only for the TCF
 * variant coming from the second layer, with consent-or-pay enabled and no active subscription.
 */
package com.usercentrics.sdk.predefinedUI

import com.usercentrics.sdk.models.common.UsercentricsVariant
import com.usercentrics.sdk.services.deviceStorage.DeviceStorage
import com.usercentrics.sdk.services.tcf.TCFDecisionUILayer
import com.usercentrics.sdk.services.tcf.TCFUseCase

internal class DefaultDenyAllGateEvaluator(
    private val deviceStorage: DeviceStorage,
    private val tcfInstance: TCFUseCase
) : DenyAllGateEvaluator {

    override fun evaluate(variant: UsercentricsVariant, fromLayer: TCFDecisionUILayer): DenyAllGateResult {
        // For example, TCF on the second layer with consent-or-pay enabled but an active
        // subscription gives Proceed.
        val shouldRedirect =
            variant == UsercentricsVariant.TCF
                    && fromLayer == TCFDecisionUILayer.SECOND_LAYER
                    && tcfInstance.isConsentOrPayEnabled
                    && !deviceStorage.consentOrPaySubscriptionActive

        return if (shouldRedirect) DenyAllGateResult.RedirectToFirstLayer else DenyAllGateResult.Proceed
    }
}

/*
 * A link shown on the banner, such as the privacy policy, with its label and its type.
 */
package com.usercentrics.sdk.models.settings

enum class PredefinedUILinkType {
    PRIVACY_POLICY,
    IMPRINT,
    SUBSCRIBER_LOGIN,
}

data class PredefinedUILink(val label: String, val type: PredefinedUILinkType)

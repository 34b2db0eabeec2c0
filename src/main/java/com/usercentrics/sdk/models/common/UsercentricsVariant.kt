/*
 * The three consent variants passed to each mediation target's apply.
 */
package com.usercentrics.sdk.models.common

enum class UsercentricsVariant { DEFAULT, CCPA, TCF }

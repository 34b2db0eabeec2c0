/*
 * One service's consent values by type, as internal banner states hold them.
 */
package com.usercentrics.sdk.models.settings

data class PredefinedUIDecision(val serviceId: String, val values: Map<String, Boolean>)

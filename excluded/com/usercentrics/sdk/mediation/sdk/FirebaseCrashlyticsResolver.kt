/*
 * Looks up the Crashlytics singleton by reflection and returns null instead of throwing when the
 * class is missing or the call fails.
 */
package com.usercentrics.sdk.mediation.sdk

import com.google.firebase.crashlytics.FirebaseCrashlytics

internal fun resolveFirebaseCrashlytics(): FirebaseCrashlytics? {
    return try {
        val firebaseCrashlyticsClass = Class.forName("com.google.firebase.crashlytics.FirebaseCrashlytics")
        firebaseCrashlyticsClass.getMethod("getInstance")
            .invoke(null) as? FirebaseCrashlytics
    } catch (_: Throwable) {
        null
    }
}

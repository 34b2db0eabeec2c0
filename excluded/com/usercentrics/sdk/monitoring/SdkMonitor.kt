/*
 * Keeps one optional, lock-guarded Sentry scopes instance, built from its own client, for
 * reporting the SDK's own errors, breadcrumbs and tags. Call initialize first with a non-blank
 * DSN. Until then, and after close, every reporting call returns without doing anything. Outbound
 * data passes through MonitoringPayloadSanitizer and scrubOutboundEvent. Any LinkageError or
 * Exception thrown by Sentry is logged to logcat and swallowed.
 */
package com.usercentrics.sdk.monitoring

import android.util.Log
import io.sentry.Breadcrumb
import io.sentry.IScopes
import io.sentry.Scope
import io.sentry.Scopes
import io.sentry.SentryClient
import io.sentry.SentryEvent
import io.sentry.SentryOptions

internal object SdkMonitor {

    /**
     * Null means not initialized, failed to initialize, or closed; every read and write goes
     * through sdkMonitorHubLock.
     */
    private var sdkMonitorHub: IScopes? = null
    private val sdkMonitorHubLock = Any()

    private fun monitorLog(message: String, throwable: Throwable? = null) {
        Log.w("UsercentricsSdkMonitor", message, throwable)
    }

    fun initialize(dsn: String, release: String, environment: String, sampleRate: Double) {
        synchronized(sdkMonitorHubLock) {
            // A later call is ignored while a hub exists, so new options need close first; a blank
            // DSN leaves monitoring off.
            if (sdkMonitorHub != null || dsn.isBlank()) return

            try {
                val options = SentryOptions().apply {
                    this.dsn = dsn
                    this.release = release
                    this.environment = environment
                    this.sampleRate = sampleRate
                    this.isDebug = false
                    this.isSendDefaultPii = false
                    // Runs on each event just before sending, removing user, request and
                    // server-name data.
                    this.beforeSend = SentryOptions.BeforeSendCallback { event, _ ->
                        scrubOutboundEvent(event)
                        event
                    }
                }

                val client = SentryClient(options)
                // Three separate Scope objects are created from the same options, and binding the
                // client routes captures through these options.
                val hub = Scopes(
                    Scope(options),
                    Scope(options),
                    Scope(options),
                    "usercentrics-sdk-monitor"
                ).apply {
                    bindClient(client)
                }
                sdkMonitorHub = hub
            } catch (throwable: LinkageError) {
                sdkMonitorHub = null
                monitorLog("initialize degraded to no-op", throwable)
            } catch (throwable: Exception) {
                sdkMonitorHub = null
                monitorLog("initialize degraded to no-op", throwable)
            }
        }
    }

    private fun scrubOutboundEvent(event: SentryEvent) {
        event.user = null
        event.request = null
        event.serverName = null
    }

    fun captureException(throwable: Throwable, context: Map<String, String>) {
        // VirtualMachineError, such as OutOfMemoryError, is skipped before any lookup or
        // sanitizing is done.
        if (throwable is VirtualMachineError) return

        // The hub is read under the lock but used outside it, so a concurrent close may act on the
        // same hub while this call runs.
        val hub = synchronized(sdkMonitorHubLock) { sdkMonitorHub } ?: return
        val sanitizedContext = MonitoringPayloadSanitizer.sanitizeTags(context)
        try {
            // When sanitizing leaves no tags, the scope callback is skipped; otherwise the tags
            // are set only for this capture.
            if (sanitizedContext.isEmpty()) {
                hub.captureException(throwable)
            } else {
                hub.captureException(throwable) { scope ->
                    sanitizedContext.forEach { (key, value) ->
                        scope.setTag(key, value)
                    }
                }
            }
        } catch (throwable: LinkageError) {
            monitorLog("captureException degraded to no-op", throwable)
        } catch (throwable: Exception) {
            monitorLog("captureException degraded to no-op", throwable)
        }
    }

    fun addBreadcrumb(message: String, category: String) {
        val hub = synchronized(sdkMonitorHubLock) { sdkMonitorHub } ?: return
        val breadcrumb = Breadcrumb().apply {
            // Only the message is sanitized; the category is passed through as given.
            this.message = MonitoringPayloadSanitizer.sanitizeBreadcrumbMessage(message)
            this.category = category
        }
        try {
            hub.addBreadcrumb(breadcrumb)
        } catch (throwable: LinkageError) {
            monitorLog("addBreadcrumb degraded to no-op", throwable)
        } catch (throwable: Exception) {
            monitorLog("addBreadcrumb degraded to no-op", throwable)
        }
    }

    fun setTag(key: String, value: String) {
        val hub = synchronized(sdkMonitorHubLock) { sdkMonitorHub } ?: return
        // Unlike the per-capture tags in captureException, this tag goes on the configured scope
        // and so applies to later events.
        val sanitizedValue = MonitoringPayloadSanitizer.sanitizeTag(key, value)
        try {
            hub.configureScope {
                it.setTag(key, sanitizedValue)
            }
        } catch (throwable: LinkageError) {
            monitorLog("setTag degraded to no-op", throwable)
        } catch (throwable: Exception) {
            monitorLog("setTag degraded to no-op", throwable)
        }
    }

    fun captureAndFlush(throwable: Throwable, context: Map<String, String>, timeoutMillis: Long) {
        if (throwable is VirtualMachineError) return

        val hub = synchronized(sdkMonitorHubLock) { sdkMonitorHub } ?: return
        // captureException checks the hub again and handles its own errors; the flush then waits
        // up to timeoutMillis for queued events.
        captureException(throwable, context)
        try {
            hub.flush(timeoutMillis)
        } catch (throwable: LinkageError) {
            monitorLog("flush degraded to no-op", throwable)
        } catch (throwable: Exception) {
            monitorLog("flush degraded to no-op", throwable)
        }
    }

    fun close() {
        synchronized(sdkMonitorHubLock) {
            try {
                sdkMonitorHub?.close()
            } catch (throwable: LinkageError) {
                monitorLog("close degraded to no-op", throwable)
            } catch (throwable: Exception) {
                monitorLog("close degraded to no-op", throwable)
            } finally {
                // Cleared in finally, so a failing close still resets the monitor and lets
                // initialize run again.
                sdkMonitorHub = null
            }
        }
    }

    internal fun sampleRateForTesting(): Double? = synchronized(sdkMonitorHubLock) {
        sdkMonitorHub?.options?.sampleRate
    }

    /**
     * Lets tests inject or clear a hub without going through initialize; passing null disables
     * monitoring.
     */
    internal fun setHubForTesting(testHub: IScopes?) {
        synchronized(sdkMonitorHubLock) {
            sdkMonitorHub = testHub
        }
    }

    fun isInitializedForTesting(): Boolean = synchronized(sdkMonitorHubLock) {
        sdkMonitorHub != null
    }
}

/*
 * Bundles a nullable application context with account and install identifiers.
 */
package com.evdedex.sdk

import android.content.Context

data class MonitoringInternalInitParams(
    val applicationContext: Context?,
    val accountId: String?,
    val appInstallId: String?
)

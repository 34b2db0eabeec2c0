/*
 * A banner button: its label and the choice it stands for.
 */
package com.usercentrics.sdk.ui.components

enum class UCButtonType {
    ACCEPT_ALL,
    SUBSCRIBE,
}

data class UCButtonSettings(val label: String, val type: UCButtonType)

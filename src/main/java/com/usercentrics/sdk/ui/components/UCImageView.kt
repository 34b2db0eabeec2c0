/*
 * The image view of the banner's components.
 */
package com.usercentrics.sdk.ui.components

import android.content.Context
import android.widget.ImageView

class UCImageView(context: Context) : ImageView(context)

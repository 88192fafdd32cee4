/*
 * Serializable named item whose icon is stored as a drawable resource name and looked up at
 * runtime.
 */
package com.torteren.number.locator.phonenumbertracker.DataClasses

import android.content.Context
import kotlinx.serialization.Serializable

@Serializable
data class Wonder(
    val name: String = "",
    val iconResId: String = "",  // 图标名（用 String 存，动态加载）
    val thumbnailUrl: String = ""   // 可选：在线图标
) {
    fun getDrawableResId(context: Context): Int {
        // getIdentifier returns 0 when no drawable in this package matches the name.
        return context.resources.getIdentifier(iconResId, "drawable", context.packageName)
    }
}

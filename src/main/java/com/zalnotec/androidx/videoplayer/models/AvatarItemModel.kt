/*
 * Describes one avatar item by an optional title and image URL.
 */
package com.zalnotec.androidx.videoplayer.models

data class AvatarItemModel(
    val title: String? = null,
    val imageUrl: String? = null
) {
    /**
     * True only when the URL ends in .json, in any letter case; a null URL gives false.
     */
    val isAnimated: Boolean
        get() = imageUrl?.endsWith(".json", ignoreCase = true) == true
}

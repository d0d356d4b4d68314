/*
 * Groups avatar items under an optional name, with an empty item list by default.
 */
package com.zalnotec.androidx.videoplayer.models

data class AvatarCategoryModel(
    val name: String? = null,
    val items: List<AvatarItemModel> = emptyList()
)

/*
 * Holds an avatar catalog as a list of categories, empty by default.
 */
package com.zalnotec.androidx.videoplayer.models

data class AvatarCatalogModel(
    val categories: List<AvatarCategoryModel> = emptyList()
)

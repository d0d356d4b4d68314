/*
 * Pairs an integer icon and an integer login type with a text label.
 */
package com.zalnotec.androidx.videoplayer.models

data class NewLoginOptionModel(
    val icon: Int,
    val loginType: Int,
    val label: String
)

/*
 * Tags a list of untyped payload items with a media type, a name and an order, and adds checks on
 * type and emptiness.
 */
package com.zalnotec.androidx.videoplayer.models

import unnamed.MediaType

data class HomeContentGroup(
    val type: MediaType,
    val name: String = "",
    val payLoad: List<Any> = emptyList(),
    val order: Int = 0
) {

    fun isShow(): Boolean{
        return type == MediaType.SHOW
    }

    fun isNotEmpty(): Boolean{
        return payLoad.isNotEmpty()
    }

    fun isChannel(): Boolean{
        return type == MediaType.CHANNEL
    }

    fun isPublisher(): Boolean{
        return type == MediaType.PUBLISHERS
    }

}

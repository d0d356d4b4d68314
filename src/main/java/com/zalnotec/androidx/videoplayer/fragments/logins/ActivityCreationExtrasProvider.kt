/*
 * Produces creation extras for activity-scoped ViewModels: the supplied producer's result if one
 * was given, otherwise the host activity's default extras, read at each call.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {

    val extrasProducer: (() -> CreationExtras)? = extrasProducer

    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}

/*
 * Produces creation extras for activity-scoped ViewModels. It uses the supplied producer when
 * present, otherwise the host activity's default extras, resolved on each invoke.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class SecondActivityCreationExtrasProvider(
    extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {

    val extrasProducer: (() -> CreationExtras)? = extrasProducer
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}

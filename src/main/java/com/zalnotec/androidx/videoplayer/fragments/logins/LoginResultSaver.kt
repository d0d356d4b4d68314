/*
 * Saves an authorized login result to the profile store.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins

import unnamed.LoginResult
import unnamed.ProfileManager

class LoginResultSaver(
    private val result: LoginResult,
    private val fragment: DnsCodeLoginFragment,
) {
    fun save(isDefault: Boolean) {
        // The cast throws ClassCastException unless result is LoginResult.Authorized.
        val authorized = result as LoginResult.Authorized
        ProfileManager.applyLoginResult(fragment.mContext, authorized.data, isDefault)
    }
}

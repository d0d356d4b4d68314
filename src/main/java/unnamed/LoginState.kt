package unnamed

/** The answer to a universal-code activation. */
sealed class LoginState {
    /** Activated; data is null when the server gave no device count. */
    data class Success(val data: UniversalLoginData?) : LoginState()
    data class Error(val message: String) : LoginState()
    data class DeviceLimit(val message: String) : LoginState()
    /** The code is bound to another device; message carries the code to confirm the override with. */
    data class AlreadyUsed(val message: String) : LoginState()
}

/** What an activation gives: the devices the code may still be used on. */
data class UniversalLoginData(val remainingDevices: Int)

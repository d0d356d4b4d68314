package unnamed

/** Where the answer to a short (DNS) code sends the login screen next. */
sealed class NavigationEvent {
    /** The code names a provider DNS: log in there (user and password, or QR). */
    data class DnsCode(val url: String, val code: String, val oneStream: Boolean, val name: String) : NavigationEvent()
    object ActiveDevice : NavigationEvent()
    object MacKey : NavigationEvent()
    data class Error(val message: String) : NavigationEvent()
}

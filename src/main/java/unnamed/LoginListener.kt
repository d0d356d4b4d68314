package unnamed

/** What comes of re-logging into a connection that is saved already (ProfileManager.checkSavedLogin). */
interface LoginListener {
    /** Its content is loaded and the provider offers what it did: go straight on. */
    fun onAuthorized()

    /** The provider now offers other kinds of content (live, movie, series) than were loaded. */
    fun onMediaTypesChanged(changedMediaTypes: Set<String>)

    /** Nothing loaded to go on with: load it. */
    fun onCancelled()
}

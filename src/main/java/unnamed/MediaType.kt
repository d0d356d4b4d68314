package unnamed

/** The kinds of content group that the l19 home screen shows. */
enum class MediaType {
    SHOW,
    CHANNEL,
    PUBLISHERS
}

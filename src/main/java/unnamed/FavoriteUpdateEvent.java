package unnamed;

/**
 * Posted on the default EventBus when an item is added to or removed from the favourites, so
 * that the screens showing favourites reload them.
 */
public class FavoriteUpdateEvent {
}

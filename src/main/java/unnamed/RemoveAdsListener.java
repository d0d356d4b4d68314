package unnamed;

/**
 * A screen that shows or hides the offer to remove the ads; told when the purchase state may
 * have changed.
 */
public interface RemoveAdsListener {
    void onRemoveAdsUpdated();
}

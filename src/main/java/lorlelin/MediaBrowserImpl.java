package lorlelin;

/**
 * The media browser implementation that posts the delivery tasks (the media library keeps its
 * own MediaBrowserCompat.MediaBrowserImpl package-private).
 */
public interface MediaBrowserImpl {
}

package lorlelin;

/**
 * Stand-in for the multi-type list item interface of a list-adapter library (not on Maven
 * Central), under the name the app imports: an item tells its view type.
 */
public interface MultiItemEntity {
    int getItemType();
}

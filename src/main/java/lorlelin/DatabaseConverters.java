package lorlelin;

/**
 * The type converters of LocalDatabase. The entities hold only numbers, strings and booleans,
 * which Room stores as they are, so none is needed.
 */
public class DatabaseConverters {
}

/*
 * Declares an empty final class with no members or behavior.
 */
package lorlelin;

public final class EmptyMarker {
}

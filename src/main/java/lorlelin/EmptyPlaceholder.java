/*
 * Class with no fields or methods beyond its default constructor.
 */
package lorlelin;

public class EmptyPlaceholder {

}

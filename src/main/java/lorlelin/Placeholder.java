/*
 * Declares an empty public class with no fields or methods.
 */
package lorlelin;

public class Placeholder {

}

/*
 * Single-method filter that decides whether a given string key is accepted.
 */
package lorlelin;

public interface StringFilter {
    boolean accept(String key);
}

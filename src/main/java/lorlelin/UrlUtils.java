/*
 * One static helper that picks a file suffix out of a URL string.
 */
package lorlelin;

/**
 * Parts of a URL.
 */
public class UrlUtils {

    /** The file suffix of the URL's last path segment with its dot (".jpg"), else ".png". */
    public static String getFileSuffix(String url) {
        // Cutting from the first ? or # drops query and fragment: "pics/cat.jpg?w=2#top" becomes
        // "pics/cat.jpg", name "cat.jpg", dot 3, result ".jpg".
        String path = url.replaceAll("[?#].*", "");
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot > 0 && dot < name.length() - 1 ? name.substring(dot) : ".png";
    }
}

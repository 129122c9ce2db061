/*
 * String.matches needs the whole input to fit, so spaces, dashes or a country prefix fail.
 */
package lorlelin;

/**
 * Checks of what the user types in.
 */
public class ValidateUtil {

    /** A mainland mobile number: 11 digits, starting 13 to 19. */
    public static boolean isMobileNumber(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}

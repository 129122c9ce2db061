/*
 * Unchecked Android runtime exception that carries only a message string.
 */
package lorlelin;

import android.util.AndroidRuntimeException;

public final class CompatRuntimeException extends AndroidRuntimeException {

    public CompatRuntimeException(String message) {
        super(message);
    }
}

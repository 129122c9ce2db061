package lorlelin;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a method that runs its work at most once, guarded by a started flag.
 */
@Target(ElementType.METHOD)
public @interface Guarded {
}

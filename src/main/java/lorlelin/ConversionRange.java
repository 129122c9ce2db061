package lorlelin;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a type with a from/to range and an optional spec class.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ConversionRange {

    /**
     * Kept in class files only; runtime reflection cannot read these values.
     */
    int from();

    int to();

    /**
     * Object.class is the default when no spec is given.
     */
    Class<?> spec() default Object.class;
}

package lorlelin;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @describe：编码参数注解
 * <p>
 * 用于标记方法参数的编码方式，运行时保留。
 */
@Target(ElementType.PARAMETER) // 只能用于方法参数
@Retention(RetentionPolicy.RUNTIME) // 运行时保留
@Documented
public @interface EncodingParam {
    /**
     * 编码类型，默认为二进制
     */
    String encoding() default "binary";
}

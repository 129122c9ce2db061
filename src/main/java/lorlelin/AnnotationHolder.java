/*
 * Groups fifteen empty annotation types nested in one holder class. None declares elements, a
 * target or a retention, so each gets the language default of class-file retention and is not
 * readable through reflection at run time.
 */
package lorlelin;

/**
 * 注解容器类
 */
public class AnnotationHolder {
    public @interface Alpha {
    }

    public @interface Beta {
    }

    public @interface Gamma {
    }

    public @interface Delta {
    }

    public @interface Epsilon {
    }

    public @interface Zeta {
    }

    public @interface Eta {
    }

    public @interface Theta {
    }

    public @interface Iota {
    }

    public @interface Kappa {
    }

    public @interface Lambda {
    }

    public @interface Mu {
    }

    public @interface Nu {
    }

    public @interface Xi {
    }

    public @interface Omicron {
    }
}

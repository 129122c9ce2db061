/*
 * A single shared Object; its identity is all it carries.
 */
package lorlelin;

/**
 * The value that table-change observers emit: it carries nothing, it only says "query again"
 * (room-rxjava2's RxRoom.NOTHING; that artifact is not served).
 */
public final class RxQuery {
    public static final Object NOTHING = new Object();
}

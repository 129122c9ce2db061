/*
 * A do-nothing error callback that fits EmptyImageLoader.load's emptyCallback and ignores the
 * message.
 */
package lorlelin

/**
 * An image container's picture gave no size: its view keeps the height it has.
 */
object EmptyImageCallback : (String?) -> Unit {
    override fun invoke(error: String?) {
    }
}

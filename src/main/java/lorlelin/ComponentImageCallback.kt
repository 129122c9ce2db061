package lorlelin

import android.view.ViewGroup
import android.widget.ImageView

/**
 * The size of an image container's picture is known: the view keeps its width between its margins
 * and takes the height that the picture's proportions give it.
 */
class ComponentImageCallback(
    private val imageView: ImageView,
    private val fragment: HomeFragment
) : (ImageSizeUtils.ImageSize) -> Unit {

    override fun invoke(size: ImageSizeUtils.ImageSize) {
        val params = imageView.layoutParams as? ViewGroup.MarginLayoutParams
        // A fragment that is no longer added has no context for requireContext, so the call
        // returns early and the layout is left as it is.
        if (!fragment.isAdded || params == null || !size.isValid) return
        val width = DensityUtils.getScreenWidth(fragment.requireContext()) - params.leftMargin - params.rightMargin
        // Integer arithmetic. On a 1080 px screen with 16 px margins on each side, the width is
        // 1048 px, and a 750 by 300 picture gives 1048 * 300 / 750 = 419 px.
        params.height = width * size.height / size.width
        imageView.layoutParams = params
    }
}

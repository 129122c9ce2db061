/*
 * Adapts HomeCardLayout's tag-step event to the home fragment, passing the tag's entity straight
 * to shopCardNextStep.
 */
package lorlelin

import com.platform.tuhuahua.bean.MallTagInfoEntity
import com.platform.tuhuahua.widget.HomeCardLayout

/**
 * The home card's button: the step of the card's tag.
 */
class CardCallbackOne(private val fragment: HomeFragment) : HomeCardLayout.TagStepCallback {
    override fun onTagStep(item: MallTagInfoEntity) = fragment.shopCardNextStep(item)
}

/*
 * Forwards a card's tip title and content unchanged to the fragment's showXPopupView.
 */
package lorlelin

import com.platform.tuhuahua.widget.HomeCardLayout

/**
 * A tip of the home card: shown in the popup below the page's top.
 */
class CardCallbackThree(private val fragment: HomeFragment) : HomeCardLayout.TipsCallback {
    override fun onTips(title: String, content: String) = fragment.showXPopupView(title, content)
}

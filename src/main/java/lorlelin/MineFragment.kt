/*
 * Fills its layout's fl_mine container with a child WebViewFragment for a URL from the string
 * resources.
 */
package lorlelin

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.platform.tuhuahua.R

/** The 我的 tab: the user page (the setting mine_page_url) in a web tab. */
class MineFragment : Fragment(R.layout.fragment_mine) {

    companion object {
        fun newInstance(): MineFragment = MineFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only on a first start: after recreation the child manager restores the web fragment
        // itself, so adding it again would stack a second one.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.fl_mine, WebViewFragment.newInstance(getString(R.string.mine_page_url)))
                .commit()
        }
    }
}

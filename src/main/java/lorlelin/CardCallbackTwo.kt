/*
 * Routes the card layout's two credit events to the fragment: onCreditApply goes to creditApply,
 * and onCreditNext passes its entity to creditNextStep.
 */
package lorlelin

import com.platform.tuhuahua.bean.DataEntity
import com.platform.tuhuahua.widget.HomeCardLayout

/**
 * The home card's credit steps: the application while it has no credit state, else the next step.
 */
class CardCallbackTwo(private val fragment: HomeFragment) : HomeCardLayout.CreditCallback {
    override fun onCreditApply() = fragment.creditApply()

    override fun onCreditNext(dataEntity: DataEntity) = fragment.creditNextStep(dataEntity)
}

/*
 * Binds MessageBean items to carousel pages that are all inflated from one layout and drawn by
 * HuanBannerViewHolder in one of two styles, chosen by message type. Binding stores the bean as
 * the item view's tag. The click listener set on each bind reads that tag back and passes it, with
 * the position, to the current item click listener. The other two holder classes draw the same two
 * span-colored texts on their own, without tag, background or labels.
 */
package lorlelin

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.platform.tuhuahua.R
import com.platform.tuhuahua.bean.MessageBean
import com.youth.banner.adapter.BannerAdapter

internal class LayoutBannerAdapter(
    data: List<MessageBean>,
    onItemClickListener: OnItemClickListener
) : BannerAdapter<MessageBean, LayoutBannerAdapter.HuanBannerViewHolder>(data) {
    /**
     * Read only when a click happens, so assigning a new listener also affects pages that are
     * already bound.
     */
    var itemClickListener: OnItemClickListener = onItemClickListener

    /**
     * Asserts that data is non-null, so a null item throws. The listener is replaced on every
     * bind, so the position it captures matches the item now shown.
     */
    override fun onBindView(holder: HuanBannerViewHolder?, data: MessageBean?, position: Int, size: Int) {
        (holder as HuanBannerViewHolder).bind(data!!, position)
        holder.itemView.setOnClickListener {
            handleItemClick(position, it)
        }
    }

    /**
     * attachToRoot is false because the RecyclerView adds the returned view itself.
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): HuanBannerViewHolder {
        val view = LayoutInflater.from(parent!!.context).inflate(R.layout.home_scroll_huan_layout, parent, false)
        return HuanBannerViewHolder(view)
    }

    private fun handleItemClick(position: Int, view: View) {
        // The tag is the MessageBean that HuanBannerViewHolder.bind stored on this view.
        itemClickListener.onItemClick(view.tag, position)
    }

    class YuBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var descView: TextView? = itemView.findViewById(R.id.tv_yu_desc)

        fun bind(message: MessageBean, position: Int) {
            val spannableString = SpannableString("应还${message.amount}元")
            // The prefix is two characters, so the span from 2 to length - 1 covers only the
            // amount: amount 100 gives 应还100元, length 6, span [2, 5).
            spannableString.setSpan(
                ForegroundColorSpan(ColorLookup.resolve(itemView.context, R.color.color_323233)),
                2,
                spannableString.length - 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            descView?.apply {
                text = spannableString
                // Lets the view handle touches on clickable spans; the transparent highlight color
                // on the next line hides the press tint.
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = ColorLookup.resolve(context, android.R.color.transparent)
            }
        }
    }

    class FangBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var descView: TextView? = itemView.findViewById(R.id.tv_fang_desc)

        fun bind(message: MessageBean, position: Int) {
            val spannableString = SpannableString("${message.orderNum}笔，共${message.amount}元放款处理中")
            // The end is the length of the order count's string form, so orderNum 3 gives span [0,
            // 1).
            spannableString.setSpan(
                ForegroundColorSpan(ColorLookup.resolve(itemView.context, R.color.color_0961F5)),
                0,
                message.orderNum.toString().length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Counts back from the end to where the amount starts and stops before the 6-character
            // suffix 元放款处理中: orderNum 3 and amount 100 give 3笔，共100元放款处理中, length 13, span [4, 7).
            spannableString.setSpan(
                ForegroundColorSpan(ColorLookup.resolve(itemView.context, R.color.color_0961F5)),
                spannableString.length - "${message.amount}元放款处理中".length,
                spannableString.length - 6,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            descView?.apply {
                text = spannableString
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = ColorLookup.resolve(context, android.R.color.transparent)
            }
        }
    }

    class HuanBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var descView: TextView? = itemView.findViewById(R.id.tv_huan_desc)
        /**
         * These four views are asserted non-null, so a layout without one of them fails when the
         * holder is created; descView may be missing and is then skipped.
         */
        var bgView: View = itemView.findViewById(R.id.view_bg)!!
        var statusView: TextView = itemView.findViewById(R.id.tv_label_status)!!
        var labelView: TextView = itemView.findViewById(R.id.tv_huan_label)!!
        var arrowView: TextView = itemView.findViewById(R.id.tv_huan_arrow)!!

        fun bind(message: MessageBean, position: Int) {
            // Set first, so the adapter's click handler can read the bean back from the view.
            itemView.tag = message
            // Only types "1" and "2" are handled. For any other value a recycled view keeps the
            // texts, colors and icons of its previous item.
            when (message.messageType) {
                "1" -> {
                    val spannableString = SpannableString("应还${message.amount}元")
                    // Same span rule as YuBannerViewHolder.
                    spannableString.setSpan(
                        ForegroundColorSpan(ColorLookup.resolve(itemView.context, R.color.color_323233)),
                        2,
                        spannableString.length - 1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    descView?.apply {
                        text = spannableString
                        movementMethod = LinkMovementMethod.getInstance()
                        highlightColor = ColorLookup.resolve(itemView.context, android.R.color.transparent)
                    }

                    bgView.setBackgroundResource(R.drawable.bg_shape_ff833e_round_4)
                    statusView.apply {
                        text = "待还款"
                        setTextColor(ColorLookup.resolve(itemView.context, R.color.color_FF833E))
                        // The drawable arguments are left, top, right and bottom, and 0 means
                        // none, so the icon sits above the status text.
                        setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_huankuan, 0, 0)
                    }
                    labelView.text = "待还款"
                    arrowView.apply {
                        text = "去还款"
                        setTextColor(ColorLookup.resolve(itemView.context, R.color.color_FF833E))
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_huan, 0)
                    }
                }

                "2" -> {
                    val spannableString = SpannableString("${message.orderNum}笔，共${message.amount}元放款处理中")
                    // Same two spans as FangBannerViewHolder.
                    spannableString.setSpan(
                        ForegroundColorSpan(ColorLookup.resolve(itemView.context, R.color.color_0961F5)),
                        0,
                        message.orderNum.toString().length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        ForegroundColorSpan(ColorLookup.resolve(itemView.context, R.color.color_0961F5)),
                        spannableString.length - "${message.amount}元放款处理中".length,
                        spannableString.length - 6,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    descView?.apply {
                        text = spannableString
                        movementMethod = LinkMovementMethod.getInstance()
                        highlightColor = ColorLookup.resolve(context, android.R.color.transparent)
                    }
                    bgView.setBackgroundResource(R.drawable.bg_shape_267ef7_round_4)
                    statusView.apply {
                        text = "放款中"
                        setTextColor(ColorLookup.resolve(itemView.context, R.color.color_0961F5))
                        setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_fang, 0, 0)
                    }
                    labelView.text = "放款中"
                    arrowView.apply {
                        text = "去查看"
                        // The action text uses a darker blue than the status text.
                        setTextColor(ColorLookup.resolve(itemView.context, R.color.color_074EC4))
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_fang, 0)
                    }
                }
            }
        }
    }
}

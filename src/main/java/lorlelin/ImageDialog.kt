/*
 * Builds the whole popup in its initializer. The window has no title and a transparent background,
 * so only the layout's own shapes show. ImageLoader loads the component image, and both click
 * handlers end in dismiss.
 */
package lorlelin

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.ImageView
import com.platform.tuhuahua.R
import com.platform.tuhuahua.bean.ComponentsItemBean

/**
 * The image popup: the component's image; a tap on it goes to the listener and closes the popup,
 * as does the close button.
 */
class ImageDialog(context: Context, bean: ComponentsItemBean, listener: OnItemClickListener) : Dialog(context) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_image_layout)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The non-null assertion throws during construction if the layout lacks this view.
        val imageView = findViewById<ImageView>(R.id.img_dialog_image)!!
        ImageLoader.load(imageView, bean.componentImg)
        imageView.setOnClickListener {
            // The position is always 0. The listener gets the component first, and then the dialog
            // closes.
            listener.onItemClick(bean, 0)
            dismiss()
        }
        findViewById<View>(R.id.img_image_dialog_close)!!.setOnClickListener { dismiss() }
    }
}

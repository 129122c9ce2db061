/*
 * Slides a popup drawer's content view horizontally to a target left edge, then asks for the next
 * animation frame so the drag helper's slide keeps moving.
 */
package lorlelin;

import androidx.core.view.ViewCompat;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.widget.PopupDrawerLayout;

public class DrawerCloseRunnable implements Runnable {

    public final PopupDrawerLayout drawerLayout;

    public DrawerCloseRunnable(PopupDrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    @Override
    public void run() {
        // For a Left drawer the target left is 0. Otherwise it is the current left minus the
        // measured width, so left 0 and width 300 give -300.
        drawerLayout.dragHelper.smoothSlideViewTo(
                drawerLayout.drawerContent,
                drawerLayout.position == PopupPosition.Left ? 0 : drawerLayout.drawerContent.getLeft() - drawerLayout.drawerContent.getMeasuredWidth(),
                0);
        ViewCompat.postInvalidateOnAnimation(drawerLayout);
    }
}

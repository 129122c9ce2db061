/*
 * Skin rule handler that applies a color state list as the more-action color of a QMUIQQFaceView.
 * For any other view it only calls the skin helper's unsupported-rule warning with the view and
 * the rule key.
 */
package lorlelin;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.annotation.NonNull;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.handler.QMUISkinRuleColorStateListHandler;

public class MoreActionColorApplier extends QMUISkinRuleColorStateListHandler {

        @Override
        public void handle(@NonNull View view, @NonNull String key, ColorStateList value) {
            if (view instanceof QMUIQQFaceView) {
                ((QMUIQQFaceView) view).setMoreActionColor(value);
            } else {
                QMUISkinHelper.warnRuleNotSupport(view, key);
            }
        }
    }

package lorlelin;

import android.content.res.ColorStateList;
import android.view.View;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

public class MoreActionColorApplier extends ColorApplier {

        @Override
        public void apply(@NotNull View view, @NotNull String key, ColorStateList value) {
            // Views other than QMUIQQFaceView go to the fallback along with the key.
            if (view instanceof QMUIQQFaceView) {
                ((QMUIQQFaceView) view).setMoreActionColor(value);
            } else {
                ViewFallbacks.applyFallback(view, key);
            }
        }
    }

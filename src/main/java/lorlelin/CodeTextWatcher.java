/*
 * Only afterTextChanged acts. It passes the raw text to updateInputData, then redraws every box,
 * the highlight and the listener calls from the code that call returns.
 */
package lorlelin;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.platform.tuhuahua.widget.VerificationCodeView;

import java.util.List;

/**
 * Shows each typed digit in its box, highlights the next box and reports the input, and the code
 * once all its digits are in.
 */
public class CodeTextWatcher implements TextWatcher {

    public final VerificationCodeView view;

    public CodeTextWatcher(VerificationCodeView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String code = VerificationCodeView.updateInputData(view, s.toString());
        int length = VerificationCodeView.getCodeLength(view);
        List<TextView> boxes = VerificationCodeView.getCodeViews(view);
        for (int i = 0; i < length; i++) {
            // Boxes past the code's length are cleared, so deleting a digit empties its box. With
            // 6 boxes and the code "123", boxes 3 to 5 show nothing.
            boxes.get(i).setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
        // The highlight moves to the next empty box, capped at the last one. With 6 boxes, "123"
        // highlights index 3, and a full "123456" keeps index 5.
        VerificationCodeView.highlightPosition(view, Math.min(code.length(), length - 1));
        VerificationCodeView.CodeCompleteListener listener = VerificationCodeView.getListener(view);
        if (listener != null) {
            listener.onInputChanged(code);
            // onInputChanged fires on every change. onCodeComplete fires in addition on each
            // change that leaves the code at full length.
            if (code.length() == length) {
                listener.onCodeComplete(code);
            }
        }
    }
}

/*
 * Watches the phone field of a PhoneLoginPage. After each edit it stores the text on the page and
 * updates the send-code and login controls through the page's static accessors.
 */
package lorlelin;

import android.text.Editable;
import android.text.TextWatcher;

import com.platform.tuhuahua.R;

public class PhoneTextWatcher implements TextWatcher {
    public final PhoneLoginPage owner;

    public PhoneTextWatcher(PhoneLoginPage owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) { 

    }

    @Override
    public void afterTextChanged(Editable editable) {
        PhoneLoginPage.setPhone(owner, PhoneLoginPage.getPhoneEdit(owner).getText().toString());
        // Only a non-empty, 11-character value is checked as a mobile number; anything else greys
        // the send-code text and disables login.
        if (ResultCodeUtil.isNotEmpty(PhoneLoginPage.getPhone(owner)) && PhoneLoginPage.getPhone(owner).length() == 11) {
            if (ValidateUtil.isMobileNumber(PhoneLoginPage.getPhone(owner))) {
                // While the countdown is still running nothing is changed here, so the send-code
                // control keeps its countdown state.
                if (PhoneLoginPage.getCountDownTimer(owner).getRemaining() <= 0) {
                    PhoneLoginPage.getSendCodeView(owner).setEnabled(true);
                    PhoneLoginPage.getSendCodeView(owner).setTextColor(owner.requireContext().getColor(R.color.theme_union_wealth_blue));
                    // Login is enabled only when the code entered for the current page tag also
                    // passes validation.
                    if (PhoneLoginPage.isValidCode(owner, PhoneLoginPage.getPageTag(owner))) {
                        PhoneLoginPage.getLoginView(owner).setEnabled(true);
                    } else {
                        PhoneLoginPage.getLoginView(owner).setEnabled(false);
                    }
                }
            } else {
                // A number of the right length that fails validation keeps send-code enabled but
                // shows the disabled colour and blocks login.
                PhoneLoginPage.getSendCodeView(owner).setEnabled(true);
                PhoneLoginPage.getSendCodeView(owner).setTextColor(owner.requireContext().getColor(R.color.theme_disable));
                PhoneLoginPage.getLoginView(owner).setEnabled(false);
            }
        } else {
            PhoneLoginPage.getSendCodeView(owner).setEnabled(true);
            PhoneLoginPage.getSendCodeView(owner).setTextColor(owner.requireContext().getColor(R.color.theme_disable));
            PhoneLoginPage.getLoginView(owner).setEnabled(false);
        }
        
    }
}

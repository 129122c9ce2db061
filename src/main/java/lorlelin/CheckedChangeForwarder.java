/*
 * A checked-change listener that holds a ClickHost; its callback body is empty, so checked changes
 * do not reach the host.
 */
package lorlelin;

import android.widget.CompoundButton;

public class CheckedChangeForwarder implements
        CompoundButton.OnCheckedChangeListener {

    public final ClickHost host;

    public CheckedChangeForwarder(ClickHost host) {
        this.host = host;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
    }
}

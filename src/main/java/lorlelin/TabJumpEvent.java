/*
 * A plain event bean; the tab is a string id and stays null until setTab is called.
 */
package lorlelin;

/**
 * Asks the main screen to select a tab: "0" is the home tab.
 */
public class TabJumpEvent {
    public String tab;

    public String getTab() {
        return tab;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }
}

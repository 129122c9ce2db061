/*
 * Holds one bottom tab. TabEntity reads the title and drawable ids, while getIconUrl and
 * getJumpArg give the server's icon URLs and page. The selected flag picks the URL:
 * getIconUrl(true) gives selectedIconUrl, and getIconUrl(false) gives iconUrl.
 */
package lorlelin;

/**
 * A tab given by the server: its title, icon resources (0 for none), the URLs of its icon when not
 * selected and when selected, and the jump argument (the URL of its page).
 */
public class BottomTabItem implements TabEntity {

    public String title;
    public int icon;
    public int selectedIcon;
    public String iconUrl;
    public String selectedIconUrl;
    public String jumpArg;

    public BottomTabItem(String title, int icon, int selectedIcon, String iconUrl, String selectedIconUrl,
                         String jumpArg) {
        this.title = title;
        this.icon = icon;
        this.selectedIcon = selectedIcon;
        this.iconUrl = iconUrl;
        this.selectedIconUrl = selectedIconUrl;
        this.jumpArg = jumpArg;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return icon;
    }

    public String getIconUrl(boolean selected) {
        return selected ? selectedIconUrl : iconUrl;
    }

    public String getJumpArg() {
        return jumpArg;
    }
}

/*
 * A TabEntity with fixed values: a title and one icon resource, which both icon getters return.
 */
package lorlelin;

/**
 * A tab with a title and one icon for both states; the bar tints the icon by its state.
 */
public class SimpleTabEntity implements TabEntity {

    /**
     * The fields are public and not final, so the getters return whatever was last assigned.
     */
    public String title;
    public int icon;

    public SimpleTabEntity(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return icon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return icon;
    }
}

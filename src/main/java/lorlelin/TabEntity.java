/*
 * Implementations give fixed resource ids, as SimpleTabEntity does.
 */
package lorlelin;

/**
 * A tab of the main screen's bottom bar: its title and its icon resources when selected and when
 * not (0 for none).
 */
public interface TabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}

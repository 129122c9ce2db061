package lorlelin;

/**
 * Resource ids used as view tags.
 */
public final class ResourceIds {
  public static final class ViewIds {
    /**
     * Tag key for the view tree lifecycle owner. Readers and writers must use this same id.
     */
    public static final int view_tree_lifecycle_owner = R.id.view_tree_lifecycle_owner;
  }
}

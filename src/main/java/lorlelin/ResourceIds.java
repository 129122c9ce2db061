/*
 * Groups view-tag ids in two nested holders. The lifecycle-owner id is copied from the generated
 * R.id, while the other two are fixed integer literals.
 */
package lorlelin;

/**
 * Resource ids used as view tags.
 */
public final class ResourceIds {
  public static final class ViewIds {
    public static final int view_tree_lifecycle_owner = R.id.view_tree_lifecycle_owner;
  }

  public static final class ViewTreeIds {
    public static final int view_tree_saved_state_registry_owner = 0x7f0a0369;
    public static final int view_tree_view_model_store_owner = 0x7f0a036a;
  }
}

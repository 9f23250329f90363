package androidx.lifecycle.runtime;

/** @noinspection all */
public final class R {
  private R() {}

  public static final class id {
    public static int view_tree_lifecycle_owner = 0x7f060052;

    private id() {}
  }
}

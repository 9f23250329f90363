package androidx.lifecycle.viewmodel;

/** @noinspection all */
public final class R {
  private R() {}

  public static final class id {
    public static int view_tree_view_model_store_owner = 0x7f060055;

    private id() {}
  }
}

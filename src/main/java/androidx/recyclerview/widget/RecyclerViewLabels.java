package androidx.recyclerview.widget;

/**
 * Gives code outside this package the label RecyclerView adds to its exception messages (its
 * adapter, layout manager and context), which RecyclerView keeps package-private.
 */
public final class RecyclerViewLabels {
    private RecyclerViewLabels() {
    }

    public static String exceptionLabel(RecyclerView view) {
        return view.exceptionLabel();
    }
}

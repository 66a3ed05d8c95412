package unnamed;

/**
 * Stand-in for the Google Play services Tasks API's OnCompleteListener
 * (com.google.android.gms.tasks.OnCompleteListener), not rebuilt.
 */
public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}

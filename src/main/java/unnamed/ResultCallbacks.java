package unnamed;

/**
 * Receives the outcome of one operation: success with data, failure, or cancellation.
 */
public interface ResultCallbacks {
    void onSuccess(ResultData result);

    void onFailure(ParcelableValue pv);

    void onCancel();
}

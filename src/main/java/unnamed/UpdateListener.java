/*
 * Callback interface that receives an Update together with a long value.
 */
package unnamed;

public interface UpdateListener {
    void onUpdate(long j, Update update);
}

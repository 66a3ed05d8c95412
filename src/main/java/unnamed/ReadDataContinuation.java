/*
 * Continuation that saves its resumed value in rawData and sets the top bit of stateBits. It then
 * calls the store's readDataOrHandleCorruption again with false and itself, so that call receives
 * the fields held here.
 */
package unnamed;

import java.io.Serializable;

@ContinuationMetadata(c = "androidx.datastore.core.DataStoreImpl", f = "DataStoreImpl.kt", l = {365, 366, 368, 369, 380, 384}, m = "readDataOrHandleCorruption")
public final class ReadDataContinuation extends ContinuationBase {
    public final DataStoreEngine<Object> store;
    public Object stageInput;
    public Object rawData;
    public boolean corrupted;
    public Object stageResult;
    public Serializable serializedState;
    public StoreData dataStore;
    public int retryCount;
    public int stateBits;

    public ReadDataContinuation(DataStoreEngine<Object> store, ContinuationBase completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.rawData = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.store.readDataOrHandleCorruption(false, this);
    }
}

package unnamed;

public final class ThrowingStub implements ResultStub {
    @Override // unnamed.ResultStub
    public final StubResult getResult() {
        throw null;
    }

    @Override // unnamed.ResultStub
    public final boolean isReady() {
        throw null;
    }

    @Override // unnamed.ResultStub
    public final int size() {
        throw null;
    }
}

package unnamed;

import java.util.Objects;

public final class ViewModelWrapper extends BaseActor implements Resettable {
    // Not meant to be called: always fails with a NullPointerException.
    public ViewModelWrapper() {
        super(Objects.requireNonNull((BaseMessage) null));
    }

    @Override // unnamed.Resettable
    public final String getName() {
        // Expects message to be a ViewModel; any other type throws ClassCastException.
        return ((ViewModel) message).getTitle();
    }

    public ViewModelWrapper(BaseMessage baseMessage) {
        super(baseMessage);
    }
}

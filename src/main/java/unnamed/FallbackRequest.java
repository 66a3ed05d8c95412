package unnamed;

public final class FallbackRequest extends BaseActor implements Resettable
{

    public FallbackRequest()
    {
        // The helper throws before the superclass constructor can run, so no object is ever built
        // this way.
        super(rejectConstruction());
    }

    public FallbackRequest(ActorConfig actorConfig)
    {
        super(actorConfig);
    }

    // The no-argument constructor always fails before the superclass constructor runs.
    private static ActorConfig rejectConstruction()
    {
        throw null;
    }

}

/*
 * An actor whose setters forward a duration, a key name or a text value to its target, cast to
 * ServiceCallBuilder. Each setter calls the inherited checkState before writing. The no-argument
 * constructor passes a null config to the base actor.
 */
package unnamed;

public final class ServiceCallSender
    extends BaseActor
    implements Resettable
{

    public ServiceCallSender()
    {
        super(null);
    }

    public ServiceCallSender(ActorConfig actorConfig)
    {
        super(actorConfig);
    }

    public final void setDurationMillis(long durationMillis)
    {
        checkState();
        ((ServiceCallBuilder) target).putDuration(durationMillis);
    }

    public final void setKeyName(String keyName)
    {
        checkState();
        ((ServiceCallBuilder) target).putKey(keyName);
    }

    public final void setTextValue(String textValue)
    {
        checkState();
        ((ServiceCallBuilder) target).putText(textValue);
    }
}

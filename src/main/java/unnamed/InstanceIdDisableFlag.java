/*
 * Reports a boolean flag that is registered once, with a default of false, when the class loads.
 */
package unnamed;

public final class InstanceIdDisableFlag implements Enabled
{
    @Deprecated
    public static final FlagValue disableInstanceIdFlag;
    
    @Override
    public final boolean isEnabled() {
        return (boolean)InstanceIdDisableFlag.disableInstanceIdFlag.get();
    }
    
    static {
        disableInstanceIdFlag = ServerTokenHolder.flagStore.createFlag("measurement.integration.disable_firebase_instance_id", false);
    }
}

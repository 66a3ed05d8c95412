/*
 * Supplies a value built from the provider's context on each get call, with type choosing between
 * a flag-gated factory result and a plain ContextHolder wrapper.
 */
package unnamed;

import android.content.Context;

public final class ContextProvider implements Factory {
    public final ContextSource provider;
    public final int type;

    @Override
    public final Object get() {
        Context context;
        switch (this.type) {
            // Type 0 returns null whenever the flag reads false, so callers must allow a null
            // result.
            case 0: {
                context = this.provider.getContext();
                FlagReader reader = FeatureFlags.CONTEXT_FLAG;
                Object configHolder5 = ((Boolean) ConfigHolder5.instance.flags.read(reader)).booleanValue()
                        ? AdContextFactory.create(context)
                        : null;
                return configHolder5;
            }
            default: {
                Context context0 = this.provider.getContext();
                return new ContextHolder(context0);
            }
        }
    }

    public ContextProvider(ContextSource provider, int typeId) {
        this.type = typeId;
        this.provider = provider;
    }
}

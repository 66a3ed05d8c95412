/*
 * Supplies a signal generator object from a dynamically loaded module. loadSignalGenerator loads
 * the module's binder, adapts it to a SignalGeneratorCreator either directly or through a proxy,
 * and asks it for a generator built from the wrapped context and the stored options. Every failure
 * returns null, and so does the fallback. createRemoteSignalGenerator skips module loading and
 * delegates to the given RemoteCreator.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import j$.util.Objects;

public final class SignalGeneratorProvider extends SignalProvider {
    public final Context context;
    public final GeneratorOptions options;

    public SignalGeneratorProvider(ProviderFactory factory, Context context, GeneratorOptions options) {
        super();
        this.context = context;
        this.options = options;
        // factory is only checked for null and is not stored.
        Objects.requireNonNull(factory);
    }

    @Override
    public final Object getFallbackSignalGenerator() {
        return null;
    }

    @Override
    public final Object loadSignalGenerator() {
        SignalGeneratorCreator creator;
        IInterface iface;
        ObjectWrapper wrapper = new ObjectWrapper(this.context);
        try {
            // Any Exception while loading returns null before a creator is used.
            IBinder creatorBinder = (IBinder) DynamiteLoader.forContext(this.context)
                    .loadModule("com.google.android.gms.ads" + ".Dynam" + "iteS" + "ig" + "nal" + "Generator" + "C" + "reator" + "Impl");
            int version = ClientVersions.version;
            if (creatorBinder == null) {
                creator = null;
            } else {
                iface = creatorBinder.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator");
                // A binder in the same process yields its local interface; otherwise calls go
                // through a proxy on the binder.
                if ((iface instanceof SignalGeneratorCreator)) {
                    creator = ((SignalGeneratorCreator) iface);
                } else {
                    creator = new SignalGeneratorCreatorProxy(creatorBinder, "com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator");
                }
            }
        } catch (Exception ignored) {
            return null;
        }
        // A null binder leaves creator null, and the resulting NullPointerException returns null,
        // as a RemoteException does.
        try {
            return creator.createSignalGenerator(wrapper, this.options);
        } catch (RemoteException ignored) {
            return null;
        } catch (NullPointerException ignored) {
            return null;
        }
    }

    @Override
    public final Object createRemoteSignalGenerator(RemoteCreator remoteCreator) {
        ObjectWrapper wrapper = new ObjectWrapper(this.context);
        return remoteCreator.createGenerator(wrapper, this.options, 262180000);
    }
}

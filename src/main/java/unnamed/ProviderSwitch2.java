/*
 * Supplies one of two objects, chosen by kind. Kind 0 takes the ConfigFetcher held by a
 * RenderOptions source, passes it through ParcelFieldWriter.requireProvided and returns it. Any
 * other kind builds the path drgd/v/pcam.jar under the directory that an OptionalProvider source
 * returns.
 */
package unnamed;

import java.io.File;

public final class ProviderSwitch2 implements Factory {
    public final int kind;
    public final Object source;

    public ProviderSwitch2(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object create() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                ConfigFetcher configFetcher = (ConfigFetcher) ((RenderOptions) obj).value;
                ParcelFieldWriter.requireProvided(configFetcher);
                return configFetcher;
            default:
                File file = (File) ((OptionalProvider) obj).create();
                File file2 = new File(file, "drgd");
                file2 = new File(file2, "v");
                return new File(file2, "pcam.jar");
        }
    }
}

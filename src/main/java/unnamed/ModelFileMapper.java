/*
 * Function3 that turns a File argument into a new ModelLoader built from the stored context's
 * asset manager and that file.
 */
package unnamed;

import java.io.File;

public final class ModelFileMapper extends LambdaBase implements Function3 {
    public final ModelContext context;

    public ModelFileMapper(final ModelContext dc) {
        super(1);
        this.context = dc;
    }

    @Override
    public final Object apply(final Object arg1) {
        final File file = (File) arg1;
        return new ModelLoader(this.context.assetManager, file);
    }
}

/*
 * Loads a shader program synchronously from a pair of source files, found by swapping the .vert or
 * .frag extension of the requested name. The dependency and async steps do nothing.
 */
package unnamed;

public final class ShaderLoader extends AsyncAssetLoader {

    @Override
    public final ActorSet getDependencies(String fileName, Storage file, LoaderParameters parameter) {
        ShaderParameters pars = (ShaderParameters) parameter;
        // No dependencies are declared, and the result is null rather than an empty set.
        return null;
    }

    @Override
    public final void loadAsync(String fileName, Storage file, LoaderParameters parameter) {
        ShaderParameters pars = (ShaderParameters) parameter;
    }

    @Override
    public final Object loadSync(AssetStore manager, String fileName, Storage file, LoaderParameters parameter) {
        ShaderParameters pars = (ShaderParameters) parameter;

        String vertFile = null;
        if (fileName.endsWith(".frag")) {
            int len = fileName.length();
            // Drops the five-character extension. For shaders/basic.frag the vertex file becomes
            // shaders/basic.vert, and the fragment file stays the requested handle.
            String base = fileName.substring(0, len - 5);
            vertFile = base.concat(".vert");
        }

        String fragFile = null;
        if (fileName.endsWith(".vert")) {
            int len = fileName.length();
            String base = fileName.substring(0, len - 5);
            fragFile = base.concat(".frag");
        }

        Storage vertResolved = vertFile == null ? file : App.files.internal(vertFile);
        Storage fragResolved = fragFile == null ? file : App.files.internal(fragFile);

        String vertSrc = vertResolved.readString(null);
        // A name with neither extension resolves both handles to the same file, so that one file
        // supplies both sources.
        String fragSrc = vertResolved.equals(fragResolved) ? vertSrc : fragResolved.readString(null);

        Shader program = new Shader(vertSrc, fragSrc);
        // A failed compile still returns the program; the log is fetched but not kept.
        if (!program.compiled) {
            AssetLog result = manager.log;
            program.getLog();
            result.getClass();
        }
        return program;
    }

    public ShaderLoader(Validator resolver) {
        super(resolver);
    }

    public static final class ShaderParameters extends LoaderParameters {
        public ShaderParameters() {
            super(1, false);
        }
    }
}

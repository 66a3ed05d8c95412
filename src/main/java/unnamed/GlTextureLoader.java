/*
 * Asset loader that prepares texture data in loadAsync and turns it into a GL texture binding in
 * loadSync. The two calls share the state field, so loadSync uses whatever loadAsync last stored
 * there. Each binding created is also added to a global per-key list in TextureBinding.BINDINGS.
 */
package unnamed;

import android.opengl.GLES20;

import java.util.HashMap;

public final class GlTextureLoader extends BaseLoader
{
	/**
	 * Written by loadAsync and read by loadSync; one loader instance holds one pending texture at
	 * a time.
	 */
	public TextureState state;
	
	public GlTextureLoader(Validator validator)
	{
		super(validator);
		state = new TextureState();
	}
	
	@Override
	public final ObjectArray getDependencies(String path, AudioSource source, LoadParameters loadParameters)
	{
		TextureParams params = (TextureParams) loadParameters;
		// Always returns null, whatever the path or parameters.
		return null;
	}
	
	@Override
	public final void loadAsync(String path, AudioSource source, LoadParameters loadParameters)
	{
		TextureParams params = (TextureParams) loadParameters;
		TextureState texState = this.state;
		texState.getClass();
		if (path.contains("") || path.contains(""))
		{
			texState.texture = new com.badlogic.gdx.graphics.glutils.b(source, false);
		}
		if (!texState.texture.d())
		{
			texState.texture.c();
		}
	}
	
	@Override
	public final Object loadSync(LoadContext ctx, String path, AudioSource source, LoadParameters params)
	{
		TextureParams texParams = (TextureParams) params;
		TextureState texState = this.state;
		if (texState == null)
		{
			return null;
		}
		else
		{
			HashMap bindings = TextureBinding.BINDINGS;
			com.badlogic.gdx.graphics.glutils.b texture = texState.texture;
			int[] names = App.gl.scratchIds;
			// Generates one texture name into a shared scratch array and reads slot 0 straight
			// away, before any later call can overwrite it.
			GLES20.glGenTextures(1, names, 0);
			int textureId = names[0];
			TextureBinding bind = new TextureBinding(34067, textureId);
			bind.shaderProgram = texture;
			bind.bindTo(texture);
			texture.getClass();
			TextureKey textureKey = App.textureKey;
			HashMap bindings2 = TextureBinding.BINDINGS;
			// The list for the current key is created on first use and put back after each add, so
			// bindings accumulate across loads.
			ObjectArray boundTextures = (ObjectArray) bindings2.get(textureKey);
			if (boundTextures == null)
			{
				boundTextures = new ObjectArray<>();
			}
			
			boundTextures.add(bind);
			bindings2.put(textureKey, boundTextures);
			// Filter and wrap are set only when parameters were supplied; with null parameters the
			// binding keeps its defaults.
			if (texParams != null)
			{
				bind.setFilter(1, 1);
				bind.setWrap(2, 2);
			}
			
			return bind;
		}
	}
	
	public static final class TextureParams extends LoadParameters
	{
		public TextureParams()
		{
			super(1, false);
		}
	}
	
	/**
	 * Carries the prepared texture object from loadAsync to loadSync.
	 */
	public static final class TextureState
	{
		public com.badlogic.gdx.graphics.glutils.b texture;
	}
}

/*
 * Holds small factory and helper routines. The instance methods meet three factory interfaces:
 * they create a ComponentBuilder, create a Matrix4 array, or return the shared MainThreadExecutor.
 * The static methods build text in a StringBuilder the caller supplies, then load an asset, throw
 * an exception or log a warning.
 */
package unnamed;

import com.badlogic.gdx.assets.AssetManager;

import com.badlogic.gdx.math.Matrix4;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ScheduledExecutorService;

public final class AssetFactory implements ComponentSupport.Factory, NewInstanceFactory, ArrayFactory {


  @Override
  public Object get() {
    return new ComponentBuilder();
  }

  @Override
  public Object get(int i) {
    // Every slot starts as null, and no Matrix4 objects are created.
    return new Matrix4[i];
  }

  @Override
  public Object create(ComponentLookup container) {
    LazyProvider<ScheduledExecutorService> executor = ExecutorsRegistrar.a;
    return MainThreadExecutor.INSTANCE;
  }


  /**
   * The screen's audio extension is appended to whatever the builder already holds, and the result
   * is the asset key. The builder keeps the appended text after the call.
   */
  public static <T> T get(MainScreen mainScreen,
      StringBuilder builder,
      AssetManager store,
      Class<T> type) {


    builder.append(mainScreen.getAudioExtension());

    return store.get(builder.toString(), type);


  }




  /**
   * Works like get, but appends appendStri before the extension.
   */
  public static <T> T create(StringBuilder builder,
      String appendStri,
      MainScreen mainScreen,
      AssetManager store,
      Class<T> type) {


    builder.append(appendStri);
    builder.append(mainScreen.getAudioExtension());

    return store.get(builder.toString(), type);

  }

  /**
   * The message is errorMessage followed directly by both objects' string forms, with no
   * separator.
   */
  public static void throwIllegalArgument(Object obj1, Object obj2, String errorMessage) {
    StringBuilder builder = new StringBuilder(errorMessage);
    builder.append(obj1);
    builder.append(obj2);
    throw new IllegalArgumentException(builder.toString());
  }

  public static void throwWrapped(String type,
      Object obj,
      Throwable throwable) {


    StringBuilder builder = new StringBuilder(type);
    builder.append(obj);
    throw new SdkRuntimeException(builder.toString(), throwable);

  }

  public static void appendAndLog(StringBuilder builder,
		  							String data, 
		  							int size, 
		  							String data2) {

    builder.append(data);
    builder.append(size);

    LogHelper.warn(data2, builder.toString());
  }

}

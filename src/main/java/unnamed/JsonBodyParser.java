package unnamed;

import android.util.JsonReader;

import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONException;

public final class JsonBodyParser implements AsyncFunction {
  public final int kind;
  public final Object payload;

  public JsonBodyParser(int i, Object obj) {
    this.kind = i;
    this.payload = obj;
  }

  @Override
  public final ListenableFuture apply(Object obj) throws IOException {
    switch (this.kind) {
      case 0:
        StreamResponse response = (StreamResponse) obj;
        JsonResponseReader reader = new JsonResponseReader(new JsonReader(new InputStreamReader(response.stream)), response.metadata);
        Request request = (Request) this.payload;
        try {
          // Serialises the request params alongside the response; on a JSONException it falls back
          // to "{}".
          reader.requestJson = SdkRegistry.instance.jsonHelper.toJson(request.params).toString();
        } catch (JSONException e) {
          reader.requestJson = "{}";
        }
        return Tasks.immediateFuture(reader);
      // Any kind other than 0 ignores the Boolean input and starts a fresh load from the provider.
      default:
        ProviderHolder holder = (ProviderHolder) this.payload;
        Boolean flag = (Boolean) obj;
        return ((AsyncLoader) holder.provider.get()).load();
    }
  }
}

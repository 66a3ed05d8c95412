/*
 * Serves two callback roles from three untyped fields, which each method casts to different types.
 * onResult treats the first field as an event dispatcher and forwards its owner with the other two
 * fields to the result's dispatch. onLoadFailed treats the fields as a video host, a web view host
 * and a load callback. It either applies the response options and delivers a value, or builds an
 * error message and delivers an error.
 */
package unnamed;

public final class VideoErrorCallback implements Callback, ResultCallback2 {
   public final Object first;
   public final Object second;
   public final Object third;

   public VideoErrorCallback(Object first, Object second, Object third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public void onResult(Object result) {
      // The constructor arguments must match the method that will be called, or these casts throw
      // ClassCastException.
      SignedPayload owner = ((EventDispatcher) this.first).owner;
      ((PayloadSink) result).dispatch(0, owner, (PayloadOptions) this.second, (PayloadMeta) this.third);
   }

   @Override
   public void onLoadFailed(String description, int errorCode, String failingUrl, boolean notfit) {
      VideoPlayerHost host = (VideoPlayerHost) this.first;
      WebViewHost view = (WebViewHost) this.second;
      LoadResultCallback callback = (LoadResultCallback) this.third;
      AdResponse response = host.adResponse;
      BooleanFlag flag = FeatureFlags.REPORT_NATIVE_VIDEO_LOAD_ERRORS;
      // While the flag is off, every load failure is treated as success. While it is on, only
      // failures with notfit set are treated that way.
      if (!(Boolean) ConfigHolder5.instance.flags.get(flag)) {
         BooleanTriple triple = response.options;
         // Options are applied only when the response has them and the web view has a controller.
         if (triple != null && view.getController() != null) {
            view.getController().setOptions(triple);
         }
         callback.deliverValue();
      } else if (notfit) {
         BooleanTriple triple = response.options;
         if (triple != null && view.getController() != null) {
            view.getController().setOptions(triple);
         }
         callback.deliverValue();
      } else {
         // The builder capacity is the three parts' lengths plus fixed room for the literal text.
         // String.valueOf turns a null description or URL into "null".
         int codeLength = String.valueOf(errorCode).length();
         int descriptionLength = String.valueOf(description).length();
         int urlLength = String.valueOf(failingUrl).length();
         StringBuilder b = new StringBuilder(codeLength + 64 + descriptionLength + 15 + urlLength);
         b.append("Native Video WebView failed to load. Error code: ").append(errorCode);
         b.append(", Description: ").append(description);
         String message = StringUtil.appendAndBuild(", Failing URL: ", failingUrl, b);
         // The error is reported with code 1 and the assembled message.
         ErrorResult result = new ErrorResult(1, message);
         callback.deliverError(result);
      }
   }
}

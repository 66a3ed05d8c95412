/*
 * Binder stub that keeps the AppSetIdResultSink it is given and registers itself under the app set
 * ID callback interface descriptor.
 */
package unnamed;

public final class AppSetIdCallbackStub extends BinderStub {

   public final AppSetIdResultSink callback;

   public AppSetIdCallbackStub(AppSetIdResultSink sink) {
      super();
      this.callback = sink;
      this.attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
   }
}

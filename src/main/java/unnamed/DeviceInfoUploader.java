/*
 * Builds a device description request, sends it as an encoded query parameter and returns a future
 * for the parsed result. The constructor reads the token, platform and endpoint URL from Settings
 * once. upload fills a fresh DeviceInfoRequest with a new nonce and build and package details,
 * then serializes and text-encodes it. It fetches the URL through RequestClient, parses the
 * response on the executor, and attaches handlers for unknown-host and socket failures before
 * logging the future.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.concurrent.ExecutorService;

public final class DeviceInfoUploader implements Uploader {
  /**
   * Wraps an int status in a built StatusMessage; ensureMutable is called before each write to the
   * builder's instance.
   */
  public static StatusMessage createStatusMessage(int status) {
    MessageBuilder3 reader = StatusMessage.newBuilder();
    reader.ensureMutable();
    ((StatusMessage) reader.instance).setValue(status);
    return (StatusMessage) reader.build();
  }
  public final Context context;
  public final ExecutorService executor;
  public final RequestClient client;
  public final LoggingBridge reporter;
  public final TokenSource tokenSource;

  public final String token;
  public final int platform;
  public final String url;

  public DeviceInfoUploader(Context context, ExecutorService executor, Settings settings, RequestClient client, LoggingBridge reporter, TokenSource tokenSource) {
    this.context = context;
    this.executor = executor;
    this.client = client;
    this.reporter = reporter;
    this.tokenSource = tokenSource;
    this.token = settings.getToken();
    int query = settings.getPlatformType();
    // Platform type 1 is rejected through throwUnexpectedValue. Other values map by offset: 2, 3
    // and 4 keep their value, and anything else, including 0 and values of 5 and up, becomes 5.
    if (query == 1) {
      ProtoSupport.throwUnexpectedValue();
      throw null;
    }
    switch (query - 2) {
      case 0:
        platform = 2;
        break;
      case 1:
        platform = 3;
        break;
      case 2:
        platform = 4;
        break;
      default:
        platform = 5;
    }


    this.url = settings.getEndpoint().getUrl();
  }

  @Override
  public final FutureWrapper upload() {
    MessageBuilder3 reader = DeviceInfoRequest.newBuilder();
    byte[] apple = ConsumerFlags.newNonce();
    ByteArrayLiteral empty = ByteString2.EMPTY;

    ByteArrayLiteral byteString = ByteString2.copyFrom(apple,
            0, apple.length);

    reader.ensureMutable();
    ((DeviceInfoRequest) reader.instance).setNonce(byteString);


    long sdkVersion = Build.VERSION.SDK_INT;
    reader.ensureMutable();
    ((DeviceInfoRequest) reader.instance).setSdkVersion(sdkVersion);

    String deviceModel = Build.MODEL;
    reader.ensureMutable();
    ((DeviceInfoRequest) reader.instance).setModel(deviceModel);

    String packageName = context.getPackageName();
    reader.ensureMutable();
    ((DeviceInfoRequest) reader.instance).setPackageName(packageName);

    // A missing package entry gives -1 instead of failing the upload.
    int version5;
    try {
      version5 = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    } catch (PackageManager.NameNotFoundException ignored) {
      version5 = -1;
    }

    long _version5 = version5;
    reader.ensureMutable();
    ((DeviceInfoRequest) reader.instance).setVersionCode(_version5);


    reader.ensureMutable();
    ((DeviceInfoRequest) reader.instance).setToken(token);

    reader.ensureMutable();
    ((DeviceInfoRequest) reader.instance).setProtocolVersion(3);

    reader.ensureMutable();
    ((DeviceInfoRequest) reader.instance).setPlatform(platform);


    byte[] requestBytes = ((DeviceInfoRequest) reader.build()).toByteArray();
    StandardEncoding encoding = TextEncoding.DEFAULT_ENCODING;
    // If the default encoding has a padding character, a copy with the same alphabet and null
    // padding is used, so the query value is encoded without padding.
    String encoded = (encoding.paddingChar != null ? encoding.newInstance(encoding.alphabet, null) : encoding)
            .encode(requestBytes.length, requestBytes);

    String str_url = Uri.parse(url).buildUpon().appendQueryParameter("aspq", encoded).build().toString();



    FutureWrapper requestFuture = FutureWrapper.wrap(client.fetch(str_url));

    // Parsing runs on the injected executor; the error handlers below use DirectExecutor.INSTANCE.
    TransformFuture transformed = Tasks.transform(requestFuture, new ResponseParser(1, this), executor);





    // The socket handler wraps the unknown-host handler, so each catches only its own exception
    // type from the chain. The outer future is both logged and returned.
    CatchingFuture hostHandled = Tasks.handleCatching(transformed, UnknownHostException.class, new HostErrorHandler(1, this), DirectExecutor.INSTANCE);
    CatchingFuture socketHandled = Tasks.handleCatching(hostHandled, SocketException.class, new SocketErrorHandler(0, this), DirectExecutor.INSTANCE);
    reporter.logFuture(20002, socketHandled);
    return socketHandled;
  }
}

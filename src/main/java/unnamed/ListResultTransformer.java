/*
 * When applied, sends a stored upload request through the host's primary client, logs the returned
 * chained future under a fixed event code and returns that same future.
 */
package unnamed;

import java.util.List;

public final class ListResultTransformer implements AsyncTransform
{
  public final UploadRequest request;
  public final ClientUploadTasks host;

  @Override
  public final ResultFuture apply(final Object object)
  {
    final List responses = (List)object;
    final ClientUploadTasks host = this.host;
    final UploadRequest request = this.request;
    ChainedFuture sendTransformation = host.primaryClient.send(request);
    host.logger.log(20303, sendTransformation);
    return sendTransformation;
  }

  public ListResultTransformer(ClientUploadTasks host, UploadRequest request)
  {
    this.host = host;
    this.request = request;
  }
}

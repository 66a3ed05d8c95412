/*
 * Supplies the AdResponse kept in a ResponseHolder, through a typed getter and through
 * Factory.get(); each call reads the holder again and null-checks the response.
 */
package unnamed;

public final class ResultSupplier implements Factory {
  public final ResponseHolder holder;

  public ResultSupplier(ResponseHolder holder) {
    this.holder = holder;
  }

  public final AdResponse getResponse() {
    AdResponse response = (AdResponse) holder.response;
    NullChecks.checkNotNull(response);
    return response;
  }

  @Override
  public final Object get() {
    AdResponse response = (AdResponse) holder.response;
    NullChecks.checkNotNull(response);
    return response;
  }
}

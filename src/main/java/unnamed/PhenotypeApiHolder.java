/*
 * Creates one shared Api named "Phenotype.API" at class load, from a new client builder and a new
 * key.
 */
package unnamed;

public final class PhenotypeApiHolder {
  @Deprecated public static final Api API;

  static {
    Api.ClientKey clientKey = new Api.ClientKey<>();
    ClientBuilder clientBuilder = new ClientBuilder();
    API = new Api<>("Phenotype.API", clientBuilder, clientKey);
  }
}

/*
 * Single-method source of a ServiceInterface that may throw FetchException.
 */
package unnamed;

public interface ResultFetcher {
   ServiceInterface fetchResult() throws FetchException;
}

/*
 * Checked exception wrapping a ConnectionResult, accepted only when its r field is nonzero and its
 * s field is non-null.
 */
package unnamed;

public final class ResolvableException extends Exception
{
    public final ConnectionResult resolution;

    public ResolvableException(final ConnectionResult connectionResult) {
        ArgumentChecks.checkArgument("ResolvableConnectionException can only be created with a connection result containing a resolution.", connectionResult.r != 0 && connectionResult.s != null);
        resolution = connectionResult;
    }
}

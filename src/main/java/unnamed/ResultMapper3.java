/*
 * Maps an ad-loading result into a TaskFuture, using a mode chosen at construction.
 */
package unnamed;

public final class ResultMapper3 implements ResultFunction {
	public final int mode;
	public final Object payload;

	public ResultMapper3(int mode, Object payload) {
		this.mode = mode;
		this.payload = payload;
	}

	@Override
	public final TaskFuture apply(Object input) throws ErrorResult {
		// Mode 0 checks that a view is present and returns the payload itself as the result. Any
		// other mode turns a failure into a completed future that carries an AdLoadFailure.
		switch (mode)
		{
			case 0:
			{
				// Resolve view
				AdListenerWrapper adResult = (AdListenerWrapper) input;
				if (adResult == null || adResult.getView() == null) {
					// A null input and a missing view both end up here with error code 1.
					throw new ErrorResult(1, "Retrieve video view in html5 ad response failed.");
				}

				// Construct view result
				return (VideoViewResult) payload;
			}
			default:
			{
				MediaHolder mediaHolder = (MediaHolder) payload;
				Throwable error = (Throwable) input;
				// The incoming Throwable is not used. The failure always has code 1 and takes its
				// source from the payload.
				return FutureResults.immediate(new AdLoadFailure(1, mediaHolder.source));
			}
		}
	}
}

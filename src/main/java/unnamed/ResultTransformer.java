/*
 * AsyncFunction whose kind picks one of four ways to turn the input into a ListenableFuture, with
 * payload as context. Kind 0 sends a ServiceRequest through a ServiceProxy and returns a future
 * handed to a ResultForwarder. Kinds 1 and 2 treat the input as a Throwable and return a fallback
 * future. Any other kind maps the value at once through a ValueMapper.
 */
package unnamed;

import android.os.Parcel;

import java.util.concurrent.TimeoutException;

import org.json.JSONException;

public final class ResultTransformer implements AsyncFunction {
	public final int kind;
	public final Object payload;

	/**
	 * Builds a kind 0 transformer with the request as payload; the client argument is not stored.
	 */
	public ResultTransformer(ServiceClient client, ServiceRequest request) {
		this.kind = 0;
		this.payload = request;
	}

	@Override
	public final ListenableFuture apply(Object obj)
			throws JSONException, RequestException, ErrorCodeException2 {
		int i = this.kind;
		Object obj2 = this.payload;
		switch (i) {
			case 0:
				ServiceProxy serviceProxy = (ServiceProxy) obj;
				// The future goes back to the caller at once; the ResultForwarder holds it and is
				// sent along as the callback interface.
				SettableListenableFuture settableListenableFuture = new SettableListenableFuture();
				ResultForwarder resultForwarder = new ResultForwarder(this, settableListenableFuture);
				ServiceRequest serviceRequest = (ServiceRequest) obj2;
				Parcel parcel = serviceProxy.obtainData();
				// The request is written before the callback interface, and a parcel is read back
				// in the same order; 2 is the transaction code given to transact.
				ParcelHelper.writeParcelable(parcel, serviceRequest);
				ParcelHelper.writeStrongInterface(parcel, resultForwarder);
				serviceProxy.transact(parcel, 2);
				return settableListenableFuture;
			case 1:
				TimeoutFetcher timeoutFetcher = (TimeoutFetcher) obj2;
				Throwable th = (Throwable) obj;
				// Logs only when the flag is on; in both cases the throwable is absorbed and the
				// shared NULL_RESULT future is returned.
				if (((Boolean) ConfigHolder5.instance.flags.get(FeatureFlags.LOG_OPTIONAL_SIGNAL_TIMEOUT)).booleanValue()) {
					BufferHolder bufferHolder = timeoutFetcher.delegate;
					ErrorReporter errorReporter = AppGlobals.instance.errorReporter;
					int size = bufferHolder.getSize();
					int length = String.valueOf(size).length();
					// Capacity 22 is the length of the "OptionalSignalTimeout:" prefix, plus the
					// digit count of size.
					StringBuilder sb = new StringBuilder(length + 22);
					sb.append("OptionalSignalTimeout:").append(size);
					errorReporter.report(sb.toString(), th);
				}
				return ImmediateFuture.NULL_RESULT;
			case 2:
				ConditionalFetcher conditionalFetcher = (ConditionalFetcher) obj2;
				Throwable th2 = (Throwable) obj;
				// Posts the throwable to the fetcher's executor as a task before the fallback
				// value is built.
				conditionalFetcher.executor
						.post(new TaskRunnable2(16, th2));
				// Maps the exception type to a code: SecurityException 2, IllegalStateException 3,
				// IllegalArgumentException 4, TimeoutException 5, anything else 0. The checks run
				// in order, so a TimeoutException yields 5.
				return FutureUtils.immediateFuture(th2 instanceof SecurityException
						? new TopicsBundleFiller("", 2)
						: th2 instanceof IllegalStateException
								? new TopicsBundleFiller("", 3)
								: th2 instanceof IllegalArgumentException
										? new TopicsBundleFiller("", 4)
										: th2 instanceof TimeoutException
												? new TopicsBundleFiller("", 5)
												: new TopicsBundleFiller("", 0));
			default:
				// transform runs on the calling thread, so if it throws, apply throws instead of
				// returning a failed future.
				return FutureUtils.immediateFuture(((ValueMapper) obj2).transform(obj));
		}
	}

	public ResultTransformer(int kind, Object payload) {
		this.kind = kind;
		this.payload = payload;
	}
}

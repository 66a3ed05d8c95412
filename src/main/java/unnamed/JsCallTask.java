/*
 * Sends a method call to the host under a fresh random id and returns a future for its answer. A
 * forwarder is registered under that id on the owner's source before the call goes out. Any error
 * while building or sending the JSON message fails the future instead of being thrown.
 */
package unnamed;

import java.util.UUID;

import org.json.JSONObject;

public final class JsCallTask implements ResultFunction {
	public final ConfigFetcher owner;

	public final String methodName;
	public final JSONObject args;

	public JsCallTask(ConfigFetcher owner, String methodName, JSONObject args) {
		this.owner = owner;

		this.methodName = methodName;
		this.args = args;
	}

	@Override
	public final ListenableFuture apply(Object input) {
		String methodName = this.methodName;
		JSONObject args = this.args;

		AdListenerWrapper host = (AdListenerWrapper) input;

		JsonSource source = this.owner.clock;

		final SettableListenableFuture future = new SettableListenableFuture();

		ConfigSource2 configSource = AppGlobals.instance.configSource;

		String id = UUID.randomUUID().toString();

		source.register(id, new JsonMessageForwarder(source, future));

		try {
			JSONObject message = new JSONObject();
			message.put("id", id);
			message.put("args", args);

			host.dispatchCall(methodName, message);
		} catch (Exception ex) {
			future.setException(ex);
		}
		return future;
	}
}

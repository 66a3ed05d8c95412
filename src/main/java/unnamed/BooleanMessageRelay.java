package unnamed;

import android.os.Handler;

public final class BooleanMessageRelay implements StateWatcher.Listener {
  public final HandlerHost owner;

  public BooleanMessageRelay(HandlerHost owner) {
    this.owner = owner;
  }

  @Override
  public final void onBooleanChanged(boolean z) {
    HandlerHost host = this.owner;
    Handler handler = host.handler;
    // The change is posted as message what=1 with the boxed flag, so it is handled on the
    // handler's thread.
    handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(z)));
  }
}

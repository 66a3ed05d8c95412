/*
 * On each command, drops pending messages of type 2 from the owner's player handler, then queues
 * an empty message 22; command and settings are ignored.
 */
package unnamed;

public final class CommandListener implements SourceInfoListener {
    public final SourceListOwner owner;

    public CommandListener(SourceListOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onCommand(SourceNode command, MediaTimeline settings) {
        MessageHandler writer = owner.player.handler;
        writer.removeMessages(2);
        writer.sendEmptyMessage(22);
    }
}

package unnamed;

/**
 * Stand-in for the AndroidX lifecycle owner interface that SavedStateHost extends, not
 * rebuilt: no members are used.
 */
public interface HostOwner {
}

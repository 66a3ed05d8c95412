/*
 * Passes a fragment and message unchanged to BaseFragmentBridge's constructor.
 */
package unnamed;

public final class FragmentBridge extends BaseFragmentBridge
{
    public FragmentBridge(final androidx.fragment.app.b fragment, final String message) {
        super(fragment, message);
    }
}

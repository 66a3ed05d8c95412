package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import java.util.HashMap;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: ComponentBuilder), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class ViewComponent {
    public ViewComponent(ParentComponent a0, ComponentFactory a1, Context a2, View a3, Activity a4, String a5, HashMap a6, ReflectiveTarget a7, ComponentScope a8) {
    }
}

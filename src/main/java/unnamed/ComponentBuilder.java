/*
 * Collects the inputs for a ViewComponent through public fields and two fluent setters. build then
 * checks the required ones and passes all nine values, including the parent component and factory
 * fixed at construction, to the ViewComponent constructor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class ComponentBuilder {
    public Context context;
    public View view;
    public Activity activity;
    public String viewName;
    public HashMap extras;
    public ReflectiveTarget module;
    public ComponentScope scope;
    public final ParentComponent parentComponent;
    public final ComponentFactory componentFactory;

    /** The no-argument builder that AssetFactory's SDK factory case creates. */
    public ComponentBuilder() {
        this(null, null);
    }

    public ComponentBuilder(ParentComponent parentComponent, ComponentFactory componentFactory) {
        this.parentComponent = parentComponent;
        this.componentFactory = componentFactory;
    }

    /**
     * context, extras, module and scope must be set before this call; view, activity and viewName
     * are not checked and may be null.
     */
    public final ViewComponent build() {
        ParcelFieldWriter.checkRequired(this.context, Context.class);
        ParcelFieldWriter.checkRequired(this.extras, Map.class);
        ParcelFieldWriter.checkRequired(this.module, ReflectiveTarget.class);
        ParcelFieldWriter.checkRequired(this.scope, ComponentScope.class);
        return new ViewComponent(this.parentComponent, this.componentFactory, this.context, this.view, this.activity, this.viewName, this.extras, this.module, this.scope);
    }

    public final ComponentBuilder setModule(ReflectiveTarget module) {
        // getClass() throws NullPointerException on a null argument, so a missing module fails
        // here rather than later in build.
        module.getClass();
        this.module = module;
        return this;
    }

    public final ComponentBuilder setContext(Context context) {
        context.getClass();
        this.context = context;
        return this;
    }
}

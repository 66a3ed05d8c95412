/*
 * Builds one of three services on each b() call from five provider fields, with kind choosing
 * which: nf4 for kind 0, vj4 for kind 1, and a b85 from createServiceInternal otherwise. Each
 * constructor's parameter types match the casts its branch makes, so a field's name does not tell
 * what it supplies. In kind 1, for example, contextFactory provides the Executor. Every call asks
 * the providers again and returns a new object.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory2 implements iz6 {
    // Selects what b() builds; set by the constructor that was used.
    public final int kind;
    public final nz6 contextFactory;
    public final nz6 settingsFactory;
    public final nz6 configFactory;
    public final nz6 executorFactory;
    public final nz6 schedulerFactory;

    public ServiceFactory2(my3 contextFactory, v94 settingsFactory, ny3 configFactory, gz3 executorFactory, hz6 schedulerFactory) {
        kind = 0;
        this.contextFactory = contextFactory;
        this.settingsFactory = settingsFactory;
        this.configFactory = configFactory;
        this.executorFactory = executorFactory;
        this.schedulerFactory = schedulerFactory;
    }

    public ServiceFactory2(hz6 contextFactory, hz6 schedulerFactory, hz6 executorFactory, hz6 settingsFactory, hz6 configFactory) {
        kind = 1;
        this.contextFactory = contextFactory;
        this.schedulerFactory = schedulerFactory;
        this.executorFactory = executorFactory;
        this.settingsFactory = settingsFactory;
        this.configFactory = configFactory;
    }

    public ServiceFactory2(my3 contextFactory, hz6 executorFactory, c54 settingsFactory, ew2 configFactory, bz3 schedulerFactory) {
        kind = 2;
        this.contextFactory = contextFactory;
        this.executorFactory = executorFactory;
        this.settingsFactory = settingsFactory;
        this.configFactory = configFactory;
        this.schedulerFactory = schedulerFactory;
    }

    /**
     * Used for kind 2. It reads the Context from a my3, a ScheduledExecutorService from
     * executorFactory, and one int and two flags through nested fields of the c54, ew2 and bz3
     * providers. A new mr3 is made on each call.
     */
    public b85 createServiceInternal() {
        mr3 scope = new mr3();
        Context context = ((my3) contextFactory).a();
        ScheduledExecutorService executor = (ScheduledExecutorService) executorFactory.b();
        // The same js3.a executor is passed to rj.E and then to b85.
        is3 uiExecutor = js3.a;
        rj.E(uiExecutor);
        int config = ((bb0) ((c54) settingsFactory).b).b;
        boolean firstOption = ((bo3) ((bb0) ((ew2) configFactory).b).c).B;
        boolean secondOption = ((bo3) ((bb0) ((bz3) schedulerFactory).b).c).A;
        return new b85(scope, context, executor, uiExecutor, config, firstOption, secondOption);
    }

    @Override
    public final Object b() {
        switch (kind) {
            case 0: {
                Context context = ((my3) contextFactory).a();
                bw3 settings = ((ze4) ((v94) settingsFactory).b).b;
                nb5 config = ((ny3) configFactory).a();
                // Although it is named executorFactory, this field holds the gz3 given as the
                // first constructor's fourth argument, and it supplies a vn1.
                vn1 cookieProvider = ((gz3) executorFactory).a();
                wu4 scopedFactory = (wu4) ((hz6) schedulerFactory).b();
                return new nf4(context, settings, config, cookieProvider, scopedFactory);
            }
            case 1: {
                // Kind 1 gets each dependency by calling b() on an hz6 and casting the result; a
                // provider of the wrong type fails with ClassCastException.
                Executor context = ((Executor) contextFactory.b());
                e44 events = ((e44) ((hz6) schedulerFactory).b());
                ge4 config = ((ge4) ((hz6) executorFactory).b());
                y24 cookieProvider = ((y24) ((hz6) settingsFactory).b());
                u94 scopedFactory = ((u94) ((hz6) configFactory).b());
                return new vj4(context, events, config, cookieProvider, scopedFactory);
            }
            default:
                return createServiceInternal();
        }
    }
}

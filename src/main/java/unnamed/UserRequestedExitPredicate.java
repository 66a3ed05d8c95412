/*
 * Accepts an ApplicationExitInfo only when its reason is REASON_USER_REQUESTED. The and, negate
 * and or methods are routed to the Predicate$_CC helpers from the j$ library, so combined
 * predicates work.
 */
package unnamed;

import android.app.ApplicationExitInfo;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

public final class UserRequestedExitPredicate implements Predicate<ApplicationExitInfo> {
    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(ApplicationExitInfo info) {
        return info.getReason() == ApplicationExitInfo.REASON_USER_REQUESTED;
    }
}

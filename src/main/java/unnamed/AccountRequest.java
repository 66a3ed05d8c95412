/*
 * Bundles an account, auth token, calling package and scope set into one immutable request. The
 * constructor turns the provided scopes into read-only sets and fixes the policy to the default
 * configuration.
 */
package unnamed;

import android.accounts.Account;

import j$.util.DesugarCollections;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class AccountRequest {

    public final Account account;
    public final String authToken;
    public final Set scopes;
    public final DefaultConfig policy;
    public final String callingPackage;
    public final Set allScopes;
    /**
     * sequence is the only mutable field and starts as null.
     */
    public Integer sequence;

    public AccountRequest(Account account, Set providedScopes, String authToken, String callingPackage) {
        this.account = account;
        // A null scope set becomes the shared empty set, so scopes and allScopes are never null.
        this.scopes = providedScopes == null
                ? Collections.EMPTY_SET
                : DesugarCollections.unmodifiableSet(providedScopes);
        Map libraryMap = Collections.EMPTY_MAP;
        this.authToken = authToken;
        this.callingPackage = callingPackage;
        this.policy = DefaultConfig.DEFAULT;

        // allScopes starts from a fresh HashSet copy of scopes, so later changes to the caller's
        // set do not reach it.
        Set combined = new HashSet(this.scopes);
        for (ScopeEntry entry : (Collection<ScopeEntry>) libraryMap.values()) {
            entry.getClass();
            combined.addAll(null);
        }

        this.allScopes = DesugarCollections.unmodifiableSet(combined);
    }

    public static final class Builder {
        public Account account;
        public Options options;
        public String authToken;
        public String packageName;
    }
}

package unnamed;

import com.google.android.gms.common.api.Scope;

public final class AuthScopes {
  public static final ResultFactory scopes = new ResultFactory();

  static {
    // The objects built here are not kept, so this block only has the side effects of their
    // constructors.
    new AuthClientBuilder();

    new Scope(1, "profile");
    new Scope(1, "email");
  }
}

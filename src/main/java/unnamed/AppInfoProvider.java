/*
 * Assembles a fresh AppInfo on each get call. Application info and package info come from the
 * first two providers, cast to their platform types, and the Context comes from the third.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

/** Factory for creating {@link AppInfo} */
public final class AppInfoProvider implements ValueFactory {
  public final OptionalProvider applicationInfoProvider;
  public final OptionalProvider packageInfoProvider;
  public final OptionalProvider contextProvider;

  public AppInfoProvider(
      Provider2 applicationInfoProvider,
	  Provider2 packageInfoProvider,
	  ContextSource contextProvider) {
    this.applicationInfoProvider = applicationInfoProvider;
    this.packageInfoProvider = packageInfoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public final AppInfo get() {
    ApplicationInfo applicationInfo =
        (ApplicationInfo) applicationInfoProvider.get();
    PackageInfo packageInfo =
        (PackageInfo) packageInfoProvider.get();
    // The field is typed OptionalProvider, so it is cast back to ContextSource, which is the type
    // the constructor accepted.
    Context context = ((ContextSource) contextProvider).getContext();
    return new AppInfo(applicationInfo, packageInfo, context);
  }
}

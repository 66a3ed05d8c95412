/*
 * Factory whose get pulls a context, package name, version info, scheduler and session id from its
 * providers and returns a new ReportTask holding one BannerAdLoader. That loader receives a
 * ReportConfig built from the version info's primary and secondary versions and a mode chosen from
 * isClient. Every call to get builds a new task and config.
 */
package unnamed;

import android.content.Context;

public final class ReportTaskProvider implements Factory {
    public final OptionalProvider contextProvider;
    public final PackageInfoModule packageProvider;
    public final OptionalProvider configProvider;
    public final OptionalProvider clockProvider;
    public final Provider2 sessionIdProvider;

    public ReportTaskProvider(ContextSource context, PackageInfoModule packageName, VersionInfoSource config, OptionalProvider clock, Provider2 sessionId) {
        this.contextProvider = context;
        this.packageProvider = packageName;
        this.configProvider = config;
        this.clockProvider = clock;
        this.sessionIdProvider = sessionId;
    }

    @Override
    public final Object get() {
        Context context = ((ContextSource)this.contextProvider).getContext();
        String packageName = ((ContextSource)this.packageProvider.contextSource).getContext().getPackageName();
        // The package name read through the package module's context is checked for null before
        // use.
        ParcelFieldWriter.checkNonNullReturn(packageName);
        AppContextHolder config = ((VersionInfoSource)this.configProvider).getVersionInfo();
        ReportScheduler clock = (ReportScheduler)this.clockProvider.get();
        String sessionId = (String)this.sessionIdProvider.get();
        ReportTask task = new ReportTask(new ReportContext(context));
        MessageBuilder3 builder = ReportConfig.newBuilder();

        int primaryVersion = config.primaryVersion;
        builder.ensureMutable();
        ((ReportConfig)builder.message).setPrimaryVersion(primaryVersion);
        int secondaryVersion = config.secondaryVersion;
        builder.ensureMutable();
        ((ReportConfig)builder.message).setSecondaryVersion(secondaryVersion);
        // Mode is 0 when config.isClient is true and 2 otherwise.
        int mode = (true != config.isClient) ? 2 : 0;
        builder.ensureMutable();
        ((ReportConfig)builder.message).setMode(mode);
        ReportConfig message = (ReportConfig)builder.build();
        task.add(new BannerAdLoader(clock, packageName, message, sessionId));
        return task;
    }
}

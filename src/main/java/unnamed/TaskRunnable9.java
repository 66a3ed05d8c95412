/*
 * Bundles many small deferred actions into one Runnable class. run casts target to the type that
 * the branch for taskId expects and performs one short step. Steps include starting, flushing or
 * releasing an object, adjusting game-screen actors, binding a custom-tabs service, forwarding
 * native-ad load events over parcels, or lazily filling a string. The two typed constructors fix
 * the id to 14 or 23. The general constructor accepts any id and target, so the pair must match or
 * run fails with a ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

// Runnable that performs one of several small actions on its target, chosen by taskId.
public final class TaskRunnable9 implements Runnable
{
    /**
     * Selects the branch in run; any value without its own case, including ids no constructor here
     * sets, falls to the default branch.
     */
    public final int taskId;
    /**
     * Its runtime type depends on taskId; for id 14 it is a WeakReference, never the consumer
     * itself.
     */
    public final Object target;

    /** Holds the consumer weakly; run() passes it App.CLOSE while it is still reachable. */
    public TaskRunnable9(final ConsumerRef ref)
    {
        // Id 14 matches the branch that unwraps the WeakReference.
        this.taskId = 14;
        target = new WeakReference<>(ref);
    }

    /** The string argument is not used. */
    public TaskRunnable9(final ScheduledJobState state, final String taskId)
    {
        // Id 23 matches the branch that reads this state's listener owner.
        this.taskId = 23;
        target = state;
    }

    /**
     * The caller is responsible for passing a target whose type matches the branch for taskId.
     */
    public TaskRunnable9(final int taskId, final Object target)
    {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public void run() {
        switch (taskId) {
            // Ids without a case land here and mark a Flaggable target as ready.
            default: {
                final Flaggable flaggable = (Flaggable)target;
                flaggable.ready = true;
                return;
            }
            case 24: {
                final AppContext appContext = ((AppContextTask)target).appContext;
                // The flags object is checked before its value is replaced with the timeout flag
                // read with a null argument.
                AppContext.checkInit(appContext.flags);
                appContext.flags.set((Long)AdFlags.TIMEOUT.get(null));
                return;
            }
            case 21: {
                final Startable startable = (Startable)target;
                startable.start();
                return;
            }
            case 9: {
                final ResourceHolder resourceHolder = (ResourceHolder)target;
                resourceHolder.resource.release();
                return;
            }
            // The screen reference may be null, in which case nothing is disposed.
            case 13: {
                final ControllerRef controllerRef = ((ScreenHolder)target).screen;
                if (controllerRef != null) {
                    controllerRef.dispose();
                }
                return;
            }
            case 20: {
                final ControllerHolder controllerHolder = (ControllerHolder)target;
                // Any null link in this field chain raises a NullPointerException out of run.
                controllerHolder.controller.session.store.flush();
                return;
            }
            case 5: {
                ((ChickSprite)target).setOrigin(4);
                return;
            }
            case 16: {
                final EventParams params = new EventParams<>();
                ((WebViewHost)target).sendEvent("onSdkImpression", params);
                return;
            }
            case 6: {
                final AlphabetGameScreen alphabetGameScreen = (AlphabetGameScreen)target;
                // Skipping a disposed screen avoids adding actions to actors that are no longer
                // shown.
                if (!alphabetGameScreen.disposed) {
                    final Actor checkToggle = alphabetGameScreen.checkToggle;
                    final float n = 0.0f;
                    final float n2 = 4.0f;
                    final MoveByAction moveBy = Actions.moveBy(n, n2, 0.1f, Interpolation.exp5Out);
                    final DelayAction delay = Actions.delay(0.3f);
                    final float n3 = 0.0f;
                    // The toggle first rises 4 units, waits 0.3 s, then drops by the exit button
                    // height plus 4; with a 60-unit button it moves +4 then −64, ending 60 below
                    // where it started.
                    final float n4 = -alphabetGameScreen.exitButton.getHeight() - n2;
                    final Interpolation pow4Out = Interpolation.pow4Out;
                    final SequenceAction sequence = Actions.sequence(moveBy, delay, Actions.moveBy(n, n4, 0.3f, pow4Out));
                    // The delayed scale to 0.7 and the move sequence are passed together to
                    // ActionFactory.combine.
                    checkToggle.addAction(ActionFactory.combine(n3, 0.0f, Actions.delay(0.4f), Actions.scaleTo(0.7f, 0.7f, 0.3f, pow4Out), sequence));
                }
                return;
            }
            case 7: {
                final FamilyTreeScreen familyTreeScreen = (FamilyTreeScreen)target;
                // Draws two trails that meet at body 14, from body 8 and from body 13, using actor
                // positions at the moment run executes; the bodies list needs at least 15 entries.
                familyTreeScreen.lineDrawer.addTrail(new float[][] { { familyTreeScreen.bodies.get(8).actor.x, familyTreeScreen.bodies.get(8).actor.y }, { familyTreeScreen.bodies.get(14).actor.x, familyTreeScreen.bodies.get(14).actor.y } }, familyTreeScreen.lineColor);
                final TrailEffect lineDrawer = familyTreeScreen.lineDrawer;
                final Color lineColor = familyTreeScreen.lineColor;
                final float[][] array = new float[2][];
                array[0] = new float[] { familyTreeScreen.bodies.get(13).actor.x, familyTreeScreen.bodies.get(13).actor.y };
                array[1] = new float[] { familyTreeScreen.bodies.get(14).actor.x, familyTreeScreen.bodies.get(14).actor.y };
                lineDrawer.addTrail(array, lineColor);
                return;
            }
            case 18: {
                final LazyString lazyValue = (LazyString)target;
                final AtomicReference value = lazyValue.value;
                // Locking on the AtomicReference lets only one concurrent run compute the value;
                // later runs see a non-empty string and skip.
                synchronized (value) {
                    // The stored string must be non-null, since isEmpty is called on it directly.
                    if (((String)value.get()).isEmpty()) {
                        value.set(lazyValue.computeValue());
                    }
                }
                return;
            }
            case 1: {
                final FunPaintScreen funPaintScreen = (FunPaintScreen)target;
                funPaintScreen.scrollPane.setScrollPercentY(40.0f);
                return;
            }
            case 10: {
                ((com.google.android.play.core.hsdp.service.HsdpService)target).callback.invoke();
                return;
            }
            case 17: {
                final BannerAdView bannerAdView = (BannerAdView)target;
                try {
                    final RemoteAdHolder remoteAd = bannerAdView.remoteAd;
                    // getClass serves as a null check and throws NullPointerException when no
                    // remote ad is held.
                    remoteAd.getClass();
                    try {
                        if (remoteAd.adSession != null) {
                            remoteAd.adSession.show();
                        }
                    }
                    catch (RemoteException ex) {
                        AdsLog.warnWithException("#007 Could not call remote method.", ex);
                    }
                }
                catch (IllegalStateException ex2) {
                    // An IllegalStateException is reported under the "BaseAdView.pause" label and
                    // not rethrown.
                    ErrorReporter.getInstance(bannerAdView.getContext()).report("BaseAdView.pause", ex2);
                }
                return;
            }
            case 4: {
                final GameTwoScreen gameTwoScreen = (GameTwoScreen)target;
                // Resets the bonus bar only while fewer syllable children exist than maxChicks.
                if (gameTwoScreen.syllableGroup.getChildren().size < gameTwoScreen.maxChicks) {
                    gameTwoScreen.bonusBar.setValue(0);
                }
                return;
            }
            case 25: {
                final AppContext appContext2 = (AppContext)target;
                final SessionState session = appContext2.session;
                final EventLogger events = appContext2.events;
                // Each ensure call runs before the corresponding object is used.
                AppContext.ensureSession(session);
                session.refresh();
                // Only an event count of exactly 1 triggers the flush, cancels any pending poster
                // and starts a background thread running the event dispatcher; any other count
                // logs a warning.
                if (session.getEventCount() == 1L) {
                    AppContext.ensureEvents(events);
                    events.flush();
                    if (events.pendingPoster != null) {
                        events.pendingPoster.cancel();
                    }
                    AppContext.ensureEvents(events);
                    new Thread(new TaskDispatcher2(14, events)).start();
                }
                else {
                    AppContext.ensureLogger(appContext2.logger);
                    appContext2.logger.warning.log("registerTrigger called but app not eligible");
                }
                return;
            }
            case 3: {
                final GameOneScreen gameOneScreen = (GameOneScreen)target;
                gameOneScreen.roundActive = true;
                gameOneScreen.letterGroup.addAction(Actions.visible(true));
                return;
            }
            case 2: {
                final MatchingGameScreen matchingGameScreen = (MatchingGameScreen)target;
                // Hides the menu by scaling it to zero.
                matchingGameScreen.menuGroup.setScale(0.0f);
                final TextButton chooseLevelButton = matchingGameScreen.chooseLevelButton;
                // Places the choose-level button at the top edge, then places the cancel button 10
                // units below the bottom edge, with its x from ActorAlignX.alignX around half the
                // screen width.
                chooseLevelButton.setPosition(chooseLevelButton.getX(), matchingGameScreen.screenHeight);
                final TextButton cancelButton = matchingGameScreen.cancelButton;
                cancelButton.setPosition(ActorAlignX.alignX(cancelButton, 2.0f,
 matchingGameScreen.screenWidth / 2.0f), -matchingGameScreen.cancelButton.getHeight() - 10.0f);
                // Input is enabled only after the layout is reset.
                matchingGameScreen.inputEnabled = true;
                return;
            }
            case 11: {
                final CustomTabsConnection connection = (CustomTabsConnection)target;
                final Context context = connection.context;
                // Binding happens only when no service is held yet, the context exists, a package
                // resolves, and that package is not this app's own.
                if (connection.customTabsService == null && context != null) {
                    final String resolvePackage = PackageResolver.resolvePackage(context);
                    if (resolvePackage != null) {
                        if (!resolvePackage.equals(context.getPackageName())) {
                            // The application context is stored before bindService is called.
                            connection.applicationContext = context.getApplicationContext();
                            final Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
                            // An empty package name leaves the intent without a package.
                            if (!TextUtils.isEmpty(resolvePackage)) {
                                intent.setPackage(resolvePackage);
                            }
                            context.bindService(intent, connection, 33);
                        }
                    }
                }
                return;
            }
            case 14: {
                final EventConsumer consumer = (ConsumerRef)((WeakReference)target).get();
                // The weak reference may already be cleared, in which case nothing happens.
                if (consumer != null) {
                    consumer.accept(App.CLOSE);
                }
                return;
            }
            case 23: {
                final ScheduledJobState scheduledJobState = (ScheduledJobState)target;
                final String id = TaskConstants.ID;
                final BufferPool2 h = scheduledJobState.listener.owner.bufferPool;
                // Dispatches the event under the next id taken from the owner's buffer pool.
                h.dispatch(h.nextId(), 1012, new EventAction(27));
                return;
            }
            case 8: {
                ((Refreshable)target).refresh();
                return;
            }
            case 0: {
                ((Actor)target).setOrigin(4);
                return;
            }
            case 19: {
                ((CallbackTask)target).execute();
                return;
            }
            case 15: {
                final NativeAdLoader nativeAdLoader = (NativeAdLoader)target;
                final NetworkConfig networkConfig = nativeAdLoader.networkConfig;
                try {
                    final NativeAdInfo adInfo = nativeAdLoader.adInfo;
                    // Dispatches on the native template id; cases 1, 2 and 7 write supplier data
                    // into a parcel and transact it with code 1, case 6 notifies the cache config,
                    // case 3 renders through a looked-up renderer, and any other id logs an error.
                    switch (adInfo.getTemplateId()) {
                        default: {
                            final int level = LogSettings.verbosity;
                            AdsLog.error("Wrong native template id!");
                            break;
                        }
                        // Each branch does nothing when its config is null.
                        case 7: {
                            if (networkConfig.timeoutConfig != null) {
                                final NativeAdData nativeAdData = (NativeAdData)nativeAdLoader.dataSupplier.get();
                                final Parcel obtainParcel = networkConfig.timeoutConfig.obtainParcel();
                                ParcelHelper.writeTo(obtainParcel, nativeAdData);
                                networkConfig.timeoutConfig.transact(obtainParcel, 1);
                            }
                            break;
                        }
                        case 6: {
                            if (networkConfig.cacheConfig != null) {
                                // Cases 1, 2 and 6 call ensureLoaded before reading their
                                // supplier.
                                nativeAdLoader.ensureLoaded();
                                networkConfig.cacheConfig.notifyLoaded((ServiceInterface2)nativeAdLoader.infoSupplier.get());
                            }
                            break;
                        }
                        case 3: {
                            final String customTemplateId = adInfo.getCustomTemplateId();
                            // A null custom id skips the map lookup and leaves the renderer null.
                            final TemplateRenderer templateRenderer = (customTemplateId == null) ? null : (TemplateRenderer)networkConfig.headers.get(customTemplateId);
                            if (templateRenderer != null) {
                                // The source is set only when a click handler exists, and always
                                // before rendering.
                                if (adInfo.getClickHandler() != null) {
                                    nativeAdLoader.setSource("Google", true);
                                }
                                templateRenderer.render((TemplateData)nativeAdLoader.templateSupplier.get());
                            }
                            break;
                        }
                        case 2: {
                            if (networkConfig.secondaryConfig != null) {
                                nativeAdLoader.ensureLoaded();
                                final ServiceContract serviceContract = (ServiceContract)nativeAdLoader.contractSupplier.get();
                                final Parcel obtainParcel2 = networkConfig.secondaryConfig.obtainParcel();
                                ParcelHelper.writeTo(obtainParcel2, serviceContract);
                                networkConfig.secondaryConfig.transact(obtainParcel2, 1);
                            }
                            break;
                        }
                        case 1: {
                            if (networkConfig.primaryConfig != null) {
                                nativeAdLoader.ensureLoaded();
                                final AssetLoadData assetLoadData = (AssetLoadData)nativeAdLoader.eventSupplier.get();
                                final Parcel obtainParcel3 = networkConfig.primaryConfig.obtainParcel();
                                ParcelHelper.writeTo(obtainParcel3, assetLoadData);
                                networkConfig.primaryConfig.transact(obtainParcel3, 1);
                            }
                            break;
                        }
                    }
                }
                catch (RemoteException ex) {
                    final int level = LogSettings.verbosity;
                    // A RemoteException from any transact or notify call is logged, and run
                    // returns normally.
                    AdsLog.errorThrowable("RemoteException when notifyAdLoad is called", ex);
                }
                return;
            }
            case 22: {
                final ResultFuture listenableFuture = (ResultFuture)target;
                try {
                    // An ExecutionException from the finished future is posted to the main handler
                    // as an error event.
                    FutureUtils.getDone(listenableFuture);
                }
                catch (ExecutionException t) {
                    final ErrorEvent errorEvent = new ErrorEvent(19, t);
                    ParcelFieldWriter.getMainHandler().post(errorEvent);
                }
                return;
            }
            case 12: {
                final FlagHolder flagHolder = (FlagHolder)target;
                // Clears the flag.
                flagHolder.flag.set(false);
                return;
            }
        }
    }
}

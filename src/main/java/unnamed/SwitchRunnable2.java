/*
 * One Runnable that does one of two jobs, chosen by kind. The three constructor arguments are cast
 * for each case, so callers must pass types that match the kind. Kind 0 records whether the
 * holder's WebView accepts third-party cookies into the given Bundle and starts a load with it.
 * Any other kind turns PrewarmEntry items into PrewarmRequest objects and calls the service's
 * prewarm, logging remote failures.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;
import android.webkit.CookieManager;

import java.util.ArrayList;

public final class SwitchRunnable2 implements Runnable {
    public final int kind;
    public final Object first;
    /**
     * Typed Cloneable because both a Bundle (kind 0) and an ArrayList (other kinds) are stored
     * here.
     */
    public final Cloneable second;
    public final Object third;

    public SwitchRunnable2(Object arg1, Cloneable arg2, Object arg3, int caseKind) {
        this.kind = caseKind;
        this.first = arg1;
        this.second = arg2;
        this.third = arg3;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                WebViewHolder handler = (WebViewHolder) this.first;
                Bundle settings = (Bundle) this.second;
                LoadCallback listener = (LoadCallback) this.third;
                WebViewUtils utils = AppGlobals.instance.webViewUtils;
                Context ctx = handler.context;
                CookieManager cm = utils.getCookieManager();
                boolean b3rd = false;
                // With no cookie manager, false is recorded.
                if (cm != null) {
                    b3rd = cm.acceptThirdPartyCookies(handler.webView);
                }
                // Writes into the caller's Bundle, which is then used as the load extras.
                settings.putBoolean("accept_3p_cookie", b3rd);
                AdLoadListener.Builder builder = new AdLoadListener.Builder();
                AdLoadListener.Builder finalBuilder = (AdLoadListener.Builder) builder.addExtras(settings);
                AdLoadListener cookieListener = new AdLoadListener(finalBuilder);
                RequestLoader.load(ctx, cookieListener, listener);
                break;
            }
            default: {
                com.google.android.play.core.hsdp.service.c hsdpTask = (com.google.android.play.core.hsdp.service.c) this.first;
                ArrayList plans = (ArrayList) this.second;
                PrewarmListener listener2 = (PrewarmListener) this.third;
                try {
                    // When the service reference is null, nothing is sent and the listener is not
                    // called.
                    HsdpService interfaceInstance = (HsdpService) hsdpTask.b.k;
                    if (interfaceInstance != null) {
                        String pkg = hsdpTask.a.getPackageName();
                        ArrayList updatedPlans = new ArrayList();
                        for (Object o : plans) {
                            PrewarmEntry pl = (PrewarmEntry) o;
                            // Each request carries the entry's id, a key built from id, type and
                            // variant, and the entry's extras.
                            Object ngp = KeyBuilder.of(pl.getId(), pl.getType(), pl.getVariant());
                            updatedPlans.add(new PrewarmRequest(pl.getId(), ngp.toString(), pl.getExtras()));
                        }
                        interfaceInstance.prewarm(pkg, updatedPlans, new PrewarmCallback(hsdpTask, listener2));
                    }
                } catch (DeadObjectException e) {
                    Log.e("HsdpClientImpl", "hsdpService is dead", e);
                } catch (RemoteException e) {
                    Log.e("HsdpClientImpl", "Failed to call hsdpService.prewarm", e);
                }
                break;
            }
        }
    }
}

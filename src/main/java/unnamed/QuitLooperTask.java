package unnamed;

import android.os.Looper;

public final class QuitLooperTask implements Runnable {
    @Override
    public final void run() {
        Looper cur = Looper.myLooper();
        cur.quit();
    }
}

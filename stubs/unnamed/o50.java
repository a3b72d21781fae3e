// Stand-in for the ads SDK (not served), under the names the app calls: an interstitial ad that
// fetches and draws nothing. A load completes on the next turn of the main loop; a shown ad is
// closed on the next turn, and its listener is told.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class o50 {
    public final Interstitial a = new Interstitial();

    public o50(Context context) {
    }

    /** Loads an ad. */
    public void a(n50 request) {
        a.load();
    }

    public static final class Interstitial {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private String adUnitId;
        private z40 listener;
        private boolean loading;
        private boolean loaded;

        /** Sets the ad unit. */
        public void a(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /** Sets the listener. */
        public void a(z40 listener) {
            this.listener = listener;
        }

        /** Whether an ad is loading. */
        public boolean b() {
            return loading;
        }

        /** Whether an ad is loaded and not shown yet. */
        public boolean c() {
            return loaded;
        }

        /** Shows the loaded ad, if there is one. */
        public void d() {
            if (!loaded) {
                return;
            }
            loaded = false;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.a();
                    }
                }
            });
        }

        void load() {
            if (adUnitId == null) {
                throw new IllegalStateException("The ad unit must be set before an ad loads.");
            }
            loading = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    loading = false;
                    loaded = true;
                }
            });
        }
    }
}

// Stand-in for outside code: the ads SDK's flags, loaded from the app's shared preferences
package unnamed;

import android.content.Context;

public class AdFlags {
    public static final String DEFER_RECEIVER_REGISTRATION = "defer_receiver_registration";

    /** Loads each flag from the "ad_flags" preferences into ClientSingletons' flag reader. */
    public static void initialize(Context context) {
        boolean defer = context.getSharedPreferences("ad_flags", Context.MODE_PRIVATE)
                .getBoolean(DEFER_RECEIVER_REGISTRATION, false);
        ClientSingletons.instance.flagReader.put(DEFER_RECEIVER_REGISTRATION, defer);
    }
}

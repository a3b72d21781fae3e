/*
 * A stateless click listener, shared through INSTANCE, that closes the dialog whichever button was
 * pressed.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissClickListener implements android.content.DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

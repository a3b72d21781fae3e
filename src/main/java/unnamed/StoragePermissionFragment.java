/*
 * Fragment that makes sure storage read and write permission is granted before its listener
 * refreshes a list. requestStoragePermissionIfNeeded returns true at once when either permission
 * is held; otherwise it picks a rationale dialog, a dialog leading to the app's settings screen,
 * or a plain system request, and records in SecurePreferences that the first prompt was shown.
 * Results come back through onRequestPermissionsResult for request code 11 and onActivityResult
 * for code 10, and both notify the listener only on success. The preferences are created lazily
 * from the activity on first use.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.evlelix.videodownloader.R;
import com.securepreferences.SecurePreferences;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public class StoragePermissionFragment extends Fragment {

    /**
     * Created on the first getPrefs call from getActivity(), which is null while the fragment is
     * detached, and then reused for this fragment.
     */
    public final Lazy prefs = LazyKt.lazy(new PrefLambda());

    /**
     * Property metadata for the pref delegate; getPrefs reads entry 0 before returning the lazy
     * value.
     */
    public static final KProperty[] delegatedProperties;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StoragePermissionFragment.class), "pref", "getPref()Lcom/securepreferences/SecurePreferences;");
        Reflection.property1(property);
        properties[0] = property;
        delegatedProperties = properties;
    }

    /**
     * Must be a DownloadedFragment when set, since both notifying paths cast it before calling
     * refreshList; null means no one is told.
     */
    public PermissionListener listener;


    final class PrefLambda extends Lambda implements Function0 {
        PrefLambda() {
            super(0);
        }

        @Override
        public final Object invoke() {
            SecurePreferences preferences = new SecurePreferences(StoragePermissionFragment.this.getActivity());
            return preferences;
        }
    }

    public final boolean requestStoragePermissionIfNeeded() {
        class FirstLambda extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Object obj;
                // mode 0 requests both permissions under code 11; mode 1 opens this app's settings
                // page under code 10 and shows a long toast; any other mode throws
                // NullPointerException through throw null.
                int i = this.mode;
                if (i == 0) {
                    ((StoragePermissionFragment) this.fragment).requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 11);
                    obj = Unit.INSTANCE;
                } else if (i == 1) {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Context requireContext = ((StoragePermissionFragment) this.fragment).requireContext();
                    NullChecks.checkNotNull(requireContext, "requireContext()");
                    // Uri.fromParts gives package:<name>, the form the details screen uses to pick
                    // this app.
                    intent.setData(Uri.fromParts("package", requireContext.getPackageName(), null));
                    ((StoragePermissionFragment) this.fragment).startActivityForResult(intent, 10);
                    Toast.makeText(((StoragePermissionFragment) this.fragment).getActivity(), ((StoragePermissionFragment) this.fragment).getString(R.string.all_go_to_permission_to_grant_storage), 1).show();
                    obj = Unit.INSTANCE;
                } else {
                    throw null;
                }
                return obj;
            }

            private final int mode;
            private final Object fragment;

            public FirstLambda(int mode, Object fragment) {
                super(0);
                this.mode = mode;
                this.fragment = fragment;
            }
        }
        // 0 is PERMISSION_GRANTED, and either permission is enough: write denied with read granted
        // still returns true.
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0 || ContextCompat.checkSelfPermission(requireContext(), "android.permission.READ_EXTERNAL_STORAGE") == 0) {
            return true;
        }
        // The rationale dialog needs both permissions flagged; if not, and a first prompt was
        // already recorded, the user is sent to settings, and otherwise the system prompt is shown
        // directly.
        if (shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE") && shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE")) {
            showStoragePermissionDialog(new FirstLambda(0, this));
        } else if (getPrefs().getBoolean("showed_first_permission_dialog", false)) {
            showStoragePermissionDialog(new FirstLambda(1, this));
        } else {
            requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 11);
        }
        // Set on every path that returns false, so after the first direct request, later calls
        // without rationale go to the settings dialog.
        SecurePreferences.Editor edit = getPrefs().edit();
        edit.putBoolean("showed_first_permission_dialog", true);
        edit.apply();
        return false;
    }



    public final int getSavedOrientation() {
        // Orientation defaults to 1 when none was saved.
        return getPrefs().getInt("orientation", 1);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Null arguments go to NullChecks.throwParameterIsNullException; the throw null after it
        // raises NullPointerException should that call return.
        if (permissions == null) {
            NullChecks.throwParameterIsNullException("permissions");
            throw null;
        } else if (grantResults != null) {
            if (requestCode == 11) {
                // Only grantResults[0], the write permission, is checked, so {0, -1} counts as
                // granted; an empty array counts as a denial.
                if (!(grantResults.length == 0) && grantResults[0] == 0) {
                    PermissionListener permissionListener = this.listener;
                    if (permissionListener != null) {
                        ((DownloadedFragment) permissionListener).refreshList();
                    }
                } else if (shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE") && shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE")) {
                    // When denied but rationale is allowed for both, the dialog's grant button
                    // asks again under code 11; otherwise a long toast reports the failure.
                    showStoragePermissionDialog(new SecondLambda(this));
                } else {
                    Toast.makeText(getActivity(), getString(R.string.unable_to_get_permission), 1).show();
                }
            }
        } else {
            NullChecks.throwParameterIsNullException("grantResults");
            throw null;
        }
    }

    static final class SecondLambda extends Lambda implements Function0 {
        final StoragePermissionFragment fragment;

        SecondLambda(StoragePermissionFragment storagePermissionFragment) {
            super(0);
            this.fragment = storagePermissionFragment;
        }

        @Override
        public final Object invoke() {
            this.fragment.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 11);
            return Unit.INSTANCE;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Needs both permissions granted, which is stricter than the either-one check on entry;
        // resultCode and data are not read.
        if (requestCode == 10 && ContextCompat.checkSelfPermission(requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0 && ContextCompat.checkSelfPermission(requireContext(), "android.permission.READ_EXTERNAL_STORAGE") == 0) {
            PermissionListener permissionListener = this.listener;
            if (permissionListener != null) {
                ((DownloadedFragment) permissionListener).refreshList();
            }
        }
    }

    public final void showStoragePermissionDialog(Function0<Unit> callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        String string = getString(R.string.dialog_need_storage_permission_title);
        builder.setTitle(string);
        String string2 = getString(R.string.dialog_need_storage_permission_message);
        builder.setMessage(string2);
        // The grant button runs the callback; cancel has no listener, so it only closes the
        // dialog.
        builder.setPositiveButton(getString(R.string.button_grant), new DialogClickListener(callback));
        builder.setNegativeButton(getString(R.string.all_cancel), null);
        builder.create().show();
    }

    /**
     * Runs onGrant on any click and ignores which button was reported.
     */
    public final class DialogClickListener implements DialogInterface.OnClickListener {
        public final Function0 onGrant;

        @Override
        public final void onClick(DialogInterface dialogInterface, int i) {
            this.onGrant.invoke();
        }

        public DialogClickListener(Function0 onGrant) {
            this.onGrant = onGrant;
        }
    }



    public final SecurePreferences getPrefs() {
        Lazy lazyPrefs = this.prefs;
        KProperty property = delegatedProperties[0];
        return (SecurePreferences) lazyPrefs.getValue();
    }
}

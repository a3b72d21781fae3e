package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.evlelix.videodownloader.R;

/**
 * Requests both storage permissions, shows rationale or settings dialogs, and tells the listener
 * to refresh when access is gained.
 */
public class StoragePermissionFragment extends Fragment {

    public final fj4 prefs = i63.a(new PrefLambda());

    public static final tk4[] delegatedProperties;

    static {
        tk4[] properties = new tk4[1];
        ek4 property = new ek4(hk4.a(StoragePermissionFragment.class), "pref", "getPref()Lcom/securepreferences/SecurePreferences;");
        hk4.a.a(property);
        properties[0] = property;
        delegatedProperties = properties;
    }

    public PermissionListener listener;


    final class PrefLambda extends ck4 implements rj4 {
        PrefLambda() {
            super(0);
        }

        @Override
        public final Object a() {
            bj4 preferences = new bj4(StoragePermissionFragment.this.h());
            return preferences;
        }
    }

    /**
     * Returns true only when a permission is already granted. Otherwise it starts one request
     * path, records that the first request happened, and returns false.
     */
    public final boolean requestStoragePermissionIfNeeded() {
        class FirstLambda extends ck4 implements rj4 {
            @Override
            public Object a() {
                Object obj;
                // Mode 0 asks again with code 11. Mode 1 opens this app's settings page with code
                // 10 and shows a hint. Any other mode throws.
                int i = this.mode;
                if (i == 0) {
                    ((StoragePermissionFragment) this.fragment).requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 11);
                    obj = lj4.a;
                } else if (i == 1) {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Context requireContext = ((StoragePermissionFragment) this.fragment).requireContext();
                    bk4.a(requireContext, "requireContext()");
                    intent.setData(Uri.fromParts("package", requireContext.getPackageName(), null));
                    ((StoragePermissionFragment) this.fragment).startActivityForResult(intent, 10);
                    Toast.makeText(((StoragePermissionFragment) this.fragment).h(), ((StoragePermissionFragment) this.fragment).getString(R.string.all_go_to_permission_to_grant_storage), 1).show();
                    obj = lj4.a;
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
        // Either permission being granted counts as access here.
        if (h7.a(requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0 || h7.a(requireContext(), "android.permission.READ_EXTERNAL_STORAGE") == 0) {
            return true;
        }
        // Both permissions must want a rationale before the re-ask dialog is shown.
        if (shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE") && shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE")) {
            showStoragePermissionDialog(new FirstLambda(0, this));
        } else if (getPrefs().getBoolean("showed_first_permission_dialog", false)) {
            showStoragePermissionDialog(new FirstLambda(1, this));
        } else {
            requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 11);
        }
        bj4.b edit = getPrefs().edit();
        edit.putBoolean("showed_first_permission_dialog", true);
        edit.apply();
        return false;
    }



    /**
     * Defaults to 1 when no orientation was saved.
     */
    public final int getSavedOrientation() {
        return getPrefs().getInt("orientation", 1);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissions == null) {
            bk4.a("permissions");
            throw null;
        } else if (grantResults != null) {
            if (requestCode == 11) {
                if (!(grantResults.length == 0) && grantResults[0] == 0) {
                    PermissionListener permissionListener = this.listener;
                    if (permissionListener != null) {
                        ((DownloadedFragment) permissionListener).refreshList();
                    }
                } else if (shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE") && shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE")) {
                    // Offers to ask again when both permissions still want a rationale. Otherwise
                    // it only shows a toast.
                    showStoragePermissionDialog(new SecondLambda(this));
                } else {
                    Toast.makeText(h(), getString(R.string.unable_to_get_permission), 1).show();
                }
            }
        } else {
            bk4.a("grantResults");
            throw null;
        }
    }

    static final class SecondLambda extends ck4 implements rj4 {
        final StoragePermissionFragment fragment;

        SecondLambda(StoragePermissionFragment storagePermissionFragment) {
            super(0);
            this.fragment = storagePermissionFragment;
        }

        @Override
        public final Object a() {
            this.fragment.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 11);
            return lj4.a;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 10 is the return from settings. Here the listener is refreshed only if both
        // permissions are now granted.
        if (requestCode == 10 && h7.a(requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0 && h7.a(requireContext(), "android.permission.READ_EXTERNAL_STORAGE") == 0) {
            PermissionListener permissionListener = this.listener;
            if (permissionListener != null) {
                ((DownloadedFragment) permissionListener).refreshList();
            }
        }
    }

    /**
     * The grant button runs the callback. Cancel has no listener and only closes the dialog.
     */
    public final void showStoragePermissionDialog(rj4<lj4> callback) {
        k0.a builder = new k0.a(G());
        String string = getString(R.string.dialog_need_storage_permission_title);
        builder.a.f = string;
        String string2 = getString(R.string.dialog_need_storage_permission_message);
        builder.a.h = string2;
        builder.b(getString(R.string.button_grant), new DialogClickListener(callback));
        builder.a(getString(R.string.all_cancel), null);
        builder.a().show();
    }

    public final class DialogClickListener implements DialogInterface.OnClickListener {
        public final rj4 onGrant;

        @Override
        public final void onClick(DialogInterface dialogInterface, int i) {
            this.onGrant.a();
        }

        public DialogClickListener(rj4 onGrant) {
            this.onGrant = onGrant;
        }
    }



    public final bj4 getPrefs() {
        fj4 lazyPrefs = this.prefs;
        tk4 property = delegatedProperties[0];
        return (bj4) ((hj4) lazyPrefs).a();
    }
}

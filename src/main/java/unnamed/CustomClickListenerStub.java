/*
 * Binder stub for the custom-click listener interface. asInterface turns an IBinder into a
 * CustomClickListener, and dispatchTransaction decodes transaction 1 into an onCustomClick call
 * carrying the clicked template ad and a string read from the parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class CustomClickListenerStub extends AidlStub implements CustomClickListener {
    public CustomClickListenerStub() {
        super("com.google.android.gms.ads.internal.formats.client.IOnCustomClickListener");
    }

    public static CustomClickListener asInterface(IBinder binder) {
        // A null binder yields null, not a proxy.
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IOnCustomClickListener");
        // Callers in the same process get the local object directly; remote binders are wrapped in
        // a proxy.
        if (queryLocalInterface instanceof CustomClickListener) {
            return (CustomClickListener) queryLocalInterface;
        }
        return new CustomClickListenerProxy(binder);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Only transaction code 1 is handled; false reports any other code as not handled.
        if (i != 1) {
            return false;
        }
        IBinder readStrongBinder = parcel.readStrongBinder();
        CustomTemplateAd templateAd = null;
        // A null binder in the parcel passes a null ad to onCustomClick; otherwise the same
        // local-or-proxy choice as asInterface applies.
        if (readStrongBinder != null) {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
            if (queryLocalInterface instanceof CustomTemplateAd) {
                templateAd = (CustomTemplateAd) queryLocalInterface;
            } else {
                templateAd = new CustomTemplateAdProxy(readStrongBinder);
            }
        }
        ((CustomClickListenerAdapter) this).onCustomClick(templateAd, parcel.readString());
        // Writes a success marker into the reply parcel before reporting the transaction handled.
        parcel2.writeNoException();
        return true;
    }
}

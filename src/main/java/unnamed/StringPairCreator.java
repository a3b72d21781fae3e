/*
 * Rebuilds a StringPair from a parcel. It reads a header giving the record's end position, then
 * reads tagged fields until it reaches that position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int endOfRecord = Assertions.readHeader(parcel);
        int versionCode = 0;
        String key = null;
        String value = null;
        // Fields may arrive in any order; ids 1 to 3 fill the version, key and value, so any field
        // that is absent keeps 0 or null.
        while (parcel.dataPosition() < endOfRecord) {
            int fieldType = parcel.readInt();
            // The low 16 bits hold the field id.
            int fieldId = 0xFFFF & fieldType;
            switch (fieldId) {
                case 1:
                    versionCode = Assertions.readInt(parcel, fieldType);
                    break;
                case 2:
                    key = Assertions.readString(parcel, fieldType);
                    break;
                case 3:
                    value = Assertions.readString(parcel, fieldType);
                    break;
                default:
                    // Unknown ids are skipped using the size in their tag.
                    Assertions.skipField(parcel, fieldType);
                    break;
            }
        }
        Assertions.ensureAtEnd(parcel, endOfRecord);
        return new StringPair(versionCode, key, value);
    }

    @Override
    public final Object[] newArray(int size) {
        // Array factory required by Parcelable.Creator.
        return new StringPair[size];
    }
}

/*
 * Parcelable creator that rebuilds a DownloadProgressButton.SavedState from a Parcel and allocates
 * typed arrays of it for the platform's state restore.
 */
package app.reward;

import android.os.Parcel;
import android.os.Parcelable;

import com.ly.qrb.widget.DownloadProgressButton;

public final class SavedStateCreator implements Parcelable.Creator<DownloadProgressButton.SavedState> {
    @Override
    public DownloadProgressButton.SavedState createFromParcel(Parcel in) {
        // Reading is delegated to SavedState's Parcel constructor, which must read fields in the
        // order they were written.
        return new DownloadProgressButton.SavedState(in);
    }

    @Override
    public DownloadProgressButton.SavedState[] newArray(int size) {
        return new DownloadProgressButton.SavedState[size];
    }
}

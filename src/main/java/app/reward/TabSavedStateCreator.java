/*
 * Parcelable creator that rebuilds TabFragmentHost.SavedState from a parcel, passing null as the
 * second constructor argument, and allocates typed arrays of the requested size.
 */
package app.reward;

import android.os.Parcel;
import android.os.Parcelable;

import com.ly.qrb.widget.TabFragmentHost;

public final class TabSavedStateCreator implements Parcelable.Creator<TabFragmentHost.SavedState> {
    @Override
    public TabFragmentHost.SavedState createFromParcel(Parcel in) {
        return new TabFragmentHost.SavedState(in, null);
    }

    @Override
    public TabFragmentHost.SavedState[] newArray(int size) {
        return new TabFragmentHost.SavedState[size];
    }
}

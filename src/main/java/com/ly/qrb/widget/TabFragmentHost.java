/*
 * Adds the current tab tag to the FragmentTabHost's own saved state. On restore, the inner state
 * goes to the superclass first, and the saved tag is selected after that.
 */
package com.ly.qrb.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;
import android.view.View;

import app.reward.TabSavedStateCreator;

/**
 * A FragmentTabHost that keeps its current tab across a state save (SavedState, created by
 * TabSavedStateCreator).
 */
public class TabFragmentHost extends FragmentTabHost {

    public TabFragmentHost(Context context) {
        super(context);
    }

    public TabFragmentHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        // The tag may be null when no tab is current; Parcel.writeString accepts null.
        state.curTab = getCurrentTabTag();
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable parcelable) {
        // Any other Parcelable goes straight to the superclass, so a state not saved by this class
        // still restores.
        if (!(parcelable instanceof SavedState)) {
            super.onRestoreInstanceState(parcelable);
            return;
        }
        SavedState state = (SavedState) parcelable;
        super.onRestoreInstanceState(state.getSuperState());
        // Runs after the superclass restore, so the saved tag is the last selection made.
        setCurrentTabByTag(state.curTab);
    }

    public static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new TabSavedStateCreator();

        public String curTab;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Reads in writeToParcel's order: the superclass data first, then the tag.
         */
        public SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
            curTab = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(curTab);
        }
    }
}

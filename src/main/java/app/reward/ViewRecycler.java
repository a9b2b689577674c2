/*
 * Keeps detached views for reuse in SparseArrays keyed by an int, one array per view type, plus
 * two parallel arrays for views in transient state. setViewTypeCount must run first, because it
 * creates the per-type arrays and the type-0 alias the other methods read. addScrapView and
 * storeTransientViews put views into scrap, and getScrapView takes one back out, preferring an
 * exact key match.
 */
package app.reward;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;

public class ViewRecycler {

    /**
     * A recycler that stores views for reuse across layouts.
     *
     * Views must be requested by type, which is assumed to be zero-based.
     */

        public View[] transientViews = new View[0];

        /**
         * Parallel to transientViews: entry i is read as the type of view i, and -1 marks a
         * cleared slot. Both arrays start empty.
         */
        public int[] transientPositions = new int[0];
        /**
         * Alias of scrapViewsByType[0], used instead of an array lookup when there is only one
         * type.
         */
        public SparseArray<View> defaultScrapViews;

        @SuppressWarnings("unchecked")
        public SparseArray<View>[] scrapViewsByType;
        public int viewTypeCount;

        // Drops the last scrap entries of each type until no type holds more views than transientViews.length.
        private void trimScrapToCount() {
            // With the initial empty transientViews, scrapCount is 0, so every scrap entry is
            // removed.
            int scrapCount = transientViews.length;
            int typeCount = viewTypeCount;
            SparseArray<View>[] scrapViews = scrapViewsByType;
            for (int typeNum = 0; typeNum < typeCount; typeNum++) {
                SparseArray<View> scrap = scrapViews[typeNum];
                int scrapSize = scrap.size();
                int excess = scrapSize - scrapCount;
                int indexToStart = scrapSize - 1;
                // Removes from the highest index down, so earlier indices stay valid; since
                // SparseArray keys are sorted, the largest keys go first. With 5 entries and
                // scrapCount 2, indices 4, 3 and 2 are removed, and a negative excess skips the
                // loop.
                for (int d = 0; d < excess; d++) {
                    scrap.remove(scrap.keyAt(indexToStart - d));
                }
            }
        }

        public void setViewTypeCount(int viewTypeCount) {
            if (viewTypeCount < 1) {
                throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
            }
            // noinspection unchecked
            SparseArray<View>[] scrapViews = new SparseArray[viewTypeCount];
            for (int i = 0; i < viewTypeCount; i++) {
                scrapViews[i] = new SparseArray<View>();
            }
            this.viewTypeCount = viewTypeCount;
            defaultScrapViews = scrapViews[0];
            scrapViewsByType = scrapViews;
        }

        public View getScrapView(int position, int type) {
            // With one type the type argument is ignored; otherwise an out-of-range type returns
            // null.
            if (viewTypeCount == 1) {
                return retrieveFromScrap(defaultScrapViews, position);
            } else if (type >= 0 && type < scrapViewsByType.length) {
                return retrieveFromScrap(scrapViewsByType[type], position);
            }
            return null;
        }

        @SuppressLint("NewApi") public void addScrapView(View scrap, int position, int viewType) {
            // With several types, viewType must lie in 0..viewTypeCount-1; put replaces any view
            // already stored at that position.
            if (viewTypeCount == 1) {
                defaultScrapViews.put(position, scrap);
            } else {
                scrapViewsByType[viewType].put(position, scrap);
            }

            // The SDK check keeps setAccessibilityDelegate, added in API 14, off older platforms,
            // and SuppressLint silences the lint warning about it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // Clear the accessibility delegate of the recycled view.
                scrap.setAccessibilityDelegate(null);
            }
        }

        @SuppressLint("NewApi") public void storeTransientViews() {
            // Move all views remaining in transient state to the appropriate recycle set
            final View[] activeViews = transientViews;
            final int[] activePositions = transientPositions;
            final boolean multipleScraps = viewTypeCount > 1;

            SparseArray<View> scrapViews = defaultScrapViews;
            // Each non-null slot is emptied. If its type is non-negative, its view is stored under
            // key i; otherwise the view is dropped. With two types, views [v0, null, v2] and types
            // [1, -1, 0] put v2 in type 0 under key 2 and v0 in type 1 under key 0.
            for (int i = activeViews.length - 1; i >= 0; i--) {
                final View victim = activeViews[i];
                if (victim != null) {
                    final int whichScrap = activePositions[i];
                    activeViews[i] = null;
                    activePositions[i] = -1;
                    if (isValidType(whichScrap)) {
                        if (multipleScraps) {
                            scrapViews = scrapViewsByType[whichScrap];
                        }

                        scrapViews.put(i, victim);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                            // Clear the accessibility delegate of the recycled view.
                            victim.setAccessibilityDelegate(null);
                        }
                    }
                }
            }

            trimScrapToCount();
        }

        public static View retrieveFromScrap(SparseArray<View> scrapViews, int position) {
            // Returns the view stored under exactly this position, or else the entry with the
            // largest key, and removes it from scrap. For keys {2, 5, 9}, position 7 returns 9's
            // view; an empty array returns null.
            int size = scrapViews.size();
            if (size > 0) {
                // See if we still have a view for this position.
                for (int i = 0; i < size; i++) {
                    int fromPosition = scrapViews.keyAt(i);
                    View view = scrapViews.get(fromPosition);
                    if (fromPosition == position) {
                        scrapViews.remove(fromPosition);
                        return view;
                    }
                }
                View r = scrapViews.valueAt(size - 1);
                scrapViews.remove(scrapViews.keyAt(size - 1));
                return r;
            } else {
                return null;
            }
        }

        public boolean isValidType(int typeId) {
            // Zero and positive ids pass; -1, which storeTransientViews writes into cleared slots,
            // does not.
            if (typeId < 0) {
                return false;
            } else {
                return true;
            }
        }

    }

// Stands in for androidx.recyclerview:recyclerview-selection (no registry serves it): ItemDetailsLookup.
// Tells the SelectionTracker which item (position and key) lies under a touch.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemDetailsLookup<K> {

    /** Details of the item under the event, or null when the event is not over an item. */
    @Nullable
    public abstract ItemDetails<K> getItemDetails(@NonNull MotionEvent e);

    public abstract static class ItemDetails<K> {

        public abstract int getPosition();

        @Nullable
        public abstract K getSelectionKey();
    }
}

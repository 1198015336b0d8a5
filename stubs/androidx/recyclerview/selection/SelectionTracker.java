// Stands in for androidx.recyclerview:recyclerview-selection (no registry serves it): SelectionTracker.
// A long press on an item selects it; while something is selected, a tap toggles the tapped item (and does not
// reach the item's own click listener). Touches are read by a RecyclerView.OnItemTouchListener through a
// GestureDetector and mapped to items by the ItemDetailsLookup. Observers hear of every change, and the adapter is
// told to rebind the item whose state changed.
package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SelectionTracker<K> {

    private final Selection<K> mSelection = new Selection<>();
    private final List<SelectionObserver<K>> mObservers = new ArrayList<>();
    private final RecyclerView mRecyclerView;
    private final ItemKeyProvider<K> mKeyProvider;
    private final ItemDetailsLookup<K> mDetailsLookup;
    private final GestureDetector mGestureDetector;
    // true while the current gesture belongs to the tracker (it began during a selection, or a long press selected)
    private boolean mInterceptGesture;

    SelectionTracker(RecyclerView recyclerView, ItemKeyProvider<K> keyProvider, ItemDetailsLookup<K> detailsLookup) {
        mRecyclerView = recyclerView;
        mKeyProvider = keyProvider;
        mDetailsLookup = detailsLookup;
        mGestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                K key = keyUnder(e);
                if (key != null) {
                    mInterceptGesture = true;
                    select(key);
                }
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                K key = mInterceptGesture ? keyUnder(e) : null;
                if (key != null && !select(key)) {
                    deselect(key);
                }
                return mInterceptGesture;
            }
        });
        // no double taps: two quick taps are two toggles
        mGestureDetector.setOnDoubleTapListener(null);
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    mInterceptGesture = hasSelection();
                }
                mGestureDetector.onTouchEvent(e);
                return mInterceptGesture;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // a DOWN intercepted here was already read by onInterceptTouchEvent
                if (e.getActionMasked() != MotionEvent.ACTION_DOWN) {
                    mGestureDetector.onTouchEvent(e);
                }
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
    }

    @Nullable
    private K keyUnder(MotionEvent e) {
        ItemDetailsLookup.ItemDetails<K> details = mDetailsLookup.getItemDetails(e);
        return details == null ? null : details.getSelectionKey();
    }

    public void addObserver(@NonNull SelectionObserver<K> observer) {
        mObservers.add(observer);
    }

    @NonNull
    public Selection<K> getSelection() {
        return mSelection;
    }

    public boolean hasSelection() {
        return !mSelection.isEmpty();
    }

    public boolean isSelected(@Nullable K key) {
        return mSelection.contains(key);
    }

    /** Selects the key; false if it was selected already. */
    public boolean select(@NonNull K key) {
        if (!mSelection.mSelection.add(key)) {
            return false;
        }
        notifyItemStateChanged(key, true);
        notifySelectionChanged();
        return true;
    }

    /** Deselects the key; false if it was not selected. */
    public boolean deselect(@NonNull K key) {
        if (!mSelection.mSelection.remove(key)) {
            return false;
        }
        notifyItemStateChanged(key, false);
        notifySelectionChanged();
        return true;
    }

    /** Clears the selection; observers hear of each key once the selection is already empty. */
    public boolean clearSelection() {
        if (!hasSelection()) {
            return false;
        }
        List<K> cleared = new ArrayList<>(mSelection.mSelection);
        mSelection.mSelection.clear();
        for (K key : cleared) {
            notifyItemStateChanged(key, false);
        }
        notifySelectionChanged();
        return true;
    }

    private void notifyItemStateChanged(K key, boolean selected) {
        int position = mKeyProvider.getPosition(key);
        RecyclerView.Adapter<?> adapter = mRecyclerView.getAdapter();
        if (adapter != null && position != RecyclerView.NO_POSITION) {
            adapter.notifyItemChanged(position);
        }
        for (SelectionObserver<K> observer : new ArrayList<>(mObservers)) {
            observer.onItemStateChanged(key, selected);
        }
    }

    private void notifySelectionChanged() {
        for (SelectionObserver<K> observer : new ArrayList<>(mObservers)) {
            observer.onSelectionChanged();
        }
    }

    public abstract static class SelectionObserver<K> {

        /** Called when the item with the key was selected or deselected. */
        public void onItemStateChanged(@NonNull K key, boolean selected) {
        }

        /** Called after every change of the selection. */
        public void onSelectionChanged() {
        }
    }

    public static final class Builder<K> {

        private final RecyclerView mRecyclerView;
        private final ItemKeyProvider<K> mKeyProvider;
        private final ItemDetailsLookup<K> mDetailsLookup;

        public Builder(@NonNull String selectionId, @NonNull RecyclerView recyclerView,
                @NonNull ItemKeyProvider<K> keyProvider, @NonNull ItemDetailsLookup<K> detailsLookup,
                @NonNull StorageStrategy<K> storage) {
            mRecyclerView = recyclerView;
            mKeyProvider = keyProvider;
            mDetailsLookup = detailsLookup;
        }

        @NonNull
        public SelectionTracker<K> build() {
            return new SelectionTracker<>(mRecyclerView, mKeyProvider, mDetailsLookup);
        }
    }
}

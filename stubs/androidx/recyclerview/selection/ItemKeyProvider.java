// Stands in for androidx.recyclerview:recyclerview-selection (no registry serves it): ItemKeyProvider.
// Maps adapter positions to selection keys and back.
package androidx.recyclerview.selection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemKeyProvider<K> {

    /** Every key can be mapped, whether its item is laid out or not. */
    public static final int SCOPE_MAPPED = 0;
    /** Only keys of items laid out (or cached) can be mapped. */
    public static final int SCOPE_CACHED = 1;

    protected ItemKeyProvider(int scope) {
    }

    /** Key of the item at position, or null. */
    @Nullable
    public abstract K getKey(int position);

    /** Position of the item with the key, or RecyclerView.NO_POSITION. */
    public abstract int getPosition(@NonNull K key);
}

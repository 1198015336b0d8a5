// Stands in for androidx.recyclerview:recyclerview-selection (no registry serves it): StorageStrategy.
// The selection is not saved to a Bundle here, so the strategy only fixes the key type.
package androidx.recyclerview.selection;

import androidx.annotation.NonNull;

public final class StorageStrategy<K> {

    private StorageStrategy() {
    }

    @NonNull
    public static StorageStrategy<Long> createLongStorage() {
        return new StorageStrategy<>();
    }
}

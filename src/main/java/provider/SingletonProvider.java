/*
 * Caches the first value a wrapped Provider returns, so every later get() hands back that same
 * object. UNINITIALIZED marks the empty cache, and checkRecursion throws IllegalStateException
 * when a nested get() during the delegate call has already stored a different value.
 */
package provider;

import javax.inject.Provider;

public final class SingletonProvider implements Provider {
  public static final Object UNINITIALIZED = new Object();

  public volatile Provider delegate;
  public volatile Object object = UNINITIALIZED;

  public SingletonProvider(Provider delegate) {
    this.delegate = delegate;
  }

  public static Object checkRecursion(Object first, Object second) {
    if (first != UNINITIALIZED && first != second) {
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning "
              + "different results: "
              + first
              + " & "
              + second
              + ". This is likely due to a circular dependency.");
    }
    return second;
  }

  @Override
  public Object get() {
    Object result = object;

    // double-checked locking on the cached value
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = object;
        if (result == UNINITIALIZED) {
          result = delegate.get();
          // Rereads object instead of trusting result, because a reentrant get() from inside
          // delegate.get() may already have filled it.
          object = checkRecursion(object, result);

          // the delegate is no longer needed once the value is cached
          delegate = null;
        }
      }
    }

    return result;
  }
}

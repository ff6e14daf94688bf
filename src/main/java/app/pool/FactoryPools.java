package app.pool;

import android.util.Log;

import androidx.annotation.NonNull;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates object pools that instantiate new objects when the pool is empty
 * and reset objects before they are returned to the pool.
 */
public final class FactoryPools {
    private static final String TAG = "FactoryPools";

    private FactoryPools() {
    }

    @NonNull
    private static <T extends Poolable> Pools.Pool<T> createPool(
            @NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory) {
        // Poolable pools get the shared no-op resetter, so only the release flag changes on
        // release.
        return createPool(pool, factory, FactoryPools.<T>getEmptyResetter());
    }

    @NonNull
    private static <T> Pools.Pool<T> createPool(
            @NonNull Pools.Pool<T> pool,
            @NonNull Factory<T> factory,
            @NonNull Resetter<T> resetter) {
        return new ResettingPool<T>(pool, factory, resetter);
    }

    @NonNull
    private static <T> Resetter<T> getEmptyResetter() {
        // One shared resetter can serve every type because it never touches its argument.
        return (Resetter<T>) EMPTY_RESETTER;
    }

    @NonNull
    public static <T extends Poolable> Pools.Pool<T> simplePool(int size, @NonNull Factory<T> factory) {
        return createPool(new Pools.SimplePool<T>(size), factory);
    }

    @NonNull
    public static <T extends Poolable> Pools.Pool<T> synchronizedPool(int size, @NonNull Factory<T> factory) {
        return createPool(new Pools.SynchronizedPool<T>(size), factory);
    }

    @NonNull
    public static <T> Pools.Pool<List<T>> listPool() {
        // Each list pool made this way holds at most 20 lists.
        return sizedListPool(DEFAULT_POOL_SIZE);
    }

    @NonNull
    public static <T> Pools.Pool<List<T>> sizedListPool(int size) {
        return createPool(
                new Pools.SynchronizedPool<List<T>>(size),
                new Factory<List<T>>() {
                    @NonNull
                    @Override
                    public List<T> create() {
                        return new ArrayList<>();
                    }
                },
                new Resetter<List<T>>() {
                    @Override
                    public void reset(@NonNull List<T> object) {
                        // Clearing on release means a reacquired list always starts empty.
                        object.clear();
                    }
                });
    }

    private static final int DEFAULT_POOL_SIZE = 20;

    private static final Resetter<Object> EMPTY_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(@NonNull Object object) {
                    // Do nothing.
                }
            };

    /**
     * Allows objects to reset internal state before being returned to the object pool.
     *
     * @param <T> The type of object that will be stored in the pool.
     */
    public interface Resetter<T> {
        void reset(@NonNull T object);
    }

    /**
     * Instantiates new instances of the given type for a pool.
     *
     * @param <T> The type of object that will be created.
     */
    public interface Factory<T> {
        /**
         * Called only when the wrapped pool has nothing to hand out.
         */
        T create();
    }

    /**
     * Allows implementing objects to tell the pool how and when the object is released.
     * <p>
     * This can help catch double release errors if pooled objects are shared.
     */
    public interface Poolable {
        /**
         * Returns a {@link StateVerifier} for the object.
         */
        @NonNull
        StateVerifier getVerifier();
    }

    /**
     * A pool that can reset recycled objects.
     *
     * @param <T> The type of object that will be stored in the pool.
     */
    public static final class ResettingPool<T> implements Pools.Pool<T> {
        private final Pools.Pool<T> pool;
        private final Factory<T> factory;
        private final Resetter<T> resetter;

        public ResettingPool(
                @NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T acquire() {
            T result = pool.acquire();
            if (result == null) {
                // The factory must not return null, because the verbose log calls getClass on the
                // result.
                result = factory.create();
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Log.v(TAG, "Created new " + result.getClass());
                }
            }
            // Clears the released mark so throwIfReleased passes while the caller holds the
            // object.
            if (result instanceof Poolable) {
                ((Poolable) result).getVerifier().setReleased(false /*isReleased*/);
            }
            return result;
        }

        @Override
        public boolean release(@NonNull T instance) {
            // Marked released before reset and return, so any later use through the verifier
            // throws.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getVerifier().setReleased(true /*isReleased*/);
            }
            // Reset runs even when the wrapped pool is full and refuses the object.
            resetter.reset(instance);
            return pool.release(instance);
        }
    }
}

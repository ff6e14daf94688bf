package app.pool;

import androidx.annotation.NonNull;

/**
 * Uses volatile reads/writes to ensure memory updates are visible across concurrent access.
 *
 * This class will track if an object has previously been marked as released, (or recycled) and throw
 * an exception if it detects an inconsistency i.e. if a user calls {@link #throwIfReleased()}
 * when the object is recycled.
 */
public abstract class StateVerifier {
    private static final boolean DEBUG = false;

    @NonNull
    public static StateVerifier create() {
        // DEBUG is a constant false, so this always returns a SimpleStateVerifier.
        if (DEBUG) {
            return new DebugStateVerifier();
        } else {
            return new SimpleStateVerifier();
        }
    }

    /**
     * The private constructor limits subclasses to the nested ones.
     */
    private StateVerifier() {}

    public abstract void setReleased(boolean isReleased);

    public abstract void throwIfReleased();

    public static class SimpleStateVerifier extends StateVerifier {
        /**
         * Volatile, so a release marked on one thread is seen by throwIfReleased on another.
         */
        private volatile boolean isReleased;

        public SimpleStateVerifier(){
            super();
        }

        @Override
        public void setReleased(boolean isReleased) {
            this.isReleased = isReleased;
        }

        @Override
        public void throwIfReleased() {
            if (isReleased) {
                throw new IllegalStateException("Already released");
            }
        }
    }

    // Keeps track of where an object is released when we release it,
    // and then uses that information when throwing to give some context about where the error
    // is coming from.
    public static class DebugStateVerifier extends StateVerifier {
        private volatile RuntimeException releasedAtTime;

        public DebugStateVerifier(){
            super();
        }

        @Override
        public void setReleased(boolean isReleased) {
            // Creating the exception here captures the releasing stack, which is later attached as
            // the cause. Passing false clears it.
            releasedAtTime = isReleased ? new RuntimeException("Released") : null;
        }

        @Override
        public void throwIfReleased() {
            if (releasedAtTime != null) {
                throw new IllegalStateException("Already released", releasedAtTime);
            }
        }
    }
}

// Stand-in for the lite protocol-buffer message base: a builder edits one instance and copies it
// before changing a message it has already built.
package protobuf;

public abstract class LiteMessage implements Cloneable {
    public static class Builder<M extends LiteMessage> {
        public M instance;
        private boolean built;

        public Builder(M instance) {
            this.instance = instance;
        }

        @SuppressWarnings("unchecked")
        public void copyOnWrite() {
            if (built) {
                try {
                    instance = (M) instance.clone();
                } catch (CloneNotSupportedException e) {
                    throw new AssertionError(e);
                }
                built = false;
            }
        }

        /**
         * The protobuf-lite builder throws here for an uninitialized message; this stub never
         * checks.
         */
        public LiteMessage build() {
            built = true;
            return instance;
        }
    }
}

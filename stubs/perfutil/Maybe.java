// Stand-in for the performance library's optional value.
package perfutil;

import java.util.NoSuchElementException;

public final class Maybe<T> {
    public final T value;

    public Maybe(T value) {
        this.value = value;
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }
}

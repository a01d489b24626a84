// Stand-in for the event transport's uploader: the store that uploaded events are saved to.
package upload;

public final class UploadScheduler {
    public Store store;

    public interface Store {
        void save(Iterable events);
    }
}

/*
 * Wraps a SingleSource in a new SingleSubject that records the source. It subscribes at once on
 * MainScheduler.INSTANCE with a SubjectCallback bound to that subject, and then returns the
 * subject.
 */
package unnamed;

public final class SubjectFactory {
    public static SingleSubject toSingle(SingleSource source) {
        SingleSubject SingleMap = new SingleSubject();
        SingleMap.source = source;
        SubjectCallback singleObserver = new SubjectCallback(8, SingleMap);
        source.subscribe(MainScheduler.INSTANCE, singleObserver);
        return SingleMap;
    }
}

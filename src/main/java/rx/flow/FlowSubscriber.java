package rx.flow;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Adds only an abstract connect hook; the constructor forwards the source unchanged.
 */
public abstract class FlowSubscriber<T> extends Observable<T> {
    public FlowSubscriber(OnSubscribe<T> source) {
        super(source);
    }

    public abstract void connect(Action1<? super Subscription> subFlow);
}

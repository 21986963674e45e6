package rx.flow;

import bb.c_2;
import bb.j_2;

/**
 * Adds only an abstract subscribe hook; the constructor forwards the source unchanged.
 */
public abstract class FlowSubscriber<T> extends c_2<T> {
    public FlowSubscriber(c_2.a_2<T> source) {
        super(source);
    }

    public abstract void subscribe(db.b_2<? super j_2> subFlow);
}

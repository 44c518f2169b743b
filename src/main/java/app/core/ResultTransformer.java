package app.core;

/** A step that a presenter hands to its interactor's stream of results (see RxTransformer). */
public class ResultTransformer<T> extends RxTransformer<T> {
}

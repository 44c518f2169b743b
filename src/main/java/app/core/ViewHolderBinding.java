/*
 * Holds a bind method, an unbind method and a recycle Runnable in public, mutable fields.
 */
package app.core;

public class ViewHolderBinding<A extends ApiContract.Client, L> {
    public BindMethod<A, L> primaryBinder;
    public UnbindMethod<A, L> secondaryBinder;
    public Runnable recycleAction;
}

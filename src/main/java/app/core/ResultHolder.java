/*
 * Mutable holder of one BaseResult value, null until set; only setResult is public, while reading
 * is protected.
 */
package app.core;

public class ResultHolder<T extends BaseResult> {

    private T result;

    public ResultHolder() {
    }

    protected ResultHolder(T result) {
        this.result = result;
    }

    protected T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

}

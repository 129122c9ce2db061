package lorlelin;

public class ResultDispatchTask implements Runnable {

    public final ResultHandler handler;
    public final ResultTasks.Request secondRequest;
    public final ResultTasks.Request firstRequest;
    public final boolean force;
    public final ResultCallback callback;

    public ResultDispatchTask(ResultHandler resultHandler, ResultTasks.Request first, ResultTasks.Request second,
                              boolean isForce, ResultCallback resultCallback) {
        this.handler = resultHandler;
        this.firstRequest = first;
        this.secondRequest = second;
        this.force = isForce;
        this.callback = resultCallback;
    }

    @Override
    public void run() {
        // Both results are read when the task runs, not when it is built, so each request needs a
        // result by then. The last argument is always false here.
        ResultDispatcher.dispatch(firstRequest.getResult(), secondRequest.getResult(), force,
                callback, false);
    }
}

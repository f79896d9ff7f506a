package app.task;

/**
 * The result of a finished task, typed by T, as handed to {@link TaskCallbacks.Callback#onFinished}.
 */
public class TaskResult<T> {
}

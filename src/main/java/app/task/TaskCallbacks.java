/*
 * Declares only the nested Callback interface, whose onFinished receives a TaskResult.
 */
package app.task;

public interface TaskCallbacks<T> {
    // TaskCallbacks内のネストクラスとして、インターフェースを形成する
    interface Callback<T> {

        void onFinished(TaskResult<T> result);
    }

}

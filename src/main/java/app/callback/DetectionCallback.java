/*
 * Receives a detection run's start, integer progress, error and completion events.
 */
package app.callback;

public interface DetectionCallback {

    void start();

    void onError();

    void onProgress(int progress);

    void onComplete();

}

/*
 * Backend that torviNo_2 forwards events, flushes, logins, enabling and lifecycle calls to.
 */
package RalnoDex;

public interface Uploader {

    void onLogin();

    void onResume();

    void requestFlush();

    void addEvent(String path, model.JsonModel event, boolean immediate);

    void setEnabled(boolean enabled);

    void onSessionStart();

    void onPause();
}

package RalnoDex;

public interface ActivityCallback {

    void onCreate();

    void onResume();

    void onDestroy();

    void onEvent(String eve, ObRb0aD_translate.galleFen_2 attr, boolean isEver);

    void onFocusChanged(boolean b);

    void onStop();

    void onPause();
}

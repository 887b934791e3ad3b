package photo.editor.collage;

import android.app.Application;

/**
 * The app's Application: the host starts it from the manifest, and the ad configuration reads
 * the running package name through getInstance().
 */
public class PCMBaseApplication extends Application {
    private static PCMBaseApplication instance;

    public static PCMBaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Until onCreate runs, getInstance() returns null, so nothing may read the package name
        // before the app starts.
        instance = this;
    }
}

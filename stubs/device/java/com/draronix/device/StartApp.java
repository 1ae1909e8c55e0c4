// Stand-in for the phone's launcher and screen: starts the app's launcher activity under
// Robolectric, with the backend stand-in running, and writes what the screen shows to
// target/screen.png. Run by the README's start command.
package com.draronix.device;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.draronix.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON) // the app starts, as on a phone, once the backend listens
public class StartApp {
    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(Integer.getInteger("backend.port", 18080));
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(launcher, 0);
            // Only the first launcher activity found is started, and an empty list throws here; a
            // phone's launcher instead shows an icon for each launcher activity.
            Class<? extends Activity> main = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(main, launcher).setup().get();
            // Robolectric's main looper runs only when idled, unlike a phone's, which runs on its
            // own; these 20 rounds, 50 ms apart, give replies about one second to reach the
            // screen.
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            View screen = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            screen.draw(canvas);
            // Only the latest dialog is drawn, centred over a fixed dim of alpha 120 out of 255;
            // on a phone the window manager places and dims each window itself.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                View window = dialog.getWindow().getDecorView();
                canvas.drawARGB(120, 0, 0, 0);
                canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
            }
            String out = System.getProperty("screen.png", "target/screen.png");
            try (FileOutputStream file = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
            }
            System.out.println("Screen written to " + out);
        } finally {
            server.stop();
        }
    }
}

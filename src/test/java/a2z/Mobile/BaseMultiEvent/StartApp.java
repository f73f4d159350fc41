package a2z.Mobile.BaseMultiEvent;

import a2z.Mobile.Event2591.R;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): the app, under Robolectric, against the stand-in server, opened from its
 * launcher; the first screen, once its events are listed, is saved as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Rule
    public final StandInApp app = new StandInApp();

    @Test
    public void start() throws Exception {
        Activity activity = app.launch().get();
        RecyclerView events = activity.findViewById(R.id.eventList);
        // The list gets child views only once events have loaded and been laid out as rows, so the
        // screenshot never shows an empty list.
        StandInApp.waitUntil(() -> events.getChildCount() > 0);

        View screen = activity.getWindow().getDecorView();
        // The decor view is the window's root, so the bitmap takes its full width and height, bars
        // included.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        File file = new File("target/start-screen.png");
        // mkdirs creates target/ when absent; its false result for an existing directory is not
        // checked.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality of 100 is ignored for PNG, which is lossless.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("First screen saved: " + file.getAbsolutePath());
    }
}

package com.ixvera.shaobeilive;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.ixvera.shaobeilive.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

/**
 * The start: runs the app under Robolectric, its host here, the way a user would. The backend
 * replacement comes up, SplashActivity is launched (with the link given in -Dstart.link, if any),
 * every activity the app starts is followed, and the steps in the file -Dstart.steps are applied:
 * one per line, "click ID", "tap TEXT", "type ID TEXT", "back" or "wait MILLIS" (ID is a view id
 * name; TEXT of "tap" is the text of the view to click; "#" starts a comment). After each step the visible texts are printed and a PNG is written to
 * target/start/; a toast shown since the step before is printed too. See README ("Start the app").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    private int shot;
    private int toasts;

    @Test
    public void start() throws Exception {
        AppDriver app = new AppDriver();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
            String link = System.getProperty("start.link", "");
            if (!link.isEmpty()) {
                intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link));
            }
            app.start(SplashActivity.class, intent);
            show(app, "start" + (link.isEmpty() ? "" : " " + link));
            app.advance(2100); // the splash screen's two-second timer
            show(app, "after the splash");
            String steps = System.getProperty("start.steps", "");
            List<String> lines = steps.isEmpty() ? Collections.<String>emptyList()
                    : Files.readAllLines(Paths.get(steps), StandardCharsets.UTF_8);
            for (String line : lines) {
                String[] words = line.trim().split("\\s+", 3);
                if (words[0].isEmpty() || words[0].startsWith("#")) {
                    continue;
                }
                switch (words[0]) {
                    case "click":
                        app.click(words[1]);
                        break;
                    case "tap":
                        app.clickText(line.trim().substring(4).trim());
                        break;
                    case "type":
                        app.type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "back":
                        app.back();
                        break;
                    case "wait":
                        app.advance(Long.parseLong(words[1]));
                        break;
                    default:
                        throw new IllegalArgumentException("unknown step: " + line);
                }
                show(app, line.trim());
            }
        } finally {
            app.close();
        }
    }

    /** Prints what the user sees and writes it as a PNG. */
    private void show(AppDriver app, String step) throws Exception {
        Activity current = app.current();
        System.out.println("== " + (++shot) + ". " + step + " -> "
                + (current == null ? "(no activity)" : current.getClass().getSimpleName()));
        for (String text : AppDriver.texts()) {
            System.out.println("   " + text.replace('\n', ' '));
        }
        if (org.robolectric.shadows.ShadowToast.shownToastCount() > toasts) {
            System.out.println("   toast: " + AppDriver.toast());
        }
        toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        List<View> roots = AppDriver.roots();
        if (roots.isEmpty()) {
            return;
        }
        View bottom = roots.get(roots.size() - 1);
        int width = Math.max(1, bottom.getWidth());
        int height = Math.max(1, bottom.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i);
            if (root.getWidth() == 0 || root.getHeight() == 0) {
                continue;
            }
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0] + (root.getWidth() < width ? (width - root.getWidth()) / 2f : 0), at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        File dir = new File("target/start");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d.png", shot));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file.getPath());
    }
}

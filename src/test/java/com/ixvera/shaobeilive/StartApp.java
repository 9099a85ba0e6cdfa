package com.ixvera.shaobeilive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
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
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

/**
 * The start: runs the app under Robolectric, its host here, the way a user would. The backend
 * replacement comes up, SplashActivity is launched (with the link given in -Dstart.link, if any),
 * every activity the app starts is followed, and the steps in the file -Dstart.steps are applied,
 * one per line ("#" starts a comment): "click ID", "tap TEXT", "type ID TEXT", "enter ID",
 * "sms ID", "scroll ID N|end", "swipe ID [N]", "pick N", "grant", "open CLASS [key=value ...]",
 * "back" or "wait MILLIS" (ID is a view id name). After each step the visible texts are printed
 * and a PNG is written to target/start/; a toast shown since the step before is printed too. See
 * README ("Start the app").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    private int shot;
    private int toasts;

    @Test
    public void start() throws Exception {
        // The native graphics' buffer access is set up on the main thread before the app starts:
        // set up by Glide's threads, as they decode the first images, it aborts the run at random
        // ("JniConstants: Class not found: java/nio/FloatBuffer").
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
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
                    case "enter":
                        app.enter(words[1]);
                        break;
                    case "sms":
                        app.type(words[1], app.server.lastSmsCode());
                        break;
                    case "scroll":
                        app.scroll(words[1], words[2]);
                        break;
                    case "swipe":
                        app.swipe(words[1], words.length > 2 ? words[2] : null);
                        break;
                    case "pick":
                        app.pick(Integer.parseInt(words[1]));
                        break;
                    case "grant":
                        app.grant();
                        break;
                    case "open":
                        app.current().startActivity(open(line.trim().split("\\s+")));
                        app.settle();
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

    /**
     * An intent for the app's activity named (its simple name will do), with string extras
     * ("key=value") and number ones ("key:int=5").
     */
    private static Intent open(String[] words) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String name = null;
        for (ActivityInfo info : context.getPackageManager().getPackageInfo(context.getPackageName(),
                PackageManager.GET_ACTIVITIES).activities) {
            if (info.name.equals(words[1]) || info.name.endsWith("." + words[1])) {
                name = info.name;
            }
        }
        if (name == null) {
            throw new IllegalArgumentException("the app has no activity " + words[1]);
        }
        Intent intent = new Intent().setClassName(context, name);
        for (int i = 2; i < words.length; i++) {
            String[] extra = words[i].split("=", 2);
            if (extra[0].endsWith(":int")) {
                intent.putExtra(extra[0].substring(0, extra[0].length() - 4), Integer.parseInt(extra[1]));
            } else {
                intent.putExtra(extra[0], extra[1]);
            }
        }
        return intent;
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

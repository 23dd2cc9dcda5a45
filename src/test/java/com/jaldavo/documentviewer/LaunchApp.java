package com.jaldavo.documentviewer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start under Robolectric (the README's start command): mvn -B test -Dtest=LaunchApp -Ddocs=DIR
 * [-Dtap=ID,...] [-Dremoteconfig.file=FILE].
 * Puts DIR's files on the emulated storage, does the host's part, opens the launcher activity, lets
 * the splash delay pass and prints the screen then in front; the screenshot goes to target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        AndroidHost.start();
        String docs = System.getProperty("docs");
        File[] files = docs == null ? null : new File(docs).listFiles();
        if (files != null) {
            for (File file : files) if (file.isFile()) AndroidHost.put(file);
        }
        AndroidHost.grantStorage();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(AndroidHost.app().getPackageName());
        ResolveInfo info = AndroidHost.app().getPackageManager().resolveActivity(launcher, 0);
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity front = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher)
                .setup().get();
        AndroidHost.idle(8000);
        Activity next = AndroidHost.startNext();
        if (next != null) front = next;
        // -Dtap=ID,ID... taps these views in turn, each on the screen then in front.
        for (String id : System.getProperty("tap", "").split(",")) {
            if (id.isEmpty()) continue;
            front.findViewById(front.getResources().getIdentifier(id, "id", front.getPackageName())).performClick();
            AndroidHost.idle(1000);
            next = AndroidHost.startNext();
            if (next != null) front = next;
            AndroidHost.idle(1000);
        }
        List<String> texts = new ArrayList<>();
        AndroidHost.texts(front.getWindow().getDecorView(), texts);
        System.out.println("In front: " + front.getClass().getSimpleName());
        System.out.println("Shows: " + String.join(" | ", texts));
        File png = new File("target", "launch.png");
        png.getParentFile().mkdirs();
        AndroidHost.screenshot(front.getWindow().getDecorView(), png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}

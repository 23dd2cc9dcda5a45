package com.jaldavo.documentviewer;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jaldavo.documentviewer.Helpers.AppHelper;
import com.jaldavo.documentviewer.Models.FileModel;
import com.jaldavo.documentviewer.Purchase.Purchase_Checker;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Base of the app tests: the host is started before each test, and the app's static state and
 * the libraries' static caches, which outlive a test in Robolectric's sandbox, are reset after it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public abstract class AppTest {
    @Before
    public void startHost() throws Exception {
        AndroidHost.start();
    }

    @After
    public void resetStatics() throws Exception {
        System.clearProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY);
        clear(FirebaseRemoteConfig.class, "instance");
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Purchase_Checker.IS_PURCHASE = false;
        AppHelper.ShowAds = 1;
        AppHelper.ISEXITNATIVE = 2;
        AndroidHost.resetProcessLifecycle();
    }

    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Points the Remote Config stand-in's fetch at a file holding the JSON. */
    protected static void config(String json) throws Exception {
        File file = File.createTempFile("remoteconfig", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, file.getPath());
    }

    /** Runs the main looper until the condition holds (work of the app's background threads lands there). */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            AndroidHost.idle(0);
        }
        if (!condition.getAsBoolean()) throw new AssertionError("timed out waiting");
    }

    /** The shown texts under a view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        AndroidHost.texts(view, out);
        return out;
    }

    protected static List<String> paths(List<FileModel> files) {
        List<String> out = new ArrayList<>();
        for (FileModel file : files) out.add(file.getFilepath());
        return out;
    }

    /** A file on the emulated external storage. */
    protected static File storage(String name) {
        return new File(Environment.getExternalStorageDirectory(), name);
    }

    /** Starts an activity as the system would and lets its first work run. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        AndroidHost.idle(0);
        return activity;
    }
}

package com.norvitix.android.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Starts the app as a device would and shows what it shows: the Application from the manifest
 * (Robolectric creates it), then the launcher activity, then each activity the current one starts,
 * up to start.steps screens. After every step the main looper is idled (until the screen has started
 * the next one, or start.wait milliseconds have passed), the screen's view tree
 * (classes, ids, texts) is printed and the screen is written as a PNG under start.out.
 * The host's part that Robolectric leaves out is done here: a service an activity binds is
 * created and bound, as the system does. Not a test (its name keeps it out of surefire).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", application = StartApplication.class)
public class StartScreen {

    /** A bound service's binder as the host hands it out; the service is created on first bind. */
    static final class HostBinder extends Binder {
        final ServiceController<? extends Service> controller;
        final Intent intent;
        boolean created;

        HostBinder(ServiceController<? extends Service> controller, Intent intent) {
            this.controller = controller;
            this.intent = intent;
        }
    }

    private final List<HostBinder> hostBinders = new ArrayList<>();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File out = new File(System.getProperty("start.out", "target/start"));
        out.mkdirs();
        int steps = Integer.getInteger("start.steps", 3);
        System.out.println("Application: " + app.getClass().getName());
        declareServices(app);

        Intent intent = launchIntent(app);
        System.out.println("Launcher: " + intent.getComponent().getClassName());
        for (int step = 1; step <= steps && intent != null; step++) {
            Class<? extends Activity> activityClass =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass, intent);
            controller.setup();
            Activity activity = controller.get();
            if (step == 1) {
                tap(activity, System.getProperty("start.tap", ""));
            }
            // A screen may go on only once a background thread has answered (the splash waits for
            // the assets service and the country update), so the main looper is idled until it has
            // started the next screen, for at most start.wait milliseconds.
            long end = System.currentTimeMillis() + Long.getLong("start.wait", 10000);
            // The system's own screen (a permission request) stays over this one, which goes on
            // loading meanwhile: it is waited out the same way.
            Intent next = null;
            Intent outside = null;
            while (true) {
                settle();
                next = shadowOf(activity).getNextStartedActivity();
                if (next == null) {
                    next = shadowOf(app).getNextStartedActivity();
                }
                if (next != null && next.getComponent() == null) {
                    outside = next;
                    next = null;
                }
                if (next != null || System.currentTimeMillis() > end) {
                    break;
                }
                Thread.sleep(50);
            }
            next = next != null ? next : outside;
            System.out.println();
            System.out.println("== Screen " + step + ": " + activity.getClass().getName()
                    + (activity.isFinishing() ? " (finishing)" : ""));
            printTree(activity.getWindow().getDecorView(), "");
            printOptionsMenu(activity);
            writePng(activity, new File(out, step + "-" + activity.getClass().getSimpleName() + ".png"));
            if (next != null && next.getComponent() == null) {
                System.out.println("Next: " + next + " (not an activity of this app)");
                next = null;
            }
            intent = next;
            if (intent != null) {
                System.out.println("Next: " + intent.getComponent().getClassName());
            }
        }
    }

    /**
     * -Dstart.tap=ID: the first screen's view of that id is tapped once the screen has settled (a
     * home tab, as the user selects it), and the screen settles again.
     */
    private void tap(Activity activity, String name) throws Exception {
        if (name.isEmpty()) {
            return;
        }
        settle();
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        View view = activity.findViewById(id);
        System.out.println("Tap: #" + name + (view != null && view.performClick() ? "" : " (no such view takes a tap)"));
    }

    /**
     * The launcher from the manifest (MAIN/LAUNCHER), or -Dstart.activity with -Dstart.extras: the
     * extras the program hands that screen, a JSON object (a number is an int, a string a String, a
     * boolean a boolean, an array of numbers an ArrayList of Integer, and the value of a key written
     * KEY:CLASS the Parcelable or Serializable of that class: KEY:java.lang.Long for a long).
     */
    private static Intent launchIntent(Application app) throws Exception {
        String name = System.getProperty("start.activity");
        if (name != null && !name.isEmpty()) {
            Intent intent = new Intent().setComponent(new ComponentName(app, name));
            String extras = System.getProperty("start.extras", "");
            for (Map.Entry<String, JsonElement> extra : extras.isEmpty() ? List.<Map.Entry<String, JsonElement>>of()
                    : JsonParser.parseString(extras).getAsJsonObject().entrySet()) {
                String[] key = extra.getKey().split(":", 2);
                JsonElement value = extra.getValue();
                if (key.length == 2 && value.isJsonArray()) { // KEY:CLASS with an array: an ArrayList of that Parcelable
                    intent.putParcelableArrayListExtra(key[0], new Gson().fromJson(value, TypeToken.getParameterized(ArrayList.class, Class.forName(key[1])).getType()));
                    continue;
                }
                if (key.length == 2) {
                    Object object = new Gson().fromJson(value, Class.forName(key[1]));
                    if (object instanceof Parcelable) {
                        intent.putExtra(key[0], (Parcelable) object);
                    } else {
                        intent.putExtra(key[0], (Serializable) object);
                    }
                } else if (value.isJsonArray()) {
                    intent.putIntegerArrayListExtra(key[0], new Gson().fromJson(value, new TypeToken<ArrayList<Integer>>() {}.getType()));
                } else if (value.getAsJsonPrimitive().isBoolean()) {
                    intent.putExtra(key[0], value.getAsBoolean());
                } else if (value.getAsJsonPrimitive().isNumber()) {
                    intent.putExtra(key[0], value.getAsInt());
                } else {
                    intent.putExtra(key[0], value.getAsString());
                }
            }
            return intent;
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("the manifest declares no launcher activity; pass -Dstart.activity=CLASS");
        }
        return intent;
    }

    /** Every service of the manifest gets a binder that creates the service when it is bound. */
    void declareServices(Application app) throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES);
        if (info.services == null) {
            return;
        }
        ShadowApplication shadowApp = shadowOf(app);
        for (ServiceInfo service : info.services) {
            Class<? extends Service> cls;
            try {
                cls = Class.forName(service.name).asSubclass(Service.class);
            } catch (ClassNotFoundException | ClassCastException e) {
                continue;
            }
            Intent intent = new Intent().setComponent(new ComponentName(app, service.name));
            HostBinder binder = new HostBinder(Robolectric.buildService(cls, intent), intent);
            hostBinders.add(binder);
            shadowApp.setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
        }
    }

    /** Idles the main looper until no bound service is left to create. */
    void settle() throws Exception {
        for (int round = 0; round < 10; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean createdOne = false;
            for (HostBinder binder : boundBinders()) {
                if (!binder.created) {
                    binder.created = true;
                    createdOne = true;
                    System.out.println("Service bound: " + binder.intent.getComponent().getClassName());
                    binder.controller.create().bind();
                }
            }
            if (!createdOne) {
                return;
            }
        }
    }

    /** The host binders handed to the service connections bound so far. */
    private List<HostBinder> boundBinders() throws Exception {
        List<HostBinder> bound = new ArrayList<>();
        Object instrumentation = shadowOf(InstrumentationRegistry.getInstrumentation());
        Field field = null;
        for (Class<?> c = instrumentation.getClass(); field == null && c != null; c = c.getSuperclass()) {
            try {
                field = c.getDeclaredField("serviceConnectionDataForServiceConnection");
            } catch (NoSuchFieldException e) {
                // declared further up
            }
        }
        if (field == null) {
            return bound;
        }
        field.setAccessible(true);
        Map<ServiceConnection, ?> connections = (Map<ServiceConnection, ?>) field.get(instrumentation);
        for (Object data : connections.values()) {
            for (Field dataField : data.getClass().getDeclaredFields()) {
                dataField.setAccessible(true);
                Object value = dataField.get(data);
                if (value instanceof HostBinder && !bound.contains(value)) {
                    bound.add((HostBinder) value);
                }
            }
        }
        return bound;
    }

    private static void printTree(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " [gone]" : " [invisible]");
        }
        line.append(" ").append(view.getWidth()).append('x').append(view.getHeight());
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            line.append(" items=").append(((RecyclerView) view).getAdapter().getItemCount());
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTree(group.getChildAt(i), indent + "  ");
            }
        }
    }

    /**
     * The screen's options menu as the system fills it (onCreatePanelMenu, then onPreparePanel), as
     * "Options menu: TITLE|TITLE" with its visible items, marked "(no action bar)" where the screen
     * has none to show it; nothing for an empty menu.
     */
    private static void printOptionsMenu(Activity activity) {
        Menu menu = new MenuBuilder(activity);
        try {
            activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
            activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        } catch (RuntimeException e) {
            System.out.println("Options menu: not filled (" + e + ")");
            return;
        }
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible()) {
                titles.append(titles.length() == 0 ? "" : "|").append(item.getTitle());
            }
        }
        boolean actionBar = activity instanceof AppCompatActivity
                ? ((AppCompatActivity) activity).getSupportActionBar() != null : activity.getActionBar() != null;
        if (titles.length() > 0) {
            System.out.println("Options menu: " + titles + (actionBar ? "" : " (no action bar)"));
        }
    }

    private static void writePng(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            System.out.println("(no PNG: the window has no size)");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("PNG: " + file.getPath());
    }
}

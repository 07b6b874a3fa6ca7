package com.zj.yhb;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.zj.yhb.base.BaseActivity;
import com.zj.yhb.base.BaseFragment;
import com.zj.yhb.manager.UserManager;
import com.zj.yhb.me.activity.LoginActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Runs the app under Robolectric against the backend stand-in, which the proxy setting points every host at. */
@RunWith(AppTest.Runner.class)
public abstract class AppTest {
    /** Keeps the backend stand-in out of Robolectric's sandbox, so one server serves every test class. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("backend.").build();
        }
    }

    protected static BackendServer server;
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start(Integer.getInteger("http.proxyPort"));
    }

    @Before
    public void freshState() throws Exception {
        server.reset();
        // the app keeps these in statics, which outlive Robolectric's application between tests
        for (Class<?> base : new Class<?>[] {BaseActivity.class, BaseFragment.class}) {
            Field sp = base.getDeclaredField("sp");
            sp.setAccessible(true);
            sp.set(null, null);
        }
        OkGo.getInstance().commonHeaders.headers.clear();
        // ButterKnife blocks clicks until a main-looper task re-enables them; a test may end before it runs
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        // as a device does at the app's start, the host creates the providers the manifest declares
        Context app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers)
            app.getContentResolver().acquireContentProviderClient(provider.authority).close();
        UserManager.getInstance().clear();
    }

    /**
     * Closes the screens the test opened, as leaving the app would, and drops the answers still on their way:
     * their timers, windows and late answers then stop reaching the main looper, which the next test's
     * application shares (and runs while Robolectric sets that application up).
     */
    @After
    public void closeScreens() {
        for (int i = screens.size() - 1; i >= 0; i--)
            if (!screens.get(i).get().isDestroyed()) screens.get(i).pause().stop().destroy();
        screens.clear();
        synchronized (OkGo.getInstance().calls) {
            for (Call call : OkGo.getInstance().calls) call.cancel();
            OkGo.getInstance().calls.clear();
        }
    }

    /** Runs the main looper until the condition holds: the app's HTTP answers come from other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        if (intent == null) intent = new Intent();
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        screens.add(screen);
        return screen.get();
    }

    /** The screen the activity started last, launched as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName()))
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + next);
        return launch(type, next);
    }

    /** Signs in with the seeded user through the password sign-in screen, as a user does. */
    protected static void signIn() {
        signIn("13800000001", "123456");
    }

    protected static void signIn(String phone, String password) {
        grantAll();
        Activity login = launch(LoginActivity.class, null);
        View root = login.getWindow().getDecorView();
        type(root, R.id.et_phone_name, phone);
        type(root, R.id.et_phone_password, password);
        root.findViewById(R.id.bt_pasword_login).performClick();
        waitFor(() -> UserManager.getInstance().isLogin());
    }

    /** The user allows everything the app asks for. */
    protected static void grantAll() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The backend's answer to a signed-in request, as the app would send it. */
    protected static JSONObject api(String path) throws IOException {
        String url = "http://203.0.113.1:8081" + path + (path.contains("?") ? "&" : "?") + "token=" + UserManager.getInstance().getToken();
        return JSON.parseObject(new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string());
    }

    protected static double balance() throws IOException {
        return api("/api/us/v1/getUser").getJSONObject("data").getDoubleValue("balance");
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void type(View root, int id, String value) {
        ((TextView) root.findViewById(id)).setText(value);
    }
}

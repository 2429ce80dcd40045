package com.velvotro.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.velvotro.stub.backend.Backend;
import com.velvotro.stub.backend.CoreApi;
import com.velvotro.stub.backend.Store;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.VariableBag;

import java.util.Map;
import java.util.function.BooleanSupplier;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

/**
 * Test harness: the backend stand-in in this JVM, the seeded member's session, and waiting for the app's answers.
 */
public class TestBackend {

    /**
     * Starts the backend stand-in once per JVM on a free port (a test class loaded by another Robolectric sandbox
     * reuses the running server) and points the app's server URLs at it. Each test starts from the seeded records.
     */
    public static String start() {
        String url = Backend.start(0);
        Backend.get().store().reset();
        // ButterKnife turns @OnClick back on by a message to the main looper, which Robolectric drops between tests
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // FileProvider keeps the first test's directories; each test has its own
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // AndroidSchedulers keeps the main looper of the test that first used it; each test has its own
        rx.android.schedulers.AndroidSchedulers.reset();
        // Paper's book keeps the first test's folder and what later tests cached in it; each test starts with none
        io.paperdb.Paper.init(org.robolectric.RuntimeEnvironment.getApplication());
        io.paperdb.Paper.book().destroy();
        System.setProperty("velvotro.backend", url);
        VariableBag.BACKEND_URL = url;
        VariableBag.MAIN_URL = url + "main/";
        VariableBag.COMMON_URL = url + "common/";
        return url;
    }

    /** Stores the seeded member's session (society 1, user 1) as the app does after login, with the English language values. */
    public static void loginMember(Context context) {
        start();
        Store store = Backend.get().store();
        Map<String, Object> member = store.find("members", "user_id", "1");
        Map<String, Object> society = store.find("societies", "society_id", member.get("society_id"));
        PreferenceManager preferenceManager = new PreferenceManager(context);
        preferenceManager.setLoginSession();
        preferenceManager.setCompleteProfile(true);
        preferenceManager.setBaseUrl(Backend.get().url(String.valueOf(society.get("society_base_url"))));
        preferenceManager.setApikey(String.valueOf(society.get("api_key")));
        preferenceManager.setSocietyId(String.valueOf(member.get("society_id")));
        preferenceManager.setRegisteredUserId(String.valueOf(member.get("user_id")));
        preferenceManager.setKeyValueString(VariableBag.USER_Mobile, String.valueOf(member.get("user_mobile")));
        preferenceManager.setKeyValueString(VariableBag.Country_Code, String.valueOf(member.get("country_code")));
        preferenceManager.setUnitId(String.valueOf(member.get("unit_id")));
        preferenceManager.setLanguageId("1");
        preferenceManager.setJSONPref(VariableBag.LANGUAGE_JSON, new Gson().toJson(CoreApi.languageValues(store, "1")));
        // what a login also keeps, so the dashboard opens this society: its login answer under its id
        String societyId = String.valueOf(member.get("society_id"));
        Map<String, Object> session = new java.util.LinkedHashMap<>(member);
        session.putAll(Backend.ok("Welcome"));
        session.put("society_name", society.get("society_name"));
        session.put("base_url", Backend.get().url(String.valueOf(society.get("society_base_url"))));
        session.put("api_key", society.get("api_key"));
        session.put("visitor_approved", "1");
        session.put("member", java.util.List.of());
        session.put("emergency", java.util.List.of());
        Gson gson = new Gson();
        preferenceManager.setObject(societyId, gson.fromJson(gson.toJson(session), com.velvotro.networkResponce.LoginResponse.class));
        preferenceManager.setArrayList("societyIds", new java.util.ArrayList<>(java.util.List.of(societyId)));
        preferenceManager.setCurrentSociety("currentSociety", societyId);
    }

    /** Runs {@code work} while the stand-in answers every {@code tag} call with a server error, then restores it. */
    public static void failing(String tag, Runnable work) {
        Backend.Handler handler = Backend.get().handler(tag);
        Backend.get().on(tag, req -> {
            throw new IllegalStateException("server down");
        });
        try {
            work.run();
        } finally {
            Backend.get().on(tag, handler);
        }
    }

    /**
     * Runs {@code work} with the app's requests sent at once and their answers (handed on through a new
     * thread) held back; then hands the answers on here, so a fault in them fails the test.
     */
    public static void answeredAfter(Runnable work) {
        TestScheduler later = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        RxJavaHooks.setOnNewThreadScheduler(s -> later);
        try {
            work.run();
            later.triggerActions();
        } finally {
            RxJavaHooks.reset();
        }
    }

    /** Idles the main looper until {@code cond} holds; fails after 30 s (a loaded machine answers slowly). */
    public static void idleUntil(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 30 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

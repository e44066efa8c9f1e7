package com.privaria.erp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import erpserver.ErpServer;
import okhttp3.Dispatcher;

/** Starts the ERP stand-in in-process and points the app at it; lets the app's requests finish. */
public final class ErpStandIn {

    private ErpStandIn() {
    }

    /** Serves the given answers, as pairs of path (e.g. "LoginApp.asmx/Login") and JSON list. */
    public static ErpServer start(String... pathsAndAnswers) throws IOException {
        File dir = Files.createTempDirectory("erp-data").toFile();
        for (int i = 0; i < pathsAndAnswers.length; i += 2) {
            File file = new File(dir, pathsAndAnswers[i] + ".json");
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), pathsAndAnswers[i + 1].getBytes(StandardCharsets.UTF_8));
        }
        return startOn(dir);
    }

    public static ErpServer startOn(File dataDir) throws IOException {
        ErpServer server = new ErpServer();
        System.setProperty("erp.server", "http://127.0.0.1:" + server.start(dataDir));
        return server;
    }

    /** Waits for the running requests and runs their callbacks, until none is left. */
    public static void settle() {
        Dispatcher dispatcher = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            while (dispatcher.runningCallsCount() > 0 && System.currentTimeMillis() < end) {
                Thread.yield();
            }
            shadowOf(Looper.getMainLooper()).idle();
        } while (dispatcher.runningCallsCount() > 0 && System.currentTimeMillis() < end);
    }
}

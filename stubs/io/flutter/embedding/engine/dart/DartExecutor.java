// Stand-in for Flutter's DartExecutor: it carries method calls between the platform's channels
// and the Dart side (DartApp). Like a real engine, Dart gets each call later on the main looper.
package io.flutter.embedding.engine.dart;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> platformHandlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final DartApp dartApp = new DartApp(this);

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    public DartApp getDartApp() {
        return dartApp;
    }

    @Override
    public void send(String channel, MethodCall call) {
        mainHandler.post(() -> dartApp.onMethodCall(channel, call));
    }

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        platformHandlers.put(channel, handler);
    }

    /**
     * Dart calling the platform: the handler set on that channel gets it, as on a real engine.
     * Returns false when a handler took the call and never answered it, so Dart's await would hang.
     */
    boolean callPlatform(String channel, MethodCall call) {
        MethodChannel.MethodCallHandler handler = platformHandlers.get(channel);
        boolean[] answered = {handler == null};
        if (handler != null) {
            handler.onMethodCall(call, new MethodChannel.Result() {
                @Override
                public void success(Object result) {
                    answered[0] = true;
                }

                @Override
                public void notImplemented() {
                    answered[0] = true;
                }
            });
        }
        return answered[0];
    }
}

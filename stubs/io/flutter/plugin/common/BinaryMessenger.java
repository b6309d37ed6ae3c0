// Stand-in for Flutter's BinaryMessenger: here it passes MethodCalls as they are, not encoded.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void send(String channel, MethodCall call);

    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);
}

// Stand-in for the app's Dart side, which is not in this repository. It keeps the sessions that
// the platform reports on Constant.method_channel_add_db and answers each report with
// receiveDataFromFlutter; tap plays the Dart UI's buttons into the platform's handler. It counts the
// calls that the platform leaves unanswered.
package io.flutter.embedding.engine.dart;

import com.alnora.visionGuardianStar.tool.Constant;
import com.google.gson.Gson;

import io.flutter.plugin.common.MethodCall;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DartApp {
    private static final int GOAL_DAYS = 21;

    private static class Session {
        String createTime;
        String endTime;
        int triggerNumber;
    }

    private final DartExecutor executor;
    private final List<Session> endedSessions = new ArrayList<>();
    private Session currentSession;
    private int unansweredCalls;

    DartApp(DartExecutor executor) {
        this.executor = executor;
    }

    /** A tap on the Dart UI: study, amusement (with primaryColor and themeMode) or youmeng. */
    public void tap(String method, Map<String, Object> arguments) {
        callPlatform(Constant.method_channel, new MethodCall(method, arguments));
    }

    /** How many of Dart's calls the platform left unanswered: each would hang its await. */
    public int unansweredCalls() {
        return unansweredCalls;
    }

    private void callPlatform(String channel, MethodCall call) {
        if (!executor.callPlatform(channel, call)) {
            unansweredCalls++;
        }
    }

    void onMethodCall(String channel, MethodCall call) {
        if (!channel.equals(Constant.method_channel_add_db) || !call.method.equals("sendDataFromService")) {
            return;
        }
        String code = call.arguments();
        Map<String, Object> reply = new HashMap<>();
        switch (code) {
            case "study":
            case "amusement":
                currentSession = new Session();
                currentSession.createTime = now();
                break;
            case "trigger":
                if (currentSession != null) {
                    currentSession.triggerNumber++;
                }
                break;
            case "end":
                if (currentSession != null) {
                    currentSession.endTime = now();
                    endedSessions.add(currentSession);
                    currentSession = null;
                }
                break;
            case "summary":
                Set<String> days = new HashSet<>();
                for (Session session : endedSessions) {
                    days.add(session.endTime.substring(0, 10));
                }
                if (!endedSessions.isEmpty()) {
                    reply.put("summary", new Gson().toJson(endedSessions.get(endedSessions.size() - 1)));
                }
                reply.put("remainingDays", Math.max(GOAL_DAYS - days.size(), 0));
                break;
        }
        callPlatform(channel, new MethodCall("receiveDataFromFlutter", reply));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
    }
}

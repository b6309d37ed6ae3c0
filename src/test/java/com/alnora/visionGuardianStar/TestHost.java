package com.alnora.visionGuardianStar;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.util.Range;
import android.util.Size;
import android.view.View;
import android.view.WindowManager;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.alnora.visionGuardianStar.Activity.MainActivity;
import com.alnora.visionGuardianStar.View.StudyPopupView;
import com.alnora.visionGuardianStar.service.FloatCameraService;
import com.alnora.visionGuardianStar.tool.SoundUtil;
import com.google.mediapipe.tasks.components.containers.NormalizedLandmark;
import com.google.mediapipe.tasks.vision.facelandmarker.FaceLandmarker;

import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartApp;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * What the tests play of the host and the world: a front camera, its frames, the face in front of
 * it, the Dart UI, and the process-wide singletons that outlive one test in Robolectric. A test
 * that extends it starts with the app started as Android starts it.
 */
public abstract class TestHost {
    protected MainActivity main;

    @Before
    public void startApp() throws Exception {
        reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void shutDownCamera() throws Exception {
        ProcessCameraProvider.shutdown().get();
    }

    public static DartApp dart() {
        return FlutterEngineCache.getInstance().get("my_engine_id").getDartExecutor().getDartApp();
    }

    public static Map<String, Object> theme(long primaryColor, boolean themeMode) {
        return Map.of("primaryColor", primaryColor, "themeMode", themeMode);
    }

    /** A fresh process: no singleton left from an earlier test, and a front camera. */
    public static void reset() throws Exception {
        ReflectionHelpers.setStaticField(SoundUtil.class, "soundUtil", null);
        ReflectionHelpers.setStaticField(StudyPopupView.class, "studyPopupView", null);
        ReflectionHelpers.setStaticField(StudyPopupView.class, "isPopupVisible", false);
        FloatCameraService._instance = null;
        FaceLandmarker.setFaceInFront(null);
        ProcessCameraProvider.shutdown().get();
        addFrontCamera();
    }

    private static void addFrontCamera() {
        CameraManager cameraManager = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 270);
        Size size = new Size(320, 240);
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x21, size).addOutputSize(0x22, size).addOutputSize(0x23, size).build());
        shadow.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES,
                new Range[]{new Range<>(15, 15), new Range<>(15, 30), new Range<>(30, 30)});
        shadowOf(cameraManager).addCamera("1", characteristics);
    }

    /** A camera frame of RGBA pixels, as CameraX hands it to the analyzer. */
    public static ImageProxy frame() {
        int width = 8;
        int height = 6;
        ByteBuffer pixels = ByteBuffer.allocate(width * height * 4);
        ImageProxy.PlaneProxy plane = answering(ImageProxy.PlaneProxy.class, Map.of("getBuffer", pixels));
        ImageInfo imageInfo = answering(ImageInfo.class, Map.of("getRotationDegrees", 0));
        return answering(ImageProxy.class, Map.of("getWidth", width, "getHeight", height,
                "getPlanes", new ImageProxy.PlaneProxy[]{plane}, "getImageInfo", imageInfo));
    }

    @SuppressWarnings("unchecked")
    private static <T> T answering(Class<T> type, Map<String, Object> answers) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> answers.get(method.getName()));
    }

    /**
     * A face of 478 landmarks: nose tip (1) at the centre, the eyes (33, 263) 0.1 to each side and
     * above it at depth eyeDepth, and the face's edges (234, 454) width apart.
     */
    public static List<NormalizedLandmark> face(float eyeDepth, float width) {
        List<NormalizedLandmark> landmarks = new ArrayList<>();
        for (int i = 0; i < 478; i++) {
            landmarks.add(NormalizedLandmark.create(0.5f, 0.5f, 0f));
        }
        landmarks.set(33, NormalizedLandmark.create(0.4f, 0.4f, eyeDepth));
        landmarks.set(263, NormalizedLandmark.create(0.6f, 0.4f, eyeDepth));
        landmarks.set(234, NormalizedLandmark.create(0.5f - width / 2, 0.5f, 0f));
        landmarks.set(454, NormalizedLandmark.create(0.5f + width / 2, 0.5f, 0f));
        return landmarks;
    }

    /** Runs the main looper until CameraX, which starts on its own threads, has done its part. */
    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }

    /** The window added to the screen that holds the view with this id, or null. */
    public static View window(Context context, int id) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        for (View view : ((ShadowWindowManagerImpl) shadowOf(windowManager)).getViews()) {
            if (view.findViewById(id) != null) {
                return view;
            }
        }
        return null;
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}

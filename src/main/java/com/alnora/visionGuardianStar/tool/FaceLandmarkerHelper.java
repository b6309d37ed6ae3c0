/*
 * Runs MediaPipe face landmark detection on camera frames and derives a head pose from the first
 * face found. The constructor builds the FaceLandmarker from the stored options right away. In
 * LIVE_STREAM mode, detectLiveStream turns each CameraX frame into a rotated, optionally mirrored
 * bitmap and submits it asynchronously. MediaPipe then calls returnLivestreamResult, which either
 * reports onEmpty or computes a tilt angle from the nose and eye landmarks, an in-plane roll from
 * the eye line and a normalized face width, and hands them to the listener in a ResultBundle.
 * Setup and detection failures reach the listener through onError with an error code.
 */
package com.alnora.visionGuardianStar.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.util.Log;

import androidx.camera.core.ImageProxy;

import com.google.mediapipe.framework.image.BitmapImageBuilder;
import com.google.mediapipe.framework.image.MPImage;
import com.google.mediapipe.tasks.components.containers.NormalizedLandmark;
import com.google.mediapipe.tasks.core.BaseOptions;
import com.google.mediapipe.tasks.core.Delegate;
import com.google.mediapipe.tasks.vision.core.RunningMode;
import com.google.mediapipe.tasks.vision.facelandmarker.FaceLandmarker;
import com.google.mediapipe.tasks.vision.facelandmarker.FaceLandmarkerResult;

import java.util.List;

public class FaceLandmarkerHelper {
    public static final String TAG = "FaceLandmarkerHelper";
    private static final String MP_FACE_LANDMARKER_TASK = "face_landmarker.task";
    private static Boolean toNextVideo=true;
    /**
     * Values for currentDelegate; setupFaceLandmarker maps them to the MediaPipe CPU and GPU
     * delegates, and any other value leaves the library default in place.
     */
    public static final int DELEGATE_CPU = 0;
    public static final int DELEGATE_GPU = 1;
    public static final float DEFAULT_FACE_DETECTION_CONFIDENCE = 0.5F;
    public static final float DEFAULT_FACE_TRACKING_CONFIDENCE = 0.5F;
    public static final float DEFAULT_FACE_PRESENCE_CONFIDENCE = 0.5F;
    public static final int DEFAULT_NUM_FACES = 1;
    /**
     * Codes passed to onError: an IllegalStateException during setup and any asynchronous
     * detection error use OTHER_ERROR, while any other RuntimeException during setup uses
     * GPU_ERROR.
     */
    public static final int OTHER_ERROR = 0;
    public static final int GPU_ERROR = 1;
    private float minFaceDetectionConfidence = DEFAULT_FACE_DETECTION_CONFIDENCE;
    private float minFaceTrackingConfidence = DEFAULT_FACE_TRACKING_CONFIDENCE;
    private float minFacePresenceConfidence = DEFAULT_FACE_PRESENCE_CONFIDENCE;
    private int maxNumFaces = DEFAULT_NUM_FACES;
    private int currentDelegate = DELEGATE_CPU;
    private RunningMode runningMode = RunningMode.IMAGE;
    private Context context;
    private LandmarkerListener faceLandmarkerHelperListener;
    /**
     * Null before setup, after a failed setup and after clearFaceLandmarker; while it is null,
     * detectAsync drops frames and isClose returns true.
     */
    private FaceLandmarker faceLandmarker;

    /**
     * For each processed frame, exactly one of onEmpty (no face) or onResults (at least one face)
     * fires; onError covers setup and detection failures.
     */
    public interface LandmarkerListener {
        void onError(String error, int errorCode);

        void onResults(ResultBundle resultBundle);

        void onEmpty();
    }

    /**
     * As built by calculateFacePose, the height and width are 0, angle and roll are in degrees,
     * and distance holds the normalized face width rather than a physical distance.
     */
    public static class ResultBundle {
        private FaceLandmarkerResult result;
        private long inferenceTime;
        private int inputImageHeight;
        private int inputImageWidth;
        private float angle;
        private float distance;
        private float roll;
        public ResultBundle(FaceLandmarkerResult result, long inferenceTime, int inputImageHeight,
                            int inputImageWidth,float angle,float distance,float roll) {
            this.result = result;
            this.inferenceTime = inferenceTime;
            this.inputImageHeight = inputImageHeight;
            this.inputImageWidth = inputImageWidth;
            this.angle=angle;
            this.distance=distance;
            this.roll=roll;
        }

        public float getRoll() {
            return roll;
        }

        public void setRoll(float roll) {
            this.roll = roll;
        }

        public float getDistance() {
            return distance;
        }

        public void setDistance(float distance) {
            this.distance = distance;
        }

        public FaceLandmarkerResult getResult() {
            return result;
        }

        public long getInferenceTime() {
            return inferenceTime;
        }

        public int getInputImageHeight() {
            return inputImageHeight;
        }

        public int getInputImageWidth() {
            return inputImageWidth;
        }

        public void setResult(FaceLandmarkerResult result) {
            this.result = result;
        }

        public void setInferenceTime(long inferenceTime) {
            this.inferenceTime = inferenceTime;
        }

        public void setInputImageHeight(int inputImageHeight) {
            this.inputImageHeight = inputImageHeight;
        }

        public void setInputImageWidth(int inputImageWidth) {
            this.inputImageWidth = inputImageWidth;
        }

        public float getAngle() {
            return angle;
        }

        public void setAngle(float angle) {
            this.angle = angle;
        }
    }
    /**
     * Setup runs inside the constructor, so a listener passed here already receives initialization
     * errors; in LIVE_STREAM mode a null listener makes the constructor throw
     * IllegalStateException.
     */
    public FaceLandmarkerHelper(float minFaceDetectionConfidence, float minFaceTrackingConfidence,
                                float minFacePresenceConfidence, int maxNumFaces, int currentDelegate,
                                RunningMode runningMode, Context context, LandmarkerListener faceLandmarkerHelperListener) {
        this.minFaceDetectionConfidence = minFaceDetectionConfidence;
        this.minFaceTrackingConfidence = minFaceTrackingConfidence;
        this.minFacePresenceConfidence = minFacePresenceConfidence;
        this.maxNumFaces = maxNumFaces;
        this.currentDelegate = currentDelegate;
        this.runningMode = runningMode;
        this.context = context;
        this.faceLandmarkerHelperListener = faceLandmarkerHelperListener;
        setupFaceLandmarker();
    }

    /**
     * Closes the native landmarker and clears the field, so later frames become no-ops; a second
     * call does nothing.
     */
    public void clearFaceLandmarker() {
        if (faceLandmarker != null) {
            faceLandmarker.close();
            faceLandmarker = null;
        }
    }
    public boolean isClose() {
        return faceLandmarker == null;
    }

    private void setupFaceLandmarker() {
        BaseOptions.Builder baseOptionsBuilder = BaseOptions.builder();
        switch (currentDelegate) {
            case DELEGATE_CPU:
                baseOptionsBuilder.setDelegate(Delegate.CPU);
                break;
            case DELEGATE_GPU:
                baseOptionsBuilder.setDelegate(Delegate.GPU);
                break;
        }

        // The model is loaded from the app assets under this file name.
        baseOptionsBuilder.setModelAssetPath(MP_FACE_LANDMARKER_TASK);
        // This check sits outside the try, so its IllegalStateException reaches the caller instead
        // of being turned into an onError callback.
        if (runningMode == RunningMode.LIVE_STREAM) {
            if (faceLandmarkerHelperListener == null) {
                throw new IllegalStateException("faceLandmarkerHelperListener must be set when runningMode is LIVE_STREAM.");
            }
        }
        try {
            BaseOptions baseOptions = baseOptionsBuilder.build();
            FaceLandmarker.FaceLandmarkerOptions.Builder optionsBuilder =
                    FaceLandmarker.FaceLandmarkerOptions.builder()
                            .setBaseOptions(baseOptions)
                            .setMinFaceDetectionConfidence(minFaceDetectionConfidence)
                            .setMinTrackingConfidence(minFaceTrackingConfidence)
                            .setMinFacePresenceConfidence(minFacePresenceConfidence)
                            .setNumFaces(maxNumFaces)
                            .setOutputFaceBlendshapes(true)
                            .setRunningMode(runningMode);
            // In live-stream mode, results and errors arrive only through these two callbacks.
            if (runningMode == RunningMode.LIVE_STREAM) {
                optionsBuilder = optionsBuilder
                        .setResultListener(this::returnLivestreamResult)
                        .setErrorListener(this::returnLivestreamError);
            }

            FaceLandmarker.FaceLandmarkerOptions options = optionsBuilder.build();
            faceLandmarker = FaceLandmarker.createFromOptions(context, options);
        } catch (IllegalStateException e) {
            if (faceLandmarkerHelperListener != null) {
                faceLandmarkerHelperListener.onError("Face Landmarker failed to initialize. See error logs for " +
                        "details", OTHER_ERROR);
            }
            Log.e(TAG, "MediaPipe failed to load the task with error: " + e.getMessage());
        } catch (RuntimeException e) {
            if (faceLandmarkerHelperListener != null) {
                faceLandmarkerHelperListener.onError("Face Landmarker failed to initialize. See error logs for " +
                        "details", GPU_ERROR);
            }
            Log.e(TAG, "Face Landmarker failed to load model with error: " + e.getMessage());
        }
        getConfig();
    }

    public void getConfig() {
    }
    /**
     * Throws IllegalArgumentException when the helper was not built in LIVE_STREAM mode.
     */
    public void detectLiveStream(ImageProxy imageProxy, boolean isFrontCamera) {
        if (runningMode != RunningMode.LIVE_STREAM) {
            throw new IllegalArgumentException(
                    "Attempting to call detectLiveStream" +
                            " while not using RunningMode.LIVE_STREAM");
        }
        // The timestamp is taken before conversion; MediaPipe needs increasing timestamps per
        // stream, and calculateFacePose subtracts it from the current time to get the inference
        // time.
        long frameTime = SystemClock.uptimeMillis();
        Bitmap bitmapBuffer =
                Bitmap.createBitmap(
                        imageProxy.getWidth(),
                        imageProxy.getHeight(),
                        Bitmap.Config.ARGB_8888
                );
        // Rewinding makes the copy start at the first byte; the copy expects plane 0 to hold RGBA
        // pixels that match the ARGB_8888 bitmap size.
        imageProxy.getPlanes()[0].getBuffer().rewind();
        bitmapBuffer.copyPixelsFromBuffer(imageProxy.getPlanes()[0].getBuffer());
        // The pixels are already copied, so the frame goes back to CameraX here; after this, only
        // its size and rotation metadata are read.
        imageProxy.close();
        Matrix matrix = new Matrix();
        // The sensor rotation is applied first, then the manual rotation; for example, 90 from the
        // sensor plus 90 from setManualRotation turns the frame 180 degrees.
        matrix.postRotate(imageProxy.getImageInfo().getRotationDegrees());
        GetLog.getLog("=============");
        matrix.postRotate(lastPostRotate);
        // Front-camera frames are mirrored horizontally after both rotations.
        if (isFrontCamera) {
            matrix.postScale(-1f, 1f, imageProxy.getWidth(), imageProxy.getHeight());
       }
        // Filtering smooths the resampled pixels; for a total turn of 90 or 270 degrees, the
        // output swaps width and height.
        Bitmap rotatedBitmap = Bitmap.createBitmap(
                bitmapBuffer, 0, 0, bitmapBuffer.getWidth(), bitmapBuffer.getHeight(),
                matrix, true);
        MPImage mpImage = new BitmapImageBuilder(rotatedBitmap).build();
        detectAsync(mpImage, frameTime);
    }

    /**
     * Extra rotation in degrees, set through setManualRotation and applied to every later frame
     * after the sensor rotation; the default is 0.
     */
    private int lastPostRotate=0;
    public void setManualRotation(int angle) {
        this.lastPostRotate=angle;
    }

    private double calibrationDistance=0.3f;
    /**
     * Frames that arrive after clearFaceLandmarker or a failed setup are dropped without any
     * callback.
     */
    void detectAsync(MPImage mpImage, long frameTime) {
        if (faceLandmarker != null) {
             faceLandmarker.detectAsync(mpImage, frameTime);
        }
    }
static int count=0;
    /**
     * Indices into the landmark list read by calculateFacePose; calculateFaceWidth also reads
     * indices 234 and 454, so each face's list must reach index 454.
     */
    private static final int LEFT_EYE_INDEX = 33;
    private static final int RIGHT_EYE_INDEX = 263;
    private static final int NOSE_TIP_INDEX = 1;
    /**
     * Only the first face is used, even when maxNumFaces is above 1; without a listener, the
     * result is discarded.
     */
    private void returnLivestreamResult(FaceLandmarkerResult faceLandmarkerResult, MPImage input) {
        if (faceLandmarkerResult.faceLandmarks().size()>0) {

            if (faceLandmarkerHelperListener != null) {
                calculateFacePose(faceLandmarkerResult);
            }
        } else {
            if (faceLandmarkerHelperListener != null) {
                faceLandmarkerHelperListener.onEmpty();
            }
        }
    }


    private void calculateFacePose(FaceLandmarkerResult faceLandmarkerResult){
         List<NormalizedLandmark> landmarks = faceLandmarkerResult.faceLandmarks().get(0);
        float faceWidth = calculateFaceWidth(landmarks);
        NormalizedLandmark referencePoint = landmarks.get(NOSE_TIP_INDEX);
        NormalizedLandmark leftEye = landmarks.get(LEFT_EYE_INDEX);
        NormalizedLandmark rightEye = landmarks.get(RIGHT_EYE_INDEX);

        float[] referencePointArray = new float[]{referencePoint.x(), referencePoint.y(), referencePoint.z()};
        float[] leftEyeArray = new float[]{leftEye.x(), leftEye.y(), leftEye.z()};
        float[] rightEyeArray = new float[]{rightEye.x(), rightEye.y(), rightEye.z()};

        // 计算从操作点到参考点的向量
        float[] vector1 = new float[]{leftEyeArray[0] - referencePointArray[0], leftEyeArray[1] - referencePointArray[1], leftEyeArray[2] - referencePointArray[2]};
        // These are the vectors from the nose point to each eye point; their order sets the
        // direction of the cross product below.
        float[] vector2 = new float[]{rightEyeArray[0] - referencePointArray[0], rightEyeArray[1] - referencePointArray[1], rightEyeArray[2] - referencePointArray[2]};

        // 计算两个向量的叉积
        float[] crossProduct = crossProduct(vector1, vector2);

        // 计算与Z轴的夹角
        normalize(crossProduct);
        // The normalized cross product is the normal of the nose-eye-eye plane. Its dot product
        // with the Z unit vector is its z component, so acos gives the plane's tilt from the
        // camera axis: for example, the normal (0, 0.5, 0.866) gives 30 degrees.
        float[] zAxis = new float[]{0, 0, 1};
        float angleRad = (float) Math.acos(dotProduct(zAxis, crossProduct));
        float angleDeg = angleRad * (180f / (float) Math.PI);

        // 根据Y轴方向判断角度的正负
        if (crossProduct[1] < 0) {
            // acos only yields 0 to 180, so the sign of the normal's y component sets the
            // direction, which gives a range of -180 to 180.
            angleDeg = -angleDeg;
        }
        // 创建两点之间的向量
         float dX = rightEyeArray[0] - leftEyeArray[0];
         float dY = rightEyeArray[1] - leftEyeArray[1];

// 计算与X轴的夹角（弧度）
      float rollRad = (float) Math.atan2(dY,dX);

// 将弧度转换为角度
       float rollDeg = rollRad * (180f / (float) Math.PI);
         // This measures time from the timestamp taken in detectLiveStream until now, so it covers
         // bitmap conversion, inference and this calculation.
         long inferenceTime=SystemClock.uptimeMillis() - faceLandmarkerResult.timestampMs();
            faceLandmarkerHelperListener.onResults(
                    new ResultBundle(
                            faceLandmarkerResult,
                            inferenceTime,
                            0,
                            0,
                            angleDeg,
                            faceWidth,
                            rollDeg
                    ));
    }
    /**
     * Horizontal span between landmarks 234 and 454 as a fraction of image width, unaffected by
     * mirroring because of abs: for example, x 0.30 and 0.62 give 0.32. A face closer to the
     * camera spans more of the frame.
     */
    private float calculateFaceWidth(List<NormalizedLandmark> landmarks) {
        float x234 = landmarks.get(234).x();
        float x454 = landmarks.get(454).x();
        return Math.abs(x454 - x234);
    }

    private double calculateDistance(float pupilDistanceInCm, float pupilDistanceInCamera) {
        return calibrationDistance * (pupilDistanceInCamera / pupilDistanceInCm);
    }
    private float calculateDistance(float[] point) {
        return (float) Math.sqrt(Math.pow(point[0] - 0, 2) + Math.pow(point[1] - 0, 2));
    }
    /**
     * Treats both arrays as 3D vectors; for two unit vectors, the result is the cosine of the
     * angle between them.
     */
    private float dotProduct(float[] a, float[] b) {
        return a[0] * b[0] + a[1] * b[1] + a[2] * b[2];
    }
    /**
     * Right-handed cross product: (1,0,0) × (0,1,0) gives (0,0,1).
     */
    private float[] crossProduct(float[] a, float[] b) {
        return new float[]{
                a[1] * b[2] - a[2] * b[1],
                a[2] * b[0] - a[0] * b[2],
                a[0] * b[1] - a[1] * b[0]
        };
    }

    /**
     * Normalizes in place; a zero vector, which comes from collinear nose and eye points, gives
     * 0/0 and leaves NaN in every component.
     */
    private void normalize(float[] a) {
        float magnitude = (float) Math.sqrt(a[0] * a[0] + a[1] * a[1] + a[2] * a[2]);
        a[0] /= magnitude;
        a[1] /= magnitude;
        a[2] /= magnitude;
    }
    /**
     * Detection errors reach the listener with a fixed message and OTHER_ERROR; the exception
     * itself is not passed on.
     */
    private void returnLivestreamError(RuntimeException error) {
        if (faceLandmarkerHelperListener != null) {
            faceLandmarkerHelperListener.onError("An unknown error has" +
                            " occurred", OTHER_ERROR);
        }
    }

    /**
     * Euclidean distance in the normalized x-y image plane; z is ignored.
     */
    public double dist(NormalizedLandmark p1, NormalizedLandmark p2) {
        return Math.sqrt(Math.pow(p1.x() - p2.x(), 2) + Math.pow(p1.y() - p2.y(), 2));
    }
}

// Stand-in for MediaPipe's FaceLandmarker. The face model can be neither had nor rebuilt here, so
// it computes nothing: for each frame it reports, with that frame's timestamp, the face that
// whoever plays the camera has put in front of it (478 landmarks, as the model gives), or no face.
package com.google.mediapipe.tasks.vision.facelandmarker;

import android.content.Context;

import com.google.mediapipe.framework.image.MPImage;
import com.google.mediapipe.tasks.components.containers.NormalizedLandmark;
import com.google.mediapipe.tasks.core.BaseOptions;
import com.google.mediapipe.tasks.vision.core.RunningMode;

import java.util.Collections;
import java.util.List;

public class FaceLandmarker {
    private static volatile List<NormalizedLandmark> faceInFront;
    private final FaceLandmarkerOptions options;

    private FaceLandmarker(FaceLandmarkerOptions options) {
        this.options = options;
    }

    /** Puts a face in front of the camera, or takes it away with null. */
    public static void setFaceInFront(List<NormalizedLandmark> face) {
        faceInFront = face;
    }

    public static FaceLandmarker createFromOptions(Context context, FaceLandmarkerOptions options) {
        return new FaceLandmarker(options);
    }

    public void detectAsync(MPImage image, long timestampMs) {
        List<NormalizedLandmark> face = faceInFront;
        List<List<NormalizedLandmark>> faces = face == null ? Collections.emptyList() : Collections.singletonList(face);
        options.resultListener.run(new FaceLandmarkerResult(faces, timestampMs), image);
    }

    public void close() {
    }

    public interface ResultListener {
        void run(FaceLandmarkerResult result, MPImage input);
    }

    public interface ErrorListener {
        void onError(RuntimeException error);
    }

    public static class FaceLandmarkerOptions {
        private ResultListener resultListener;

        public static Builder builder() {
            return new Builder();
        }

        public static class Builder {
            private final FaceLandmarkerOptions options = new FaceLandmarkerOptions();

            public Builder setBaseOptions(BaseOptions baseOptions) {
                return this;
            }

            public Builder setMinFaceDetectionConfidence(float confidence) {
                return this;
            }

            public Builder setMinTrackingConfidence(float confidence) {
                return this;
            }

            public Builder setMinFacePresenceConfidence(float confidence) {
                return this;
            }

            public Builder setNumFaces(int numFaces) {
                return this;
            }

            public Builder setOutputFaceBlendshapes(boolean output) {
                return this;
            }

            public Builder setRunningMode(RunningMode runningMode) {
                return this;
            }

            public Builder setResultListener(ResultListener resultListener) {
                options.resultListener = resultListener;
                return this;
            }

            public Builder setErrorListener(ErrorListener errorListener) {
                return this;
            }

            public FaceLandmarkerOptions build() {
                return options;
            }
        }
    }
}

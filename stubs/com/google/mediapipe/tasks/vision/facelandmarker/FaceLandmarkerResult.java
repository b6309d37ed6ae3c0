// Stand-in for MediaPipe's FaceLandmarkerResult: the faces found in one frame and its timestamp.
package com.google.mediapipe.tasks.vision.facelandmarker;

import com.google.mediapipe.tasks.components.containers.NormalizedLandmark;

import java.util.List;

/**
 * Unlike MediaPipe's result, this stub offers no blendshapes or transformation matrices.
 */
public class FaceLandmarkerResult {
    private final List<List<NormalizedLandmark>> faceLandmarks;
    private final long timestampMs;

    FaceLandmarkerResult(List<List<NormalizedLandmark>> faceLandmarks, long timestampMs) {
        this.faceLandmarks = faceLandmarks;
        this.timestampMs = timestampMs;
    }

    public List<List<NormalizedLandmark>> faceLandmarks() {
        return faceLandmarks;
    }

    public long timestampMs() {
        return timestampMs;
    }
}

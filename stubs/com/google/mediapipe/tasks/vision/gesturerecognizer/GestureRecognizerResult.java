// Stand-in for MediaPipe's GestureRecognizerResult: the hands' landmarks.
package com.google.mediapipe.tasks.vision.gesturerecognizer;

import com.google.mediapipe.tasks.components.containers.NormalizedLandmark;

import java.util.List;

/**
 * Unlike MediaPipe's, it lacks gestures, handedness, world landmarks and timestamp.
 */
public class GestureRecognizerResult {
    private final List<List<NormalizedLandmark>> landmarks;

    private GestureRecognizerResult(List<List<NormalizedLandmark>> landmarks) {
        this.landmarks = landmarks;
    }

    public static GestureRecognizerResult create(List<List<NormalizedLandmark>> landmarks) {
        return new GestureRecognizerResult(landmarks);
    }

    public List<List<NormalizedLandmark>> landmarks() {
        return landmarks;
    }
}

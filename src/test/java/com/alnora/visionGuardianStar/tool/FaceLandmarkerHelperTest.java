/*
 * Checks how the face landmark helper turns one detected face into a result bundle: a head angle
 * from the nose tip and two eye points, the face width given back as the distance, and a roll
 * angle from the eye line. It also checks the empty callback and the closed state. The fake
 * FaceLandmarker returns whatever face setFaceInFront was last given, and setUp clears it so each
 * test starts with no face. The listener below collects bundles and counts empty frames.
 */
package com.alnora.visionGuardianStar.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.alnora.visionGuardianStar.TestHost;
import com.google.mediapipe.tasks.components.containers.NormalizedLandmark;
import com.google.mediapipe.tasks.vision.core.RunningMode;
import com.google.mediapipe.tasks.vision.facelandmarker.FaceLandmarker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FaceLandmarkerHelperTest {
    final List<FaceLandmarkerHelper.ResultBundle> results = new ArrayList<>();
    /**
     * Number of frames that reached onEmpty.
     */
    int empty;

    final FaceLandmarkerHelper.LandmarkerListener listener = new FaceLandmarkerHelper.LandmarkerListener() {
        @Override
        public void onError(String error, int errorCode) {
        }

        @Override
        public void onResults(FaceLandmarkerHelper.ResultBundle resultBundle) {
            results.add(resultBundle);
        }

        @Override
        public void onEmpty() {
            empty++;
        }
    };

    FaceLandmarkerHelper helper;

    @Before
    public void setUp() {
        FaceLandmarker.setFaceInFront(null);
        // A fresh helper in live-stream mode for each test, with the collecting listener attached.
        helper = new FaceLandmarkerHelper(0.5f, 0.5f, 0.5f, 1, FaceLandmarkerHelper.DELEGATE_GPU,
                RunningMode.LIVE_STREAM, TestHost.context(), listener);
    }

    @Test
    public void aFrameGivesAngleFaceWidthAndRoll() {
        // Nose tip at (0.5, 0.5, 0), eyes at (0.4, 0.4, 0.2) and (0.6, 0.5, 0.2): the eye vectors
        // (-0.1, -0.1, 0.2) and (0.1, 0, 0.2) cross to (-0.02, 0.04, 0.01).
        List<NormalizedLandmark> face = TestHost.face(0.2f, 0.45f);
        // Landmark 263 is replaced so that the second eye sits at (0.6, 0.5, 0.2), which gives the
        // cross product in the comment above.
        face.set(263, NormalizedLandmark.create(0.6f, 0.5f, 0.2f));
        FaceLandmarker.setFaceInFront(face);
        helper.detectLiveStream(TestHost.frame(), true);

        assertEquals(1, results.size());
        FaceLandmarkerHelper.ResultBundle bundle = results.get(0);
        // The expected angle lies between that normal and the z axis: acos(0.01 / |n|), where |n|²
        // = 0.0004 + 0.0016 + 0.0001 = 0.0021, about 77.4 degrees.
        assertEquals(Math.toDegrees(Math.acos(0.01 / Math.sqrt(0.0021))), bundle.getAngle(), 0.01);
        assertEquals(0.45f, bundle.getDistance(), 1e-4);
        // Roll is atan2 of the eye line's dy = 0.5 - 0.4 = 0.1 over dx = 0.6 - 0.4 = 0.2, about
        // 26.6 degrees.
        assertEquals(Math.toDegrees(Math.atan2(0.1, 0.2)), bundle.getRoll(), 0.01);
        assertEquals(face, bundle.getResult().faceLandmarks().get(0));
    }

    @Test
    public void faceTurnedDownGivesANegativeAngle() {
        // Eyes behind the nose flip the cross product's y, and with it the angle's sign.
        FaceLandmarker.setFaceInFront(TestHost.face(-0.2748f, 0.4f));
        helper.detectLiveStream(TestHost.frame(), true);
        // Nose value -0.2748 comes out at -70 degrees, within 0.1.
        assertEquals(-70, results.get(0).getAngle(), 0.1);
    }

    @Test
    public void noFaceGivesOnEmptyAndAClearedHelperDropsFrames() {
        // No face is set, so the frame goes to onEmpty and not to onResults.
        helper.detectLiveStream(TestHost.frame(), true);
        assertEquals(1, empty);

        // Clearing twice is allowed, and the closed helper drops the next frame with neither
        // callback.
        helper.clearFaceLandmarker();
        assertTrue(helper.isClose());
        helper.clearFaceLandmarker();
        helper.detectLiveStream(TestHost.frame(), false);
        assertEquals(1, empty);
        assertEquals(0, results.size());
    }

    @Test
    public void liveStreamRulesAndDist() {
        FaceLandmarkerHelper image = new FaceLandmarkerHelper(0.5f, 0.5f, 0.5f, 1, FaceLandmarkerHelper.DELEGATE_CPU,
                RunningMode.IMAGE, TestHost.context(), null);
        // Live-stream detection on an IMAGE-mode helper throws IllegalArgumentException, and
        // building a live-stream helper with a null listener throws IllegalStateException.
        assertThrows(IllegalArgumentException.class, () -> image.detectLiveStream(TestHost.frame(), true));
        assertThrows(IllegalStateException.class, () -> new FaceLandmarkerHelper(0.5f, 0.5f, 0.5f, 1,
                FaceLandmarkerHelper.DELEGATE_CPU, RunningMode.LIVE_STREAM, TestHost.context(), null));
        // dist uses only x and y: the z values 9 and 0 make no difference, which leaves the 3-4-5
        // triangle.
        assertEquals(5, helper.dist(NormalizedLandmark.create(0, 0, 9), NormalizedLandmark.create(3, 4, 0)), 1e-6);
    }
}

// Stand-in for MediaPipe's HandLandmarker, for its HAND_CONNECTIONS: the 21-point hand skeleton.
package com.google.mediapipe.tasks.vision.handlandmarker;

import com.google.mediapipe.tasks.components.containers.Connection;

import java.util.HashSet;
import java.util.Set;

public class HandLandmarker {
    public static final Set<Connection> HAND_CONNECTIONS = new HashSet<>();

    static {
        // Wrist (0) to the base of the thumb (1) and of each finger (5, 9, 13, 17), then along
        // each finger, four points each.
        for (int base = 1; base <= 17; base += 4) {
            HAND_CONNECTIONS.add(Connection.create(0, base));
            for (int joint = base; joint < base + 3; joint++) {
                HAND_CONNECTIONS.add(Connection.create(joint, joint + 1));
            }
        }
        // Across the knuckles.
        for (int knuckle = 5; knuckle < 17; knuckle += 4) {
            HAND_CONNECTIONS.add(Connection.create(knuckle, knuckle + 4));
        }
    }
}

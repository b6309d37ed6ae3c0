// Stand-in for MediaPipe's Delegate: where inference would run.
package com.google.mediapipe.tasks.core;

public enum Delegate {
    CPU,
    GPU
}

// Stand-in for MediaPipe's MPImage (MediaPipe is served by no registry here): it holds the frame.
package com.google.mediapipe.framework.image;

import android.graphics.Bitmap;

public class MPImage {
    private final Bitmap bitmap;

    MPImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}

// Stand-in for MediaPipe's BaseOptions: the delegate and model path that the app asks for. No
// model file is read here.
package com.google.mediapipe.tasks.core;

public class BaseOptions {
    private final Delegate delegate;
    private final String modelAssetPath;

    private BaseOptions(Builder builder) {
        delegate = builder.delegate;
        modelAssetPath = builder.modelAssetPath;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private Delegate delegate = Delegate.CPU;
        private String modelAssetPath;

        public Builder setDelegate(Delegate delegate) {
            this.delegate = delegate;
            return this;
        }

        public Builder setModelAssetPath(String modelAssetPath) {
            this.modelAssetPath = modelAssetPath;
            return this;
        }

        public BaseOptions build() {
            return new BaseOptions(this);
        }
    }
}

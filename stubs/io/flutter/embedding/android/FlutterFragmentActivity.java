// Stand-in for the Flutter embedding's FlutterFragmentActivity (not served by any registry here):
// it makes its engine, shows a plain view where the Dart UI would draw, and hands the engine to
// configureFlutterEngine.
package io.flutter.embedding.android;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterFragmentActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new View(this));
        configureFlutterEngine(new FlutterEngine(this));
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }
}

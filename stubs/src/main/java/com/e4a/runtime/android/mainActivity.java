package com.e4a.runtime.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.e4a.runtime.components.ComponentContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * Host stand-in: the host program's activity, which holds the components and tells them of its
 * lifecycle steps. The host itself is not rebuilt.
 */
public class mainActivity extends Activity implements ComponentContainer {
    public interface OnResumeListener {
        void onResume();
    }

    public interface OnNewIntentListener {
        void onNewIntent(Intent intent);
    }

    public interface OnDestroyListener {
        void onDestroy();
    }

    private static mainActivity current;
    private final List<OnResumeListener> resumeListeners = new ArrayList<>();
    private final List<OnNewIntentListener> newIntentListeners = new ArrayList<>();
    private final List<OnDestroyListener> destroyListeners = new ArrayList<>();

    /** The running host activity. */
    public static mainActivity getContext() {
        return current;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
    }

    public void addOnResumeListener(OnResumeListener listener) {
        resumeListeners.add(listener);
    }

    public void addOnNewIntentListener(OnNewIntentListener listener) {
        newIntentListeners.add(listener);
    }

    public void addOnDestroyListener(OnDestroyListener listener) {
        destroyListeners.add(listener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (OnResumeListener listener : new ArrayList<>(resumeListeners)) {
            listener.onResume();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        for (OnNewIntentListener listener : new ArrayList<>(newIntentListeners)) {
            listener.onNewIntent(intent);
        }
    }

    @Override
    protected void onDestroy() {
        for (OnDestroyListener listener : new ArrayList<>(destroyListeners)) {
            listener.onDestroy();
        }
        super.onDestroy();
    }
}

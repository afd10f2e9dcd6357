// Stand-in for the support library's Fragment, written for this app's callers.
package android.support.v4.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A screen part that the fragment manager puts into a container of its activity. The hooks below
 * are called by the manager in this order: attach, create, create view, start, resume, and back
 * down through pause and stop. Every hook but create view must call through to super.
 */
public class Fragment {
    Bundle arguments;
    /** Asks to be kept, with its fields, when the activity is recreated (rotation). */
    boolean retainInstance;
    /** Set by every lifecycle hook; the manager checks it after each call. */
    boolean called;

    AppCompatActivity host;
    int containerId;
    View view;

    public void onAttach(Context context) {
        called = true;
    }

    public void onCreate(Bundle savedInstanceState) {
        called = true;
    }

    /** The returned view is added to the container. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onStart() {
        called = true;
    }

    public void onResume() {
        called = true;
    }

    public void onPause() {
        called = true;
    }

    public void onStop() {
        called = true;
    }

    /** The host activity, null before attach and once removed (popped, or replaced unkept). */
    public AppCompatActivity getActivity() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public void setRetainInstance(boolean retain) {
        retainInstance = retain;
    }

    public final String getString(int resId) {
        return host.getString(resId);
    }

    public final Resources getResources() {
        return host.getResources();
    }

    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }
}

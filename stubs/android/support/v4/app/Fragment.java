// Stand-in for the support library's Fragment under its real name, written for this app's callers.
package android.support.v4.app;

import a.b.g.a.h;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The same fragment as a.b.g.a.h: the hooks the manager calls are handed on to the real-named
 * ones that the app's fragments override.
 */
public class Fragment extends h {

    @Override
    public void a(Context context) {
        onAttach(context);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        onCreate(savedInstanceState);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void y() {
        onStart();
    }

    @Override
    public void x() {
        onResume();
    }

    @Override
    public void v() {
        onPause();
    }

    public void onAttach(Context context) {
        I = true;
    }

    public void onCreate(Bundle savedInstanceState) {
        I = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onStart() {
        I = true;
    }

    public void onResume() {
        I = true;
    }

    public void onPause() {
        I = true;
    }

    public AppCompatActivity getActivity() {
        return e();
    }

    public Bundle getArguments() {
        return i;
    }

    public void setArguments(Bundle args) {
        e(args);
    }

    public void setRetainInstance(boolean retain) {
        E_2 = retain;
    }

    public final String getString(int resId) {
        return a(resId);
    }

    public void startActivity(Intent intent) {
        a(intent);
    }
}

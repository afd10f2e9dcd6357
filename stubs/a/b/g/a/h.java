// Stand-in for the support library's Fragment (obfuscated name a.b.g.a.h), written for this app's callers.
package a.b.g.a;

import a.b.h.a.o;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A screen part that the fragment manager (u) puts into a container of its activity. The hooks
 * below are called by u in this order: attach, create, create view, start, resume, and back down
 * through pause and stop. Every hook but create view must set I, by calling super or by itself.
 */
public class h {
    /** The arguments. */
    public Bundle i;
    /** Asks to be kept, with its fields, when the activity is recreated (rotation). */
    public boolean E_2;
    /** Set by every lifecycle hook; u checks it after each call. */
    public boolean I;

    AppCompatActivity host;
    int containerId;
    View view;

    /** attach */
    public void a(Context context) {
        I = true;
    }

    /** create */
    public void a(Bundle savedInstanceState) {
        I = true;
    }

    /** create view: the returned view is added to the container */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** start */
    public void y() {
        I = true;
    }

    /** resume */
    public void x() {
        I = true;
    }

    /** pause */
    public void v() {
        I = true;
    }

    /** stop */
    public void w() {
        I = true;
    }

    /** The host activity, null before attach and once removed (popped, or replaced unkept). */
    public o e() {
        return (o) host;
    }

    public Context h() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    /** Sets the arguments. */
    public void e(Bundle args) {
        i = args;
    }

    public String a(int resId) {
        return host.getString(resId);
    }

    public Resources o() {
        return host.getResources();
    }

    public void a(Intent intent) {
        host.startActivity(intent);
    }
}

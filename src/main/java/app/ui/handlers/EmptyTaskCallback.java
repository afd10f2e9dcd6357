package app.ui.handlers;

import c.a.b.r;
import c.a.b.v;

import com.garrimex.innercity.InnerCityActivity;

/**
 * Ignores every result it is given, and the activity argument is not kept.
 */
public class EmptyTaskCallback implements r.a_2 {

    public EmptyTaskCallback(InnerCityActivity innerCityActivity) {
    }

    @Override
    public void a(v taskResult) {

    }
}

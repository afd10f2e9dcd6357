// Stand-in for Volley's DiskBasedCache under its obfuscated name c.a.b.a.e_2: the real disk cache.
package c.a.b.a;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

public class e_2 extends DiskBasedCache {

    public e_2(File rootDirectory) {
        super(rootDirectory);
    }
}

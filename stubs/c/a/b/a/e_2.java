// Stand-in for Volley's DiskBasedCache (obfuscated name c.a.b.a.e_2): a pass-through, as the app's POST replies are not cached.
package c.a.b.a;

import java.io.File;

public class e_2 {

    public final File rootDirectory;

    public e_2(File rootDirectory) {
        this.rootDirectory = rootDirectory;
    }
}

// Stand-in for Volley's DiskBasedCache.FileSupplier: the cache directory.
package com.google.android.gms.internal.ads;

import java.io.File;

public interface S3_2 {
    File a_4();
}

// Stand-in for the Instant Run runtime of Android's build tools, which no registry here serves: the one member the app calls.
package com.android.tools.fd.runtime;

public interface IncrementalChange {
    Object _access$dispatch(String methodSignature, Object... args);
}

// Stand-in for the device's GL binding (see com.aldavan.animalsounds.device.Device): android-all's
// class needs native code that Robolectric lacks, and EGL10's constants create one.
package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

public class GLImpl implements GL {
}

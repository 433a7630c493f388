// Stand-in for the device's EGL, which Robolectric lacks (see com.aldavan.animalsounds.device.Device).
// On the test class path it comes before android-all's class: getEGL answers as a GLES 2 device with
// one config, and every other call succeeds and does nothing.
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;
import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
	private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
			new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
				if (method.getName().equals("eglChooseConfig")) {
					EGLConfig[] configs = (EGLConfig[]) args[2];
					if (configs != null && configs.length > 0) configs[0] = new EGLConfig() {};
					((int[]) args[4])[0] = 1;
				}
				Class<?> type = method.getReturnType();
				return type == boolean.class ? Boolean.TRUE : type == int.class ? (Object) 0 : null;
			});

	public static EGL getEGL() {
		return EGL_INSTANCE;
	}

	public abstract GL getGL();
}

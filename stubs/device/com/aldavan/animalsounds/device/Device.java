// Stand-in for the device's display, GPU and touchscreen, which Robolectric lacks. A render thread
// plays the part of the device's GL thread for libGDX's renderer, the GL stand-ins accept every call
// and draw nothing, touches go to the game view as MotionEvents, and MediaPlayer is told how to play
// the asset files. Screen coordinates are pixels of a 480x800 display, origin top-left.
package com.aldavan.animalsounds.device;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;

import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.locks.LockSupport;

import javax.microedition.khronos.opengles.GL10;

import static org.robolectric.Shadows.shadowOf;

public class Device {
	public static final int WIDTH = 480;
	public static final int HEIGHT = 800;

	private final AndroidGraphics graphics;
	private final Thread thread;
	private volatile boolean running = true;
	private volatile long frames = 0;
	private volatile Throwable failure;
	private int handles = 0;

	/**
	 * Starts rendering for an activity that has called initializeForView, as a device does once
	 * the surface exists, and waits for the first frames.
	 */
	public Device(AndroidApplication app) {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
		graphics = (AndroidGraphics) app.getGraphics();
		GL10 gl = stand(GL10.class);
		thread = new Thread(() -> {
			try {
				graphics.onSurfaceCreated(gl, null);
				graphics.setGL20(stand(GL20.class));
				graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
				while (running) {
					graphics.onDrawFrame(gl);
					frames++;
					Thread.sleep(16);
				}
			} catch (Throwable t) {
				failure = t;
			}
		}, "device GL thread");
		thread.start();
		frames(3);
	}

	/**
	 * Waits for n frames, then runs what the game posted to the UI thread.
	 */
	public void frames(int n) {
		long until = frames + n;
		while (frames < until && failure == null && thread.isAlive()) {
			LockSupport.parkNanos(2000000);
		}
		if (failure != null) throw new AssertionError("rendering failed", failure);
		shadowOf(Looper.getMainLooper()).idle();
	}

	public void seconds(float seconds) {
		long until = System.nanoTime() + (long) (seconds * 1e9);
		while (System.nanoTime() < until) {
			LockSupport.parkNanos(until - System.nanoTime());
		}
		frames(1);
	}

	/**
	 * A finger down for a few frames, then up: the scene only sees a tap that spans frames.
	 */
	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(3);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(3);
	}

	/**
	 * Moves the finger 10 pixels a frame, as a steady drag does.
	 */
	public void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frames(2);
		int steps = Math.max(1, (int) Math.ceil(Math.hypot(x2 - x1, y2 - y1) / 10));
		for (int i = 1; i <= steps; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
			frames(1);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frames(3);
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		graphics.getView().dispatchTouchEvent(event);
		event.recycle();
	}

	/**
	 * Stops rendering; call it once the activity is destroyed.
	 */
	public void stop() throws InterruptedException {
		running = false;
		thread.join();
	}

	/**
	 * A GL that reports ES 2.0, hands out non-zero handles, answers every query with 1 (so shaders
	 * compile and link), and draws nothing.
	 */
	@SuppressWarnings("unchecked")
	private <T> T stand(Class<T> type) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
				(proxy, method, args) -> answer(method, args));
	}

	private synchronized Object answer(Method method, Object[] args) {
		String name = method.getName();
		Class<?> type = method.getReturnType();
		if (name.startsWith("glGe") && args != null) {
			for (Object arg : args) {
				if (arg instanceof IntBuffer) ((IntBuffer) arg).put(((IntBuffer) arg).position(), 1);
			}
		}
		if (type == String.class) return name.equals("glGetString") ? "OpenGL ES 2.0" : "";
		if (type == int.class) return name.equals("glGetError") ? 0 : ++handles;
		if (type == boolean.class) return true;
		return null;
	}
}

// Stand-in for the Basic4Android runtime: the keywords that the generated code calls.
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.util.Random;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	/**
	 * Density is a plain field that starts at 1 in this stub, while in Basic4Android it reads the
	 * device's scale.
	 */
	public static float Density = 1;
	private static final Random random = new Random();
	private static Field queueHead, queueLast, asyncCount, messageNext, messageTarget;

	public static class File {
		private static final String ASSETS = "AssetsDir";

		public static String getDirAssets() {
			return ASSETS;
		}

		public static InputStream open(String dir, String fileName) throws IOException {
			if (dir.equals(ASSETS))
				return BA.applicationContext.getAssets().open(fileName);
			return new FileInputStream(new java.io.File(dir, fileName));
		}
	}

	public static class DateTime {
		public static long getNow() {
			return System.currentTimeMillis();
		}
	}

	public static AbsObjectWrapper<Bitmap> LoadBitmap(String dir, String fileName) throws IOException {
		AbsObjectWrapper<Bitmap> bitmap = new AbsObjectWrapper<Bitmap>();
		try (InputStream in = File.open(dir, fileName)) {
			bitmap.setObject(BitmapFactory.decodeStream(in));
		}
		if (bitmap.getObject() == null)
			throw new IOException("Not an image: " + fileName);
		return bitmap;
	}

	/** A random number from min to max - 1. */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static Object Sender(BA ba) {
		return ba.sharedProcessBA.sender;
	}

	/** Runs the messages of the main queue that are already due, and never waits for one. */
	public static void DoEvents() {
		MessageQueue queue = Looper.myQueue();
		try {
			if (queueHead == null) {
				queueHead = MessageQueue.class.getDeclaredField("mMessages");
				queueLast = MessageQueue.class.getDeclaredField("mLast");
				asyncCount = MessageQueue.class.getDeclaredField("mAsyncMessageCount");
				messageNext = Message.class.getDeclaredField("next");
				messageTarget = Message.class.getDeclaredField("target");
				AccessibleObject.setAccessible(new Field[] { queueHead, queueLast, asyncCount, messageNext, messageTarget }, true);
			}
			while (true) {
				Message m;
				synchronized (queue) {
					m = (Message) queueHead.get(queue);
					if (m == null || messageTarget.get(m) == null || m.getWhen() > SystemClock.uptimeMillis())
						return;
					queueHead.set(queue, messageNext.get(m));
					// the queue's tail and count of asynchronous messages are kept as its own next() keeps them
					if (messageNext.get(m) == null)
						queueLast.set(queue, null);
					if (m.isAsynchronous())
						asyncCount.setInt(queue, asyncCount.getInt(queue) - 1);
					messageNext.set(m, null);
				}
				((Handler) messageTarget.get(m)).dispatchMessage(m);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public static void StartActivity(BA ba, Object intent) {
		ba.context.startActivity((Intent) intent);
	}

	public static void ExitApplication() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}

/*
 * JUnit base for Robolectric tests. Before each test it makes AsyncTask work run at once on the
 * calling thread and starts ApiServer on the port of the app's api_host. After each test it stops
 * the server. The helpers read the latest toast, build a list row and read a view's text.
 */
package com.dormevio.zhiyue.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Executor;

import server.ApiServer;

/** Runs the stand-in server for each test, and the app's tasks in place: idle() delivers their results. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

	protected ApiServer server;

	@Before
	public void startServer() throws Exception {
		// With the work run inline, load() has finished by the time execute returns; only
		// onPostExecute waits in the main looper until idle().
		ShadowPausedAsyncTask.overrideExecutor(new Executor() {
			@Override
			public void execute(Runnable command) {
				command.run();
			}
		});
		// The port is taken from api_host, so the app's requests reach this server.
		server = new ApiServer(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_host)).getPort());
	}

	@After
	public void stopServer() {
		server.stop();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	protected static View row(Activity activity, int listId, int position) {
		ListView list = (ListView) activity.findViewById(listId);
		// Builds a fresh row from the adapter instead of reading an attached child, so rows that
		// aren't on screen work too.
		return list.getAdapter().getView(position, null, list);
	}

	protected static String text(Object viewOrActivity, int id) {
		// Accepts an Activity or a View; anything else fails the cast.
		View view = viewOrActivity instanceof Activity ? ((Activity) viewOrActivity).findViewById(id) : ((View) viewOrActivity).findViewById(id);
		return ((TextView) view).getText().toString();
	}
}

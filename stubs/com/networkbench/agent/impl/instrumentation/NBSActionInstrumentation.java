// Stand-in for the click-timing monitor agent's instrumentation, which is not served: it records nothing.
package com.networkbench.agent.impl.instrumentation;

import android.view.View;

public class NBSActionInstrumentation {

	public static void onClickEventEnter(View view, Object listener) {
	}

	public static void onClickEventExit() {
	}
}

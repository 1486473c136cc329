/*
 * Stand-in for the cocos2d-x engine's Cocos2dxActivity. The engine (its GL view, renderer and the game's
 * native library) is not here: the activity shows a plain content view, and the main looper stands in
 * for the engine's GL thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

import standin.Device;

public class Cocos2dxActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout view = new FrameLayout(this);
		view.setBackgroundColor(Color.BLACK);
		setContentView(view);
	}

	/** Queues the runnable as the GL thread's event queue would; it runs after the call returns. */
	public void runOnGLThread(Runnable runnable) {
		Device.post(runnable);
	}
}

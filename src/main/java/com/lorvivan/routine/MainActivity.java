package com.lorvivan.routine;

import android.app.Activity;

/** The app's launcher activity: the widget's click opens it. */
public class MainActivity extends Activity {
}

/*
 * Declares an Activity with no behaviour of its own.
 */
package com.soldatix.pms.pms.logs;

import android.app.Activity;

public class ActWorkInfo extends Activity {
}

/*
 * An Activity subclass with no members of its own; all its behaviour comes from the platform
 * Activity.
 */
package com.soldatix.pms.pms.material;

import android.app.Activity;

public class ActMaterialTypeList extends Activity {
}

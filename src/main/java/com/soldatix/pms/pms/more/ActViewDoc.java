/*
 * Document screen opened from the settings page's document button; all its behaviour comes from
 * ActBase.
 */
package com.soldatix.pms.pms.more;

import com.soldatix.pms.pms.ActBase;

public class ActViewDoc extends ActBase {

	@Override
	protected int getLayoutId() { return 0; }

}

/*
 * Package-private holder that carries a single public id string.
 */
package com.soldatix.pms.pms.publicinvetory.wso;

class WSOOutResult {
    public String id;
}

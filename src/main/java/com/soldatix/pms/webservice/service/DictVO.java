/*
 * Subclass of the Dict entity that adds no members.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.Dict;

class DictVO extends Dict {
}

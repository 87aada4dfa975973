package com.soldatix.pms.entity;

import java.io.Serializable;

/**
 * 实体接口
 */
public interface IEntity extends Serializable {

}

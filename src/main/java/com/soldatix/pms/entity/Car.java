/*
 * Models a vehicle with its type, plate number, total mileage, owner and start and end mileage,
 * all kept as strings. json2List turns a JSON array into a List<Car> with Gson, matching keys to
 * field names such as carType and CarRunMile.
 */
package com.soldatix.pms.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class Car implements IEntity {

	private static final long serialVersionUID = 3200947833039167528L;

	static public List<Car> json2List(String json) {
		// The anonymous TypeToken subclass keeps the generic element type, so Gson builds Car
		// objects rather than maps.
		Type listType = new TypeToken<List<Car>>() {
		}.getType();
		Gson gson = new Gson();

		// Malformed JSON throws JsonSyntaxException, and a null input returns null.
		return gson.fromJson(json, listType);
	}

	public Car() {
		super();
	}

	private String ID;

	private String carType;// 车辆类型

	private String carNumber;// 车牌号

	private String CarRunMile;// 车辆总计里程

	private String carOwner;// 车辆所有者

	private String startMile;// 开始里程

	private String endMile;// 结束里程

	public String getCarType() {
		return carType;
	}

	public void setCarType(String carType) {
		this.carType = carType;
	}

	public String getCarNumber() {
		return carNumber;
	}

	public void setCarNumber(String carNumber) {
		this.carNumber = carNumber;
	}

	public String getCarRunMile() {
		return CarRunMile;
	}

	public void setCarRunMile(String carRunMile) {
		CarRunMile = carRunMile;
	}

	public String getCarOwner() {
		return carOwner;
	}

	public void setCarOwner(String carOwner) {
		this.carOwner = carOwner;
	}

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getEndMile() {
		return endMile;
	}

	public void setEndMile(String endMile) {
		this.endMile = endMile;
	}

	public String getStartMile() {
		return startMile;
	}

	public void setStartMile(String startMile) {
		this.startMile = startMile;
	}

}
